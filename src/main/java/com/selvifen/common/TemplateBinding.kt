/*
 * Turns one TemplateData record into an on-screen UI block by choosing a template class from its
 * moduleId, configuring that template and letting it bind itself into a container. Each bindModule
 * call creates a new template and passes it through setTemplateDetails, which copies the screen
 * name, language, data and the two listeners onto it and records it in a WeakTemplateHolder. It
 * then calls the template's bindData, or for one branch adds its view directly. The holder is what
 * onDestroyView and updateTemplatePositions act on later, and a few templates are also stored as
 * the single ICustomUIUpdater that updateCustomUI forwards to. Backgrounds and language are read
 * when each module is bound, so their setters need to run before the bindModule calls they should
 * affect, and every failure is logged through TraceUtils rather than rethrown.
 */
package com.selvifen.common

import android.content.Context
import android.widget.LinearLayout

import com.selvifen.ModulesConstants
import com.selvifen.base.BaseActivity
import com.selvifen.callbacks.ICustomUIUpdater
import com.selvifen.controls.QuoteTemplate
import com.selvifen.modules.help.adapter.E2EHelpTemplate
import com.selvifen.modules.hubshopping.template.HubShoppingTemplate
import com.selvifen.modules.myim3.model.dynamicmodule.RuleModuleResp
import com.selvifen.modules.vasflashsale.template.VASFlashSaleTemplate
import com.selvifen.templates.SendGiftTemplate
import com.selvifen.templates.accountoptions.AccountOptionsTemplate
import com.selvifen.templates.actionbutton.ActionButtonTemplate
import com.selvifen.templates.adspromotion.AdsPromotionTemplate
import com.selvifen.templates.antiprotection.AntiProtectionActivePlanTemplate
import com.selvifen.templates.antiprotection.AntiProtectionAttentionBannerTemplate
import com.selvifen.templates.antiprotection.AntiProtectionAttentionTemplate
import com.selvifen.templates.antiprotection.AntiProtectionFQATemplate
import com.selvifen.templates.antiprotection.AntiProtectionOtherMenuTemplate
import com.selvifen.templates.antiprotection.AntiProtectionPOMBannerTemplate
import com.selvifen.templates.antiprotection.AntiProtectionPOMTemplate
import com.selvifen.templates.antiprotection.AntiProtectionPackageTemplate
import com.selvifen.templates.antiprotection.AntiProtectionPlusTemplate
import com.selvifen.templates.antiprotection.AntiProtectionPoweredByTemplate
import com.selvifen.templates.antiprotection.AntiProtectionRecentCallTemplate
import com.selvifen.templates.antiprotection.AntiProtectionTicketTemplate
import com.selvifen.templates.antiprotection.AntiProtectionUnlockProtectionTemplate
import com.selvifen.templates.antiprotection.AntiProtectionVolteActivateTemplate
import com.selvifen.templates.antiprotection.AntiProtectionWeeklySummaryTemplate
import com.selvifen.templates.audioseries.AudioSeriesTemplate
import com.selvifen.templates.bestdeals.BestDealsTemplate
import com.selvifen.templates.bestoffers.BestOfferTemplate
import com.selvifen.templates.buytemplate.BuyDashboardTemplate
import com.selvifen.templates.comic.ComicTemplate
import com.selvifen.templates.customerSupport.CustomerSupportTemplate
import com.selvifen.templates.dynamiccategory.DynamicCategoryTemplate
import com.selvifen.templates.floatingicon.FloatingIconTemplate
import com.selvifen.templates.games.GamesTemplate
import com.selvifen.templates.games.club.GameClubTemplate
import com.selvifen.templates.games.leaderboard.GameLeaderBoardTemplate
import com.selvifen.templates.help.HelpTemplate
import com.selvifen.templates.help.article.HelpArticleDetailTemplate
import com.selvifen.templates.help.article.HelpArticleTemplate
import com.selvifen.templates.help.choosecategory.CategoryTemplate
import com.selvifen.templates.help.choosecategory.ConnectWithUsTemplate
import com.selvifen.templates.help.directhelp.DirectHelpTemplate
import com.selvifen.templates.help.feature.HelpFeatureTemplate
import com.selvifen.templates.help.otherhelp.OtherHelpTemplate
import com.selvifen.templates.help.popularquestionhelp.QuestionHelpTemplate
import com.selvifen.templates.impoin.GuestIMPoinTemplate
import com.selvifen.templates.impoin.IMPoinMissionTemplate
import com.selvifen.templates.kios.HomeKiosTemplate
import com.selvifen.templates.kios.HomeKiosTemplateV1
import com.selvifen.templates.kios.KiosAlertTemplate
import com.selvifen.templates.kios.KiosCardDashboardTemplate
import com.selvifen.uitemplates.kios.KiosGuestBannersTemplate
import com.selvifen.templates.kios.KiosHelpTemplate
import com.selvifen.templates.kios.KiosOptionTemplate
import com.selvifen.templates.lifestyle.LifeStyleDashboardTemplate
import com.selvifen.templates.lifestyle.LifeStyleMissionsTemplate
import com.selvifen.templates.lifestyle.LifeStyleTextTemplate
import com.selvifen.templates.lifestyle.SubCategoriesTemplate
import com.selvifen.templates.lifestyle.adsoffers.LifeStyleAdsOffersTemplate
import com.selvifen.templates.lifestyle.category.LifeStyleCategoryTemplate
import com.selvifen.templates.lifestyle.lifestylesimpurchase.LifeStyleSimPurchaseTemplate
import com.selvifen.templates.lifestyle.mission.MissionAndRank1044Template
import com.selvifen.templates.lifestyle.mission.MissionAndRank1054Template
import com.selvifen.templates.lifestyle.mission.MissionRewardsTemplate
import com.selvifen.templates.lifestyle.mytvhome.DynamicMyTVLSHomeTemplate
import com.selvifen.templates.lifestyle.subscriptionsrecommendation.SubscriptionRecommendationTemplate
import com.selvifen.templates.linearrect.LinearRectTemplate
import com.selvifen.templates.linearrect.LinearRectZQTemplate
import com.selvifen.templates.linkaccount.AccountLinkTemplate
import com.selvifen.templates.logincard.LoginCardTemplate
import com.selvifen.templates.lsimstore.LSImStoreTemplate
import com.selvifen.templates.metanativeads.MetaNativeAdsTemplate
import com.selvifen.templates.mfs.MFSTemplate
import com.selvifen.templates.mfs.MFSTitleSearchTemplate
import com.selvifen.templates.mfs.MFSVnPTemplate
import com.selvifen.uitemplates.missingbilpayment.EnableAutoPaymentTemplate
import com.selvifen.templates.myim3world.SystemRequirementTemplate
import com.selvifen.templates.myim3world.journey.ContinueJourneyTemplate
import com.selvifen.templates.myim3world.latestupdate.LatestUpdateTemplate
import com.selvifen.templates.myim3world.playmini.PlayMiniTemplate
import com.selvifen.templates.myim3world.todo.TodoTemplate
import com.selvifen.templates.myim3world.userdashboard.UserDashBoardTemplate
import com.selvifen.templates.mytv.MyTVChannelTemplate
import com.selvifen.templates.mytv.MyTVLiveTVTemplate
import com.selvifen.templates.mytv.MyTVShortsTemplate
import com.selvifen.templates.needatten.NeedAttenMainTemplate
import com.selvifen.templates.networkcoverage.availablenetwork.AvailableNetworkTemplate
import com.selvifen.templates.networkcoverage.maxournetwork.MaximizeOurNetworkTemplate
import com.selvifen.templates.networkcoverage.nonetwork.NoNetworkDetectedTemplate
import com.selvifen.templates.networkcoverage.preferrednetwork.PreferredNetworkTemplate
import com.selvifen.templates.news.NewsTemplate
import com.selvifen.templates.news.editorchoice.EditorChoiceTemplate
import com.selvifen.templates.news.highlight.NewsHighlightTemplate
import com.selvifen.templates.news.list.NewsListTemplate
import com.selvifen.templates.onlyforyou.BestOfferSuperHematTemplate
import com.selvifen.templates.partners.DynamicPartnerCategoryTemplate
import com.selvifen.templates.personalise.PersonaliseTemplate
import com.selvifen.templates.platinumreferral.HowToStepsTemplate
import com.selvifen.templates.platinumreferral.PlatinumReferralBannerTemplate
import com.selvifen.templates.platinumreferral.PlatinumReferralDashboardTemplate
import com.selvifen.templates.podcast.coloredrect.ColoredRectTemplate
import com.selvifen.templates.podcast.featuredepisode.FeaturedEpisodeTemplate
import com.selvifen.templates.podcast.podcastforyou.PodcastForYouTemplate
import com.selvifen.templates.podcast.rectsquareborder.RectSquareBorderNCItemTemplate
import com.selvifen.templates.podcast.rectsquareborder.RectSquareBorderTemplate
import com.selvifen.templates.podcast.weeklytopepsiode.WeeklyTopEpisodeTemplate
import com.selvifen.templates.promotion.PromotionNCItemTemplate
import com.selvifen.templates.promotion.PromotionV2Template
import com.selvifen.templates.pulsaotherthings.PulsaOtherThingsPostpaidTemplate
import com.selvifen.templates.quicklink.QuickLinkTemplate
import com.selvifen.templates.quicklink.ViewAllQuickLinkTemplate
import com.selvifen.templates.radio.RadioTemplate
import com.selvifen.templates.rect.RectTemplate
import com.selvifen.templates.rectsquare.RectSquareGamesTemplate
import com.selvifen.templates.rectsquare.RectSquareTemplate
import com.selvifen.templates.redeemvoucher.RedeemVoucherTemplate
import com.selvifen.templates.rewards.AccRewardsTemplate
import com.selvifen.templates.roamingHygiene.RoamingHygieneTemplateV1
import com.selvifen.templates.rukunwarga.RukunWargaTemplate
import com.selvifen.templates.sim.BuySimTemplate
import com.selvifen.templates.tokenization.TokenizationChannelDetailTemplate
import com.selvifen.templates.tokenization.TokenizationTemplate
import com.selvifen.templates.topupgame.TopUpGameTemplate
import com.selvifen.templates.treatrect.TreatRectTemplate
import com.selvifen.templates.triviaquiz.TriviaQuizTemplate
import com.selvifen.templates.tvandmovie.TvMovieListTemplate
import com.selvifen.templates.tvandmovie.exclusivemyim3.ExclusiveMyIm3Template
import com.selvifen.templates.upgreadpackage.UpgradePackageTemplate
import com.selvifen.templates.volte.VolteFooterTemplate
import com.selvifen.templates.volte.VolteHelpTemplate
import com.selvifen.templates.volte.VolteNotReadyTemplate
import com.selvifen.templates.volte.VolteOptionsTemplate
import com.selvifen.templates.volte.VolteReadyTemplate
import com.selvifen.templates.vouchers.LSVouchersNPromotionsTemplate
import com.selvifen.templates.vouchers.LifeStyleVoucherTemplate
import com.selvifen.templates.wallets.BimaHomeWalletsTemplate
import com.selvifen.templates.wallets.HomeWalletsTemplate
import com.selvifen.templates.walletsnothers.WalletNOtherTemplate
import com.selvifen.templates.welcomeplatinum.WelcomeToPlatinumDashboardTemplate
import com.selvifen.templates.welcomeplatinum.WelcomeToPlatinumRewardsTemplate
import com.selvifen.templates.welcomeplatinum.WelcomeToPlatinumTemplate
import com.selvifen.templates.welcomerewards.WelcomeRewardsFQATemplate
import com.selvifen.templates.welcomerewards.WelcomeRewardsJoinedLandingTemplate
import com.selvifen.templates.welcomerewards.WelcomeRewardsJoinedTemplate
import com.selvifen.templates.welcomerewards.WelcomeRewardsLandingNonJoinedTemplate
import com.selvifen.templates.welcomerewards.WelcomeRewardsNonJoinedTemplate
import com.selvifen.templates.welcomerewards.WelcomeRewardsPackageTemplate
import com.selvifen.templates.welcomerewards.WelcomeRewardsPromoTemplate
import com.selvifen.templates.welcomerewards.WelcomeRewardsTNCTemplate
import com.selvifen.templates.welcomoffer.WelcomeSplitOffer
import com.selvifen.templates.zeroquota.RedeemVoucherZQTemplate
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.IndiraTemplate
import com.selvifen.uitemplates.KlikFilmTemplate
import com.selvifen.uitemplates.benefit.BenefitTemplate
import com.selvifen.uitemplates.bimapulsa.BimaPulsaTemplate
import com.selvifen.uitemplates.browsebycategory.BrowseByCategoryTemplate
import com.selvifen.uitemplates.browseproducts.BrowseProductTemplate
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateBindingLifeCycle
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.uitemplates.gridrect.GridRectTemplate
import com.selvifen.uitemplates.impoin.points.TypesPointTemplate
import com.selvifen.uitemplates.mfsspecialforyou.MfsSpecialForYouTemplate
import com.selvifen.uitemplates.myim3.upgrade.UpGradePlanTemplate
import com.selvifen.uitemplates.pulsaotherthings.PulsaOtherThingsTemplate
import com.selvifen.uitemplates.sharedata.SendBalancePackageTemplate
import com.selvifen.uitemplates.sharedata.ShareDataTemplate
import com.selvifen.uitemplates.simpurchase.SimPurchaseTemplate
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel

