package com.selvifen.modules.networkcoverage

/**
 * Formats a hash byte as two lowercase hex digits
 */
object HashByteFormatter : (Byte) -> CharSequence {
    override fun invoke(b: Byte): CharSequence {
        // Always two digits per byte; a negative byte such as -1 gives "ff".
        return "%02x".format(b)
    }
}
