/*
 * Builds a horizontally scrolling card strip from the inherited templateData and places it in a
 * host LinearLayout. bindData inflates a fresh ContextualTemplateBinding and sets up its header
 * from the English metadata: a title, then either a promo banner or a semantic-search prompt, plus
 * an optional pay-per-use panel. It then picks one of the init methods by the runtime type of the
 * data. Each of those creates a ContextualAdapter with its own layoutType, spacing, default
 * backgrounds and click routing. Background setters must run before bindData, because their values
 * are copied into each adapter as it is built.
 */
package com.selvifen.templates.contextualcard

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.selvifen.IOHApplication
import com.selvifen.base.BaseActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.GlobalSettings
import com.selvifen.common.R
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dataclass.NCItem
import com.selvifen.dataclass.PackagesObject
import com.selvifen.dataclass.Product
import com.selvifen.dataclass.SlotContentObject
import com.selvifen.dataclass.IMPoinRewardObject
import com.selvifen.datamodels.BadgeInfo
import com.selvifen.datamodels.PlatinumPackages
import com.selvifen.datamodels.PlatinumPackagesInfo
import com.selvifen.datamodels.SplPackageList
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.emergencyservice.model.ECLoan
import com.selvifen.modules.emergencyservice.model.EmergencyServiceObject
import com.selvifen.modules.emergencyservice.model.ServiceList
import com.selvifen.modules.reloadbalance.model.DenomsItem
import com.selvifen.modules.reloadbalance.model.ReloadBalanceObject
import com.selvifen.modules.rewards.model.Campaign
import com.selvifen.modules.rewards.model.Info
import com.selvifen.modules.rewards.model.VoucherObject
import com.selvifen.modules.search.model.SearchSemanticData
import com.selvifen.storage.AppPreference
import com.selvifen.templates.needatten.model.NeedAttenData
import com.selvifen.templates.needatten.model.NeedAttenObject
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.HorizontalSpaceItemDecoration
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.DrawableUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixranix.bimatri.databinding.ContextualTemplateBinding
import com.ixranix.bimatri.databinding.LayoutContextualNoDataFoundBinding
import com.ixranix.bimatri.databinding.RowPayPerUseBinding
import org.json.JSONObject

/**
 * Several paths cast the Context to BaseActivity, so any other Context type throws
 * ClassCastException there. When mSharedViewModel is null, the semantic-search header is never
 * shown.
 */
