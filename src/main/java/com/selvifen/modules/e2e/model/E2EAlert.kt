package com.selvifen.modules.e2e.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Alert attached to a ticket record. None of its fields are read by the app.
 */
@Parcelize
class E2EAlert : Parcelable
