/*
 * Accepts an API error callback and ignores it; nothing is logged or shown.
 */
package com.selvifen.modules.networkcoverage

import com.selvifen.network.response.APIOnError

internal object NetworkCoverage5GFragmentApiErrorHandler : (APIOnError) -> Unit {
    override fun invoke(it: APIOnError) {
    }
}
