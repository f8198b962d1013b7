/*
 * Collects a gift recipient's number and checks it as the user types, using the prefix list and
 * length bounds from GlobalSettings. It offers autocomplete from a numbers list that the activity
 * fetches asynchronously, and a contacts picker that sits behind the READ_CONTACTS permission. On
 * continue it fills the gift object parsed from the "giftObj" argument with the name and
 * "tomsisdn" and hands it to the payment options screen. The chosen contact name travels on the
 * EditText tag from the suggestion click to the continue tap; each later edit clears it, and
 * continue then falls back to searching the fetched list.
 */
package com.calnevia.indosat.care.modules.payment.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.HighlightArrayAdapter;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.common.PermissionManager;
import com.calnevia.indosat.care.controls.ContactsPicker;
import com.calnevia.indosat.care.databinding.FragmentSendgiftBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class SendGiftFragment extends BaseFragment implements View.OnClickListener, PermissionManager.PermissionAskListener, BaseFragment.OnResponseOfNumbers {
    public OnFragmentInteractionListener fragmentListener = null;
    public FragmentSendgiftBinding binding;
    public JSONObject giftObject;
    public HighlightArrayAdapter contactsAdapter;
    public int msisdnMaxLength;
    public int msisdnMinLength;
    public String[] msisdnPrefixes;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener, or attaching throws
        // ClassCastException.
        fragmentListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        fragmentListener = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // The toolbar is restored only when the fragment is shown again, matching what
        // onActivityCreated sets.
        if (!hidden) {
            fragmentListener.onFragmentInteraction(R.drawable.close_dark, mActivity.getResources().getString(R.string.sag), View.GONE, R.drawable.ic_help);
            fragmentListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        fragmentListener.onFragmentInteraction(R.drawable.close_dark, mActivity.getResources().getString(R.string.sag), View.GONE, R.drawable.ic_help);
        fragmentListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Send Gift Page");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sendgift, container, false);

        return binding.getRoot();
    }

    @SuppressLint({"ClickableViewAccessibility", "NewApi"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // The properties are read in order, so a failure leaves this field and the later ones
            // at their defaults (0 or null); the exception is only logged.
            msisdnMinLength = GlobalSettings.getInstance().getIntProperty("MSISDN_MIN_LENGTH");
            msisdnMaxLength = GlobalSettings.getInstance().getIntProperty("MSISDN_MAX_LENGTH");
            // MSISDN_PREFIX holds a comma-separated list of allowed prefixes.
            msisdnPrefixes = GlobalSettings.getInstance().getStringProperty("MSISDN_PREFIX").split(",");
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }

        binding.btnContinue.setOnClickListener(this);
        binding.ivContacts.setOnClickListener(this);

        contactsAdapter = new HighlightArrayAdapter(mActivity, R.layout.row_contact, R.id.etMobile);
        binding.etMobile.setOnItemClickListener((adapterView, view1, i, l) -> {
            String name = contactsAdapter.getItem(i).optString("name");
            // The tag keeps the name up to its first "(", so "Office (mobile)" becomes "Office ";
            // continue later uses this tag as the recipient name.
            binding.etMobile.setTag(name.contains("(") ? name.substring(0, name.indexOf('(')) : name);
        });
        // Suggestions appear only after three characters are typed.
        binding.etMobile.setThreshold(3);
        binding.etMobile.setAdapter(contactsAdapter);
        // The result arrives through onFetchNumbersList, and the adapter already exists by then.
        mActivity.getNumbersList(this);

        if (binding.etMobile != null) {
            // The keyboard's Go action runs the same path as tapping continue.
            binding.etMobile.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    binding.btnContinue.performClick();
                    return true;
                }
                return false;
            });
        }

        binding.etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change re-filters the suggestions against the current text.
                contactsAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the chosen contact name. AutoCompleteTextView replaces the text
                // before calling the item click listener, so a name picked from the list still
                // survives.
                binding.etMobile.setTag("");

                String msisdn = binding.etMobile.getText().toString().trim();

                // Empty input hides the error and disables the button.
                if (msisdn.length() == 0) {
                    binding.errorView.setVisibility(View.GONE);
                    binding.btnContinue.setEnabled(false);
                } else if (Utils.isInvalidPrefix(msisdnPrefixes, msisdn)) {
                    binding.errorView.setText(mActivity.getResources().getString(R.string.tnyeii));
                    binding.errorView.setVisibility(View.VISIBLE);
                    binding.btnContinue.setEnabled(false);
                } else if (msisdn.length() < msisdnMinLength || msisdn.length() > msisdnMaxLength) {
                    binding.btnContinue.setEnabled(false);
                } else {
                    binding.errorView.setVisibility(View.GONE);
                    // Here the length is already within bounds, so the button is enabled.
                    binding.btnContinue.setEnabled((msisdn.length() >= msisdnMinLength && msisdn.length() <= msisdnMaxLength));
                }
            }
        });

        try {
            if (getArguments() != null) {
                Bundle arguments = getArguments();
                // Without "giftObj", giftObject stays null.
                if (arguments.containsKey("giftObj")) {
                    String str = arguments.getString("giftObj");
                    Objects.requireNonNull(str);
                    giftObject = new JSONObject(str);
                }
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @Override
    public void onFetchNumbersList(JSONArray numbers) {
        // Guards against the list arriving before the adapter is built.
        if (contactsAdapter != null) {
            contactsAdapter.setItems(numbers);
            contactsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.ivContacts) {
                // When a runtime permission is required, the manager asks with request code 105,
                // and the answer returns through onPermissionGranted or
                // onRequestPermissionsResult.
                if (mActivity.getPermissionManager().shouldAskPermission()) {
                    mActivity.getPermissionManager().checkPermission(mActivity, Manifest.permission.READ_CONTACTS, this, 105);
                } else {
                    openContactsPicker();
                }
            } else if (v.getId() == R.id.btnContinue) {
                // The name is reset first so a stale value is not reused; a non-null tag then
                // overrides it.
                giftObject.put("name", "");
                Object tag = binding.etMobile.getTag();
                if (tag != null) {
                    giftObject.put("name", tag.toString());
                }
                String msisdn = binding.etMobile.getText().toString().trim();
                // Only the first leading zero is removed, so "08123" is sent as "8123".
                if (msisdn.startsWith("0")) {
                    msisdn = msisdn.replaceFirst("0", "");
                }
                giftObject.put("tomsisdn", msisdn);

                // No contact chosen: look the number up in the known numbers list
                if (giftObject.optString("name").trim().isEmpty()) {
                    JSONArray arrayList = contactsAdapter.getItems();
                    for (int i = 0; i < arrayList.length(); i++) {
                        JSONObject obj = arrayList.getJSONObject(i);

                        if (msisdn.contains(obj.optString("msisdn"))) {
                            String contactName = obj.optString("name");
                            contactName = (contactName.contains("(") ? contactName.substring(0, contactName.indexOf('(')) : contactName);

                            giftObject.put("name", contactName.trim());

                            break;
                        }
                    }
                }

                // The filled gift object goes to the payment options, and the number entry is
                // logged for this page.
                mActivity.showPaymentOptionsFrag(giftObject, true);
                mActivity.logInputNumber("Send Gift Page");

                // These analytics fields take the package code and original tariff from the gift
                // object.
                JSONObject jsonParams = new JSONObject();
                jsonParams.put("category", "UI");
                jsonParams.put("screen_name", "Send Gift Page");
                jsonParams.put("content_type", " Package - Gift");
                jsonParams.put("content_id", giftObject.optString("pvr_code"));
                jsonParams.put("price", giftObject.optString("original_tariff"));

                AppAnalytic.getInstance(mActivity).logEventView("ui_inputnumber", jsonParams);
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Only code 105, the contacts request, opens the picker.
        if (requestCode == 105) {
            openContactsPicker();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 105:
                try {
                    boolean isAccepted = false;
                    // A single granted result is enough to open the picker.
                    for (int result : grantResults) {
                        if (result == PackageManager.PERMISSION_GRANTED) {
                            isAccepted = true;
                            break;
                        }
                    }

                    if (isAccepted) {
                        openContactsPicker();
                    }
                } catch (Exception ex) {
                    TraceUtils.logException(ex);
                }
                break;

            default:
                break;
        }
    }

    public final void openContactsPicker() {
        // The picker is stored on the activity before pickContact runs; a failed pick leaves the
        // field unchanged.
        mActivity.setContactsPicker(new ContactsPicker(mActivity, new IAddUser() {
            @Override
            public void success(String msisdn) {
                // The text set here fires the watcher, which checks the number again and clears
                // any earlier contact name.
                msisdn = (msisdn.startsWith("0") ? msisdn.replaceFirst("0", "") : msisdn);
                binding.etMobile.setText(msisdn);
            }

            @Override
            public void failed() {
            }
        }));

        mActivity.getContactsPicker().pickContact();
    }
}
