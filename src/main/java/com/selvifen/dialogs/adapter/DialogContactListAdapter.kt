/*
 * Binds DialogContactListItem rows with one ViewHolder type, and every row gets the shared
 * mClickListener. Each holder records the type label's original colour and background when it is
 * created. That lets a recycled row drop the custom colours of the contact it showed before.
 * setProfileData must be called before binding for the own-number picture to appear.
 */
package com.selvifen.dialogs.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dialogs.model.DialogContactListItem
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.profile.model.ProfileData
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.AppUtils
import com.ixranix.bimatri.databinding.RowDialogContactListBinding

/**
 * Rows of ContactDialog: name, number and type of each contact. The row of the user's own number
 * shows the profile picture. The click listener set on the adapter goes on every row.
 */
class DialogContactListAdapter(private val mContext: Context) : BaseAdapter<DialogContactListItem>() {

    /**
     * When null, no row gets the profile picture.
     */
    private var mProfileData: ProfileData? = null

    fun setProfileData(aProfileData: ProfileData?) {
        mProfileData = aProfileData
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowDialogContactListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(val mBinding: RowDialogContactListBinding) : RecyclerView.ViewHolder(mBinding.root) {

        /**
         * Captured from the inflated view, so rows with aTextColor or aBgColor -1 go back to the
         * layout's look. For example, a row reused from a coloured contact for one with -1 gets
         * its default label back.
         */
        private val mDefaultTypeTextColors = mBinding.tvType.textColors
        private val mDefaultTypeBackground = mBinding.tvType.background

        fun bind(aItem: DialogContactListItem) {
            mBinding.tvName.text = aItem.aText
            mBinding.tvMobile.text = aItem.aTextNum
            if (aItem.aTextType.isBlank()) {
                mBinding.tvType.visibility = View.GONE
            } else {
                mBinding.tvType.visibility = View.VISIBLE
                mBinding.tvType.text = aItem.aTextType
            }
            if (aItem.aTextColor != -1) mBinding.tvType.setTextColor(aItem.aTextColor)
            else mBinding.tvType.setTextColor(mDefaultTypeTextColors)
            if (aItem.aBgColor != -1) mBinding.tvType.setBackgroundColor(aItem.aBgColor)
            else mBinding.tvType.background = mDefaultTypeBackground

            // Both numbers go through AppUtils.removeZeroAnd62 before the comparison, so they are
            // normalised the same way.
            val profileImage = mProfileData?.let { profile ->
                if (AppUtils.removeZeroAnd62(profile.msisdn) == AppUtils.removeZeroAnd62(aItem.aTextNum)) profile.imageLocation else null
            }
            when {
                // The profile picture wins, then a non -1 drawable id, then an image URL.
                !profileImage.isNullOrBlank() ->
                    AppImageUtils().loadImageResource(mContext, mBinding.ivProfilePic, profileImage, null)
                aItem.aImage is Int && aItem.aImage != -1 ->
                    mBinding.ivProfilePic.setImageResource(aItem.aImage as Int)
                aItem.aImage is String ->
                    AppImageUtils().loadImageResource(mContext, mBinding.ivProfilePic, aItem.aImage as String, null)
                else ->
                    mBinding.ivProfilePic.setImageDrawable(null)
            }
        }
    }
}
