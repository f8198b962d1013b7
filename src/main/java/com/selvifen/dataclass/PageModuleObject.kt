/*
 * Holds a response's module list from its data key, which is null when the key is absent.
 */
package com.selvifen.dataclass

import com.google.gson.annotations.SerializedName

data class PageModuleObject(@SerializedName("data")val pageModules : List<Module>? = null) : CommonObject()
