package com.selvifen.templates.welcomerewards

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener

/**
 * Sets a composition fetched from a URL on the view and plays it.
 */
class LottieCompositionCallback(private val mLottieAnimationView: LottieAnimationView) : LottieListener<LottieComposition> {

    override fun onResult(result: LottieComposition) {
        mLottieAnimationView.visibility = View.VISIBLE
        mLottieAnimationView.setComposition(result)
        mLottieAnimationView.playAnimation()
    }
}
