package renvaro.sdk.lib.webview.model.response

/**
 * Stand-in for the partner SDK's key response (the SDK is not served): its key.
 */
data class SecResponseModel(var key: String? = null)
