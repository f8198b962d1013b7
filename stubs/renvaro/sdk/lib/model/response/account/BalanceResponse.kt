package renvaro.sdk.lib.model.response.account

/**
 * Stand-in for the e-wallet partner SDK's balance answer (the SDK is not served); the web screen
 * takes it and reads nothing of it.
 */
class BalanceResponse