/**
 * Holds settings that every template bound by this instance shares: aScreenName and aLogEvent are
 * copied onto each template in setTemplateDetails and never change after construction. One
 * instance can serve many bindModule calls, and state builds up across them. Registered templates
 * pile up in weakTemplateHolder, and the custom UI updater is replaced by each branch that sets
 * one.
 */
class TemplateBinding(aContext: Context, private var aScreenName: String, private var aLogEvent: TemplateEvent) {

    /**
     * Target of updateCustomUI. It stays null until a branch that calls setCustomUIUpdater binds,
     * and every such branch overwrites it. After binding a QUICK_LINKS module, then an ACT_MENU
     * module, then a KIOS_OPTIONS module, only the KIOS_OPTIONS template receives updates. Being
     * public, callers may also assign it directly.
     */
    var mICustomUIUpdater: ICustomUIUpdater? = null

    /**
     * Collects every template configured by setTemplateDetails, from all branches of both
     * bindModule overloads. This lets onDestroyView and updateTemplatePositions reach templates
     * after bindModule has returned. A template is added before its bindData runs, so it is held
     * here even when binding then throws.
     */
    private val weakTemplateHolder = WeakTemplateHolder()

    /**
     * Copied into LinearRectTemplate, BestDealsTemplate, LinearRectZQTemplate,
     * UpgradePackageTemplate and RoamingHygieneTemplateV1 at the moment each is created. Calling
     * setDefaultPackBg later does not reach templates that were already bound.
     */
    private var mDefaultPackBg = ""
    /**
     * Follows the same rule as mDefaultPackBg: it is read only when those five template types are
     * created. setDefaultFooterBg must therefore come before the bindModule calls it should
     * affect.
     */
    private var mDefaultFooterBg = ""
    /**
     * Assigned to the language of every template in setTemplateDetails. Each module sees the value
     * that was current when it was bound, so templates bound before a setLanguage call keep the
     * old language.
     */
    private var mLanguage = ""

    /**
     * Nullable although the constructor requires a non-null Context. It is set only in init and
     * never cleared in this class, so the mContext?.let blocks in both bindModule methods always
     * run their body.
     */
    private var mContext: Context? = null

    init {
        mContext = aContext
    }

    /**
     * Private, so only bindModule branches register an updater here. The argument must be a
     * template that also implements ICustomUIUpdater, which is why only some branches call this.
     * Registration overwrites any earlier updater rather than adding to a list.
     */
    private fun setCustomUIUpdater(updater: ICustomUIUpdater) {
        mICustomUIUpdater = updater
    }

    /**
     * Only affects modules bound after this call, because the value is copied into templates at
     * creation rather than read again later.
     */
    fun setDefaultPackBg(aDefaultPackBg: String) {
        mDefaultPackBg = aDefaultPackBg
    }

    /**
     * Only affects modules bound after this call; templates already built keep the footer
     * background they were given.
     */
    fun setDefaultFooterBg(aDefaultFooterBg: String) {
        mDefaultFooterBg = aDefaultFooterBg
    }

    /**
     * Call this before bindModule, because setTemplateDetails reads mLanguage once for each
     * template as it is configured.
     */
    fun setLanguage(aLanguage: String) {
        mLanguage = aLanguage
    }

