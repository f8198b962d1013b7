/*
 * Drives an OTP verification screen for a mobile number passed in the extras. The user types the
 * code into the OTP view, or an SMSReceiver fills it in and submits it right away. submitOtp sends
 * it as request 2 ("validateotp"), the resend link sends request 1 ("sendotp"), and onFinish
 * handles both replies by their tag. A CountDownTimer keeps the resend link disabled until it runs
 * out; its remaining time, the transId and resendVisible travel through the intent when the screen
 * restarts after a language change. A successful validation stores the token and user type, then
 * opens CompleteProfileActivity or the MyIM3New home screen.
 */
package com.calnevia.indosat.care.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.calnevia.indosat.care.MyIM3New;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.callbacks.SMSCallback;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppBanners;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.common.SMSReceiver;
import com.calnevia.indosat.care.databinding.ActivityOtpBinding;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.SpannableUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import shared.app.ui.base.listeners.OtpEditorActionListener;
import shared.app.ui.base.listeners.OtpInputChangedListener;
import shared.text.util.helpers.AppHelpers;

import org.json.JSONObject;

public class OTPActivity extends BaseActivity implements IDialogCallbacks, IRequestHandler, View.OnClickListener, SMSCallback {
    /**
     * The single active timer; startCountDown cancels it before replacing it, so ticks from an
     * older timer never overwrite the display.
     */
    public CountDownTimer countDownTimer;
    public SMSReceiver smsReceiver;
    /**
     * transId comes from the "transid" extra and is replaced by each successful sendotp reply.
     * otpSource stays empty unless the code was auto-filled from SMS, and it is reported in the
     * failure event.
     */
    public String transId = "", otpSource = "", mobileNo = "";

    public ActivityOtpBinding binding;
    /**
     * Milliseconds left on the countdown as of the last tick, and zero after it finishes;
     * restartWithLanguage passes it on as the "timerValue" extra.
     */
    public long timerValue = 0;
    /**
     * Read from the OTP_RESEND_TIME setting; startCountDown turns it into milliseconds.
     */
    public int resendTimeMinutes;
    /**
     * True while the resend link is enabled; sent through the restart intent so the new screen
     * knows whether to skip the countdown.
     */
    public boolean resendVisible = false;

