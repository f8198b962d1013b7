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
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowPaymenyConfirmationBinding

/**
 * Adapter for payment confirmation rows. Items whose aText is exactly "antispam" show as an image
 * banner with a shimmer. Others show a title, a description and an icon.
 */
class PaymentConfirmationAdapter(val aContext: Context) :
    BaseAdapter<DialogListItem>() {

    private var mItemClickListener: OnItemClickListener? = null

    /**
     * Inflates the item layout and sets the width and click listener for the view holder.
     *
     * @param parent ViewGroup into which the new View will be added after it is bound to an adapter position.
     * @param viewType The view type of the new View.
     * @return ViewHolder instance representing the created view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = RowPaymenyConfirmationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        itemBinding.root.setOnClickListener(mClickListener)
        // The rewards row is sized once at creation from the inherited mWidth and mHeight.
        // clBonus, by contrast, is resized on every bind.
        itemBinding.clRewards.layoutParams.width = mWidth
        itemBinding.clRewards.layoutParams.height = mHeight
        return ViewHolder(itemBinding)
    }

    /**
     * ViewHolder class to hold references to the views in the layout for each item.
     *
     * @param binding View binding for the item layout.
     */
    inner class ViewHolder(private val binding: RowPaymenyConfirmationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds data to the views in the layout for a particular item.
         *
         * @param commonObject The DialogListItem containing data to bind.
         */
        fun bind(commonObject: DialogListItem) = with(binding) {
            // Set layout dimensions
            this.clBonus.layoutParams.width = mWidth
            this.clBonus.layoutParams.height = mHeight

            // If the item is identified as an antispam, configure specific views
            if (commonObject.aText == "antispam") {
                // Hide rewards view
                this@with.clRewards.visibility = View.GONE

                // Set layout parameters for anti-spam image view
                this.ivAntiSpam.layoutParams.width = mWidth
                this.ivAntiSpam.layoutParams.height = mHeight

                // Set layout parameters for shimmer effect
                this.sfAntiSpam.layoutParams.width = mWidth
                this.sfAntiSpam.layoutParams.height = mHeight

                // Start shimmer effect and show the component
                this.sfAntiSpam.startShimmer()
                // aImage must be a String in this branch, or the cast below throws
                // ClassCastException.
                this.sfAntiSpam.isVisible = true

                // Load anti-spam image with custom listener
                AppImageUtils().loadImageResource(
                    aContext, this.ivAntiSpam,
                    (commonObject.aImage as String), PaymentConfirmationImageListener(binding)
                )

                // Set click listener for the anti-spam image view
                ivAntiSpam.setOnClickListener { view1 ->
                    mItemClickListener?.onItemClick(view1, 0, commonObject)
                }
            } else {
                // Handling other cases
                this@with.clRewards.visibility = View.VISIBLE
                // Banner views are hidden here because a recycled holder may have shown them.
                this.ivAntiSpam.visibility = View.GONE
                this.sfAntiSpam.visibility = View.GONE

                // Bind data to text views
                this@with.tvTitle.text = commonObject.aText
                // A null aDesc shows empty text. Below, an Int aImage of -1 falls back to the
                // launcher icon.
                this@with.tvDesc.text = commonObject.aDesc

                // Load image resource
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
            }
        }
    }

    /**
     * Binds data to the views in the layout for each item as the ViewHolder is reused.
     *
     * @param holder The ViewHolder which should be updated to represent the contents of the item.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as ViewHolder).bind(mItems[position] as DialogListItem)

    /**
     * Sets the item click listener for the adapter.
     *
     * @param aItemClickListener The OnItemClickListener instance to set.
     */
    fun setItemClickListener(aItemClickListener: OnItemClickListener) {
        // Only one listener is held. Only the anti-spam banner reports item clicks, always with
        // position 0.
        this@PaymentConfirmationAdapter.mItemClickListener = aItemClickListener
    }
}
