/*
 * Shows a two-column grid of short videos from the template data inside a container, then loads
 * further pages from an API as the user scrolls. bindData inflates the layout, fills the adapter
 * with the first contents, and sets up click and scroll listeners. The scroll listener calls
 * callAPI, and the replies come back through onSuccess or onError, since this object is the
 * response handler. currentPage, totalPage and isLoading are shared by the listener and those
 * callbacks, so only one page request runs at a time and a failed page is retried.
 */
package com.selvifen.templates.mytv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.dataclass.ShortData
import com.selvifen.dataclass.VideoShort
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.network.ApiService
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.common.AppSettings
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.MyTvShortTemplateBinding
import com.selvifen.uitemplates.mytv.MyTVShortsAdapter
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R

class MyTVShortsTemplate(var mContext: Context) : BaseTemplate(), IResponseHandler {

    var binding: MyTvShortTemplateBinding? = null

    private var mAdapter: MyTVShortsAdapter? = null

    private var currentPage = 1

    private var totalPage = 0

    private var videoShortObject: VideoShort? = null

    private var methodUrl: String? = null

    private var sourceId: Int? = -1

    //API
    private var mAPIRId = 1

    /**
     * Set when a page request starts and cleared by onSuccess or onError; while it is true, scroll
     * events return early and start no new request.
     */
    private var isLoading = false

