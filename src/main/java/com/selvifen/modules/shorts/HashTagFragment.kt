/*
 * Shows a scrolling list of short videos for one hashtag, seeded from the fragment's arguments and
 * extended with further pages fetched through ShortsViewModel. onCreate reads the arguments;
 * onViewCreated copies any passed list into the view model's hashTagList, starts the first request
 * when opened from a deep link, then builds the adapter and attaches the success and failure
 * observers. Scrolling to the bottom advances currentPage and calls callApi. handleSuccess appends
 * each returned page to both hashTagList and the adapter and records totalPage, while
 * handleFailure steps currentPage back. Tapping an item passes the adapter's whole list and the
 * paging state on.
 */
package com.selvifen.modules.shorts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.ShortData
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.modules.shorts.model.HashTagItemObject
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.mytv.MyTVShortsAdapter
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentHashTagBinding
import com.ixranix.dynamicstrings.AppStrings

class HashTagFragment() : BaseFragment(), OnItemClickListener {

	lateinit var mBinding: FragmentHashTagBinding
	private val mViewModel: ShortsViewModel by viewModels()
	var shortDataList: ArrayList<ShortData>? = null
	/**
	 * Stays 0 until a response arrives, and the scroll listener treats 0 as an unknown total, so
	 * it keeps requesting more pages.
	 */
	private var totalPage = 0
	private var totalVideoCount = 0
	/**
	 * Number of the last page requested; starts at 1 because the first page comes in through the
	 * arguments or the deep-link request.
	 */
	private var currentPage = 1
	var hashTag = ""
	var errorMessage = ""
	var isFromDeepLink = false
	/**
	 * Stays true while the deep-link first request is pending, so setAdapter keeps the shimmer and
	 * holds back the empty message until handleSuccess clears it.
	 */
	var isDeepLinkFirstAPIRequested = false
	var accessControl = 0
	private lateinit var mAdapter: MyTVShortsAdapter
	/**
	 * Set when an item is opened, so if onViewCreated runs again the deep-link first request is
	 * not sent a second time.
	 */
	var preventDuplicateReload = false


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		arguments?.let {
			hashTag = it.getString("hashtag", "")
			errorMessage = it.getString("errorMsg", "")
			isFromDeepLink = it.getBoolean("isFromDeepLink", false)
			totalVideoCount = it.getInt("totalVideoCount", 0)
			accessControl = it.getInt("accessControl", 0)
			// API 33 and above use the typed overload; older versions use the untyped one. The
			// result is null when no "shorts" entry exists.
			shortDataList =
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) it.getParcelableArrayList(
					"shorts",
					ShortData::class.java
				)
				else it.getParcelableArrayList<ShortData>("shorts")
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		mBinding = FragmentHashTagBinding.inflate(layoutInflater)
		mListener?.onFragmentInteraction(
			HeaderTypes.IMAGE_TEXT,
			R.drawable.ic_arrow_left, "", -1, "", true
		)
		return mBinding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// An error passed in the arguments opens the error dialog and hides the description and
		// shimmer instead of filling in the hashtag titles.
		if (errorMessage.isNotEmpty()) {
			showPageError(errorMessage)
			mBinding.tvDesc.visibility = View.GONE
			mBinding.shimmerView.visibility = View.GONE
		} else {
			mBinding.tvDesc.visibility = View.VISIBLE
			mBinding.tvExplore.text = (
					AppStrings().getString(
						mContext,
						"hash_tag",
						R.string.hash_tag,
						hashTag
					)
					)
			mBinding.tvBottomText.text = (
					AppStrings().getString(
						mContext,
						"yrteobmoht",
						R.string.yrteobmoht,
						hashTag
					)
					)
		}
		// The argument list is copied only when the view model holds nothing, so pages it already
		// loaded are not replaced.
		if (mViewModel.hashTagList.isEmpty()) {
			shortDataList?.let { mViewModel.hashTagList = it }
		}
		if (isFromDeepLink && hashTag.isNotEmpty() && !preventDuplicateReload) {
			callApi(currentPage)
			isDeepLinkFirstAPIRequested = true
		}
		setAdapter()
		handleSuccess()
		handleFailure()
	}

	private fun scrollListener() {
		// Loads the next page when scrolled down to the bottom of the content
		mBinding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
			val view = mBinding.nestedScrollView.getChildAt(mBinding.nestedScrollView.childCount - 1)
			if (view != null) {
				// How far the content can scroll. For example, a 2400 px child inside a 1600 px
				// view gives 800, so a downward scroll reaching 800 or more counts as the bottom.
				val diff: Int = view.measuredHeight - (mBinding.nestedScrollView.measuredHeight)
				if (scrollY >= diff && scrollY > oldScrollY) {
					// For example, totalPage 3 with currentPage 3 shows the end layout, while
					// totalPage 0 falls through to another request.
					if (this.totalPage <= this.currentPage && this.totalPage != 0) {
						mBinding.reachedToEndLayout.visibility = View.VISIBLE
					} else {
						// The page number advances before the request and is rolled back if it
						// fails.
						this.currentPage++
						callApi(this.currentPage)
					}
				}
			}
		})
	}

	private fun setAdapter() {
		val adapter = MyTVShortsAdapter(mContext)
		adapter.mWidth = JavaUtils().getSizeByViewport(156, mContext)
		adapter.mHeight = JavaUtils().getSizeByViewport(260, mContext)
		mBinding.rvHashTagList.setAdapter(adapter)
		adapter.setOnClickListener { view ->
			val list = mBinding.rvHashTagList.getRvCustomList()
			list?.let {
				// The position is read from the clicked view, so it matches the adapter's combined
				// list that is passed along with it.
				val position = it.getChildAdapterPosition(view)
				val obj = HashTagItemObject(
					adapter.getItems() as ArrayList<ShortData>,
					true,
					position,
					currentPage,
					totalPage,
					hashTag,
					"hashtag",
					accessControl
				)
				preventDuplicateReload = true
				mActivity.onItemClickForLifeStyle(position, obj, accessControl)
			}
		}
		val list = mViewModel.hashTagList
		// Appends hashTagList to whatever the adapter already holds rather than replacing it.
		adapter.setItems((adapter.getItems() + list) as ArrayList<ShortData>)
		adapter.notifyDataSetChanged()
		// While the deep-link request is pending, the empty message, shimmer removal and count are
		// all left for handleSuccess.
		if (!isDeepLinkFirstAPIRequested) {
			if (list.isEmpty() && errorMessage.isEmpty()) {
				showEmptyData(mContext.getString(R.string.nodatafound))
			}
			hideShimmer()
			mBinding.tvExplore.visibility = View.VISIBLE
			showTotalCount(totalVideoCount)
		}
		scrollListener()
		mAdapter = adapter
	}

	private fun callApi(page: Int) {
		// Only pages from 3 upward show the bottom card shimmer; pages 1 and 2 do not.
		if (page > 2) {
			mBinding.cardShimmerView.visibility = View.VISIBLE
		}
		mViewModel.requestGetHashTagList(mContext, "$page", hashTag)
	}

	private fun handleFailure() {
		mViewModel.apiError.observe(viewLifecycleOwner) {
			it?.let { err ->
				if (err.aRequestId != null && err.aRequestId == mViewModel.mShortsAPIRId) {
					hideShimmerLoading()
				} else return@let
				// Only a failed first page shows a dialog; a later page failure stops the
				// shimmer and steps the page number back so the page is requested again.
				if (currentPage == 1) {
					showPageError(err.statusDesc)
				} else {
					currentPage--
				}
			}
		}
	}

	private fun handleSuccess() {
		mViewModel.mShortsList.observe(viewLifecycleOwner) {
			// Cleared before the tag check, so an "ignore" result still ends the deep-link wait.
			isDeepLinkFirstAPIRequested = false
			it.let { list ->
				if (list.tag == "ignore") return@observe
				TraceUtils.logE("ViewwwwwModdd", "shortsListData ---> " + list.contents?.size)
				mBinding.cardShimmerView.visibility = View.GONE
				hideShimmerLoading()
				// With no hashtag from the arguments, the title falls back to the tag carried in
				// the response.
				if (hashTag.isEmpty()) {
					mBinding.tvExplore.text = (
							AppStrings().getString(
								mContext,
								"hash_tag",
								R.string.hash_tag,
								list.tag
							)
							)
				} else {
					mBinding.tvExplore.text = (
							AppStrings().getString(
								mContext,
								"hash_tag",
								R.string.hash_tag,
								hashTag
							)
							)
				}
				// Updated even when contents is null, so the end-of-list check uses the latest
				// total.
				totalPage = list.pageTotal
				list.contents?.let { listValue ->
					mViewModel.hashTagList.addAll(listValue)
					mBinding.tvBottomText.text = (
							AppStrings().getString(
								mContext,
								"yrteobmoht",
								R.string.yrteobmoht,
								list.tag
							)
							)
					val adapter = mAdapter
					adapter.setItems((adapter.getItems() + listValue) as ArrayList<ShortData>)
					adapter.notifyDataSetChanged()
					if (listValue.isEmpty()) {
						showEmptyData(mContext.getString(R.string.nodatafound))
					}
					mBinding.tvExplore.visibility = View.VISIBLE
					showTotalCount(totalVideoCount)
					// setOnScrollChangeListener replaces any earlier listener, so calling this
					// again leaves exactly one listener active.
					scrollListener()
				}
				if (mAdapter.getItems().isEmpty()) {

				}
			}
		}
	}

	/**
	 * Unlike hideShimmer, this also reveals the list.
	 */
	fun hideShimmerLoading() {
		mBinding.shimmerView.stopShimmer()
		mBinding.shimmerView.visibility = View.GONE
		mBinding.rvHashTagList.visibility = View.VISIBLE
	}

	fun showShimmerLoading() {
		mBinding.shimmerView.startShimmer()
		mBinding.shimmerView.visibility = View.VISIBLE
		mBinding.rvHashTagList.visibility = View.GONE
	}

	private fun showEmptyData(statusDesc: String) {
		// The message array keeps an empty first entry and puts the text in the second.
		mBinding.rvHashTagList.setNoRecordMessages(
			arrayOf(
				"",
				statusDesc
			)
		)
		mBinding.rvHashTagList.setNoRecordImage(R.drawable.ic_no_data_found)
	}

	/**
	 * Builds the "SHORTSPLAYER" bundle from the adapter's full list, together with the position,
	 * currentPage, totalPage and hashtag.
	 */
	override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
		preventDuplicateReload = true
		val bundle = Bundle()
		bundle.putBoolean("isFromHashTag", true)
		bundle.putInt("position", position)
		bundle.putInt("currentPage", currentPage)
		bundle.putInt("totalPage", totalPage)
		bundle.putString("hashTag", hashTag)
		bundle.putString("tag", "hashtag")
		bundle.putParcelableArrayList("shorts", mAdapter.getItems() as ArrayList<ShortData>)
		bundle.putInt("accessControl", accessControl)
		DeeplinkHandler.redirectToPage(mActivity, "SHORTSPLAYER", bundle)
	}

	/**
	 * A single OK button is added with null callbacks, so the dialog only informs and triggers no
	 * follow-up action.
	 */
	private fun showPageError(errorMsg: String) {
		val dialogObject = CommonDialogObject()
		dialogObject.aImage = R.drawable.ic_failed
		dialogObject.aMessage = errorMsg
		val positiveButton = PositiveButtonObject()
		positiveButton.aText = mContext.getString(R.string.ok)
		dialogObject.aPositiveButton = positiveButton
		DialogUtils.showBottomMessageDialog(mActivity, dialogObject, null, null)
	}

	private fun hideShimmer() {
		mBinding.shimmerView.stopShimmer()
		mBinding.shimmerView.visibility = View.GONE
	}

	/**
	 * 0 or less hides the text but keeps its space, 1 uses video_count, and a count such as 5 uses
	 * videos_count with "5".
	 */
	private fun showTotalCount(mTotalVideoCount: Int) {
		if (mTotalVideoCount > 0) {
			if (mTotalVideoCount > 1) {
				mBinding.tvDesc.text = (
						AppStrings().getString(
							mContext,
							"videos_count",
							R.string.videos_count,
							mTotalVideoCount.toString()
						)
						)
			} else {
				mBinding.tvDesc.text = (
						AppStrings().getString(
							mContext,
							"video_count",
							R.string.video_count,
							mTotalVideoCount.toString()
						)
						)
			}
			mBinding.tvDesc.visibility = View.VISIBLE
		} else {
			mBinding.tvDesc.visibility = View.INVISIBLE
		}
	}

}
