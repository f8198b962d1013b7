package com.selvifen.inappupdate

/**
 * Install states reported to InAppUpdateListener.onStateUpdate. UpdateManager maps each Play
 * install status to one of these, and any code it does not know to UNKNOWN.
 */
enum class State {
    DOWNLOADING,
    DOWNLOADED,
    INSTALLING,
    INSTALLED,
    PENDING,
    CANCELED,
    FAILED,
    UNKNOWN
}
