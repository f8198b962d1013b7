package com.selvifen.modules.inbox.model

/** The inbox's tab page (tabs.json). No code reads its fields yet. */
class InboxTabObject
