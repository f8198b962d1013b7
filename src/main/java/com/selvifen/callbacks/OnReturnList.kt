/*
 * Callback that is handed a list of Outlet items.
 */
package com.selvifen.callbacks

import com.selvifen.modules.outletlocation.model.Outlet

import java.util.ArrayList

interface OnReturnList {
    fun noListFound(list : ArrayList<Outlet>)
}
