/*
 * Builds one horizontal list section and adds it to a LinearLayout, in one of two forms chosen by
 * the type of the template's data: native content items with a visible see-all icon, or video
 * short covers shown as fixed-size cards next to a card that acts as a see-all tile. Item clicks
 * are logged with a 1-based position and forwarded to mItemClickListener. As a response handler,
 * onSuccess forwards a shorts list using the view remembered from the last cover click, and
 * onError shows a bottom dialog. bindData does nothing while templateData is null.
 */
package com.selvifen.templates.rect

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.CoverData
import com.selvifen.dataclass.CoverVideoShort
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dataclass.NCItem
import com.selvifen.dataclass.NativeContentObject
import com.selvifen.dataclass.ShortData
import com.selvifen.dataclass.VideoShortCoverObject
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RectTemplateBinding

class RectTemplate(
    aContext: Context,
    val mSharedViewModel: SharedViewModel?
) : BaseTemplate(), IResponseHandler, IDialogCallbacks {
    /**
     * Used for inflation, string lookup and viewport sizing, and cast to BaseActivity in onError,
     * so that call needs an activity context.
     */
    private var mContext: Context = aContext
    /**
     * Last clicked adapter position, written by the click listeners of both forms; stays -1 until
     * a valid click.
     */
    private var position = -1
    /**
     * Written only in the video-cover branch, from the meta object's more URL.
     */
    private var moreUrl: String? = ""
    /**
     * Item view from the last cover click. onSuccess needs it to call the listener, so a response
     * that arrives before any cover click forwards nothing.
     */
    private var clickedView: View? = null
    private var mAdapter: RectAdapter<CoverData>? = null
    /**
     * Copied from the template in the cover branch, falling back to -1 when the template has none.
     */
    private var accessControl = -1

    fun bindData(llContainer: LinearLayout) {
        templateData?.let { templateData ->
            templateData.data?.let { mData ->
                if (mData is NativeContentObject) {
                    val data = mData.data.items
                    // An empty item list inflates nothing and adds nothing to the container.
                    if (data.isNotEmpty()) {
                        val binding = RectTemplateBinding.inflate(LayoutInflater.from(mContext))
                        val rvRectSquare = binding.rvRectSquare
                        binding.ivRactSquareSeeAll.visibility = View.VISIBLE
                        val metaAttributes = templateData.metadata
                        metaAttributes?.let { metadata ->
                            getMetaObject(metadata)?.let { metaObject ->
                                binding.tvHeaderTitle.text = metaObject.title
                                binding.tvHeaderDesc.text = metaObject.description
                            }
                        }

                        val adapter = RectAdapter<NCItem>(mContext)
                        adapter.items = data as ArrayList<NCItem>
                        adapter.setOnClickListener { itemView ->
                            position = binding.rvRectSquare.getChildAdapterPosition(itemView)
                            if (position < 0) return@setOnClickListener
                            // The logged position is 1-based: a click on adapter position 2 is
                            // logged as 3. The action argument is empty here and "play" in the
                            // cover form.
                            logEvent(
                                "click_content",
                                binding.tvHeaderTitle.text.toString(),
                                1,
                                position + 1,
                                "",
                                (adapter.items[position] as NCItem).title ?: "",
                                adapter.items[position]
                            )
                            if (mItemClickListener != null) {
                                mItemClickListener!!.onItemClick(
                                    itemView,
                                    position,
                                    adapter.items[position]
                                )
                            }
                        }
                        rvRectSquare.adapter = adapter
                        positionTheView(llContainer, templateData.positionId, binding.root)
                    }
                } else if (mData is VideoShortCoverObject) {

                    // Stored before the empty check, so it is updated even when no section is
                    // built.
                    accessControl = templateData.accessControl?:-1
                    val data = mData.data
                    if (data.isNotEmpty()) {
                        val binding = RectTemplateBinding.inflate(LayoutInflater.from(mContext))
                        val rvRectSquare = binding.rvRectSquare
                        val utils = JavaUtils()
                        // Cards are 120 by 200 viewport units; the same pixel values go to the
                        // adapter, so list items match the size of the see-all card.
                        val width = utils.getSizeByViewport(120, mContext)
                        val height = utils.getSizeByViewport(200, mContext)

                        // Clears every margin of the list for the cover form.
                        val rvParams = rvRectSquare.layoutParams as ViewGroup.MarginLayoutParams
                        rvParams.setMargins(
                            0,
                            0,
                            0,
                            0
                        )
                        rvRectSquare.layoutParams = rvParams

                        // card view size changes
                        val cardParams = binding.cardView2.layoutParams as ViewGroup.MarginLayoutParams
                        // Only the right margin is set, giving 5 viewport units of space on the
                        // card's right side.
                        cardParams.setMargins(
                            0,
                            0,
                            JavaUtils().getSizeByViewport(5, mContext),
                            0
                        )
                        binding.cardView2.layoutParams = cardParams

                        // These write to the same params object that was just assigned, so the
                        // sizes apply at the next layout.
                        binding.cardView2.layoutParams.width = width
                        binding.cardView2.layoutParams.height = height

                        binding.customTextView.visibility = View.VISIBLE

                        // The cover form swaps the see-all icon for the card's text label.
                        binding.ivRactSquareSeeAll.visibility = View.GONE
                        binding.customTextView.text = mContext.getString(R.string.sas)

                        val metaAttributes = templateData.metadata
                        metaAttributes?.let { metadata ->
                            getMetaObject(metadata)?.let { metaObject ->
                                binding.tvHeaderTitle.text = metaObject.title
                                binding.tvHeaderDesc.text = metaObject.description
                                moreUrl = metaObject.moreURL
                                // Listeners for show-all are wired only when the meta object has a
                                // non-empty more title.
                                setSeeAll(binding, metaObject)
                            }
                        }
                        val adapter = RectAdapter<CoverData>(mContext)
                        adapter.setMWidth(width)
                        adapter.setMHeight(height)
                        adapter.items = data
                        adapter.setOnClickListener { itemView ->
                            position = binding.rvRectSquare.getChildAdapterPosition(itemView)
                            if (position < 0) return@setOnClickListener
                            clickedView = itemView
                            var selectedData: CoverData = adapter.items[position] as CoverData
                            // Mutates the adapter's item so the logged and forwarded object carry
                            // the template's access control.
                            selectedData.accessControl=templateData.accessControl
                            logEvent(
                                "click_content",
                                binding.tvHeaderTitle.text.toString(),
                                1,
                                position + 1,
                                "play",
                                selectedData.title,
                                selectedData
                            )
                            // Unlike the native-content form, this call also passes the template's
                            // access control.
                            if (mItemClickListener != null) {
                                    mItemClickListener!!.onItemClick(
                                        itemView,
                                        position,
                                        selectedData,
                                        templateData.accessControl
                                    )
                            }
                        }
                        // Kept only for the cover form.
                        mAdapter = adapter
                        rvRectSquare.adapter = adapter
                        positionTheView(llContainer, templateData.positionId, binding.root)
                    }
                }
            }
        }
    }

    override fun onOK(aRequestId: Int, aObject: Any?) {

    }

    override fun onCancel(aRequestId: Int, aObject: Any?) {

    }

    /**
     * The results are cast to CoverVideoShort and its data to a list of ShortData; any other type
     * throws here. The listener always receives position 0.
     */
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {

        val data: CoverVideoShort = aResults as CoverVideoShort
        val shorts: java.util.ArrayList<ShortData> = data.data as ArrayList<ShortData>

        clickedView?.let { view ->
            mItemClickListener?.onItemClick(view, 0, shorts)
        }
    }

    /**
     * The dialog shows a failure image, the error's status description and an OK button; this
     * object is passed as the callback, and its onOK and onCancel do nothing.
     */
    override fun onError(aOnError: APIOnError) {
        val message = CommonDialogObject()
        message.aImage = R.drawable.ic_failed
        message.aMessage = aOnError.statusDesc
        val okButton = PositiveButtonObject()
        okButton.aText = mContext.getString(R.string.ok)
        message.aPositiveButton = okButton
        DialogUtils.showBottomMessageDialog(mContext as BaseActivity, message, this, null)
    }

    override fun onCSATSurvey(aSurvey: String) {

    }

    override fun onSessionExpired(aOnError: APIOnError) {

    }

    /**
     * When moreTitle is null or empty, tvShowAll keeps its layout visibility and neither tvShowAll
     * nor the card gets a listener.
     */
    private fun setSeeAll(binding: RectTemplateBinding, metaAttributes: MetaAttributes) {
        if (!metaAttributes.moreTitle.isNullOrEmpty()) {
            binding.apply {
                tvShowAll.visibility = View.VISIBLE
                tvShowAll.setText(metaAttributes.moreTitle)

                // Does nothing when moreURL is null; otherwise logs and forwards a DeeplinkObject
                // built from the URL and webTitle.
                tvShowAll.setOnClickListener { view ->
                    metaAttributes.moreURL?.let { mUrl ->
                        logEvent(
                            "click_showalltitle",
                            metaAttributes.title ?: "",
                            1,
                            1,
                            mUrl,
                            tvShowAll.text.toString(),
                            null
                        )
                        mItemClickListener?.onItemClick(
                            view,
                            0,
                            DeeplinkObject(mUrl, metaAttributes.webTitle)
                        )
                    }
                }


                // Same flow as the show-all text, but logs "click_showallcard" with the card's
                // label as the title.
                cardView2.setOnClickListener { view ->
                    metaAttributes.moreURL?.let { mUrl ->
                        logEvent(
                            "click_showallcard",
                            metaAttributes.title ?: "",
                            1,
                            1,
                            mUrl,
                            customTextView.text.toString(),
                            null
                        )
                        mItemClickListener?.onItemClick(
                            view,
                            0,
                            DeeplinkObject(mUrl, metaAttributes.webTitle)
                        )
                    }
                }

            }
        }
    }
}
