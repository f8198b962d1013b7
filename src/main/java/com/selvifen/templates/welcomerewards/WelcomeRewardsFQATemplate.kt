/*
 * Builds a collapsible FAQ section from templateData, with one inflated row per Item in the data's
 * items list, and places the section in the container. Each row shows its title, an HTML answer
 * loaded into a WebView by loadText, and an arrow. A row's click handler finds every sibling row
 * again through the parent layout and collapses them all. It then opens the clicked row unless
 * that row was already open, so at most one row is expanded after any click. Every click is
 * reported through logFAQEvent, which goes through logEvent to the hosting MainActivity.
 */
package com.selvifen.templates.welcomerewards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.selvifen.MainActivity
import com.selvifen.common.AppFonts
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.Item
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.databinding.ItemWelcomRewardsFaqBinding
import com.selvifen.uitemplates.databinding.TemplateWelcomeRewardFaqBinding
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.R

class WelcomeRewardsFQATemplate(var aContext: Context) : BaseTemplate(), TemplateEvent {
    /**
     * This cast runs at construction, so passing any Context that is not a MainActivity throws
     * before bindData can be called.
     */
    var mActivity = aContext as MainActivity
    /**
     * The right padding for every row title is computed once here and reused for each row.
     */
    var mPaddingRight = JavaUtils().getSizeByViewport(2, mActivity)

    fun bindData(llContainer: LinearLayout) {
        templateData?.let {
            // data is cast to Item without a check, and its items list is then cast to
            // ArrayList<Item>. A null or empty list adds nothing to the container.
            it.data?.let { mData ->
                val mDataList = (mData as Item).items

                mDataList?.let { mDataListLocal ->

                    if ((mDataListLocal as ArrayList<Item>).isNotEmpty()) {
                        val itemViewFAQ = TemplateWelcomeRewardFaqBinding.inflate(
                            LayoutInflater.from(mActivity)
                        )

                        // The section title is set only when metadata resolves to a meta object;
                        // otherwise it keeps its layout text.
                        it.metadata?.let { metaData ->
                            getMetaObject(metaData)?.let { metaObject ->
                                itemViewFAQ.tvTitle.text = metaObject.title
                            }
                        }

                        /* adding FAQ's dynamically in binding item*/
                        itemViewFAQ.llWelcomeRewardFAQ.removeAllViews()
                        // Each entry gets its own binding, and the click listener closes over that
                        // binding, which is why the handler can read and change this row's state
                        // directly.
                        for (j in mDataListLocal.indices) {
                            val item = mDataListLocal[j]
                            val itemViewSubitem =
                                ItemWelcomRewardsFaqBinding.inflate(
                                    LayoutInflater.from(mActivity)
                                )

                            /*setting data in item*/
                            itemViewSubitem.tvTitle.text = item.title
                            itemViewSubitem.tvTitle.setTextColor(
                                ContextCompat.getColor(
                                    mActivity, R.color.gray_898989
                                )
                            )
                            itemViewSubitem.tvTitle.gravity = 2
                            itemViewSubitem.tvTitle.setPadding(
                                0, 0, mPaddingRight, 0
                            )

                            // Only rows with a longDescription load HTML into their WebView, and
                            // scroll bars are turned off only for those rows.
                            item.longDescription?.let { description ->
                                itemViewSubitem.rewardWebview
                                    .isVerticalScrollBarEnabled = false
                                loadText(
                                    itemViewSubitem.rewardWebview,
                                    description
                                )
                            }
                            itemViewSubitem.ivDownArrow.setImageResource(
                                R.drawable.ic_down_arrow
                            )

                            itemViewSubitem.root.setOnClickListener {
                                // The open state must be read before the reset loop below, because
                                // that loop hides every WebView. If it were read afterwards, the
                                // clicked row would always look closed and tapping it could never
                                // collapse it.
                                val alreadyOpen: Boolean =
                                    itemViewSubitem.rewardWebview.visibility == View.VISIBLE

                                val parent = itemViewFAQ.llWelcomeRewardFAQ
                                // Every child is re-bound as an FAQ row, so this depends on the
                                // layout holding only the rows added in this loop.
                                val childCount: Int = parent.childCount

                                /*reset all the items*/
                                for (itemIndex in 0 until childCount) {
                                    val itemView = ItemWelcomRewardsFaqBinding.bind(
                                        parent.getChildAt(itemIndex)
                                    )

                                    val rotateAnimate = itemView.ivDownArrow.animate()
                                    rotateAnimate.duration = 200
                                    rotateAnimate.rotation(0f)

                                    itemView.rewardWebview.visibility = View.GONE
                                    itemView.tvTitle.setTextColor(
                                        ContextCompat.getColor(
                                            mActivity, R.color.gray_898989
                                        )
                                    )

                                    itemView.tvTitle.typeface =
                                        AppFonts.getInstance(mActivity).notosanRegular
                                }

                                // Example: row A is open. Tapping A gives alreadyOpen true, the
                                // reset closes A, and nothing reopens it. Tapping B instead resets
                                // A, then opens B, turns its arrow to 180 and shows its title in
                                // bold black.
                                if (!alreadyOpen) {
                                    val rotateAnimate = itemViewSubitem.ivDownArrow.animate()
                                    rotateAnimate.duration = 200
                                    rotateAnimate.rotation(180f)

                                    itemViewSubitem.rewardWebview.visibility =
                                        View.VISIBLE
                                    itemViewSubitem.tvTitle.setTextColor(
                                        ContextCompat.getColor(
                                            mActivity, R.color.black1
                                        )
                                    )
                                    itemViewSubitem.tvTitle.typeface =
                                        AppFonts.getInstance(mActivity).notosanBold
                                }
                                // Both opening and closing clicks are logged, and the label is the
                                // section title, not the title of the tapped row.
                                logFAQEvent(
                                    "click_accordion",
                                    aLabel = itemViewFAQ.tvTitle.text.toString()
                                )
                            }

                            // The separator is hidden only on the final row. For example, with
                            // three items only j = 2 hides it.
                            itemViewSubitem.view.visibility =
                                if (j == mDataListLocal.size - 1) View.GONE else View.VISIBLE

                            itemViewFAQ.llWelcomeRewardFAQ.addView(itemViewSubitem.root)
                        }
                        // The section root is tagged with the module's unique id before it is
                        // positioned.
                        itemViewFAQ.root.tag = it.moduleUniqueId
                        positionTheView(llContainer, it.positionId, itemViewFAQ.root)
                    }
                }
            }
        }
    }

