package com.selvifen.common.audioplayer

import com.selvifen.base.IPlayerProgress

/**
 * Given to the full screen podcast player. When the player closes, the mini player and the detail
 * page that opened it get the playback callbacks back.
 */
class FullScreenPlayerDialogCallBack(
    private val mListener: IPlayerCallBack,
    private val mDetailPageListener: IPlayerProgress?
) : IDialogCallBack {

    override fun onFinished() {
        AudioPlayerManager.setIPlayerCallBack(mListener)
        AudioPlayerManager.setIPlayerProgressCallBack(mDetailPageListener)
    }
}
