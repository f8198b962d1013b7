/*
 * Draws a suffix string directly after the typed text, using its own paint coloured from the
 * suffixTextColor attribute and sized to the view's text. Text selection is blocked by refusing
 * action modes and long clicks. A back key release seen before the keyboard handles it is reported
 * to an optional listener with the current text. init reads attributes during construction, but
 * the paint's size and alignment are set only in onFinishInflate.
 */
package com.selvifen.controls

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.AppCompatEditText

import com.selvifen.common.AppFonts

class CustomSuffixEditText : AppCompatEditText {
  private val textPaint: TextPaint = TextPaint()
  private var suffix: String = ".000"

  private var mOnImeBack: EditTextImeBackListener? = null

  interface EditTextImeBackListener {
    fun onImeBack(ctrl: CustomSuffixEditText?, text: String?)
  }

  constructor(aCtx: Context, aAttrs: AttributeSet) : super(aCtx, aAttrs) {
    init(aCtx, aAttrs)
  }

  constructor(aCtx: Context, aAttrs: AttributeSet?, aDefStyleAttr: Int) : super(aCtx, aAttrs, aDefStyleAttr) {
    init(aCtx, aAttrs)
  }

  private fun init(aContext: Context, aAttrs: AttributeSet?) {
    // Because the interceptor returns false from onCreateActionMode, the copy and paste menu never
    // opens.
    customSelectionActionModeCallback = ActionModeCallbackInterceptor()
    isLongClickable = false

    // The font id defaults to -1 when unset, and the suffix colour defaults to the current text
    // colour.
    val typedArray = aContext.obtainStyledAttributes(aAttrs, R.styleable.CustomTextView)
    val fontId = typedArray.getInteger(R.styleable.CustomTextView_fontType, -1)
    val suffixColor = typedArray.getColor(R.styleable.CustomTextView_suffixTextColor, currentTextColor)
    textPaint.color = suffixColor
    typedArray.recycle()
    typeface = AppFonts.getInstance(aContext).getTypeface(fontId)
  }

  override fun onDraw(aCanvas: Canvas) {
    super.onDraw(aCanvas)
    // The x position is the text's width under textPaint plus the left padding, drawn on the first
    // line's baseline. For example, 80 px of text with 12 px of padding puts the suffix at x 92.
    val currentX = textPaint.measureText(text.toString()).toInt() + this.paddingLeft
    aCanvas.drawText(suffix, maxOf(currentX, 0).toFloat(), baseline.toFloat(), textPaint)
  }

  /**
   * Passing true clears the suffix; passing false leaves the current value untouched. Returns the
   * suffix now in effect.
   */
  fun setSuffix(isBima: Boolean): String {
    if (isBima) suffix = ""
    return suffix
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    textPaint.textSize = textSize
    textPaint.textAlign = Paint.Align.LEFT
  }

  override fun onKeyPreIme(aKeyCode: Int, aEvent: KeyEvent): Boolean {
    // Only the key-up of back triggers the listener, so each press reports once. The event is
    // still passed to the superclass.
    if (aEvent.keyCode == KeyEvent.KEYCODE_BACK && aEvent.action == KeyEvent.ACTION_UP) {
      mOnImeBack?.onImeBack(this, this.text.toString())
    }
    return super.onKeyPreIme(aKeyCode, aEvent)
  }

  fun setOnEditTextImeBackListener(aListener: EditTextImeBackListener) {
    mOnImeBack = aListener
  }

  class ActionModeCallbackInterceptor : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
      return false
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
      return false
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
      return false
    }

    override fun onDestroyActionMode(mode: ActionMode?) { }
  }
}