class ContextualTemplate(aContext: Context, val mSharedViewModel: SharedViewModel? = null) :
    BaseTemplate(), OnItemClickListener {

    /**
     * Used for inflation, resources and size lookups. It is also cast to BaseActivity for
     * navigation, for the postpaid check and for the user-type check.
     */
    private var mContext: Context = aContext

    /**
     * These three defaults start empty or -1. Reminder, package, badge, reload, platinum and
     * emergency adapters copy them; IMPoin reward, voucher and lifestyle adapters do not.
     */
    private var mDefaultPackBg = ""
    private var mDefaultFooterBg = ""
    private var mDurationAutoBg: Int = -1

    /**
     * Set only by the PackagesObject, ReloadBalanceObject and EmergencyServiceObject branches. It
     * is read at click time and put into the clicked view's tag. Other data types keep whatever
     * value an earlier bind left, which is empty on a new instance.
     */
    private var mTransId: String = ""

    /**
     * One instance is shared by the calls that size cards, icons and the prompt animation.
     */
    private var mJavaUtils: JavaUtils = JavaUtils()

    /**
     * The listener is invoked only from the payment-reminder update callback, once that adapter's
     * list has become empty.
     */
    fun setOnTimerContextualRemove(aOnTimerContextualRemove: OnTimerContextualRemove) {
        mOnTimerContextualRemove = aOnTimerContextualRemove
    }

    /**
     * Only adapters created after this call see the new value, because the value is copied when
     * each adapter is set up.
     */
    fun setDurationAutoBg(aBg: Int) {
        mDurationAutoBg = aBg
    }

    fun setDefaultPackBg(aDefaultPackBg: String) {
        mDefaultPackBg = aDefaultPackBg
    }

    fun setDefaultFooterBg(aDefaultFooterBg: String) {
        mDefaultFooterBg = aDefaultFooterBg
    }

    /**
     * Does nothing when templateData or its data is null. In most branches the container is
     * cleared and the card added only when the list is non-empty. Otherwise the container keeps
     * its old children and the binding is discarded. BadgeInfo clears whenever its list is
     * non-null, and VoucherObject clears unconditionally.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bindData(llContainer: LinearLayout) {

        templateData?.let {
            it.data?.let { data ->

                val binding = ContextualTemplateBinding.inflate(LayoutInflater.from(mContext))

                // The header is configured only when English metadata exists. Without it, the
                // title keeps its layout state and no promo or prompt is set up.
                it.metadata?.en?.let { meta ->
                    if (meta.description?.trim().isNullOrEmpty()) {
                        binding.tvTitle.visibility = View.GONE
                        // With the title hidden, the list gets a 4dp top margin in its place.
                        val params =
                            binding.rvContextual.layoutParams as ViewGroup.MarginLayoutParams
                        params.setMargins(0, mContext.resources.getDimensionPixelSize(R.dimen._4dp), 0, 0)
                        binding.rvContextual.layoutParams = params
                    } else {
                        binding.tvTitle.text = meta.description
                        binding.tvTitle.visibility = View.VISIBLE
                    }
                    // The prompt is attempted only when a view model is present, the
                    // SEMANTIC_SEARCH feature is not disabled, and catId is one of the three CVM
                    // offer categories. Every other case gets the promo banner.
                    if (mSharedViewModel != null && !GlobalSettings(mContext).isFeatureDisabled("SEMANTIC_SEARCH") && (meta.catId == "CVM_OFFERS"
                                || meta.catId == "CVM_OFFERS_MONTHLY"
                                || meta.catId == "CVM_OFFERS_DAILY"
                                )
                    ) {
                        // The shimmer stays visible while the asynchronous request runs. The
                        // callback stops it and then shows either the prompt or, when the result
                        // is null, the promo banner.
                        binding.shimmerViewSemantic.startShimmer()
                        binding.shimmerViewSemantic.visibility = View.VISIBLE
                        mSharedViewModel?.getSemanticSearch(
                            mContext,
                            7
                        ) { semanticData ->
                            binding.shimmerViewSemantic.stopShimmer()
                            binding.shimmerViewSemantic.visibility = View.GONE
                            if (semanticData != null) {
                                initSemanticSearch(mContext, semanticData, binding)
                            } else {
                                promoImage(meta, binding)
                            }
                        }
                    }else {
                        promoImage(meta, binding)
                    }

                    // The comparison trims first, so surrounding whitespace in the template value
                    // still matches.
                    if (meta.template?.trim() == "PAY_PER_USE") {
                        val layoutPayPerUse = RowPayPerUseBinding.inflate(LayoutInflater.from(mContext))
                        // All three icons are made square at the size of 16 viewport units.
                        val sizePx = mJavaUtils.getSizeByViewport(16, mContext)
                        setViewBackground(layoutPayPerUse.mcvBillDueDate, layoutPayPerUse.viewCall, layoutPayPerUse.viewQuota)
                        layoutPayPerUse.ivCall.layoutParams.height = sizePx
                        layoutPayPerUse.ivQuota.layoutParams.height = sizePx
                        layoutPayPerUse.ivSms.layoutParams.height = sizePx

                        layoutPayPerUse.ivCall.layoutParams.width = sizePx
                        layoutPayPerUse.ivQuota.layoutParams.width = sizePx
                        layoutPayPerUse.ivSms.layoutParams.width = sizePx

                        // Removes any children the frame already had before adding the panel, so
                        // the frame holds exactly one pay-per-use row.
                        binding.flPayPerUse.removeAllViews()
                        binding.flPayPerUse.addView(layoutPayPerUse.root)
                        binding.flPayPerUse.visibility = View.VISIBLE

                    }
                }


                // A data type not listed here leaves the container untouched.
                when (data) {
                    is PackagesObject -> {

                        // The transaction id is captured before the emptiness check, so it is
                        // updated even when nothing is shown.
                        mTransId = data.transId

                        data.data.commercialPackage?.let { pack ->
                            if (pack.isNotEmpty()) {
                                llContainer.removeAllViews()
                                // The package list's name is passed along as the country name to
                                // stamp on clicked items.
                                initRecyclerView(binding, pack, data.data.name)
                                // The inflated root is handed to positionTheView together with the
                                // template's positionId.
                                positionTheView(llContainer, it.positionId, binding.root)
                            }
                        }
                    }
                    is ReloadBalanceObject -> {

                        // As with packages, the id is stored even when the denomination list turns
                        // out to be empty.
                        mTransId = data.transId

                        data.data?.let { reload ->
                            reload.denominationResponse?.let { pack ->
                                if (pack.isNotEmpty()) {
                                    llContainer.removeAllViews()
                                    initReloadRecyclerView(binding, pack)
                                    positionTheView(llContainer, it.positionId, binding.root)
                                }
                            }
                        }
                    }
                    is EmergencyServiceObject -> {

                        mTransId = data.transId

                        data.data?.let { emergency ->
                            emergency.serviceList?.let { pack ->
                                if (pack.isNotEmpty()) {
                                    llContainer.removeAllViews()
                                    // ecLoan may be null; in that case the notice box stays hidden
                                    // and a null notice is passed on click.
                                    initEmergencyServiceRecyclerView(binding, pack, emergency.ecLoan)
                                    positionTheView(llContainer, it.positionId, binding.root)
                                }
                            }
                        }
                    }
                    is NeedAttenObject -> {
                        data.data?.let { list ->
                            if (list.isNotEmpty()) {
                                llContainer.removeAllViews()
                                initPaymentReminder(binding, list)
                                positionTheView(llContainer, it.positionId, binding.root)
                            }
                        }
                    }
                    is BadgeInfo -> {

                        // There is no emptiness check here, so a non-null empty list still clears
                        // the container and adds an empty strip.
                        data.splPackageList?.let { packages ->
                            llContainer.removeAllViews()
                            // The cast requires the list to be an ArrayList at runtime.
                            initBadgeRecyclerView(binding, packages as ArrayList<SplPackageList>)
                            positionTheView(llContainer, it.positionId, binding.root)

                        }
                    }
                    is IMPoinRewardObject -> {
                        // Only the nested products.product list is checked for emptiness.
                        data.data?.let { reward ->
                            reward.products?.let { pack ->
                                if (pack.product.isNotEmpty()) {
                                    llContainer.removeAllViews()
                                    initIMPoinRewardRecyclerView(binding, pack.product as ArrayList<Product>)
                                    positionTheView(llContainer, it.positionId, binding.root)
                                }
                            }
                        }
                    }
                    is VoucherObject -> {
                        // The container is cleared before the check. An empty response therefore
                        // replaces earlier content with the no-data view, and the early return
                        // means the card binding is never added.
                        llContainer.removeAllViews()
                        val dat = data.data
                        if (dat?.campaigns.isNullOrEmpty()) {
                            binding.rvContextual.visibility = View.GONE
                            showNoDataView(llContainer)
                            return
                        }
                        // dat cannot be null here, because the null-or-empty check above would
                        // have returned.
                        initVoucherRecyclerView(binding, dat!!.campaigns as ArrayList<Campaign>, dat.info)
                        positionTheView(llContainer, it.positionId, binding.root)
                    }
                    is SlotContentObject -> {
                        // Flattens every slot's items into one list in the map's iteration order.
                        // Example: slots with 2 and 3 items give a 5-item strip.
                        val pack = ArrayList<NCItem>()
                        for ((_, value) in data.data.slots) {
                            pack.addAll(value)
                        }
                        if (pack.isNotEmpty()) {
                            llContainer.removeAllViews()
                            initLifeStyleContentRecyclerView(binding, pack)
                            positionTheView(llContainer, it.positionId, binding.root)
                        }
                    }
                    is PlatinumPackagesInfo->{
                        // Inside this lambda, `it` is the platinum list, which shadows the outer
                        // template. That is why the position is read through templateData
                        // directly.
                        data.platinumPackages?.let {
                            llContainer.removeAllViews()
                            initPlatinumRecyclerView(binding, it)
                            positionTheView(llContainer, templateData!!.positionId, binding.root)
                        }
                    }
                }
            }
        }
    }

    /**
     * Cards are 281 by 159 viewport units with 8dp spacing. A click logs the button text and opens
     * the payment reminder page, passing transactionId only when the item has one.
     */
    private fun initPaymentReminder(
        binding: ContextualTemplateBinding,
        it: List<NeedAttenData>,
    ) {
        val adapter = ContextualAdapter(mContext)
        adapter.mWidth = JavaUtils().getSizeByViewport(281, adapter.aContext)
        adapter.mHeight = JavaUtils().getSizeByViewport(159, adapter.aContext)
        val px = adapter.aContext.resources.getDimensionPixelSize(R.dimen._8dp)
        binding.rvContextual.addItemDecoration(
            HorizontalSpaceItemDecoration(px),
        )
        adapter.layoutType = 6

        adapter.defaultPackBg = mDefaultPackBg
        adapter.defaultFooterBg = mDefaultFooterBg
        adapter.durationAutoBg = mDurationAutoBg

        adapter.setOnClickListener {
            val pos = binding.rvContextual.getChildAdapterPosition(it)

            // getChildAdapterPosition returns NO_POSITION (-1) for a view not bound to a position.
            // The size check also covers items removed since the view was laid out.
            if (pos == RecyclerView.NO_POSITION || pos < 0 || pos >= adapter.items.size) return@setOnClickListener
            val item = adapter.items[pos] as NeedAttenData
            logEvent(
                "click_btn", "", 2, -1, "Open app flow", item.buttonText ?: "", null
            )
            DeeplinkHandler.redirectToPage(
                adapter.aContext as BaseActivity, "PAYMENTREMAINDER", Bundle().apply {
                    item.transId?.let {
                        putString("transactionId", it)
                    }
                }
            )

        }

        // The cast requires an ArrayList at runtime.
        adapter.items = it as ArrayList<NeedAttenData>
        // Reminders expire on a timer; once none are left, ask the host to drop this card
        adapter.setNeedAttenUpdate {
            if (adapter.items.isEmpty()) {
                binding.root.visibility = View.GONE
                mOnTimerContextualRemove?.remove()
            }
        }


        // The adapter is attached last, after its items, sizes and callbacks are in place.
        binding.rvContextual.adapter = adapter
    }

    /**
     * Uses layoutType 1, or 14 for the PLATINUM_FAMILY_OFFER category. Explicit card sizes are set
     * only for postpaid users; otherwise the adapter's own sizing applies.
     */
    private fun initRecyclerView(
        binding: ContextualTemplateBinding,
        aPackages: List<CommercialPackage>,
        aCountryName: String? = null,
    ) {

        val adapter = ContextualAdapter(mContext)
        val px = adapter.aContext.resources.getDimensionPixelSize(R.dimen._12dp)
        binding.rvContextual.addItemDecoration(
            HorizontalSpaceItemDecoration(px),
        )

        // Unlike the reminder handler, this click handler indexes items with the position as
        // returned.
        adapter.setOnClickListener {
            val pos = binding.rvContextual.getChildAdapterPosition(it)
            it.tag = mTransId
            // Blank names are ignored. A non-blank name is written into the clicked package object
            // itself, so the change persists in the list.
            if (aCountryName != null && aCountryName.trim().isNotEmpty()) {
                (adapter.items.get(pos) as CommercialPackage).country = aCountryName
            }
            mItemClickListener?.onItemClick(it, pos, adapter.items[pos])
        }

        var layout = 1
        val meta = templateData?.metadata?.en
        meta?.let {
            if (it.catId == "PLATINUM_FAMILY_OFFER") {
                layout = 14
            }
        }
        adapter.layoutType = layout

        adapter.defaultPackBg = mDefaultPackBg
        adapter.defaultFooterBg = mDefaultFooterBg
        adapter.durationAutoBg = mDurationAutoBg
        adapter.items = aPackages as ArrayList<CommercialPackage>

        // Example: three packages, one of them with offerType "cvm", make every card 158 by 204
        // viewport units. With none qualifying, the cards are 158 by 192.
        if ((mContext as BaseActivity).isPostPaidUser) {
            // Cards carrying an offer tag or product info need extra height
            val hasOne = aPackages.any {
                it.offerType == "cvm"
                        ||
                        ((it.commercialAttribute?.infoProductType?.length
                            ?: 0) > 0)
            }
            adapter.mWidth = mJavaUtils.getSizeByViewport(158, adapter.aContext)
            if (hasOne) {
                adapter.mHeight = mJavaUtils.getSizeByViewport(204, mContext)
            } else {
                adapter.mHeight = mJavaUtils.getSizeByViewport(192, mContext)
            }
        }



        binding.rvContextual.adapter = adapter
    }

    /**
     * Cards are 224 by 232 viewport units with 12dp spacing. Clicked views are tagged with a fixed
     * string rather than mTransId.
     */
    private fun initBadgeRecyclerView(
        binding: ContextualTemplateBinding,
        aPackages: ArrayList<SplPackageList>,
    ) {
        val adapter = ContextualAdapter(mContext)
        adapter.mWidth = JavaUtils().getSizeByViewport(224, adapter.aContext)
        adapter.mHeight = JavaUtils().getSizeByViewport(232, adapter.aContext)
        val px = adapter.aContext.resources.getDimensionPixelSize(R.dimen._12dp)
        binding.rvContextual.addItemDecoration(
            HorizontalSpaceItemDecoration(px),
        )
        adapter.layoutType = 10

        adapter.defaultPackBg = mDefaultPackBg
        adapter.defaultFooterBg = mDefaultFooterBg
        adapter.durationAutoBg = mDurationAutoBg

        adapter.setOnClickListener {
            val pos = binding.rvContextual.getChildAdapterPosition(it)
            it.tag = "2798"
            mItemClickListener?.onItemClick(it, pos, adapter.items[pos])
        }

        adapter.items = aPackages
        binding.rvContextual.adapter = adapter
    }

    /**
     * Denomination cards get 8dp spacing and no explicit size.
     */
    private fun initReloadRecyclerView(
        binding: ContextualTemplateBinding,
        aPackages: ArrayList<DenomsItem>,
    ) {
        val adapter = ContextualAdapter(mContext)
        val px = adapter.aContext.resources.getDimensionPixelSize(R.dimen._8dp)
        binding.rvContextual.addItemDecoration(
            HorizontalSpaceItemDecoration(px),
        )
        adapter.layoutType = 12

        adapter.defaultPackBg = mDefaultPackBg
        adapter.defaultFooterBg = mDefaultFooterBg
        adapter.durationAutoBg = mDurationAutoBg

        adapter.setOnClickListener {
            val pos = binding.rvContextual.getChildAdapterPosition(it)
            it.tag = mTransId

            mItemClickListener?.onItemClick(it, pos, adapter.items[pos])
        }

        adapter.items = aPackages
        binding.rvContextual.adapter = adapter
    }

    /**
     * Registers this template as the adapter's item listener, so adapter-level item callbacks
     * reach onItemClick and deep-link directly. Whole-card clicks go through the same
     * setOnClickListener path as the other strips.
     */
    private fun initPlatinumRecyclerView(
        binding: ContextualTemplateBinding,
        aPlatinumPackages: List<PlatinumPackages>,
    ) {
        val adapter = ContextualAdapter(mContext)
        val px = adapter.aContext.resources.getDimensionPixelSize(R.dimen._8dp)
        binding.rvContextual.addItemDecoration(
            HorizontalSpaceItemDecoration(px),
        )
        adapter.layoutType = 13

        adapter.defaultPackBg = mDefaultPackBg
        adapter.defaultFooterBg = mDefaultFooterBg
        adapter.durationAutoBg = mDurationAutoBg

        adapter.setItemClickListener(this)

        adapter.setOnClickListener {
            val pos = binding.rvContextual.getChildAdapterPosition(it)
            it.tag = mTransId

            mItemClickListener?.onItemClick(it, pos, adapter.items[pos])
        }

        adapter.items = aPlatinumPackages as ArrayList<PlatinumPackages>
        binding.rvContextual.adapter = adapter
    }

    /**
     * A click both notifies mItemClickListener and opens the emergency confirmation page. The page
     * receives the service item, a tab index and the loan notice, which may be null.
     */
    private fun initEmergencyServiceRecyclerView(
        binding: ContextualTemplateBinding,
        aServiceList: ArrayList<ServiceList>,
        ecLoan: ECLoan?,
    ) {
        val adapter = ContextualAdapter(mContext)
        val px = adapter.aContext.resources.getDimensionPixelSize(R.dimen._8dp)
        binding.rvContextual.addItemDecoration(
            HorizontalSpaceItemDecoration(px),
        )

        adapter.setOnClickListener {
            val pos = binding.rvContextual.getChildAdapterPosition(it)
            it.tag = mTransId

            mItemClickListener?.onItemClick(it, pos, adapter.items[pos])

            DeeplinkHandler.redirectToPage(
                adapter.aContext as BaseActivity,
                "EMERGENCYCONFIRMATION",
                Bundle().apply {
                    putParcelable(
                        "servicelist",
                        adapter.items[pos] as ServiceList,
                    )
                    putInt(
                        "selectedtab",
                        if (!(adapter.items[pos] as ServiceList).productType.equals("SOS2", true)) {
                            1
                        } else {
                            0
                        },
                    )
                    putParcelable(
                        "importantNotice",
                        ecLoan?.notice,
                    )
                },
            )
        }
        adapter.layoutType = 2
        adapter.defaultPackBg = mDefaultPackBg
        adapter.defaultFooterBg = mDefaultFooterBg
        adapter.durationAutoBg = mDurationAutoBg

        adapter.items = aServiceList


        // This runs after the header setup in bindData, so the promo banner set there is hidden
        // for emergency cards.
        binding.ivPromo.visibility = View.GONE
        // The notice box is shown only when the loan carries a notice.
        ecLoan?.notice?.let {
            binding.tvEcTittle.text = it.title
            binding.tvEcDescription.text = it.desc
            binding.mcEcNote.visibility = View.VISIBLE
        }
        binding.rvContextual.adapter = adapter
    }

    /**
     * Card clicks do nothing for reward products, and no default backgrounds or sizes are passed.
     */
    private fun initIMPoinRewardRecyclerView(
        binding: ContextualTemplateBinding,
        aProducts: ArrayList<Product>,
    ) {
        val adapter = ContextualAdapter(mContext)
        val px = adapter.aContext.resources.getDimensionPixelSize(R.dimen._12dp)
        binding.rvContextual.addItemDecoration(
            HorizontalSpaceItemDecoration(px),
        )

        // An empty handler is still installed on the adapter.
        adapter.setOnClickListener {
        }
        adapter.layoutType = 7
        adapter.items = aProducts
        binding.rvContextual.adapter = adapter
    }

    /**
     * Unlike most strips, no spacing decoration is added. The info object is handed to the adapter
     * together with the campaigns.
     */
    private fun initVoucherRecyclerView(
        binding: ContextualTemplateBinding,
        aCampaigns: ArrayList<Campaign>,
        aInfo: Info?
    ) {
        val adapter = ContextualAdapter(mContext)

        adapter.setOnClickListener {
            val pos = binding.rvContextual.getChildAdapterPosition(it)
            it.tag = mTransId

            mItemClickListener?.onItemClick(it, pos, adapter.items[pos])

        }
        adapter.layoutType = 8
        adapter.info = aInfo
        adapter.items = aCampaigns
        binding.rvContextual.adapter = adapter
    }

    /**
     * Slot items get no spacing decoration and no default backgrounds.
     */
    private fun initLifeStyleContentRecyclerView(
        binding: ContextualTemplateBinding,
        aItems: ArrayList<NCItem>,
    ) {
        val adapter = ContextualAdapter(mContext)

        adapter.setOnClickListener {
            val pos = binding.rvContextual.getChildAdapterPosition(it)
            it.tag = mTransId

            mItemClickListener?.onItemClick(it, pos, adapter.items[pos])

        }
        adapter.layoutType = 9
        adapter.items = aItems
        binding.rvContextual.adapter = adapter
    }

    /**
     * A non-empty icon makes the banner 44 viewport units high, and 280 wide on fold devices. A
     * click handler is attached only when a non-empty url exists; it logs the banner click and
     * forwards a DeeplinkObject at position 1. A null or empty icon hides both the banner and its
     * shimmer.
     */
    internal fun promoImage(
        aMetaAttributes: MetaAttributes,
        binding: ContextualTemplateBinding,
    ) {
        if (!aMetaAttributes.icon.isNullOrEmpty()) {
            binding.ivPromo.layoutParams.height =
                JavaUtils().getSizeByViewport(44, mContext)

            if ((mContext.applicationContext as IOHApplication).isFoldDevice) {
                binding.ivPromo.layoutParams.width =
                    JavaUtils().getSizeByViewport(280, mContext)
            }

            // After the emptiness check above, the fallback to "" is never used.
            loadImage(binding.ivPromo, binding.shimmerView, aMetaAttributes.icon ?: "")
            aMetaAttributes.url?.let { url ->
                if (url.isNotEmpty()) {
                    binding.ivPromo.setOnClickListener {
                        logEvent(
                            "click_banner", "contextual promo banner", 2, 1, url, "", null
                        )
                        mItemClickListener?.onItemClick(
                            it, 1, DeeplinkObject(url)
                        )
                    }
                }
            }
        } else {
            binding.ivPromo.visibility = View.GONE
            binding.shimmerView.visibility = View.GONE
        }
    }

    /**
     * The shimmer is stopped and hidden inside the loader's callback rather than right away, so it
     * stays visible until that callback runs.
     */
    private fun loadImage(
        aImageView: AppCompatImageView,
        mShimmerFrameLayout: ShimmerFrameLayout,
        aImageUrl: String,
    ) {
        AppImageUtils().loadImageResource(
            mContext,
            aImageView,
            aImageUrl
        ) {
            mShimmerFrameLayout.stopShimmer()
            mShimmerFrameLayout.visibility = View.GONE
        }
    }

    /**
     * The view is appended, so callers clear the container first; the voucher branch does this.
     */
    private fun showNoDataView(llContainer: LinearLayout) {
        val binding = LayoutContextualNoDataFoundBinding.inflate(LayoutInflater.from(mContext))

        // Uses the string and drawable resources from the bimatri module rather than the common R.
        binding.tvTitle.visibility = View.VISIBLE
        binding.tvTitle.setText(com.ixranix.bimatri.R.string.nodatafound)
        binding.ivNoRecord.setImageResource(com.ixranix.bimatri.R.drawable.ic_no_data_found)

        llContainer.addView(binding.root)
    }

    /**
     * The host implements this to drop the card once every payment reminder has gone.
     */
    interface OnTimerContextualRemove {
        fun remove()
    }

    /**
     * Stays null until setOnTimerContextualRemove is called, so the removal notice is then
     * skipped.
     */
    private var mOnTimerContextualRemove: OnTimerContextualRemove? = null

    /**
     * Position and accessControl are ignored; only the clicked object is passed to the deep-link
     * handler. In this file it is reached only through the platinum adapter registration.
     */
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {

        DeeplinkHandler.redirectToPage(mContext as BaseActivity, customObject)
    }

    /**
     * Prepaid is the default, with white1 tint and the prepaid colour string. A userType of
     * "POSTPAID", in any case, switches to black70 and the postpaid string. The tint goes to the
     * call and quota views, and the gradient to the bill-due card.
     */
    private fun setViewBackground(aView: View, viewCall: View, viewQuota: View) {
        var colorsString = mContext.resources.getString(com.ixranix.bimatri.R.string.payperuser_prepaid)
        var colorState = ColorStateList.valueOf(ContextCompat.getColor(mContext, com.ixranix.bimatri.R.color.white1))
        if ((mContext as BaseActivity).userType.equals("POSTPAID", true)) {
            colorState = ColorStateList.valueOf(ContextCompat.getColor(mContext, com.ixranix.bimatri.R.color.black70))
            colorsString = mContext.resources.getString(com.ixranix.bimatri.R.string.payperuser_postpaid)
        }

        viewQuota.backgroundTintList = colorState
        viewCall.backgroundTintList = colorState

        if (colorsString.isNotEmpty()) {
            // Either a "start-end" gradient pair or a single colour
            val colors = if (colorsString.contains("-")) {
                val colorsCode = colorsString.split("-")
                colorsCode.map { Color.parseColor(it) }.toIntArray()
            } else {
                val colorsCode = Color.parseColor(colorsString)
                intArrayOf(colorsCode, colorsCode)
            }

            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                colors,
            )

            // The eight values are the x and y radii of the four corners, starting top-left and
            // going clockwise, all 16dp.
            gradientDrawable.cornerRadii = floatArrayOf(
                mContext.resources.getDimension(R.dimen._16dp),
                mContext.resources.getDimension(R.dimen._16dp),
                mContext.resources.getDimension(R.dimen._16dp),
                mContext.resources.getDimension(R.dimen._16dp),
                mContext.resources.getDimension(R.dimen._16dp),
                mContext.resources.getDimension(R.dimen._16dp),
                mContext.resources.getDimension(R.dimen._16dp),
                mContext.resources.getDimension(R.dimen._16dp),
            )

            aView.background = gradientDrawable
        }
    }

    /**
     * Replaces the promo banner with a prompt card: a gradient background, a looping Lottie icon
     * 40 viewport units square, the prompt text and a 16-unit search icon. The animation comes
     * from a URL in the settings, or from the bundled raw resource when that URL is missing.
     */
    internal fun initSemanticSearch(aContext: Context, data: SearchSemanticData, binding: ContextualTemplateBinding) {

        binding.ivPromo.visibility = View.GONE
        val cornerRadius: Float = aContext.resources.getDimension(R.dimen._16dp)
        binding.clSemanticSearch.background = DrawableUtils.getGradientDrawable(
            cornerRadius,
            cornerRadius,
            cornerRadius,
            cornerRadius,
            mContext.resources.getString(com.ixranix.bimatri.R.string.semantic_background),
        )
        binding.clSemanticSearch.visibility = View.VISIBLE

        val size = mJavaUtils.getSizeByViewport(40,
            mContext
        )
        binding.lavPromptGif.layoutParams.apply {
            width = size
            height = size
        }

        val url = mSharedViewModel?.availableSettingsObject?.SEMANTIC_SEARCH_ANIMATION_ICON


        // Registered before any animation is set, so failures from loading the URL are logged
        // under LottieFailure.
        binding.lavPromptGif.setFailureListener {
            it?.message?.let {
                TraceUtils.logE("LottieFailure" ,it)
            }
        }
        if (url.isNullOrEmpty())
            binding.lavPromptGif.setAnimation(com.ixranix.bimatri.R.raw.semantic_search)
        else {
            binding.lavPromptGif.setAnimationFromUrl(url)
        }
        binding.lavPromptGif.repeatCount = LottieDrawable.INFINITE
        binding.lavPromptGif.repeatMode = LottieDrawable.RESTART
        binding.lavPromptGif.playAnimation()
        binding.lavPromptGif.resumeAnimation()


        binding.tvPrompt.text = data.prompt

        val sizeSearchIcon=mJavaUtils.getSizeByViewport(16,
            mContext)
        binding.ivSearch.layoutParams.height = sizeSearchIcon
        binding.ivSearch.layoutParams.width = sizeSearchIcon


        // On click, a non-blank order is saved under "searchOrder". Without a deeplink, the search
        // page opens with the prompt as search_term. Otherwise the whole data object goes to the
        // deep-link handler and its URL is added to the event properties.
        binding.clSemanticTextIcon.setOnClickListener {
            data.order?.let {
                if (it.trim().isNotEmpty()) {
                    AppPreference.getInstance(mContext)
                        .addToStore("searchOrder", it)
                }
            }
            // Stays empty on the plain-search route, so only deeplink clicks log a url property.
            var props = JSONObject()
            if (data.deeplink.isNullOrEmpty()) {
                DeeplinkHandler.redirectToPage(
                    aContext as BaseActivity,
                    "SEARCH",
                    Bundle().apply {putString("search_term", data.prompt) },
                )
            } else {
                DeeplinkHandler.redirectToPage(mContext as BaseActivity,data)
                props.put("url", data.deeplink)
            }



            logEventWithState(
                screenName,
                "click_prompt",
                "contextual prompt",
                "",
                "",
                2,
                data.prompt?.replace(Regex("[^a-zA-Z0-9\\s]"), "") ?: "",
                null,
                props
            )
        }
    }

}
