/*
 * Lists the error states reported with a module name through
 * IDynamicModuleHandler.onRequestStatus; NO_ERROR is declared first, so its ordinal is 0.
 */
package com.selvifen.dynamicmodule.constants

/** Error state when install dynamic module fails */
enum class RequestError {
    NO_ERROR
    , ACTIVE_SESSIONS_LIMIT_EXCEEDED
    , MODULE_UNAVAILABLE
    , INVALID_REQUEST
    , SESSION_NOT_FOUND
    , API_NOT_AVAILABLE
    , NETWORK_ERROR
    , ACCESS_DENIED
    , INCOMPATIBLE_WITH_EXISTING_SESSION
    , SERVICE_DIED
    , INSUFFICIENT_STORAGE
    , PLAY_STORE_NOT_FOUND
    , APP_NOT_OWNED
    , INTERNAL_ERROR
    , SPLITCOMPAT_VERIFICATION_ERROR
    , SPLITCOMPAT_EMULATION_ERROR
    , SPLITCOMPAT_COPY_ERROR
}