   public void onBackPressed() {
      hideOnlySoftKeyboard();
      // The timer is cancelled so its callbacks do not touch the views of a finished screen.
      cancelCountDown();
      finish();
   }

   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      changeLanguage(!AppPreferences.getInstance(this).getFromStore("language").equalsIgnoreCase("en") ? "id" : "en");
      Window window = getWindow();
      window.clearFlags(67108864);
      window.setStatusBarColor(ContextCompat.getColor(this, R.color.divider));
      binding = (ActivityOtpBinding) DataBindingUtil.setContentView(this, R.layout.activity_otp);
      try {
         // Six cells share the screen width minus the _55sdp margin, and each cell is square; for
         // example, 1080 px with a 165 px margin gives 915 / 6 = 152.5 px per side.
         float width = ((float) getResources().getDisplayMetrics().widthPixels) - getResources().getDimension(R.dimen._55sdp);
         binding.otpView.setItemWidth(width / 6.0f);
         binding.otpView.setItemHeight(width / 6.0f);
      } catch (Exception e) {
         TraceUtils.logException(e);
      }
      registerLanguageChangeCallbacks(binding.templateLanguageChange.getRoot(), this);
      findViewById(R.id.tvResend).setOnClickListener(this);
      binding.btSolid.setOnClickListener(this);
      loadImage(this, binding.ivIcon, GlobalSettings.getInstance().getCommonStringFromStringInfo("otp_icon_url"), R.drawable.ic_otp_verification);
      binding.otpView.setOnEditorActionListener(new OtpEditorActionListener(this));
      binding.otpView.setTypeface(AppFonts.getInstance(this).getOoredooHeavy());
      binding.otpView.setOtpChangedListener(new OtpInputChangedListener(this));
      startCountDown();
      resendTimeMinutes = GlobalSettings.getInstance().getIntProperty("OTP_RESEND_TIME");
      if (getIntent().hasExtra("mobile")) {
         mobileNo = getIntent().getStringExtra("mobile");
         // The number is shown with a leading "0" added, and that whole number is bolded inside
         // the message; for example, "8123456789" is shown as "08123456789".
         SpannableUtils.setBoldTextSpanStyle(this, binding.tvMobileNo, getResources().getString(R.string.ochbstpetc, AppHelpers.newBuilder("0").append(mobileNo).toString()), AppHelpers.newBuilder("0").append(mobileNo).toString(), R.color.black);
      }
      if (getIntent().hasExtra("transid")) {
         transId = getIntent().getStringExtra("transid");
      }
      // If the "resendVisibility" extra is missing or false, the countdown restarts and the stored
      // ucan_info and ucan_temp_banner entries are removed. Only a true value, which
      // restartWithLanguage sends once the timer has run out, enables resend at once and hides the
      // countdown.
      if (!getIntent().hasExtra("resendVisibility")) {
         startCountDown();
         AppPreferences.getInstance(this).removeFromStore("ucan_info");
         AppPreferences.getInstance(this).removeFromStore("ucan_temp_banner");
      } else if (!getIntent().getBooleanExtra("resendVisibility", false)) {
         startCountDown();
         AppPreferences.getInstance(this).removeFromStore("ucan_info");
         AppPreferences.getInstance(this).removeFromStore("ucan_temp_banner");
      } else {
         resendVisible = true;
         binding.tvResend.setEnabled(true);
         binding.tvResend.setTextColor(ContextCompat.getColor(this, R.color.red_primary));
         binding.tvCountDown.setVisibility(View.GONE);
      }
   }

   public void onDestroy() {
      super.onDestroy();
      cancelCountDown();
      if (smsReceiver != null) {
         // Drops the SMS broadcast registration that startCountDown made.
         smsReceiver.clearSMSBroadcast();
      }
   }

   public void onError(int tag, String message) {
      showTopAlert(getResources().getString(R.string.error), message);
   }

   /**
    * tag is the request id given to initRequest: 1 is sendotp and 2 is validateotp.
    */
   public void onFinish(int tag, Object data, boolean cached) {
      // Tag 1 answers sendotp. Code 90110 opens the blocked dialog from the reply's data.popup.
      // Status "0" with data stores the new transid and restarts the countdown. Any other reply
      // shows its message.
      if (tag == 1) {
         try {
            JSONObject response = new JSONObject(data.toString());
            if (response.optString("code").equalsIgnoreCase("90110")) {
               showADIDBlockedDialog(R.drawable.girl_fail, 0, getJSONObject(response.getJSONObject("data"), "popup"), null);
            } else if (response.optString("status").equalsIgnoreCase("0") && response.has("data")) {
               transId = response.getJSONObject("data").optString("transid");
               try {
                  if (getIntent().hasExtra("timerValue")) {
                     // Removing the old remaining time makes startCountDown run the full
                     // OTP_RESEND_TIME period for the new code instead of resuming.
                     getIntent().removeExtra("timerValue");
                  }
               } catch (Exception e) {
                  TraceUtils.logException(e);
               }
               startCountDown();
            } else {
               binding.errorView.setText(response.optString("message"));
            }
         } catch (Exception e2) {
            TraceUtils.logException(e2);
         }
      } else if (tag == 2) {
         try {
            // Written before the reply is parsed, so it is reset to 0 on every validation reply,
            // failed ones included.
            AppPreferences.getInstance(this).addIntegerToStore("loggedInFromSocial", 0, true);
            JSONObject response = new JSONObject(data.toString());
            if (response.optString("status").equalsIgnoreCase("0") && response.has("data")) {
               try {
                  JSONObject loginEvent = new JSONObject();
                  loginEvent.put("category", "UI");
                  if (!mobileNo.trim().isEmpty()) {
                     loginEvent.put("msisdn_attempt", mobileNo);
                  }
                  loginEvent.put("screen_name", "Login Page");
                  AppAnalytic.getInstance(this).logEventView("ui_login", loginEvent);
               } catch (Exception e3) {
                  TraceUtils.logException(e3);
               }
               JSONObject userData = response.getJSONObject("data");
               AppPreferences.getInstance(this).addToStore("tokenid", userData.optString("tokenid"), false);
               String userType = userData.optString("usertype");
               // The user type is saved under both usertype and userParentSubscriptionType.
               AppPreferences.getInstance(this).addToStore("usertype", userType, true);
               AppPreferences.getInstance(this).addToStore("userParentSubscriptionType", userType, true);
                // Only the exact string "true" counts as a new user, who goes to
                // CompleteProfileActivity. Everyone else gets fresh banners, the session flags and
                // the MyIM3New screen, and getLocalIntent is applied to either intent before it
                // starts.
                if(userData.optString("newuser").equals("true")){

                    Intent mIntent = new Intent(this,CompleteProfileActivity.class);
                    getLocalIntent(mIntent);
                    startActivity(mIntent);
                    finish();
                }else {
                    AppBanners.getInstance().resetAndGetFreshBanners(getApplicationContext());
                    AppPreferences.getInstance(this).addBooleanToStore("isViewFullVersion", false);
                    AppPreferences.getInstance(this).addBooleanToStore("isNewSession", true, false);
                    Intent mIntent = new Intent(this, MyIM3New.class);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getLocalIntent(mIntent);
                    startActivity(mIntent);
                    finish();
                }
            } else {
               // A failed validation logs Login_fail with otpSource, which is empty for a typed
               // code, then shows the message and outlines the cells in red.
               String message = response.optString("message");
               try {
                   JSONObject failEvent = new JSONObject();
                   failEvent.put("error", message);
                   failEvent.put("category", "user");
                   failEvent.put("method", otpSource);
                   failEvent.put("screen_name", "Login Page");
                   AppAnalytic.getInstance(this).logEventView("Login_fail", failEvent);
               } catch (Exception e4) {
                   TraceUtils.logException(e4);
               }
               binding.errorView.setText(response.optString("message"));
               binding.otpView.setItemBackground(ContextCompat.getDrawable(this, R.drawable.bg_outline_red_14sdp));
            }
         } catch (Exception e5) {
            TraceUtils.logException(e5);
         }
      }
   }

   public void onMessageReceived(String message) {
      // Called by the SMSReceiver with the received text; the code is submitted at once, without
      // the verify button.
      binding.otpView.setText(message);
      otpSource = "otp_auto";
      try {
         JSONObject autoFillEvent = new JSONObject();
         autoFillEvent.put("method", "otp_auto");
         autoFillEvent.put("category", "user");
         autoFillEvent.put("screen_name", "Login Page");
         AppAnalytic.getInstance(this).logEventView("Login", autoFillEvent);
      } catch (Exception e) {
         TraceUtils.logException(e);
      }
      submitOtp();
   }

   public void onOK(int tag, Object o) {
      // Tag -101 applies "en" and -102 applies "id", and both then restart the screen; other tags
      // do nothing.
      if (tag == -101) {
         changeLanguage("en");
         restartWithLanguage();
      } else if (tag == -102) {
         changeLanguage("id");
         restartWithLanguage();
      }
   }

   public void onCancel(int tag, Object o) {
   }

   /**
    * Refreshes the banners and logs the change, then relaunches this screen with the number,
    * remaining time, transid and resend state as extras, and finishes the current one. The OTP
    * flow then continues in the new language without asking for another code.
    */
   public final void restartWithLanguage() {
      AppBanners.getInstance().resetAndGetFreshBanners(getApplicationContext());
      try {
         String fromStore = AppPreferences.getInstance(this).getFromStore("language");
         JSONObject languageEvent = new JSONObject();
         languageEvent.put("origin", "Login Page");
         // A stored "id" is logged as "bahasa", and any other value as "english".
         languageEvent.put("changeTo", fromStore.equalsIgnoreCase("id") ? "bahasa" : "english");
         languageEvent.put("category", "UI");
         languageEvent.put("screen_name", "Login Page");
         AppAnalytic.getInstance(this).logEventView("ui_change_language", languageEvent);
      } catch (Exception e) {
         TraceUtils.logException(e);
      }
      Intent intent = new Intent(this, OTPActivity.class);
      intent.putExtra("mobile", mobileNo);
      intent.putExtra("timerValue", timerValue);
      intent.putExtra("transid", transId);
      intent.putExtra("resendVisibility", resendVisible);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      getLocalIntent(intent);
      startActivity(intent);
      finish();
   }

   public void onClick(View view) {
      try {
         if (view.getId() == R.id.btSolid) {
            logClickEvent("verify");
            submitOtp();
         } else if (view.getId() == R.id.tvResend) {
            logClickEvent("Resend OTP");
            // The running timer stops now, but a new one starts only when the sendotp reply
            // succeeds in onFinish; a failed reply leaves the countdown stopped.
            cancelCountDown();
            requestOtp(Utils.getMsisdnWithNoPrefix(mobileNo));
            binding.otpView.setText("");
            binding.errorView.setVisibility(View.GONE);
         }
      } catch (Exception e) {
         TraceUtils.logException(e);
      }
   }

   public final void submitOtp() {
      Editable text = binding.otpView.getText();
      if (text != null) {
         String otp = text.toString();
         // The generic error text is set before validation so that errorView.show below displays
         // it for an invalid code; a null Editable skips everything.
         binding.errorView.setText(getResources().getString(R.string.tceinc));
         if (Utils.isValidOtp(otp)) {
            binding.errorView.hide();
            try {
               binding.errorView.setVisibility(View.GONE);
               JSONObject request = new JSONObject();
               // Pairs the current transId, taken from the extra or the latest sendotp reply, with
               // the typed code.
               request.put("transid", String.valueOf(transId));
               request.put("otp", otp);
               new HTTPPostTask(this, this).initRequest(2, "validateotp", request.toString());
            } catch (Exception e) {
               TraceUtils.logException(e);
            }
         } else {
            binding.errorView.show();
         }
      }
   }

   public final void startCountDown() {
      // Cancelling first keeps only one timer alive, however often this is called.
      cancelCountDown();
      binding.otpView.requestFocus();
      resendVisible = false;

      binding.tvResend.setEnabled(false);
      binding.tvResend.setTextColor(ContextCompat.getColor(this, R.color.black40));
      binding.tvCountDown.setVisibility(View.VISIBLE);
      // The receiver is created once and reused, but it is registered again on every call.
      if (smsReceiver == null) {
         smsReceiver = new SMSReceiver(this, this);
      }
      smsReceiver.registerBroadcastForOTP(6);
      // The minutes are widened to long before multiplying, so a large setting cannot overflow
      // int; for example, 2 minutes gives 120000 ms. A "timerValue" extra from restartWithLanguage
      // overrides this, so the countdown resumes where the previous screen stopped.
      long resend_time = ((long) resendTimeMinutes) * 60000;
      if (getIntent().hasExtra("timerValue")) {
         resend_time = getIntent().getLongExtra("timerValue", resend_time);
      }
      CountDownTimer timer = new CountDownTimer(resend_time, 1000) {
         // On expiry the remaining time is zeroed, the resend link is enabled in red, and the
         // countdown is hidden.
         public void onFinish() {
            timerValue = 0;
            resendVisible = true;
            cancelCountDown();
            binding.tvResend.setEnabled(true);
            binding.tvResend.setTextColor(ContextCompat.getColor(OTPActivity.this, R.color.red_primary));
            binding.tvCountDown.setVisibility(View.GONE);
         }

         // Shows minutes and seconds, each padded to two digits; for example, 125000 ms is 125 s,
         // which gives minutes 2 and seconds 5, shown as 02 and 05.
         public void onTick(long millisUntilFinished) {
            timerValue = millisUntilFinished;
            long totalSeconds = millisUntilFinished / 1000;
            long minutes = totalSeconds / 60;
            long seconds = totalSeconds - (minutes * 60);
            binding.tvCountDown.setText(AppHelpers.concat(" ", minutes < 10 ? AppHelpers.concatLong("0", minutes) : AppHelpers.concatLong("", minutes), ":", seconds < 10 ? AppHelpers.concatLong("0", seconds) : AppHelpers.concatLong("", seconds)));
         }
      };
      countDownTimer = timer;
      timer.start();

   }

   public final void cancelCountDown() {
      CountDownTimer countDownTimer = this.countDownTimer;
      if (countDownTimer != null) {
         countDownTimer.cancel();
      }
   }

   public final void requestOtp(String msisdn) {
      try {
         JSONObject request = new JSONObject();
         // Drops one leading zero and prefixes the country code 62, so both "08123" and "8123"
         // become "628123".
         request.put("msisdn", "62" + ((msisdn.startsWith("0") ? msisdn.replaceFirst("0", "") : msisdn)));
         request.put("action", "register");
         // Tag 1 routes the reply to the sendotp branch of onFinish.
         new HTTPPostTask(this, this).initRequest(1, "sendotp", request.toString());
      } catch (Exception e) {
         TraceUtils.logException(e);
      }
   }

   /**
    * Logs a ui_sms_verification event whose click field names the control, "verify" or "Resend
    * OTP".
    */
   public final void logClickEvent(String click) {
      try {
         JSONObject clickEvent = new JSONObject();
         clickEvent.put("origin", "login");
         clickEvent.put("category", "UI");
         clickEvent.put("click", click);
         clickEvent.put("screen_name", "Login Page");
         AppAnalytic.getInstance(this).logEventView("ui_sms_verification", clickEvent);
      } catch (Exception e) {
         TraceUtils.logException(e);
      }
   }
}
