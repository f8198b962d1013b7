package renvaro.sdk.lib.util

/**
 * Stand-in for the partner SDK's form checks (the SDK is not served): a field is filled, and a
 * number field holds digits only.
 */
object FormValidation {

    fun required(value: String): Boolean = value.isNotBlank()

    fun validnoPolis(value: String): Boolean = value.matches(Regex("[0-9]+"))
}
