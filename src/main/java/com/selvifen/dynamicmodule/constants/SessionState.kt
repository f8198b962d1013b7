package com.selvifen.dynamicmodule.constants

/** Session State when installing dynamic module */
enum class SessionState {
    /**
     * UNKNOWN holds ordinal 0; append new states to keep existing ordinals stable.
     */
    UNKNOWN
    , PENDING
    , DOWNLOADING
    , DOWNLOADED
    , INSTALLING
    , INSTALLED
    , FAILED
    , CANCELING
    , CANCELED
    , REQUIRES_USER_CONFIRMATION

}
