package com.selvifen.network

/**
 * Subclasses inherit safeApiCall, so every repository call is wrapped in Resource.
 */
abstract class BaseRepository : SafeApiCall {}
