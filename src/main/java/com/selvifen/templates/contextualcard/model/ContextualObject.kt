package com.selvifen.templates.contextualcard.model

/**
 * To handle the contextual data.
 *
 * @property eventState the current event state.
 * @property language the current language setup.
 * @property defaultPackBg default pack background.
 * @property defaultFooterBg default footer background.
 * @property durationNAutoBorder duration setting, -1 by default.
 * @property isNewUser whether the user is new.
 */
open class ContextualObject(
    val eventState: String = "", val language: String = "",
    var defaultPackBg: String = "", var defaultFooterBg: String = "",
    var durationNAutoBorder: Int = -1, var isNewUser: Boolean = false
)
