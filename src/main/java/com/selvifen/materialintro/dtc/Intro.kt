package com.selvifen.materialintro.dtc

import com.selvifen.materialintro.view.MaterialIntroView

/**
 * Settings for one intro step. By default the highlight is a rectangle with padding, and every
 * flag that hides a button or moves the intro is off.
 */
class Intro {
    var counter: String? = null
    var title: String? = null
    var description: String? = null
    var isIgnoreSkip = false
    var isPaddingAvailable = true
    var viewType: MaterialIntroView.ViewType = MaterialIntroView.ViewType.RECTANGLE
    var backgroundType = 1
    var showsecondskip: Boolean = false
    var showIntroAtTop: Boolean = false
    var hidenextButton: Boolean = false
    var hideskip: Boolean = false
    var showIntroAtTopMargin: Boolean = false
    /**
     * The indicator position defaults to 0, 0 until it is set explicitly.
     */
    var indicatorPositionX: Int = 0
    var indicatorPositionY: Int = 0
    var showIntroAtTopMarginReduced: Boolean = false
    var showIntroAtTopMarginMedium: Boolean = false
    var showIntroAboveView: Boolean = false
    var showIntroTopAdjustView: Boolean = false
    var showIntroWithBottomExtraSpacing :Boolean = false
    var adjustCountView :Boolean = false
    var showIntroTopMarginView :Boolean = false

    override fun toString(): String {
        return "Intro(counter=$counter, title=$title, description=$description, isIgnoreSkip=$isIgnoreSkip"+
       ", isPaddingAvailable=$isPaddingAvailable, viewType=$viewType, backgroundType=$backgroundType"+
        ", showsecondskip=$showsecondskip, showIntroAtTop=$showIntroAtTop"+
        ",hidenextButton=$hidenextButton,hideskip=$hideskip,showIntroAtTopMargin=$showIntroAtTopMargin"+
        ",indicatorPositionX=$indicatorPositionX,indicatorPositionY=$indicatorPositionY"+
        ",showIntroAtTopMarginReduced=$showIntroAtTopMarginReduced,showIntroAtTopMarginMedium=$showIntroAtTopMarginMedium"+
        ", showIntroWithBottomExtraSpacing=$showIntroWithBottomExtraSpacing"+
        ",adjustCountView=$adjustCountView"+
        ",showIntroTopMarginView=$showIntroTopMarginView"+
                ")"
    }
}
