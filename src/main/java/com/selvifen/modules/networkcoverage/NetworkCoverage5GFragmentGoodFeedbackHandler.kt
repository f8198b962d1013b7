/*
 * Accepts a possibly null feedback response and has no visible effect; a null response is
 * tolerated.
 */
package com.selvifen.modules.networkcoverage

import com.selvifen.dataclass.CommonObject

internal object NetworkCoverage5GFragmentGoodFeedbackHandler : (CommonObject?) -> Unit {
    override fun invoke(common: CommonObject?) {
        common?.message
    }
}
