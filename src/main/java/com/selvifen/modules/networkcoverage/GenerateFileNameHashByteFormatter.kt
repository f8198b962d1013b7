/*
 * Formats one byte as two lowercase hex digits, so 10 gives "0a".
 */
package com.selvifen.modules.networkcoverage

private object GenerateFileNameHashByteFormatter : (Byte) -> CharSequence {
    override fun invoke(byte: Byte): CharSequence {
        return "%02x".format(byte)
    }
}
