/*
 * Function object that maps each ContactDetails to its phone string, for use as a selector.
 */
package com.selvifen.modules.contactretrival

import com.selvifen.modules.contactretrival.model.ContactDetails

internal object ContactPhoneSelector:((ContactDetails)->String) {
    override fun invoke(it: ContactDetails): String {
        return it.phone
    }
}
