package com.selvifen.modules.reloadbalance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dialogs.model.DialogListItem
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowPaymentBounsListBinding

/**
 * Adapter for payment bonus rows. Items whose aText is "antispam" show as an image banner with a
 * loading shimmer. All other items show an icon and title row.
 */
class PaymentBonusAdapter(
    val aContext: Context,
    val aShowInfoIcon: Boolean = false
) : BaseAdapter<DialogListItem>() {

    // Item click listener
    private var mItemClickListener: OnItemClickListener? = null

    // Utility class for JavaUtils
    private var javaUtils = JavaUtils()

    // Width and height dimensions for icons and info icons
    private var aIconWH =
        javaUtils.getSizeByViewport(24, aContext)
    /**
     * Icon sizes come from the constructor context once per adapter, not on each bind.
     */
    private var infoWH =
        javaUtils.getSizeByViewport(16, aContext)

    // Flag indicating whether info icon should be shown
    private var showInfoIcon = aShowInfoIcon

    /**
     * Called when RecyclerView needs a new ViewHolder of the given type to represent
     * an item.
     *
     * @param parent ViewGroup into which the new View will be added after it is bound to an adapter position.
     * @param viewType The view type of the new View.
     * @return ViewHolder that holds a View of the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate the layout for each item
        val binding = RowPaymentBounsListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        // Set click listener for the root view of each item
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    /**
     * ViewHolder class to hold the layout of each item in the RecyclerView.
     *
     * @param binding The view binding for the item layout.
     */
    inner class ViewHolder(private val binding: RowPaymentBounsListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds data to the views in the ViewHolder.
         *
         * @param commonObject The data object containing the information to be displayed.
         */
        fun bind(commonObject: DialogListItem) = with(binding) {
            // Define width for bonus view
            var wNew = javaUtils.getSizeByViewport(152, aContext)

            // Anti-spam banners widen from 152 to 247 viewport units. All other rows keep 152.
            if (commonObject.aText.equals("antispam", true)) {
                wNew = javaUtils.getSizeByViewport(247, aContext)
            }

            this.clBonus.layoutParams.width = wNew
            // mHeight is inherited from BaseAdapter and is used for every row, banner or not.
            this.clBonus.layoutParams.height = mHeight

            // The info icon is sized on every bind, even when it is then hidden.
            this.ivInfoBouns.layoutParams.width = infoWH
            this.ivInfoBouns.layoutParams.height = infoWH

            // Handle info icon visibility
            if (!commonObject.aURL?.trim().isNullOrEmpty() && showInfoIcon) {
                // This needs a non-blank aURL and an adapter built with aShowInfoIcon. A
                // whitespace-only URL counts as empty.
                this.ivInfoBouns.visibility = View.VISIBLE
            } else {
                this.ivInfoBouns.visibility = View.GONE
            }

            // Set icon dimensions
            this.ivIcon.layoutParams.width = aIconWH
            this.ivIcon.layoutParams.height = aIconWH

            // ivAntiSpam is not made visible here. PaymentBonusImageListener shows it once the
            // image is ready, so on a recycled holder it stays hidden until then.
            if (commonObject.aText.equals("antispam", true)) {
                // Handle anti-spam specific logic
                this@with.clRewards.visibility = View.GONE
                this.ivAntiSpam.layoutParams.width = wNew
                this.ivAntiSpam.layoutParams.height = mHeight

                this.sfAntiSpam.layoutParams.width = wNew
                this.sfAntiSpam.layoutParams.height = mHeight

                // The shimmer runs until the listener's onResourceReady stops it. aImage must be a
                // String in this branch, or the cast below throws ClassCastException.
                this.sfAntiSpam.startShimmer()
                this.sfAntiSpam.isVisible = true

                // Load anti-spam image
                AppImageUtils().loadImageResource(
                    aContext, this.ivAntiSpam,
                    (commonObject.aImage as String), PaymentBonusImageListener(binding)
                )

                // Set click listener for anti-spam image
                ivAntiSpam.setOnClickListener { view1 ->
                    mItemClickListener?.onItemClick(view1, 0, commonObject)
                }
            } else {
                // Handle other cases
                this@with.clRewards.visibility = View.VISIBLE
                // Banner views are hidden here because a recycled holder may have shown them.
                // Below, an Int aImage of -1 falls back to the launcher icon, and any type other
                // than Int or String leaves the previous icon in place.
                this.ivAntiSpam.visibility = View.GONE
                this.sfAntiSpam.visibility = View.GONE

                // Set title and description
                this@with.tvBonusTitle.text =
                    if ((commonObject.aDesc ?: "").trim().isEmpty()) {
                        // A null or blank description shows the title alone. Otherwise the title
                        // and description go on two lines, e.g. "Cashback\n10%".
                        commonObject.aText
                    } else {
                        "${commonObject.aText}\n${commonObject.aDesc}"
                    }

                // Load icon image
                when (commonObject.aImage) {
                    is Int -> this.ivIcon.setImageResource(
                        if (commonObject.aImage as Int == -1) R.mipmap.ic_launcher
                        else commonObject.aImage as Int
                    )

                    is String -> AppImageUtils().loadImageResource(
                        aContext, this.ivIcon,
                        (commonObject.aImage as String), null
                    )
                }

                // Set click listener for bonus item
                clRewards.setOnClickListener { view1 ->
                    mItemClickListener?.onItemClick(view1, 0, commonObject)
                }
            }
        }
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     *
     * @param holder ViewHolder which should be updated to represent the contents of the item
     *               at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as ViewHolder).bind(mItems[position] as DialogListItem)

    /**
     * Sets the click listener for item clicks.
     *
     * @param aItemClickListener The click listener to be set.
     */
    fun setItemClickListener(aItemClickListener: OnItemClickListener) {
        // Only one listener is held, and setting it again replaces it. Banner and rewards clicks
        // both report position 0, not the adapter position.
        this@PaymentBonusAdapter.mItemClickListener = aItemClickListener
    }
}
