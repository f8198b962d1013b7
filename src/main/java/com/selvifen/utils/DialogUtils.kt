package com.selvifen.utils

import android.os.Bundle

import com.selvifen.MainActivity
import com.selvifen.base.BaseActivity
import com.selvifen.common.ActivityResultHandler
import com.selvifen.controls.CustomDatePickerDialog
import com.selvifen.customcalander.CalendarUtils
import com.selvifen.customcalander.CustomDateRangeCalenderDialog
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.datamodels.AccountDialogObject
import com.selvifen.datamodels.AppWidgetDialogObjectData
import com.selvifen.datamodels.KeyValueData
import com.selvifen.datamodels.PackagesList
import com.selvifen.dialogs.AccountBindingDialog
import com.selvifen.dialogs.AddNumberDialog
import com.selvifen.dialogs.AddOnDetailsDialog
import com.selvifen.dialogs.AddOnPackageDialog
import com.selvifen.dialogs.AdvancePaymentDialog
import com.selvifen.dialogs.AntiProtectionCallerIDDialog
import com.selvifen.dialogs.AntiProtectionDialog
import com.selvifen.dialogs.AntiProtectionPermissionSettingDialog
import com.selvifen.dialogs.AntiProtectionRemainderDialog
import com.selvifen.dialogs.AntiProtectionSummaryCallLogDialog
import com.selvifen.dialogs.AppWidgetDialog
import com.selvifen.dialogs.BorderBottomCommonDialog
import com.selvifen.dialogs.BottomCommonDialog
import com.selvifen.dialogs.BuySearchFilterDialog
import com.selvifen.dialogs.CSATDialog
import com.selvifen.dialogs.CalendarDialog
import com.selvifen.dialogs.ChangeLanguageDialog
import com.selvifen.dialogs.ChangePromoDialog
import com.selvifen.dialogs.ChooseNumberDialog
import com.selvifen.dialogs.ConditionalListDialog
import com.selvifen.dialogs.ContactDialog
import com.selvifen.dialogs.CsatBimaLaterPopup
import com.selvifen.dialogs.EmailTimerDialog
import com.selvifen.dialogs.FilterDialog
import com.selvifen.dialogs.FilterNewDialog
import com.selvifen.dialogs.IMPoinRedeemPointDialog
import com.selvifen.dialogs.InAppPopup
import com.selvifen.dialogs.InaccessibleDialog
import com.selvifen.dialogs.InboxFilterDialog
import com.selvifen.dialogs.JoinIMPoinDialog
import com.selvifen.dialogs.KiosFilterDialog
import com.selvifen.dialogs.LevelUpDownDialog
import com.selvifen.dialogs.LifeStyleCategoriesDialog
import com.selvifen.dialogs.ListDialog
import com.selvifen.dialogs.ListSelectOptionsDialog
import com.selvifen.dialogs.LongDescDialog
import com.selvifen.dialogs.MultiLineDialog
import com.selvifen.dialogs.MyIm3ListDialog
import com.selvifen.dialogs.NotGoodFeedbackDialog
import com.selvifen.dialogs.PINPUKDialog
import com.selvifen.dialogs.PackageDetailsDialog
import com.selvifen.dialogs.PackageRemovalDialog
import com.selvifen.dialogs.PaymentWarningDialog
import com.selvifen.dialogs.PinSectionCommonDialog
import com.selvifen.dialogs.PlatinumRefreeListDialog
import com.selvifen.dialogs.PlatinumVoucherDetailsDialog
import com.selvifen.dialogs.ProcessingDialog
import com.selvifen.dialogs.ProductListFilterDialog
import com.selvifen.dialogs.PromoLongDescDialog
import com.selvifen.dialogs.PurchaseConfirmationDialog
import com.selvifen.dialogs.QrisPurchaseSummaryDialog
import com.selvifen.dialogs.ReplacePinSectionCommonDialog
import com.selvifen.dialogs.SIMContactDialog
import com.selvifen.dialogs.ScanToPayDialog
import com.selvifen.dialogs.SecurityQuestionDialog
import com.selvifen.dialogs.SendEmailDialog
import com.selvifen.dialogs.TeBusDialog
import com.selvifen.dialogs.TransactionDetailDialog
import com.selvifen.dialogs.TransactionSimulationDialog
import com.selvifen.dialogs.UpgradeDowngradeV2Dialog
import com.selvifen.dialogs.VoLTE4GDialog
import com.selvifen.dialogs.VoucherClaimConfirmationDialog
import com.selvifen.dialogs.WelcomeRewardClaimDialog
import com.selvifen.dialogs.ZQBottomCommonDialog
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CSATObject
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.ContactListDialogObject
import com.selvifen.dialogs.model.DialogListItem
import com.selvifen.dialogs.model.GuestListDialogObject
import com.selvifen.dialogs.model.InAppPopupData
import com.selvifen.dialogs.model.InaccessibleObject
import com.selvifen.dialogs.model.LevelUpDownDialogObject
import com.selvifen.dialogs.model.ListDialogObject
import com.selvifen.dialogs.model.PINPUKDialogObject
import com.selvifen.dialogs.model.PaymentWarningObject
import com.selvifen.dialogs.model.ProcessingDialogObject
import com.selvifen.dialogs.model.ProfileEmailDialogObject
import com.selvifen.dialogs.model.ScanToPayRequestObject
import com.selvifen.dialogs.model.VoLTEDialogObject
import com.selvifen.funtional.AntiProtection
import com.selvifen.funtional.ManageNumber
import com.selvifen.materialintro.view.MaterialIntroView
import com.selvifen.modules.advancepayment.model.DashboardDetailData
import com.selvifen.modules.antispamonboarding.model.ProtectionSetting
import com.selvifen.modules.buy.model.AddOnPackObject
import com.selvifen.modules.buy.model.BuyAddOnData
import com.selvifen.modules.buy.model.BuySearchFilterData
import com.selvifen.modules.buy.model.BuySelectedFilterItem
import com.selvifen.modules.contactretrival.model.ContactDetails
import com.selvifen.modules.inbox.model.TebusPromo
import com.selvifen.modules.managenumber.model.OtherNumberListItemData
import com.selvifen.modules.payment.model.Channel
import com.selvifen.modules.payment.model.ChannelsData
import com.selvifen.modules.payment.model.PromoDetails
import com.selvifen.modules.payment.model.PurchaseAddOnObject
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.modules.payment.model.WelcomeRewardsPopupObject
import com.selvifen.modules.platinum.model.Platinum
import com.selvifen.modules.platinumreferral.model.RefereeList
import com.selvifen.modules.rewards.activevouchers.VoucherDetail
import com.selvifen.modules.rewards.impoin.model.FilterData
import com.selvifen.modules.rewards.impoin.model.Product
import com.selvifen.modules.rewards.impoin.model.SelectedFilterItem
import com.selvifen.modules.rewards.impoin.model.WelcomeIMPoinData
import com.selvifen.modules.siminformation.model.GenericError
import com.selvifen.uitemplates.callbacks.IDialogEvent
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R

import java.util.Date

import org.json.JSONObject

/**
 * Every helper in this object builds one dialog, attaches its listeners and shows it with the
 * given activity's support fragment manager. Errors inside the try blocks are logged through
 * TraceUtils and swallowed. One such error is show() after the activity has saved its state, where
 * the fragment transaction throws IllegalStateException. The caller gets no exception and, apart
 * from the two helpers that return the dialog, no sign that nothing was shown.
 * packageDetailsDialog and showKiosHistoryFilter have no such guard. The fragment manager keeps
 * argument Bundle values when it recreates a dialog. Listeners and objects handed over through
 * setters are not part of that Bundle. Most tags are the dialog's class name, and the duplicate
 * checks in showCSATSurveyDialog and showWelcomeRewardsDialog depend on that.
 */
object DialogUtils {

