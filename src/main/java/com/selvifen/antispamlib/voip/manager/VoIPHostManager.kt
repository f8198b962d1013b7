package com.selvifen.antispamlib.voip.manager

/**
 * Singleton Service Locator for VoIP Host services
 */
class VoIPHostManager private constructor() {

    /**
     * Null until setHost is called; until then requests do nothing and access reads as false.
     */
    private var host: VoIPHost? = null

    companion object {
        @Volatile
        private var INSTANCE: VoIPHostManager? = null

        fun getInstance(): VoIPHostManager {
            // Double-checked locking; @Volatile makes the created instance visible to other
            // threads.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: VoIPHostManager().also { INSTANCE = it }
            }
        }
    }

    /**
     * Register VoIP Host implementation
     */
    fun setHost(host: VoIPHost) {
        // Replaces any host set earlier.
        this.host = host
    }

    /**
     * Request notification listener permission if required
     */
    fun requestNotificationPermissionIfRequired() {
        host?.requestNotificationPermissionIfRequired()
    }

    /**
     * Open notification access settings
     */
    fun requestNotificationAccess() {
        host?.requestNotificationAccess()
    }

    /**
     * Check if notification access is granted
     */
    fun isNotificationAccessGranted(): Boolean {
        return host?.isNotificationAccessGranted() == true
    }
}
