// Stand-in for the IndicatorSeekBar library's seek event (the library copied into the app's controls
// module, whose sources are not in the tree).
package com.selvifen.controls.indicatorseekbar

class SeekParams(val seekBar: IndicatorSeekBar) {
    var progress = 0
    var progressFloat = 0f
    var fromUser = false
}
