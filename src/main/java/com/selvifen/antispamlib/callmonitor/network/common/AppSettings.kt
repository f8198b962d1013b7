package com.selvifen.antispamlib.callmonitor.network.common

/**
 * The library reads its request URLs from the app's settings: one class serves both names.
 */
typealias AppSettings = com.selvifen.network.common.AppSettings
