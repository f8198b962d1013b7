/*
 * Shows a trivia question with its options in a two-column grid and reacts to the answer tapped.
 * bindData inflates the layout, takes the header title from metadata and the first quiz object
 * from the data, and wires option clicks to onItemClick. onItemClick marks and logs the choice,
 * then swaps the question for the option's description and response banner and hides the options.
 * It also sends the choice to the triviaFeedback API and sets up a details link that opens in the
 * in-app browser. These steps share state through binding, mOptionAdapter, mTriviaQuizObject and
 * headerTitle.
 */
package com.selvifen.templates.triviaquiz

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selvifen.MainActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.R
import com.selvifen.dataclass.CommonObject
import com.selvifen.dataclass.QuizOptions
import com.selvifen.dataclass.QuizSelected
import com.selvifen.dataclass.QuizTemplateObject
import com.selvifen.dataclass.TriviaQuizObject
import com.selvifen.network.ApiService
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.HorizontalSpaceItemDecoration
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.ControlQuizBinding

class TriviaQuizTemplate(aContext: Context) : BaseTemplate(),
    OnItemClickListener, IResponseHandler {

    private lateinit var mContext: Context
    private var mFeedBackApiRequestId = 1
    private var mOptionAdapter: QuizOptionAdapter? = null
    private var mTriviaQuizObject: TriviaQuizObject? = null
    var binding: ControlQuizBinding? = null
    /**
     * Holds the title from the template metadata. It stays empty when metadata has no title, and
     * it is the fallback title for the details page.
     */
    private var headerTitle = ""

    init {
        mContext = aContext
    }

    /**
     * Uses two columns, and every option spans one column, so options fill the grid two per row:
     * four options give two rows, five give three.
     */
    private fun getGridLayoutManager(size: Int): RecyclerView.LayoutManager {
        val gridLayoutManager = GridLayoutManager(mContext, 2,  GridLayoutManager.VERTICAL, false)

        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = 1
        }

        return gridLayoutManager
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindData(llContainer: LinearLayout) {
        getTemplateData()?.let { templateData ->

            binding = ControlQuizBinding.inflate(LayoutInflater.from(mContext))

            templateData.metadata?.let {
                getMetaObject(it)?.let {
                    it.title?.let {
                        headerTitle = it

                        binding?.tvTittle?.text = it
                        binding?.tvTittle?.visibility = View.VISIBLE
                    }
                }
            }

            templateData.data?.let {

                it as QuizTemplateObject

                val mItem = it.data
                // Only the first quiz object is shown. A null or empty list keeps the inflated
                // layout out of the container.
                if(mItem?.isNotEmpty() == true) {

                    mTriviaQuizObject = mItem[0]

                    binding?.tvQuestion?.text = mItem[0].title

                    binding?.rvQuizAns?.layoutManager =
                        getGridLayoutManager(mItem[0].options.size)

                    val recyclerViewAdapter = QuizOptionAdapter(mContext)
                    var spaceInPx = mContext.resources.getDimensionPixelSize(R.dimen._8dp)
                    binding?.rvQuizAns?.addItemDecoration(HorizontalSpaceItemDecoration(spaceInPx))

                    recyclerViewAdapter.apply {

                        // The click hands the option's optionid to onItemClick as the position,
                        // not the row index.
                        setOnClickListener { itemView ->
                            binding?.rvQuizAns?.getChildAdapterPosition(
                                itemView
                            )?.takeIf { it >= 0 }?.run {
                                onItemClick(
                                    itemView,
                                    items[this].optionid, mItem[0]
                                )
                            }

                        }

                        // update list
                        mItems = mItem[0].options
                    }

                    binding?.rvQuizAns?.adapter = recyclerViewAdapter

                    mOptionAdapter = recyclerViewAdapter

                    binding?.root?.let {
                        positionTheView(llContainer, templateData.positionId, it)
                    }

                }
            }
        }
    }

    /**
     * position arrives as an option id and is shifted to a zero-based index, so option id 3
     * selects index 2. This matches the list only when ids run from 1 in list order.
     */
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        var position = position -1

        // The first pass clears every option and the second sets only the one at the index. At
        // most one tick shows once notifyDataSetChanged rebinds the rows.
        if (mOptionAdapter != null) {
            for (i in 0 until mOptionAdapter!!.mItems.size) {
                var options = mOptionAdapter!!.mItems[i]
                options.isSelected = false
                (mOptionAdapter!!.mItems as ArrayList<QuizOptions>)[i] = options
            }

            for (i in 0 until mOptionAdapter!!.mItems.size) {
                var options = mOptionAdapter!!.mItems[i]
                if (i == position) {
                    options.isSelected = true
                    (mOptionAdapter!!.mItems as ArrayList<QuizOptions>)[i] = options
                }
            }
            // Logs only once bindData has stored a quiz object. The event pairs the question text
            // with a QuizSelected built from the trivia id, the title and the chosen option text.
            mTriviaQuizObject?.let{
                logEvent(
                    "click_radioDefault",
                        "trivia quiz", -1, 1, "",
                        binding?.tvQuestion?.text.toString(),
                                                   QuizSelected(it.triviaid, it.title,mOptionAdapter!!.mItems[position].optionText)
                )
            }
        }

        TraceUtils.logE("triviaPOSITION", position.toString())
        mOptionAdapter?.notifyDataSetChanged()

        var mTriviaItem = customObject as TriviaQuizObject
        val selectedOption = mTriviaItem.options[position]

        // The banner takes the option's response text, and takes its icon and background only when
        // those are set.
        binding?.errorView?.visibility = View.VISIBLE

        binding?.errorView?.setText(selectedOption.responsetext)
        selectedOption.toastIcon?.let {
            binding?.errorView?.setIconRes(it)
        }
        selectedOption.style?.let {
            binding?.errorView?.setBGColorId(it)
        }

        binding?.tvQuestion?.text = HtmlCompat.fromHtml(
            selectedOption.optdesc, HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding?.tvSeeDetails?.visibility = View.VISIBLE
        // Once the answer is shown the options are hidden, leaving nothing more to tap, so each
        // bound quiz takes one answer.
        binding?.rvQuizAns?.visibility = View.GONE


        // The JSON body is built by hand, with both ids inserted unquoted; for example, question
        // 12 with option 3 gives {"questionid":12,"optionid":3}.
        var body = "{\"questionid\":" + mTriviaItem.triviaid +
                ",\"optionid\":" + mTriviaItem.options[position].optionid + "}"

        // The request runs without a progress indicator and reports back to this template through
        // IResponseHandler.
        var mApiService = ApiService(mContext, this)
        mApiService.disableProgress()
        var requestId = mFeedBackApiRequestId
        mApiService.initRequest(requestId, "triviaFeedback", body, CommonObject::class.java, "")

        binding?.tvSeeDetails?.text = mTriviaItem.options[position].actiontitle


        binding?.tvSeeDetails?.setOnClickListener{
            var bundle = Bundle()
            bundle.putString("link", mTriviaItem.options[position].actionurl)
            // A non-empty header title on the option is used as the page title. A null or empty
            // one falls back to the metadata title.
            mTriviaItem.options[position].headertitle?.let{
                if(it.length > 0) {
                    bundle.putString("title", it)
                }
                else{
                    bundle.putString("title", headerTitle)
                }
            }?:run{
                bundle.putString("title", headerTitle)
            }

            // mContext must be a MainActivity here, or the cast throws when the details link is
            // tapped.
            DeeplinkHandler.redirectToPage(
                mContext as MainActivity, "INAPPBROWSER", bundle
            )
        }

    }


    override fun onCSATSurvey(aSurvey: String) {
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
    }

    override fun onError(aOnError: APIOnError) {
    }

    override fun onSessionExpired(aOnError: APIOnError) {
    }
}
