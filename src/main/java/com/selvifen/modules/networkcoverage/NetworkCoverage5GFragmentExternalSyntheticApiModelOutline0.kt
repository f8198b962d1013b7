/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.selvifen.modules.networkcoverage

public final class NetworkCoverage5GFragmentExternalSyntheticApiModelOutline0 {
}
