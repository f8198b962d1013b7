package com.selvifen.antispamlib.callmonitor.utils

/**
 * The library logs through the app's TraceUtils: one class serves both names.
 */
typealias TraceUtils = com.selvifen.utils.TraceUtils.Companion
