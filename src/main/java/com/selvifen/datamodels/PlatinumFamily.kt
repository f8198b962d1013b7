/*
 * Gson model holding a platinum family's parent and child icon strings.
 */
package com.selvifen.datamodels

import com.google.gson.annotations.SerializedName

/**
 * Each icon stays null when its JSON key is missing.
 */
data class PlatinumFamily(@SerializedName("platinum_family_package_parent_icon")
                          val platinumFamilyParentIcon:String?=null,
                          @SerializedName("platinum_family_package_child_icon")
                          val platinumFamilyChildIcon:String?=null
)
