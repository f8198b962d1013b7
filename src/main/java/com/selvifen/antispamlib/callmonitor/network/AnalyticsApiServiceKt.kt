/*
 * Log labels AnalyticsApiService prints before request URL, headers and body.
 */
@file:JvmName("AnalyticsApiServiceKt")

package com.selvifen.antispamlib.callmonitor.network

const val REQUEST_URL_ = "Request Url:"
const val REQUEST_HEADERS_ = "Request Headers:"
const val REQUEST_BODY = "Request Body"
