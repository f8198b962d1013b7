package renvaro.sdk.lib.model.response.insurance

import java.io.Serializable

/**
 * Stand-in for the insurance partner SDK's product (the SDK is not served): the product's name and
 * its type ("my_gadget"), which the product page reads.
 */
data class InsuranceProduct(var name: String? = null, var type: String? = null) : Serializable
