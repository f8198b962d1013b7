/*
 * Declares the callback that receives a tapped support item and its row position.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.adapter

import com.selvifen.antispamlib.callmonitor.ui.calllog.model.SupportObject

interface SupportListener {

    fun onSupportItemClick(supportObject: SupportObject, position: Int)
}
