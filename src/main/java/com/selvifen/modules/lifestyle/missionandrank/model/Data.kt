package com.selvifen.modules.lifestyle.missionandrank.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One entry of the "data" list of [LifeModuleResponse]. */
@Parcelize
class Data : Parcelable
