package renvaro.sdk.lib.webview.interactor

/**
 * Stand-in for the e-wallet partner SDK's in-memory data (the SDK is not served): the signed-in
 * user, set when the SDK starts a session.
 */
object Databank {
    var it3: String? = null
}
