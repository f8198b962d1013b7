package com.selvifen.funtional

/**
 * Name under which Payment starts the Indepay SDK; the callback is [IndepayStartCallback].
 */
internal typealias IndepaySdkHandler = IndepayStartCallback
