/*
 * Routes a tap on the Allo Bank entry point by the user's status. Eligible users, or any apply-now
 * request, start the CTCOOP SDK with a parameter map built from the user object. NEW users go to
 * the navigate_tc_ucan_allobank destination. Other statuses show a bottom dialog when dialog data
 * is supplied. Starting the SDK also registers a message handler that redirects to the
 * confirmation page on the main thread, for ALLO_PAY messages that carry an order number.
 */
package com.selvifen.utils

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.selvifen.base.BaseActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.constants.Constants
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.modules.ucanallobank.Data
import com.ixranix.bimatri.R
import com.webank.ctcooperation.CTCOOP

import org.json.JSONException
import org.json.JSONObject

class AllowBankUtils(val mActivity: BaseActivity) {


     /**
      * These string values are compared against the trimmed status, ignoring case. For
      * NOT_APPLICABLE and NOT_ELIGIBLE, the value differs from the constant's name.
      */
     enum class Status(val status: String) {
        NEW("NEW"),
        NORMAL("NORMAL"),
        NOT_APPLICABLE("NOT APPLICABLE"),
        BILL_READY("BILL_READY"),
        BILL_OVERDUE("BILL_OVERDUE"),
        NOT_ELIGIBLE("NA"),
    }


    fun initAllowBankSDK(
        scene: String,
        channelId: String,
        ucanAlloBankObject: Data,
        msisdn: String
    ) {
        try {
            val env: CTCOOP.CTCOOPEnv =
               if ("production".trim { it <= ' ' }.equals("staging", ignoreCase = true))
                    CTCOOP.CTCOOPEnv.CTCOOPEnvDevelop else CTCOOP.CTCOOPEnv.CTCOOPEnvRelease
            val params: MutableMap<String, String?> = HashMap()
            params["scene"] = scene
            // Trimming drops leading and trailing characters whose code is at or below space, so "
            // 42\n" is sent as "42".
            params["user_id"] = ucanAlloBankObject.userId.toString().trim { it <= ' ' }
            params["app_id"] = "ALLOBANK_APP_ID"
            params["token"] = ucanAlloBankObject.tokenId.toString().trim { it <= ' ' }
            params["channel"] = channelId
            params["locale_lang"] = mActivity.langCode
            // source and transid are sent as a pair, and only when a deeplink source has been
            // recorded.
            if (Constants.deeplinkSource.isNotEmpty()) {
                params["source"] = Constants.deeplinkSource
                params["transid"] = Constants.deeplinkTransId
            }
            // Any exception while building the params or starting the SDK is logged rather than
            // thrown, so the click flow continues.
            startSDK(env, params)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        try {
            val customAttrib = JSONObject()
            customAttrib.put("screen_name", "Allow Bank Dashboard Page")
            customAttrib.put("msisdn", msisdn)
        } catch (e: JSONException) {
            TraceUtils.logException(e)
        }
    }

    private fun startSDK(env: CTCOOP.CTCOOPEnv, params: Map<String, String?>) {
        // Receives a fresh HashMap copied from the read-only map.
        CTCOOP.StartSDK(mActivity, env, HashMap(params))
        CTCOOP.RegisterSDKMessageHandler { msg, callback ->
            TraceUtils.logE("information from sdk:",msg.toString()+"")
            // Empty messages are ignored. Text that is not valid JSON throws JSONException, which
            // the catch below logs.
            if(msg.isNotEmpty()) {
                try {
                    val jsonMsg = JSONObject(msg)
                    // Posting to the main looper after 100 ms runs the redirect on the UI thread,
                    // whatever thread delivers the message.
                    val handler = Handler(Looper.getMainLooper())
                    val runnable = Runnable {
                        if (jsonMsg.optString("scene")?.trim { it <= ' ' }.equals("ALLO_PAY", true)) {
                            val orderNo = jsonMsg.optString("order_no")
                            // optString returns an empty string for a missing key, so a message
                            // without order_no never redirects.
                            if (!orderNo.isNullOrEmpty()) {
                                DeeplinkHandler.redirectToPage(mActivity, "CONFIRMATION", null)
                            }
                        }
                    }
                    handler.postDelayed(runnable, 100)
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                }
            }
        }

    }

    /**
     * The mActivity parameter shadows the property. The checks, navigation and dialog use the
     * parameter, while initAllowBankSDK uses the activity given to the constructor.
     */
    fun handleAlloBankClickAction(
        mActivity: BaseActivity,
        ucanAlloBankObject: Data,
        msisdn: String,
        applyNow: Boolean = false,
        dialogData:CommonDialogDisplayData?=null
    ) {
        if (Utils.isInValidContext(mActivity)) {
            return
        }
        if (mActivity.isTelCoUser ) {
            mActivity.showGuestAgnosticPopUp()
            return
        }

        // applyNow takes precedence over status, so a NEW user with applyNow set still opens the
        // SDK with channel HomePageApplyNow. A null status matches none of the checks here or
        // below.
        if (ucanAlloBankObject.status?.trim { it <= ' ' }
                .equals(Status.NORMAL.status, ignoreCase = true) || ucanAlloBankObject.status?.trim { it <= ' ' }
                .equals(Status.BILL_OVERDUE.status, ignoreCase = true) || ucanAlloBankObject.status?.trim { it <= ' ' }
                .equals(Status.BILL_READY.status, ignoreCase = true) || applyNow) {
            initAllowBankSDK(
                "PAY_LATER_HOME",
                if (applyNow) "HomePageApplyNow" else "HomePageExplore",
                ucanAlloBankObject,
                msisdn
            )
        } else if (ucanAlloBankObject.status?.trim { it <= ' ' }
                .equals(Status.NEW.status, ignoreCase = true)) {
            // Navigation is skipped silently when the activity has no navController.
            mActivity.navController?.let {
                var args = Bundle()
                args.putString("bankType", "allobank")
                args.putParcelable("userData", ucanAlloBankObject)
                it.navigate(R.id.navigate_tc_ucan_allobank, args)
            }
        }else{
            // Any other status, including null, shows a dialog only if dialogData is passed;
            // otherwise the tap does nothing.
            dialogData?.let {
                val model = CommonDialogObject().apply {
                    this.aRequestId = -1
                    this.aImage = it.icon
                    this.aTitle = it.title
                    this.aMessage = it.desc
                    this.aPositiveButton = PositiveButtonObject().apply {
                        this.aText = it.positiveButtonTitle
                    }
                }
                DialogUtils.showBottomMessageDialog(mActivity, model, null, null)
            }
        }
        try {
            val customAttrib = JSONObject()
            customAttrib.put("screen_name", "Home Page")
            customAttrib.put("msisdn", msisdn)
        } catch (e: JSONException) {
            TraceUtils.logException(e)
        }
    }
}
