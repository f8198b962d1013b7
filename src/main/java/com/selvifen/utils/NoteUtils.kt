/*
 * Builds note banners from a NoteObject and places them in a FrameLayout. setNote is the public
 * entry point: it reads aType, picks one of the private builders, adds the returned view to the
 * frame and then makes the frame visible. Each builder inflates its own layout binding from the
 * activity's inflater. It copies image, text and colour resource ids from the NoteObject into that
 * layout and returns the binding root without attaching it. Close buttons, where present, hide the
 * note's inner layout, not the frame.
 */
package com.selvifen.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.selvifen.dialogs.model.NoteObject
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.LayoutCustomToastBinding
import com.ixranix.bimatri.databinding.LayoutCustomToastE2eBinding
import com.ixranix.bimatri.databinding.LayoutCustomToastWithoutCloseBinding
import com.ixranix.bimatri.databinding.TemplateDialogNoteIconTextCloseBinding
import com.ixranix.bimatri.databinding.TemplateDialogNoteIconTextDescBinding
import com.ixranix.bimatri.databinding.TemplateDialogNoteIconTextTopBinding

class NoteUtils(val mActivity: com.selvifen.base.BaseActivity) {

    companion object {
        /**
         * A null aNoteObject does nothing, and types 1 and 5 share the same builder. Each matched
         * branch yields Unit from addView, so the safe-call run executes and the frame becomes
         * visible. An unknown aType, say 9, yields null, adds nothing and leaves the frame's
         * visibility as it was.
         */
        fun setNote(mActivity: com.selvifen.base.BaseActivity, aNoteObject: NoteObject?, aFrameLayout: FrameLayout) {
            aNoteObject?.let {
                when (it.aType) {
                    1 -> aFrameLayout.addView(NoteUtils.setNoteTypeOne(mActivity, it))
                    5 -> aFrameLayout.addView(NoteUtils.setNoteTypeOne(mActivity, it))
                    2 -> aFrameLayout.addView(NoteUtils.setNoteTypeTwo(mActivity, it))
                    3 -> aFrameLayout.addView(NoteUtils.setNoteTypeThree(mActivity, it))
                    4 -> aFrameLayout.addView(NoteUtils.setNoteTypeFour(mActivity, it))
                    6 -> aFrameLayout.addView(NoteUtils.setNoteTypeSix(mActivity, it))
                    7 -> aFrameLayout.addView(NoteUtils.setNoteTypeSeven(mActivity, it))
                    else -> null
                }?.run {
                    aFrameLayout.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Hands every field to the custom toast view, including raw colour ids. The close control
         * is hidden only when aHideClose is true; otherwise the layout's default is kept.
         */
        private fun setNoteTypeOne(
            mActivity: com.selvifen.base.BaseActivity,
            aNoteObject: NoteObject
        ): View {
            val binding = LayoutCustomToastBinding.inflate(LayoutInflater.from(mActivity))
            binding.cToastView.let { cToastView ->
                cToastView.setIcon(aNoteObject.aImage)
                cToastView.setText(aNoteObject.aMessage)
                cToastView.setMessageColorId(aNoteObject.aTextColor)
                cToastView.setBGColorId(aNoteObject.aBgColor)
                if (aNoteObject.aHideClose)
                    cToastView.hideClose()
            }
            return binding.root
        }

        private fun setNoteTypeTwo(
            mActivity: com.selvifen.base.BaseActivity,
            aNoteObject: NoteObject
        ): View {
            val binding =
                TemplateDialogNoteIconTextDescBinding.inflate(LayoutInflater.from(mActivity))

            binding.apply {
                ivToastIcon.setImageResource(aNoteObject.aImage)
                tvMessage.text = aNoteObject.aMessage
                // The text is first set as plain text. Only a message carrying the $B marker is
                // restyled with bold spans in black1, so messages without it keep the layout's
                // styling.
                if (aNoteObject.aMessage.contains("\$B"))
                    SpannableUtils().setBoldTextSpanStyle(
                        mActivity,
                        tvMessage,
                        aNoteObject.aMessage,
                        "",
                        R.color.black1
                    )
            }
            return binding.root
        }

        /**
         * Shows aText as a title above the message. A message without "^^" is shown verbatim.
         * Otherwise it is split on "^^", and each segment after the first decides in turn how
         * tvMessage is filled, so the branch taken for the last segment is the one whose text
         * remains.
         */
        private fun setNoteTypeThree(
            mActivity: com.selvifen.base.BaseActivity,
            aNoteObject: NoteObject
        ): View {
            val binding = TemplateDialogNoteIconTextTopBinding.inflate(LayoutInflater.from(mActivity))

            binding.apply {
                ivToastIcon.setImageResource(aNoteObject.aImage)
                tvTitle.text = aNoteObject.aText
                if(aNoteObject.aMessage.contains("^^")){
                    val s = aNoteObject.aMessage
                    val delim = "\\^\\^"

                    // The delimiter is escaped because split takes a regex here. dropLastWhile
                    // removes trailing empty segments, so "a^^b^^" gives ["a", "b"] and the loop
                    // below runs once.
                    val ss = s.split(delim.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    var aMessage = ss[0]
                    for (i in 1 until ss.size) {
                        aMessage = aMessage.replace("\$B" + i + "$", ss[i])
                        // When the segment holds "#", the full original message (not just the
                        // segment) is split on "#", and every piece becomes its own bulleted line.
                        if (ss[i].contains("#")) {
                            val list = aNoteObject.aMessage.split("#")
                            // Bullet gap of 8 dp converted to pixels. At density 2.0 this is 16
                            // px; at 2.625 it is 21.0, and toInt truncates any fraction.
                            val gapWidth = (8 * mActivity.resources.displayMetrics.density).toInt()
                            var ssb: SpannableStringBuilder = SpannableStringBuilder()
                            if (list.isNotEmpty()) {
                                for (position in list.indices) {
                                    var listItem: Spannable? =
                                        SpannableUtils().setBulletBoldTextSpanStyle(
                                            mActivity,
                                            tvMessage,
                                            list[position],
                                            "",
                                            -1
                                        )
                                    // The bullet covers the whole item. A null result from the
                                    // styling helper skips the span.
                                    listItem?.setSpan(
                                        BulletSpan(gapWidth),
                                        0,
                                        listItem.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    ssb.append(listItem)
                                    // A newline goes only between items, so three pieces give two
                                    // line breaks and no trailing blank line.
                                    if (position < list.size - 1) {
                                        ssb.append("\n")
                                    }
                                }
                            }
                            tvMessage.text = ssb
                        } else {
                            // A segment without "#" shows the whole original message, bold-styled
                            // when it holds $B, as in type two.
                            tvMessage.text = aNoteObject.aMessage
                            if (aNoteObject.aMessage.contains("\$B"))
                                SpannableUtils().setBoldTextSpanStyle(
                                    mActivity,
                                    tvMessage,
                                    aNoteObject.aMessage,
                                    "",
                                    R.color.black1
                                )
                        }
                    }
                } else {
                    tvMessage.text = aNoteObject.aMessage
                }

                // The close icon is made square, using the same helper result for both width and
                // height.
                val ivCloseWidth = JavaUtils().getSizeByViewport(10, mActivity)
                val ivCloseHeight = ivCloseWidth
                binding.ivClose.layoutParams.width = ivCloseWidth
                binding.ivClose.layoutParams.height = ivCloseHeight
                // Tapping close hides layoutToast inside the inflated root. The root and the
                // FrameLayout it was added to stay visible.
                ivClose.setOnClickListener {
                    layoutToast.visibility = View.GONE
                }
                // Visibility is set explicitly either way: shown unless aHideClose is true.
                if (aNoteObject.aHideClose != true){
                    binding.ivClose.visibility = View.VISIBLE
                }else if (aNoteObject.aHideClose == true){
                    binding.ivClose.visibility = View.GONE
                }
                // aBgColor goes straight to ContextCompat.getColor here, so this type needs it to
                // be a real colour resource id.
                layoutToast.background.setTint(ContextCompat.getColor(mActivity, aNoteObject.aBgColor))
            }
            return binding.root
        }

        /**
         * Works like type three but without a title or markup parsing: the message is plain text.
         * A value of -1 in aTextColor or aBgColor means the layout's own colour is kept.
         */
        private fun setNoteTypeFour(
            mActivity: com.selvifen.base.BaseActivity,
            aNoteObject: NoteObject
        ): View {
            val binding = TemplateDialogNoteIconTextCloseBinding.inflate(LayoutInflater.from(mActivity))

            binding.apply {
                ivToastIcon.setImageResource(aNoteObject.aImage)
                tvMessage.text = aNoteObject.aMessage
                ivClose.setOnClickListener {
                    layoutToast.visibility = View.GONE
                }
                if (aNoteObject.aTextColor != -1) {
                    tvMessage.setTextColor(
                        ContextCompat.getColor(
                            mActivity,
                            aNoteObject.aTextColor
                        )
                    )
                }
                if (aNoteObject.aBgColor != -1) {
                    binding.layoutToast.background.setTint(
                        ContextCompat.getColor(
                            mActivity,
                            aNoteObject.aBgColor
                        )
                    )
                }
                if (aNoteObject.aHideClose != true){
                    binding.ivClose.visibility = View.VISIBLE
                }else if (aNoteObject.aHideClose == true){
                    binding.ivClose.visibility = View.GONE
                }
            }
            return binding.root
        }

        /**
         * Same field mapping as type one, on a layout without a close control, so aHideClose is
         * not read.
         */
        private fun setNoteTypeSix(
            mActivity: com.selvifen.base.BaseActivity,
            aNoteObject: NoteObject
        ): View {
            val binding = LayoutCustomToastWithoutCloseBinding.inflate(LayoutInflater.from(mActivity))
            binding.cToastView.let { cToastView ->
                cToastView.setIcon(aNoteObject.aImage)
                cToastView.setText(aNoteObject.aMessage)
                cToastView.setMessageColorId(aNoteObject.aTextColor)
                cToastView.setBGColorId(aNoteObject.aBgColor)
            }
            return binding.root
        }

        /**
         * Same mapping again on a third toast layout; aHideClose is likewise not read.
         */
        private fun setNoteTypeSeven(
            mActivity: com.selvifen.base.BaseActivity,
            aNoteObject: NoteObject
        ): View {
            val binding = LayoutCustomToastE2eBinding.inflate(LayoutInflater.from(mActivity))
            binding.cToastView.let { cToastView ->
                cToastView.setIcon(aNoteObject.aImage)
                cToastView.setText(aNoteObject.aMessage)
                cToastView.setMessageColorId(aNoteObject.aTextColor)
                cToastView.setBGColorId(aNoteObject.aBgColor)
            }
            return binding.root
        }
    }
}
