package com.selvifen.extensions

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/** The call form some pages use: gone(view) / visible(view). */
@JvmName("goneView")
fun gone(aView: View) = aView.gone()

@JvmName("visibleView")
fun visible(aView: View) = aView.visible()
