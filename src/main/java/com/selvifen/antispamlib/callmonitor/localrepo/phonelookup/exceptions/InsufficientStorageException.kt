/*
 * An Exception subclass that adds nothing beyond the message it passes up.
 */
package com.selvifen.antispamlib.callmonitor.localrepo.phonelookup.exceptions

class InsufficientStorageException(message: String) : Exception(message)
