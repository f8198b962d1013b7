/*
 * Hosts one hyper-personalization module inside a layout with a shimmer placeholder. A caller sets
 * the screen state, language, click listener and log listener through the setters, then passes an
 * HPContentObject to setModule. setModule wraps the object in TemplateData, clears the container
 * and lets the template chosen by module id build its views into it. The setter values are read
 * only when setModule runs, so they must be set first to reach the template. Item clicks from the
 * template come back through this class to the outer listener, and every setModule call ends by
 * stopping and hiding the shimmer.
 */
package com.selvifen.controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selvifen.ModulesConstants
import com.selvifen.dataclass.HPContentObject
import com.selvifen.dataclass.Metadata
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.templates.hyperpersonalization.HPGamesTemplate
import com.selvifen.templates.hyperpersonalization.HPMoviesTemplate
import com.selvifen.templates.hyperpersonalization.HPNewsTemplate
import com.selvifen.templates.hyperpersonalization.HPPackageTemplate
import com.selvifen.templates.hyperpersonalization.HPPodcastTemplate
import com.selvifen.templates.hyperpersonalization.HPRewardsTemplate
import com.selvifen.templates.hyperpersonalization.HPSubscriptionTemplate
import com.selvifen.templates.hyperpersonalization.HPVouchersTemplate
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.PageModulesViewModel
import com.ixranix.bimatri.databinding.CustomTimeBaseControlBinding

/**
 * Each template this class creates gets this control as its OnItemClickListener, so templates
 * never call the outer listener directly.
 */
class CustomTimeBasedControl : LinearLayout, OnItemClickListener {

    /**
     * Every constructor calls init, so this holds the inflated layout, with llView and
     * shimmerFrameLayout, from construction on.
     */
    private var mBinding: CustomTimeBaseControlBinding? = null
    private var mItemClickListener: OnItemClickListener? = null
    private var mPageModulesViewModel: PageModulesViewModel? = null
    private var mTemplateLogEvent: TemplateEvent? = null
    /**
     * Both start empty and are copied into each new template by setModule. Changing them later
     * does not reach a template that is already built.
     */
    private var mLanguage: String = ""
    private var mState: String = ""
    private var mContext: Context? = null

    constructor(ctx: Context) : super(ctx) {
        init(ctx)
    }

