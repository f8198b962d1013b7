/*
 * Shows an optional title above a four-column grid of lifestyle category items and turns a tap on
 * an item into a LifeStyleCategoryClick callback. The binding and adapter are built during
 * construction, so setTitle, setItems and the line toggles can be called as soon as the view
 * exists. On a tap, the adapter position of the clicked view selects the item from the adapter's
 * list. That item is passed on with the current category name, which stays empty unless
 * setCategoryName was called.
 */
package com.selvifen.controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.Item
import com.selvifen.modules.lifestyle.adapters.LifestyleCategoriesAdapter
import com.selvifen.modules.profile.viewmodel.ProfileViewModel
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.databinding.ControlContextualNewBinding
import com.ixranix.bimatri.databinding.ControlLifestyleCategoriesBinding

class LifeStyleCategoriesControl @JvmOverloads constructor(
    aContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(aContext, attrs, defStyleAttr) {

    private var mContext: Context
    private var mBinding: ControlLifestyleCategoriesBinding? = null
    private var mProfileViewModel: ProfileViewModel? = null
    private var mCatName: String = ""
    private var mLogEventListener: TemplateEvent? = null
    private lateinit var mAdapter: LifestyleCategoriesAdapter

    /**
     * Public and also set by setLifeStyleCategoryClick; while it is null, taps are dropped.
     */
    var mLifeStyleCategoryClick: LifeStyleCategoryClick? = null

    init {
        mContext = aContext
        init()
    }

    fun setCategoryName(aCategoryName: String) {
        mCatName = aCategoryName
    }

    fun setProfileViewModel(aProfileViewModel: ProfileViewModel) {
        mProfileViewModel = aProfileViewModel
    }

    fun setLifeStyleCategoryClick(aCallBack: LifeStyleCategoryClick) {
        mLifeStyleCategoryClick = aCallBack
    }

    fun setOnLogEventListener(aLogEventListener: TemplateEvent) {
        mLogEventListener = aLogEventListener
    }

    private fun init() {

        val binding =
            ControlLifestyleCategoriesBinding.inflate(LayoutInflater.from(mContext), this, true)
        mBinding = binding
        mAdapter = LifestyleCategoriesAdapter(mContext).apply {
            val javaUtils = JavaUtils()
            setImageWidth(javaUtils.getSizeByViewport(48, mContext))
            setImageHeight(javaUtils.getSizeByViewport(52, mContext))
            setMWidth(javaUtils.getSizeByViewport(82, mContext))
            setMHeight(javaUtils.getSizeByViewport(92, mContext))
        }
        // Four spans per row, with each cell sized from the viewport-based values set on the
        // adapter above.
        val layoutManager = GridLayoutManager(context, 4)
        mBinding?.rvLCItems?.layoutManager = layoutManager
        mAdapter.setOnClickListener {

            // NO_POSITION comes back when the tapped view is not bound to a current adapter
            // position, for example during a pending data change, so such taps are ignored.
            val childAdapterPosition = binding.rvLCItems.getChildAdapterPosition(it)
            if (childAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            mAdapter.let {
                // mCatName is read at tap time, so a later setCategoryName applies to every tap
                // after it.
                mLifeStyleCategoryClick?.onLifeStyleCategoryClick(
                    it.mItems[childAdapterPosition] as Item,
                    childAdapterPosition, mCatName
                )
            }
        }
        mBinding?.rvLCItems?.adapter = mAdapter
    }

    fun setTitle(aTiTle: String) {
        mBinding?.apply {
            if (aTiTle.isEmpty()) {
                tvLCTitle.visibility = GONE
            } else {
                tvLCTitle.visibility = VISIBLE
                tvLCTitle.text = aTiTle
            }
        }
    }

    /**
     * Replaces the adapter's list and redraws the whole grid through notifyDataSetChanged.
     */
    fun setItems(aItem: List<Item>) {
        mAdapter.let {
            it.setMItems(aItem)
            it.notifyDataSetChanged()
        }
    }

    private fun addShimmer(aBinding: ControlContextualNewBinding?, aView: View?) {

    }

    private fun removeShimmer(aBinding: ControlContextualNewBinding?) {

    }

    fun showHorizontalLine() {
        mBinding?.apply {
            horizontalLine.visibility = VISIBLE
        }
    }

    fun hideHorizontalLine() {
        mBinding?.apply {
            horizontalLine.visibility = GONE
        }
    }

    fun clear() {

    }

    interface LifeStyleCategoryClick {
        fun onLifeStyleCategoryClick(aItem: Item, aPosition: Int, aCatName: String)
    }
}
