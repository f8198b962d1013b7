/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.selvifen.antispamlib.callmonitor.utils

class PackageUtilsExternalSyntheticApiModelOutline1
