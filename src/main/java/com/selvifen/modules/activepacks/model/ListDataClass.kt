package com.selvifen.modules.activepacks.model

import com.selvifen.datamodels.PackagesList

/**
 * One page of the active-packs pager: the pack it shows, or (isAddFlag true) the extra page that
 * follows the packs.
 */
data class ListDataClass(val packListData: PackagesList, val isAddFlag: Boolean)
