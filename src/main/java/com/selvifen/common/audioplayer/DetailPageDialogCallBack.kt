package com.selvifen.common.audioplayer

import com.selvifen.base.IPlayerProgress

/**
 * Given to the full screen podcast player opened from a detail page. When the player closes, the
 * detail page gets the progress callback back.
 */
class DetailPageDialogCallBack(
    private val mDetailPageListener: IPlayerProgress?
) : IDialogCallBack {

    override fun onFinished() {
        AudioPlayerManager.setIPlayerProgressCallBack(mDetailPageListener)
    }
}
