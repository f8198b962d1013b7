package com.selvifen.controls.model

/**
 * One tab of the custom tab layouts: its title, an image url (icon), a count badge, a custom
 * image (a drawable id, an url, or an (active flag, size) pair) and the image shown while the
 * tab is not selected. The tab layouts read it through the get functions.
 */
class TabObject(
    title: String? = "",
    image: String? = "",
    count: String? = "",
    customImage: Any? = null,
    inActiveImage: String? = null,
    icon: String? = "",
    selectedIcon: String? = ""
) {
    @get:JvmName("title")
    var title: String = title ?: ""

    /**
     * The image url; when none is given, the icon is used.
     */
    @get:JvmName("image")
    var image: String = if (!image.isNullOrEmpty()) image else icon ?: ""

    @get:JvmName("count")
    var count: String = count ?: ""

    @get:JvmName("customImage")
    var customImage: Any? = customImage

    @get:JvmName("inActiveImage")
    var inActiveImage: String? = inActiveImage

    var icon: String = icon ?: ""

    var selectedIcon: String = selectedIcon ?: ""

    /**
     * A tab from its text, its icon and the (active flag, type) pair the type-16 tabs read from
     * customImage.
     */
    constructor(txt: String?, icon: String?, selectedIndicator: Pair<Boolean, Int>) :
        this(title = txt, icon = icon, customImage = selectedIndicator)

    /** A tab from its text and the url of its page; accesscontrol is the page's access control. */
    constructor(text: String?, url: String?, accesscontrol: String?) : this(title = text, image = url)

    fun getTitle(): String = title

    fun getImage(): String = image

    fun getCount(): String = count

    fun getCustomImage(): Any? = customImage

    fun getInActiveImage(): String? = inActiveImage
}
