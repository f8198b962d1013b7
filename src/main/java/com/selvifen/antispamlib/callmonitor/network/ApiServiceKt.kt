/*
 * The same three log labels, but private, so only this file sees them.
 */
@file:JvmName("ApiServiceKt")

package com.selvifen.antispamlib.callmonitor.network

private const val REQUEST_URL_ = "Request Url:"
private const val REQUEST_HEADERS_ = "Request Headers:"
private const val REQUEST_BODY = "Request Body"