    /**
     * Passes null attributes, so only the given default style attribute shapes this layout.
     */
    constructor(ctx: Context, styleAttribute: Int) : super(
        ctx,
        null,
        styleAttribute
    ) {
        init(ctx)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx)
    }

    fun setOnItemClickListener(aClickListener: OnItemClickListener) {
        this.mItemClickListener = aClickListener
    }

    fun setState(aState: String) {
        this.mState = aState
    }

    fun setLanguage(aLanguage: String) {
        this.mLanguage = aLanguage
    }

    fun setPageViewModel(aPageModulesViewModel: PageModulesViewModel) {
        this.mPageModulesViewModel = aPageModulesViewModel
    }

    fun setOnLogEventListener(aLogEventListener: TemplateEvent) {
        this.mTemplateLogEvent = aLogEventListener
    }

    /**
     * The third argument of inflate is true, so the inflated layout is attached as a child of this
     * LinearLayout.
     */
    private fun init(context: Context) {
        mContext = context
        val inflater: LayoutInflater = LayoutInflater.from(context)
        mBinding =
            CustomTimeBaseControlBinding.inflate(inflater, this, true)
    }

    /**
     * Builds a new template on each call and replaces whatever the container held before. Any
     * exception while building or binding is logged and not rethrown. The finally block hides the
     * shimmer in both cases, so a caller that used startShimmer does not have to stop it on
     * failure.
     */
    fun setModule(moduleData: HPContentObject) {
        try {
            val templateData = TemplateData()
            // The position is always 0 here, and onItemClick also reports 0.
            templateData.positionId = 0
            templateData.moduleId = moduleData.moduleId
            templateData.title = moduleData.name
            templateData.data = moduleData.hpContentData
            // The same metadata value is passed as both Metadata constructor arguments.
            templateData.metadata = Metadata(moduleData.metadata, moduleData.metadata)

            // The block is skipped if either value is null, leaving only the shimmer stop. Neither
            // value is null after construction, because init sets both.
            this.mBinding?.let {
                this.mContext?.let { ctx ->
                    it.llView.removeAllViews()
                    // Module id decides which hyper-personalization template is shown
                    when (moduleData.moduleId) {
                        // A module id that matches no branch leaves llView empty with no error,
                        // and the finally block still hides the shimmer. Every branch calls
                        // bindData last, after all of its settings are applied.
                        ModulesConstants.HPE_VIDEOS -> {
                            val moviesTemplate: HPMoviesTemplate = HPMoviesTemplate(ctx)
                            moviesTemplate.setScreenName(mState)
                            moviesTemplate.setLanguage(mLanguage)
                            moviesTemplate.setTemplateData(templateData = templateData)
                            moviesTemplate.setOnItemClickListener(clickListener = this)
                            // The log listener is optional. Without one, the template gets no
                            // setOnLogEventListener call at all.
                            this.mTemplateLogEvent?.let { event ->
                                moviesTemplate.setOnLogEventListener(event)
                            }
                            moviesTemplate.bindData(it.llView)
                        }

                        ModulesConstants.HPE_PODCAST -> {
                            val podcastTemplate: HPPodcastTemplate = HPPodcastTemplate(ctx)
                            podcastTemplate.setScreenName(mState)
                            podcastTemplate.setLanguage(mLanguage)
                            podcastTemplate.setTemplateData(templateData = templateData)
                            podcastTemplate.setOnItemClickListener(clickListener = this)
                            this.mTemplateLogEvent?.let { event ->
                                podcastTemplate.setOnLogEventListener(event)
                            }
                            podcastTemplate.bindData(it.llView)
                        }

                        ModulesConstants.HPE_NEWS -> {
                            val newsTemplate: HPNewsTemplate = HPNewsTemplate(ctx)
                            newsTemplate.setScreenName(mState)
                            newsTemplate.setLanguage(mLanguage)
                            newsTemplate.setTemplateData(templateData = templateData)
                            newsTemplate.setOnItemClickListener(clickListener = this)
                            this.mTemplateLogEvent?.let { event ->
                                newsTemplate.setOnLogEventListener(event)
                            }
                            newsTemplate.bindData(it.llView)
                        }

                        ModulesConstants.HPE_GAMES -> {
                            val gamesTemplate: HPGamesTemplate = HPGamesTemplate(ctx)
                            gamesTemplate.setScreenName(mState)
                            gamesTemplate.setLanguage(mLanguage)
                            gamesTemplate.setTemplateData(templateData = templateData)
                            this.mTemplateLogEvent?.let { event ->
                                gamesTemplate.setOnLogEventListener(event)
                            }
                            gamesTemplate.setOnItemClickListener(clickListener = this)
                            gamesTemplate.bindData(it.llView)
                        }

                        ModulesConstants.HPE_SUBSCRIPTIONS -> {
                            val subscriptionsTemplate: HPSubscriptionTemplate =
                                HPSubscriptionTemplate(ctx)
                            subscriptionsTemplate.setScreenName(mState)
                            subscriptionsTemplate.setLanguage(mLanguage)
                            subscriptionsTemplate.setTemplateData(templateData = templateData)
                            subscriptionsTemplate.setOnItemClickListener(clickListener = this)
                            this.mTemplateLogEvent?.let { event ->
                                subscriptionsTemplate.setOnLogEventListener(event)
                            }
                            subscriptionsTemplate.bindData(it.llView)
                        }

                        ModulesConstants.HPE_VOUCHER -> {
                            val vouchersTemplate: HPVouchersTemplate = HPVouchersTemplate(ctx)
                            vouchersTemplate.setScreenName(mState)
                            vouchersTemplate.setLanguage(mLanguage)
                            vouchersTemplate.setTemplateData(templateData = templateData)
                            vouchersTemplate.setOnItemClickListener(clickListener = this)
                            this.mTemplateLogEvent?.let { event ->
                                vouchersTemplate.setOnLogEventListener(event)
                            }
                            vouchersTemplate.bindData(it.llView)
                        }

                        ModulesConstants.HPE_REWARDS -> {
                            val rewardsTemplate: HPRewardsTemplate = HPRewardsTemplate(ctx)
                            rewardsTemplate.setScreenName(mState)
                            rewardsTemplate.setLanguage(mLanguage)
                            rewardsTemplate.setTemplateData(templateData = templateData)
                            rewardsTemplate.setOnItemClickListener(clickListener = this)
                            this.mTemplateLogEvent?.let { event ->
                                rewardsTemplate.setOnLogEventListener(event)
                            }
                            rewardsTemplate.bindData(it.llView)
                        }

                        ModulesConstants.HPE_PACKAGE -> {
                            val packageTemplate: HPPackageTemplate = HPPackageTemplate(ctx)
                            packageTemplate.setScreenName(mState)
                            packageTemplate.setLanguage(mLanguage)
                            packageTemplate.setTemplateData(templateData = templateData)
                            packageTemplate.setOnItemClickListener(clickListener = this)
                            this.mTemplateLogEvent?.let { event ->
                                packageTemplate.setOnLogEventListener(event)
                            }
                            packageTemplate.bindData(it.llView)
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // The exception does not reach the caller. llView keeps whatever was added before the
            // failure, which may be nothing.
            TraceUtils.logException(e)
        } finally {
            stopShimmer()
        }
    }

    /**
     * Forwards template clicks to the outer listener with the position always set to 0 and without
     * accessControl. Nothing happens if no listener was set.
     */
    override fun onItemClick(
        view: View,
        position: Int,
        customObject: Any?,
        accessControl: Int
    ) {
        mItemClickListener?.onItemClick(view, 0, customObject)
    }

    /**
     * Starts the animation and makes the shimmer visible. setModule undoes both through
     * stopShimmer in its finally block.
     */
    fun startShimmer() {
        this.mBinding?.let {
            it.shimmerFrameLayout?.startShimmer()
        }
        this.mBinding?.let {
            it.shimmerFrameLayout?.visible()
        }
    }

    /**
     * Sets the shimmer to gone so it takes no layout space. Calling this when the shimmer is
     * already stopped only repeats the same state.
     */
    fun stopShimmer() {
        this.mBinding?.let {
            it.shimmerFrameLayout?.stopShimmer()
        }
        this.mBinding?.let {
            it.shimmerFrameLayout?.gone()
        }
    }
}
