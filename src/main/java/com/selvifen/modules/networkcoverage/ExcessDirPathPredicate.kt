/*
 * Adapts a Kotlin function to java.util.function.Predicate, delegating every test call to it.
 */
package com.selvifen.modules.networkcoverage

import java.util.function.Predicate

class ExcessDirPathPredicate(val function: (Any?) -> Boolean) : Predicate<Any?> {

    override fun test(obj: Any?): Boolean {
        return function(obj)
    }
}
