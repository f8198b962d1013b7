/*
 * Loads top-up game content from an API URL passed in the fragment arguments and shows each
 * non-empty category as a template module. newInstance packs the URL, access control and metadata.
 * onCreate unpacks them and builds the TemplateBinding, and onViewCreated sets up the
 * RecyclerView, attaches the view model observers, then starts the request. A successful map binds
 * one module per non-empty list, while an error or empty result shows the no-data view. List and
 * grid icons switch the adapter layout, item taps deep link or show a guest popup, and dialog
 * callbacks with the guest request id open login or learn-more.
 */
package com.selvifen.modules.topupgame

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.selvifen.MainActivity
import com.selvifen.base.BaseFragment
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.TemplateBinding
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.Metadata
import com.selvifen.dataclass.NCItem
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.extensions.gone
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.buy.adapter.EntertainmentListAdapter
import com.selvifen.modules.buy.viewmodel.EntertainmentViewModel
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.SpannableUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentTopUpGameBinding

/**
 * Acts as its own click listener, dialog callback, template event sink and item click listener,
 * though the logEvent and onItemClick overrides do nothing.
 */
class TopUpGameFragment : BaseFragment(), View.OnClickListener, IDialogCallbacks, TemplateEvent,
    OnItemClickListener {

    /**
     * Assigned in onCreateView, so touching it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentTopUpGameBinding
    /**
     * Stays null until onViewCreated, which is why onClick reaches it only through safe calls.
     */
    private var mAdapter: EntertainmentListAdapter? = null
    private val mViewModel by viewModels<EntertainmentViewModel>()
    var viewType = "List"
    private var mAPIUrl = ""
    private var mCatImage: String? = ""
    // Request id of the guest login dialog
    private val mGuestLoginDRId:Int = 200

    /**
     * Keeps -1 when the argument is missing and is copied into every TemplateData built by
     * showTopUpGameModule.
     */
    private var mAccessControl = -1
    /**
     * One shared instance, so each showTopUpGameModule call overwrites its en and id titles in
     * place before attaching it.
     */
    private var mMetaData : Metadata? = null
    private var mTemplateBinding: TemplateBinding? = null
    /**
     * Passed to TemplateBinding as its state key.
     */
    private var mState = "lifestyle_top_up_games"

    companion object {
        @JvmStatic
        fun newInstance(aAPIUrl: String, aAccessControl:Int, aMetaData: Metadata?) =
            TopUpGameFragment().apply {
                // These keys must match the ones read back in onCreate, or the fields silently
                // keep their defaults.
                arguments = Bundle().apply {
                    putString("apiurl", aAPIUrl)
                    putInt("accessControl", aAccessControl)
                    putParcelable("metaData", aMetaData)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the fields stay at "", -1 and null.
        arguments?.let {
            mAPIUrl = it.getString("apiurl", "")
            mAccessControl = it.getInt("accessControl", -1)
            // Uses the typed getParcelable from API 33 onward and the untyped form on older
            // devices.
            mMetaData = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                arguments?.getParcelable("metaData", Metadata::class.java)
            }else{
                arguments?.getParcelable("metaData")
            }

        }

        // Built once per fragment with the activity language; the pair's first colour is the pack
        // background and the second is the footer background.
        mTemplateBinding =
            TemplateBinding(mContext, mState, this).apply {
                setLanguage(mActivity.mLanguageId)
                val colors = mActivity.getDefaultPackNFooterBgColor()
                setDefaultPackBg(colors.first)
                setDefaultFooterBg(colors.second)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater without attaching to container, so the
        // caller adds the returned root.
        mBinding = FragmentTopUpGameBinding.inflate(layoutInflater)
        return mBinding.root
    }

    @SuppressLint("NotifyDataSetChanged", "StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.rvPackList.rvCustomList?.setHasFixedSize(false)
        // Grid starts black and list black3, marking grid as active to match adapter layout type 2
        // set below.
        mBinding.ivGrid.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    mContext, R.color.black
                )
            )
        mBinding.ivList.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            mContext, R.color.black3
                        )
                    )

        val recyclerAdapter =
            EntertainmentListAdapter(mContext).apply {
                setLayoutType(2)
            }
        // Foldable devices get 4 as the second grid argument and other devices get 2.
        val resourceId = if(mActivity.isFoldDevice()) 4 else 2
        mBinding.rvPackList.recyclerLayoutTypeGrid(3,resourceId)
        recyclerAdapter.setOnClickListener(this)

        mAdapter = recyclerAdapter

        mBinding.rvPackList.setAdapter(recyclerAdapter)
        // Both observers are attached before the request on the last line starts.
        handleSuccessResponse()
        handleFailedResponse()
        // The package filter is always hidden on this screen.
        mBinding.tvPackFilter.gone()
        mBinding.ivList.setOnClickListener(this)
        mBinding.ivGrid.setOnClickListener(this)
        mViewModel.getEntertainmentContent(mContext, mAPIUrl)
    }

    private fun handleFailedResponse() {
        mViewModel.apiError.observe(viewLifecycleOwner) {
            // An error whose statusDesc is "success" in any case, such as "SUCCESS", shows a
            // generic string instead of that word. Any other text is shown as it is.
            val msg = if (it.statusDesc.equals("success", true)) {
                mActivity.getString(com.selvifen.network.R.string.oswwptaas)
            } else {
                it.statusDesc
            }
            showEmptyData(msg)
            mBinding.clMoreMessage.visibility = View.GONE
        }
    }

    private fun handleSuccessResponse() {
        // The value maps a category key to its items. A null value skips the content block
        // entirely.
        mViewModel.mContents.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.isNotEmpty()) {
                    mBinding.clFilter.visibility = View.VISIBLE
                    // Each entry goes through bindTemplate, which drops null or empty lists. A map
                    // holding only empty lists therefore shows the filter bar but no modules and
                    // no empty message.
                    for (entry in it.entries) {
                        bindTemplate(entry.key, it[entry.key])
                    }
                } else {
                    val msg = mContext.getString(R.string.nodatafound)
                    showEmptyData(msg)
                }
            }

            if(!mCatImage.isNullOrEmpty()){
                mBinding.sivBanner.visibility = View.VISIBLE
                AppImageUtils().loadImageResource(
                    mContext,
                    mBinding.sivBanner,
                    mCatImage,
                    null
                )
                mBinding.sivBanner.setOnClickListener(this)
            }
        }
    }

    override fun onClick(view: View) {
        // The list icon sets adapter type 1 and layout 1, the grid icon sets adapter type 2 and
        // layout 3, and the two tints are swapped so the active icon is black.
        if (view.id == R.id.ivList){
            val layoutManager = mBinding.rvPackList

            // The cast throws ClassCastException if the host activity is not MainActivity.
            val event = mActivity.getState((mActivity as MainActivity).getCurrentPageName())

            mActivity.logEvent(event,
                "click_btn",
                "list", "", 2)
            mAdapter?.setLayoutType(1)
            layoutManager.recyclerLayoutType(1)
            mBinding.ivGrid.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    mContext, R.color.black3
                )
            )
            mBinding.ivList.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    mContext, R.color.black
                )
            )
        } else if (view.id == R.id.ivGrid){
            val layoutManager = mBinding.rvPackList
            val event = mActivity.getState((mActivity as MainActivity).getCurrentPageName())
            mActivity.logEvent(event,
                "click_btn",
                "grid", "", 2)
            mAdapter?.setLayoutType(2)
            layoutManager.recyclerLayoutType(3)
            mBinding.ivGrid.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    mContext, R.color.black
                )
            )
            mBinding.ivList.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    mContext, R.color.black3
                )
            )
        } else if(view.id != R.id.sivBanner) {
            mAdapter?.let { moduleAdapter ->
                mBinding.rvPackList.rvCustomList?.let { rvPackList ->
                    (parentFragment as? BaseFragment?)?.setCurTabPositions()
                    // The position is negative when the view is not an adapter child, such as
                    // during a removal, and the method then returns.
                    val pos = rvPackList.getChildAdapterPosition(view)
                    if (pos < 0) return
                    // The cast assumes every adapter item is an NCItem and throws otherwise.
                    val dataItem = moduleAdapter.getItems()[pos] as NCItem
                    // IM3 users are deep linked to the item, and everyone else gets the guest
                    // popup.
                    if(mActivity.isMyIM3User()){
                        DeeplinkHandler.redirectToPage(mActivity, dataItem)
                    }else {
                        mActivity.showGuestAgnosticPopUp()
                    }

                }
            }
        }
    }

    /**
     * Only request id 200 leads to the LOGIN page. Other ids are ignored.
     */
    override fun onOK(aRequestId: Int, `object`: Any?) {
        if(aRequestId == mGuestLoginDRId) {
            DeeplinkHandler.redirectToPage(mActivity, "LOGIN", null)
        }
    }

    /**
     * Cancelling the guest login dialog, id 200, opens the guest learn-more page.
     */
    override fun onCancel(aRequestId: Int, `object`: Any?) {
        if (aRequestId == mGuestLoginDRId){
            mActivity.openGuestUserLearnMore()
        }
    }

    /**
     * Shows the listing container with a one-line message and the no-data image.
     * showTopUpGameModule hides this container again when a module binds.
     */
    private fun showEmptyData(aStatusDesc:String) {
        mBinding.clListingMode.visibility = View.VISIBLE
        mBinding.rvPackList.setNoRecordMessages(arrayOf(aStatusDesc))
        mBinding.rvPackList.setNoRecordImage(R.drawable.ic_no_data_found)
    }

    /**
     * Template events are accepted but not logged here.
     */
    override fun logEvent(
        aEventObject: EventObject,
        aType: Int,
        aAny: Any?) {

    }

    override fun onItemClick(
        view: View,
        position: Int,
        customObject: Any?,
        accessControl: Int
    ) {

    }

    private fun showContent(aKey: String) {
        mViewModel.mContents.value?.get(aKey)?.let { list ->
            mAdapter?.also {
                val text = mBinding.tvPackages.resources
                    .getString(R.string.packages_count_text)
                    .replace("[COUNT]", list.size.toString())
                SpannableUtils()
                    .setBoldTextSpanStyle(
                        mBinding.tvPackages.context,
                        mBinding.tvPackages,
                        text,
                        "",
                        R.color.black
                    )
                it.setItems(list as ArrayList<NCItem>)
                it.notifyDataSetChanged()
            }
        } ?: run {
            mAdapter?.let {
                it.setItems(ArrayList())
                val msg = mContext.getString(R.string.nodatafound)
                showEmptyData(msg)
            }
        }
    }

    private fun bindTemplate(
        aTitle: String,
        aItemList: List<NCItem>?
    ) {
        // Null or empty lists are skipped, so no blank module is rendered.
        if (!aItemList.isNullOrEmpty()) {
            showTopUpGameModule(aTitle, aItemList)
        }
    }

    private fun showTopUpGameModule(aTitle: String, aList: List<NCItem>?) {
        // The title is left blank here and carried through the metadata instead. With null
        // mMetaData, no metadata is set.
        TemplateData().apply {
            positionId = 0
            moduleId = 3368
            title = ""
            accessControl = mAccessControl
            data = aList
            mMetaData?.let {
                it.en?.title = aTitle
                it.id?.title = aTitle
                metadata = it
            }
        }.also {
            // The template container is shown and the listing container hidden, so any module that
            // binds replaces an earlier empty view.
            mBinding.llTemplateContainer.visibility = View.VISIBLE
            mBinding.clListingMode.visibility = View.GONE
            mTemplateBinding?.bindModule(
                mBinding.llTemplateContainer,
                it,
                this,
                null
            )
        }
    }

}