    /**
     * Picks one template by data.moduleId, configures it and binds it into llContainer. The when
     * has no else branch, so an id that matches no branch binds nothing and returns silently. A
     * branch that needs mSharedViewModel also returns silently when it is null. Kotlin tries
     * branches in order, so if a ModulesConstants value equals an id used in an earlier branch,
     * the earlier branch wins. mTemplateBindingLifeCycle reaches only the network and VoLTE
     * templates.
     */
    fun bindModule(llContainer: LinearLayout, data: TemplateData, aClickCallBack: OnItemClickListener, mSharedViewModel: SharedViewModel?, mTemplateBindingLifeCycle: TemplateBindingLifeCycle? = null) {
        // A single try covers the whole dispatch. Any exception from a constructor,
        // setTemplateDetails, setCustomUIUpdater or bindData is logged and swallowed, so a caller
        // looping over many modules carries on with the next one.
        try {
            // Logged on every call, before dispatch, so ids that no branch handles still leave a
            // trace with their module id and title.
            TraceUtils.logE("Module id", "Module id for binding: ${data.moduleId} name: ${data.title}")
            // The non-null context from this let is the one every template constructor below
            // receives.
            mContext?.let { context ->
                when (data.moduleId) {
                    // The literal 1 and TEXT_TEMPLATE share this branch. LifeStyleTextTemplate
                    // needs only a Context, so it binds whether or not a shared view model was
                    // given.
                    1, ModulesConstants.TEXT_TEMPLATE -> {
                        val lifeStyleTextTemplate = LifeStyleTextTemplate(context)
                        setTemplateDetails(lifeStyleTextTemplate, data, aClickCallBack)
                        lifeStyleTextTemplate.bindData(llContainer)
                    }
                    // Bound only when a shared view model is supplied, because
                    // LifeStyleMissionsTemplate takes a non-null one. With null the module is
                    // skipped and nothing is logged apart from the line at the top of the method.
                    2 -> {
                        if (mSharedViewModel != null) {
                            val lifeStyleMissionsTemplate = LifeStyleMissionsTemplate(context, mSharedViewModel)
                            setTemplateDetails(lifeStyleMissionsTemplate, data, aClickCallBack)
                            lifeStyleMissionsTemplate.bindData(llContainer)
                        }
                    }
                    // BenefitTemplate takes the data and click callback in its constructor and is
                    // not asked to bindData. Instead its view is appended to llContainer directly.
                    // setTemplateDetails still runs first, so the template is also registered in
                    // weakTemplateHolder and gets the screen name and language like the others.
                    ModulesConstants.BENEFIT_TEMPLATE_LOGIN -> {
                        val benefitTemplate = BenefitTemplate(context, data, aClickCallBack)
                        setTemplateDetails(benefitTemplate, data, aClickCallBack)
                        llContainer.addView(benefitTemplate.view)
                    }
                    102 -> {
                        // Nothing is bound for this module
                    }
                    // Three banner ids share PromotionV2Template, which the view model reaches as
                    // is, even when null. The template becomes the custom UI updater before it
                    // binds, so later updateCustomUI values reach this banner unless another
                    // registering module is bound after it.
                    ModulesConstants.TOP_BANNERS, ModulesConstants.LS_BANNERS, ModulesConstants.TOP_BANNERS_STATIC -> {
                        val quickLinkTemplate = PromotionV2Template(context, mSharedViewModel)
                        setTemplateDetails(quickLinkTemplate, data, aClickCallBack)
                        setCustomUIUpdater(quickLinkTemplate)
                        quickLinkTemplate.bindData(llContainer)
                    }
                    // QUICK_LINKS, the literal 3344 and two other quick-link ids use the
                    // single-argument bindData. QUICK_LINKS_2 further down uses the same template
                    // class but passes an extra argument.
                    ModulesConstants.QUICK_LINKS, 3344, ModulesConstants.QUICK_LINKS_V1, ModulesConstants.QUICK_LINKS_NEW -> {
                        val quickLinkTemplate = QuickLinkTemplate(context, mSharedViewModel)
                        setTemplateDetails(quickLinkTemplate, data, aClickCallBack)
                        quickLinkTemplate.bindData(llContainer)
                    }
                    // Skipped entirely when mSharedViewModel is null; the let hands
                    // AccRewardsTemplate the non-null value.
                    ModulesConstants.ACC_REWARDS -> {
                        mSharedViewModel?.let {
                            val helpTemplate = AccRewardsTemplate(context, it)
                            setTemplateDetails(helpTemplate, data, aClickCallBack)
                            helpTemplate.bindData(llContainer)
                        }
                    }
                    // AccountOptionsTemplate needs the view model and is registered as the updater
                    // before bindData. If bindData then throws, mICustomUIUpdater already points
                    // at this template.
                    ModulesConstants.ACT_MENU -> {
                        mSharedViewModel?.let {
                            val accountOptionsTemplate = AccountOptionsTemplate(context, it)
                            setTemplateDetails(accountOptionsTemplate, data, aClickCallBack)
                            setCustomUIUpdater(accountOptionsTemplate)
                            accountOptionsTemplate.bindData(llContainer)
                        }
                    }
                    // Two literal ids map to TreatRectTemplate. It needs only a Context, so this
                    // branch never depends on the view model.
                    1031, 1033 -> {
                        val treatRect = TreatRectTemplate(context)
                        setTemplateDetails(treatRect, data, aClickCallBack)
                        treatRect.bindData(llContainer)
                    }
                    // Both super hemat promo ids, including the ZQ variant, share
                    // BestOfferSuperHematTemplate. The view model is passed through possibly null,
                    // so this branch binds even without one.
                    ModulesConstants.HOME_SFY_HOT_PROMO_SUPER_HEMAT, ModulesConstants.HOME_SFY_HOT_PROMO_SUPER_HEMAT_ZQ -> {
                        val bestOfferSuperHematTemplate = BestOfferSuperHematTemplate(context, mSharedViewModel)
                        setTemplateDetails(bestOfferSuperHematTemplate, data, aClickCallBack)
                        bestOfferSuperHematTemplate.bindData(llContainer)
                    }
                    // LifeStyleSimPurchaseTemplate receives the nullable view model directly and
                    // is bound regardless of whether it is present.
                    ModulesConstants.DNT_HAVE_IM3_SIM_YET -> {
                        val lifeStyleSimPurchaseTemplate = LifeStyleSimPurchaseTemplate(context, mSharedViewModel)
                        setTemplateDetails(lifeStyleSimPurchaseTemplate, data, aClickCallBack)
                        lifeStyleSimPurchaseTemplate.bindData(llContainer)
                    }
                    // Only the 1054 mission-and-rank id comes here. The 1044 variant is a separate
                    // class handled by its own branch further down, and it gets its view model
                    // differently.
                    ModulesConstants.LS_MISSION_RANK_1054 -> {
                        val missionAndRankTemplate = MissionAndRank1054Template(context)
                        setTemplateDetails(missionAndRankTemplate, data, aClickCallBack)
                        missionAndRankTemplate.bindData(llContainer)
                    }
                    // Three ids from different screens share MFSTemplate. All three are dropped
                    // when there is no view model, because the constructor takes the non-null
                    // value from the let.
                    ModulesConstants.HOME_MFS, ModulesConstants.LS_MFS, ModulesConstants.LS_MOVIES_MOVIE_MANIA -> {
                        mSharedViewModel?.let { viewModel ->
                            val myIMTemplate = MFSTemplate(context, viewModel)
                            setTemplateDetails(myIMTemplate, data, aClickCallBack)
                            myIMTemplate.bindData(llContainer)
                        }
                    }
                    // Literals 1037 and 3163 share the uitemplates PulsaOtherThingsTemplate. This
                    // is a different class from PulsaOtherThingsPostpaidTemplate, which
                    // HOME_IM_STORE_VAS and PULSA_OTHER_THINGS_POSTPAID use further down.
                    1037, 3163 -> {
                        val pulsaPackTemplate = PulsaOtherThingsTemplate(context)
                        setTemplateDetails(pulsaPackTemplate, data, aClickCallBack)
                        pulsaPackTemplate.bindData(llContainer)
                    }
                    // Two subscription ids share one template that needs only a Context.
                    ModulesConstants.SUBSCRIPTION_RECOMMENDATION, ModulesConstants.LIFESTYLE_SUBSCRIPTION -> {
                        val dynamicCategoryTemplate = SubscriptionRecommendationTemplate(context)
                        setTemplateDetails(dynamicCategoryTemplate, data, aClickCallBack)
                        dynamicCategoryTemplate.bindData(llContainer)
                    }
                    // Both ids choose between two redeem voucher templates at bind time, using the
                    // activity's isLowQuota result. True gives RedeemVoucherZQTemplate and false
                    // gives RedeemVoucherTemplate. The choice is made once per bind, so a later
                    // quota change shows only after this module is bound again.
                    ModulesConstants.HOME_IMPOIN_REWARDS, ModulesConstants.IMPOIN_OFFERS_REDEEM -> {
                        // The cast assumes this binding was created with a BaseActivity context.
                        // With any other Context the cast throws, the catch at the end of the
                        // method logs it, and neither voucher template is created or registered.
                        if ((mContext as BaseActivity).isLowQuota()) {
                            var redeemVoucherZQTemplate = RedeemVoucherZQTemplate(context, mSharedViewModel)
                            setTemplateDetails(redeemVoucherZQTemplate, data, aClickCallBack)
                            redeemVoucherZQTemplate.bindData(llContainer)
                        } else {
                            var redeemVoucherTemplate = RedeemVoucherTemplate(context, mSharedViewModel)
                            setTemplateDetails(redeemVoucherTemplate, data, aClickCallBack)
                            redeemVoucherTemplate.bindData(llContainer)
                        }
                    }
                    // SubCategoriesTemplate takes the view model possibly null and binds either
                    // way.
                    ModulesConstants.DIGITAL_HUB_SUB_MENU -> {
                        val subCategoriesTemplate = SubCategoriesTemplate(context, mSharedViewModel)
                        setTemplateDetails(subCategoriesTemplate, data, aClickCallBack)
                        subCategoriesTemplate.bindData(llContainer)
                    }
                    // WN0 binds only with a shared view model; the null check lets Kotlin
                    // smart-cast it for the constructor.
                    ModulesConstants.WN0 -> {
                        if (mSharedViewModel != null) {
                            val templateWalletNOtherTemplate = WalletNOtherTemplate(context, mSharedViewModel)
                            setTemplateDetails(templateWalletNOtherTemplate, data, aClickCallBack)
                            templateWalletNOtherTemplate.bindData(llContainer)
                        }
                    }
                    // Like WN0, skipped without a view model.
                    ModulesConstants.BUY_DASHBOARD -> {
                        if (mSharedViewModel != null) {
                            val buyDashboardTemplate = BuyDashboardTemplate(context, mSharedViewModel)
                            setTemplateDetails(buyDashboardTemplate, data, aClickCallBack)
                            buyDashboardTemplate.bindData(llContainer)
                            // Here the updater is registered after bindData, unlike most
                            // registering branches. If bindData throws, the previous updater stays
                            // in place and this template is not reachable through updateCustomUI.
                            setCustomUIUpdater(buyDashboardTemplate)
                        }
                    }
                    // KIOS_WIDGET uses HomeKiosTemplate, while KIOS_START_SELLING below uses
                    // HomeKiosTemplateV1. Both are skipped when the view model is null.
                    ModulesConstants.KIOS_WIDGET -> {
                        mSharedViewModel?.let { viewModel ->
                            val homeKiosTemplate = HomeKiosTemplate(context, viewModel)
                            setTemplateDetails(homeKiosTemplate, data, aClickCallBack)
                            homeKiosTemplate.bindData(llContainer)
                        }
                    }
                    // Literal 1029 maps to the uitemplates SimPurchaseTemplate, which needs only a
                    // Context. This is a different class from LifeStyleSimPurchaseTemplate used
                    // for DNT_HAVE_IM3_SIM_YET.
                    1029 -> {
                        val simPurchase = SimPurchaseTemplate(context)
                        setTemplateDetails(simPurchase, data, aClickCallBack)
                        simPurchase.bindData(llContainer)
                    }
                    // QuoteTemplate comes from the controls package rather than a templates
                    // package, but it still goes through setTemplateDetails, so it must be a
                    // BaseTemplate.
                    ModulesConstants.TRIVIA_TIME_QUOTA -> {
                        val imStoreTemplates = QuoteTemplate(context)
                        setTemplateDetails(imStoreTemplates, data, aClickCallBack)
                        imStoreTemplates.bindData(llContainer)
                    }
                    // BestOfferTemplate needs only a Context and ignores the view model.
                    ModulesConstants.BEST_DEVICE_BUNDLES_OFFERS -> {
                        val bestOfferTemplate = BestOfferTemplate(context)
                        setTemplateDetails(bestOfferTemplate, data, aClickCallBack)
                        bestOfferTemplate.bindData(llContainer)
                    }
                    // QuestionHelpTemplate, like the other help-center templates in the branches
                    // that follow, takes only a Context.
                    ModulesConstants.HC_POPULAR_CATEGORY -> {
                        val imStoreTemplates = QuestionHelpTemplate(context)
                        setTemplateDetails(imStoreTemplates, data, aClickCallBack)
                        imStoreTemplates.bindData(llContainer)
                    }
                    // CategoryTemplate serves HC_CHOOSE_CATEGORY; ConnectWithUsTemplate, imported
                    // from the same package, serves CONNECT_WITH_US further down.
                    ModulesConstants.HC_CHOOSE_CATEGORY -> {
                        val dynamicCategoryTemplate = CategoryTemplate(context)
                        setTemplateDetails(dynamicCategoryTemplate, data, aClickCallBack)
                        dynamicCategoryTemplate.bindData(llContainer)
                    }
                    // HC_NEED_HELP binds IndiraTemplate from the uitemplates package.
                    ModulesConstants.HC_NEED_HELP -> {
                        val linearRectTemplate = IndiraTemplate(context)
                        setTemplateDetails(linearRectTemplate, data, aClickCallBack)
                        linearRectTemplate.bindData(llContainer)
                    }
                    // Literal 1060 binds HelpFeatureTemplate. The variable name
                    // helpFeatureTemplate is reused in the next three branches for different
                    // classes.
                    1060 -> {
                        val helpFeatureTemplate = HelpFeatureTemplate(context)
                        setTemplateDetails(helpFeatureTemplate, data, aClickCallBack)
                        helpFeatureTemplate.bindData(llContainer)
                    }
                    // Despite the variable name, this branch binds OtherHelpTemplate.
                    ModulesConstants.OTHER_QUICK_ASSISTANTS -> {
                        val helpFeatureTemplate = OtherHelpTemplate(context)
                        setTemplateDetails(helpFeatureTemplate, data, aClickCallBack)
                        helpFeatureTemplate.bindData(llContainer)
                    }
                    // Literal 1062 binds DirectHelpTemplate.
                    1062 -> {
                        val helpFeatureTemplate = DirectHelpTemplate(context)
                        setTemplateDetails(helpFeatureTemplate, data, aClickCallBack)
                        helpFeatureTemplate.bindData(llContainer)
                    }
                    // Literal 1063 binds E2EHelpTemplate from the help adapter package rather than
                    // the templates package.
                    1063 -> {
                        val helpFeatureTemplate = E2EHelpTemplate(context)
                        setTemplateDetails(helpFeatureTemplate, data, aClickCallBack)
                        helpFeatureTemplate.bindData(llContainer)
                    }
                    // Literals 1042 and 3438 share RectSquareTemplate, which takes the nullable
                    // view model. LS_GAMES further down uses RectSquareGamesTemplate instead.
                    1042, 3438 -> {
                        val rectSquareTemplate = RectSquareTemplate(context,mSharedViewModel)
                        setTemplateDetails(rectSquareTemplate, data, aClickCallBack)
                        rectSquareTemplate.bindData(llContainer)
                    }
                    // LS_PODCAST and LS_ALL_SHORTS_COVER share RectTemplate, which takes the
                    // nullable view model.
                    ModulesConstants.LS_PODCAST, ModulesConstants.LS_ALL_SHORTS_COVER -> {
                        val rectTemplate = RectTemplate(context,mSharedViewModel)
                        setTemplateDetails(rectTemplate, data, aClickCallBack)
                        rectTemplate.bindData(llContainer)
                    }
                    // MissionAndRank1044Template gets its view model by property assignment
                    // instead of through its constructor. It is assigned before setTemplateDetails
                    // and bindData, so bindData already sees it. A null view model is assigned as
                    // is.
                    1044 -> {
                        val myIMMissionActivity = MissionAndRank1044Template(context)
                        myIMMissionActivity.sharedViewModel = mSharedViewModel
                        setTemplateDetails(myIMMissionActivity, data, aClickCallBack)
                        myIMMissionActivity.bindData(llContainer)
                    }
                    // RectSquareGamesTemplate receives the view model possibly null and is always
                    // bound.
                    ModulesConstants.LS_GAMES -> {
                        val myIMMissionActivity = RectSquareGamesTemplate(context,mSharedViewModel)
                        setTemplateDetails(myIMMissionActivity, data, aClickCallBack)
                        myIMMissionActivity.bindData(llContainer)
                    }
                    // Two advertisement ids share AdsPromotionTemplate, which needs only a
                    // Context.
                    ModulesConstants.LS_ADS, ModulesConstants.LS_ADVERTISMENT -> {
                        val assignMyIMMissionActivity = AdsPromotionTemplate(context)
                        setTemplateDetails(assignMyIMMissionActivity, data, aClickCallBack)
                        assignMyIMMissionActivity.bindData(llContainer)
                    }
                    // DynamicMyTVLSHomeTemplate receives the nullable view model and binds even
                    // without one.
                    ModulesConstants.LS_MAIN_MOVIES -> {
                        val assignMyIMMissionActivity = DynamicMyTVLSHomeTemplate(context, mSharedViewModel)
                        setTemplateDetails(assignMyIMMissionActivity, data, aClickCallBack)
                        assignMyIMMissionActivity.bindData(llContainer)
                    }
                    // NEWS and NEWS_3409 share NewsTemplate. LS_NEWS_TRENDING,
                    // LS_NEWS_EDITORS_CHOICE and LS_NEWS_CAT are handled by separate news classes
                    // further down.
                    ModulesConstants.NEWS, ModulesConstants.NEWS_3409 -> {
                        val newsTemplate = NewsTemplate(context, mSharedViewModel)
                        setTemplateDetails(newsTemplate, data, aClickCallBack)
                        newsTemplate.bindData(llContainer)
                    }
                    // GuestIMPoinTemplate needs only a Context.
                    ModulesConstants.JOIN_IMPOIN -> {
                        val imPoinTemplate = GuestIMPoinTemplate(context)
                        setTemplateDetails(imPoinTemplate, data, aClickCallBack)
                        imPoinTemplate.bindData(llContainer)
                    }
                    // TypesPointTemplate comes from the uitemplates impoin package, while the two
                    // neighbouring IMPoin branches use classes from the templates package.
                    ModulesConstants.TYPE_OF_POINT -> {
                        val imPoinTypesTemplate = TypesPointTemplate(context)
                        setTemplateDetails(imPoinTypesTemplate, data, aClickCallBack)
                        imPoinTypesTemplate.bindData(llContainer)
                    }
                    // IMPoinMissionTemplate needs only a Context.
                    ModulesConstants.GO_TO_MISSION -> {
                        val imPoinMissionTemplate = IMPoinMissionTemplate(context)
                        setTemplateDetails(imPoinMissionTemplate, data, aClickCallBack)
                        imPoinMissionTemplate.bindData(llContainer)
                    }
                    // BrowseProductTemplate needs only a Context.
                    ModulesConstants.BROWSE_PRODUCT_FAMILIES -> {
                        val browseProductTemplate = BrowseProductTemplate(context)
                        setTemplateDetails(browseProductTemplate, data, aClickCallBack)
                        browseProductTemplate.bindData(llContainer)
                    }
                    // Nine literal ids share LinearRectTemplate. Its default pack and footer
                    // backgrounds are assigned before bindData, so they must already have been set
                    // on this binding. Values set afterwards are not seen by this template.
                    1103, 1105, 1113, 3390, 3391, 3392, 3405, 3565, 3566 -> {
                        val linearRectTemplate = LinearRectTemplate(context)
                        linearRectTemplate.defaultPackBg = mDefaultPackBg
                        linearRectTemplate.defaultFooterBg = mDefaultFooterBg
                        setTemplateDetails(linearRectTemplate, data, aClickCallBack)
                        linearRectTemplate.bindData(llContainer)
                    }

                    // Literal 1106 binds SendGiftTemplate with the nullable view model. It is
                    // registered as the custom UI updater before binding.
                    1106 -> {
                        val sendGiftTemplate = SendGiftTemplate(context, mSharedViewModel)
                        setTemplateDetails(sendGiftTemplate, data, aClickCallBack)
                        setCustomUIUpdater(sendGiftTemplate)
                        sendGiftTemplate.bindData(llContainer)
                    }
                    // GridRectTemplate needs only a Context.
                    ModulesConstants.DNT_HAVE_IM3_NO_YET -> {
                        val gridRectTemplate = GridRectTemplate(context)
                        setTemplateDetails(gridRectTemplate, data, aClickCallBack)
                        gridRectTemplate.bindData(llContainer)
                    }
                    // UpgradePackageTemplate takes the same two backgrounds through setter methods
                    // rather than properties, also before setTemplateDetails and bindData.
                    ModulesConstants.PP_HOME_BEST_DEAL_UPG -> { // upgrade package
                        val upgradePackageTemplate = UpgradePackageTemplate(context)
                        upgradePackageTemplate.setDefaultPackBg(mDefaultPackBg)
                        upgradePackageTemplate.setDefaultFooterBg(mDefaultFooterBg)
                        setTemplateDetails(upgradePackageTemplate, data, aClickCallBack)
                        upgradePackageTemplate.bindData(llContainer)
                    }
                    // Literal 1109 binds EnableAutoPaymentTemplate, which needs only a Context.
                    1109 -> { // Auto payment
                        val enableAutoPaymentTemplate = EnableAutoPaymentTemplate(context)
                        setTemplateDetails(enableAutoPaymentTemplate, data, aClickCallBack)
                        enableAutoPaymentTemplate.bindData(llContainer)
                    }
                    // ConnectWithUsTemplate needs only a Context.
                    ModulesConstants.CONNECT_WITH_US -> {// Connect with us
                        val dynamicCategoryTemplate = ConnectWithUsTemplate(context)
                        setTemplateDetails(dynamicCategoryTemplate, data, aClickCallBack)
                        dynamicCategoryTemplate.bindData(llContainer)
                    }
                    // Literal 1111 binds HelpTemplate with the nullable view model, so it is
                    // always bound.
                    1111 -> // Help
                    {
                        val helpTemplate = HelpTemplate(context,mSharedViewModel)
                        setTemplateDetails(helpTemplate, data, aClickCallBack)
                        helpTemplate.bindData(llContainer)
                    }
                    // Five view-all and other quick-link ids share ViewAllQuickLinkTemplate. It is
                    // a different class from QuickLinkTemplate used by the QUICK_LINKS branches.
                    ModulesConstants.VIEW_ALL_QUICK_LINKS, ModulesConstants.OTHER_QUICK_LINKS, ModulesConstants.VIEW_ALL_NEW_QUICK_LINKS_POSTPAID, ModulesConstants.VIEW_ALL_NEW_QUICK_LINKS, ModulesConstants.OTHER_QUICK_LINKS_MFS -> {//View all quick link
                        val viewAllQuickLinkTemplate = ViewAllQuickLinkTemplate(context,mSharedViewModel)
                        setTemplateDetails(viewAllQuickLinkTemplate, data, aClickCallBack)
                        viewAllQuickLinkTemplate.bindData(llContainer)
                    }
                    // AccountLinkTemplate needs only a Context.
                    ModulesConstants.LOGIN_LEARN_MORE ->{
                        val accountLinkTemplate = AccountLinkTemplate(context)
                        setTemplateDetails(accountLinkTemplate, data, aClickCallBack)
                        accountLinkTemplate.bindData(llContainer)
                    }
                    // Literal 2798 binds LoginCardTemplate.
                    2798 ->{
                        val loginCardTemplate = LoginCardTemplate(context)
                        setTemplateDetails(loginCardTemplate, data, aClickCallBack)
                        loginCardTemplate.bindData(llContainer)
                    }
                    // Literal 3011 binds BimaHomeWalletsTemplate only with a view model. Literal
                    // 3239 further down binds the separate HomeWalletsTemplate under the same
                    // condition.
                    3011 -> {
                        if (mSharedViewModel != null) {
                            val dashBoardTemplate = BimaHomeWalletsTemplate(context,mSharedViewModel)
                            setTemplateDetails(dashBoardTemplate, data, aClickCallBack)
                            dashBoardTemplate.bindData(llContainer)
                        }
                    }
                    // Literals 3014, 3015 and 3016 each bind a uitemplates class that needs only a
                    // Context.
                    3014 -> {
                        val browseByCategoryTemplate = BrowseByCategoryTemplate(context)
                        setTemplateDetails(browseByCategoryTemplate, data, aClickCallBack)
                        browseByCategoryTemplate.bindData(llContainer)
                    }
                    3015 -> {
                        val shareDataTemplate = ShareDataTemplate(context)
                        setTemplateDetails(shareDataTemplate, data, aClickCallBack)
                        shareDataTemplate.bindData(llContainer)
                    }
                    3016 -> {
                        val bimaPulsaTemplate = BimaPulsaTemplate(context)
                        setTemplateDetails(bimaPulsaTemplate, data, aClickCallBack)
                        bimaPulsaTemplate.bindData(llContainer)
                    }
                    3155 -> {
                        val lifeStyleCategoryTemplate = LifeStyleCategoryTemplate(context)
                        setTemplateDetails(lifeStyleCategoryTemplate, data, aClickCallBack)
                        lifeStyleCategoryTemplate.bindData(llContainer)
                    }
                    // Literal 3235 binds MissionRewardsTemplate and passes the view model even
                    // when it is null.
                    3235 -> {
                        val missionRewardsTemplate = MissionRewardsTemplate(context, mSharedViewModel)
                        setTemplateDetails(missionRewardsTemplate, data, aClickCallBack)
                        missionRewardsTemplate.bindData(llContainer)
                    }
                    // LifeStyleAdsOffersTemplate needs only a Context. LS_ADS and LS_ADVERTISMENT
                    // use AdsPromotionTemplate instead.
                    ModulesConstants.ADS_LIMITED_OFFER -> {
                        val lifeStyleAdsOffersTemplate = LifeStyleAdsOffersTemplate(context)
                        setTemplateDetails(lifeStyleAdsOffersTemplate, data, aClickCallBack)
                        lifeStyleAdsOffersTemplate.bindData(llContainer)
                    }
                    // Skipped when no view model is supplied.
                    3239 ->
                    {
                        mSharedViewModel?.let { viewModel ->
                            val templateHomeWalletsTemplate = HomeWalletsTemplate(context, viewModel)
                            setTemplateDetails(templateHomeWalletsTemplate, data, aClickCallBack)
                            templateHomeWalletsTemplate.bindData(llContainer)
                        }
                    }
                    // Both trivia quiz ids share TriviaQuizTemplate. TRIVIA_TIME_QUOTA is handled
                    // separately by QuoteTemplate.
                    ModulesConstants.TRIVIA_QUIZ, ModulesConstants.LS_TRIVIA_QUIZ -> {
                        val triviaQuizTemplate = TriviaQuizTemplate(context)
                        setTemplateDetails(triviaQuizTemplate, data, aClickCallBack)
                        triviaQuizTemplate.bindData(llContainer)
                    }
                    // HOME_IM_STORE_VAS and PULSA_OTHER_THINGS_POSTPAID share the postpaid
                    // template. Both ids are skipped when the view model is null.
                    ModulesConstants.HOME_IM_STORE_VAS, ModulesConstants.PULSA_OTHER_THINGS_POSTPAID -> {
                        mSharedViewModel?.let { viewModel ->
                            val pulsaOtherThingsPostpaidTemplate = PulsaOtherThingsPostpaidTemplate(context, viewModel)
                            setTemplateDetails(pulsaOtherThingsPostpaidTemplate, data, aClickCallBack)
                            pulsaOtherThingsPostpaidTemplate.bindData(llContainer)
                        }
                    }
                    // The movie list ids and their user variants share TvMovieListTemplate.
                    ModulesConstants.LS_MY_TV_MOVIE_LIST, ModulesConstants.LS_MY_TV_MOVIE_LIST_USER ->{
                        val tvMovieList = TvMovieListTemplate(context)
                        setTemplateDetails(tvMovieList, data, aClickCallBack)
                        tvMovieList.bindData(llContainer)
                    }
                    // Both exclusive ids, general and user, share ExclusiveMyIm3Template.
                    ModulesConstants.LS_MY_TV_EXCLUSIVE_MYIM3, ModulesConstants.LS_MY_TV_EXCLUSIVE_MYIM3_USER -> {
                        val exclusiveMyIm3Template = ExclusiveMyIm3Template(context)
                        setTemplateDetails(exclusiveMyIm3Template, data, aClickCallBack)
                        exclusiveMyIm3Template.bindData(llContainer)
                    }
                    // ColoredRectTemplate needs only a Context.
                    ModulesConstants.BROWSE_BY_CAT_PODCAST -> {
                        val coloredRectTemplate = ColoredRectTemplate(context)
                        setTemplateDetails(coloredRectTemplate, data, aClickCallBack)
                        coloredRectTemplate.bindData(llContainer)
                    }
                    // A podcast id and an audio series id share WeeklyTopEpisodeTemplate.
                    ModulesConstants.WEEKLY_TOP_PODCAST, ModulesConstants.AUDIO_SERIES_TRENDING -> {
                        val weeklyTopEpisodeTemplate = WeeklyTopEpisodeTemplate(context)
                        setTemplateDetails(weeklyTopEpisodeTemplate, data, aClickCallBack)
                        weeklyTopEpisodeTemplate.bindData(llContainer)
                    }
                    // Both latest-update ids share LatestUpdateTemplate.
                    ModulesConstants.LS_MW_Latest_Update, ModulesConstants.LS_MW_Latest_Update_MORE -> {
                        val latestUpdateTemplate = LatestUpdateTemplate(context)
                        setTemplateDetails(latestUpdateTemplate, data, aClickCallBack)
                        latestUpdateTemplate.bindData(llContainer)
                    }
                    ModulesConstants.LS_MW_What_TO_DO -> {
                        val todoTemplate = TodoTemplate(context)
                        setTemplateDetails(todoTemplate, data, aClickCallBack)
                        todoTemplate.bindData(llContainer)
                    }
                    // SystemRequirementTemplate needs only a Context.
                    ModulesConstants.LS_MW_System_Requirement -> {
                        val systemRequirementTemplate = SystemRequirementTemplate(context)
                        setTemplateDetails(systemRequirementTemplate, data, aClickCallBack)
                        systemRequirementTemplate.bindData(llContainer)
                    }
                    // KiosGuestBannersTemplate is imported from uitemplates, while the other kios
                    // classes come from templates.kios.
                    ModulesConstants.KIOS_GUEST -> {//KiosGuestBanners
                        val kiosHelpTemplate = KiosGuestBannersTemplate(context)
                        setTemplateDetails(kiosHelpTemplate, data, aClickCallBack)
                        kiosHelpTemplate.bindData(llContainer)
                    }
                    // BestDealsTemplate receives the two default backgrounds as properties before
                    // setTemplateDetails. As with LinearRectTemplate, the setters on this binding
                    // must run first.
                    ModulesConstants.LIMITED_OFFER_FRAME -> {
                        val bestDealsTemplate = BestDealsTemplate(context)
                        bestDealsTemplate.defaultPackBg = mDefaultPackBg
                        bestDealsTemplate.defaultFooterBg = mDefaultFooterBg
                        setTemplateDetails(bestDealsTemplate, data, aClickCallBack)
                        bestDealsTemplate.bindData(llContainer)
                    }
                    // LifeStyleDashboardTemplate is bound only when a view model exists.
                    ModulesConstants.LS_DASHBOARD -> {
                        mSharedViewModel?.let { viewModel ->
                            val lifeStyleDashboardTemplate = LifeStyleDashboardTemplate(context, viewModel)
                            setTemplateDetails(lifeStyleDashboardTemplate, data, aClickCallBack)
                            lifeStyleDashboardTemplate.bindData(llContainer)
                        }
                    }

                    // OLA_BANNER binds BuySimTemplate.
                    ModulesConstants.OLA_BANNER -> {
                        val findProviderTemplate = BuySimTemplate(context)
                        setTemplateDetails(findProviderTemplate, data, aClickCallBack)
                        findProviderTemplate.bindData(llContainer)

                    }

                    // OLA_READY_FOR_YOU binds UpGradePlanTemplate; the variable name is reused
                    // from the branch above.
                    ModulesConstants.OLA_READY_FOR_YOU -> {
                        val findProviderTemplate = UpGradePlanTemplate(context)
                        setTemplateDetails(findProviderTemplate, data, aClickCallBack)
                        findProviderTemplate.bindData(llContainer)

                    }
                    // NeedAttenMainTemplate is bound only with a non-null view model.
                    ModulesConstants.ANYA_MAIN -> {
                        mSharedViewModel?.let {
                            val needAttenMainTemplate = NeedAttenMainTemplate(context, it)
                            setTemplateDetails(needAttenMainTemplate, data, aClickCallBack)
                            needAttenMainTemplate.bindData(llContainer)
                        }
                    }

                    // WelcomeSplitOffer always receives null as its second constructor argument,
                    // whatever mSharedViewModel holds.
                    ModulesConstants.WELCOME_OFFER -> {
                        var welcomeSplitOffer = WelcomeSplitOffer(context,null)
                        setTemplateDetails(welcomeSplitOffer, data, aClickCallBack)
                        welcomeSplitOffer.bindData(llContainer)
                    }

                    // MyTVLiveTVTemplate needs only a Context; the gamesTemplate variable name has
                    // no link to the games templates.
                    ModulesConstants.LS_LIVE_TV_PARTNERS -> {
                            val gamesTemplate = MyTVLiveTVTemplate(context)
                            setTemplateDetails(gamesTemplate, data, aClickCallBack)
                            gamesTemplate.bindData(llContainer)
                    }
                    // LS_NEWS_TRENDING uses NewsListTemplate rather than NewsTemplate.
                    ModulesConstants.LS_NEWS_TRENDING ->{
                        val newsListTemplate = NewsListTemplate(context)
                        setTemplateDetails(newsListTemplate, data, aClickCallBack)
                        newsListTemplate.bindData(llContainer)
                    }

                    // EditorChoiceTemplate needs only a Context.
                    ModulesConstants.LS_NEWS_EDITORS_CHOICE -> {
                        val editorChoiceTemplate = EditorChoiceTemplate(context)
                        setTemplateDetails(editorChoiceTemplate, data, aClickCallBack)
                        editorChoiceTemplate.bindData(llContainer)
                    }


                    // MyTVChannelTemplate needs only a Context.
                    ModulesConstants.LS_LIVE_TV_CHANNELS ->{
                        val myTVChannelTemplate = MyTVChannelTemplate(context)
                        setTemplateDetails(myTVChannelTemplate, data, aClickCallBack)
                        myTVChannelTemplate.bindData(llContainer)
                    }
                    // GamesTemplate needs only a Context.
                    ModulesConstants.GAMES_CATEGORIES -> {
                        val gamesTemplate = GamesTemplate(context)
                        setTemplateDetails(gamesTemplate, data, aClickCallBack)
                        gamesTemplate.bindData(llContainer)
                    }
                    // GameLeaderBoardTemplate needs only a Context.
                    ModulesConstants.LS_GC_LeaderBoard -> {
                        val gameLeaderBoardTemplate = GameLeaderBoardTemplate(context)
                        setTemplateDetails(gameLeaderBoardTemplate, data, aClickCallBack)
                        gameLeaderBoardTemplate.bindData(llContainer)
                    }
                    // PARTNER_PODCAST binds RectSquareBorderTemplate. Two hexadecimal-literal ids
                    // further down bind the separate RectSquareBorderNCItemTemplate.
                    ModulesConstants.PARTNER_PODCAST -> {
                        val gamesTemplate = RectSquareBorderTemplate(context)
                        setTemplateDetails(gamesTemplate, data, aClickCallBack)
                        gamesTemplate.bindData(llContainer)
                    }
                    // MFSTitleSearchTemplate needs only a Context.
                    ModulesConstants.MFS_TITLE_SEARCH -> {
                        val gamesTemplate = MFSTitleSearchTemplate(context)
                        setTemplateDetails(gamesTemplate, data, aClickCallBack)
                        gamesTemplate.bindData(llContainer)
                    }
                    // Configured exactly like the QUICK_LINKS branch above, except that bindData
                    // gets a second argument of 2 and so uses the template's two-parameter
                    // overload.
                    ModulesConstants.QUICK_LINKS_2, ModulesConstants.QUICK_LINKS_2_MFS -> {
                        val quickLinkTemplate = QuickLinkTemplate(context, mSharedViewModel)
                        setTemplateDetails(quickLinkTemplate, data, aClickCallBack)
                        quickLinkTemplate.bindData(llContainer, 2)
                    }
                    // MfsSpecialForYouTemplate needs only a Context.
                    ModulesConstants.MFS_SPECIAL_FOR_YOU -> {
                        val linearRectTemplate = MfsSpecialForYouTemplate(context)
                        setTemplateDetails(linearRectTemplate, data, aClickCallBack)
                        linearRectTemplate.bindData(llContainer)
                    }
                    // LifeStyleVoucherTemplate is skipped without a view model.
                    ModulesConstants.LS_ACTIVE_VOUCHERS -> {
                        mSharedViewModel?.let { viewModel ->
                            val lifeStyleVoucherTemplate = LifeStyleVoucherTemplate(context,viewModel)
                            setTemplateDetails(lifeStyleVoucherTemplate, data, aClickCallBack)
                            lifeStyleVoucherTemplate.bindData(llContainer)
                        }
                    }
                    // LSVouchersNPromotionsTemplate is skipped without a view model.
                    ModulesConstants.TABS_VOUCHERS_N_PROMOTIONS -> {
                        mSharedViewModel?.let { viewModel ->
                            val lsVouchersNPromotionsTemplate = LSVouchersNPromotionsTemplate(context,viewModel)
                            setTemplateDetails(lsVouchersNPromotionsTemplate, data, aClickCallBack)
                            lsVouchersNPromotionsTemplate.bindData(llContainer)
                        }
                    }
                    // A news category id and a comic banner id share NewsHighlightTemplate.
                    ModulesConstants.LS_NEWS_CAT, ModulesConstants.COMIC_TOP_BANNER -> {
                        val newsHighLightTemplate = NewsHighlightTemplate(context)
                        setTemplateDetails(newsHighLightTemplate, data, aClickCallBack)
                        newsHighLightTemplate.bindData(llContainer)
                    }
                    // PlayMiniTemplate needs only a Context.
                    ModulesConstants.LS_MW_Play_MiniGames -> {
                        val playMiniTemplate = PlayMiniTemplate(context)
                        setTemplateDetails(playMiniTemplate, data, aClickCallBack)
                        playMiniTemplate.bindData(llContainer)
                    }
                    // GameClubTemplate receives the nullable view model and binds regardless.
                    ModulesConstants.GAMES_CLUB_PACKAGES -> {
                        val rawMyIM3IMPoint = GameClubTemplate(context,mSharedViewModel)
                        setTemplateDetails(rawMyIM3IMPoint, data, aClickCallBack)
                        rawMyIM3IMPoint.bindData(llContainer)
                    }
                    // FeaturedEpisodeTemplate needs only a Context.
                    ModulesConstants.FEATURE_EPISODE_PODCAST -> {
                        val featuredEpisodeTemplate = FeaturedEpisodeTemplate(context)
                        setTemplateDetails(featuredEpisodeTemplate, data, aClickCallBack)
                        featuredEpisodeTemplate.bindData(llContainer)
                    }
                    // DynamicCategoryTemplate registers as the updater only after bindData
                    // succeeds. If binding throws, mICustomUIUpdater keeps its previous value.
                    ModulesConstants.DYNAMIC_CATEGORY -> {
                        val dynamicCategoryTemplate = DynamicCategoryTemplate(context)
                        setTemplateDetails(dynamicCategoryTemplate, data, aClickCallBack)
                        dynamicCategoryTemplate.bindData(llContainer)
                        setCustomUIUpdater(dynamicCategoryTemplate)
                    }
                    // LSImStoreTemplate needs only a Context.
                    ModulesConstants.LS_IMSTORE -> {
                        val imStoreTemplates = LSImStoreTemplate(context)
                        setTemplateDetails(imStoreTemplates, data, aClickCallBack)
                        imStoreTemplates.bindData(llContainer)
                    }
                    // UserDashBoardTemplate needs only a Context.
                    ModulesConstants.LS_myIM3_World_Dashboard -> {
                        val dashBoardTemplate = UserDashBoardTemplate(context)
                        setTemplateDetails(dashBoardTemplate, data, aClickCallBack)
                        dashBoardTemplate.bindData(llContainer)
                    }
                    // A podcast id and an audio series id share PodcastForYouTemplate.
                    ModulesConstants.PODCAST_FOR_YOU, ModulesConstants.AUDIO_SERIES_FOR_COURAGE -> {
                        val podcastForYouTemplate = PodcastForYouTemplate(context)
                        setTemplateDetails(podcastForYouTemplate, data, aClickCallBack)
                        podcastForYouTemplate.bindData(llContainer)
                    }
                    // ContinueJourneyTemplate needs only a Context.
                    ModulesConstants.LS_MW_CONTINUE_JOURNEY -> {
                        val continueJourneyTemplate = ContinueJourneyTemplate(context)
                        setTemplateDetails(continueJourneyTemplate, data, aClickCallBack)
                        continueJourneyTemplate.bindData(llContainer)
                    }

                    // Both ZQ package ids share LinearRectZQTemplate, which takes backgrounds like
                    // LinearRectTemplate. bindData also receives data.moduleId, so the one class
                    // is told which of the two constants selected it.
                    ModulesConstants.FAVOURITE_PACKAGE_ZQ,ModulesConstants.FEATURED_PACKAGE_ZQ -> {
                        val linearRectZQTemplate = LinearRectZQTemplate(context,mSharedViewModel)
                        linearRectZQTemplate.defaultPackBg = mDefaultPackBg
                        linearRectZQTemplate.defaultFooterBg = mDefaultFooterBg
                        setTemplateDetails(linearRectZQTemplate, data, aClickCallBack)
                        linearRectZQTemplate.bindData(llContainer,data.moduleId)
                    }

                    // HOME_MFS_LS and LS_Shopping share MFSVnPTemplate, which takes the nullable
                    // view model. The LS_Shopping product lists further down use
                    // HubShoppingTemplate instead.
                    ModulesConstants.HOME_MFS_LS, ModulesConstants.LS_Shopping -> {
                        val mfsVnPTemplate = MFSVnPTemplate(context,mSharedViewModel)
                        setTemplateDetails(mfsVnPTemplate, data, aClickCallBack)
                        mfsVnPTemplate.bindData(llContainer)
                    }
                    // PersonaliseTemplate takes the nullable view model and always binds.
                    ModulesConstants.PER_YOUR_OWN -> {
                        val personaliseTemplate =PersonaliseTemplate(context,mSharedViewModel)
                        setTemplateDetails(personaliseTemplate, data, aClickCallBack)
                        personaliseTemplate.bindData(llContainer)
                    }
                    // Both rukun warga ids share RukunWargaTemplate.
                    ModulesConstants.RUKUN_WARGA_DIGITAL_2, ModulesConstants.RUKUN_WARGA_DIGITAL -> {
                        val rukunWargaTemplate = RukunWargaTemplate(context)
                        setTemplateDetails(rukunWargaTemplate, data, aClickCallBack)
                        rukunWargaTemplate.bindData(llContainer)
                    }
                    // MyTVShortsTemplate needs only a Context.
                    ModulesConstants.LS_LIVE_TV_SHORTS -> {
                        val shortsTemplate = MyTVShortsTemplate(context)
                        setTemplateDetails(shortsTemplate, data, aClickCallBack)
                        shortsTemplate.bindData(llContainer)
                    }

                    // Literal 3491 binds SendBalancePackageTemplate from the uitemplates sharedata
                    // package.
                    3491 -> {
                        val sharePackageLatestTemplate = SendBalancePackageTemplate(context)
                        setTemplateDetails(sharePackageLatestTemplate, data, aClickCallBack)
                        sharePackageLatestTemplate.bindData(llContainer)
                    }
                    // KlikFilmTemplate needs only a Context.
                    ModulesConstants.LS_movies_KlikFilm_SpecialContent -> {
                        val newUpdateTemplate = KlikFilmTemplate(context)
                        setTemplateDetails(newUpdateTemplate, data, aClickCallBack)
                        newUpdateTemplate.bindData(llContainer)
                    }
                    // Four shopping list ids share HubShoppingTemplate.
                    ModulesConstants.LS_Shopping_TopProducts, ModulesConstants.LS_Shopping_Promo_of_the_day, ModulesConstants.LS_Shopping_Recommendations, ModulesConstants.LS_Shopping_Selected_Products -> {
                        val latestUpdateTemplate = HubShoppingTemplate(context)
                        setTemplateDetails(latestUpdateTemplate, data, aClickCallBack)
                        latestUpdateTemplate.bindData(llContainer)
                    }
                    // TokenizationTemplate requires the view model and is skipped without it.
                    ModulesConstants.TOKENIZATION -> {
                        mSharedViewModel?.let { model ->
                            val tokenizationTemplate = TokenizationTemplate(context, model)
                            setTemplateDetails(tokenizationTemplate, data, aClickCallBack)
                            tokenizationTemplate.bindData(llContainer)
                        }
                    }
                    // The channel detail template also requires the view model.
                    ModulesConstants.TOKENIZATION_CHANNEL_DETAIL -> {
                        mSharedViewModel?.let { model ->
                            val tokenizationChannelDetailTemplate = TokenizationChannelDetailTemplate(context, model)
                            setTemplateDetails(tokenizationChannelDetailTemplate, data, aClickCallBack)
                            tokenizationChannelDetailTemplate.bindData(llContainer)
                        }
                    }
                     // VASFlashSaleTemplate needs only a Context.
                     ModulesConstants.FLASH_SALE -> {
                        val iconFlashSale = VASFlashSaleTemplate(context)
                        setTemplateDetails(iconFlashSale, data, aClickCallBack)
                        iconFlashSale.bindData(llContainer)
                    }
                     // RadioTemplate needs only a Context; the variable name is reused from the
                     // flash sale branch.
                     ModulesConstants.RADIO -> {
                        val iconFlashSale = RadioTemplate(context)
                        setTemplateDetails(iconFlashSale, data, aClickCallBack)
                        iconFlashSale.bindData(llContainer)
                    }
                    // ComicTemplate needs only a Context.
                    ModulesConstants.COMIC_ALL_EPISODE -> {
                        val comicTemplate = ComicTemplate(context)
                        setTemplateDetails(comicTemplate, data, aClickCallBack)
                        comicTemplate.bindData(llContainer)
                    }
                    // AudioSeriesTemplate needs only a Context.
                    ModulesConstants.AUDIO_SERIES -> {
                        val audioSeriesTemplate = AudioSeriesTemplate(context)
                        setTemplateDetails(audioSeriesTemplate, data, aClickCallBack)
                        audioSeriesTemplate.bindData(llContainer)
                    }
                    // CustomerSupportTemplate needs only a Context.
                    ModulesConstants.CUSTOMER_SUPPORT -> {
                        val customerSupportTemplate = CustomerSupportTemplate(context)
                        setTemplateDetails(customerSupportTemplate, data, aClickCallBack)
                        customerSupportTemplate.bindData(llContainer)
                    }
                    // WelcomeToPlatinumTemplate needs only a Context; the variable name is reused
                    // from the customer support branch.
                    ModulesConstants.WELCOME_TO_PLATINUM -> {
                        val customerSupportTemplate = WelcomeToPlatinumTemplate(context)
                        setTemplateDetails(customerSupportTemplate, data, aClickCallBack)
                        customerSupportTemplate.bindData(llContainer)
                    }
                     // The platinum dashboard template takes the nullable view model and always
                     // binds.
                     ModulesConstants.WELCOME_TO_PLATINUM_DASHBOARD -> {
                        val welcomeToPlatinumDashboardTemplate = WelcomeToPlatinumDashboardTemplate(context,mSharedViewModel)
                        setTemplateDetails(welcomeToPlatinumDashboardTemplate, data, aClickCallBack)
                        welcomeToPlatinumDashboardTemplate.bindData(llContainer)
                    }
                     // The platinum rewards template takes the nullable view model and always
                     // binds.
                     ModulesConstants.WELCOME_TO_PLATINUM_REWARDS -> {
                        val welcomeToPlatinumRewardsTemplate = WelcomeToPlatinumRewardsTemplate(context,mSharedViewModel)
                        setTemplateDetails(welcomeToPlatinumRewardsTemplate, data, aClickCallBack)
                        welcomeToPlatinumRewardsTemplate.bindData(llContainer)
                    }
                    // TopUpGameTemplate needs only a Context.
                    ModulesConstants.TOP_UP_GAME -> {
                        val imStoreTemplates = TopUpGameTemplate(context)
                        setTemplateDetails(imStoreTemplates, data, aClickCallBack)
                        imStoreTemplates.bindData(llContainer)
                    }

                    // KiosCardDashboardTemplate receives the view model possibly null.
                    ModulesConstants.KIOS_DASHBOARD ->{
                        val kiosCardDashboard = KiosCardDashboardTemplate(context, mSharedViewModel)
                        setTemplateDetails(kiosCardDashboard, data, aClickCallBack)
                        kiosCardDashboard.bindData(llContainer)
                    }
                    // KiosOptionTemplate becomes the custom UI updater before bindData, replacing
                    // any updater registered by an earlier module.
                    ModulesConstants.KIOS_OPTIONS -> {
                        val kiosOptionTemplate = KiosOptionTemplate(context, mSharedViewModel)
                        setTemplateDetails(kiosOptionTemplate, data, aClickCallBack)
                        setCustomUIUpdater(kiosOptionTemplate)
                        kiosOptionTemplate.bindData(llContainer)
                    }
                    // KiosHelpTemplate receives the nullable view model.
                    ModulesConstants.KIOS_HELP -> {
                        val kiosHelpTemplate = KiosHelpTemplate(context, mSharedViewModel)
                        setTemplateDetails(kiosHelpTemplate, data, aClickCallBack)
                        kiosHelpTemplate.bindData(llContainer)
                    }
                    // KIOS_START_SELLING uses HomeKiosTemplateV1 and, unlike most kios branches,
                    // is skipped without a view model.
                    ModulesConstants.KIOS_START_SELLING -> {
                        mSharedViewModel?.let { model ->
                            val homeKiosTemplate = HomeKiosTemplateV1(context, model)
                            setTemplateDetails(homeKiosTemplate, data, aClickCallBack)
                            homeKiosTemplate.bindData(llContainer)
                        }
                    }
                    // The referral dashboard receives the nullable view model, while the how-to
                    // and banner branches below need only a Context.
                    ModulesConstants.PLATINUM_REFERRAL_DASHBOARD -> {
                        val platinumReferralDashboardTemplate = PlatinumReferralDashboardTemplate(context,mSharedViewModel)
                        setTemplateDetails(platinumReferralDashboardTemplate, data, aClickCallBack)
                        platinumReferralDashboardTemplate.bindData(llContainer)
                    }
                    ModulesConstants.PLATINUM_REFERRAL_HOWTO -> {
                        val howToStepsTemplate = HowToStepsTemplate(context)
                        setTemplateDetails(howToStepsTemplate, data, aClickCallBack)
                        howToStepsTemplate.bindData(llContainer)
                    }
                    ModulesConstants.PLATINUM_REFERRAL_BANNER -> {
                        val platinumReferralBannerTemplate = PlatinumReferralBannerTemplate(context)
                        setTemplateDetails(platinumReferralBannerTemplate, data, aClickCallBack)
                        platinumReferralBannerTemplate.bindData(llContainer)
                    }
                    // KiosAlertTemplate receives the nullable view model and always binds.
                    ModulesConstants.KIOS_ALERT -> {//KiosAlertTemplate
                        val kiosHelpTemplate = KiosAlertTemplate(context, mSharedViewModel)
                        setTemplateDetails(kiosHelpTemplate, data, aClickCallBack)
                        kiosHelpTemplate.bindData(llContainer)
                    }

                    // RoamingHygieneTemplateV1 receives the backgrounds through setters before
                    // setTemplateDetails and bindData. The whole module is skipped when the view
                    // model is null.
                    ModulesConstants.ROAMING_HYGIENE -> { //RoamingHygieneTemplate
                        mSharedViewModel?.let {
                            val roamingHygieneTemplate = RoamingHygieneTemplateV1(context, it)
                            roamingHygieneTemplate.setDefaultPackBg(mDefaultPackBg)
                            roamingHygieneTemplate.setDefaultFooterBg(mDefaultFooterBg)
                            setTemplateDetails(roamingHygieneTemplate, data, aClickCallBack)
                            roamingHygieneTemplate.bindData(llContainer)
                        }
                    }
                    // Bound only when a view model exists.
                    ModulesConstants.META_NATIVE_ADS ->{
                        mSharedViewModel?.let{viewModel->
                            val metaNativeAdsTemplate = MetaNativeAdsTemplate(context, viewModel)
                            setDefaultPackBg(mDefaultPackBg)
                            setDefaultFooterBg(mDefaultFooterBg)
                            setTemplateDetails(metaNativeAdsTemplate, data, aClickCallBack)
                            metaNativeAdsTemplate.bindData(llContainer)
                        }

                    }
                    // AntiProtectionPOMTemplate needs only a Context.
                    ModulesConstants.ANTI_PROTECTION_POM ->{
                        val antiProtectionPOMTemplate = AntiProtectionPOMTemplate(context)
                            setTemplateDetails(antiProtectionPOMTemplate, data, aClickCallBack)
                            antiProtectionPOMTemplate.bindData(llContainer)
                    }
                    // AntiProtectionPackageTemplate needs only a Context.
                    ModulesConstants.ANTI_PROTECTION_PACKAGE ->{
                        val antiProtectionPackageTemplate = AntiProtectionPackageTemplate(context)
                        setTemplateDetails(antiProtectionPackageTemplate, data, aClickCallBack)
                        antiProtectionPackageTemplate.bindData(llContainer)
                    }
                    ModulesConstants.ANTI_PROTECTION_FAQ ->{//POM FQA
                        val antiProtectionFQATemplate = AntiProtectionFQATemplate(context)
                        setTemplateDetails(antiProtectionFQATemplate, data, aClickCallBack)
                        antiProtectionFQATemplate.bindData(llContainer)
                    }

                    // AntiProtectionTicketTemplate needs only a Context.
                    ModulesConstants.ANTI_PROTECTION_TICKET ->{
                        val antiProtectionTicketTemplate = AntiProtectionTicketTemplate(context)
                        setTemplateDetails(antiProtectionTicketTemplate, data, aClickCallBack)
                        antiProtectionTicketTemplate.bindData(llContainer)
                    }

                    // AntiProtectionPlusTemplate needs the view model and is registered as the
                    // updater before bindData. It is the only anti-protection template besides the
                    // other-menu one that can receive updateCustomUI values.
                    ModulesConstants.ANTI_PROTECTION_PLUS ->{
                        mSharedViewModel?.let{
                            val antiProtectionPlusTemplate = AntiProtectionPlusTemplate(context, it)
                            setTemplateDetails(antiProtectionPlusTemplate, data, aClickCallBack)
                            setCustomUIUpdater(antiProtectionPlusTemplate)
                            antiProtectionPlusTemplate.bindData(llContainer)
                        }
                    }

                    // The unlock template needs only a Context.
                    ModulesConstants.ANTI_PROTECTION_PLUS_UNLOCK ->{
                        val antiProtectionUnlockProtectionTemplate = AntiProtectionUnlockProtectionTemplate(context)
                        setTemplateDetails(antiProtectionUnlockProtectionTemplate, data, aClickCallBack)
                        antiProtectionUnlockProtectionTemplate.bindData(llContainer)
                    }
                    ModulesConstants.ANTI_PROTECTION_ACTIVE ->{//POM Active Plan
                        val antiProtectionActivePlanTemplate = AntiProtectionActivePlanTemplate(context)
                        setTemplateDetails(antiProtectionActivePlanTemplate, data, aClickCallBack)
                        antiProtectionActivePlanTemplate.bindData(llContainer)
                    }
                    // Three anti-protection banner ids, including both dialog variants, share
                    // AntiProtectionPOMBannerTemplate. All three are skipped without a view model.
                    ModulesConstants.ANTI_PROTECTION_BANNER, ModulesConstants.ANTI_PROTECTION_BANNER_DIALOG, ModulesConstants.ANTI_PROTECTION_SUMMARY_BANNER_DIALOG -> {
                        mSharedViewModel?.let {
                            val antiProtectionPOMBannerTemplate = AntiProtectionPOMBannerTemplate(context, it)
                            setTemplateDetails(antiProtectionPOMBannerTemplate, data, aClickCallBack)
                            antiProtectionPOMBannerTemplate.bindData(llContainer)
                        }
                    }
                    // AVAILABLE_5G and MAXIMIZE_OUR_NETWORK_TEMPLATE are the only network
                    // templates given the lifecycle callback; PREFERRED_NETWORK_SETTINGS and
                    // NO_NETWORK_DETECTION below do not receive it. The callback may be null,
                    // because bindModule defaults it to null. It is set after setTemplateDetails
                    // but before bindData.
                    ModulesConstants.AVAILABLE_5G->{
                        val availableNetworkTemplate = AvailableNetworkTemplate(context)
                        setTemplateDetails(availableNetworkTemplate, data, aClickCallBack)
                        availableNetworkTemplate.setTemplateBindingLifeCycle(mTemplateBindingLifeCycle)
                        availableNetworkTemplate.bindData(llContainer)
                    }
                    ModulesConstants.MAXIMIZE_OUR_NETWORK_TEMPLATE->{
                        val maximizeOurNetworkTemplate = MaximizeOurNetworkTemplate(context)
                        setTemplateDetails(maximizeOurNetworkTemplate, data, aClickCallBack)
                        maximizeOurNetworkTemplate.setTemplateBindingLifeCycle(mTemplateBindingLifeCycle)
                        maximizeOurNetworkTemplate.bindData(llContainer)
                    }
                    // PreferredNetworkTemplate gets no lifecycle callback.
                    ModulesConstants.PREFERRED_NETWORK_SETTINGS->{
                        val preferredNetworkTemplate = PreferredNetworkTemplate(context)
                        setTemplateDetails(preferredNetworkTemplate, data, aClickCallBack)
                        preferredNetworkTemplate.bindData(llContainer)
                    }
                    // NoNetworkDetectedTemplate gets no lifecycle callback.
                    ModulesConstants.NO_NETWORK_DETECTION->{
                        val noNetworkDetectedTemplate = NoNetworkDetectedTemplate(context)
                        setTemplateDetails(noNetworkDetectedTemplate, data, aClickCallBack)

                        noNetworkDetectedTemplate.bindData(llContainer)
                    }
                    ModulesConstants.ANTI_PROTECTION_POWERED_BY ->{//Powered By
                        val antiProtectionPoweredByTemplate = AntiProtectionPoweredByTemplate(context)
                        setTemplateDetails(antiProtectionPoweredByTemplate, data, aClickCallBack)
                        antiProtectionPoweredByTemplate.bindData(llContainer)
                    }
                    // FloatingIconTemplate needs only a Context.
                    ModulesConstants.FLOATING_ICON ->{//Floating Icon
                        val floatingIconTemplate = FloatingIconTemplate(context)
                        setTemplateDetails(floatingIconTemplate, data, aClickCallBack)
                        floatingIconTemplate.bindData(llContainer)
                    }
                    ModulesConstants.ANTI_PROTECTION_ATTENTION ->{//POM Need Attention
                        val antiProtectionAttentionTemplate = AntiProtectionAttentionTemplate(context)
                        setTemplateDetails(antiProtectionAttentionTemplate, data, aClickCallBack)
                        antiProtectionAttentionTemplate.bindData(llContainer)
                    }
                    ModulesConstants.ANTI_PROTECTION_ATTENTION_BANNER ->{//POM Need Attention Banner
                        val antiProtectionAttentionBannerTemplate = AntiProtectionAttentionBannerTemplate(context)
                        setTemplateDetails(antiProtectionAttentionBannerTemplate, data, aClickCallBack)
                        antiProtectionAttentionBannerTemplate.bindData(llContainer)
                    }
                    // AntiProtectionOtherMenuTemplate becomes the custom UI updater before it
                    // binds.
                    ModulesConstants.ANTI_PROTECTION_OTHER_MENU ->{//POM Other Menu
                        val antiProtectionOtherMenuTemplate = AntiProtectionOtherMenuTemplate(context)
                        setTemplateDetails(antiProtectionOtherMenuTemplate, data, aClickCallBack)
                        setCustomUIUpdater(antiProtectionOtherMenuTemplate)
                        antiProtectionOtherMenuTemplate.bindData(llContainer)
                    }
                    // The weekly summary template is skipped without a view model.
                    ModulesConstants.ANTI_PROTECTION_WEEKLY_SUMMARY ->{//POM Weekly Summary
                        mSharedViewModel?.let {
                            val templateAntiProtectionWeeklySummaryTemplate = AntiProtectionWeeklySummaryTemplate(context,it)
                            setTemplateDetails(templateAntiProtectionWeeklySummaryTemplate, data, aClickCallBack)
                            templateAntiProtectionWeeklySummaryTemplate.bindData(llContainer)
                        }
                    }
                    // AntiProtectionRecentCallTemplate needs only a Context.
                    ModulesConstants.ANTI_PROTECTION_RECENT_CALL ->{//POM Recent Call
                        val antiProtectionRecentCallTemplate = AntiProtectionRecentCallTemplate(context)
                        setTemplateDetails(antiProtectionRecentCallTemplate, data, aClickCallBack)
                        antiProtectionRecentCallTemplate.bindData(llContainer)
                    }
                    // VoLTE templates receive the lifecycle callback before setTemplateDetails,
                    // the opposite order from the network templates. In both orders the callback
                    // is set before bindData.
                    ModulesConstants.ANTISPAM_VOLTE_NOT_READY ->{//Volte Not Ready
                        val volteNotReadyTemplate = VolteNotReadyTemplate(context)
                        volteNotReadyTemplate.setTemplateBindingLifeCycle(mTemplateBindingLifeCycle)
                        setTemplateDetails(volteNotReadyTemplate, data, aClickCallBack)
                        volteNotReadyTemplate.bindData(llContainer)
                    }
                    // VolteReadyTemplate follows the same order as the not-ready branch.
                    ModulesConstants.ANTISPAM_VOLTE_READY ->{//Volte Ready
                        val volteReadyTemplate = VolteReadyTemplate(context)
                        volteReadyTemplate.setTemplateBindingLifeCycle(mTemplateBindingLifeCycle)
                        setTemplateDetails(volteReadyTemplate, data, aClickCallBack)
                        volteReadyTemplate.bindData(llContainer)
                    }

                    ModulesConstants.ANTISPAM_VOLTE_OPTIONS ->{//Volte Options
                        mSharedViewModel?.let {
                            val volteOptionsTemplate = VolteOptionsTemplate(context)
                            volteOptionsTemplate.setTemplateBindingLifeCycle(mTemplateBindingLifeCycle)
                            setTemplateDetails(volteOptionsTemplate, data, aClickCallBack)
                            volteOptionsTemplate.bindData(llContainer)
                        }
                    }
                    ModulesConstants.ANTISPAM_VOLTE_HELP ->{//Volte Help
                        mSharedViewModel?.let {
                            val volteHelpTemplate = VolteHelpTemplate(context)
                            volteHelpTemplate.setTemplateBindingLifeCycle(mTemplateBindingLifeCycle)
                            setTemplateDetails(volteHelpTemplate, data, aClickCallBack)
                            volteHelpTemplate.bindData(llContainer)
                        }
                    }

                    // VolteFooterTemplate, unlike the other VoLTE templates, gets no lifecycle
                    // callback.
                    ModulesConstants.ANTISPAM_VOLTE_FOOTER ->{//Volte Footer
                        val volteFooterTemplate = VolteFooterTemplate(context)
                        setTemplateDetails(volteFooterTemplate, data, aClickCallBack)
                        volteFooterTemplate.bindData(llContainer)
                    }

                    // AntiProtectionVolteActivateTemplate requires the view model.
                    ModulesConstants.ANTI_PROTECTION_VOLTE_ACTIVATE ->{
                        mSharedViewModel?.let {
                            val antiProtectionVolteActivateTemplate = AntiProtectionVolteActivateTemplate(context, it)
                            setTemplateDetails(antiProtectionVolteActivateTemplate, data, aClickCallBack)
                            antiProtectionVolteActivateTemplate.bindData(llContainer)
                        }
                    }
                    // The non-joined welcome rewards template needs only a Context, while the
                    // joined one below requires the view model.
                    ModulesConstants.WELCOME_REWARD_NON_JOINED->{//WelcomeRewardsNonJoinedTemplate
                        val welcomeRewardsNonJoinedTemplate = WelcomeRewardsNonJoinedTemplate(context)
                        setTemplateDetails(welcomeRewardsNonJoinedTemplate, data, aClickCallBack)
                        welcomeRewardsNonJoinedTemplate.bindData(llContainer)
                    }
                    ModulesConstants.WELCOME_REWARD_JOINED->{//WelcomeRewardsJoinedTemplate
                        mSharedViewModel?.let {
                            val welcomeRewardsJoinedTemplate = WelcomeRewardsJoinedTemplate(context,it)
                            setTemplateDetails(welcomeRewardsJoinedTemplate, data, aClickCallBack)
                            welcomeRewardsJoinedTemplate.bindData(llContainer)
                        }
                    }

                    // The landing-page variant for non-joined users requires the view model.
                    ModulesConstants.WELCOME_REWARD_NON_JOINED_LP ->{// WelcomeRewardsLandingNonJoinedTemplate
                        mSharedViewModel?.let {
                            val welcomeRewardsLandingNonJoinedTemplate = WelcomeRewardsLandingNonJoinedTemplate(context,it)
                            setTemplateDetails(welcomeRewardsLandingNonJoinedTemplate, data, aClickCallBack)
                            welcomeRewardsLandingNonJoinedTemplate.bindData(llContainer)
                        }
                    }

                    // The joined landing-page template requires the view model.
                    ModulesConstants.WELCOME_REWARD_JOINED_LP ->{//WelcomeRewardsJoinedLandingTemplate
                        mSharedViewModel?.let {
                            val welcomeRewardsJoinedLandingTemplate = WelcomeRewardsJoinedLandingTemplate(context,it)
                            setTemplateDetails(welcomeRewardsJoinedLandingTemplate, data, aClickCallBack)
                            welcomeRewardsJoinedLandingTemplate.bindData(llContainer)

                        }
                    }

                    // WelcomeRewardsPackageTemplate needs only a Context.
                    ModulesConstants.WELCOME_REWARD_PACKAGES_LP ->{//WelcomeRewardsPackageTemplate
                        val welcomeRewardsPackageTemplate = WelcomeRewardsPackageTemplate(context)
                        setTemplateDetails(welcomeRewardsPackageTemplate, data, aClickCallBack)
                        welcomeRewardsPackageTemplate.bindData(llContainer)
                    }

                    // WelcomeRewardsPromoTemplate requires the view model.
                    ModulesConstants.WELCOME_REWARD_PROMO_LP ->{//WelcomeRewardsPromo Details
                        mSharedViewModel?.let {
                            val welcomeRewardsPromoTemplate = WelcomeRewardsPromoTemplate(context, it)
                            setTemplateDetails(welcomeRewardsPromoTemplate, data, aClickCallBack)
                            welcomeRewardsPromoTemplate.bindData(llContainer)
                        }
                    }

                    // WelcomeRewardsFQATemplate needs only a Context.
                    ModulesConstants.WELCOME_REWARD_fAQ_LP ->{//WelcomeRewardsFQA Details
                        val welcomeRewardsFQATemplate = WelcomeRewardsFQATemplate(context)
                        setTemplateDetails(welcomeRewardsFQATemplate, data, aClickCallBack)
                        welcomeRewardsFQATemplate.bindData(llContainer)
                    }

                    ModulesConstants.WELCOME_REWARD_TNC_LP ->{//WelcomeRewardsTNC Details
                        mSharedViewModel?.let {
                            val welcomeRewardsTNCTemplate = WelcomeRewardsTNCTemplate(context)
                            setTemplateDetails(welcomeRewardsTNCTemplate, data, aClickCallBack)
                            welcomeRewardsTNCTemplate.bindData(llContainer)
                        }
                    }

                    // Matched by a hexadecimal literal rather than a ModulesConstants name.
                    // PromotionNCItemTemplate needs only a Context.
                    0x00002328 -> {
                        val promotionNCItemTemplate = PromotionNCItemTemplate(context)
                        setTemplateDetails(promotionNCItemTemplate, data, aClickCallBack)
                        promotionNCItemTemplate.bindData(llContainer)
                    }
                    // Two hexadecimal literals share RectSquareBorderNCItemTemplate.
                    0x00002329, 0x0000232d -> {
                        val rectSquareBorderNCItemTemplate = RectSquareBorderNCItemTemplate(context)
                        setTemplateDetails(rectSquareBorderNCItemTemplate, data, aClickCallBack)
                        rectSquareBorderNCItemTemplate.bindData(llContainer)
                    }
                    // DynamicPartnerCategoryTemplate needs only a Context.
                    0x0000232a -> {
                        val partnerItemTemplate = DynamicPartnerCategoryTemplate(context)
                        setTemplateDetails(partnerItemTemplate, data, aClickCallBack)
                        partnerItemTemplate.bindData(llContainer)
                    }
                    // HC_ARTICLE_LIST and HC_ARTICLE_DETAIL use two different article classes from
                    // the same package.
                    ModulesConstants.HC_ARTICLE_LIST -> {
                        val articleTemplate = HelpArticleTemplate(context)
                        setTemplateDetails(articleTemplate, data, aClickCallBack)
                        articleTemplate.bindData(llContainer)
                    }
                    ModulesConstants.HC_ARTICLE_DETAIL -> {
                        val articleTemplate = HelpArticleDetailTemplate(context)
                        setTemplateDetails(articleTemplate, data, aClickCallBack)
                        articleTemplate.bindData(llContainer)

                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions are only logged, and the caller gets no sign that the module failed. This
            // method removes nothing from llContainer, so anything a template added before
            // throwing stays there.
            TraceUtils.logException(e)
        }
    }

    /**
     * Every branch calls this before bindData, or before addView for BenefitTemplate, so templates
     * have their screen name, language, data and listeners when they build views. Each bind
     * creates a new template, so binding the same TemplateData twice registers two templates in
     * weakTemplateHolder.
     */
    private fun setTemplateDetails(aBaseTemplate: BaseTemplate, aData: TemplateData, aClickCallBack: OnItemClickListener) {
        // The same screen name from the constructor goes to every template this binding creates.
        aBaseTemplate.screenName = aScreenName
        aBaseTemplate.language = mLanguage
        aBaseTemplate.templateData = aData
        // The TemplateEvent from the constructor is shared, as one instance, by every template
        // bound here.
        aBaseTemplate.onLogEventListener = aLogEvent
        aBaseTemplate.onItemClickListener = aClickCallBack
        // Registration happens last in this method but before bindData in the callers, so a
        // template whose binding fails is still held.
        weakTemplateHolder.addTemplate(aBaseTemplate)
    }


    /**
     * Hands teardown to the holder for every template registered so far. Exceptions are logged, so
     * the caller's own teardown continues. mICustomUIUpdater is not cleared here, so
     * updateCustomUI still reaches the last registered template afterwards.
     */
    fun onDestroyView() {
        try {
            weakTemplateHolder.onDestroyView()
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Forwards aValue, possibly null, to the single template last registered by setCustomUIUpdater
     * or assigned to mICustomUIUpdater. With none registered the call does nothing. Only that one
     * template is updated, and unlike the other public methods, exceptions thrown by update are
     * not caught here.
     */
    fun updateCustomUI(aValue: String?) {
        mICustomUIUpdater?.let {
            it.update(aValue)
        }
    }
    /**
     * Passes each rule's id, moduleid and priority to the holder in list order. An empty list
     * changes nothing. If one update throws, the catch logs it and the rules after it in the list
     * are not applied.
     */
    fun updateTemplatePositions(aRuleModuleResp: List<RuleModuleResp>) {
        try {
            weakTemplateHolder?.let {weakTemplates ->
                aRuleModuleResp.forEach { ruleModule ->
                    weakTemplates.updatePosition(ruleModule.id, ruleModule.moduleid, ruleModule.priority)
                }
            }
        } catch (e: java.lang.Exception) {
            TraceUtils.logException(e)
        }
    }


    /**
     * Overload whose container is typed Any and handed unchanged to ActionButtonTemplate.bindData.
     * Only ACTION_BUTTON_TEMPLATE is handled; other ids bind nothing. A three-argument call always
     * resolves here, even with a LinearLayout, because the other overload needs a mSharedViewModel
     * argument. Templates bound this way get no view model or lifecycle callback.
     */
    fun bindModule(aContainer: Any, data: TemplateData, aClickCallBack: OnItemClickListener) {
       try {
           mContext?.let { context ->
               when (data.moduleId) {
                   // ActionButtonTemplate goes through setTemplateDetails like the templates of
                   // the other overload, so it too is held by weakTemplateHolder and reached by
                   // onDestroyView.
                   ModulesConstants.ACTION_BUTTON_TEMPLATE -> {
                       val actionButtonTemplate = ActionButtonTemplate(context)
                       setTemplateDetails(actionButtonTemplate, data, aClickCallBack)
                       actionButtonTemplate.bindData(aContainer)
                   }
               }
           }
       }catch (e: Exception){
           // Failures are logged and swallowed, as in the other overload.
           TraceUtils.logException(e)
       }
    }
}
