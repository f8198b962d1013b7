/*
 * Declares an empty class with no members or behavior.
 */
package com.selvifen.antispamlib.callmonitor

class ExternalSyntheticApiModelOutline0
