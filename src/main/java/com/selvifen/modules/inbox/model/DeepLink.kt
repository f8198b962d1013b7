package com.selvifen.modules.inbox.model

/**
 * Deep-link part of a transaction. None of its fields are read by the app.
 */
class DeepLink
