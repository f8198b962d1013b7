/*
 * Holds VoIP detection settings as an immutable, serializable value, with constructor defaults and
 * three preset factories in the companion object. Each preset overrides only some fields, and the
 * rest fall back to the constructor defaults.
 */
package com.selvifen.antispamlib.voip.model

import java.io.Serializable

/**
 * Being a data class, a variant can be made with copy(), which leaves the original instance
 * unchanged.
 */
data class VoIPDetectionConfig(
    // Audio monitoring settings
    val audioCheckInterval: Long = 300L,
    val maxCallerInfoLength: Int = 200,

    // App settings
    val enabledApps: Set<String> = emptySet(),
    val debugLogging: Boolean = false,

    // Performance settings
    val autoStartOnBoot: Boolean = false,
    val persistSessions: Boolean = true,
    val maxSessionHistory: Int = 100
) : Serializable {

    companion object {
        /**
         * Get default configuration
         */
        fun default(): VoIPDetectionConfig {
            // Of the three presets, only this one fills enabledApps. It keeps the default interval
            // of 300, the caller info length of 200 and the history of 100.
            return VoIPDetectionConfig(
                enabledApps = setOf(
                    "com.whatsapp",
                    "com.whatsapp.w4b"
                ),
                debugLogging = true
            )
        }

        /**
         * Get battery-optimized configuration
         */
        fun batteryOptimized(): VoIPDetectionConfig {
            // Raises the check interval from 300 to 500 and halves maxCallerInfoLength from 200 to
            // 100. enabledApps stays empty and maxSessionHistory stays at 100.
            return VoIPDetectionConfig(
                audioCheckInterval = 500L,
                maxCallerInfoLength = 100,
                debugLogging = false,
                persistSessions = false
            )
        }

        /**
         * Get accuracy-optimized configuration
         */
        fun accuracyOptimized(): VoIPDetectionConfig {
            // Lowers the interval to 200 and raises both limits. persistSessions is already true
            // by default, so passing it here changes nothing.
            return VoIPDetectionConfig(
                audioCheckInterval = 200L,
                maxCallerInfoLength = 300,
                debugLogging = true,
                persistSessions = true,
                maxSessionHistory = 200
            )
        }
    }
}
