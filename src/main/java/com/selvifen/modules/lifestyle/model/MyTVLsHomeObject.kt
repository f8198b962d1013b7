package com.selvifen.modules.lifestyle.model

/**
 * Response of the myTV home request.
 */
class MyTVLsHomeObject(
    private val data: MyTvLsHomeData = MyTvLsHomeData()
) {
    fun getData(): MyTvLsHomeData = data
}
