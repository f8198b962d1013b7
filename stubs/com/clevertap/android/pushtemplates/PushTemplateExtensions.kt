// Stand-in for CleverTap push-templates' String extension isNotNullAndEmpty (the module is not served by the
// registry): true when the string is neither null nor empty.
package com.clevertap.android.pushtemplates

fun String?.isNotNullAndEmpty(): Boolean = !this.isNullOrEmpty()
