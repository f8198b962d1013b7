package com.selvifen.templates.imstorevas

/**
 * One card of the mixed VAS list: holds either a native content item or a commercial package.
 */
class ImStoreVASObject(val data: Any)
