package com.selvifen.dataclass

/**
 * The pin bar state of one page module. Built from the module and the page's module list; the pin
 * screen reads the same values as moduleID, name, pinEnabled ("1" when pinning is allowed) and
 * templateData. pinningStatus holds "Pinned", "UnPinned" or "REPLACE" once the user acts.
 */
data class CustomPinningObject(
    val id: Int = -1,
    val moduleId: String? = null,
    val title: String? = null,
    val activityCheck: String? = null,
    val pin: String? = null,
    val bannerId: String? = null,
    val bannerGrpId: String? = null,
    val moduleList: List<Module> = emptyList()
) {
    var pinningStatus: String? = null

    val moduleID: String?
        get() = moduleId

    val name: String?
        get() = title

    val pinEnabled: String?
        get() = pin

    val templateData: List<Module>
        get() = moduleList
}
