/*
 * Wraps an optional TrackOrderDetails payload in the shared CommonObject response shape.
 */
package com.selvifen.modules.trackorder.models

import com.selvifen.dataclass.CommonObject

data class TrackOrderDetailsObject(val data: TrackOrderDetails?): CommonObject()
