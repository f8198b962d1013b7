/*
 * Wraps a nullable list of TokenizationChannel items in a Parcelable object extending
 * CommonObject.
 */
package com.selvifen.modules.tokenisation.model

import android.os.Parcelable

import com.selvifen.dataclass.CommonObject

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

/**
 * data stays null when absent.
 */
@Parcelize
data class TokenizationChannelsObject(
    val data: ArrayList<TokenizationChannel>? = null
) : CommonObject(), Parcelable
