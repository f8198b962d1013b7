// Stand-in for the IndicatorSeekBar library's listener (the library copied into the app's controls
// module, whose sources are not in the tree).
package com.selvifen.controls.indicatorseekbar

interface OnSeekChangeListener {
    fun onSeeking(seekParams: SeekParams?)
    fun onStartTrackingTouch(seekBar: IndicatorSeekBar?)
    fun onStopTrackingTouch(seekBar: IndicatorSeekBar?)
}
