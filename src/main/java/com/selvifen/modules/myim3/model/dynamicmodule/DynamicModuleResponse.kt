/*
 * Wraps an optional Data payload in a CommonObject reply.
 */
package com.selvifen.modules.myim3.model.dynamicmodule

import com.selvifen.dataclass.CommonObject

data class DynamicModuleResponse(var data: Data? = null) : CommonObject()
