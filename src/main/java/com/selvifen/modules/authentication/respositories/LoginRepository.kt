/*
 * Each public method is a single call that builds a fresh ApiService and hands it the request id,
 * the endpoint name, the caller's ready-made body, the class the answer is parsed into, and a
 * string resource. The repository keeps no state and builds no bodies itself. Answers arrive later
 * through the handler, so two calls made one after the other may finish in either order.
 */
package com.selvifen.modules.authentication.respositories

import android.content.Context

import com.selvifen.modules.authentication.model.ReferralCodeObject
import com.selvifen.modules.authentication.model.SendOTPObject
import com.selvifen.modules.authentication.model.ValidateOTPObject
import com.selvifen.modules.emailverfication.model.EmailOTPObject
import com.selvifen.modules.payment.model.PackageActivateObject
import com.selvifen.modules.splash.model.TokenObject
import com.selvifen.modules.telco.model.TelcoUser
import com.selvifen.modules.transferbalance.model.TransferInitObject
import com.selvifen.network.ApiService
import com.selvifen.network.BaseRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.ixranix.bimatri.R

/**
 * Sign-in calls of the login flow (send and validate OTP, social and guest sign-in, referral code)
 * and the OTP-confirmed calls that share the login view model (balance transfer, gift package
 * activation, email OTP). Each call builds a fresh ApiService; the parsed result or error comes
 * back on aResponseCallback tagged with the request id.
 */
class LoginRepository : BaseRepository() {

    fun requestSendOTP(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        // The transid of the parsed SendOTPObject is the one the encrypted body of
        // requestValidateOTP must carry later.
        ApiService(aContext, aResponseCallback).initRequest(aRequestId, "sendOTP", aRequestBody, SendOTPObject::class.java, aContext.getString(R.string.pyr))
    }

    /**
     * aRequestBody is the encrypted {"transid","otp"} body.
     */
    fun requestValidateOTP(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        // Shares the validateOTP endpoint with requestTelcoValidateOTP; here the answer is read as
        // ValidateOTPObject, whose data holds the session.
        ApiService(aContext, aResponseCallback).initRequest(aRequestId, "validateOTP", aRequestBody, ValidateOTPObject::class.java, aContext.getString(R.string.pyr))
    }

    /**
     * Telco-agnostic sign-in: the same OTP validation, answered with the linked telco user.
     */
    fun requestTelcoValidateOTP(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        // The request is identical to requestValidateOTP; only the result class, TelcoUser,
        // differs.
        ApiService(aContext, aResponseCallback).initRequest(aRequestId, "validateOTP", aRequestBody, TelcoUser::class.java, aContext.getString(R.string.pyr))
    }

    fun getReferralCode(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        // ReferralCodeObject adds only a transid to the common status fields.
        ApiService(aContext, aResponseCallback).initRequest(aRequestId, "getReferral", aRequestBody, ReferralCodeObject::class.java, aContext.getString(R.string.pyr))
    }

    /**
     * aRequestId is the login type (101 Google, 102 Facebook).
     */
    fun requestSocialLogin(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        // Both this call and requestGuestToken parse into TokenObject, so social and guest sign-in
        // give the same token shape.
        ApiService(aContext, aResponseCallback).initRequest(aRequestId, "socialLogin", aRequestBody, TokenObject::class.java, aContext.getString(R.string.pyr))
    }

    /**
     * Takes the context before the request id, as the three balance-transfer calls do, unlike the
     * other calls here.
     */
    fun requestGuestToken(aContext: Context, aRequestId: Int, aRequestBody: String, aResponseCallback: IResponseHandler) {
        ApiService(aContext, aResponseCallback).initRequest(aRequestId, "getGuestToken", aRequestBody, TokenObject::class.java, aContext.getString(R.string.pyr))
    }

    fun sendOTPEmail(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        // The email OTP answer is parsed as EmailOTPObject.
        ApiService(aContext, aResponseCallback).initRequest(aRequestId, "sendemailotp", aRequestBody, EmailOTPObject::class.java, aContext.getString(R.string.pyr))
    }

    /**
     * aRequestBody is the encrypted activation request.
     */
    fun packageActivate(aRequestId: Int, aContext: Context, aRequestBody: String, aResponseCallback: IResponseHandler) {
        // Passes R.string.pwwwpyt rather than R.string.pyr as the last ApiService argument, as
        // balanceTransferCommit also does.
        ApiService(aContext, aResponseCallback).initRequest(aRequestId, "packageActivate", aRequestBody, PackageActivateObject::class.java, aContext.getString(R.string.pwwwpyt))
    }

    fun validateBalanceTransferOtp(aContext: Context, aRequestId: Int, aRequestBody: String, aResponseCallback: IResponseHandler) {
        // Validation, resend and commit of a balance transfer all parse into TransferInitObject.
        ApiService(aContext, aResponseCallback).initRequest(aRequestId, "validateBalanceTransferOtp", aRequestBody, TransferInitObject::class.java, aContext.getString(R.string.pyr))
    }

    fun requestBalanceTransferOtp(aContext: Context, aRequestId: Int, aRequestBody: String, aResponseCallback: IResponseHandler) {
        // Despite the method name, this calls the balanceTransferResendOtp endpoint.
        ApiService(aContext, aResponseCallback).initRequest(aRequestId, "balanceTransferResendOtp", aRequestBody, TransferInitObject::class.java, aContext.getString(R.string.pyr))
    }

    fun balanceTransferCommit(aContext: Context, aRequestId: Int, aRequestBody: String, aResponseCallback: IResponseHandler) {
        // The commit step, which uses the same R.string.pwwwpyt resource as packageActivate.
        ApiService(aContext, aResponseCallback).initRequest(aRequestId, "transferCommit", aRequestBody, TransferInitObject::class.java, aContext.getString(R.string.pwwwpyt))
    }
}