    /**
     * Template events are passed straight to the activity.
     */
    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
        mActivity.logEvent(aEventObject, aType, aAny)
    }

    /**
     * Prepares FAQ answer text as an HTML document and loads it into the given WebView.
     */
    private fun loadText(webView: WebView, aText: String) {
        var text = aText
        //content that already carries its own html or font-face definitions
        if (text.contains("<html>") || text.contains("font-face")) {
            //check for font file to get replaced
            text = text.replace(
                "Ooredoo-Heavy.otf".toRegex(),
                "font/ooredoo_heavy.otf"
            )

            text = text.replace(
                "NotoSan-Regular.ttf".toRegex(),
                "font/notosans_regular.ttf"
            )
            text = text.replace(
                "NotoSans-Regular.ttf".toRegex(),
                "font/notosans_regular.ttf"
            )
            text = text.replace(
                "Notosans-Bold.ttf".toRegex(),
                "font/notosans_bold.ttf"
            )
            text = text.replace(
                "Notosans-Italic.ttf".toRegex(),
                "font/notosans_italic.ttf"
            )
            text = text.replace(
                "Notosans-Bolditalic.ttf".toRegex(),
                "font/notosans_bolditalic.ttf"
            )
            text = text.replace(
                "Notosans-Light.ttf".toRegex(),
                "font/notosans_light.ttf"
            )
            text = text.replace(
                "Notosans-Lightitalic.ttf".toRegex(),
                "font/notosans_lightitalic.ttf"
            )
        } else {
            // Any other text is wrapped in a minimal document that declares one font from font/
            // and styles the body at size 12 with justified alignment.
            text = "<html>" +
                    "<head>" +
                    "<style type=\"text/css\">" +
                    "@font-face {" +
                    "font-family: Notosan-Regular;" +
                    "src: url(\"" + "font/" + "notosans_regular.ttf" + "\")}" +
                    "body {" +
                    "font-family: Notosan-Regular;" +
                    "font-size: 12;" +
                    "text-align: justify;" +
                    "}" +
                    "</style></head>" +
                    "<body>" +
                    text +
                    "</body></html>"
        }

        webView.apply {
            // The base URL lets the relative font/ paths written above resolve against the app's
            // resources.
            loadDataWithBaseURL(
                "file:///android_res/",
                text.trimIndent(),
                "text/html",
                "UTF-8",
                null
            )
        }
    }

    /**
     * Unless the caller overrides them, position defaults to 1 and both the next state and the
     * label default to empty strings.
     */
    private fun logFAQEvent(
        aEventName: String,
        aPosition: Int = 1,
        aNextState: String = "",
        aLabel: String = ""
    ) {
        // screenName comes from the base template and is read at the moment of the click, not when
        // the view is bound.
        val screeName = screenName

        // The content id is built with a string template, so a null templateData or moduleId is
        // sent as the text "null".
        logEvent(
            EventObject(
                screeName,
                "FAQ",
                null,
                aEventName,
                EventProperties(
                    aContentId = "${templateData?.moduleId}",
                    aPosition = aPosition,
                    aNextState = aNextState,
                    aLabel = aLabel
                )
            ),
            2,
            null
        )
    }
}
