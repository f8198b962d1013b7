/*
 * Binds payment-method cards in a RecyclerView from TokenizationTemplateObject items held by the
 * base adapter. onCreateViewHolder inflates one card layout and attaches the shared click listener
 * to its root, and onBindViewHolder hands the item at that position to ViewHolder.bind. Holders
 * are reused, so bind first resets every view it may change. It then shows either shimmer
 * placeholders while loading or content chosen by the item's status, and maintenance and
 * retry-loading flags can override that content afterwards. Card sizes and the default text color
 * are computed once from aContext and shared by all holders; loadCardBg and setCardBackGround set
 * the inner container's background.
 */
package com.selvifen.templates.tokenization

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.tokenisation.model.TokenizationTemplateObject
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ControlPaymentMethodWidgetBinding
import java.util.Locale

/**
 * aContext supplies sizes, colors, drawables and image loading for every row; the item list and
 * click listener come from BaseAdapter.
 */
class TokenizationTemplateAdapter(var aContext: Context) :
    BaseAdapter<TokenizationTemplateObject>() {

    /**
     * The card dimensions are computed once per adapter from the fixed inputs 124, 156 and 92
     * through getSizeByViewport, so every row gets the same size; the inner height serves both the
     * background image and the main container.
     */
    var mCardHeight: Int = JavaUtils().getSizeByViewport(124, aContext)
    var mCardWidth: Int = JavaUtils().getSizeByViewport(156, aContext)
    var mInnerCardHeight: Int = JavaUtils().getSizeByViewport(92, aContext)
    /**
     * Default color for the details text, restored on every bind before any status-specific color
     * is applied.
     */
    var mDefaultTextColor: Int = ContextCompat.getColor(aContext, R.color.gray12)


    /**
     * viewType is ignored, so every row is the same card layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ControlPaymentMethodWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The listener is attached once per inflated view, not once per bind, so the same listener
        // serves every item that view is later reused for.
        InstrumentationCallbacks.setOnClickListenerCalled(binding.root, mClickListener)

        return ViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates this ViewHolder; position
     * indexes mItems directly.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mItems[position])

    }

    inner class ViewHolder(val mBinding: ControlPaymentMethodWidgetBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        /**
         * A reused holder still shows the last item's state, so sizes, colors, icons and
         * visibility are reset before any branch runs; without this, a row once shown as low
         * balance would keep red text and an error icon when rebound to a connected item.
         */
        fun bind(tokenizationObject: TokenizationTemplateObject) {
            mBinding.mcvPaymentMethod.layoutParams.height = mCardHeight
            mBinding.mcvPaymentMethod.layoutParams.width = mCardWidth
            mBinding.ivPartnerBg.layoutParams.width = mCardWidth
            mBinding.ivPartnerBg.layoutParams.height = mInnerCardHeight
            mBinding.clMain.layoutParams.height = mInnerCardHeight
            // Clearing the background image view and the container background keeps a previous
            // item's card art from showing on this row.
            Glide.with(aContext).clear(mBinding.ivPartnerBg)
            mBinding.clMain.background = null


            /*Set default color*/
            mBinding.tvDetails.setTextColor(mDefaultTextColor)
            // The low-balance branch turns the price red, so the normal color is put back here.
            mBinding.tvPrice.setTextColor(
                ContextCompat.getColor(
                    aContext,
                    R.color.primary_text_color
                )
            )
            // Removes the error icon and its 10-pixel padding that the low-balance branch may have
            // set.
            mBinding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            mBinding.tvPrice.compoundDrawablePadding = 0
            // Validity is shown again with two lines here because maintenance and retry loading
            // hide it, and an item with an amount shortens it to one line.
            mBinding.tvValidity.visibility = View.VISIBLE
            mBinding.tvValidity.maxLines = 2

            // While loading, the card shows shimmer placeholders; if a title is already known it
            // is shown and price, validity and details are blanked, otherwise the title and
            // details areas shimmer as well.
            if (tokenizationObject.isLoading) {
                mBinding.sflView3.visibility = View.VISIBLE
                mBinding.sflView3.startShimmer()
                mBinding.sflArrow.visibility = View.VISIBLE
                mBinding.sflArrow.startShimmer()
                mBinding.clPaymentDetailView.visibility = View.VISIBLE
                mBinding.tvMaintainence.text = ""
                mBinding.tvMaintainence.visibility = View.GONE
                mBinding.lAVLoad.visibility = View.GONE
                if (tokenizationObject.title.isNotEmpty()) {
                    mBinding.tvTitle.text = tokenizationObject.title
                    mBinding.tvTitle.visibility = View.VISIBLE
                    mBinding.sflView1.visibility = View.GONE
                    mBinding.sflView2.visibility = View.GONE
                    mBinding.tvPrice.text = ""
                    mBinding.tvValidity.text = ""
                    mBinding.tvDetails.text = ""

                } else {
                    mBinding.sflView1.visibility = View.VISIBLE
                    mBinding.sflView1.startShimmer()
                    mBinding.sflView2.visibility = View.VISIBLE
                    mBinding.sflView2.startShimmer()
                }

            } else {
                // Not loading: the shimmer placeholders are stopped and hidden before the real
                // content is filled in.
                disableShimmer(mBinding)
                mBinding.tvTitle.text = tokenizationObject.title
                mBinding.tvTitle.visibility = View.VISIBLE
                // A non-blank amount limits validity to one line; a blank or whitespace-only
                // amount keeps the two lines set during the reset.
                if (tokenizationObject.amount.trim().isNotEmpty()) {
                    mBinding.tvValidity.maxLines = 1
                }

                // Status is lowercased with Locale.ROOT, so "Connected" or "LOW_BALANCE" still
                // match and locale casing rules such as the Turkish dotted i cannot change the
                // result; any unknown status blanks price, validity and details.
                when (tokenizationObject.status.lowercase(Locale.ROOT)) {
                    "connected" -> {
                        mBinding.tvPrice.text = tokenizationObject.amount
                        mBinding.tvPrice.visibility = View.VISIBLE
                        mBinding.tvValidity.text = tokenizationObject.connectedTitleText
                        // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
                        // IllegalArgumentException on an empty or malformed string, which would
                        // abort this bind.
                        mBinding.mcvConnectDetail.setCardBackgroundColor(
                            ColorStateList.valueOf(
                                Color.parseColor(tokenizationObject.buttonConnectedBgColor)
                            )
                        )
                        mBinding.tvDetails.setTextColor(
                            ContextCompat.getColor(
                                aContext,
                                R.color.gray12
                            )
                        )
                        setCardBackGround(mBinding.clMain)
                        mBinding.tvDetails.text = tokenizationObject.buttonConnectedText


                    }
                    "not_connected" -> {
                        // Not connected shows no amount; the item's desc fills the validity line
                        // instead.
                        mBinding.tvPrice.text = ""
                        mBinding.tvPrice.visibility = View.GONE
                        mBinding.tvValidity.text = tokenizationObject.desc
                        mBinding.mcvConnectDetail.setCardBackgroundColor(
                            ColorStateList.valueOf(
                                Color.parseColor(tokenizationObject.buttonNotConnectedBgColor)
                            )
                        )
                        mBinding.tvDetails.setTextColor(
                            ContextCompat.getColor(
                                aContext,
                                R.color.white4
                            )
                        )

                        // Not connected stretches the background image to the full card height
                        // rather than the inner height, and loads its art from cardBg.
                        mBinding.ivPartnerBg.layoutParams.height = mCardHeight
                        loadCardBg(mBinding, tokenizationObject.cardBg)

                        mBinding.tvDetails.text = tokenizationObject.buttonNotConnectedText
                    }
                    "low_balance" -> {
                        // Low balance moves the title into the validity line and hides the title
                        // with INVISIBLE, so the title still keeps its space in the layout.
                        mBinding.tvTitle.text = ""
                        mBinding.tvTitle.visibility = View.INVISIBLE
                        mBinding.tvValidity.text = tokenizationObject.title
                        mBinding.tvPrice.text = tokenizationObject.amount
                        mBinding.tvPrice.visibility = View.VISIBLE
                        mBinding.tvPrice.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_error,
                            0,
                            0,
                            0
                        )
                        mBinding.tvPrice.setTextColor(
                            ContextCompat.getColor(
                                aContext, R.color.red
                            )
                        )
                        // 10 pixels of padding separate the error icon from the amount, which is
                        // shown in red.
                        mBinding.tvPrice.compoundDrawablePadding = 10

                        mBinding.mcvConnectDetail.setCardBackgroundColor(
                            ContextCompat.getColor(
                                aContext, R.color.red
                            )
                        )
                        mBinding.tvDetails.setTextColor(
                            ContextCompat.getColor(
                                aContext,
                                R.color.white
                            )
                        )
                        setCardBackGround(mBinding.clMain)


                        // Low balance reuses the connected button text, on a red button with white
                        // text.
                        mBinding.tvDetails.text = tokenizationObject.buttonConnectedText
                    }
                    "failed" -> {
                        mBinding.tvPrice.text = ""
                        mBinding.tvPrice.visibility = View.GONE
                        // Failed shows the retry description and retry button text, with the
                        // connected button color and gray text.
                        mBinding.tvValidity.text = tokenizationObject.retryDesc
                        mBinding.mcvConnectDetail.setCardBackgroundColor(
                            ColorStateList.valueOf(
                                Color.parseColor(tokenizationObject.buttonConnectedBgColor)
                            )
                        )
                        mBinding.tvDetails.setTextColor(
                            ContextCompat.getColor(
                                aContext,
                                R.color.gray12
                            )
                        )
                        mBinding.tvDetails.text = tokenizationObject.buttonRetryText

                    }
                    else -> {
                        mBinding.tvPrice.text = ""
                        mBinding.tvPrice.visibility = View.GONE
                        mBinding.tvValidity.text = ""
                        mBinding.tvDetails.text = ""
                    }
                }
                // The details icon is cleared on every non-loading bind and set again only for a
                // connected balance channel or any low-balance item. Example: channelId "Balance"
                // with status "CONNECTED" qualifies because both comparisons ignore case, while a
                // connected item on another channel gets no icon.
                mBinding.tvDetails.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                mBinding.tvDetails.compoundDrawablePadding = 0
                if ((tokenizationObject.channelId.equals(
                        "balance",
                        true
                    ) && tokenizationObject.status.equals(
                        "connected",
                        true
                    )) || tokenizationObject.status.equals("low_balance", true)
                ) {
                    // -1 marks an item with no icon; any other value is used as a drawable
                    // resource id.
                    if (tokenizationObject.buttonConnectedIcon != -1) {
                        mBinding.tvDetails.setCompoundDrawablesWithIntrinsicBounds(
                            tokenizationObject.buttonConnectedIcon,
                            0,
                            0,
                            0
                        )
                        mBinding.tvDetails.compoundDrawablePadding = 10
                    }
                }

                mBinding.ivArrow.visibility = View.VISIBLE

                mBinding.tvDefault.visibility =
                    if (tokenizationObject.isDefault) View.VISIBLE else View.GONE

                /*Load icon if present.*/

                if (tokenizationObject.icon.trim().isNotEmpty()) {
                    mBinding.sflIcon.visibility = View.VISIBLE
                    mBinding.sflIcon.startShimmer()
                    AppImageUtils().loadImageResource(
                        aContext,
                        mBinding.ivIcon,
                        tokenizationObject.icon.trim(),
                        object : RequestListener<Drawable> {
                            override fun onResourceReady(
                                resource: Drawable?,
                                model: Any?,
                                target: Target<Drawable>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {

                                mBinding.sflIcon.stopShimmer()
                                mBinding.sflIcon.visibility = View.GONE

                                // Returning false lets Glide go on to put the drawable into its
                                // target; this listener only ends the shimmer.
                                return false
                            }

                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Drawable>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                mBinding.sflIcon.stopShimmer()
                                mBinding.sflIcon.visibility = View.GONE
                                return false
                            }

                        }
                    )
                } else {
                    Glide.with(aContext).clear(mBinding.ivIcon)
                }

                // The details view and maintenance text are reset, then maintenance is applied
                // after the status branch so it can hide price, validity and details; the
                // container grows to MATCH_PARENT, which the reset at the top of bind undoes for
                // the next item.
                mBinding.clPaymentDetailView.visibility = View.VISIBLE
                mBinding.tvMaintainence.text = ""
                mBinding.tvMaintainence.visibility = View.GONE
                if (tokenizationObject.isMaintenance) {
                    mBinding.tvPrice.text = ""
                    mBinding.tvPrice.visibility = View.GONE
                    mBinding.tvValidity.visibility = View.GONE
                    mBinding.clPaymentDetailView.visibility = View.GONE
                    mBinding.clMain.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    mBinding.tvMaintainence.text = tokenizationObject.maintenanceDesc
                    mBinding.tvMaintainence.visibility = View.VISIBLE

                    // loadCardBg already ignores a blank URL, so this check only skips the call.
                    if (tokenizationObject.cardMaintenanceBg.trim().isNotEmpty()) {
                        loadCardBg(mBinding, tokenizationObject.cardMaintenanceBg)
                    }
                }

                // Retry loading is checked last, so its spinner and the hidden price and validity
                // take precedence over both the status branch and maintenance.
                if (tokenizationObject.retryLoading) {
                    mBinding.lAVLoad.visibility = View.VISIBLE
                    mBinding.tvValidity.visibility = View.GONE
                    mBinding.tvPrice.visibility = View.GONE
                } else {
                    mBinding.lAVLoad.visibility = View.GONE
                }

            }
        }


        /**
         * Each of the five shimmer layouts has its animation stopped as well as being hidden.
         */
        private fun disableShimmer(binding: ControlPaymentMethodWidgetBinding) {
            binding.sflView1.stopShimmer()
            binding.sflView1.visibility = View.GONE

            binding.sflView2.stopShimmer()
            binding.sflView2.visibility = View.GONE

            binding.sflView3.stopShimmer()
            binding.sflView3.visibility = View.GONE

            binding.sflView5.stopShimmer()
            binding.sflView5.visibility = View.GONE

            binding.sflArrow.stopShimmer()
            binding.sflArrow.visibility = View.GONE

        }

    }

    /**
     * Blank URLs do nothing. On success the drawable becomes the main container's background and
     * the image view is hidden, so the card art is drawn by the container instead of the
     * ImageView; on failure nothing changes and the container keeps the background bind reset it
     * to.
     */
    private fun loadCardBg(binding: ControlPaymentMethodWidgetBinding, aImageUrl: String) {
        if (aImageUrl.trim().isNotEmpty()) {
            AppImageUtils().loadImageResource(
                aContext,
                binding.ivPartnerBg,
                aImageUrl.trim(),
                object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {

                        binding.clMain.background = resource
                        binding.ivPartnerBg.visibility = View.GONE

                        // Returning false still lets the request deliver the drawable to
                        // ivPartnerBg, though that view has just been hidden.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                }
            )
        }
    }

    /**
     * Used by the connected and low-balance branches; the fixed drawable replaces the container
     * background, and bind sets the background back to null at the start, so it never carries over
     * to another item.
     */
    private fun setCardBackGround(mMainConstraint: ConstraintLayout) {
        mMainConstraint.background = ContextCompat.getDrawable(
            aContext,
            R.drawable.bg_without_outline_solid_white_16_bottom_left_corner
        )
    }
}
