/*
 * Maps Android layout resources to data-binding classes for this app package. A static table turns
 * each R.layout id into a dense local id from 1 to 149. getDataBinder splits that local id into
 * three bands of fifty and runs a switch case that checks the root view's tag string and
 * constructs the matching BindingImpl. InnerLayoutIdLookup works in the reverse direction, from a
 * tag string back to an R.layout id, and InnerBrLookup names the two binding-variable ids. Layouts
 * absent from the table yield null, so a caller can turn to the mapper returned by
 * collectDependencies instead.
 */
package com.calnevia.indosat.care;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.databinding.ActivityCompleteProfileBindingImpl;
import com.calnevia.indosat.care.databinding.ActivityLoginNewBindingImpl;
import com.calnevia.indosat.care.databinding.ActivityMyim3BindingImpl;
import com.calnevia.indosat.care.databinding.ActivityMyim3WorldLandingBindingImpl;
import com.calnevia.indosat.care.databinding.ActivityOtpBindingImpl;
import com.calnevia.indosat.care.databinding.ActivityPermissionsBindingImpl;
import com.calnevia.indosat.care.databinding.ActivityTestUicomponentsBindingImpl;
import com.calnevia.indosat.care.databinding.BonusInformationBindingImpl;
import com.calnevia.indosat.care.databinding.BonusItemBindingImpl;
import com.calnevia.indosat.care.databinding.BonusTermsconditionItemBindingImpl;
import com.calnevia.indosat.care.databinding.BonusYouGetItemBindingImpl;
import com.calnevia.indosat.care.databinding.Bottomsheet4gCoverageBindingImpl;
import com.calnevia.indosat.care.databinding.BottomsheetAccountNewBindingImpl;
import com.calnevia.indosat.care.databinding.BottomsheetCustomLoadingBindingImpl;
import com.calnevia.indosat.care.databinding.BottomsheetPaymentAmountNewBindingImpl;
import com.calnevia.indosat.care.databinding.BottomsheetRewardsBindingImpl;
import com.calnevia.indosat.care.databinding.BottomsheetRewardsItemBindingImpl;
import com.calnevia.indosat.care.databinding.BuyFilterDialogBindingImpl;
import com.calnevia.indosat.care.databinding.CustomBottomSheetDialogBindingImpl;
import com.calnevia.indosat.care.databinding.CustomFavouriteTabBindingImpl;
import com.calnevia.indosat.care.databinding.CustomTabLoyaltyNewBindingImpl;
import com.calnevia.indosat.care.databinding.CustombanarNewBindingImpl;
import com.calnevia.indosat.care.databinding.EmergencyNotificationDialogBindingImpl;
import com.calnevia.indosat.care.databinding.FilterImpoinRedeemPointsDialogBindingImpl;
import com.calnevia.indosat.care.databinding.FilterLoyaltyMyactivityNewBindingImpl;
import com.calnevia.indosat.care.databinding.Fragment4gCoverageBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentAccountNewBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentAdvpaymentDenomsBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentAppConnectedBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentBalanceTransferBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentBillingHistoryListBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentBillingHistoryTabBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentBuyItemListBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentBuyNewBuBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentBuyPackageCategoryDeatilsBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentBuyPackageDetailsNewBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentCategoryPackagesLsitBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentDefaultSearchBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentDefaultSearchNewBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentDefaultSearchResultsNewBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentECConfirmationBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentECDenomsNewBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentFavoriteListBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentFavouiteBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentHistoryDetailsBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentHomeBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentImpoinRewardstabBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentInboxBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentInboxDetailNewBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentInboxListBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentLmsMyrewardsBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentLoyaltyBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentLoyaltyMyactivityNewBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentLoyaltyMyrewardsListBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentLoyaltyNewrewardsBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentMoreBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentMyim3worldLandingBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentNativeContentVideosNewBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentNativeContentVideosTabBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentNativecontentEcommerceBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentNativecontentEcommercePartnerBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentNativecontentVideosBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentNewLoyaltyRewardsBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentPaymentBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentPaymentConfirmationBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentPaymentStatusNewBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentProfileBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentProfileEditBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentPromotionalBannersBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentPromotionalBannersListBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentRedeemPointsBrowseAllBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentRewardInviteNewBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentRewardsNewBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentSendgiftBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentStoreLocatorDetailsBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentTopupBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentTransactionHistoryBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentTransactionHistoryListBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentUsageHistoryBindingImpl;
import com.calnevia.indosat.care.databinding.FragmentUsageHistoryDetailsBindingImpl;
import com.calnevia.indosat.care.databinding.InflateCeQuotaItemBindingImpl;
import com.calnevia.indosat.care.databinding.InflateFullVersionAlertBindingImpl;
import com.calnevia.indosat.care.databinding.InflateSelectedSubcategoryItemBindingImpl;
import com.calnevia.indosat.care.databinding.InflateUcanActivateBannerBindingImpl;
import com.calnevia.indosat.care.databinding.ItemConnectedAppBindingImpl;
import com.calnevia.indosat.care.databinding.ItemConnectedDetailsAppBindingImpl;
import com.calnevia.indosat.care.databinding.ItemImpoinBenefitsBindingImpl;
import com.calnevia.indosat.care.databinding.ItemLowQuotaNotificationDialogBindingImpl;
import com.calnevia.indosat.care.databinding.ItemMoreCompleteThingsBindingImpl;
import com.calnevia.indosat.care.databinding.ItemMoreMySimCardBindingImpl;
import com.calnevia.indosat.care.databinding.ItemMypackagesAccountNewBindingImpl;
import com.calnevia.indosat.care.databinding.ItemMypackagesQuotaAccountPageBindingImpl;
import com.calnevia.indosat.care.databinding.ItemMysubscriptionsAccountPageBindingImpl;
import com.calnevia.indosat.care.databinding.Layout4gCoverageFeedbackBindingImpl;
import com.calnevia.indosat.care.databinding.LayoutOtpBindingImpl;
import com.calnevia.indosat.care.databinding.LayoutTransferBalanceBindingImpl;
import com.calnevia.indosat.care.databinding.LayoutUsageDetailsTabBindingImpl;
import com.calnevia.indosat.care.databinding.LowQuotaVersionDialogBindingImpl;
import com.calnevia.indosat.care.databinding.LowQuotaVersionIndraChatDialogBindingImpl;
import com.calnevia.indosat.care.databinding.MiniDashboardCollapsedBindingImpl;
import com.calnevia.indosat.care.databinding.MiniDashboardExpandedBindingImpl;
import com.calnevia.indosat.care.databinding.Myim3WorldBrowserBindingImpl;
import com.calnevia.indosat.care.databinding.PaymentDescriptionDialogBindingImpl;
import com.calnevia.indosat.care.databinding.PopupAdvpaymentInfoDialogBindingImpl;
import com.calnevia.indosat.care.databinding.PopupAppUpdateDialogBindingImpl;
import com.calnevia.indosat.care.databinding.PopupCoverage4gDialogBindingImpl;
import com.calnevia.indosat.care.databinding.PopupCsatFeedbackDialogNewBindingImpl;
import com.calnevia.indosat.care.databinding.PopupImpoinBenefitsBindingImpl;
import com.calnevia.indosat.care.databinding.PopupLanguageChangeDialogBindingImpl;
import com.calnevia.indosat.care.databinding.PopupLoyaltyEnrollmentDialogNewBindingImpl;
import com.calnevia.indosat.care.databinding.PopupLoyaltyMyrewardsVoucherDialogBindingImpl;
import com.calnevia.indosat.care.databinding.PopupLoyaltyQrcodeDialogNewBindingImpl;
import com.calnevia.indosat.care.databinding.PopupManageNumberBottomBindingImpl;
import com.calnevia.indosat.care.databinding.PopupTebusgameDialogNewBindingImpl;
import com.calnevia.indosat.care.databinding.PopupTransactionDetailsBindingImpl;
import com.calnevia.indosat.care.databinding.PopupViewPukPinLayoutBindingImpl;
import com.calnevia.indosat.care.databinding.PopupVolteRedinessDialogNewBindingImpl;
import com.calnevia.indosat.care.databinding.RowFragInboxBindingImpl;
import com.calnevia.indosat.care.databinding.RowLoyaltyMyactivityNewBindingImpl;
import com.calnevia.indosat.care.databinding.TemplateAccountNocontentsViewBindingImpl;
import com.calnevia.indosat.care.databinding.TemplateAccountNopacksViewBindingImpl;
import com.calnevia.indosat.care.databinding.TemplateBenefittypeQuotasAccountBindingImpl;
import com.calnevia.indosat.care.databinding.TemplateContentSubscriptionsBindingImpl;
import com.calnevia.indosat.care.databinding.TemplateCustomToastBindingImpl;
import com.calnevia.indosat.care.databinding.TemplateCustomToastSmallBindingImpl;
import com.calnevia.indosat.care.databinding.TemplateEmergencyBalanceTopupPageBindingImpl;
import com.calnevia.indosat.care.databinding.TemplateEmergencyServicesBindingImpl;
import com.calnevia.indosat.care.databinding.TemplateErrorBindingImpl;
import com.calnevia.indosat.care.databinding.TemplateHistoryHeader1BindingImpl;
import com.calnevia.indosat.care.databinding.TemplateHistoryHeaderBindingImpl;
import com.calnevia.indosat.care.databinding.TemplateImpoinInfoBindingImpl;
import com.calnevia.indosat.care.databinding.TemplateImpointCardPointsBindingImpl;
import com.calnevia.indosat.care.databinding.TemplateLanguageChangeBindingImpl;
import com.calnevia.indosat.care.databinding.TemplateMgmInfoBindingImpl;
import com.calnevia.indosat.care.databinding.TemplateMinidashboardCollapsedBalanceBindingImpl;
import com.calnevia.indosat.care.databinding.TemplateMinidashboardExpandedBalanceBindingImpl;
import com.calnevia.indosat.care.databinding.TemplateMinidashboardProfileBindingImpl;
import com.calnevia.indosat.care.databinding.TemplateMinidashboardProgressbarsBindingImpl;
import com.calnevia.indosat.care.databinding.TemplateNoDataBindingImpl;
import com.calnevia.indosat.care.databinding.TemplateNoDataOldBindingImpl;
import com.calnevia.indosat.care.databinding.TemplatePagemodulesCommonBindingImpl;
import com.calnevia.indosat.care.databinding.TemplatePagemodulesImpoinBindingImpl;
import com.calnevia.indosat.care.databinding.TemplatePagemodulesTipsOfTheDayBindingImpl;
import com.calnevia.indosat.care.databinding.TemplatePostpaidBillAccountBindingImpl;
import com.calnevia.indosat.care.databinding.TemplateProTipBindingImpl;
import com.calnevia.indosat.care.databinding.TemplateProgressbarDataBindingImpl;
import com.calnevia.indosat.care.databinding.TemplateScannerFailureBindingImpl;
import com.calnevia.indosat.care.databinding.TemplateToolbarNewBindingImpl;
import com.calnevia.indosat.care.databinding.TemplateUsageProgressDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The androidx data binding runtime consults this DataBinderMapper subclass when it binds a
 * layout. All state is static and filled in class initialisers, so instances hold no fields and
 * any two behave alike. A layout appears in four places kept in step: a LAYOUT_ constant, a
 * layoutIdMap entry, a switch case with its tag literal, and the same literal as an
 * InnerLayoutIdLookup key. Without the map entry or the case, binding returns null; without the
 * lookup key, getLayoutId returns 0 for that tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder reads 0 as "not one of these layouts". The numbers follow the alphabetical
   * order of the layout file names and must stay contiguous, since the band arithmetic in
   * getDataBinder assumes ids 1 to 50, 51 to 100 and 101 to 149.
   */
  private static final int LAYOUT_ACTIVITYCOMPLETEPROFILE = 1;
  private static final int LAYOUT_ACTIVITYLOGINNEW = 2;
  private static final int LAYOUT_ACTIVITYMYIM3 = 3;
  private static final int LAYOUT_ACTIVITYMYIM3WORLDLANDING = 4;
  private static final int LAYOUT_ACTIVITYOTP = 5;
  private static final int LAYOUT_ACTIVITYPERMISSIONS = 6;
  private static final int LAYOUT_ACTIVITYTESTUICOMPONENTS = 7;
  private static final int LAYOUT_BONUSINFORMATION = 8;
  private static final int LAYOUT_BONUSITEM = 9;
  private static final int LAYOUT_BONUSTERMSCONDITIONITEM = 10;
  private static final int LAYOUT_BONUSYOUGETITEM = 11;
  private static final int LAYOUT_BOTTOMSHEET4GCOVERAGE = 12;
  private static final int LAYOUT_BOTTOMSHEETACCOUNTNEW = 13;
  private static final int LAYOUT_BOTTOMSHEETCUSTOMLOADING = 14;
  private static final int LAYOUT_BOTTOMSHEETPAYMENTAMOUNTNEW = 15;
  private static final int LAYOUT_BOTTOMSHEETREWARDS = 16;
  private static final int LAYOUT_BOTTOMSHEETREWARDSITEM = 17;
  private static final int LAYOUT_BUYFILTERDIALOG = 18;
  private static final int LAYOUT_CUSTOMBOTTOMSHEETDIALOG = 19;
  private static final int LAYOUT_CUSTOMFAVOURITETAB = 20;
  private static final int LAYOUT_CUSTOMTABLOYALTYNEW = 21;
  private static final int LAYOUT_CUSTOMBANARNEW = 22;
  private static final int LAYOUT_EMERGENCYNOTIFICATIONDIALOG = 23;
  private static final int LAYOUT_FILTERIMPOINREDEEMPOINTSDIALOG = 24;
  private static final int LAYOUT_FILTERLOYALTYMYACTIVITYNEW = 25;
  private static final int LAYOUT_FRAGMENT4GCOVERAGE = 26;
  private static final int LAYOUT_FRAGMENTACCOUNTNEW = 27;
  private static final int LAYOUT_FRAGMENTADVPAYMENTDENOMS = 28;
  private static final int LAYOUT_FRAGMENTAPPCONNECTED = 29;
  private static final int LAYOUT_FRAGMENTBALANCETRANSFER = 30;
  private static final int LAYOUT_FRAGMENTBILLINGHISTORYLIST = 31;
  private static final int LAYOUT_FRAGMENTBILLINGHISTORYTAB = 32;
  private static final int LAYOUT_FRAGMENTBUYITEMLIST = 33;
  private static final int LAYOUT_FRAGMENTBUYNEWBU = 34;
  private static final int LAYOUT_FRAGMENTBUYPACKAGECATEGORYDEATILS = 35;
  private static final int LAYOUT_FRAGMENTBUYPACKAGEDETAILSNEW = 36;
  private static final int LAYOUT_FRAGMENTCATEGORYPACKAGESLSIT = 37;
  private static final int LAYOUT_FRAGMENTDEFAULTSEARCH = 38;
  private static final int LAYOUT_FRAGMENTDEFAULTSEARCHNEW = 39;
  private static final int LAYOUT_FRAGMENTDEFAULTSEARCHRESULTSNEW = 40;
  private static final int LAYOUT_FRAGMENTECCONFIRMATION = 41;
  private static final int LAYOUT_FRAGMENTECDENOMSNEW = 42;
  private static final int LAYOUT_FRAGMENTFAVORITELIST = 43;
  private static final int LAYOUT_FRAGMENTFAVOUITE = 44;
  private static final int LAYOUT_FRAGMENTHISTORYDETAILS = 45;
  private static final int LAYOUT_FRAGMENTHOME = 46;
  private static final int LAYOUT_FRAGMENTIMPOINREWARDSTAB = 47;
  private static final int LAYOUT_FRAGMENTINBOX = 48;
  private static final int LAYOUT_FRAGMENTINBOXDETAILNEW = 49;
  /**
   * Id 50 is the last of the first band: (50 - 1) / 50 = 0 with integer division, so
   * fragment_inbox_list is matched by the group 0 switch inside getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTINBOXLIST = 50;
  /**
   * Id 51 opens the second band, since (51 - 1) / 50 = 1. Inserting a layout before this point
   * shifts every later id by one. mini_dashboard_collapsed would move from 100 to 101, which
   * routes it to getDataBinderForUpperLayouts, where no case exists for it, and its bind would
   * return null.
   */
  private static final int LAYOUT_FRAGMENTLMSMYREWARDS = 51;
  private static final int LAYOUT_FRAGMENTLOYALTY = 52;
  private static final int LAYOUT_FRAGMENTLOYALTYMYACTIVITYNEW = 53;
  private static final int LAYOUT_FRAGMENTLOYALTYMYREWARDSLIST = 54;
  private static final int LAYOUT_FRAGMENTLOYALTYNEWREWARDS = 55;
  private static final int LAYOUT_FRAGMENTMORE = 56;
  private static final int LAYOUT_FRAGMENTMYIM3WORLDLANDING = 57;
  private static final int LAYOUT_FRAGMENTNATIVECONTENTVIDEOSNEW = 58;
  private static final int LAYOUT_FRAGMENTNATIVECONTENTVIDEOSTAB = 59;
  private static final int LAYOUT_FRAGMENTNATIVECONTENTECOMMERCE = 60;
  private static final int LAYOUT_FRAGMENTNATIVECONTENTECOMMERCEPARTNER = 61;
  private static final int LAYOUT_FRAGMENTNATIVECONTENTVIDEOS = 62;
  private static final int LAYOUT_FRAGMENTNEWLOYALTYREWARDS = 63;
  private static final int LAYOUT_FRAGMENTPAYMENT = 64;
  private static final int LAYOUT_FRAGMENTPAYMENTCONFIRMATION = 65;
  private static final int LAYOUT_FRAGMENTPAYMENTSTATUSNEW = 66;
  private static final int LAYOUT_FRAGMENTPROFILE = 67;
  private static final int LAYOUT_FRAGMENTPROFILEEDIT = 68;
  private static final int LAYOUT_FRAGMENTPROMOTIONALBANNERS = 69;
  private static final int LAYOUT_FRAGMENTPROMOTIONALBANNERSLIST = 70;
  private static final int LAYOUT_FRAGMENTREDEEMPOINTSBROWSEALL = 71;
  private static final int LAYOUT_FRAGMENTREWARDINVITENEW = 72;
  private static final int LAYOUT_FRAGMENTREWARDSNEW = 73;
  private static final int LAYOUT_FRAGMENTSENDGIFT = 74;
  private static final int LAYOUT_FRAGMENTSTORELOCATORDETAILS = 75;
  private static final int LAYOUT_FRAGMENTTOPUP = 76;
  private static final int LAYOUT_FRAGMENTTRANSACTIONHISTORY = 77;
  private static final int LAYOUT_FRAGMENTTRANSACTIONHISTORYLIST = 78;
  private static final int LAYOUT_FRAGMENTUSAGEHISTORY = 79;
  private static final int LAYOUT_FRAGMENTUSAGEHISTORYDETAILS = 80;
  private static final int LAYOUT_INFLATECEQUOTAITEM = 81;
  private static final int LAYOUT_INFLATEFULLVERSIONALERT = 82;
  private static final int LAYOUT_INFLATESELECTEDSUBCATEGORYITEM = 83;
  private static final int LAYOUT_INFLATEUCANACTIVATEBANNER = 84;
  private static final int LAYOUT_ITEMCONNECTEDAPP = 85;
  private static final int LAYOUT_ITEMCONNECTEDDETAILSAPP = 86;
  private static final int LAYOUT_ITEMIMPOINBENEFITS = 87;
  private static final int LAYOUT_ITEMLOWQUOTANOTIFICATIONDIALOG = 88;
  private static final int LAYOUT_ITEMMORECOMPLETETHINGS = 89;
  private static final int LAYOUT_ITEMMOREMYSIMCARD = 90;
  private static final int LAYOUT_ITEMMYPACKAGESACCOUNTNEW = 91;
  private static final int LAYOUT_ITEMMYPACKAGESQUOTAACCOUNTPAGE = 92;
  private static final int LAYOUT_ITEMMYSUBSCRIPTIONSACCOUNTPAGE = 93;
  private static final int LAYOUT_LAYOUT4GCOVERAGEFEEDBACK = 94;
  private static final int LAYOUT_LAYOUTOTP = 95;
  private static final int LAYOUT_LAYOUTTRANSFERBALANCE = 96;
  private static final int LAYOUT_LAYOUTUSAGEDETAILSTAB = 97;
  private static final int LAYOUT_LOWQUOTAVERSIONDIALOG = 98;
  private static final int LAYOUT_LOWQUOTAVERSIONINDRACHATDIALOG = 99;
  /**
   * Id 100 is the last value the second band covers, because (100 - 1) / 50 = 1;
   * mini_dashboard_collapsed is therefore bound in the group 1 switch, while
   * mini_dashboard_expanded at 101 is not.
   */
  private static final int LAYOUT_MINIDASHBOARDCOLLAPSED = 100;
  /**
   * Id 101 is the first id for which (101 - 1) / 50 = 2, so this constant and every later one up
   * to 149 is bound by getDataBinderForUpperLayouts rather than by the switches written inline in
   * getDataBinder.
   */
  private static final int LAYOUT_MINIDASHBOARDEXPANDED = 101;
  private static final int LAYOUT_MYIM3WORLDBROWSER = 102;
  private static final int LAYOUT_PAYMENTDESCRIPTIONDIALOG = 103;
  private static final int LAYOUT_POPUPADVPAYMENTINFODIALOG = 104;
  private static final int LAYOUT_POPUPAPPUPDATEDIALOG = 105;
  private static final int LAYOUT_POPUPCOVERAGE4GDIALOG = 106;
  private static final int LAYOUT_POPUPCSATFEEDBACKDIALOGNEW = 107;
  private static final int LAYOUT_POPUPIMPOINBENEFITS = 108;
  private static final int LAYOUT_POPUPLANGUAGECHANGEDIALOG = 109;
  private static final int LAYOUT_POPUPLOYALTYENROLLMENTDIALOGNEW = 110;
  private static final int LAYOUT_POPUPLOYALTYMYREWARDSVOUCHERDIALOG = 111;
  private static final int LAYOUT_POPUPLOYALTYQRCODEDIALOGNEW = 112;
  private static final int LAYOUT_POPUPMANAGENUMBERBOTTOM = 113;
  private static final int LAYOUT_POPUPTEBUSGAMEDIALOGNEW = 114;
  private static final int LAYOUT_POPUPTRANSACTIONDETAILS = 115;
  private static final int LAYOUT_POPUPVIEWPUKPINLAYOUT = 116;
  private static final int LAYOUT_POPUPVOLTEREDINESSDIALOGNEW = 117;
  private static final int LAYOUT_ROWFRAGINBOX = 118;
  private static final int LAYOUT_ROWLOYALTYMYACTIVITYNEW = 119;
  private static final int LAYOUT_TEMPLATEACCOUNTNOCONTENTSVIEW = 120;
  private static final int LAYOUT_TEMPLATEACCOUNTNOPACKSVIEW = 121;
  private static final int LAYOUT_TEMPLATEBENEFITTYPEQUOTASACCOUNT = 122;
  private static final int LAYOUT_TEMPLATECONTENTSUBSCRIPTIONS = 123;
  private static final int LAYOUT_TEMPLATECUSTOMTOAST = 124;
  private static final int LAYOUT_TEMPLATECUSTOMTOASTSMALL = 125;
  private static final int LAYOUT_TEMPLATEEMERGENCYBALANCETOPUPPAGE = 126;
  private static final int LAYOUT_TEMPLATEEMERGENCYSERVICES = 127;
  private static final int LAYOUT_TEMPLATEERROR = 128;
  /**
   * Ids follow name order, so template_history_header gets 129 and template_history_header_1 gets
   * 130; the two are distinct layouts with distinct binding classes and distinct tags.
   */
  private static final int LAYOUT_TEMPLATEHISTORYHEADER = 129;
  private static final int LAYOUT_TEMPLATEHISTORYHEADER1 = 130;
  private static final int LAYOUT_TEMPLATEIMPOININFO = 131;
  private static final int LAYOUT_TEMPLATEIMPOINTCARDPOINTS = 132;
  private static final int LAYOUT_TEMPLATELANGUAGECHANGE = 133;
  private static final int LAYOUT_TEMPLATEMGMINFO = 134;
  private static final int LAYOUT_TEMPLATEMINIDASHBOARDCOLLAPSEDBALANCE = 135;
  private static final int LAYOUT_TEMPLATEMINIDASHBOARDEXPANDEDBALANCE = 136;
  private static final int LAYOUT_TEMPLATEMINIDASHBOARDPROFILE = 137;
  private static final int LAYOUT_TEMPLATEMINIDASHBOARDPROGRESSBARS = 138;
  private static final int LAYOUT_TEMPLATENODATA = 139;
  private static final int LAYOUT_TEMPLATENODATAOLD = 140;
  private static final int LAYOUT_TEMPLATEPAGEMODULESCOMMON = 141;
  private static final int LAYOUT_TEMPLATEPAGEMODULESIMPOIN = 142;
  private static final int LAYOUT_TEMPLATEPAGEMODULESTIPSOFTHEDAY = 143;
  private static final int LAYOUT_TEMPLATEPOSTPAIDBILLACCOUNT = 144;
  private static final int LAYOUT_TEMPLATEPROTIP = 145;
  private static final int LAYOUT_TEMPLATEPROGRESSBARDATA = 146;
  private static final int LAYOUT_TEMPLATESCANNERFAILURE = 147;
  private static final int LAYOUT_TEMPLATETOOLBARNEW = 148;
  /**
   * 149 is the highest local id and equals the number of layouts, which is why layoutIdMap and
   * InnerLayoutIdLookup.sKeys are both created with room for 149. Its band is (149 - 1) / 50 = 2.
   * A 150th layout would still give 2, but id 151 gives (151 - 1) / 50 = 3, a band getDataBinder
   * never tests, so that layout would bind to null.
   */
  private static final int LAYOUT_TEMPLATEUSAGEPROGRESSDATA = 149;

  /**
   * Translates resource ids from the app's R class into the small local ids above, so the switches
   * can use compact case labels. The array is public, static and mutable. get returns 0 for any id
   * not put here, including layouts that use no data binding at all. The capacity of 149 matches
   * the entries put below, so the arrays do not need to grow during class initialisation.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(149);

  static {
    // Filled once when the class is initialised, before any getDataBinder call can read it. Each
    // of the 149 local ids is put once. If two resource ids were given the same local id, both
    // layouts would reach the same switch case, and the tag comparison there would throw for one
    // of them.
    layoutIdMap.put(R.layout.activity_complete_profile, LAYOUT_ACTIVITYCOMPLETEPROFILE);
    layoutIdMap.put(R.layout.activity_login_new, LAYOUT_ACTIVITYLOGINNEW);
    layoutIdMap.put(R.layout.activity_myim3, LAYOUT_ACTIVITYMYIM3);
    layoutIdMap.put(R.layout.activity_myim3_world_landing, LAYOUT_ACTIVITYMYIM3WORLDLANDING);
    layoutIdMap.put(R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
    layoutIdMap.put(R.layout.activity_permissions, LAYOUT_ACTIVITYPERMISSIONS);
    layoutIdMap.put(R.layout.activity_test_uicomponents, LAYOUT_ACTIVITYTESTUICOMPONENTS);
    layoutIdMap.put(R.layout.bonus_information, LAYOUT_BONUSINFORMATION);
    layoutIdMap.put(R.layout.bonus_item, LAYOUT_BONUSITEM);
    layoutIdMap.put(R.layout.bonus_termscondition_item, LAYOUT_BONUSTERMSCONDITIONITEM);
    layoutIdMap.put(R.layout.bonus_you_get_item, LAYOUT_BONUSYOUGETITEM);
    layoutIdMap.put(R.layout.bottomsheet_4g_coverage, LAYOUT_BOTTOMSHEET4GCOVERAGE);
    layoutIdMap.put(R.layout.bottomsheet_account_new, LAYOUT_BOTTOMSHEETACCOUNTNEW);
    layoutIdMap.put(R.layout.bottomsheet_custom_loading, LAYOUT_BOTTOMSHEETCUSTOMLOADING);
    layoutIdMap.put(R.layout.bottomsheet_payment_amount_new, LAYOUT_BOTTOMSHEETPAYMENTAMOUNTNEW);
    layoutIdMap.put(R.layout.bottomsheet_rewards, LAYOUT_BOTTOMSHEETREWARDS);
    layoutIdMap.put(R.layout.bottomsheet_rewards_item, LAYOUT_BOTTOMSHEETREWARDSITEM);
    layoutIdMap.put(R.layout.buy_filter_dialog, LAYOUT_BUYFILTERDIALOG);
    layoutIdMap.put(R.layout.custom_bottom_sheet_dialog, LAYOUT_CUSTOMBOTTOMSHEETDIALOG);
    layoutIdMap.put(R.layout.custom_favourite_tab, LAYOUT_CUSTOMFAVOURITETAB);
    layoutIdMap.put(R.layout.custom_tab_loyalty_new, LAYOUT_CUSTOMTABLOYALTYNEW);
    layoutIdMap.put(R.layout.custombanar_new, LAYOUT_CUSTOMBANARNEW);
    layoutIdMap.put(R.layout.emergency_notification_dialog, LAYOUT_EMERGENCYNOTIFICATIONDIALOG);
    layoutIdMap.put(R.layout.filter_impoin_redeem_points_dialog, LAYOUT_FILTERIMPOINREDEEMPOINTSDIALOG);
    layoutIdMap.put(R.layout.filter_loyalty_myactivity_new, LAYOUT_FILTERLOYALTYMYACTIVITYNEW);
    // fragment_4g_coverage maps to 26, and (26 - 1) / 50 = 0 places it in the first band.
    layoutIdMap.put(R.layout.fragment_4g_coverage, LAYOUT_FRAGMENT4GCOVERAGE);
    layoutIdMap.put(R.layout.fragment_account_new, LAYOUT_FRAGMENTACCOUNTNEW);
    layoutIdMap.put(R.layout.fragment_advpayment_denoms, LAYOUT_FRAGMENTADVPAYMENTDENOMS);
    layoutIdMap.put(R.layout.fragment_app_connected, LAYOUT_FRAGMENTAPPCONNECTED);
    layoutIdMap.put(R.layout.fragment_balance_transfer, LAYOUT_FRAGMENTBALANCETRANSFER);
    layoutIdMap.put(R.layout.fragment_billing_history_list, LAYOUT_FRAGMENTBILLINGHISTORYLIST);
    layoutIdMap.put(R.layout.fragment_billing_history_tab, LAYOUT_FRAGMENTBILLINGHISTORYTAB);
    layoutIdMap.put(R.layout.fragment_buy_item_list, LAYOUT_FRAGMENTBUYITEMLIST);
    layoutIdMap.put(R.layout.fragment_buy_new_bu, LAYOUT_FRAGMENTBUYNEWBU);
    layoutIdMap.put(R.layout.fragment_buy_package_category_deatils, LAYOUT_FRAGMENTBUYPACKAGECATEGORYDEATILS);
    layoutIdMap.put(R.layout.fragment_buy_package_details_new, LAYOUT_FRAGMENTBUYPACKAGEDETAILSNEW);
    layoutIdMap.put(R.layout.fragment_category_packages_lsit, LAYOUT_FRAGMENTCATEGORYPACKAGESLSIT);
    layoutIdMap.put(R.layout.fragment_default_search, LAYOUT_FRAGMENTDEFAULTSEARCH);
    layoutIdMap.put(R.layout.fragment_default_search_new, LAYOUT_FRAGMENTDEFAULTSEARCHNEW);
    layoutIdMap.put(R.layout.fragment_default_search_results_new, LAYOUT_FRAGMENTDEFAULTSEARCHRESULTSNEW);
    layoutIdMap.put(R.layout.fragment_e_c_confirmation, LAYOUT_FRAGMENTECCONFIRMATION);
    layoutIdMap.put(R.layout.fragment_e_c_denoms_new, LAYOUT_FRAGMENTECDENOMSNEW);
    layoutIdMap.put(R.layout.fragment_favorite_list, LAYOUT_FRAGMENTFAVORITELIST);
    layoutIdMap.put(R.layout.fragment_favouite, LAYOUT_FRAGMENTFAVOUITE);
    layoutIdMap.put(R.layout.fragment_history_details, LAYOUT_FRAGMENTHISTORYDETAILS);
    layoutIdMap.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIdMap.put(R.layout.fragment_impoin_rewardstab, LAYOUT_FRAGMENTIMPOINREWARDSTAB);
    layoutIdMap.put(R.layout.fragment_inbox, LAYOUT_FRAGMENTINBOX);
    layoutIdMap.put(R.layout.fragment_inbox_detail_new, LAYOUT_FRAGMENTINBOXDETAILNEW);
    layoutIdMap.put(R.layout.fragment_inbox_list, LAYOUT_FRAGMENTINBOXLIST);
    // First entry of the second band: fragment_lms_myrewards becomes 51, and (51 - 1) / 50 = 1
    // selects the group 1 switch.
    layoutIdMap.put(R.layout.fragment_lms_myrewards, LAYOUT_FRAGMENTLMSMYREWARDS);
    layoutIdMap.put(R.layout.fragment_loyalty, LAYOUT_FRAGMENTLOYALTY);
    layoutIdMap.put(R.layout.fragment_loyalty_myactivity_new, LAYOUT_FRAGMENTLOYALTYMYACTIVITYNEW);
    layoutIdMap.put(R.layout.fragment_loyalty_myrewards_list, LAYOUT_FRAGMENTLOYALTYMYREWARDSLIST);
    layoutIdMap.put(R.layout.fragment_loyalty_newrewards, LAYOUT_FRAGMENTLOYALTYNEWREWARDS);
    layoutIdMap.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    layoutIdMap.put(R.layout.fragment_myim_3world_landing, LAYOUT_FRAGMENTMYIM3WORLDLANDING);
    layoutIdMap.put(R.layout.fragment_native_content_videos_new, LAYOUT_FRAGMENTNATIVECONTENTVIDEOSNEW);
    layoutIdMap.put(R.layout.fragment_native_content_videos_tab, LAYOUT_FRAGMENTNATIVECONTENTVIDEOSTAB);
    layoutIdMap.put(R.layout.fragment_nativecontent_ecommerce, LAYOUT_FRAGMENTNATIVECONTENTECOMMERCE);
    layoutIdMap.put(R.layout.fragment_nativecontent_ecommerce_partner, LAYOUT_FRAGMENTNATIVECONTENTECOMMERCEPARTNER);
    layoutIdMap.put(R.layout.fragment_nativecontent_videos, LAYOUT_FRAGMENTNATIVECONTENTVIDEOS);
    layoutIdMap.put(R.layout.fragment_new_loyalty_rewards, LAYOUT_FRAGMENTNEWLOYALTYREWARDS);
    layoutIdMap.put(R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    layoutIdMap.put(R.layout.fragment_payment_confirmation, LAYOUT_FRAGMENTPAYMENTCONFIRMATION);
    layoutIdMap.put(R.layout.fragment_payment_status_new, LAYOUT_FRAGMENTPAYMENTSTATUSNEW);
    layoutIdMap.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    layoutIdMap.put(R.layout.fragment_profile_edit, LAYOUT_FRAGMENTPROFILEEDIT);
    layoutIdMap.put(R.layout.fragment_promotional_banners, LAYOUT_FRAGMENTPROMOTIONALBANNERS);
    layoutIdMap.put(R.layout.fragment_promotional_banners_list, LAYOUT_FRAGMENTPROMOTIONALBANNERSLIST);
    layoutIdMap.put(R.layout.fragment_redeem_points_browse_all, LAYOUT_FRAGMENTREDEEMPOINTSBROWSEALL);
    layoutIdMap.put(R.layout.fragment_reward_invite_new, LAYOUT_FRAGMENTREWARDINVITENEW);
    layoutIdMap.put(R.layout.fragment_rewards_new, LAYOUT_FRAGMENTREWARDSNEW);
    layoutIdMap.put(R.layout.fragment_sendgift, LAYOUT_FRAGMENTSENDGIFT);
    layoutIdMap.put(R.layout.fragment_store_locator_details, LAYOUT_FRAGMENTSTORELOCATORDETAILS);
    layoutIdMap.put(R.layout.fragment_topup, LAYOUT_FRAGMENTTOPUP);
    layoutIdMap.put(R.layout.fragment_transaction_history, LAYOUT_FRAGMENTTRANSACTIONHISTORY);
    layoutIdMap.put(R.layout.fragment_transaction_history_list, LAYOUT_FRAGMENTTRANSACTIONHISTORYLIST);
    layoutIdMap.put(R.layout.fragment_usage_history, LAYOUT_FRAGMENTUSAGEHISTORY);
    layoutIdMap.put(R.layout.fragment_usage_history_details, LAYOUT_FRAGMENTUSAGEHISTORYDETAILS);
    layoutIdMap.put(R.layout.inflate_ce_quota_item, LAYOUT_INFLATECEQUOTAITEM);
    layoutIdMap.put(R.layout.inflate_full_version_alert, LAYOUT_INFLATEFULLVERSIONALERT);
    layoutIdMap.put(R.layout.inflate_selected_subcategory_item, LAYOUT_INFLATESELECTEDSUBCATEGORYITEM);
    layoutIdMap.put(R.layout.inflate_ucan_activate_banner, LAYOUT_INFLATEUCANACTIVATEBANNER);
    layoutIdMap.put(R.layout.item_connected_app, LAYOUT_ITEMCONNECTEDAPP);
    layoutIdMap.put(R.layout.item_connected_details_app, LAYOUT_ITEMCONNECTEDDETAILSAPP);
    layoutIdMap.put(R.layout.item_impoin_benefits, LAYOUT_ITEMIMPOINBENEFITS);
    layoutIdMap.put(R.layout.item_low_quota_notification_dialog, LAYOUT_ITEMLOWQUOTANOTIFICATIONDIALOG);
    layoutIdMap.put(R.layout.item_more_complete_things, LAYOUT_ITEMMORECOMPLETETHINGS);
    layoutIdMap.put(R.layout.item_more_my_sim_card, LAYOUT_ITEMMOREMYSIMCARD);
    layoutIdMap.put(R.layout.item_mypackages_account_new, LAYOUT_ITEMMYPACKAGESACCOUNTNEW);
    layoutIdMap.put(R.layout.item_mypackages_quota_account_page, LAYOUT_ITEMMYPACKAGESQUOTAACCOUNTPAGE);
    layoutIdMap.put(R.layout.item_mysubscriptions_account_page, LAYOUT_ITEMMYSUBSCRIPTIONSACCOUNTPAGE);
    layoutIdMap.put(R.layout.layout_4g_coverage_feedback, LAYOUT_LAYOUT4GCOVERAGEFEEDBACK);
    layoutIdMap.put(R.layout.layout_otp, LAYOUT_LAYOUTOTP);
    layoutIdMap.put(R.layout.layout_transfer_balance, LAYOUT_LAYOUTTRANSFERBALANCE);
    layoutIdMap.put(R.layout.layout_usage_details_tab, LAYOUT_LAYOUTUSAGEDETAILSTAB);
    layoutIdMap.put(R.layout.low_quota_version_dialog, LAYOUT_LOWQUOTAVERSIONDIALOG);
    layoutIdMap.put(R.layout.low_quota_version_indra_chat_dialog, LAYOUT_LOWQUOTAVERSIONINDRACHATDIALOG);
    // mini_dashboard_collapsed (100) and mini_dashboard_expanded (101) sit on either side of the
    // band boundary. The first is bound in getDataBinder's group 1 switch and the second in
    // getDataBinderForUpperLayouts.
    layoutIdMap.put(R.layout.mini_dashboard_collapsed, LAYOUT_MINIDASHBOARDCOLLAPSED);
    layoutIdMap.put(R.layout.mini_dashboard_expanded, LAYOUT_MINIDASHBOARDEXPANDED);
    layoutIdMap.put(R.layout.myim3_world_browser, LAYOUT_MYIM3WORLDBROWSER);
    layoutIdMap.put(R.layout.payment_description_dialog, LAYOUT_PAYMENTDESCRIPTIONDIALOG);
    layoutIdMap.put(R.layout.popup_advpayment_info_dialog, LAYOUT_POPUPADVPAYMENTINFODIALOG);
    layoutIdMap.put(R.layout.popup_app_update_dialog, LAYOUT_POPUPAPPUPDATEDIALOG);
    layoutIdMap.put(R.layout.popup_coverage_4g_dialog, LAYOUT_POPUPCOVERAGE4GDIALOG);
    layoutIdMap.put(R.layout.popup_csat_feedback_dialog_new, LAYOUT_POPUPCSATFEEDBACKDIALOGNEW);
    layoutIdMap.put(R.layout.popup_impoin_benefits, LAYOUT_POPUPIMPOINBENEFITS);
    layoutIdMap.put(R.layout.popup_language_change_dialog, LAYOUT_POPUPLANGUAGECHANGEDIALOG);
    layoutIdMap.put(R.layout.popup_loyalty_enrollment_dialog_new, LAYOUT_POPUPLOYALTYENROLLMENTDIALOGNEW);
    layoutIdMap.put(R.layout.popup_loyalty_myrewards_voucher_dialog, LAYOUT_POPUPLOYALTYMYREWARDSVOUCHERDIALOG);
    layoutIdMap.put(R.layout.popup_loyalty_qrcode_dialog_new, LAYOUT_POPUPLOYALTYQRCODEDIALOGNEW);
    layoutIdMap.put(R.layout.popup_manage_number_bottom, LAYOUT_POPUPMANAGENUMBERBOTTOM);
    layoutIdMap.put(R.layout.popup_tebusgame_dialog_new, LAYOUT_POPUPTEBUSGAMEDIALOGNEW);
    layoutIdMap.put(R.layout.popup_transaction_details, LAYOUT_POPUPTRANSACTIONDETAILS);
    layoutIdMap.put(R.layout.popup_view_puk_pin_layout, LAYOUT_POPUPVIEWPUKPINLAYOUT);
    layoutIdMap.put(R.layout.popup_volte_rediness_dialog_new, LAYOUT_POPUPVOLTEREDINESSDIALOGNEW);
    layoutIdMap.put(R.layout.row_frag_inbox, LAYOUT_ROWFRAGINBOX);
    layoutIdMap.put(R.layout.row_loyalty_myactivity_new, LAYOUT_ROWLOYALTYMYACTIVITYNEW);
    layoutIdMap.put(R.layout.template_account_nocontents_view, LAYOUT_TEMPLATEACCOUNTNOCONTENTSVIEW);
    layoutIdMap.put(R.layout.template_account_nopacks_view, LAYOUT_TEMPLATEACCOUNTNOPACKSVIEW);
    layoutIdMap.put(R.layout.template_benefittype_quotas_account, LAYOUT_TEMPLATEBENEFITTYPEQUOTASACCOUNT);
    layoutIdMap.put(R.layout.template_content_subscriptions, LAYOUT_TEMPLATECONTENTSUBSCRIPTIONS);
    layoutIdMap.put(R.layout.template_custom_toast, LAYOUT_TEMPLATECUSTOMTOAST);
    layoutIdMap.put(R.layout.template_custom_toast_small, LAYOUT_TEMPLATECUSTOMTOASTSMALL);
    layoutIdMap.put(R.layout.template_emergency_balance_topup_page, LAYOUT_TEMPLATEEMERGENCYBALANCETOPUPPAGE);
    layoutIdMap.put(R.layout.template_emergency_services, LAYOUT_TEMPLATEEMERGENCYSERVICES);
    layoutIdMap.put(R.layout.template_error, LAYOUT_TEMPLATEERROR);
    layoutIdMap.put(R.layout.template_history_header, LAYOUT_TEMPLATEHISTORYHEADER);
    // template_history_header_1 is keyed to local id 130. Its root tag is the file name with _0
    // appended after the name's own trailing digit.
    layoutIdMap.put(R.layout.template_history_header_1, LAYOUT_TEMPLATEHISTORYHEADER1);
    layoutIdMap.put(R.layout.template_impoin_info, LAYOUT_TEMPLATEIMPOININFO);
    layoutIdMap.put(R.layout.template_impoint_card_points, LAYOUT_TEMPLATEIMPOINTCARDPOINTS);
    layoutIdMap.put(R.layout.template_language_change, LAYOUT_TEMPLATELANGUAGECHANGE);
    layoutIdMap.put(R.layout.template_mgm_info, LAYOUT_TEMPLATEMGMINFO);
    layoutIdMap.put(R.layout.template_minidashboard_collapsed_balance, LAYOUT_TEMPLATEMINIDASHBOARDCOLLAPSEDBALANCE);
    layoutIdMap.put(R.layout.template_minidashboard_expanded_balance, LAYOUT_TEMPLATEMINIDASHBOARDEXPANDEDBALANCE);
    layoutIdMap.put(R.layout.template_minidashboard_profile, LAYOUT_TEMPLATEMINIDASHBOARDPROFILE);
    layoutIdMap.put(R.layout.template_minidashboard_progressbars, LAYOUT_TEMPLATEMINIDASHBOARDPROGRESSBARS);
    layoutIdMap.put(R.layout.template_no_data, LAYOUT_TEMPLATENODATA);
    layoutIdMap.put(R.layout.template_no_data_old, LAYOUT_TEMPLATENODATAOLD);
    layoutIdMap.put(R.layout.template_pagemodules_common, LAYOUT_TEMPLATEPAGEMODULESCOMMON);
    layoutIdMap.put(R.layout.template_pagemodules_impoin, LAYOUT_TEMPLATEPAGEMODULESIMPOIN);
    layoutIdMap.put(R.layout.template_pagemodules_tips_of_the_day, LAYOUT_TEMPLATEPAGEMODULESTIPSOFTHEDAY);
    layoutIdMap.put(R.layout.template_postpaid_bill_account, LAYOUT_TEMPLATEPOSTPAIDBILLACCOUNT);
    layoutIdMap.put(R.layout.template_pro_tip, LAYOUT_TEMPLATEPROTIP);
    layoutIdMap.put(R.layout.template_progressbar_data, LAYOUT_TEMPLATEPROGRESSBARDATA);
    layoutIdMap.put(R.layout.template_scanner_failure, LAYOUT_TEMPLATESCANNERFAILURE);
    layoutIdMap.put(R.layout.template_toolbar_new, LAYOUT_TEMPLATETOOLBARNEW);
    // Last put: template_usage_progress_data becomes 149, the final id of the third band and the
    // final case of getDataBinderForUpperLayouts.
    layoutIdMap.put(R.layout.template_usage_progress_data, LAYOUT_TEMPLATEUSAGEPROGRESSDATA);
  }

  // Bindings for the third group of layouts (101 to 149).
  public final ViewDataBinding getDataBinderForUpperLayouts(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Handles only local ids 101 to 149. getDataBinder calls it after its own null-tag check, but
    // a direct caller gets no such check. Any id without a case, including a first- or second-band
    // id such as 50, reaches default and yields null rather than an exception. A caller therefore
    // cannot tell an unknown id from a layout that another band handles.
    switch(localizedLayoutId) {
      // Id 101 is the lowest case here. As in every case of this method, a view whose tag equals
      // "layout/" plus the layout name plus "_0" gets a new binding built on that view, with the
      // component passed through unchanged.
      case  LAYOUT_MINIDASHBOARDEXPANDED: {
        if ("layout/mini_dashboard_expanded_0".equals(tag)) {
          return new MiniDashboardExpandedBindingImpl(component, view);
        }
        // A tag naming another layout, or any tag object that is not an equal String, ends here.
        // Because the literal is the receiver of equals, a null tag passed straight into this
        // method also lands here, giving the message "Received: null" instead of a
        // NullPointerException.
        throw new IllegalArgumentException("The tag for mini_dashboard_expanded is invalid. Received: " + tag);
      }
      case  LAYOUT_MYIM3WORLDBROWSER: {
        if ("layout/myim3_world_browser_0".equals(tag)) {
          return new Myim3WorldBrowserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for myim3_world_browser is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTDESCRIPTIONDIALOG: {
        if ("layout/payment_description_dialog_0".equals(tag)) {
          return new PaymentDescriptionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_description_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPADVPAYMENTINFODIALOG: {
        if ("layout/popup_advpayment_info_dialog_0".equals(tag)) {
          return new PopupAdvpaymentInfoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_advpayment_info_dialog is invalid. Received: " + tag);
      }
      // popup_app_update_dialog is local id 105, and (105 - 1) / 50 = 2, which is how it is routed
      // to this method rather than to the inline switches.
      case  LAYOUT_POPUPAPPUPDATEDIALOG: {
        if ("layout/popup_app_update_dialog_0".equals(tag)) {
          return new PopupAppUpdateDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_app_update_dialog is invalid. Received: " + tag);
      }
      // popup_coverage_4g_dialog (106) lands in band 2, while the similarly named
      // bottomsheet_4g_coverage (12) and layout_4g_coverage_feedback (94) fall in bands 0 and 1.
      // The position of a layout in name order, not its subject, decides which switch binds it.
      case  LAYOUT_POPUPCOVERAGE4GDIALOG: {
        if ("layout/popup_coverage_4g_dialog_0".equals(tag)) {
          return new PopupCoverage4gDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_coverage_4g_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPCSATFEEDBACKDIALOGNEW: {
        if ("layout/popup_csat_feedback_dialog_new_0".equals(tag)) {
          return new PopupCsatFeedbackDialogNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_csat_feedback_dialog_new is invalid. Received: " + tag);
      }
      // Local id 108 gives (108 - 1) / 50 = 2, so this layout is bound only through this method.
      // If a call reached getDataBinder's inline switches with this id, those would return null.
      case  LAYOUT_POPUPIMPOINBENEFITS: {
        if ("layout/popup_impoin_benefits_0".equals(tag)) {
          return new PopupImpoinBenefitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_impoin_benefits is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPLANGUAGECHANGEDIALOG: {
        if ("layout/popup_language_change_dialog_0".equals(tag)) {
          return new PopupLanguageChangeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_language_change_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPLOYALTYENROLLMENTDIALOGNEW: {
        if ("layout/popup_loyalty_enrollment_dialog_new_0".equals(tag)) {
          return new PopupLoyaltyEnrollmentDialogNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_loyalty_enrollment_dialog_new is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPLOYALTYMYREWARDSVOUCHERDIALOG: {
        if ("layout/popup_loyalty_myrewards_voucher_dialog_0".equals(tag)) {
          return new PopupLoyaltyMyrewardsVoucherDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_loyalty_myrewards_voucher_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPLOYALTYQRCODEDIALOGNEW: {
        if ("layout/popup_loyalty_qrcode_dialog_new_0".equals(tag)) {
          return new PopupLoyaltyQrcodeDialogNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_loyalty_qrcode_dialog_new is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPMANAGENUMBERBOTTOM: {
        if ("layout/popup_manage_number_bottom_0".equals(tag)) {
          return new PopupManageNumberBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_manage_number_bottom is invalid. Received: " + tag);
      }
      // Matching is exact and case-sensitive. A tag differing in any character, such as a
      // different numeric suffix after the name, fails String.equals and reaches the throw below.
      case  LAYOUT_POPUPTEBUSGAMEDIALOGNEW: {
        if ("layout/popup_tebusgame_dialog_new_0".equals(tag)) {
          return new PopupTebusgameDialogNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_tebusgame_dialog_new is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPTRANSACTIONDETAILS: {
        if ("layout/popup_transaction_details_0".equals(tag)) {
          return new PopupTransactionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_transaction_details is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPVIEWPUKPINLAYOUT: {
        if ("layout/popup_view_puk_pin_layout_0".equals(tag)) {
          return new PopupViewPukPinLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_view_puk_pin_layout is invalid. Received: " + tag);
      }
      // Id 117. The tag literal keeps the resource spelling rediness exactly as the file is named,
      // so a renamed layout file needs this literal, the InnerLayoutIdLookup key and the R.layout
      // reference changed together.
      case  LAYOUT_POPUPVOLTEREDINESSDIALOGNEW: {
        if ("layout/popup_volte_rediness_dialog_new_0".equals(tag)) {
          return new PopupVolteRedinessDialogNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_volte_rediness_dialog_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWFRAGINBOX: {
        if ("layout/row_frag_inbox_0".equals(tag)) {
          return new RowFragInboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_frag_inbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLOYALTYMYACTIVITYNEW: {
        if ("layout/row_loyalty_myactivity_new_0".equals(tag)) {
          return new RowLoyaltyMyactivityNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_loyalty_myactivity_new is invalid. Received: " + tag);
      }
      // template_account_nocontents_view (120) and template_account_nopacks_view (121) are
      // separate layouts. Their tags differ only in the middle word, so a view inflated from one
      // cannot be bound as the other.
      case  LAYOUT_TEMPLATEACCOUNTNOCONTENTSVIEW: {
        if ("layout/template_account_nocontents_view_0".equals(tag)) {
          return new TemplateAccountNocontentsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_account_nocontents_view is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATEACCOUNTNOPACKSVIEW: {
        if ("layout/template_account_nopacks_view_0".equals(tag)) {
          return new TemplateAccountNopacksViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_account_nopacks_view is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATEBENEFITTYPEQUOTASACCOUNT: {
        if ("layout/template_benefittype_quotas_account_0".equals(tag)) {
          return new TemplateBenefittypeQuotasAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_benefittype_quotas_account is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATECONTENTSUBSCRIPTIONS: {
        if ("layout/template_content_subscriptions_0".equals(tag)) {
          return new TemplateContentSubscriptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_content_subscriptions is invalid. Received: " + tag);
      }
      // template_custom_toast (124) and template_custom_toast_small (125) are told apart only by
      // exact equality. The shorter tag is never accepted for the longer name, even though one
      // name starts with the other.
      case  LAYOUT_TEMPLATECUSTOMTOAST: {
        if ("layout/template_custom_toast_0".equals(tag)) {
          return new TemplateCustomToastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_custom_toast is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATECUSTOMTOASTSMALL: {
        if ("layout/template_custom_toast_small_0".equals(tag)) {
          return new TemplateCustomToastSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_custom_toast_small is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATEEMERGENCYBALANCETOPUPPAGE: {
        if ("layout/template_emergency_balance_topup_page_0".equals(tag)) {
          return new TemplateEmergencyBalanceTopupPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_emergency_balance_topup_page is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATEEMERGENCYSERVICES: {
        if ("layout/template_emergency_services_0".equals(tag)) {
          return new TemplateEmergencyServicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_emergency_services is invalid. Received: " + tag);
      }
      // template_error is id 128, in band 2. The check compares only the tag string; the view's
      // class or contents are never inspected, so a wrongly tagged view fails here even if its
      // structure matches.
      case  LAYOUT_TEMPLATEERROR: {
        if ("layout/template_error_0".equals(tag)) {
          return new TemplateErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_error is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATEHISTORYHEADER: {
        if ("layout/template_history_header_0".equals(tag)) {
          return new TemplateHistoryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_history_header is invalid. Received: " + tag);
      }
      // Names ending in a digit still get _0 appended, so the accepted tag is
      // layout/template_history_header_1_0, not layout/template_history_header_1.
      case  LAYOUT_TEMPLATEHISTORYHEADER1: {
        if ("layout/template_history_header_1_0".equals(tag)) {
          return new TemplateHistoryHeader1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_history_header_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATEIMPOININFO: {
        if ("layout/template_impoin_info_0".equals(tag)) {
          return new TemplateImpoinInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_impoin_info is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATEIMPOINTCARDPOINTS: {
        if ("layout/template_impoint_card_points_0".equals(tag)) {
          return new TemplateImpointCardPointsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_impoint_card_points is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATELANGUAGECHANGE: {
        if ("layout/template_language_change_0".equals(tag)) {
          return new TemplateLanguageChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_language_change is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATEMGMINFO: {
        if ("layout/template_mgm_info_0".equals(tag)) {
          return new TemplateMgmInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_mgm_info is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATEMINIDASHBOARDCOLLAPSEDBALANCE: {
        if ("layout/template_minidashboard_collapsed_balance_0".equals(tag)) {
          return new TemplateMinidashboardCollapsedBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_minidashboard_collapsed_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATEMINIDASHBOARDEXPANDEDBALANCE: {
        if ("layout/template_minidashboard_expanded_balance_0".equals(tag)) {
          return new TemplateMinidashboardExpandedBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_minidashboard_expanded_balance is invalid. Received: " + tag);
      }
      // Id 137. The four template_minidashboard_ layouts occupy ids 135 to 138 consecutively
      // because of name order, and all four fall in band 2.
      case  LAYOUT_TEMPLATEMINIDASHBOARDPROFILE: {
        if ("layout/template_minidashboard_profile_0".equals(tag)) {
          return new TemplateMinidashboardProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_minidashboard_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATEMINIDASHBOARDPROGRESSBARS: {
        if ("layout/template_minidashboard_progressbars_0".equals(tag)) {
          return new TemplateMinidashboardProgressbarsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_minidashboard_progressbars is invalid. Received: " + tag);
      }
      // template_no_data at 139 and template_no_data_old at 140 each require their own full tag;
      // equality rather than prefix matching keeps one from being accepted for the other.
      case  LAYOUT_TEMPLATENODATA: {
        if ("layout/template_no_data_0".equals(tag)) {
          return new TemplateNoDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_no_data is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATENODATAOLD: {
        if ("layout/template_no_data_old_0".equals(tag)) {
          return new TemplateNoDataOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_no_data_old is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATEPAGEMODULESCOMMON: {
        if ("layout/template_pagemodules_common_0".equals(tag)) {
          return new TemplatePagemodulesCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_pagemodules_common is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATEPAGEMODULESIMPOIN: {
        if ("layout/template_pagemodules_impoin_0".equals(tag)) {
          return new TemplatePagemodulesImpoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_pagemodules_impoin is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATEPAGEMODULESTIPSOFTHEDAY: {
        if ("layout/template_pagemodules_tips_of_the_day_0".equals(tag)) {
          return new TemplatePagemodulesTipsOfTheDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_pagemodules_tips_of_the_day is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATEPOSTPAIDBILLACCOUNT: {
        if ("layout/template_postpaid_bill_account_0".equals(tag)) {
          return new TemplatePostpaidBillAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_postpaid_bill_account is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATEPROTIP: {
        if ("layout/template_pro_tip_0".equals(tag)) {
          return new TemplateProTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_pro_tip is invalid. Received: " + tag);
      }
      // template_progressbar_data (146) and template_usage_progress_data (149) are different
      // layouts with different binding classes, although both names mention progress and data.
      case  LAYOUT_TEMPLATEPROGRESSBARDATA: {
        if ("layout/template_progressbar_data_0".equals(tag)) {
          return new TemplateProgressbarDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_progressbar_data is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATESCANNERFAILURE: {
        if ("layout/template_scanner_failure_0".equals(tag)) {
          return new TemplateScannerFailureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_scanner_failure is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATETOOLBARNEW: {
        if ("layout/template_toolbar_new_0".equals(tag)) {
          return new TemplateToolbarNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_toolbar_new is invalid. Received: " + tag);
      }
      // Highest case, id 149. No constant exceeds 149, so no larger id can arrive here from
      // getDataBinder.
      case  LAYOUT_TEMPLATEUSAGEPROGRESSDATA: {
        if ("layout/template_usage_progress_data_0".equals(tag)) {
          return new TemplateUsageProgressDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_usage_progress_data is invalid. Received: " + tag);
      }
      // getDataBinder never sends an id here, because its band arithmetic forwards only 101 to 149
      // and each of those has a case above. This branch matters only for direct calls with other
      // ids.
      default:
        return null;
    }
  }

  /**
   * Single-view entry point. It resolves layoutId to a local id and rejects an untagged root view.
   * It then picks one of three bands by integer division and returns a new binding. It returns
   * null for layouts not registered here and throws when the tag does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Returns 0 when layoutId is not a key in layoutIdMap, which is the signal that this module
    // has no binding for that layout.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Only positive ids are this class's layouts. For 0 the method skips the tag check entirely
    // and falls through to the final return null, leaving the view untouched.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed to whichever band handles the id, so every case
      // compares against the same value.
      Object tag = view.getTag();
      // An untagged root fails with a plain RuntimeException before any band is chosen. A tag that
      // is present but wrong fails later with an IllegalArgumentException naming the expected
      // layout. Both abort the bind.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50.
      int group = (localizedLayoutId - 1) / 50;
      // Band 0 holds ids 1 to 50. Example: fragment_home is 46, and (46 - 1) / 50 = 0, so it is
      // matched in the switch that follows.
      if(group == 0) {
        switch(localizedLayoutId) {
          // Id 1, the lowest local id, with (1 - 1) / 50 = 0. The view's tag must read
          // layout/activity_complete_profile_0, or the bind throws.
          case  LAYOUT_ACTIVITYCOMPLETEPROFILE: {
            if ("layout/activity_complete_profile_0".equals(tag)) {
              return new ActivityCompleteProfileBindingImpl(component, view);
            }
            // The message carries the tag actually received, which identifies the layout the view
            // came from when a layout id and a view are mismatched.
            throw new IllegalArgumentException("The tag for activity_complete_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLOGINNEW: {
            if ("layout/activity_login_new_0".equals(tag)) {
              return new ActivityLoginNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_login_new is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYIM3: {
            if ("layout/activity_myim3_0".equals(tag)) {
              return new ActivityMyim3BindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_myim3 is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMYIM3WORLDLANDING: {
            if ("layout/activity_myim3_world_landing_0".equals(tag)) {
              return new ActivityMyim3WorldLandingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_myim3_world_landing is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYOTP: {
            if ("layout/activity_otp_0".equals(tag)) {
              return new ActivityOtpBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPERMISSIONS: {
            if ("layout/activity_permissions_0".equals(tag)) {
              return new ActivityPermissionsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_permissions is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYTESTUICOMPONENTS: {
            if ("layout/activity_test_uicomponents_0".equals(tag)) {
              return new ActivityTestUicomponentsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_test_uicomponents is invalid. Received: " + tag);
          }
          case  LAYOUT_BONUSINFORMATION: {
            if ("layout/bonus_information_0".equals(tag)) {
              return new BonusInformationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bonus_information is invalid. Received: " + tag);
          }
          case  LAYOUT_BONUSITEM: {
            if ("layout/bonus_item_0".equals(tag)) {
              return new BonusItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bonus_item is invalid. Received: " + tag);
          }
          case  LAYOUT_BONUSTERMSCONDITIONITEM: {
            if ("layout/bonus_termscondition_item_0".equals(tag)) {
              return new BonusTermsconditionItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bonus_termscondition_item is invalid. Received: " + tag);
          }
          case  LAYOUT_BONUSYOUGETITEM: {
            if ("layout/bonus_you_get_item_0".equals(tag)) {
              return new BonusYouGetItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bonus_you_get_item is invalid. Received: " + tag);
          }
          // bottomsheet_4g_coverage is id 12. The digit and letter in the file name carry into
          // both the tag literal and the class name Bottomsheet4gCoverageBindingImpl.
          case  LAYOUT_BOTTOMSHEET4GCOVERAGE: {
            if ("layout/bottomsheet_4g_coverage_0".equals(tag)) {
              return new Bottomsheet4gCoverageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottomsheet_4g_coverage is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETACCOUNTNEW: {
            if ("layout/bottomsheet_account_new_0".equals(tag)) {
              return new BottomsheetAccountNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottomsheet_account_new is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETCUSTOMLOADING: {
            if ("layout/bottomsheet_custom_loading_0".equals(tag)) {
              return new BottomsheetCustomLoadingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottomsheet_custom_loading is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETPAYMENTAMOUNTNEW: {
            if ("layout/bottomsheet_payment_amount_new_0".equals(tag)) {
              return new BottomsheetPaymentAmountNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottomsheet_payment_amount_new is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETREWARDS: {
            if ("layout/bottomsheet_rewards_0".equals(tag)) {
              return new BottomsheetRewardsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottomsheet_rewards is invalid. Received: " + tag);
          }
          case  LAYOUT_BOTTOMSHEETREWARDSITEM: {
            if ("layout/bottomsheet_rewards_item_0".equals(tag)) {
              return new BottomsheetRewardsItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bottomsheet_rewards_item is invalid. Received: " + tag);
          }
          case  LAYOUT_BUYFILTERDIALOG: {
            if ("layout/buy_filter_dialog_0".equals(tag)) {
              return new BuyFilterDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for buy_filter_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_CUSTOMBOTTOMSHEETDIALOG: {
            if ("layout/custom_bottom_sheet_dialog_0".equals(tag)) {
              return new CustomBottomSheetDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for custom_bottom_sheet_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_CUSTOMFAVOURITETAB: {
            if ("layout/custom_favourite_tab_0".equals(tag)) {
              return new CustomFavouriteTabBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for custom_favourite_tab is invalid. Received: " + tag);
          }
          case  LAYOUT_CUSTOMTABLOYALTYNEW: {
            if ("layout/custom_tab_loyalty_new_0".equals(tag)) {
              return new CustomTabLoyaltyNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for custom_tab_loyalty_new is invalid. Received: " + tag);
          }
          // Id 22. The tag follows the resource name custombanar_new character for character, so
          // changing the file name means changing this literal, the InnerLayoutIdLookup key and
          // the R.layout reference together.
          case  LAYOUT_CUSTOMBANARNEW: {
            if ("layout/custombanar_new_0".equals(tag)) {
              return new CustombanarNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for custombanar_new is invalid. Received: " + tag);
          }
          case  LAYOUT_EMERGENCYNOTIFICATIONDIALOG: {
            if ("layout/emergency_notification_dialog_0".equals(tag)) {
              return new EmergencyNotificationDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for emergency_notification_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_FILTERIMPOINREDEEMPOINTSDIALOG: {
            if ("layout/filter_impoin_redeem_points_dialog_0".equals(tag)) {
              return new FilterImpoinRedeemPointsDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for filter_impoin_redeem_points_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_FILTERLOYALTYMYACTIVITYNEW: {
            if ("layout/filter_loyalty_myactivity_new_0".equals(tag)) {
              return new FilterLoyaltyMyactivityNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for filter_loyalty_myactivity_new is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENT4GCOVERAGE: {
            if ("layout/fragment_4g_coverage_0".equals(tag)) {
              return new Fragment4gCoverageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_4g_coverage is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTACCOUNTNEW: {
            if ("layout/fragment_account_new_0".equals(tag)) {
              return new FragmentAccountNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_account_new is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTADVPAYMENTDENOMS: {
            if ("layout/fragment_advpayment_denoms_0".equals(tag)) {
              return new FragmentAdvpaymentDenomsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_advpayment_denoms is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTAPPCONNECTED: {
            if ("layout/fragment_app_connected_0".equals(tag)) {
              return new FragmentAppConnectedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_app_connected is invalid. Received: " + tag);
          }
          // fragment_balance_transfer is id 30 in band 0. layout_transfer_balance is id 96 in band
          // 1, so two layouts about the same subject are bound by different switches.
          case  LAYOUT_FRAGMENTBALANCETRANSFER: {
            if ("layout/fragment_balance_transfer_0".equals(tag)) {
              return new FragmentBalanceTransferBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_balance_transfer is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBILLINGHISTORYLIST: {
            if ("layout/fragment_billing_history_list_0".equals(tag)) {
              return new FragmentBillingHistoryListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_billing_history_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBILLINGHISTORYTAB: {
            if ("layout/fragment_billing_history_tab_0".equals(tag)) {
              return new FragmentBillingHistoryTabBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_billing_history_tab is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBUYITEMLIST: {
            if ("layout/fragment_buy_item_list_0".equals(tag)) {
              return new FragmentBuyItemListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_buy_item_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBUYNEWBU: {
            if ("layout/fragment_buy_new_bu_0".equals(tag)) {
              return new FragmentBuyNewBuBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_buy_new_bu is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBUYPACKAGECATEGORYDEATILS: {
            if ("layout/fragment_buy_package_category_deatils_0".equals(tag)) {
              return new FragmentBuyPackageCategoryDeatilsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_buy_package_category_deatils is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBUYPACKAGEDETAILSNEW: {
            if ("layout/fragment_buy_package_details_new_0".equals(tag)) {
              return new FragmentBuyPackageDetailsNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_buy_package_details_new is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCATEGORYPACKAGESLSIT: {
            if ("layout/fragment_category_packages_lsit_0".equals(tag)) {
              return new FragmentCategoryPackagesLsitBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_category_packages_lsit is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDEFAULTSEARCH: {
            if ("layout/fragment_default_search_0".equals(tag)) {
              return new FragmentDefaultSearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_default_search is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDEFAULTSEARCHNEW: {
            if ("layout/fragment_default_search_new_0".equals(tag)) {
              return new FragmentDefaultSearchNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_default_search_new is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDEFAULTSEARCHRESULTSNEW: {
            if ("layout/fragment_default_search_results_new_0".equals(tag)) {
              return new FragmentDefaultSearchResultsNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_default_search_results_new is invalid. Received: " + tag);
          }
          // The file name fragment_e_c_confirmation keeps its underscores in the tag, while the
          // class name collapses them into FragmentECConfirmationBindingImpl. The tag, not the
          // class name, is what the view must match.
          case  LAYOUT_FRAGMENTECCONFIRMATION: {
            if ("layout/fragment_e_c_confirmation_0".equals(tag)) {
              return new FragmentECConfirmationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_e_c_confirmation is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTECDENOMSNEW: {
            if ("layout/fragment_e_c_denoms_new_0".equals(tag)) {
              return new FragmentECDenomsNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_e_c_denoms_new is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFAVORITELIST: {
            if ("layout/fragment_favorite_list_0".equals(tag)) {
              return new FragmentFavoriteListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_favorite_list is invalid. Received: " + tag);
          }
          // Ids 43 (fragment_favorite_list) and 44 (fragment_favouite) are distinct layouts, and
          // each case accepts only its own exact tag.
          case  LAYOUT_FRAGMENTFAVOUITE: {
            if ("layout/fragment_favouite_0".equals(tag)) {
              return new FragmentFavouiteBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_favouite is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHISTORYDETAILS: {
            if ("layout/fragment_history_details_0".equals(tag)) {
              return new FragmentHistoryDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_history_details is invalid. Received: " + tag);
          }
          // fragment_home is id 46, inside band 0. Case labels are the local constants, so this
          // switch never sees R.layout values directly.
          case  LAYOUT_FRAGMENTHOME: {
            if ("layout/fragment_home_0".equals(tag)) {
              return new FragmentHomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTIMPOINREWARDSTAB: {
            if ("layout/fragment_impoin_rewardstab_0".equals(tag)) {
              return new FragmentImpoinRewardstabBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_impoin_rewardstab is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTINBOX: {
            if ("layout/fragment_inbox_0".equals(tag)) {
              return new FragmentInboxBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_inbox is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTINBOXDETAILNEW: {
            if ("layout/fragment_inbox_detail_new_0".equals(tag)) {
              return new FragmentInboxDetailNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_inbox_detail_new is invalid. Received: " + tag);
          }
          // Id 50 is the last case of band 0, since (50 - 1) / 50 = 0; id 51 is handled by the
          // group 1 switch.
          case  LAYOUT_FRAGMENTINBOXLIST: {
            if ("layout/fragment_inbox_list_0".equals(tag)) {
              return new FragmentInboxListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_inbox_list is invalid. Received: " + tag);
          }
        }
        // Every id from 1 to 50 has a case above that either returns or throws. This statement
        // exists because a switch without default needs a return after it in Java, and it would
        // yield null only if a band-0 case were removed.
        return null;
      }
      // Band 1 holds ids 51 to 100: for 51, (51 - 1) / 50 = 1; for 100, (100 - 1) / 50 = 1. For
      // 101 the quotient becomes 2, and control moves past this block.
      if(group == 1) {
        switch(localizedLayoutId) {
          // Id 51, the first of band 1; its tag must be layout/fragment_lms_myrewards_0.
          case  LAYOUT_FRAGMENTLMSMYREWARDS: {
            if ("layout/fragment_lms_myrewards_0".equals(tag)) {
              return new FragmentLmsMyrewardsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_lms_myrewards is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLOYALTY: {
            if ("layout/fragment_loyalty_0".equals(tag)) {
              return new FragmentLoyaltyBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_loyalty is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLOYALTYMYACTIVITYNEW: {
            if ("layout/fragment_loyalty_myactivity_new_0".equals(tag)) {
              return new FragmentLoyaltyMyactivityNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_loyalty_myactivity_new is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLOYALTYMYREWARDSLIST: {
            if ("layout/fragment_loyalty_myrewards_list_0".equals(tag)) {
              return new FragmentLoyaltyMyrewardsListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_loyalty_myrewards_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLOYALTYNEWREWARDS: {
            if ("layout/fragment_loyalty_newrewards_0".equals(tag)) {
              return new FragmentLoyaltyNewrewardsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_loyalty_newrewards is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMORE: {
            if ("layout/fragment_more_0".equals(tag)) {
              return new FragmentMoreBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMYIM3WORLDLANDING: {
            if ("layout/fragment_myim_3world_landing_0".equals(tag)) {
              return new FragmentMyim3worldLandingBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_myim_3world_landing is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNATIVECONTENTVIDEOSNEW: {
            if ("layout/fragment_native_content_videos_new_0".equals(tag)) {
              return new FragmentNativeContentVideosNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_native_content_videos_new is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNATIVECONTENTVIDEOSTAB: {
            if ("layout/fragment_native_content_videos_tab_0".equals(tag)) {
              return new FragmentNativeContentVideosTabBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_native_content_videos_tab is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNATIVECONTENTECOMMERCE: {
            if ("layout/fragment_nativecontent_ecommerce_0".equals(tag)) {
              return new FragmentNativecontentEcommerceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_nativecontent_ecommerce is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNATIVECONTENTECOMMERCEPARTNER: {
            if ("layout/fragment_nativecontent_ecommerce_partner_0".equals(tag)) {
              return new FragmentNativecontentEcommercePartnerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_nativecontent_ecommerce_partner is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNATIVECONTENTVIDEOS: {
            if ("layout/fragment_nativecontent_videos_0".equals(tag)) {
              return new FragmentNativecontentVideosBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_nativecontent_videos is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNEWLOYALTYREWARDS: {
            if ("layout/fragment_new_loyalty_rewards_0".equals(tag)) {
              return new FragmentNewLoyaltyRewardsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_new_loyalty_rewards is invalid. Received: " + tag);
          }
          // fragment_payment (64), fragment_payment_confirmation (65) and
          // fragment_payment_status_new (66) have adjacent ids. Exact equality keeps the short tag
          // layout/fragment_payment_0 from matching either longer layout.
          case  LAYOUT_FRAGMENTPAYMENT: {
            if ("layout/fragment_payment_0".equals(tag)) {
              return new FragmentPaymentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPAYMENTCONFIRMATION: {
            if ("layout/fragment_payment_confirmation_0".equals(tag)) {
              return new FragmentPaymentConfirmationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_payment_confirmation is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPAYMENTSTATUSNEW: {
            if ("layout/fragment_payment_status_new_0".equals(tag)) {
              return new FragmentPaymentStatusNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_payment_status_new is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPROFILE: {
            if ("layout/fragment_profile_0".equals(tag)) {
              return new FragmentProfileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPROFILEEDIT: {
            if ("layout/fragment_profile_edit_0".equals(tag)) {
              return new FragmentProfileEditBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_profile_edit is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPROMOTIONALBANNERS: {
            if ("layout/fragment_promotional_banners_0".equals(tag)) {
              return new FragmentPromotionalBannersBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_promotional_banners is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPROMOTIONALBANNERSLIST: {
            if ("layout/fragment_promotional_banners_list_0".equals(tag)) {
              return new FragmentPromotionalBannersListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_promotional_banners_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTREDEEMPOINTSBROWSEALL: {
            if ("layout/fragment_redeem_points_browse_all_0".equals(tag)) {
              return new FragmentRedeemPointsBrowseAllBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_redeem_points_browse_all is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTREWARDINVITENEW: {
            if ("layout/fragment_reward_invite_new_0".equals(tag)) {
              return new FragmentRewardInviteNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_reward_invite_new is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTREWARDSNEW: {
            if ("layout/fragment_rewards_new_0".equals(tag)) {
              return new FragmentRewardsNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_rewards_new is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSENDGIFT: {
            if ("layout/fragment_sendgift_0".equals(tag)) {
              return new FragmentSendgiftBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_sendgift is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSTORELOCATORDETAILS: {
            if ("layout/fragment_store_locator_details_0".equals(tag)) {
              return new FragmentStoreLocatorDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_store_locator_details is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTOPUP: {
            if ("layout/fragment_topup_0".equals(tag)) {
              return new FragmentTopupBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_topup is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTRANSACTIONHISTORY: {
            if ("layout/fragment_transaction_history_0".equals(tag)) {
              return new FragmentTransactionHistoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_transaction_history is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTTRANSACTIONHISTORYLIST: {
            if ("layout/fragment_transaction_history_list_0".equals(tag)) {
              return new FragmentTransactionHistoryListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_transaction_history_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTUSAGEHISTORY: {
            if ("layout/fragment_usage_history_0".equals(tag)) {
              return new FragmentUsageHistoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_usage_history is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTUSAGEHISTORYDETAILS: {
            if ("layout/fragment_usage_history_details_0".equals(tag)) {
              return new FragmentUsageHistoryDetailsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_usage_history_details is invalid. Received: " + tag);
          }
          // inflate_ce_quota_item is id 81, and (81 - 1) / 50 = 1 keeps it in this band.
          case  LAYOUT_INFLATECEQUOTAITEM: {
            if ("layout/inflate_ce_quota_item_0".equals(tag)) {
              return new InflateCeQuotaItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for inflate_ce_quota_item is invalid. Received: " + tag);
          }
          case  LAYOUT_INFLATEFULLVERSIONALERT: {
            if ("layout/inflate_full_version_alert_0".equals(tag)) {
              return new InflateFullVersionAlertBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for inflate_full_version_alert is invalid. Received: " + tag);
          }
          case  LAYOUT_INFLATESELECTEDSUBCATEGORYITEM: {
            if ("layout/inflate_selected_subcategory_item_0".equals(tag)) {
              return new InflateSelectedSubcategoryItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for inflate_selected_subcategory_item is invalid. Received: " + tag);
          }
          case  LAYOUT_INFLATEUCANACTIVATEBANNER: {
            if ("layout/inflate_ucan_activate_banner_0".equals(tag)) {
              return new InflateUcanActivateBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for inflate_ucan_activate_banner is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCONNECTEDAPP: {
            if ("layout/item_connected_app_0".equals(tag)) {
              return new ItemConnectedAppBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_connected_app is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCONNECTEDDETAILSAPP: {
            if ("layout/item_connected_details_app_0".equals(tag)) {
              return new ItemConnectedDetailsAppBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_connected_details_app is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMIMPOINBENEFITS: {
            if ("layout/item_impoin_benefits_0".equals(tag)) {
              return new ItemImpoinBenefitsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_impoin_benefits is invalid. Received: " + tag);
          }
          // Id 88. Even though the name contains dialog, binding here depends only on the tag and
          // local id; how the view is later shown plays no part.
          case  LAYOUT_ITEMLOWQUOTANOTIFICATIONDIALOG: {
            if ("layout/item_low_quota_notification_dialog_0".equals(tag)) {
              return new ItemLowQuotaNotificationDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_low_quota_notification_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMORECOMPLETETHINGS: {
            if ("layout/item_more_complete_things_0".equals(tag)) {
              return new ItemMoreCompleteThingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_more_complete_things is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMOREMYSIMCARD: {
            if ("layout/item_more_my_sim_card_0".equals(tag)) {
              return new ItemMoreMySimCardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_more_my_sim_card is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMYPACKAGESACCOUNTNEW: {
            if ("layout/item_mypackages_account_new_0".equals(tag)) {
              return new ItemMypackagesAccountNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_mypackages_account_new is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMYPACKAGESQUOTAACCOUNTPAGE: {
            if ("layout/item_mypackages_quota_account_page_0".equals(tag)) {
              return new ItemMypackagesQuotaAccountPageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_mypackages_quota_account_page is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMMYSUBSCRIPTIONSACCOUNTPAGE: {
            if ("layout/item_mysubscriptions_account_page_0".equals(tag)) {
              return new ItemMysubscriptionsAccountPageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_mysubscriptions_account_page is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUT4GCOVERAGEFEEDBACK: {
            if ("layout/layout_4g_coverage_feedback_0".equals(tag)) {
              return new Layout4gCoverageFeedbackBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_4g_coverage_feedback is invalid. Received: " + tag);
          }
          // layout_otp (95) and activity_otp (5) are separate layouts in different bands, each
          // accepting only its own tag.
          case  LAYOUT_LAYOUTOTP: {
            if ("layout/layout_otp_0".equals(tag)) {
              return new LayoutOtpBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_otp is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTTRANSFERBALANCE: {
            if ("layout/layout_transfer_balance_0".equals(tag)) {
              return new LayoutTransferBalanceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_transfer_balance is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTUSAGEDETAILSTAB: {
            if ("layout/layout_usage_details_tab_0".equals(tag)) {
              return new LayoutUsageDetailsTabBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_usage_details_tab is invalid. Received: " + tag);
          }
          case  LAYOUT_LOWQUOTAVERSIONDIALOG: {
            if ("layout/low_quota_version_dialog_0".equals(tag)) {
              return new LowQuotaVersionDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for low_quota_version_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_LOWQUOTAVERSIONINDRACHATDIALOG: {
            if ("layout/low_quota_version_indra_chat_dialog_0".equals(tag)) {
              return new LowQuotaVersionIndraChatDialogBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for low_quota_version_indra_chat_dialog is invalid. Received: " + tag);
          }
          // Id 100 is the last case of band 1, since (100 - 1) / 50 = 1. mini_dashboard_expanded
          // at 101 goes to getDataBinderForUpperLayouts instead.
          case  LAYOUT_MINIDASHBOARDCOLLAPSED: {
            if ("layout/mini_dashboard_collapsed_0".equals(tag)) {
              return new MiniDashboardCollapsedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for mini_dashboard_collapsed is invalid. Received: " + tag);
          }
        }
        // As in band 0, each id from 51 to 100 has a case above, so this null is reached only if
        // one of those cases is removed.
        return null;
      }
      // Band 2 covers 101 to 149 and is delegated to a separate method. The tag has already passed
      // the null check here, so the delegate only needs its equality test.
      if(group == 2) {
        return getDataBinderForUpperLayouts(component, view, localizedLayoutId, tag);
      }
    }
    // Reached only when layoutIdMap has no entry, since 2 is the highest band a local id up to 149
    // can produce and every band returns or throws above.
    return null;
  }

  /**
   * Overload for layouts whose root holds several views. It returns null for every input. A null
   * or empty array returns at once, and a registered layout only has its first view's tag checked.
   * No binding is constructed, so none of the 149 layouts is bound through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null test comes before the length read, so a null array cannot throw here. Both cases
    // return null without touching layoutIdMap.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on the remaining views are not read. A registered layout
      // whose first view has no tag still fails with the same RuntimeException as the single-view
      // overload.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both registered layouts whose tag test passed and unregistered layouts end here with null.
    return null;
  }

  /**
   * Reverse of the tag check. A tag string such as layout/fragment_home_0 returns
   * R.layout.fragment_home, and a null or unknown tag returns 0, the same "not registered" value
   * layoutIdMap.get produces.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 directly for null avoids a map lookup, and the result matches what an unknown
    // tag gives.
    if (tag == null) {
      return 0;
    }
    // The value stays boxed so an absent key shows up as null. Unboxing a null Integer straight
    // into the int return would throw NullPointerException, and the conditional below prevents
    // that.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup: 0 gives _all and 1 gives
   * dialogData. Any other id returns null, because SparseArray.get yields null for an absent key
   * and no default is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one relies on for layouts outside layoutIdMap. The list holds a single
   * mapper from the androidx.databinding baseAdapters library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add that follows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call rather than cached, so callers that invoke this
    // repeatedly receive distinct mapper objects.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of the binding-variable ids known to this module and is read only by
   * convertBrIdToString. As a nested class it is initialised on first access, not when
   * DataBinderMapperImpl itself loads.
   */
  public static class InnerBrLookup {
    /**
     * Sized for exactly the two entries put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is named _all. The only other name registered is dialogData at 1, so
      // convertBrIdToString reports no name for any id above 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "dialogData");
    }
  }

  /**
   * Maps each root-view tag string to its R.layout id for getLayoutId. Being a nested static
   * class, its map is built only the first time getLayoutId reads sKeys, so getDataBinder calls
   * never trigger that work.
   */
  public static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 149 makes HashMap round up to a 256-slot table with a resize
     * threshold of 256 * 0.75 = 192, so all 149 puts fit without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(149);

    static {
      // Each key is the exact literal the matching getDataBinder case compares against, and each
      // value is the same R.layout id used as a layoutIdMap key. A tag edited in one place but not
      // the other makes getLayoutId and getDataBinder disagree about that layout.
      sKeys.put("layout/activity_complete_profile_0", R.layout.activity_complete_profile);
      sKeys.put("layout/activity_login_new_0", R.layout.activity_login_new);
      sKeys.put("layout/activity_myim3_0", R.layout.activity_myim3);
      sKeys.put("layout/activity_myim3_world_landing_0", R.layout.activity_myim3_world_landing);
      sKeys.put("layout/activity_otp_0", R.layout.activity_otp);
      sKeys.put("layout/activity_permissions_0", R.layout.activity_permissions);
      sKeys.put("layout/activity_test_uicomponents_0", R.layout.activity_test_uicomponents);
      sKeys.put("layout/bonus_information_0", R.layout.bonus_information);
      sKeys.put("layout/bonus_item_0", R.layout.bonus_item);
      sKeys.put("layout/bonus_termscondition_item_0", R.layout.bonus_termscondition_item);
      sKeys.put("layout/bonus_you_get_item_0", R.layout.bonus_you_get_item);
      sKeys.put("layout/bottomsheet_4g_coverage_0", R.layout.bottomsheet_4g_coverage);
      sKeys.put("layout/bottomsheet_account_new_0", R.layout.bottomsheet_account_new);
      sKeys.put("layout/bottomsheet_custom_loading_0", R.layout.bottomsheet_custom_loading);
      sKeys.put("layout/bottomsheet_payment_amount_new_0", R.layout.bottomsheet_payment_amount_new);
      sKeys.put("layout/bottomsheet_rewards_0", R.layout.bottomsheet_rewards);
      sKeys.put("layout/bottomsheet_rewards_item_0", R.layout.bottomsheet_rewards_item);
      sKeys.put("layout/buy_filter_dialog_0", R.layout.buy_filter_dialog);
      sKeys.put("layout/custom_bottom_sheet_dialog_0", R.layout.custom_bottom_sheet_dialog);
      sKeys.put("layout/custom_favourite_tab_0", R.layout.custom_favourite_tab);
      sKeys.put("layout/custom_tab_loyalty_new_0", R.layout.custom_tab_loyalty_new);
      sKeys.put("layout/custombanar_new_0", R.layout.custombanar_new);
      sKeys.put("layout/emergency_notification_dialog_0", R.layout.emergency_notification_dialog);
      sKeys.put("layout/filter_impoin_redeem_points_dialog_0", R.layout.filter_impoin_redeem_points_dialog);
      sKeys.put("layout/filter_loyalty_myactivity_new_0", R.layout.filter_loyalty_myactivity_new);
      sKeys.put("layout/fragment_4g_coverage_0", R.layout.fragment_4g_coverage);
      sKeys.put("layout/fragment_account_new_0", R.layout.fragment_account_new);
      sKeys.put("layout/fragment_advpayment_denoms_0", R.layout.fragment_advpayment_denoms);
      sKeys.put("layout/fragment_app_connected_0", R.layout.fragment_app_connected);
      sKeys.put("layout/fragment_balance_transfer_0", R.layout.fragment_balance_transfer);
      sKeys.put("layout/fragment_billing_history_list_0", R.layout.fragment_billing_history_list);
      sKeys.put("layout/fragment_billing_history_tab_0", R.layout.fragment_billing_history_tab);
      sKeys.put("layout/fragment_buy_item_list_0", R.layout.fragment_buy_item_list);
      sKeys.put("layout/fragment_buy_new_bu_0", R.layout.fragment_buy_new_bu);
      sKeys.put("layout/fragment_buy_package_category_deatils_0", R.layout.fragment_buy_package_category_deatils);
      sKeys.put("layout/fragment_buy_package_details_new_0", R.layout.fragment_buy_package_details_new);
      sKeys.put("layout/fragment_category_packages_lsit_0", R.layout.fragment_category_packages_lsit);
      sKeys.put("layout/fragment_default_search_0", R.layout.fragment_default_search);
      sKeys.put("layout/fragment_default_search_new_0", R.layout.fragment_default_search_new);
      sKeys.put("layout/fragment_default_search_results_new_0", R.layout.fragment_default_search_results_new);
      sKeys.put("layout/fragment_e_c_confirmation_0", R.layout.fragment_e_c_confirmation);
      sKeys.put("layout/fragment_e_c_denoms_new_0", R.layout.fragment_e_c_denoms_new);
      sKeys.put("layout/fragment_favorite_list_0", R.layout.fragment_favorite_list);
      sKeys.put("layout/fragment_favouite_0", R.layout.fragment_favouite);
      sKeys.put("layout/fragment_history_details_0", R.layout.fragment_history_details);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_impoin_rewardstab_0", R.layout.fragment_impoin_rewardstab);
      sKeys.put("layout/fragment_inbox_0", R.layout.fragment_inbox);
      sKeys.put("layout/fragment_inbox_detail_new_0", R.layout.fragment_inbox_detail_new);
      sKeys.put("layout/fragment_inbox_list_0", R.layout.fragment_inbox_list);
      sKeys.put("layout/fragment_lms_myrewards_0", R.layout.fragment_lms_myrewards);
      sKeys.put("layout/fragment_loyalty_0", R.layout.fragment_loyalty);
      sKeys.put("layout/fragment_loyalty_myactivity_new_0", R.layout.fragment_loyalty_myactivity_new);
      sKeys.put("layout/fragment_loyalty_myrewards_list_0", R.layout.fragment_loyalty_myrewards_list);
      sKeys.put("layout/fragment_loyalty_newrewards_0", R.layout.fragment_loyalty_newrewards);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_myim_3world_landing_0", R.layout.fragment_myim_3world_landing);
      sKeys.put("layout/fragment_native_content_videos_new_0", R.layout.fragment_native_content_videos_new);
      sKeys.put("layout/fragment_native_content_videos_tab_0", R.layout.fragment_native_content_videos_tab);
      sKeys.put("layout/fragment_nativecontent_ecommerce_0", R.layout.fragment_nativecontent_ecommerce);
      sKeys.put("layout/fragment_nativecontent_ecommerce_partner_0", R.layout.fragment_nativecontent_ecommerce_partner);
      sKeys.put("layout/fragment_nativecontent_videos_0", R.layout.fragment_nativecontent_videos);
      sKeys.put("layout/fragment_new_loyalty_rewards_0", R.layout.fragment_new_loyalty_rewards);
      sKeys.put("layout/fragment_payment_0", R.layout.fragment_payment);
      sKeys.put("layout/fragment_payment_confirmation_0", R.layout.fragment_payment_confirmation);
      sKeys.put("layout/fragment_payment_status_new_0", R.layout.fragment_payment_status_new);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_edit_0", R.layout.fragment_profile_edit);
      sKeys.put("layout/fragment_promotional_banners_0", R.layout.fragment_promotional_banners);
      sKeys.put("layout/fragment_promotional_banners_list_0", R.layout.fragment_promotional_banners_list);
      sKeys.put("layout/fragment_redeem_points_browse_all_0", R.layout.fragment_redeem_points_browse_all);
      sKeys.put("layout/fragment_reward_invite_new_0", R.layout.fragment_reward_invite_new);
      sKeys.put("layout/fragment_rewards_new_0", R.layout.fragment_rewards_new);
      sKeys.put("layout/fragment_sendgift_0", R.layout.fragment_sendgift);
      sKeys.put("layout/fragment_store_locator_details_0", R.layout.fragment_store_locator_details);
      sKeys.put("layout/fragment_topup_0", R.layout.fragment_topup);
      sKeys.put("layout/fragment_transaction_history_0", R.layout.fragment_transaction_history);
      sKeys.put("layout/fragment_transaction_history_list_0", R.layout.fragment_transaction_history_list);
      sKeys.put("layout/fragment_usage_history_0", R.layout.fragment_usage_history);
      sKeys.put("layout/fragment_usage_history_details_0", R.layout.fragment_usage_history_details);
      sKeys.put("layout/inflate_ce_quota_item_0", R.layout.inflate_ce_quota_item);
      sKeys.put("layout/inflate_full_version_alert_0", R.layout.inflate_full_version_alert);
      sKeys.put("layout/inflate_selected_subcategory_item_0", R.layout.inflate_selected_subcategory_item);
      sKeys.put("layout/inflate_ucan_activate_banner_0", R.layout.inflate_ucan_activate_banner);
      sKeys.put("layout/item_connected_app_0", R.layout.item_connected_app);
      sKeys.put("layout/item_connected_details_app_0", R.layout.item_connected_details_app);
      sKeys.put("layout/item_impoin_benefits_0", R.layout.item_impoin_benefits);
      sKeys.put("layout/item_low_quota_notification_dialog_0", R.layout.item_low_quota_notification_dialog);
      sKeys.put("layout/item_more_complete_things_0", R.layout.item_more_complete_things);
      sKeys.put("layout/item_more_my_sim_card_0", R.layout.item_more_my_sim_card);
      sKeys.put("layout/item_mypackages_account_new_0", R.layout.item_mypackages_account_new);
      sKeys.put("layout/item_mypackages_quota_account_page_0", R.layout.item_mypackages_quota_account_page);
      sKeys.put("layout/item_mysubscriptions_account_page_0", R.layout.item_mysubscriptions_account_page);
      sKeys.put("layout/layout_4g_coverage_feedback_0", R.layout.layout_4g_coverage_feedback);
      sKeys.put("layout/layout_otp_0", R.layout.layout_otp);
      sKeys.put("layout/layout_transfer_balance_0", R.layout.layout_transfer_balance);
      sKeys.put("layout/layout_usage_details_tab_0", R.layout.layout_usage_details_tab);
      sKeys.put("layout/low_quota_version_dialog_0", R.layout.low_quota_version_dialog);
      sKeys.put("layout/low_quota_version_indra_chat_dialog_0", R.layout.low_quota_version_indra_chat_dialog);
      // Keys are listed in the same name order as the local ids, but insertion order has no effect
      // on HashMap lookups. The band boundary between 100 and 101 has no meaning here.
      sKeys.put("layout/mini_dashboard_collapsed_0", R.layout.mini_dashboard_collapsed);
      sKeys.put("layout/mini_dashboard_expanded_0", R.layout.mini_dashboard_expanded);
      sKeys.put("layout/myim3_world_browser_0", R.layout.myim3_world_browser);
      sKeys.put("layout/payment_description_dialog_0", R.layout.payment_description_dialog);
      sKeys.put("layout/popup_advpayment_info_dialog_0", R.layout.popup_advpayment_info_dialog);
      sKeys.put("layout/popup_app_update_dialog_0", R.layout.popup_app_update_dialog);
      sKeys.put("layout/popup_coverage_4g_dialog_0", R.layout.popup_coverage_4g_dialog);
      sKeys.put("layout/popup_csat_feedback_dialog_new_0", R.layout.popup_csat_feedback_dialog_new);
      sKeys.put("layout/popup_impoin_benefits_0", R.layout.popup_impoin_benefits);
      sKeys.put("layout/popup_language_change_dialog_0", R.layout.popup_language_change_dialog);
      sKeys.put("layout/popup_loyalty_enrollment_dialog_new_0", R.layout.popup_loyalty_enrollment_dialog_new);
      sKeys.put("layout/popup_loyalty_myrewards_voucher_dialog_0", R.layout.popup_loyalty_myrewards_voucher_dialog);
      sKeys.put("layout/popup_loyalty_qrcode_dialog_new_0", R.layout.popup_loyalty_qrcode_dialog_new);
      sKeys.put("layout/popup_manage_number_bottom_0", R.layout.popup_manage_number_bottom);
      sKeys.put("layout/popup_tebusgame_dialog_new_0", R.layout.popup_tebusgame_dialog_new);
      sKeys.put("layout/popup_transaction_details_0", R.layout.popup_transaction_details);
      sKeys.put("layout/popup_view_puk_pin_layout_0", R.layout.popup_view_puk_pin_layout);
      sKeys.put("layout/popup_volte_rediness_dialog_new_0", R.layout.popup_volte_rediness_dialog_new);
      sKeys.put("layout/row_frag_inbox_0", R.layout.row_frag_inbox);
      sKeys.put("layout/row_loyalty_myactivity_new_0", R.layout.row_loyalty_myactivity_new);
      sKeys.put("layout/template_account_nocontents_view_0", R.layout.template_account_nocontents_view);
      sKeys.put("layout/template_account_nopacks_view_0", R.layout.template_account_nopacks_view);
      sKeys.put("layout/template_benefittype_quotas_account_0", R.layout.template_benefittype_quotas_account);
      sKeys.put("layout/template_content_subscriptions_0", R.layout.template_content_subscriptions);
      sKeys.put("layout/template_custom_toast_0", R.layout.template_custom_toast);
      sKeys.put("layout/template_custom_toast_small_0", R.layout.template_custom_toast_small);
      sKeys.put("layout/template_emergency_balance_topup_page_0", R.layout.template_emergency_balance_topup_page);
      sKeys.put("layout/template_emergency_services_0", R.layout.template_emergency_services);
      sKeys.put("layout/template_error_0", R.layout.template_error);
      sKeys.put("layout/template_history_header_0", R.layout.template_history_header);
      // The key carries _0 after the name's own trailing _1, so getLayoutId given
      // layout/template_history_header_1 without that suffix returns 0.
      sKeys.put("layout/template_history_header_1_0", R.layout.template_history_header_1);
      sKeys.put("layout/template_impoin_info_0", R.layout.template_impoin_info);
      sKeys.put("layout/template_impoint_card_points_0", R.layout.template_impoint_card_points);
      sKeys.put("layout/template_language_change_0", R.layout.template_language_change);
      sKeys.put("layout/template_mgm_info_0", R.layout.template_mgm_info);
      sKeys.put("layout/template_minidashboard_collapsed_balance_0", R.layout.template_minidashboard_collapsed_balance);
      sKeys.put("layout/template_minidashboard_expanded_balance_0", R.layout.template_minidashboard_expanded_balance);
      sKeys.put("layout/template_minidashboard_profile_0", R.layout.template_minidashboard_profile);
      sKeys.put("layout/template_minidashboard_progressbars_0", R.layout.template_minidashboard_progressbars);
      sKeys.put("layout/template_no_data_0", R.layout.template_no_data);
      sKeys.put("layout/template_no_data_old_0", R.layout.template_no_data_old);
      sKeys.put("layout/template_pagemodules_common_0", R.layout.template_pagemodules_common);
      sKeys.put("layout/template_pagemodules_impoin_0", R.layout.template_pagemodules_impoin);
      sKeys.put("layout/template_pagemodules_tips_of_the_day_0", R.layout.template_pagemodules_tips_of_the_day);
      sKeys.put("layout/template_postpaid_bill_account_0", R.layout.template_postpaid_bill_account);
      sKeys.put("layout/template_pro_tip_0", R.layout.template_pro_tip);
      sKeys.put("layout/template_progressbar_data_0", R.layout.template_progressbar_data);
      sKeys.put("layout/template_scanner_failure_0", R.layout.template_scanner_failure);
      sKeys.put("layout/template_toolbar_new_0", R.layout.template_toolbar_new);
      // Last key, pairing with local id 149 and with the final case of
      // getDataBinderForUpperLayouts.
      sKeys.put("layout/template_usage_progress_data_0", R.layout.template_usage_progress_data);
    }
  }
}