    fun bindData(llContainer: LinearLayout) {
        // If the template data or its data is missing, it returns before inflating anything, so
        // nothing is added to llContainer.
        val templateData = getTemplateData() ?: return
        methodUrl = templateData.method
        sourceId = templateData.sourceId

        val data = templateData.data ?: return

        binding = MyTvShortTemplateBinding.inflate(LayoutInflater.from(mContext))

        binding?.shimmerView?.gone()
        // Unchecked cast: data that is not a VideoShort throws ClassCastException here.
        val vs = data as VideoShort
        videoShortObject = vs
        methodUrl?.let { vs.highlightUrl = it }
        vs.data.page = vs.data.page
        vs.data.pageTotal = vs.data.pageTotal
        vs.data.contents = vs.data.contents

        val contents = vs.data.contents ?: return
        if (contents.isNotEmpty()) {
            // GridLayoutManager extends LinearLayoutManager, which is why the cast in the scroll
            // listener succeeds.
            binding?.rvMyTvShort?.layoutManager = GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false)
            val adapter = MyTVShortsAdapter(mContext)
            adapter.setMWidth(JavaUtils().getSizeByViewport(156, mContext))
            adapter.setMHeight(JavaUtils().getSizeByViewport(260, mContext))
            // The !! throws if no item click listener was set before bindData runs.
            adapter.setOnItemClickListener(mItemClickListener!!)
            binding?.rvMyTvShort?.adapter = adapter
            mAdapter = adapter
            adapter.items = (adapter.items + contents) as ArrayList<ShortData>
            adapter.notifyDataSetChanged()
            adapter.setOnClickListener { view ->
                binding?.rvMyTvShort?.let { rv ->
                    try {
                        // For a view that is not bound to a position this returns -1; the list
                        // lookups then throw, and the catch below logs the error.
                        val itemPosition = rv.getChildAdapterPosition(view)
                        logEvent("click_content", "shorts", 1,
                                (1), "play", adapter.getItems()[itemPosition].title, adapter.getItems()[itemPosition])
                        TraceUtils.logE("SHORRRTt_pos", itemPosition.toString())
                        TraceUtils.logE("SHORRRTt_list", adapter.getItems()[itemPosition].contentUrl)
                        TraceUtils.logE("SHORRRTtURL", vs.highlightUrl.toString())

                        // Copies the template's accessControl onto the shared object, so the
                        // listener gets the same value both on the object and as an argument.
                        videoShortObject?.accessControl = templateData.accessControl
                        mItemClickListener?.onItemClick(view, itemPosition, videoShortObject, templateData.accessControl)
                    } catch (e: Exception) {
                        TraceUtils.logE("Error", e.message.toString())
                    }
                }
            }
            binding?.rvMyTvShort?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    TraceUtils.logE("ScrollState", "onScrolled")
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    TraceUtils.logE("ScrollState", "onScrollStateChanged")
                    val linearLayoutManager = LinearLayoutManager::class.java.cast(recyclerView.layoutManager)
                    val totalItemCount = linearLayoutManager!!.itemCount
                    val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                    // Example: with 10 items and position 9 as the last visible item, 9 + 1 >= 10,
                    // so the end counts as reached.
                    val endHasBeenReached = lastVisibleItem + 1 >= totalItemCount
                    if (isLoading) return

                    // && binds tighter than ||. totalPage stays 0 until the first onSuccess, so
                    // any scroll-state change before then fetches, even away from the end. With
                    // totalPage 3 and currentPage 3 at the end, the end-of-list layout is shown
                    // instead.
                    if (totalPage > currentPage && endHasBeenReached || totalPage == 0) {
                        // Incremented before the request, so the first fetch asks for page 2; the
                        // count is rolled back in onError if the request fails.
                        isLoading = true
                        currentPage++
                        callAPI(currentPage)
                    } else if (endHasBeenReached) {
                        binding?.reachedToEndLayout?.visible()
                    }
                }
            })
        } else {
            // The empty view is still attached below, but no scroll listener is added, so no
            // paging happens.
            showEmptyData(mContext.resources.getString(R.string.nodatafound))
        }

        // The root is tagged with the module id, then placed in llContainer at positionId.
        binding!!.root.tag = templateData.moduleUniqueId
        positionTheView(llContainer, templateData.positionId, binding?.root!!)
    }

    private fun callAPI(page: Int) {
        binding?.shimmerView?.visible()
        var absoluteURL = AppSettings.getInstance().getPropertyValue("domain")
        absoluteURL += methodUrl
        val classType = VideoShort::class.java

        // Sends the page as a quoted JSON string; for example, page 2 gives {"page":"2"}.
        val params = "{\"page\":\"${page}\"}"
        val apiService = ApiService(mContext, this)
        apiService.disableProgress()
        apiService.initRequest(mAPIRId, absoluteURL, params, classType, "")
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        isLoading = false
        binding?.shimmerView?.gone()
        val videoShort: VideoShort = aResults as VideoShort
        // Each reply updates totalPage, which decides whether further scrolling requests more
        // pages.
        totalPage = videoShort.data.pageTotal
        val contents = videoShort.data.contents
        if (contents != null) {
            videoShortObject?.let {
                methodUrl?.let { url -> it.highlightUrl = url }
                it.data.page = videoShort.data.page
                it.data.pageTotal = videoShort.data.pageTotal
                // Builds the full list from the adapter's items before the adapter is updated, so
                // the new page is counted only once. Click handlers then pass this full list.
                it.data.contents = ((mAdapter?.getItems() as ArrayList<ShortData>) + contents) as ArrayList<ShortData>
            }

            // An empty page leaves the adapter unchanged. isLoading is already cleared, so the
            // next scroll asks for the next page.
            if (contents.isNotEmpty()) {
                mAdapter?.let { adapter ->
                    adapter.setItems((adapter.getItems() + contents) as ArrayList<ShortData>)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun showEmptyData(aStatusDesc: String) {
        try {
            binding?.noDataFoundLayout?.root?.visibility = View.VISIBLE
            binding?.noDataFoundLayout?.ivNoRecord?.setImageResource(R.drawable.ic_no_data_found)
            binding?.noDataFoundLayout?.tvMessage?.text = aStatusDesc
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    override fun onError(aOnError: APIOnError) {
        binding?.shimmerView?.gone()
        // The page is only rolled back for a request the scroll listener started. Example: if page
        // 2 fails, currentPage goes back to 1, so the next scroll asks for page 2 again.
        if (isLoading) {
            isLoading = false
            currentPage--
        }
        // The empty state appears only when nothing is shown; if items are already listed, a
        // failed page leaves them in place.
        if (mAdapter == null || mAdapter?.getItems().isNullOrEmpty()) {
            showEmptyData(mContext.resources.getString(R.string.nodatafound))
        }
    }

    /**
     * This template does nothing for session expiry or survey callbacks.
     */
    override fun onSessionExpired(aOnError: APIOnError) {}
    override fun onCSATSurvey(aSurvey: String) {}
}
