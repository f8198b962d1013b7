package renvaro.sdk.lib.model.response.config

/**
 * Stand-in for the e-wallet partner SDK's loan answer (the SDK is not served); the web screen takes
 * it and reads nothing of it.
 */
class Loan
