/*
 * Holds display state for one item: titles, descriptions, colours, icons, a URL, two optional
 * buttons, and loading and failure flags.
 */
package com.selvifen.datamodels

/**
 * Only moduleId is read-only, and copy() is shallow, so copies share the same ButtonObject
 * instances.
 */
data class VerticalPagerObject(
    var position: Int = -1,
    var icon: Int = 0,
    var title: String = "",
    var miniDashboardTitle: String = "",
    var desc: String = "",
    var miniDashboardDesc: String = "",
    var isFailed: Boolean = false,
    var buttonOne: ButtonObject? = null,
    var buttonTwo: ButtonObject? = null,
    val moduleId: Int = -1,
    var isLoading: Boolean = false,
    var descColor: Int = -1,
    var url: String = "",
    var tierLevel: String? = null,
    var titleColor: Int = -1,
    var descIcon: Int = 0,
    var msg: String = "",
    var miniDashboardTitleColor: Int = -1
)
