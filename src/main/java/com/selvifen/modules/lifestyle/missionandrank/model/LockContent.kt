package com.selvifen.modules.lifestyle.missionandrank.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One entry of a rank's "lock_content" list (RankObj). */
@Parcelize
class LockContent : Parcelable
