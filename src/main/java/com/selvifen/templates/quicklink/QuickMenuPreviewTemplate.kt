/*
 * Renders a quick-links section with three horizontal rows: a single "view all" entry, a row of
 * pinned links, and a preview of the other links. The pinned row is driven by the shared view
 * model's pinned list, and an observer pads that list with empty placeholders before handing it to
 * the adapter. Tapping the edit label moves between view mode and edit mode. In edit mode an
 * ItemTouchHelper lets the user drag pins sideways, and each move is applied to the same
 * view-model list.
 */
package com.selvifen.templates.quicklink

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.selvifen.MainActivity
import com.selvifen.ModulesConstants
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersData
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.databinding.QuickMunuPreviewTemplateBinding
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R

import java.util.Collections

@SuppressLint("NonConstantResourceId", "NotifyDataSetChanged")
class QuickMenuPreviewTemplate(
    aContext: Context,
    val mSharedViewModel: SharedViewModel?,
    val aClickCallBack: OnItemClickListener
) :
    BaseTemplate(), IEditInitHandler {
    /**
     * Drag callback used in edit mode; it reorders pins along the horizontal axis.
     */
    lateinit var pinSwapHelper: ItemTouchHelper.SimpleCallback
    /**
     * Callback used in view mode; it allows no drag and no swipe, so the pins stay fixed.
     */
    lateinit var emptySwapHelper: ItemTouchHelper.SimpleCallback
    private lateinit var mBinding: QuickMunuPreviewTemplateBinding
    private var mContext: Context
    /**
     * Background resource handed to the pin adapter. It must be settled before setPinnedList
     * builds that adapter.
     */
    private var bgDrawable: Int = -1
    private var mAdapter: QuickMenuPreviewAdapter? = null
    /**
     * At most one helper is attached to rvPin; each mode switch detaches the current one before
     * attaching the next.
     */
    private var pinTouchHelper: ItemTouchHelper? = null

    init {
        mContext = aContext
        // POSTPAID users get the yellow background and every other user type gets red;
        // QUICK_LINKS_2 may later override this with grey.
        bgDrawable = if ((mContext as BaseActivity).userType == "POSTPAID") {
            R.drawable.bg_quciklink_yellow
        } else {
            R.drawable.bg_quicklink_red
        }
    }

    /**
     * Does nothing when templateData.data or its bannerInfo is null or empty, so no view is added
     * to llContainer in that case.
     */
    fun bindData(llContainer: LinearLayout, templateData: TemplateData) {
        if (templateData.data != null) {
            mBinding = QuickMunuPreviewTemplateBinding.inflate(
                LayoutInflater.from(
                    mContext
                )
            )
            mBinding.tvTitle.text = mContext.getString(R.string.qlp)
            mBinding.tvEdit.text = mContext.getString(R.string.editpreview)
            // Tag 0 = view mode, 1 = edit mode
            mBinding.tvEdit.tag = 0
            // Registers before the pinned list is assigned below, so the assignment is delivered
            // to the observer.
            addObserver()

            // The cast assumes this template's data is always BannersData.
            val qlList = (templateData.data as BannersData).bannerInfo
            if (!qlList.isNullOrEmpty()) {
                if (templateData.moduleId == ModulesConstants.QUICK_LINKS_2) {
                    bgDrawable = R.drawable.bg_quciklink_grey
                }
                val viewList: ArrayList<BannerInfo> = ArrayList()
                if (qlList.size > 0) {
                    // Only the first link goes to the view-all row; preview items with order "1"
                    // are left out below.
                    viewList.add(qlList.first())
                    setViewAll(viewList)
                }

                // Runs before the view-model value is set, so mAdapter already exists when the
                // observer calls setItems.
                setPinnedList()
                // Empties the previous list in place before a new list holding only accessControl
                // == 1 links replaces it.
                mSharedViewModel?.recentPinnedQuickLinks?.value?.clear()
                mSharedViewModel?.recentPinnedQuickLinks?.value =
                    ArrayList(qlList.filter { it.accessControl == 1 })

                val previewList: ArrayList<BannerInfo> = ArrayList()
                // Preview row: links with accessControl 0 whose order is not "1".
                previewList.addAll(
                    qlList.filter { it.accessControl == 0 && it.order != "1" }
                        .map { it })
                setPreviewList(previewList)


                mBinding.root.tag = templateData.moduleUniqueId
                positionTheView(llContainer, templateData.positionId, mBinding.root)
            }
        }
    }

    private fun addObserver() {
        mSharedViewModel?.recentPinnedQuickLinks?.observe(
            mContext as MainActivity
        ) { qLs ->
            qLs?.addAll(createEmptyPin(qLs.size))
            // qLs itself is padded, so the shared list also holds the placeholders.
            mAdapter?.setItems(qLs)
            mAdapter?.notifyDataSetChanged()
        }
    }

    fun setViewAll(viewAll: ArrayList<BannerInfo>) {
        val mAdapter = QuickLinkAdapterV1(mContext)
        val mLayoutManager = GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false)
        mBinding.rvViewAll.layoutManager = mLayoutManager
        mAdapter.setItems(viewAll)
        mBinding.rvViewAll.adapter = mAdapter
    }

    fun setPreviewList(previewList: ArrayList<BannerInfo>) {
        val mAdapter = QuickLinkAdapterV1(mContext)
        val mLayoutManager = GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false)
        mBinding.rvPreview.layoutManager = mLayoutManager
        mAdapter.setItems(previewList)
        mBinding.rvPreview.adapter = mAdapter
    }

    fun setPinnedList() {
        val mAdapter = QuickMenuPreviewAdapter(mContext, bgDrawable)
        val mLayoutManager = GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false)
        mBinding.rvPin.layoutManager = mLayoutManager
        this.mAdapter = mAdapter
        mAdapter.setModuleUniqueID(templateData?.moduleUniqueId ?: -1)
        mBinding.rvPin.adapter = mAdapter
        mAdapter.setEditHelper(this)
        pinSwapHelper =
            object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0) {
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    // Positions come from the adapter, whose items are the view-model list, so the
                    // same indices apply to both.
                    val fromPosition = viewHolder.absoluteAdapterPosition
                    val toPosition = target.absoluteAdapterPosition
                    mSharedViewModel?.recentPinnedQuickLinks?.value?.let {
                        Collections.swap(it, fromPosition, toPosition)
                    }
                    // Returning true tells ItemTouchHelper the move happened, which lets the drag
                    // go on across further targets.
                    this@QuickMenuPreviewTemplate.mAdapter?.notifyItemMoved(fromPosition, toPosition)
                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) { }
            }
        emptySwapHelper =
            object : ItemTouchHelper.SimpleCallback(0, 0) {
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean = false

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) { }
            }

        // The edit label always calls initClick with isEdit true, so every tap toggles the mode.
        InstrumentationCallbacks.setOnClickListenerCalled(mBinding.tvEdit) {
            initClick(true)
        }
    }

    // Fills the free pin slots (two minus module-only pins) with empty placeholders
    private fun createEmptyPin(size: Int): ArrayList<BannerInfo> {
        val emptyPin: ArrayList<BannerInfo> = ArrayList()
        // Two pin slots are shared with module-only pins. For example, one module-only pin and no
        // pinned links gives availableSlot 1 and emptyCount 1, so one placeholder is added. When
        // size exceeds the free slots, emptyCount is negative and the loop adds nothing.
        val availableSlot = 2 - getModuleOnlyCount()
        val emptyCount = availableSlot - size
        for (i in 0 until emptyCount) {
            emptyPin.add(BannerInfo())
        }
        // With no slot left, the edit label is hidden because there is nothing to arrange.
        if (availableSlot <= 0) {
            mBinding.tvEdit.gone()
        } else {
            mBinding.tvEdit.visible()
        }
        return emptyPin
    }

    /**
     * Counts modules without a banner across all pinned pages, and returns 0 while the dynamic
     * module response is null.
     */
    private fun getModuleOnlyCount(): Int {
        var totalCount = 0
        mSharedViewModel?.dynamicModuleResponse?.value?.data?.pinnedPages?.forEach { pinPage ->
            pinPage.module.forEach {
                if (it.banner == null) {
                    totalCount++
                }
            }
        }
        return totalCount
    }

    override fun initClick(isEdit: Boolean) {
        // Reports the tag from before the toggle, so the listener receives "0" when entering edit
        // mode and "1" when saving.
        aClickCallBack.onItemClick(
            mBinding.tvEdit,
            0,
            PinIconData(actionStatus = mBinding.tvEdit.tag.toString())
        )
        // Three paths: tag 0 enters edit mode; tag 1 with isEdit saves and returns to view mode;
        // tag 1 without isEdit only clears the icons.
        if (isEdit || mBinding.tvEdit.tag == 0) {
            if (mBinding.tvEdit.tag == 0) {
                pinTouchHelper?.attachToRecyclerView(null)
                pinTouchHelper = ItemTouchHelper(pinSwapHelper).also { it.attachToRecyclerView(mBinding.rvPin) }
                mSharedViewModel?.recentPinnedQuickLinks?.value?.let { pinnedQuickLinks ->
                    pinnedQuickLinks.forEach {
                        // Placeholder and other bannerId -1 entries keep their description, so
                        // only real pins show the unpin marker.
                        if (it.bannerId != -1) {
                            it.description = "unpin"
                        }
                    }
                    mAdapter?.notifyDataSetChanged()
                }
                mBinding.tvEdit.text = mContext.getString(R.string.save)
                mBinding.tvEdit.tag = 1
                mBinding.tvTitleDes.visible()
                mBinding.tvTitleDes.text = mContext.getString(R.string.smtpoth)
            } else {
                mSharedViewModel?.recentPinnedQuickLinks?.value?.let { pinnedQuickLinks ->
                    pinnedQuickLinks.forEach { pinnedQuickLink ->
                        if (pinnedQuickLink.bannerId != -1) {
                            pinnedQuickLink.description = "pin"
                        }
                    }
                    mAdapter?.notifyDataSetChanged()
                }
                pinTouchHelper?.attachToRecyclerView(null)
                pinTouchHelper = ItemTouchHelper(emptySwapHelper).also { it.attachToRecyclerView(mBinding.rvPin) }
                mBinding.tvEdit.text = mContext.getString(R.string.editpreview)
                mBinding.tvTitleDes.gone()
                mBinding.tvEdit.tag = 0
            }
        } else {
            removeUnpinIcon()
        }
    }

    private fun removeUnpinIcon() {
        // Blanks the description of every adapter item, including placeholders. The mode tag and
        // the touch helper are left unchanged.
        mAdapter?.getItems()?.forEach { (it as BannerInfo).description = "" }
        mAdapter?.notifyDataSetChanged()
    }
}
