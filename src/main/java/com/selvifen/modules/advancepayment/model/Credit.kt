package com.selvifen.modules.advancepayment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The "credit" section of an advance-payment pack's details; nothing reads its fields yet.
 */
@Parcelize
class Credit : Parcelable
