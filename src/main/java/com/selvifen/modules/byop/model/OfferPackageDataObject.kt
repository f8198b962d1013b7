/*
 * Wraps the single package found under the commercial_package JSON key.
 */
package com.selvifen.modules.byop.model

import com.selvifen.dataclass.CommercialPackage
import com.google.gson.annotations.SerializedName

data class OfferPackageDataObject(@SerializedName("commercial_package") val commercialPackage: CommercialPackage)
