package com.selvifen.antispamlib.voip.manager

/**
 * Interface to handle VoIP-related permission requests
 */
interface VoIPHost {
    /**
     * Method to request notification listener permission
     */
    fun requestNotificationAccess()

    /**
     * Method to check if notification access has been granted
     */
    fun isNotificationAccessGranted(): Boolean

    /**
     * Method to request notification listener permission if it is not granted yet
     */
    fun requestNotificationPermissionIfRequired()
}
