package com.selvifen.dataclass

/**
 * Response of the tips module. Only status and message are read so far.
 */
class TipsObject : CommonObject()
