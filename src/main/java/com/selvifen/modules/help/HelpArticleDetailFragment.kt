package com.selvifen.modules.help

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.TemplateBinding
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dataclass.Metadata
import com.selvifen.dataclass.PackagesObject
import com.selvifen.modules.help.repositories.HelpRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R

/**
 * The help article page (helpArticleDetailFragment, page key HELPARTICLES): one "article" (a help search row, a
 * popular question) in the article template (9051) with its feedback buttons; a list of articles ("categories" of
 * the popular questions' see-all, or a help link's "catId" with "hasItems") in the article list template (9050),
 * whose rows open their article here; a help link's "catId" without items opens the first article of the category.
 * An empty help search ("isEmptySearch") shows the list template with no rows under the search's count line.
 */
class HelpArticleDetailFragment : BaseFragment(), OnItemClickListener, IResponseHandler {

    private var mContainer: LinearLayout? = null
    private var mTemplateBinding: TemplateBinding? = null
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    private var mState = "helpArticle"
    private var mTitle = ""
    private var mDesc: String? = null
    private var mHasItems = true
    private val mArticleListRequestId = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mState = mActivity.getState(mState)
        mTemplateBinding = TemplateBinding(mContext, mState, this)
        arguments?.let {
            mTitle = it.getString("title") ?: it.getString("tTitle") ?: ""
            mDesc = it.getString("desc") ?: it.getString("templateTitle")
            mHasItems = it.getBoolean("hasItems", true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContainer = inflater.inflate(R.layout.fragment_help_article_detail, container, false) as LinearLayout
        mTemplateBinding?.setLanguage(mActivity.mLanguageId)
        mListener?.onFragmentInteraction(HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, mTitle, -1, "", true)
        return mContainer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        val article = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.getParcelable("article", CommercialPackage::class.java)
        else args.getParcelable<CommercialPackage>("article")
        val articles = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.getParcelableArrayList("categories", CommercialPackage::class.java)
        else args.getParcelableArrayList<CommercialPackage>("categories")
        when {
            article != null -> showArticle(article)
            articles != null -> showArticles(articles)
            args.getBoolean("isEmptySearch") -> showArticles(ArrayList(), getString(R.string.showing_result, 0))
            args.getString("catId") != null ->
                HelpRepository().getArticleListApi(mArticleListRequestId, mContext, args.getString("catId")!!, this)
        }
    }

    /** The article in template 9051: its question, its answer and the feedback buttons. */
    private fun showArticle(aArticle: CommercialPackage) {
        bind(9051, aArticle, MetaAttributes(description = mDesc ?: mTitle))
    }

    /** The articles in template 9050, each row opening its article. */
    private fun showArticles(aArticles: List<CommercialPackage>, aTitle: String? = mDesc) {
        bind(9050, aArticles, MetaAttributes(title = aTitle, description = mDesc))
    }

    private fun bind(aModuleId: Int, aData: Any, aMeta: MetaAttributes) {
        val container = mContainer ?: return
        mTemplateBinding?.bindModule(container, TemplateData(positionId = 1, moduleId = aModuleId, title = mTitle, data = aData,
            metadata = Metadata(en = aMeta, id = aMeta)), this, mSharedViewModel)
    }

    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        if (customObject is Bundle) {
            DeeplinkHandler.redirectToPage(mActivity, "HELPARTICLES", customObject)
        }
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        if (aRequestId != mArticleListRequestId || !isAdded) return
        val articles = (aResults as? PackagesObject)?.data?.commercialPackage ?: return
        if (mHasItems) showArticles(articles) else articles.firstOrNull()?.let { showArticle(it) }
    }

    override fun onError(aOnError: APIOnError) {
        if (isAdded) mActivity.showToast(aOnError.statusDesc)
    }

    override fun onSessionExpired(aOnError: APIOnError) {
    }

    override fun onCSATSurvey(aSurvey: String) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mContainer = null
    }
}
