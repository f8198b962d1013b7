/*
 * Holds the settings for one intro step: a counter label, title and description texts, the
 * highlight shape (a rectangle unless changed), a background type number, an indicator position,
 * and boolean flags for skip and next buttons and for where the intro sits relative to the view.
 * It has no logic of its own. Callers set the fields and read them back, and toString prints most
 * of them for logging.
 */
package com.selvifen.materialintro.dtc

import com.selvifen.materialintro.view.MaterialIntroView

class Intro {
    var counter: String? = null
    @set:JvmName("setTitleValue") var title: String? = null
    @set:JvmName("setDescriptionValue") var description: String? = null
    var isIgnoreSkip = false
    /**
     * Padding is the only flag that starts out true; every other boolean starts out false.
     */
    var isPaddingAvailable = true
    @set:JvmName("setViewTypeValue") var viewType: MaterialIntroView.ViewType = MaterialIntroView.ViewType.RECTANGLE
    var backgroundType = 1
    var showsecondskip: Boolean = false
    @set:JvmName("setShowIntroAtTopValue") var showIntroAtTop: Boolean = false
    var hidenextButton: Boolean = false
    var hideskip: Boolean = false
    var showIntroAtTopMargin: Boolean = false
    var indicatorPositionX: Int = 0
    var indicatorPositionY: Int = 0
    var showIntroAtTopMarginReduced: Boolean = false
    var showIntroAtTopMarginMedium: Boolean = false
    @set:JvmName("setShowIntroAboveViewValue") var showIntroAboveView: Boolean = false
    @set:JvmName("setShowIntroTopAdjustViewValue") var showIntroTopAdjustView: Boolean = false
    var showIntroWithBottomExtraSpacing :Boolean = false
    var adjustCountView :Boolean = false
    var showIntroTopMarginView :Boolean = false

    /**
     * These explicit setters give Java callers the plain setX names, while the property setters
     * carry the JvmName values above. Both paths write the same backing field.
     */
    fun setTitle(aTitle: String?) { title = aTitle }
    fun setDescription(aDescription: String?) { description = aDescription }
    fun setViewType(aViewType: MaterialIntroView.ViewType) { viewType = aViewType }
    fun setShowIntroAtTop(aShow: Boolean) { showIntroAtTop = aShow }
    fun setShowIntroAboveView(aShow: Boolean) { showIntroAboveView = aShow }
    fun setShowIntroTopAdjustView(aShow: Boolean) { showIntroTopAdjustView = aShow }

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