    /**
     * Shows the PromoLongDescDialog to display promotional details.
     *
     * @param mActivity The activity in which the dialog will be shown.
     * @param aPromoDetails The promotional details to be displayed in the dialog.
     */
    fun showPromoLongDesc(mActivity: BaseActivity, aPromoDetails: PromoDetails) {
        try {
            val args = Bundle()
            args.putParcelable("dialogObject", aPromoDetails)
            val mPromoLongDescDialog = PromoLongDescDialog.newInstance(args)
            // javaClass.name is the runtime class name. It equals PromoLongDescDialog's name only
            // when newInstance returns that exact class, not a subclass.
            mPromoLongDescDialog.show(
                mActivity.supportFragmentManager, mPromoLongDescDialog.javaClass.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Shows the PlatinumVoucherDetailsDialog to display details of a Platinum voucher.
     *
     * @param mActivity The activity in which the dialog will be shown.
     * @param mSharedViewModel The shared view model used for communication between views.
     * @param aRequestId The unique identifier of the request.
     * @param aCallbacks The callback for handling dialog events.
     * @param aVoucherDetail The details of the voucher to be displayed.
     * @param aTnC The terms and conditions associated with the voucher.
     */
    fun showPlatinumVoucherDetails(
        mActivity: BaseActivity,
        mSharedViewModel: SharedViewModel,
        aRequestId: Int,
        aCallbacks: IDialogCallbacks?,
        aVoucherDetail: VoucherDetail,
        aTnC: String
    ) {
        try {
            val args = Bundle()
            args.putParcelable("voucherDetail", aVoucherDetail)
            args.putString("tnc", aTnC)
            val mPlatinumVoucherDetailsDialog = PlatinumVoucherDetailsDialog.newInstance(args)
            mPlatinumVoucherDetailsDialog.setRequestId(aRequestId)
            mPlatinumVoucherDetailsDialog.setIDialogListener(aCallbacks)
            mPlatinumVoucherDetailsDialog.setSharedViewModel(mSharedViewModel)
            mPlatinumVoucherDetailsDialog.show(
                mActivity.supportFragmentManager, PlatinumVoucherDetailsDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }


    /**
     * Shows the PaymentWarningDialog to display a warning related to a payment.
     *
     * @param mActivity The activity in which the dialog will be shown.
     * @param aPaymentWarningObject The object containing the payment warning details.
     * @param aCallbacks The callback for handling dialog events.
     */
    fun showPaymentWarningDialog(
        mActivity: BaseActivity,
        aPaymentWarningObject: PaymentWarningObject,
        aCallbacks: IDialogCallbacks?
    ) {
        try {
            val args = Bundle()
            args.putParcelable("dialogObject", aPaymentWarningObject)
            val mPaymentWarningDialog = PaymentWarningDialog.newInstance(args)
            mPaymentWarningDialog.setIDialogListener(aCallbacks)
            mPaymentWarningDialog.show(
                mActivity.supportFragmentManager, PaymentWarningDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Shows a bottom dialog with a PIN section and custom message.
     *
     * This function creates a dialog fragment for PIN input and displays it to the user.
     * The dialog includes a customizable message and module-specific content.
     *
     * @param mActivity The current activity context where the dialog will be shown
     * @param aCommonDialogObject Configuration object containing dialog content and settings
     * @param aCallbacks Callback interface for handling dialog events and user interactions
     * @param obj Optional object that can be passed to the dialog for additional context
     * @param moduleSize The size/number of modules or content sections to display
     */
    fun showBottomPinMessageDialog(
        mActivity: BaseActivity,
        aCommonDialogObject: CommonDialogObject,
        aCallbacks: IDialogCallbacks?,
        obj: Any?,
        moduleSize: Int
    ) {
        try {
            val args = Bundle()
            args.putParcelable("dialogObject", aCommonDialogObject)
            // Only this overload writes "moduleSize". The overload that takes a MaterialIntroView
            // never writes the key, so the dialog reads its default there.
            args.putInt("moduleSize", moduleSize)
            val dialogPinSectionMessage = PinSectionCommonDialog.newInstance(args)
            dialogPinSectionMessage.setIDialogListener(aCallbacks)
            if (obj != null) dialogPinSectionMessage.setObject(obj)
            dialogPinSectionMessage.show(
                mActivity.supportFragmentManager, PinSectionCommonDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Shows a bottom dialog for replacing PIN with a custom message.
     *
     * This function creates a specialized dialog fragment designed for PIN replacement scenarios.
     * It displays the dialog as a bottom sheet with customizable content and callback handling.
     *
     * @param mActivity The current activity context where the dialog will be shown
     * @param aCommonDialogObject Configuration object containing dialog content and settings
     * specific to the PIN replacement process
     * @param aCallbacks Callback interface for handling dialog events, user interactions,
     * and PIN replacement completion
     * @param obj Optional object that can be passed to the dialog for additional context
     * or pre-populated data
     */
    fun showBottomPinReplaceMessageDialog(
        mActivity: BaseActivity,
        aCommonDialogObject: CommonDialogObject,
        aCallbacks: IDialogCallbacks?,
        obj: Any?
    ) {
        try {
            val args = Bundle()
            args.putParcelable("dialogObject", aCommonDialogObject)
            val dialogPinSectionMessage = ReplacePinSectionCommonDialog.newInstance(args)
            dialogPinSectionMessage.setIDialogListener(aCallbacks)
            if (obj != null) dialogPinSectionMessage.setObject(obj)
            dialogPinSectionMessage.show(
                mActivity.supportFragmentManager, ReplacePinSectionCommonDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }


    /**
     * Shows a bottom dialog with a custom message and returns the dialog instance.
     *
     * This function creates and displays a BottomCommonDialog with the provided configuration.
     * Unlike [showBottomMessageDialog], this variant returns the dialog instance, allowing
     * the caller to programmatically control the dialog after it's shown.
     *
     * @param mActivity The current activity context where the dialog will be shown
     * @param aCommonDialogObject Configuration object containing dialog content and settings
     * @param aCallbacks Callback interface for handling dialog events and user interactions
     * @param obj Optional object that can be passed to the dialog for additional context
     * @return The BottomCommonDialog instance if successfully created, null if an exception occurred
     */
    fun showBottomMessageDialogReturn(
        mActivity: BaseActivity,
        aCommonDialogObject: CommonDialogObject,
        aCallbacks: IDialogCallbacks?,
        obj: Any?
    ): BottomCommonDialog? {
        try {
            val args = Bundle()
            args.putParcelable("dialogObject", aCommonDialogObject)
            val mBottomDialog: BottomCommonDialog? = BottomCommonDialog.newInstance(args)
            mBottomDialog?.setIDialogListener(aCallbacks)
            if (obj != null) mBottomDialog?.setObject(obj)
            mBottomDialog?.show(
                mActivity.supportFragmentManager, BottomCommonDialog::class.java.name
            )
            // The dialog is returned so the caller can control it after showing. The result is
            // null when newInstance gives null, and also when any step throws, including show()
            // itself after the instance was built.
            return mBottomDialog
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
            // A null return cannot tell "never created" apart from "created but failed to show".
            return null
        }
    }

    /**
     * Shows a standard bottom dialog with a custom message.
     *
     * This function creates and displays a BottomCommonDialog with the provided configuration.
     * The dialog is presented as a bottom sheet with customizable content and callback handling.
     *
     * @param mActivity The current activity context where the dialog will be shown
     * @param aCommonDialogObject Configuration object containing dialog content and settings
     * @param aCallbacks Callback interface for handling dialog events and user interactions
     * @param obj Optional object that can be passed to the dialog for additional context
     */
    fun showBottomMessageDialog(
        mActivity: BaseActivity,
        aCommonDialogObject: CommonDialogObject,
        aCallbacks: IDialogCallbacks?,
        obj: Any?
    ) {
        try {
            val args = Bundle()
            args.putParcelable("dialogObject", aCommonDialogObject)
            // showBottomMessageDialog, showBottomMessageDialogReturn and showHotPromoGameDialog
            // all register under BottomCommonDialog's class name. When several are open, one tag
            // covers them all.
            val mBottomDialog: BottomCommonDialog? = BottomCommonDialog.newInstance(args)
            mBottomDialog?.setIDialogListener(aCallbacks)
            if (obj != null) mBottomDialog?.setObject(obj)
            mBottomDialog?.show(
                mActivity.supportFragmentManager, BottomCommonDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Shows a bottom dialog with a border and custom message.
     *
     * This function creates and displays a BorderBottomCommonDialog with the provided configuration.
     * The dialog features a bordered design and is presented as a bottom sheet with customizable
     * content and callback handling.
     *
     * @param mActivity The current activity context where the dialog will be shown
     * @param aCommonDialogObject Configuration object containing dialog content and border settings
     * @param aCallbacks Callback interface for handling dialog events and user interactions
     * @param obj Optional object that can be passed to the dialog for additional context
     */
    fun showBorderedBottomMessageDialog(
        mActivity: BaseActivity,
        aCommonDialogObject: CommonDialogObject,
        aCallbacks: IDialogCallbacks?,
        obj: Any?
    ) {
        try {
            val args = Bundle()
            args.putParcelable("dialogObject", aCommonDialogObject)
            val mBorderBottomDialog = BorderBottomCommonDialog.newInstance(args)
            mBorderBottomDialog.setIDialogListener(aCallbacks)
            if (obj != null) mBorderBottomDialog.setObject(obj)
            mBorderBottomDialog.show(
                mActivity.supportFragmentManager, BorderBottomCommonDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }


    /**
     * Shows a bottom dialog for hot promo game with a custom message and returns the dialog instance.
     *
     * This function creates and displays a BottomCommonDialog specifically configured for
     * hot promo game interactions. It returns the dialog instance to allow the caller
     * to programmatically control the dialog after it's shown.
     *
     * @param mActivity The current activity context where the dialog will be shown
     * @param aCommonDialogObject Configuration object containing dialog content and settings
     * for the hot promo game interface
     * @param aCallbacks Callback interface for handling dialog events, game interactions,
     * and user responses
     * @param obj Optional object that can be passed to the dialog for additional context
     * or game-related data
     * @return The BottomCommonDialog instance if successfully created, null if an exception occurred
     */
    fun showHotPromoGameDialog(
        mActivity: BaseActivity,
        aCommonDialogObject: CommonDialogObject,
        aCallbacks: IDialogCallbacks?,
        obj: Any?
    ): BottomCommonDialog? {
        // The body matches showBottomMessageDialogReturn, with the same dialog class and tag. A
        // lookup by BottomCommonDialog's class name cannot tell a hot promo dialog from a plain
        // bottom message.
        try {
            val args = Bundle()
            args.putParcelable("dialogObject", aCommonDialogObject)
            val mBottomDialog: BottomCommonDialog? = BottomCommonDialog.newInstance(args)
            mBottomDialog?.setIDialogListener(aCallbacks)
            if (obj != null) mBottomDialog?.setObject(obj)
            mBottomDialog?.show(
                mActivity.supportFragmentManager, BottomCommonDialog::class.java.name
            )
            return mBottomDialog
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
            return null
        }
    }

    /**
     * Shows a custom bottom dialog for advance payment with configurable content and callbacks.
     *
     * @param mActivity The activity instance used to display the dialog.
     * @param aCommonDialogObject The object containing configuration data for the dialog UI.
     * @param aCallbacks Callback interface to handle actions from the dialog.
     * @param obj Optional object that can be passed back or used within the dialog.
     */
    fun showAdvancePaymentDialog(
        mActivity: BaseActivity,
        aCommonDialogObject: CommonDialogObject,
        aCallbacks: IDialogCallbacks?,
        obj: Any?
    ) {
        try {
            val args = Bundle()
            args.putParcelable("dialogObject", aCommonDialogObject)
            val mAdvancePaymentDialog = AdvancePaymentDialog.newInstance(args)
            mAdvancePaymentDialog.setIDialogListener(aCallbacks)
            if (obj != null) mAdvancePaymentDialog.setObject(obj)
            mAdvancePaymentDialog.show(
                mActivity.supportFragmentManager, AdvancePaymentDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Shows a dialog for redeeming IM POIN points based on a Product object.
     *
     * @param mActivity The calling Activity instance.
     * @param productObject The product data to redeem IM POIN from.
     * @param aRequestId Request ID to identify the specific operation or source.
     * @param aCallbacks Callback interface for handling dialog actions.
     * @param obj Optional object passed for context or extra metadata.
     * @param tierLevel Optional string representing the user's loyalty tier level.
     */
    fun showIMPoinRedeemPointDialog(
        mActivity: BaseActivity,
        productObject: Product?,
        aRequestId: Int,
        aCallbacks: IDialogCallbacks?,
        obj: Any?,
        tierLevel: String? = null
    ) {
        try {
            val args = Bundle()
            args.putParcelable("productObject", productObject)
            args.putInt("requestId", aRequestId)
            val mIMPoinRedeemPointDialog = IMPoinRedeemPointDialog.newInstance(args)
            mIMPoinRedeemPointDialog.setIDialogListener(aCallbacks)
            if (obj != null) mIMPoinRedeemPointDialog.setObject(obj)
            // The tier is set only when non-null, so the dialog keeps its own default otherwise. A
            // null productObject is still written under "productObject" as a null value.
            if (tierLevel != null) mIMPoinRedeemPointDialog.setTierLevel(tierLevel)
            mIMPoinRedeemPointDialog.show(
                mActivity.supportFragmentManager, IMPoinRedeemPointDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays a bottom dialog prompting the user to verify their email address.
     *
     * @param mActivity The parent activity context used to show the dialog.
     * @param aCommonDialogObject A configuration object containing UI parameters for the dialog.
     * @param aCallbacks Interface to handle callback events from the dialog.
     * @param obj Optional object used to pass additional context or metadata.
     */
    fun showBottomProfileEmailVerificationDialog(
        mActivity: BaseActivity,
        aCommonDialogObject: ProfileEmailDialogObject,
        aCallbacks: IDialogCallbacks?,
        obj: Any?
    ) {
        try {
            val args = Bundle()
            args.putParcelable("dialogObject", aCommonDialogObject)
            val mBottomDialog = EmailTimerDialog.newInstance(args)
            mBottomDialog.setIDialogListener(aCallbacks)
            if (obj != null) mBottomDialog.setObject(obj)
            mBottomDialog.show(
                mActivity.supportFragmentManager, EmailTimerDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays the CSAT survey dialog to gather user satisfaction feedback.
     * Nothing is shown if a CSAT dialog is already attached.
     *
     * @param mActivity The activity in which the dialog will be shown.
     * @param csatObject The object containing data related to the CSAT survey.
     * @param mCSATInboxDRId An identifier passed to the CSAT dialog.
     * @param aCallbacks The callback interface for handling dialog events.
     */
    fun showCSATSurveyDialog(
        mActivity: BaseActivity,
        csatObject: CSATObject,
        mCSATInboxDRId: Int,
        aCallbacks: IDialogCallbacks?
    ) {
        try {
            val mDialog =
                mActivity.supportFragmentManager.findFragmentByTag(CSATDialog::class.java.name)
            // This lookup finds the survey only because show() below uses the same CSATDialog
            // class name as its tag. If either string changes, this guard never matches and a
            // second survey can stack on the first. The type check means another fragment under
            // that tag does not block the survey.
            if (mDialog != null && mDialog is CSATDialog)
                return

            val args = Bundle()
            // Only the inbox id goes through the arguments. The survey data is given through
            // setObject and is not part of the Bundle.
            args.putInt("mCSATInboxDRId", mCSATInboxDRId)
            val mCSATDialog = CSATDialog.newInstance(args)
            mCSATDialog.setObject(csatObject)
            mCSATDialog.setIDialogListener(aCallbacks)
            mCSATDialog.show(
                mActivity.supportFragmentManager, CSATDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Shows the "My IM3 List" dialog.
     *
     * @param mActivity The activity instance where the dialog will be shown
     * @param aListDialogObject The object containing the data to populate the list dialog
     * @param aCallbacks The callback interface for dialog interactions
     * @param obj An optional object that can be passed to the dialog
     */
    fun showMyIm3ListDialog(
        mActivity: BaseActivity,
        aListDialogObject: ListDialogObject,
        aCallbacks: IDialogCallbacks?,
        obj: Any?
    ) {
        try {
            val args = Bundle()
            args.putParcelable("dialogObject", aListDialogObject)
            val mListDialog = MyIm3ListDialog.newInstance(args)
            mListDialog.setIDialogListener(aCallbacks)
            if (obj != null) mListDialog.setObject(obj)
            mListDialog.show(
                mActivity.supportFragmentManager, MyIm3ListDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Shows the TeBusDialog to display the Tebus promo details.
     * Nothing is shown when the promo has no transaction id.
     *
     * @param mActivity The activity in which the dialog will be shown.
     * @param teBusPromo The object containing Tebus promo details.
     * @param isFromWhichPage The identifier for the page from which this method is called.
     * @param aCallbacks The callback interface for handling dialog events.
     */
    fun showTeBusDialog(
        mActivity: BaseActivity,
        teBusPromo: TebusPromo,
        isFromWhichPage: Int,
        aCallbacks: IDialogCallbacks?
    ) {
        try {
            // A null transid means nothing is shown and nothing is logged, so the caller cannot
            // tell the dialog was skipped. No other promo field is checked before showing.
            if (teBusPromo.transid != null) {
                // The Bundle is empty: the promo, the source page and the listener all reach the
                // dialog through setters. A null newInstance result skips every step without a
                // log.
                val teBusDialog: TeBusDialog? = TeBusDialog.newInstance(Bundle())
                teBusDialog?.setIDialogListener(aCallbacks)
                teBusDialog?.setObject(teBusPromo)
                teBusDialog?.setIsFrom(isFromWhichPage)
                teBusDialog?.show(
                    mActivity.supportFragmentManager, TeBusDialog::class.java.name
                )
            }
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Shows a conditional list dialog with optional callbacks and configuration.
     *
     * @param mActivity the activity instance.
     * @param aListDialogObject the object containing list dialog data.
     * @param aCallbacks not used by this method.
     * @param aSharedViewModel the shared ViewModel for communication.
     * @param onItemClickListener the listener for item click events.
     * @param aLanguage the selected language.
     * @param aDialogEventCallbacks dialog event handling interface.
     */
    fun showConditionalListDialog(
        mActivity: BaseActivity,
        aListDialogObject: GuestListDialogObject,
        aCallbacks: IDialogCallbacks?,
        aSharedViewModel: SharedViewModel,
        onItemClickListener: OnItemClickListener,
        aLanguage: String,
        aDialogEventCallbacks: IDialogEvent
    ) {
        try {
            val args = Bundle()
            args.putParcelable("dialogObject", aListDialogObject)
            // aCallbacks is never passed to the dialog. Item clicks and dialog events arrive only
            // through the two listeners set below.
            args.putString("language", aLanguage)

            val mListDialog = ConditionalListDialog.newInstance(args)
            mListDialog.setOnItemClickListener(onItemClickListener)
            mListDialog.setDialogEventListener(aDialogEventCallbacks)
            mListDialog.setSharedViewModel(aSharedViewModel)

            mListDialog.show(
                mActivity.supportFragmentManager, ConditionalListDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }


    /**
     * Displays a ZQ-specific bottom sheet dialog allowing for interaction and callback handling.
     *
     * @param mActivity The activity instance used to display the dialog.
     * @param aCommonDialogObject The shared object containing dialog content or state.
     * @param aCallbacks Interface for receiving dialog event callbacks.
     * @param obj Optional context object for additional customization.
     */
    fun showZQBottomMessageDialog(
        mActivity: BaseActivity,
        aCommonDialogObject: CommonDialogObject,
        aCallbacks: IDialogCallbacks?,
        obj: Any?
    ) {
        try {
            val args = Bundle()
            args.putParcelable("dialogObject", aCommonDialogObject)
            val mZQBottomDialog = ZQBottomCommonDialog.newInstance(args)
            mZQBottomDialog.setIDialogListener(aCallbacks)
            if (obj != null) mZQBottomDialog.setObject(obj)
            mZQBottomDialog.show(
                mActivity.supportFragmentManager, ZQBottomCommonDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Shows a list dialog with a custom data object.
     *
     * This function creates and displays a dialog containing a list of items based on the provided
     * [aListDialogObject]. Optionally, an additional [obj] can be passed to the dialog for further customization.
     * The dialog is shown using the provided [mActivity]'s fragment manager.
     *
     * @param mActivity The activity where the dialog will be shown.
     * @param aListDialogObject The [ListDialogObject] containing the list of items to display in the dialog.
     * @param aCallbacks The [IDialogCallbacks] callback interface to handle interactions with the dialog.
     * @param obj An optional object that can be set to the dialog for additional data.
     */
    fun showListDialog(
        mActivity: BaseActivity,
        aListDialogObject: ListDialogObject,
        aCallbacks: IDialogCallbacks?,
        obj: Any?
    ) {
        try {
            val args = Bundle()
            args.putParcelable("dialogObject", aListDialogObject)
            val mListDialog = ListDialog.newInstance(args)
            mListDialog.setIDialogListener(aCallbacks)
            if (obj != null) mListDialog.setObject(obj)
            mListDialog.show(
                mActivity.supportFragmentManager, ListDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }


    /**
     * Shows a list selection options dialog with a predefined list and default page.
     *
     * This function displays a dialog allowing the user to select options from a list,
     * with a highlighted default selection based on the provided [aDefaultPage].
     *
     * @param aActivity The activity context where the dialog will be shown; it also receives the dialog callbacks.
     * @param aDefaultPage The name of the page that should be selected by default.
     * @param aListDialogObject The [ListDialogObject] containing the items to display in the list.
     */
    fun showListSelectOptionDialog(
        aActivity: BaseActivity, aDefaultPage: String, aListDialogObject: ListDialogObject
    ) {
        try {
            val args = Bundle()
            args.putParcelable("dialogObject", aListDialogObject)
            args.putString("currentDefaultPage", aDefaultPage)
            val selectOptionListDialog = ListSelectOptionsDialog.newInstance(args)
            // The activity itself receives this dialog's callbacks, so the activity must handle
            // its results.
            selectOptionListDialog.setIDialogListener(aActivity)
            selectOptionListDialog.show(
                aActivity.supportFragmentManager, ListSelectOptionsDialog::class.java.name
            )
        } catch (exception: Exception) {
            TraceUtils.logException(exception)
        }
    }

    /**
     * Displays a calendar dialog with customizable options.
     *
     * @param mActivity The BaseActivity instance.
     * @param aTitle The title of the calendar dialog.
     * @param aRequestId An identifier for the request associated with this dialog.
     * @param minimumDate The minimum selectable date.
     * @param aCallbacks Callback for dialog interactions.
     * @param obj Additional data to be passed to the dialog.
     */
    fun showCalendarDialog(
        mActivity: BaseActivity,
        aTitle: String,
        aRequestId: Int, minimumDate: Int,
        aCallbacks: IDialogCallbacks?,
        obj: Any?
    ) {
        try {
            val args = Bundle()
            args.putString("title", aTitle)
            args.putInt("requestId", aRequestId)
            // minimumDate is stored as a plain Int; this method does not interpret its value.
            args.putInt("minimumDate", minimumDate)
            val mCalendarDialog = CalendarDialog.newInstance(args)
            mCalendarDialog.setIDialogListener(aCallbacks)
            if (obj != null) mCalendarDialog.setObject(obj)
            mCalendarDialog.show(
                mActivity.supportFragmentManager, CalendarDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Shows a PIN/PUK dialog for SIM card information.
     *
     * @param mActivity The BaseActivity instance from which the dialog will be shown.
     * @param aPINPUKDialogObject The PINPUKDialogObject containing the content for the
     * PIN/PUK dialog.
     */
    fun showPinPUKDialog(mActivity: BaseActivity, aPINPUKDialogObject: PINPUKDialogObject) {
        try {
            val args = Bundle()
            args.putParcelable("dialogObject", aPINPUKDialogObject)
            val mPinPUKDialog = PINPUKDialog.newInstance(args)
            mPinPUKDialog.show(
                mActivity.supportFragmentManager, mPinPUKDialog.javaClass.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Shows a VoLTE (Voice over LTE) information dialog.
     *
     * @param mActivity The BaseActivity instance from which the dialog will be shown.
     * @param aVoLTEDialogObject The VoLTEDialogObject containing configuration and data
     * required for the VoLTE dialog.
     * @param aCallbacks An optional IDialogCallbacks instance to handle dialog button clicks.
     * @param obj Optional additional data to be passed to the dialog.
     */
    fun showVoLTEDialog(
        mActivity: BaseActivity,
        aVoLTEDialogObject: VoLTEDialogObject,
        aCallbacks: IDialogCallbacks?,
        obj: Any?
    ) {
        try {
            val args = Bundle()
            args.putParcelable("dialogObject", aVoLTEDialogObject)
            val mVoLTEDialog = VoLTE4GDialog.newInstance(args)
            mVoLTEDialog.setIDialogListener(aCallbacks)
            if (obj != null) mVoLTEDialog.setObject(obj)
            mVoLTEDialog.show(
                mActivity.supportFragmentManager, VoLTE4GDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Shows a bottom sheet dialog to gather feedback for a "not good" experience.
     *
     * This function displays a feedback dialog when a user indicates dissatisfaction,
     * allowing them to provide additional information about their experience.
     *
     * @param aActivity The BaseActivity instance from which the dialog will be shown.
     * @param aRequestId An integer identifier for the specific request or feature context.
     * @param aCallbacks The callback interface to handle dialog interactions.
     * @param aAny An optional object that can be passed to the dialog for additional context or data.
     */
    fun showBottomBadFeedbackDialog(
        aActivity: BaseActivity, aRequestId: Int, aCallbacks: IDialogCallbacks, aAny: Any? = null
    ) {
        try {
            val aBundle = Bundle()
            aBundle.putInt("requestId", aRequestId)
            // The state comes from the activity's getState with a fixed key and is evaluated once,
            // when the arguments are built.
            aBundle.putString("state", aActivity.getState("5G support"))
            val mBottomDialog: NotGoodFeedbackDialog? = NotGoodFeedbackDialog.newInstance(aBundle)
            // setObject needs both a non-null aAny and a non-null dialog. The listener and show
            // use safe calls, so a null newInstance result shows nothing and logs nothing.
            if (aAny != null && mBottomDialog != null) mBottomDialog.setObject(aAny)
            mBottomDialog?.setIDialogListener(aCallbacks)
            mBottomDialog?.show(
                aActivity.supportFragmentManager, NotGoodFeedbackDialog::class.java.name
            )

        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays the "Add Number" popup dialog.
     *
     * This dialog allows user to add new number and fill required detail. With the help of
     * contact picker user can also add number
     *
     * @param mActivity The current `BaseActivity` instance used to display the dialog.
     * @param requestId An integer representing the request ID for the dialog.
     * @param contactDetail An optional `ContactDetails` object containing contact information (name and phone number)
     *                      to pre-fill the dialog fields.
     * @param permissionLauncher An optional `ActivityResultHandler` used to request permissions
     *                                          at runtime.
     * @param manageNumberCallback An optional `ManageNumber.SelectedContactDetail` listener for capturing the selected number.
     */
    fun showAddNumberPopup(
        mActivity: BaseActivity,
        requestId: Int,
        contactDetail: ContactDetails?,
        permissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>?,
        manageNumberCallback: ManageNumber.SelectedContactDetail?,
    ) {
        try {
            val args = Bundle()
            args.putInt("requestId", requestId)
            // The name and number keys are written only when a contact is given. Without one the
            // keys are absent, not empty. A contact with a null name or phone still writes the
            // key, holding null.
            if (contactDetail != null) {
                args.putString("selectedName", contactDetail.name)
                args.putString("selectedNumber", contactDetail.phone)
            }
            val addNumberDialog = AddNumberDialog.newInstance(args)
            addNumberDialog.setSelectNumberListener(manageNumberCallback)
            // The permission launcher may be null. The activity is passed with it so the dialog
            // can start the contact pick from that activity.
            addNumberDialog.setCallbackForGetContact(permissionLauncher, mActivity)
            addNumberDialog.show(
                mActivity.supportFragmentManager,
                AddNumberDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Shows a dialog with contact information.
     *
     * This function displays a dialog containing contact details based on the provided [GenericError] object.
     *
     * @param mActivity The activity where the dialog will be shown.
     * @param requestId An ID to identify the request.
     * @param mCallbacks The [IDialogCallbacks] callback interface to handle interactions with the dialog.
     * @param mGenericError The [GenericError] containing the contact details to be displayed.
     */
    fun showSIMContactDialog(
        mActivity: BaseActivity,
        requestId: Int,
        mCallbacks: IDialogCallbacks,
        mGenericError: GenericError
    ) {
        try {
            val args = Bundle()
            args.putInt("requestId", requestId)
            args.putParcelable("dialogObject", mGenericError)
            val mContactDialog = SIMContactDialog.newInstance(args)
            mContactDialog.setIDialogListener(mCallbacks)
            mContactDialog.show(
                mActivity.supportFragmentManager, SIMContactDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }


    /**
     * Shows the InboxFilterDialog to filter notifications or messages.
     *
     * @param mActivity The activity context.
     * @param filterData The available filter data.
     * @param selectedFilterItemModel The currently selected filter items.
     * @param aCallbacks The callback interface for handling filter selections.
     * @param aState The current event state.
     * @param obj An optional object to set on the dialog instance; the value -3 also sets the minimum date.
     */
    fun showInboxFilterDialog(
        mActivity: BaseActivity,
        filterData: List<FilterData>,
        selectedFilterItemModel: List<SelectedFilterItem>,
        aCallbacks: InboxFilterDialog.FilterDialogCallBack?,
        aState: String = "",
        obj: Any?
    ) {
        try {
            val args = Bundle()
            // Both casts require ArrayList instances. Any other List implementation throws
            // ClassCastException here, the catch only logs it, and no filter dialog appears.
            args.putParcelableArrayList("filterData", filterData as ArrayList<FilterData>)
            args.putParcelableArrayList(
                "selectedFilter",
                selectedFilterItemModel as ArrayList<SelectedFilterItem>
            )
            args.putString("eventState", aState)
            val filterDialog = InboxFilterDialog.newInstance(args)
            if (obj != null) {
                // Only a boxed Int equal to -3 triggers setMinimumDate; a Long -3 or the string
                // "-3" does not. Any non-null obj, -3 included, is still handed to setObject just
                // below.
                if (obj is Int && obj == -3) {
                    filterDialog.setMinimumDate(-3)
                }
                filterDialog.setObject(obj)
            }
            filterDialog.show(mActivity.supportFragmentManager, filterDialog.javaClass.name)
            // The callback is attached only after show(). show() commits a fragment transaction
            // that runs later, not inside this call, so the callback is in place before the dialog
            // is created. Keep this line in the same block, directly after show().
            filterDialog.setFilterDialogCallBack(aCallbacks)
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Shows a filter dialog with customizable filter data and callback handling.
     *
     * This method creates and displays a [FilterDialog] with the provided filter options,
     * search keyword, and selected filter items. The dialog allows users to apply filters
     * and receives callbacks for filter selection events.
     *
     * @param mActivity The activity displaying the filter dialog
     * @param filterData List of available filter data options
     * @param searchKeyword Current search keyword to populate the filter dialog
     * @param selectedFilterItemModel List of currently selected filter items
     * @param aCallbacks Callback interface for handling filter dialog events and results
     * @param obj Optional object that can be passed to the filter dialog for additional context
     * @param fromSearch Boolean flag indicating whether the filter dialog was triggered from a search action
     * @param aScreenName Optional parameter specifying the screen name for context (defaults to empty string)
     */
    fun showFilterDialog(
        mActivity: BaseActivity,
        filterData: List<FilterData>,
        searchKeyword: String,
        selectedFilterItemModel: List<SelectedFilterItem>?,
        aCallbacks: FilterDialog.FilterDialogCallBack,
        obj: Any?,
        fromSearch: Boolean,
        aScreenName: String = ""
    ) {
        try {
            val args = Bundle()
            // The casts need ArrayList instances. A null selectedFilterItemModel cannot be cast to
            // a non-null ArrayList and lands in the catch. An empty ArrayList, not null, is what
            // shows the dialog with nothing selected.
            args.putParcelableArrayList("filterData", filterData as ArrayList<FilterData>)
            args.putParcelableArrayList(
                "selectedFilter",
                selectedFilterItemModel as ArrayList<SelectedFilterItem>
            )
            args.putString("searchKeyword", searchKeyword)
            args.putBoolean("fromSearch", fromSearch)
            args.putString("screenName", aScreenName)
            val mFilterDialog: FilterDialog? = FilterDialog.newInstance(args)
            if (obj != null) mFilterDialog?.setObject(obj)
            mFilterDialog?.show(
                mActivity.supportFragmentManager, mFilterDialog.javaClass.name
            )
            // The callback is set after show() and relies on the transaction not having run yet. A
            // null result from newInstance skips every step through the safe calls, with nothing
            // logged.
            mFilterDialog?.setFilterDialogCallBack(aCallbacks)
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Shows FilterNewDialog with the given filter data, selection, search keyword and screen name.
     * It also writes the optional loyalty tier and category flag to the arguments and hands the
     * activity to the dialog. Both lists must be ArrayList instances, and the selection must not
     * be null, or the casts throw and only a log entry remains.
     */
    fun showFilterNewDialog(
        mActivity: BaseActivity,
        filterData: List<FilterData>,
        searchKeyword: String,
        selectedFilterItemModel: List<SelectedFilterItem>?,
        aCallbacks: FilterNewDialog.FilterDialogCallBack,
        obj: Any?,
        fromSearch: Boolean,
        aScreenName: String = "",
        aTier: String? = null,
        mCategory: Boolean = false
    ) {
        try {
            val args = Bundle()
            // The same ArrayList rule applies here: another List class, or a null selection list,
            // makes these casts throw, and no dialog is shown.
            args.putParcelableArrayList("filterData", filterData as ArrayList<FilterData>)
            args.putParcelableArrayList(
                "selectedFilter",
                selectedFilterItemModel as ArrayList<SelectedFilterItem>
            )
            args.putString("searchKeyword", searchKeyword)
            args.putBoolean("fromSearch", fromSearch)
            args.putString("screenName", aScreenName)
            // aTier may be null; putString still writes the "loyaltyTier" key, with a null value.
            args.putString("loyaltyTier", aTier)
            // The category flag defaults to false, so callers that omit it always write false,
            // never leave the key out.
            args.putBoolean("mCategory",mCategory)
            val mFilterNewDialog: FilterNewDialog? = FilterNewDialog.newInstance(args)
            if (obj != null) mFilterNewDialog?.setObject(obj)
            // The activity is handed over before show() so the dialog has it from its first
            // lifecycle call. The filter callback is set after show().
            mFilterNewDialog?.setActivity(mActivity)
            mFilterNewDialog?.show(
                mActivity.supportFragmentManager, FilterNewDialog::class.java.name
            )
            mFilterNewDialog?.setFilterDialogCallBack(aCallbacks)
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Shows the ProductListFilterDialog with the given filter data and callbacks.
     *
     * @param mActivity The activity context.
     * @param filterData The available filter data.
     * @param selectedFilterItemModel The currently selected filter items.
     * @param aCallbacks The callback interface for handling filter selections.
     * @param aStateNextState The next state to navigate after filtering.
     * @param popupTitle The title of the popup dialog.
     * @param filterPageName The name of the page where the filter is applied (optional).
     */
    fun showProductListFilterDialog(
        mActivity: BaseActivity,
        filterData: List<FilterData>,
        selectedFilterItemModel: List<SelectedFilterItem>?,
        aCallbacks: ProductListFilterDialog.FilterDialogCallBack,
        aStateNextState: String,
        popupTitle: String,
        filterPageName: String = ""
    ) {
        try {
            val args = Bundle()
            args.putString("popupTitle", popupTitle)
            args.putString("filterPageName", filterPageName)
            // Both lists must be ArrayList instances, and the selection must not be null, or the
            // cast throws into the catch.
            args.putParcelableArrayList("filterData", filterData as ArrayList<FilterData>)
            args.putParcelableArrayList(
                "selectedFilter",
                selectedFilterItemModel as ArrayList<SelectedFilterItem>
            )
            args.putString("stateNextState", aStateNextState)
            val filterDialog = ProductListFilterDialog.newInstance(args)
            filterDialog.show(mActivity.supportFragmentManager, filterDialog.javaClass.name)
            // This callback is set after show() as well, relying on the commit running later.
            filterDialog.setFilterDialogCallBack(aCallbacks)
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Shows a popup dialog for level up/down progression.
     *
     * This method displays a `LevelUpDownDialog` with the provided dialog data.
     * It allows user interaction through custom callbacks.
     *
     * @param mActivity The parent `BaseActivity` hosting the dialog.
     * @param levelUpDownDialogObject The data object containing the content for the dialog.
     * @param mCallbacks The listener callback for handling dialog events.
     */
    fun showMissionAndRankProgressLevelPopup(
        mActivity: BaseActivity, levelUpDownDialogObject: LevelUpDownDialogObject, mCallbacks: IDialogCallbacks?
    ) {
        try {
            val args = Bundle()
            args.putParcelable("dialogObject", levelUpDownDialogObject)
            val mLevelUpDownDialog = LevelUpDownDialog.newInstance(args)
            mLevelUpDownDialog.setIDialogListener(mCallbacks)
            mLevelUpDownDialog.show(
                mActivity.supportFragmentManager, LevelUpDownDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Shows a dialog presenting a list of contacts to the user.
     *
     * This function displays a dialog that shows a list of contacts based on the provided
     * [ContactListDialogObject]. It can optionally accept additional data through the [obj] parameter.
     *
     * @param mActivity The current activity used to display the dialog.
     * @param aContactListDialogObject The data object containing the list of contacts to be displayed.
     * @param aCallbacks The callback interface for handling dialog interactions.
     * @param obj An optional additional data object that can be passed to the dialog.
     */
    fun showContactListDialog(
        mActivity: BaseActivity,
        aContactListDialogObject: ContactListDialogObject,
        aCallbacks: IDialogCallbacks?,
        obj: Any?
    ) {
        try {
            val args = Bundle()
            args.putParcelable("dialogObject", aContactListDialogObject)
            val mListDialog = ContactDialog.newInstance(args)
            mListDialog.setIDialogListener(aCallbacks)
            if (obj != null) mListDialog.setObject(obj)
            mListDialog.show(
                mActivity.supportFragmentManager, ContactDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Shows a dialog indicating that certain content is inaccessible to the user.
     *
     * This function displays a dialog based on the provided [InaccessibleObject].
     * It can be used to inform the user about restricted access or unavailable content.
     *
     * @param aActivity The activity used to display the dialog.
     * @param aRequestId The unique ID associated with the request.
     * @param aInaccessibleObject The object containing details about the inaccessible content.
     * @param aCallbacks The callback interface for handling dialog interactions.
     * @param obj An optional data object that can be passed to the dialog.
     */
    fun showInaccessibleDialog(
        aActivity: BaseActivity,
        aRequestId: Int,
        aInaccessibleObject: InaccessibleObject?,
        aCallbacks: IDialogCallbacks?,
        obj: Any?
    ) {
        try {
            val args = Bundle()
            args.putParcelable("inaccessibleObject", aInaccessibleObject)
            args.putInt("requestId", aRequestId)
            val mInaccessibleDialog = InaccessibleDialog.newInstance(args)
            mInaccessibleDialog.setIDialogListener(aCallbacks)
            if (obj != null) mInaccessibleDialog.setObject(obj)
            mInaccessibleDialog.show(
                aActivity.supportFragmentManager, InaccessibleDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Shows a dialog allowing the user to change the language.
     *
     * This function displays a dialog that allows the user to select a new language.
     * It also allows passing the currently selected language and any optional data
     * required for the dialog.
     *
     * @param aActivity The activity used to display the dialog.
     * @param selectedLang The currently selected language code.
     * @param aCallbacks The callback interface for handling language change events.
     * @param obj An optional object that can be passed to the dialog for additional context.
     */
    fun showChangeLanguagePopUp(
        aActivity: BaseActivity,
        selectedLang: String,
        aCallbacks: IDialogCallbacks?,
        obj: Any?
    ) {
        try {
            val args = Bundle()
            args.putString("selectedLang", selectedLang)
            val mListDialog = ChangeLanguageDialog.newInstance(args)
            mListDialog.setIDialogListener(aCallbacks)
            if (obj != null) mListDialog.setObject(obj)
            mListDialog.show(
                aActivity.supportFragmentManager, ChangeLanguageDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Shows a dialog allowing the user to choose image selection options.
     *
     * This function displays a dialog that provides options for the user to select an image,
     * such as taking a photo using a camera or picking from the gallery.
     *
     * @param aActivity The activity from which the dialogue will be shown.
     * @param aRequestId The unique ID associated with the image selection request.
     * @param aCallbacks The callback interface for handling dialog events, such as image selection.
     * @param mState The state string passed to the dialog.
     * @param isCloseButtonRequired Whether a close button should be displayed in the dialogue.
     * @param isDraggableRequired Whether the dialogue box should be draggable.
     */
    fun showImageSelectionOptionsDialog(
        aActivity: BaseActivity,
        aRequestId: Int,
        aCallbacks: IDialogCallbacks?,
        mState: String = "", isCloseButtonRequired: Boolean = true, isDraggableRequired: Boolean = true
    ) {

        // The callback tells the options apart only by aId. 500 marks the camera option here and
        // in showImageAndFileOptionDialog, so a handler checking 500 matches the camera choice
        // from either dialog.
        val list: ArrayList<DialogListItem> = ArrayList()
        // One variable is reused for both items. A fresh DialogListItem is created before the
        // second option, or both list entries would be the same object.
        var aListItem = DialogListItem()

        // Option for taking a photo using the camera
        aListItem.aId = 500
        aListItem.aImage = R.drawable.ic_image_camera
        // Texts are resolved from the activity's resources at call time and stored as plain
        // strings in the list object.
        aListItem.aText = aActivity.resources.getString(R.string.take_photo_using_camera)
        list.add(aListItem)

        // Option for picking an image from the gallery
        aListItem = DialogListItem()
        // 501 is the gallery pick; it differs from 502, the file pick in
        // showImageAndFileOptionDialog, although both use the same gallery icon.
        aListItem.aId = 501
        aListItem.aImage = R.drawable.ic_image_gallery
        aListItem.aText = aActivity.resources.getString(R.string.pick_from_gallery)
        list.add(aListItem)

        // Create a dialog object to show options for image selection
        val aListDialogObject = ListDialogObject()
        aListDialogObject.aRequestId = aRequestId
        // closeRequired and draggable come from parameters that default to true. mState defaults
        // to an empty string, which is stored as is.
        aListDialogObject.isCloseRequired = isCloseButtonRequired
        aListDialogObject.aTitle =
            aActivity.resources.getString(R.string.change_profile_picture)
        aListDialogObject.aItems = list
        aListDialogObject.aState = mState
        aListDialogObject.isDraggable = isDraggableRequired

        // Display the dialogue using the provided list options and callbacks
        showListDialog(aActivity, aListDialogObject, aCallbacks, null)
    }

    /**
     * Shows a bottom dialog listing delete and SNTD options for notifications.
     *
     * The dialog includes icons and text for both actions.
     *
     * @param aActivity The activity from which the dialog will be shown.
     * @param aRequestId The unique request ID associated with this action.
     * @param aCallbacks The callback interface for handling interactions with the dialogue.
     */
    fun showInboxDeleteSelectionOptionDialog(
        aActivity: BaseActivity, aRequestId: Int, aCallbacks: IDialogCallbacks?
    ) {

        // The two options share one icon, so apart from their text they differ only in the ids
        // 7777 and 8888 set below. Handlers must check those exact values.
        val list: ArrayList<DialogListItem> = ArrayList()
        var aListItem = DialogListItem()

        // Option for deleting all notifications
        aListItem.aId = 7777
        aListItem.aImage = R.drawable.ic_inbox_notification_delete
        aListItem.aText = aActivity.resources.getString(R.string.deleteAllNotification)
        list.add(aListItem)

        // SNTD option
        aListItem = DialogListItem()
        aListItem.aId = 8888
        aListItem.aImage = R.drawable.ic_inbox_notification_delete
        aListItem.aText = aActivity.resources.getString(R.string.sntd)
        list.add(aListItem)

        // Create a dialog object with options for notifications
        val aListDialogObject = ListDialogObject()
        aListDialogObject.aRequestId = aRequestId
        aListDialogObject.isCloseRequired = true
        aListDialogObject.aTitle = aActivity.resources.getString(R.string.noti_options)
        aListDialogObject.aItems = list
        // The state and next state are fixed strings for this dialog, while the other option
        // dialogs take the state from the caller or leave it unset.
        aListDialogObject.aState = "account_notification"
        aListDialogObject.aNextState = "delete notification"

        // Show the dialogue with the notification options
        showListDialog(aActivity, aListDialogObject, aCallbacks, null)
    }

    /**
     * Shows a dialogue allowing the user to choose between adding an image or a file.
     *
     * This dialogue provides options for users to either take a photo using their camera
     * or choose a file from their device. The dialogue includes icons and text for both options.
     *
     * @param aActivity The activity from which the dialogue will be shown.
     * @param aRequestId The unique request ID associated with this action.
     * @param aCallbacks The callback interface for handling interactions with the dialogue.
     */
    fun showImageAndFileOptionDialog(
        aActivity: BaseActivity, aRequestId: Int, aCallbacks: IDialogCallbacks?
    ) {

        val list: ArrayList<DialogListItem> = ArrayList()
        var aListItem = DialogListItem()

        // Option to take a photo using the camera
        aListItem.aId = 500
        aListItem.aImage = R.drawable.ic_image_camera
        aListItem.aText = aActivity.resources.getString(R.string.take_photo_using_camera)
        list.add(aListItem)

        // Option to select a file from the device
        aListItem = DialogListItem()
        // 502 distinguishes the file option from the gallery pick (501), although both show the
        // same icon.
        aListItem.aId = 502
        aListItem.aImage = R.drawable.ic_image_gallery
        aListItem.aText = aActivity.resources.getString(R.string.choose_file)
        list.add(aListItem)

        // Create a dialog object to show the options for adding an image or a file
        val aListDialogObject = ListDialogObject()
        aListDialogObject.aRequestId = aRequestId
        aListDialogObject.isCloseRequired = true
        aListDialogObject.aTitle = aActivity.resources.getString(R.string.add_file)
        // No aState is set here and draggable is left at ListDialogObject's own default, unlike
        // showImageSelectionOptionsDialog.
        aListDialogObject.aItems = list

        // Show the dialogue using the provided options and callbacks
        showListDialog(aActivity, aListDialogObject, aCallbacks, null)
    }

    /**
     * Shows the given processing dialog while an operation is in progress.
     *
     * Nothing is shown when no processing dialog instance is given.
     *
     * @param mActivity The activity from which the dialog will be shown.
     * @param dialogObject Not used by this method.
     * @param mCallbacks The callback interface for handling dialog interactions.
     * @param mProcessingDialog The processing dialog instance to show.
     */
    fun showProgressingPopup(
        mActivity: BaseActivity,
        dialogObject: ProcessingDialogObject,
        mCallbacks: IDialogCallbacks,
        mProcessingDialog: ProcessingDialog?
    ) {
        // A null instance means nothing is shown and nothing is logged. dialogObject is never
        // read, so the instance must already carry its content. The caller owns the instance;
        // passing one that is already added makes show() throw, and the catch only logs it.
        if (mProcessingDialog != null) {
            try {
                // Set the callback and show the dialog
                mProcessingDialog.setIDialogListener(mCallbacks)
                // The tag is DialogUtils' class name, which the custom date picker also uses.
                // Looking up this tag can return either dialog.
                mProcessingDialog.show(
                    mActivity.supportFragmentManager,
                    DialogUtils::class.java.name
                )
            } catch (mException: Exception) {
                TraceUtils.logException(mException)
            }
        }
    }

    /**
     * Shows a dialog to allow the user to choose another number.
     *
     * This function displays a dialog with a list of available numbers to choose from,
     * and allows for interaction with the list through callbacks.
     *
     * @param requestId The unique ID associated with the request that triggered this dialog.
     * @param mActivity The activity from which the dialog will be shown.
     * @param aCallbacks The callback interface for handling interactions with the dialog.
     * @param obj The list of available numbers to be shown in the dialog.
     * @param mLoggedInAsChild A boolean indicating whether the user is logged in as a child, influencing the available options.
     * @param aDialogEventCallbacks The callback for dialog events, such as button clicks.
     */
    fun showNumberListDialog(
        requestId: Int,
        mActivity: BaseActivity,
        aCallbacks: IDialogCallbacks?,
        obj: ArrayList<OtherNumberListItemData>?,
        mLoggedInAsChild: Boolean,
        aDialogEventCallbacks: IDialogEvent
    ) {
        try {
            // Create a new instance of the ChooseNumberDialog
            val mListDialog = ChooseNumberDialog.newInstance()
            // ChooseNumberDialog gets no arguments at all. Every value, including the request id
            // and the child-login flag, arrives through setters.
            mListDialog.setIDialogListener(aCallbacks)
            mListDialog.setDialogEventListener(aDialogEventCallbacks)
            mListDialog.setRequestId(requestId)
            mListDialog.setActivityInstance(mActivity)
            mListDialog.setUserLoggedInAsChild(mLoggedInAsChild)

            // Set the list object if available
            if (obj != null) mListDialog.setObject(obj)

            // Show the dialog
            mListDialog.show(mActivity.supportFragmentManager, ChooseNumberDialog::class.java.name)
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Shows a dialog for upgrading or downgrading a commercial package.
     *
     * This function displays a dialog allowing the user to upgrade or downgrade their current
     * package by specifying the user type, current package, and selected package.
     *
     * @param aRequestId The unique ID associated with the request that triggered this dialog.
     * @param aActivity The activity from which the dialog will be shown.
     * @param aUserType The type of user for whom the dialog is being shown.
     * @param aCurrentPack The current package the user has.
     * @param aSelectedPack The package the user has selected for upgrading or downgrading.
     * @param mCallbacks The callback interface for handling dialog interactions such as button clicks.
     */
    fun showUpgradeDowngradeDialog(
        aRequestId: Int,
        aActivity: BaseActivity,
        aUserType: String,
        aCurrentPack: CommercialPackage?,
        aSelectedPack: CommercialPackage?,
        mCallbacks: IDialogCallbacks
    ) {
        try {
            // Create a new instance of the UpgradeDowngradeV2Dialog
            val mListDialog = UpgradeDowngradeV2Dialog.newInstance()
            // As in showUpgradeDowngradeV2Dialog, every value is set through setters before
            // show(), with the activity passed as context.
            mListDialog.setRequestId(aRequestId)
            mListDialog.setContext(aActivity)
            mListDialog.setUserType(aUserType)
            mListDialog.setCurrentPack(aCurrentPack)
            mListDialog.setSelectedPack(aSelectedPack)
            mListDialog.setIDialogListener(mCallbacks)

            // Show the dialog
            mListDialog.show(
                aActivity.supportFragmentManager, UpgradeDowngradeV2Dialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Shows a transaction simulation dialog.
     *
     * This function displays a dialog with details about the transaction's simulation results
     * and allows interaction through callbacks.
     *
     * @param requestId The unique ID associated with the request that triggered this dialog.
     * @param mActivity The activity from which the dialog will be shown.
     * @param dialogObject A list of key-value pairs representing the detailed simulation results.
     * @param description A description of the transaction or simulation.
     * @param mCallbacks The callback interface for handling interactions, such as dialog button clicks.
     */
    fun showTransactionSimulationDialog(
        requestId: Int,
        mActivity: BaseActivity, dialogObject: ArrayList<KeyValueData>, description: String, mCallbacks: IDialogCallbacks
    ) {
        try {
            // Create a new instance of the TransactionSimulationDialog
            val mListDialog = TransactionSimulationDialog.newInstance()
            mListDialog.setRequestId(requestId)
            // The key-value list and the description go in together through setObject. Neither is
            // in an argument Bundle.
            mListDialog.setObject(dialogObject, description)
            mListDialog.setIDialogListener(mCallbacks)

            // Show the dialog
            mListDialog.show(
                mActivity.supportFragmentManager, TransactionSimulationDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Shows a security question dialog.
     *
     * This function displays a dialog containing security questions and allows interaction through callbacks.
     *
     * @param requestId The unique ID associated with the request that triggered this dialog.
     * @param mActivity The activity from which the dialog will be shown.
     * @param dialogObject A list of key-value pairs representing the security questions and their possible answers.
     * @param mCallbacks The callback interface for handling dialog interactions (e.g., submitting answers, closing dialog).
     */
    fun showSecurityQuestionDialog(
        requestId: Int,
        mActivity: BaseActivity, dialogObject: ArrayList<KeyValueData>, mCallbacks: IDialogCallbacks
    ) {
        try {
            // Create a new instance of the SecurityQuestionDialog
            val mListDialog = SecurityQuestionDialog.newInstance()
            mListDialog.setRequestId(requestId)
            // Only baseContext is handed over, not the activity. The activity is used solely for
            // its fragment manager.
            mListDialog.setContext(mActivity.baseContext)  // Set the context to the base context of the activity
            mListDialog.setDialogObject(dialogObject)  // Set the dialog object with the security questions
            mListDialog.setIDialogListener(mCallbacks)  // Set the callback for handling dialog actions

            // Show the dialog
            mListDialog.show(
                mActivity.supportFragmentManager, SecurityQuestionDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays the SendEmailDialog.
     *
     * @param requestId An integer representing the request ID.
     * @param mActivity The BaseActivity instance used to show the dialog.
     * @param mCallbacks Callback interface to handle dialog events.
     */
    fun showSendEmailDialog(
        requestId: Int,
        mActivity: BaseActivity,
        mCallbacks: IDialogCallbacks
    ) {
        try {
            val mListDialog = SendEmailDialog.newInstance()
            mListDialog.setRequestId(requestId)
            mListDialog.setIDialogListener(mCallbacks)
            mListDialog.show(
                mActivity.supportFragmentManager, SendEmailDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays the PackageRemovalDialog.
     *
     * @param requestId An integer representing the request ID.
     * @param dialogObject A CommonDialogObject containing additional dialog-related data.
     * @param isSubscription A boolean indicating whether the package is subscribed to.
     * @param packageData A PackagesList object containing the details of the package.
     * @param mActivity The BaseActivity instance used to show the dialog.
     * @param mCallbacks Callback interface to handle dialog events.
     */
    fun showPackRemovalOrSubscribeDialog(
        requestId: Int,
        dialogObject: CommonDialogObject,
        isSubscription: Boolean,
        packageData: PackagesList,
        mActivity: BaseActivity,
        mCallbacks: IDialogCallbacks
    ) {
        try {
            val mListDialog = PackageRemovalDialog.newInstance()
            mListDialog.setRequestId(requestId)
            // The package, the subscription flag and the common dialog object are all given
            // through setters. None of them is kept in an argument Bundle.
            mListDialog.setObject(packageData)
            mListDialog.setIsSubscription(isSubscription)
            mListDialog.setDialogObject(dialogObject)

            mListDialog.setIDialogListener(mCallbacks)
            mListDialog.show(
                mActivity.supportFragmentManager, PackageRemovalDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }


    /**
     * Displays the package details dialog with relevant information.
     *
     * This function is used to show a dialog containing detailed information about a package.
     * It takes a `CommonDialogObject`, a `DashboardDetailData` object,
     * and other relevant parameters like the package's end date.
     *
     * @param mActivity The `BaseActivity` that is currently active, used to show the dialog.
     * @param dialogObject The `CommonDialogObject` containing generic dialog properties (e.g., title, description).
     * @param dashboardDetailData The `DashboardDetailData` object containing detailed data specific to the package.
     * @param packsEndDate The end date of the package, as a string.
     * @param aCallbacks The callback interface applied as the dialog's listener.
     * @param obj A generic object that can be set for any additional configuration (can be null).
     */
    fun packageDetailsDialog(
        mActivity: BaseActivity,
        dialogObject: CommonDialogObject?,
        dashboardDetailData: DashboardDetailData?,
        packsEndDate: String,
        aCallbacks: IDialogCallbacks?,
        obj: Any?
    ) {
        // This helper has no try/catch, unlike most others here, so any exception, including one
        // from show(), reaches the caller. Both parcelables may be null; putParcelable still
        // writes the key, with a null value.
        val args = Bundle()
        args.putParcelable("dialogObject", dialogObject)  // Set the general dialog object
        args.putParcelable("dashboardDetailData", dashboardDetailData)  // Set the detailed data
        args.putString("packsEndDate", packsEndDate)  // Set the package's end date

        // Initialize the PackageDetailsDialog with the provided arguments
        val packageDetailsDialog = PackageDetailsDialog.newInstance(args)
        // aCallbacks is attached as the dialog's listener, so dialog events reach the caller.
        if (obj != null) {
            packageDetailsDialog.setObject(obj)  // Set any additional object if provided
        }
        packageDetailsDialog.setIDialogListener(aCallbacks)  // Attach the caller's callbacks

        // Show the dialog
        packageDetailsDialog.show(
            mActivity.supportFragmentManager, PackageDetailsDialog::class.java.name
        )
    }

    /**
     * Displays the History Filter Dialog.
     *
     * @param mActivity The BaseActivity instance used to show the dialog.
     * @param aRequestId An integer representing the request ID.
     * @param aCallbacks Callback interface to handle dialog events.
     * @param obj Optional data to pass to the dialog.
     */
    fun showKiosHistoryFilter(
        mActivity: BaseActivity, aRequestId: Int, aCallbacks: IDialogCallbacks?, obj: ArrayList<KeyValueData>?
    ) {
        // There is no try/catch here either, so a failing show() propagates to the caller. The
        // list is set only when non-null; otherwise the dialog keeps whatever object it starts
        // with.
        val mFilterDialog = KiosFilterDialog.newInstance()
        if (obj != null) {
            mFilterDialog.setObject(obj)
        }
        mFilterDialog.setRequestId(aRequestId)
        mFilterDialog.setIDialogListener(aCallbacks)
        mFilterDialog.show(
            mActivity.supportFragmentManager, KiosFilterDialog::class.java.name
        )
    }

    /**
     * Displays the Buy Search Filter Dialog with options for sorting and filtering.
     *
     * @param mActivity The BaseActivity instance used to show the dialog.
     * @param filterData List of filter data to show within the dialog.
     * @param searchKeyword The search keyword to be applied in the dialog.
     * @param selectedFilterItemModel List of currently selected filters.
     * @param aCallbacks Callback interface to handle filter dialog events.
     * @param obj When not null, the filter data is set as the dialog's object.
     * @param fromSearch Boolean indicating whether the dialog is opened from a search context.
     * @param showOnlySort Boolean indicating whether only the sort option should be shown.
     */
    fun showBuySearchFilterDialog(
        mActivity: BaseActivity,
        filterData: List<BuySearchFilterData>,
        searchKeyword: String,
        selectedFilterItemModel: List<BuySelectedFilterItem>?,
        aCallbacks: BuySearchFilterDialog.FilterDialogCallBack,
        obj: Any?,
        fromSearch: Boolean,
        showOnlySort: Boolean?
    ) {
        try {
            val args = Bundle()
            // Both lists must be ArrayList instances, and the selection must not be null, or the
            // cast throws and the dialog is not shown.
            args.putParcelableArrayList(
                "filterData",
                filterData as ArrayList<BuySearchFilterData>
            )
            args.putParcelableArrayList(
                "selectedFilter",
                selectedFilterItemModel as ArrayList<BuySelectedFilterItem>
            )
            args.putString("searchKeyword", searchKeyword)
            args.putBoolean("fromSearch", fromSearch)
            // A null showOnlySort is stored as false, so the key always holds a definite boolean.
            args.putBoolean("showOnlySort", showOnlySort ?: false)
            val mFilterDialog = BuySearchFilterDialog.newInstance(args)
            if (obj != null) {
                // Here obj only decides whether setObject is called. When obj is non-null the
                // dialog receives filterData, and obj's own value is never passed on.
                mFilterDialog.setObject(filterData)
            }
            mFilterDialog.show(mActivity.supportFragmentManager, mFilterDialog.javaClass.name)
            // The callback is set after show(), as in the other filter helpers.
            mFilterDialog.setFilterDialogCallBack(aCallbacks)
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays the In-App Popup dialog.
     *
     * @param mActivity The BaseActivity instance used to show the dialog; expected to be a MainActivity.
     * @param mInAppPopupData List of data used to populate the In-App Popup.
     * @param aCallbacks Callback interface to handle dialog events.
     */
    fun showInAppPopupDialog(
        mActivity: BaseActivity,
        mInAppPopupData: ArrayList<InAppPopupData>,
        aCallbacks: IDialogCallbacks?
    ) {
        try {
            val args = Bundle()
            args.putParcelableArrayList("inAppPopupList", mInAppPopupData)
            val mFilterDialog = InAppPopup.newInstance(args)
            mFilterDialog.setIDialogListener(aCallbacks)
            mFilterDialog.setState(
                mActivity.getState((mActivity as MainActivity).getDefaultPage()).lowercase()
            )
            mFilterDialog.show(mActivity.getSupportFragmentManager(), InAppPopup::class.java.name)
        } catch (mException: java.lang.Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays the CSAT (Customer Satisfaction) Maybe Later popup.
     *
     * @param mActivity The BaseActivity instance used to show the popup.
     * @param csatObject The CSATObject containing the relevant data to populate the popup.
     */
    fun showCasteLaterPopup(mActivity: BaseActivity, csatObject: CSATObject) {
        try {
            val mCsatBimaLaterPopup: CsatBimaLaterPopup? =
                CsatBimaLaterPopup.newInstance(Bundle())
            mCsatBimaLaterPopup?.setObject(csatObject)
            mCsatBimaLaterPopup?.show(
                mActivity.supportFragmentManager, CsatBimaLaterPopup::class.java.name
            )

        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays the custom date picker dialog.
     *
     * When future dates are disabled and the initial date is not valid, the previous valid
     * date of birth is preselected instead.
     *
     * @param mActivity The BaseActivity instance used to show the dialog.
     * @param isFutureDatesEnabled Boolean indicating whether future dates are enabled.
     * @param initialDate The initially selected date, if any.
     * @param selected The callback to handle the date selection.
     */
    fun showCustomDatePickerDialog(
        mActivity: BaseActivity,
        isFutureDatesEnabled: Boolean,
        initialDate: Date?,
        selected: CustomDatePickerDialog.IOnDateSelected?
    ) {
        try {
            val instance = CustomDatePickerDialog()
            instance.setIOnDateSelectedListener(selected)
            // With a null initialDate this whole block is skipped. Only the listener set above
            // reaches the picker, and setFutureDateEnabled is never called. So the picker uses its
            // own defaults for the initial date and for future dates, whatever
            // isFutureDatesEnabled says.
            initialDate?.let {
                // The replacement date is computed only when future dates are off. With future
                // dates on, an initial date that fails isValidInitialDate is still preselected
                // exactly as given.
                if (!isFutureDatesEnabled && !CalendarUtils.isValidInitialDate(initialDate)) {
                    instance.setIOnDateSelectedListener(selected)
                    instance.setFutureDateEnabled(isFutureDatesEnabled)
                    instance.setInitialSelectedDate(
                        CalendarUtils.getPreviousValidDateOfBirth(
                            initialDate
                        )
                    )
                } else {
                    instance.setIOnDateSelectedListener(selected)
                    instance.setFutureDateEnabled(isFutureDatesEnabled)
                    instance.setInitialSelectedDate(initialDate)
                }
            }
            // The tag is DialogUtils' class name, not the picker's own. showProgressingPopup uses
            // the same tag, so a findFragmentByTag on it cannot tell a picker from a processing
            // dialog.
            instance.show(mActivity.getSupportFragmentManager(), DialogUtils::class.java.name)
        } catch (mException: java.lang.Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays the IM POIN joining dialog.
     *
     * @param mActivity The BaseActivity instance used to show the dialog.
     * @param aWelcomeIMPoinData The data required for the welcome IM POIN.
     * @param aRequestId The request ID used for the transaction.
     * @param aCallbacks The callback interface to handle dialog events.
     * @param obj Optional object for additional configurations.
     */
    fun showIMPoinJoinDialog(
        mActivity: BaseActivity,
        aWelcomeIMPoinData: WelcomeIMPoinData,
        aRequestId: Int,
        aCallbacks: IDialogCallbacks?,
        obj: Any?
    ) {
        try {
            val args = Bundle()
            args.putParcelable("dialogObject", aWelcomeIMPoinData)
            val mIMPOINJoinDialog = JoinIMPoinDialog.newInstance(args)
            mIMPOINJoinDialog.setIDialogListener(aCallbacks)
            mIMPOINJoinDialog.setRequestId(aRequestId)
            if (obj != null) mIMPOINJoinDialog.setObject(obj)
            mIMPOINJoinDialog.show(
                mActivity.supportFragmentManager, JoinIMPoinDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays the Long Description dialog with provided content.
     *
     * @param mActivity The BaseActivity instance used to show the dialog.
     * @param title The title of the long description dialog.
     * @param shortDesc The short description to be displayed in the dialog.
     * @param longDesc The long description to be displayed in the dialog.
     */
    fun showLongDescDialog(
        mActivity: BaseActivity, title: String, shortDesc: String, longDesc: Array<String>
    ) {
        try {
            val mLongDescDialog = LongDescDialog.newInstance()
            mLongDescDialog.setTitle(title)
            mLongDescDialog.setShortDesc(shortDesc)
            mLongDescDialog.setLongDesc(longDesc)
            mLongDescDialog.show(
                mActivity.supportFragmentManager, LongDescDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays the Multi-Line dialog with provided content.
     *
     * @param mActivity The BaseActivity instance used to show the dialog.
     * @param aCommonDialogObject The content and settings for the dialog.
     * @param aCallbacks The callback interface to handle dialog events.
     * @param obj Optional object for additional configurations.
     */
    fun showMultiLineDialog(
        mActivity: BaseActivity,
        aCommonDialogObject: CommonDialogObject,
        aCallbacks: IDialogCallbacks?,
        obj: Any?
    ) {
        try {
            val args = Bundle()
            args.putParcelable("dialogObject", aCommonDialogObject)
            val mMultiLineDialog = MultiLineDialog.newInstance(args)
            mMultiLineDialog.setIDialogListener(aCallbacks)
            if (obj != null) mMultiLineDialog.setObject(obj)
            mMultiLineDialog.show(
                mActivity.supportFragmentManager, MultiLineDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays the Account Binding dialog.
     *
     * @param mActivity The BaseActivity instance used to show the dialog.
     * @param aAccountDialogObject The content and settings for the account binding dialog.
     * @param aCallbacks The callback interface to handle dialog events.
     */
    fun showAccountBindingDialog(
        mActivity: BaseActivity, aAccountDialogObject: AccountDialogObject, aCallbacks: IDialogCallbacks?
    ) {
        try {
            val args = Bundle()
            args.putParcelable("dialogObject", aAccountDialogObject)
            val mListDialog = AccountBindingDialog.newInstance(args)
            mListDialog.setIDialogListener(aCallbacks)
            mListDialog.show(
                mActivity.supportFragmentManager, AccountBindingDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays the Bottom PIN message dialog with customizable parameters.
     *
     * @param mActivity The BaseActivity instance used to show the dialog.
     * @param materialIntroView The MaterialIntroView instance for guiding the user.
     * @param dimBackground Whether to dim the background when showing the dialog.
     * @param aCommonDialogObject The content and settings for the dialog.
     * @param aCallbacks The callback interface to handle dialog events.
     * @param obj Optional object for additional configurations.
     */
    fun showBottomPinMessageDialog(
        mActivity: BaseActivity,
        materialIntroView: MaterialIntroView,
        dimBackground: Boolean,
        aCommonDialogObject: CommonDialogObject,
        aCallbacks: IDialogCallbacks?,
        obj: Any?
    ) {
        try {
            val args = Bundle()
            args.putParcelable("dialogObject", aCommonDialogObject)
            val mBottomDialog = PinSectionCommonDialog.newInstance(args)
            mBottomDialog.setIDialogListener(aCallbacks)
            // This overload adds the intro view and the dim flag through setters. Those are not in
            // the argument Bundle, and no "moduleSize" argument is written.
            mBottomDialog.setMaterialIntro(materialIntroView)
            mBottomDialog.setDimBg(dimBackground)
            if (obj != null) mBottomDialog.setObject(obj)
            mBottomDialog.show(
                mActivity.supportFragmentManager, PinSectionCommonDialog::class.java.name
            )
        } catch (mException: java.lang.Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays the Purchase Confirmation dialog with provided details.
     *
     * @param mActivity The BaseActivity instance used to show the dialog.
     * @param aCommonDialogObject The content and settings for the dialog.
     * @param aPurchaseObject The purchase details to be confirmed.
     * @param aCallbacks The callback interface to handle dialog events.
     * @param obj Optional object for additional configurations.
     * @param mECKeyValueList List of additional key-value data for purchase.
     * @param isDynamicTopup Whether the top-up is dynamic.
     * @param purchaseAddOnObject Optional object containing add-on purchase details.
     */
    fun showPaymentConfirmationDialog(
        mActivity: BaseActivity,
        aCommonDialogObject: CommonDialogObject?,
        aPurchaseObject: PurchaseObject,
        aCallbacks: IDialogCallbacks?,
        obj: Any?,
        mECKeyValueList: ArrayList<KeyValueData>?,
        isDynamicTopup: Boolean,
        purchaseAddOnObject: PurchaseAddOnObject? = null
    ) {
        try {
            val args = Bundle()
            args.putParcelable("dialogObject", aCommonDialogObject)
            args.putParcelable("purchaseObject", aPurchaseObject)
            // ecKeyValueList may be null; the key is then written with a null value. The same goes
            // for the dialog object and the add-on object.
            args.putParcelableArrayList("ecKeyValueList", mECKeyValueList)
            args.putBoolean("isDynamicTopup", isDynamicTopup)
            args.putParcelable("purchaseAddOnObject", purchaseAddOnObject)
            val paymentDialogFragment = PurchaseConfirmationDialog.newInstance(args)
            paymentDialogFragment.setIDialogListener(aCallbacks)
            // The activity is passed as context through a setter, separately from the argument
            // Bundle.
            paymentDialogFragment.setContext(mActivity)
            if (obj != null) paymentDialogFragment.setObject(obj)
            paymentDialogFragment.show(
                mActivity.supportFragmentManager, PurchaseConfirmationDialog::class.java.name
            )
        } catch (mException: java.lang.Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays the Upgrade/Downgrade V2 Dialog.
     *
     * @param aRequestId The request ID for handling dialog events.
     * @param aActivity The BaseActivity instance.
     * @param aUserType The user type.
     * @param aCurrentPack The current package.
     * @param aSelectedPack The selected new package.
     * @param mCallbacks The callback interface for dialog events.
     */
    fun showUpgradeDowngradeV2Dialog(
        aRequestId: Int,
        aActivity: BaseActivity,
        aUserType: String,
        aCurrentPack: CommercialPackage?,
        aSelectedPack: CommercialPackage?,
        mCallbacks: IDialogCallbacks
    ) {
        try {
            val mDialog = UpgradeDowngradeV2Dialog.newInstance()
            mDialog.setRequestId(aRequestId)
            mDialog.setContext(aActivity)
            mDialog.setUserType(aUserType)
            mDialog.setCurrentPack(aCurrentPack)
            mDialog.setSelectedPack(aSelectedPack)
            mDialog.setIDialogListener(mCallbacks)
            mDialog.show(aActivity.supportFragmentManager, UpgradeDowngradeV2Dialog::class.java.name)
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays the Scan to Pay Dialog.
     *
     * @param mActivity The BaseActivity instance.
     * @param mScanToPayDialogObject The scan-to-pay request details.
     * @param aCallbacks The callback interface for dialog events.
     */
    fun showScanToPayDialog(
        mActivity: BaseActivity, mScanToPayDialogObject: ScanToPayRequestObject, aCallbacks: IDialogCallbacks?
    ) {
        try {
            val mDialog = ScanToPayDialog.newInstance()
            mDialog.setContext(mActivity)
            mDialog.setIDialogListener(aCallbacks)
            mDialog.setDataObject(mScanToPayDialogObject)
            mDialog.show(mActivity.getSupportFragmentManager(), ScanToPayDialog::class.java.name)
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays the QRIS Purchase Summary dialog.
     *
     * @param mActivity The BaseActivity instance.
     * @param mKeyValueList The list of key-value pairs to be displayed in the summary.
     * @param mECKeyValueList The list of EC key-value pairs relevant to the purchase.
     * @param mPurchaseObject The purchase object to display purchase details.
     * @param aCallbacks Not used by this method.
     */
    fun showQrisPurchaseSummary(
        mActivity: BaseActivity,
        mKeyValueList: ArrayList<KeyValueData>?,
        mECKeyValueList: ArrayList<KeyValueData>?,
        mPurchaseObject: PurchaseObject?,
        aCallbacks: IDialogCallbacks?
    ) {
        try {
            val mDialog = QrisPurchaseSummaryDialog.newInstance()
            // No listener is attached, so this dialog reports no events. aCallbacks is not read.
            mDialog.setObject(mKeyValueList, mECKeyValueList, mPurchaseObject)
            mDialog.show(mActivity.supportFragmentManager, QrisPurchaseSummaryDialog::class.java.name)
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays the Life Style Categories Dialog.
     *
     * @param aRequestId The request ID for handling dialog events.
     * @param mActivity The BaseActivity instance.
     * @param aCallbacks The callback interface for dialog events.
     * @param aSourceId The source ID for categories.
     * @param aState The current state of the application.
     * @param aCategoryLoadedCallback The callback to handle when categories are loaded.
     */
    fun showLifeStyleCategoriesDialog(
        aRequestId: Int,
        mActivity: BaseActivity,
        aCallbacks: IDialogCallbacks?,
        aSourceId: Int,
        aState: String,
        aCategoryLoadedCallback: LifeStyleCategoriesDialog.CategoryLoaded
    ) {
        try {
            val mGoodDealsCategoriesDialog: LifeStyleCategoriesDialog =
                LifeStyleCategoriesDialog.newInstance(
                    Bundle().apply {
                        putInt("requestId", aRequestId)
                        putInt("sourceId", aSourceId)
                        putString("state", aState)
                    }
                )
            mGoodDealsCategoriesDialog.setIDialogListener(aCallbacks)
            mGoodDealsCategoriesDialog.show(
                mActivity.supportFragmentManager,
                LifeStyleCategoriesDialog::class.java.name
            )
            // The category listener is attached after show() and relies on the dialog not being
            // created synchronously. Keep it directly after the show call.
            mGoodDealsCategoriesDialog.setCategoryListener(aCategoryLoadedCallback)
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays the date range calendar dialog.
     *
     * @param mActivity The activity instance required to display the dialog.
     * @param allowedDaysCount The number of days allowed for the selected range.
     * @param pageName Name of the page the filter is applied on.
     * @param aCallbacks An optional callback to handle user interactions within the dialog.
     */
    fun showDateRangeCalenderDialog(
        mActivity: BaseActivity, allowedDaysCount: Int, pageName: String = "", aCallbacks: IDialogCallbacks?
    ) {
        try {
            val mDateDialog: CustomDateRangeCalenderDialog = CustomDateRangeCalenderDialog.newInstance()
            mDateDialog.setFilterAppliedPageName(pageName)
            mDateDialog.setAllowedDaysCount(allowedDaysCount)
            mDateDialog.setIDialogListener(aCallbacks)
            mDateDialog.show(
                mActivity.supportFragmentManager,
                CustomDateRangeCalenderDialog::class.java.name
            )
        } catch (mException: java.lang.Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays the dialog for changing the promo channel.
     *
     * @param mActivity The activity from which the dialog will be launched.
     * @param aCommonDialogObject The common dialog object containing the promo details to be displayed in the dialog.
     * @param aDefaultChannelPromo The default promo channel to be selected, if not already set, defaults to null.
     * @param aPlatinum Platinum details of user to show currentPromo and its Channel ID, defaults to null.
     * @param aCallbacks An optional callback interface to handle dialog events, defaults to null.
     */
    fun showChangePromoDialog(
        mActivity: BaseActivity,
        aCommonDialogObject: CommonDialogObject,
        aDefaultChannelPromo: Platinum? = null,
        aPlatinum : Platinum?=null,
        aCallbacks: IDialogCallbacks? = null
    ) {
        try {
            // newInstance takes the dialog object directly rather than a Bundle. A null result
            // skips every later step through the safe calls, with nothing logged.
            val mDialogChangePromo: ChangePromoDialog? =
                ChangePromoDialog.newInstance(aCommonDialogObject)
            mDialogChangePromo?.setIDialogListener(aCallbacks)
            // The default channel promo and the platinum details share the Platinum type. Only
            // non-null values are set, so an absent one leaves the dialog's own default in place.
            aDefaultChannelPromo?.let {
                mDialogChangePromo?.setDefaultChannelPromo(it)
            }
            aPlatinum?.let {
                mDialogChangePromo?.setPlatinum(it)
            }
            mDialogChangePromo?.show(
                mActivity.supportFragmentManager,
                ChangePromoDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays the referee list dialog for Platinum users.
     *
     * @param aRequestId The request ID for tracking the dialog.
     * @param mActivity The BaseActivity instance where the dialog will be shown.
     * @param obj The list of referees to display in the dialog.
     * @param aCallbacks The callback for dialog interaction.
     * @param maxRefreeList The maximum number of referees to display in the list.
     */
    fun showPlatinumRefereeListDialog(
        aRequestId: Int,
        mActivity: BaseActivity,
        obj: ArrayList<RefereeList>?,
        aCallbacks: IDialogCallbacks,
        maxRefreeList: Int
    ) {
        // The listener and the maximum referee count are set after show(), so both rely on the
        // transaction running later. The referee list is set only when non-null.
        try {
            // Create an instance of PlatinumRefreeListDialog
            val mPlatinumRefreeListDialog = PlatinumRefreeListDialog.newInstance()
            // Set the request ID for tracking
            mPlatinumRefreeListDialog.setRequestId(aRequestId)
            // Set the list of referees if provided
            if (obj != null) mPlatinumRefreeListDialog.setObject(obj)
            // Show the dialog with a unique tag
            mPlatinumRefreeListDialog.show(
                mActivity.supportFragmentManager, PlatinumRefreeListDialog::class.java.name
            )
            // Set the dialog interaction callback
            mPlatinumRefreeListDialog.setIDialogListener(aCallbacks)
            // Set the maximum number of referees to display
            mPlatinumRefreeListDialog.setMaxRefreeList(maxRefreeList)
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays the anti-spam feature list dialog.
     *
     * @param aRequestId The request ID for tracking the dialog.
     * @param mActivity The BaseActivity instance where the dialog will be shown.
     * @param mappingKey The mapping key passed to the dialog.
     * @param aCallbacks The callback interface for dialog events.
     */
    fun showAntiSpamFeatureListDialog(
        aRequestId: Int,
        mActivity: BaseActivity,
        mappingKey: String,
        aCallbacks: IDialogCallbacks?
    ) {
        try {
            val args = Bundle()
            args.putString("mappingKey", mappingKey)
            val aDialogAntiProtection = AntiProtectionDialog.newInstance(args)
            aDialogAntiProtection.setContext(mActivity)
            aDialogAntiProtection.setRequestId(aRequestId)
            aDialogAntiProtection.setIDialogListener(aCallbacks)
            aDialogAntiProtection.show(
                mActivity.supportFragmentManager, AntiProtectionDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays the "Anti Protection Caller ID" dialog.
     *
     * @param mActivity The base activity to display the dialog.
     * @param aRequestId The request ID for identifying the dialog source.
     * @param aCommonDialogObject The dialog object that holds common data for the dialog (optional).
     * @param aCallbacks The callback interface for dialog events (optional).
     */
    fun showAntiProtectionCallerIdDialog(
        mActivity: BaseActivity,
        aRequestId: Int,
        aCommonDialogObject: CommonDialogObject? = null,
        aCallbacks: IDialogCallbacks?
    ) {
        try {
            val args = Bundle()
            args.putParcelable("dialogObject", aCommonDialogObject)
            // The caller ID state is read once, when the dialog is built, and is fixed in the
            // arguments. If the setting changes while the dialog is open, this value does not
            // follow.
            args.putBoolean("isCallerIdEnabled", AntiProtection(mActivity).isDefaultCallerIdEnabled())
            val aDialogCallerIdOptions = AntiProtectionCallerIDDialog.newInstance(args)
            aDialogCallerIdOptions.setActivity(mActivity)
            aDialogCallerIdOptions.setRequestId(aRequestId)
            aDialogCallerIdOptions.setIDialogListener(aCallbacks)
            aDialogCallerIdOptions.show(
                mActivity.supportFragmentManager, AntiProtectionCallerIDDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays the confirmation dialog for the voucher claim process.
     *
     * @param mActivity The base activity to display the dialog.
     * @param aCommonDialogObject The dialog object that holds common data for the dialog.
     * @param aKeyValueData The list of key-value data associated with the voucher.
     * @param aCallbacks The callback interface for dialog events (optional).
     * @param obj Optional object passed to the dialog.
     */
    fun showVmsConfirmationDialog(
        mActivity: BaseActivity,
        aCommonDialogObject: CommonDialogObject,
        aKeyValueData: ArrayList<KeyValueData>,
        aCallbacks: IDialogCallbacks?,
        obj: Any?
    ) {
        try {
            val args = Bundle()
            args.putParcelable("dialogObject", aCommonDialogObject)
            args.putParcelableArrayList("keyValueList", aKeyValueData)
            val mVoucherClaimConfirmationDialog = VoucherClaimConfirmationDialog.newInstance(args)
            mVoucherClaimConfirmationDialog.setActivity(mActivity)
            mVoucherClaimConfirmationDialog.setIDialogListener(aCallbacks)
            if (obj != null) mVoucherClaimConfirmationDialog.setObject(obj)
            mVoucherClaimConfirmationDialog.show(
                mActivity.supportFragmentManager, VoucherClaimConfirmationDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Show Add On Package Dialog.
     *
     * @param aRequestId The request ID for tracking the dialog.
     * @param mActivity The BaseActivity instance where the dialog will be shown.
     * @param mPurchaseObject The purchase object for payment data.
     * @param mCommercialPackage The commercial package for add-on package purchase.
     * @param mSelectedChannel The selected payment channel.
     * @param mBuyAddOnData The buy add-on data containing package information.
     * @param mAvailableChannelCount The number of available payment channels.
     * @param mSelectedPurchaseAddOnObject Add-ons Purchase Object for selected add-on.
     * @param mPaymentChannelsData The channels data containing available payment channels.
     * @param aCallbacks The callback interface for dialog events.
     * @param aState The state passed to the dialog.
     */
    fun showAddOnPackageDialog(
        aRequestId: Int,
        mActivity: BaseActivity,
        mPurchaseObject: PurchaseObject? = null,
        mCommercialPackage: CommercialPackage? = null,
        mSelectedChannel: Channel? = null,
        mBuyAddOnData: BuyAddOnData? = null,
        mAvailableChannelCount: Int = 1,
        mSelectedPurchaseAddOnObject: PurchaseAddOnObject? = null,
        mPaymentChannelsData: ChannelsData? = null,
        aCallbacks: IDialogCallbacks?,
        aState: String
        ) {
        try {
            val args = Bundle()
            args.putInt("requestId", aRequestId)
            args.putString("state", aState)
            // putParcelable accepts null, so these keys are written even when the matching
            // optional argument is left at its null default.
            args.putParcelable("purchaseObject", mPurchaseObject)
            args.putParcelable("commercialPackage", mCommercialPackage)
            args.putParcelable("selectedChannel", mSelectedChannel)
            args.putParcelable("buyAddOnData", mBuyAddOnData)
            args.putParcelable("selectedPurchaseAddOnObject", mSelectedPurchaseAddOnObject)
            // The key string is "getAvailableChannelCount", get prefix included, and the reading
            // side must use this exact text. The parameter defaults to 1, so callers that omit it
            // report a single channel.
            args.putInt("getAvailableChannelCount", mAvailableChannelCount)
            args.putParcelable("channelsObject", mPaymentChannelsData)
            val aDialogAddOnPackage = AddOnPackageDialog.newInstance(args)
            aDialogAddOnPackage.setActivity(mActivity)
            aDialogAddOnPackage.setIDialogListener(aCallbacks)
            aDialogAddOnPackage.show(mActivity.supportFragmentManager, AddOnPackageDialog::class.java.name)
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays the Add-on Detail Dialog.
     *
     * @param aRequestId The unique request ID to identify the dialog request.
     * @param mActivity The base activity where the dialog will be shown.
     * @param aCallbacks The callback instance for handling dialog interactions.
     * @param mAddonData The Object containing details about the add-on package.
     * @param aRemainderPopup Remainder popup flag passed to the dialog. Defaults to false.
     */
    fun showAddOnDetailDialog(
        aRequestId: Int,
        mActivity: BaseActivity,
        aCallbacks: IDialogCallbacks?,
        mAddonData: AddOnPackObject?,
        aRemainderPopup: Boolean = false
    ) {
        try {
            val args = Bundle()
            args.putInt("requestId", aRequestId)
            args.putBoolean("remainderPopup", aRemainderPopup)
            val aDialogAddOnDetail = AddOnDetailsDialog.newInstance(args)
            aDialogAddOnDetail.setActivity(mActivity)
            aDialogAddOnDetail.setIDialogListener(aCallbacks)
            // The add-on data is set only when non-null, so a null leaves the dialog without an
            // object from this call.
            if (mAddonData != null) aDialogAddOnDetail.setObject(mAddonData)
            aDialogAddOnDetail.show(
                mActivity.supportFragmentManager,
                AddOnDetailsDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays the anti-protection permission dialog.
     *
     * @param mActivity The base activity to display the dialog.
     * @param aCommonDialogObject The common dialog object which contains the basic dialog data.
     * @param aPermissionSettingObject The permission object containing information about the permission required.
     * @param permissionFilter Whether the permission filter should be applied. Default is false.
     * @param aIsFromOnBoarding Indicates whether the dialog is being displayed during the onboarding process. Default is false.
     * @param aOnboardingSlidePosition The position of the onboarding slide, used if the dialog is part of the onboarding flow. Default is 0.
     * @param aCallbacks The callback interface for dialog events (optional).
     */
    fun showAntiProtectionPermissionDialog(
        mActivity: BaseActivity,
        aCommonDialogObject: CommonDialogObject,
        aPermissionSettingObject: ProtectionSetting,
        permissionFilter: Boolean = false,
        aIsFromOnBoarding: Boolean = false,
        aOnboardingSlidePosition: Int = 0,
        aCallbacks: IDialogCallbacks? = null
    ) {
        try {
            val args = Bundle()
            args.putParcelable("dialogObject", aCommonDialogObject)
            args.putParcelable("permissionSettingObject", aPermissionSettingObject)
            args.putBoolean("isPermissionFilterEnabled", permissionFilter)
            args.putBoolean("isFromOnboarding", aIsFromOnBoarding)
            // The slide position key is written only for onboarding. Otherwise the key is absent,
            // and a getInt without a default reads 0.
            if(aIsFromOnBoarding) args.putInt("onboardingSlidePosition", aOnboardingSlidePosition)
            val aDialogPermissionPermission = AntiProtectionPermissionSettingDialog.newInstance(args)
            aDialogPermissionPermission.setActivity(mActivity)
            aDialogPermissionPermission.setIDialogListener(aCallbacks)
            aDialogPermissionPermission.show(mActivity.supportFragmentManager, AntiProtectionPermissionSettingDialog::class.java.name)
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays the anti-spam period call log dialog.
     *
     * @param aRequestId The request ID for tracking the dialog.
     * @param mActivity The BaseActivity instance where the dialog will be shown.
     * @param mUrl The URL associated with the call log data to be displayed.
     * @param aCallbacks The callback interface for dialog events.
     */
    fun showAntiSpamPeriodCallLogDialog(
        aRequestId: Int,
        mActivity: BaseActivity,
        mUrl: String,
        aCallbacks: IDialogCallbacks?
    ) {
        try {
            val args = Bundle()
            args.putString("url", mUrl)
            val aDialogAntiProtectionSummaryCallLogDialog  = AntiProtectionSummaryCallLogDialog.newInstance(args)
            aDialogAntiProtectionSummaryCallLogDialog.setContext(mActivity)
            aDialogAntiProtectionSummaryCallLogDialog.setIDialogListener(aCallbacks)
            aDialogAntiProtectionSummaryCallLogDialog.setRequestId(aRequestId)
            aDialogAntiProtectionSummaryCallLogDialog.show(
                mActivity.supportFragmentManager,
                AntiProtectionSummaryCallLogDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays the anti-spam remainder dialog.
     *
     * @param aRequestId The request ID for tracking the dialog.
     * @param mActivity The BaseActivity instance where the dialog will be shown.
     * @param currentPageName The name of the current page passed to the dialog.
     * @param aCallbacks The callback interface for dialog events.
     */
    fun showAntiSpamRemainderDialog(
        aRequestId: Int,
        mActivity: BaseActivity,
        currentPageName: String,
        aCallbacks: IDialogCallbacks?
    ) {
        try {
            val args = Bundle()
            args.putString("currentPageName", currentPageName)
            val aDialogAntiProtectionRemainderDialog  = AntiProtectionRemainderDialog.newInstance(args)
            aDialogAntiProtectionRemainderDialog.setContext(mActivity)
            aDialogAntiProtectionRemainderDialog.setIDialogListener(aCallbacks)
            aDialogAntiProtectionRemainderDialog.setRequestId(aRequestId)
            aDialogAntiProtectionRemainderDialog.show(
                mActivity.supportFragmentManager,
                AntiProtectionRemainderDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays the Welcome Reward Claim dialog.
     * Nothing is shown if a Welcome Reward Claim dialog is already attached.
     *
     * @param mActivity The BaseActivity instance where the dialog will be shown.
     * @param mWelcomeRewardsPopupObject The data object containing reward information for the welcome reward claim.
     * @param aCallbacks The callback interface for dialog-related events (e.g., when the dialog is claimed or dismissed).
     */
    fun showWelcomeRewardsDialog(
        mActivity: BaseActivity, mWelcomeRewardsPopupObject: WelcomeRewardsPopupObject, aCallbacks: IDialogCallbacks?
    ) {
        try {
            val mDialog = mActivity.supportFragmentManager.findFragmentByTag(
                WelcomeRewardClaimDialog::class.java.name
            )
            // This works the same way as the CSAT guard: it matches only because show() below
            // registers under WelcomeRewardClaimDialog's class name. Keep the two strings
            // identical, or repeated calls will each add another reward dialog.
            if (mDialog != null && mDialog is WelcomeRewardClaimDialog) return

            val args = Bundle()
            // The Bundle is empty: the reward data and the activity reach the dialog only through
            // setters.
            val mListDialog = WelcomeRewardClaimDialog.newInstance(args)
            mListDialog.setIDialogListener(aCallbacks)
            mListDialog.setActivity(mActivity)
            mListDialog.setObject(mWelcomeRewardsPopupObject)
            mListDialog.show(
                mActivity.supportFragmentManager, WelcomeRewardClaimDialog::class.java.name

            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }


    /**
     * Displays the Add Widget Dialog.
     *
     * @param mActivity The BaseActivity instance where the dialog will be shown.
     * @param widgetObjectData The data object containing widget information.
     */
    fun showAddWidgetDialog(
        mActivity: BaseActivity,
        widgetObjectData: AppWidgetDialogObjectData
    ) {
        try {
            val args = Bundle()
            args.putParcelable("dialogObject", widgetObjectData)
            val mAddWidgetDialog = AppWidgetDialog.newInstance(args)
            mAddWidgetDialog.show(
                mActivity.supportFragmentManager,
                mAddWidgetDialog.javaClass.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Displays the Transaction Detail Dialog.
     *
     * @param mActivity The BaseActivity instance where the dialog will be shown.
     * @param aAdobeTransactionList The transaction list data to be displayed in the dialog.
     * @param mCallbacks Callback interface for handling dialog interactions (e.g., button clicks).
     * @param additionalParamObject Additional data for configuring the dialog, such as specific parameters related to the transaction.
     */
    fun showTransactionDetailDialog(
        mActivity: BaseActivity,
        aAdobeTransactionList: Map<String, List<KeyValueData>>,
        mCallbacks: IDialogCallbacks?,
        additionalParamObject: JSONObject
    ) {
        try {
            // The transaction map is passed straight to newInstance. The JSON parameters and the
            // activity go through setters.
            val mTransactionDetailDialog = TransactionDetailDialog.newInstance(aAdobeTransactionList)
            mTransactionDetailDialog.setIDialogListener(mCallbacks)
            mTransactionDetailDialog.setActivity(mActivity)
            mTransactionDetailDialog.setAdditionalParamObject(additionalParamObject)
            mTransactionDetailDialog.show(
                mActivity.supportFragmentManager, TransactionDetailDialog::class.java.name
            )
        } catch (mException: Exception) {
            TraceUtils.logException(mException)
        }
    }

    /**
     * Entry point for the CSAT (Customer Satisfaction) Rating Dialog; currently shows nothing.
     *
     * @param mActivity The BaseActivity instance.
     * @param csatObject The CSATObject for the CSAT rating popup.
     */
    fun showCSATRatingDialog(mActivity: BaseActivity, csatObject: CSATObject) {
    }

}
