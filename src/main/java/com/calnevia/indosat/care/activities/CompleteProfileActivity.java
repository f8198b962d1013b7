/*
 * Collects optional profile fields (name, email, birth date, referral code), checks them as the
 * user types, and posts the non-empty ones as JSON to the updateprofile endpoint with request type
 * 1. One shared TextWatcher runs validate() on each edit and turns the submit button on or off,
 * and onClick repeats the name and email checks before sending. The reply arrives in onFinish. It
 * either moves on to MyIM3New, shows an offer pop-up whose OK callback (onOK, request type 1)
 * opens MyIM3New with an account payload, flags the referral field, or shows an alert.
 */
package com.calnevia.indosat.care.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.calnevia.indosat.care.MyIM3New;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.controls.customcalander.CalendarUtils;
import com.calnevia.indosat.care.databinding.ActivityCompleteProfileBinding;
import com.calnevia.indosat.care.dialogs.CustomDatePickerDialog;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.DateTimeUtils;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class CompleteProfileActivity extends BaseActivity implements IRequestHandler, View.OnClickListener, IDialogCallbacks {

    public static final int DEFAULT_STATE = 0;
    public ActivityCompleteProfileBinding binding;

    /**
     * Shared by all four input fields. After any edit it reruns validate(), clears the error
     * banner and enables the submit button when every check passes, and disables the button
     * otherwise.
     */
    public final TextWatcher validationWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            boolean isValid = validate();
            if (isValid) {

                binding.errorView.hide();
                binding.btSolid.setEnabled(true);
            } else {
                binding.btSolid.setEnabled(false);
            }
        }
    };

    /**
     * Presets the picker to the date already in the birth date field. When that text is empty or
     * shorter than ten characters (the length of dd/MM/yyyy, e.g. 01/02/2000), it uses today minus
     * ten years instead. The picked date is written back as dd/MM/yyyy, which fires the
     * TextWatcher and so revalidates the form.
     */
    public final void showBirthDatePicker() {
        Date defaultDate = null;

        if (Utils.isNullOrEmpty(binding.etBirthDate.getText().toString()) || binding.etBirthDate.getText().length() < 10) {
            Date today = Calendar.getInstance().getTime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(today);
            calendar.add(Calendar.YEAR, -10);
            defaultDate = calendar.getTime();
        } else {

            String strDate = binding.etBirthDate.getText().toString();
            // Ten-character text can still fail to parse, for example 99/99/abcd, so a null result
            // falls back to the same ten-years-ago default.
            final Date date = DateTimeUtils.getDateWithCustomFormat(strDate, "dd/MM/yyyy");
            Calendar calendar = Calendar.getInstance();
            if (date != null) {
                calendar.setTime(date);
            } else {
                Date today = Calendar.getInstance().getTime();
                Calendar calendar1 = Calendar.getInstance();
                calendar.setTime(today);
                calendar.add(Calendar.YEAR, -10);
            }
            defaultDate = calendar.getTime();
        }

        showCustomDatePickerDialog(false, defaultDate, new CustomDatePickerDialog.IOnDateSelected() {
            @Override
            public void onDateSelected(Date date) {
                final Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                binding.etBirthDate.setText(CalendarUtils.getDate(calendar, "dd/MM/yyyy"));
            }

            // Cancelling leaves the birth date field unchanged.
            @Override
            public void onCanceled() {

            }
        });
    }

    /**
     * Stops at the first failing rule. It puts the message in errorView, marks the matching layout
     * with a single-space error so the field turns red without a second message, moves focus there
     * and returns false. An empty name or email passes, so every field stays optional, and birth
     * date and referral are not checked. Once name and email pass, the referral error left by a
     * failed submission is cleared.
     */
    private boolean validate() {

        try {

            // An invalid name stops further checks
            if (!Utils.isEmpty(binding.etName.getText().toString()) && !Utils.isValidName(binding.etName.getText().toString())) {
                binding.errorView.setText(getResources().getString(R.string.minimum_characters_name));
                binding.tilName.setErrorEnabled(true);
                binding.tilName.setError(" ");
                binding.etName.requestFocus();
                return false;
            }
            // Reached only when the name passes, so an earlier name error is cleared before the
            // email is checked.
            binding.tilName.setErrorEnabled(false);

            if (!Utils.isEmpty(binding.etEmail.getText().toString().trim()) && !Utils.isValidEmail(binding.etEmail.getText().toString().trim())) {
                binding.errorView.setText(getResources().getString(R.string.einv));
                binding.tilEmail.setErrorEnabled(true);
                binding.tilEmail.setError(" ");
                binding.etEmail.requestFocus();
                return false;
            }
            binding.tilEmail.setErrorEnabled(false);
            binding.tilReferral.setErrorEnabled(false);

            return true;

        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reduces the stored language to two choices: "id" in any letter case keeps Indonesian and
        // anything else selects English. equalsIgnoreCase is called on the stored value, so
        // getFromStore must not return null here.
        String lang = AppPreferences.getInstance(this).getFromStore("language");
        String langToChange = lang.equalsIgnoreCase("id") ? "id" : "en";
        changeLanguage(langToChange);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_complete_profile);

        AppAnalytic.getInstance(this).logScreenView(this, "Login Profile Page");

        binding.etName.addTextChangedListener(validationWatcher);
        binding.etEmail.addTextChangedListener(validationWatcher);
        binding.etBirthDate.addTextChangedListener(validationWatcher);
        binding.etReferral.addTextChangedListener(validationWatcher);

        // Tapping the field and tapping its end icon both open the same picker.
        binding.etBirthDate.setOnClickListener(view -> showBirthDatePicker());
        binding.tilBirthDate.setEndIconOnClickListener(view -> showBirthDatePicker());

        // The submit and skip buttons share onClick, which dispatches on the view id.
        binding.btSolid.setOnClickListener(this);
        binding.tvOutline.setOnClickListener(this);

        AppAnalytic.getInstance(this).logFirebaseEvent("myim3_session_start");

    }


    @Override
    public void onError(int requestType, String errorMessage) {

        // Any request failure shows the given message under a generic error title and leaves the
        // form as it is.
        showTopAlert(getResources().getString(R.string.error), errorMessage);

    }

    /**
     * Status "0" means success. If data.mgmstate is "true", a pop-up shows data.mgmoffer with
     * request type 1, whose OK lands in onOK. Otherwise, or when data is absent, the app opens
     * MyIM3New and finishes this task's activities. Status "1" with data.mgmstate "false" marks
     * the referral field and shows the message in errorView. Every other case shows a
     * profile-update-failed alert.
     */
    @Override
    public void onFinish(int requestType, Object object, boolean saveInDb) {
        try {

            // A reply that is not a JSONObject throws ClassCastException, which is only logged, so
            // the screen stays as it was.
            JSONObject jsonObject = (JSONObject) object;
            if (jsonObject.optString("status").equalsIgnoreCase("0")) {
                if (jsonObject.has("data")) {

                    JSONObject dataObj = jsonObject.getJSONObject("data");
                    if (dataObj.optString("mgmstate").equalsIgnoreCase("true")) {

                        showCustomPopUp(R.drawable.girl_success, getResources().getString(R.string.src),
                                dataObj.optString("mgmoffer"), 1,
                                getResources().getString(R.string.checknow),
                                "", this, null);
                    } else {

                        startActivity(new Intent(this, MyIM3New.class));
                        finishAffinity();
                    }

                } else {
                    startActivity(new Intent(this, MyIM3New.class));
                    finishAffinity();
                }
            } else if (jsonObject.optString("status").equalsIgnoreCase("1")) {
                if (jsonObject.has("data")) {

                    JSONObject dataObj = jsonObject.getJSONObject("data");
                    if (dataObj.optString("mgmstate").equalsIgnoreCase("false")) {

                        // Only the referral layout and errorView change here. The next edit that
                        // passes validation clears this referral error again.
                        binding.tilReferral.setError(" ");
                        binding.tilReferral.setErrorEnabled(true);
                        binding.errorView.setText(jsonObject.optString("message"));

                    } else {
                        showTopAlert(getResources().getString(R.string.profile_update_failed), jsonObject.optString("message"));
                    }
                } else {
                    showTopAlert(getResources().getString(R.string.profile_update_failed), jsonObject.optString("message"));
                }

            } else {
                showTopAlert(getResources().getString(R.string.profile_update_failed), jsonObject.optString("message"));
            }

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Acts only on request type 1, the offer pop-up shown after a successful update. It opens
     * MyIM3New with pushdata {"url":"account"} and finishes this activity and those below it in
     * the task.
     */
    @Override
    public void onOK(int requestType, Object object) {
        if (requestType == 1) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", "account");
                Intent intent = new Intent(this, MyIM3New.class);
                intent.putExtra("pushdata", jsonObject.toString());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finishAffinity();
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    @Override
    public void onCancel(int requestType, Object object) {

    }


    /**
     * Submit rechecks the trimmed name and email and shows any error on the EditText itself. Only
     * non-empty fields are added to the JSON, so a form left entirely empty posts {}.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btSolid) {

            String name = binding.etName.getText().toString().trim();
            if (!TextUtils.isEmpty(name) && !Utils.isValidName(name)) {
                binding.etName.setError(getResources().getString(R.string.minimum_characters_name));
                binding.etName.requestFocus();
                return;
            }

            String email = binding.etEmail.getText().toString().trim();
            if (!TextUtils.isEmpty(email) && !Utils.isValidEmail(binding.etEmail.getText().toString().trim())) {
                binding.etEmail.setError(getResources().getString(R.string.enteremail));
                binding.etEmail.requestFocus();
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject();

                // Emptiness is tested on the raw text. Name, birth date and referral code are sent
                // as typed, and only the email is trimmed.
                if (!Utils.isEmpty(binding.etName.getText().toString()))
                    jsonObject.put("name", binding.etName.getText().toString());

                if (!Utils.isEmpty(binding.etBirthDate.getText().toString()))
                    jsonObject.put("dob", binding.etBirthDate.getText().toString());

                if (!Utils.isEmpty(binding.etEmail.getText().toString()))
                    jsonObject.put("email", binding.etEmail.getText().toString().trim());

                if (!Utils.isEmpty(binding.etReferral.getText().toString()))
                    jsonObject.put("referralcode", binding.etReferral.getText().toString());

                final String data = jsonObject.toString();
                HTTPPostTask task = new HTTPPostTask(this, this);
                task.initRequest(1, "updateprofile", data);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }

        } else if (id == R.id.tvOutline) {

            // Skip leaves the profile unsaved, opens MyIM3New and finishes this activity and those
            // below it in the task.
            startActivity(new Intent(this, MyIM3New.class));
            finishAffinity();

        }
    }

}
