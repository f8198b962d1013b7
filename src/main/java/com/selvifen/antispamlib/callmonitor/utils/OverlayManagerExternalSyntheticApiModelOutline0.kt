/*
 * Declares an empty public class that has no members, state or behavior.
 */
package com.selvifen.antispamlib.callmonitor.utils

class OverlayManagerExternalSyntheticApiModelOutline0 {
}
