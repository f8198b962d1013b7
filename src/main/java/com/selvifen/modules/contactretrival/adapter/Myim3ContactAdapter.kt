/*
 * Binds a list of ContactDetails into phone-book rows for a RecyclerView, showing only a growing
 * leading part of the list. onCreateViewHolder inflates a row binding, and onBindViewHolder passes
 * the item at each position to ViewHolder.bind, which fills in the name and number, wires the
 * click listener and sets the avatar. For the avatar, bind either loads the photo URL through
 * AppImageUtils with a Glide listener or falls back to extracted, which shows initials or a dummy
 * image. getItemCount caps the rows at itemsToShow, and loadNextSet raises that cap by ten and
 * rebinds every row.
 */
package com.selvifen.modules.contactretrival.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.contactretrival.model.ContactDetails
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowPhoneBookNumberBinding
import kotlin.math.min

@StabilityInferred(parameters = 0)
class Myim3ContactAdapter(aContext: Context) : BaseAdapter<ContactDetails>() {

    /**
     * Optional; while it is null, tapping a row does nothing.
     */
    var mItemClickListener: OnItemClickListener? = null
    private var mContext = aContext
    /**
     * Upper bound on the number of rows reported to RecyclerView; it starts at 10 and only grows,
     * through loadNextSet.
     */
    private var itemsToShow = 10

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            RowPhoneBookNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ViewHolder
        vh.bind(mItems[position], position)
    }

    inner class ViewHolder(val mBinding: RowPhoneBookNumberBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        fun bind(aContactDetail: ContactDetails, position: Int) {
            mBinding.tvUserName.text = aContactDetail.name
            mBinding.tvUserNumber.text = aContactDetail.phone

            // The lambda captures the position at bind time, so a click reports the position the
            // row had when it was last bound.
            mBinding.contactLayout.setOnClickListener {
                if (mItemClickListener != null) {
                    mItemClickListener?.onItemClick(mBinding.root, position, aContactDetail)
                }
            }

            if (aContactDetail.photoUrl.isNotEmpty()) {
                AppImageUtils().loadCircleImage(
                    mContext, mBinding.ivUserPic, aContactDetail.photoUrl,
                    object : RequestListener<Bitmap> {
                        // On failure the photo view is hidden and extracted chooses between
                        // initials and the dummy image; returning false lets Glide still apply its
                        // own failure handling to the target.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            mBinding.sflIcon.stopShimmer()
                            mBinding.sflIcon.visibility = View.GONE
                            mBinding.ivUserPic.visibility = View.GONE
                            extracted(mBinding, aContactDetail)
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // On success only the shimmer is hidden, and the loaded bitmap stays
                            // in ivUserPic.
                            mBinding.sflIcon.stopShimmer()
                            mBinding.sflIcon.visibility = View.GONE
                            return false
                        }
                    }, R.drawable.ic_dummy_profile_image
                )
            } else {
                mBinding.sflIcon.stopShimmer()
                mBinding.sflIcon.visibility = View.GONE
                extracted(mBinding, aContactDetail)
            }

            if (position == getItems().size - 1) {
                mBinding.view.visibility = View.GONE
            }
            // The divider is hidden only for the last item of the full list, since the check uses
            // getItems().size rather than the capped count; rows are recycled, so the else branch
            // has to show the divider again.
            if (position == getItems().size - 1) {
                mBinding.view.visibility = View.GONE
            } else {
                mBinding.view.visibility = View.VISIBLE
            }
        }
    }

    // Shows the dummy profile image when the contact has no name, otherwise the name initials
    private fun extracted(binding: RowPhoneBookNumberBinding, aContactDetail: ContactDetails) {
        if (aContactDetail.name.isNullOrEmpty()) {
            binding.ivUserPic.setBackgroundResource(R.drawable.ic_dummy_profile_image)
            binding.ivUserPic.visibility = View.VISIBLE
            binding.tvNamePlaceHolder.visibility = View.GONE
        } else {
            binding.tvNamePlaceHolder.visibility = View.VISIBLE
            binding.tvNamePlaceHolder.text = AppUtils.getInitialCharacters(aContactDetail.name)
        }
    }

    override fun getItemCount(): Int {
        // Example: with 25 items the count is 10, then 20 after one loadNextSet call, then 25
        // after a second.
        return min(getItems().size, itemsToShow)
    }

    fun loadNextSet() {
        // notifyDataSetChanged rebinds all rows; itemsToShow is never reset, so a new list keeps
        // the enlarged cap.
        itemsToShow += 10
        notifyDataSetChanged()
    }
}
