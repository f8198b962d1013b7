/*
 * Bottom sheet fragment offering help call buttons. Its texts and phone numbers come from the
 * remote strings JSON held by GlobalSettings, looked up under the host's low-quota mode and
 * language code. If any level of that lookup is missing, every text and number falls back to
 * resources and built-in defaults. Each call button carries its number in its view tag. A tap
 * stores that number in the host's view model and then asks the host to check the phone-call
 * permission.
 */
package com.calnevia.indosat.care.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calnevia.indosat.care.MyIM3New;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.databinding.LowQuotaVersionIndraChatDialogBinding;

import app.common.util.helpers.AppHelpers;

import org.json.JSONObject;

public class LowQuotaVersionIndraChatDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    public LowQuotaVersionIndraChatDialogBinding binding;
    public MyIM3New activity;
    /**
     * Set to true when any level of the JSON lookup is absent. onCreateView then overwrites the
     * texts and tags with resource defaults.
     */
    public boolean useDefaultText = false;

    /**
     * The no-arg constructor lets the framework recreate the fragment. activity is assigned in
     * onAttach in every case.
     */
    public LowQuotaVersionIndraChatDialog() {
    }

    public LowQuotaVersionIndraChatDialog(MyIM3New baseContext) {
        activity = baseContext;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a MyIM3New.
        activity = (MyIM3New) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.low_quota_version_indra_chat_dialog, null, false);

        JSONObject oStringObject = GlobalSettings.getInstance().getStringsObj();

        // Lookup path: info → common → lowquota → indira_low or indira_api → the activity's
        // language code. For example, with isLowQuotamyIM3 true the texts come from
        // info.common.lowquota.indira_low under that code.
        if (oStringObject != null && oStringObject.has("info")) {
            JSONObject oInfoObject = oStringObject.optJSONObject("info");

            if (oInfoObject != null && oInfoObject.has("common")) {
                JSONObject oHelpObject = oInfoObject.optJSONObject("common");

                if (oHelpObject != null && oHelpObject.has("lowquota")) {
                    oStringObject = oHelpObject.optJSONObject("lowquota");

                    // The has-check and the fetch use mirrored ternaries, so both select the same
                    // key.
                    if (oStringObject != null && oStringObject.has(activity.isLowQuotamyIM3 ? "indira_low" : "indira_api")) {
                        oStringObject = oStringObject.optJSONObject(!activity.isLowQuotamyIM3 ? "indira_api" : "indira_low");

                        if (oStringObject != null) {
                            oStringObject = oStringObject.optJSONObject(activity.getLCode());

                            if (oStringObject != null) {
                                // Each text falls back to its resource when the JSON value is
                                // missing or empty, because optString returns "" for absent keys.
                                binding.tvClose.setText(!oStringObject.optString("buttontext").isEmpty() ? oStringObject.optString("buttontext") : activity.getResources().getString(R.string.close));
                                binding.tvTitle.setText(!oStringObject.optString("title").isEmpty() ? oStringObject.optString("title") : activity.getResources().getString(R.string.need_help));
                                binding.tvDescription.setText(!oStringObject.optString("description").isEmpty() ? oStringObject.optString("description") : activity.getResources().getString(R.string.yaotmvwqcwicobattfvom));

                                // A missing button1 hides that button. When present, its tag holds
                                // the number to dial, defaulting to "555" when the url is empty.
                                if (oStringObject.has("button1")) {
                                    JSONObject oButtonObject = oStringObject.optJSONObject("button1");

                                    binding.tvCall1.setText(!oButtonObject.optString("title").isEmpty() ? oButtonObject.optString("title") : activity.getResources().getString(R.string.call185));
                                    binding.tvCall1.setTag(!oButtonObject.optString("url").isEmpty() ? oButtonObject.optString("url") : "555");
                                } else {
                                    binding.tvCall1.setVisibility(View.GONE);
                                }

                                // Same rule as button1, with "0215550100" as the fallback number.
                                if (oStringObject.has("button2")) {
                                    JSONObject oButtonObject = oStringObject.optJSONObject("button2");

                                    binding.tvCall2.setText(!oButtonObject.optString("title").isEmpty() ? oButtonObject.optString("title") : activity.getResources().getString(R.string.call02130003000));
                                    binding.tvCall2.setTag(!oButtonObject.optString("url").isEmpty() ? oButtonObject.optString("url") : "0215550100");
                                } else {
                                    binding.tvCall2.setVisibility(View.GONE);
                                }
                            } else {
                                useDefaultText = true;
                            }
                        } else {
                            useDefaultText = true;
                        }
                    } else {
                        useDefaultText = true;
                    }
                } else {
                    useDefaultText = true;
                }
            } else {
                useDefaultText = true;
            }
        } else {
            useDefaultText = true;
        }

        // The defaults leave both call buttons visible and tag them with the same fallback numbers
        // used above.
        if (useDefaultText) {
            binding.tvCall1.setText(R.string.call185);
            binding.tvCall2.setText(R.string.call02130003000);

            binding.tvCall1.setTag("555");
            binding.tvCall2.setTag("0215550100");

            AppHelpers.setTextFromResource(activity, R.string.close, binding.tvClose);

            AppHelpers.setTextFromResource(activity, R.string.need_help, binding.tvTitle);

            AppHelpers.setTextFromResource(activity, R.string.yaotmvwqcwicobattfvom, binding.tvDescription);
        }

        binding.tvClose.setOnClickListener(this);
        binding.tvCall2.setOnClickListener(this);
        binding.tvCall1.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvClose:
                dismiss();
                break;

            // Both call buttons share this path and differ only in the number held by their tag.
            case R.id.tvCall1:
            case R.id.tvCall2:
                String number = ((String) view.getTag());

                activity.mViewModel.helpMobileNumber.setValue(number);

                activity.checkPhoneCallPermission();
                break;
        }
    }
}
