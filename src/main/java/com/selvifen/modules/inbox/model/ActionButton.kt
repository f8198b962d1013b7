package com.selvifen.modules.inbox.model

/** The action button of a transaction notification: its title and link. */
data class ActionButton(val title: String? = null, val url: String? = null)
