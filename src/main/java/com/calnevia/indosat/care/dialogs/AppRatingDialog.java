/*
 * Asks the user to rate the app. The first screen shows only a message and a rate-on-Play-Store
 * button, while the category spinner and comment box start hidden. Callers set the optional
 * config, the app version key and a listener, then call show. onAttach captures the host activity,
 * and onCreateView builds the texts and categories from string resources and global settings,
 * letting a non-empty config override each one. The rating bar, submit button and close icon are
 * handed to external listeners. As an IRequestHandler, it receives request 1 (rating) and request
 * 2 (feedback) results in onFinish and onError, records true under appVersion in preferences, and
 * opens the Play Store or shows a result popup before closing.
 */
package com.calnevia.indosat.care.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.MyIM3New;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.utils.TraceUtils;

import app.shared.helpers.outlined.AppHelpers;
import app.ui.common.base.dialogs.RatingKeyListener;
import app.ui.common.base.dialogs.SubmitClickListener;
import app.ui.common.base.dialogs.RatingChangeListener;
import app.ui.common.base.dialogs.CloseClickListener;

import org.json.JSONObject;

public class AppRatingDialog extends DialogFragment implements IRequestHandler {
    /**
     * Set in onAttach from the host context. Every method that touches resources or preferences
     * depends on it, so none of them can run before attach.
     */
    public BaseActivity activity;
    public IDialogCallbacks dialogListener;
    /**
     * This is optional server config. onCreateView may replace it with its "80.6.0" sub-object,
     * and onFinish later reads "post_rating_url" from whichever object is held at that point.
     */
    public JSONObject ratingConfig;
    /**
     * This is the preference key under which true is stored after a rating or a successful
     * feedback.
     */
    public String appVersion = "";
    public static final int DEFAULT_CODE = 0;

    public static AppRatingDialog newInstance() {
        return new AppRatingDialog();
    }

    public final void openPlayStore() {
        try {
            Intent localIntent = new Intent("android.intent.action.VIEW");
            localIntent.setData(Uri.parse("market://details?id=" + this.activity.getPackageName()));
            if (localIntent.resolveActivity(this.activity.getPackageManager()) != null) {
                this.activity.startActivity(localIntent);
            } else {
                this.activity.lauchExternalBrowser("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void closeDialog() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the host is a BaseActivity; any other host throws ClassCastException
        // here.
        this.activity = (BaseActivity) context;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_rating_dialog, container, false);
        // A screen view is logged each time the view is created, not once per dialog instance.
        AppAnalytic.getInstance(this.activity).logScreenView(this.activity, "App Rating");
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                AppHelpers.getWindowParams(window, 1, 0).windowAnimations = R.style.DialogAnimation;
            }
            getDialog().setCanceledOnTouchOutside(false);
            getDialog().setCancelable(false);
            getDialog().setOnKeyListener(RatingKeyListener.INSTANCE);
        }

        view.findViewById(R.id.ivClose).setOnClickListener(new CloseClickListener(this));

        TextView messageTextView = (TextView) view.findViewById(R.id.tvMessage);
        RatingBar ratingStar = (RatingBar) view.findViewById(R.id.ratingBar);
        ratingStar.setRating(5.0F);
        Spinner spinner = (Spinner) view.findViewById(R.id.spRatingItem);
        EditText commentText = (EditText) view.findViewById(R.id.etComment);
        Button submitButton = (Button) view.findViewById(R.id.btSubmit);
        String selectOneStr = this.activity.getResources().getString(R.string.select_one_item);
        // The spinner code below treats position 0 as the placeholder, so the select-one prompt is
        // placed ahead of the configured comma-separated categories.
        String categories = AppHelpers.startJoin(selectOneStr, ",").append(GlobalSettings.getInstance().getStringProperty("APPRATING_CATEGORIES_EN")).toString();
        // The Indonesian category list replaces the English one only when the stored language is
        // "id", ignoring case.
        if (AppPreferences.getInstance(this.activity).getFromStore("language").equalsIgnoreCase("id")) {
            categories = AppHelpers.startJoin(selectOneStr, ",").append(GlobalSettings.getInstance().getStringProperty("APPRATING_CATEGORIES_ID")).toString();
        }
        String selectOneStr2 = this.activity.getResources().getString(R.string.could_you_please_select_the_improvement);
        String appstoreDesc = this.activity.getResources().getString(R.string.would_you_like_to_rate_our_app_on_play_store_too);
        String submitTitle = this.activity.getResources().getString(R.string.send);
        String rateOnPlayStoreTitle = this.activity.getResources().getString(R.string.rate_on_playstore);
        // Each config field below overrides its default only when AppHelpers reports it non-empty.
        // With no config at all, the resource strings and settings lists are used as they are.
        if (this.ratingConfig != null && this.ratingConfig.length() > 0) {
            // A non-empty "80.6.0" section replaces the base rating config
            if (this.ratingConfig.has("80.6.0") && this.activity.getJSONObject(this.ratingConfig, "80.6.0").length() > 0) {
                this.ratingConfig = this.activity.getJSONObject(this.ratingConfig, "80.6.0");
                // Hiding the stars applies only inside the "80.6.0" branch. For example,
                // {"80.6.0":{"showrating":false,"title":"X"}} swaps in the inner object, hides the
                // rating bar and then sets the title to "X".
                if (!this.ratingConfig.optBoolean("showrating")) {
                    ratingStar.setVisibility(View.GONE);
                }
            }
            if (!AppHelpers.isEmpty(this.ratingConfig, "image")) {
                ImageView imageView = (ImageView) view.findViewById(R.id.ivIcon);
                Glide.with(this.activity).load(this.ratingConfig.optString("image")).timeout(180000).apply(new RequestOptions()
                        .error(R.drawable.girl_default)
                        .placeholder(R.drawable.girl_default)).into(imageView);
            }
            if (!AppHelpers.isEmpty(this.ratingConfig, "title")) {
                ((TextView) view.findViewById(R.id.tvTitle)).setText(this.ratingConfig.optString("title"));
            }
            TextView descTextView = (TextView) view.findViewById(R.id.tvDesc);
            if (!AppHelpers.isEmpty(this.ratingConfig, "desc")) {
                descTextView.setText(this.ratingConfig.optString("desc"));
                descTextView.setVisibility(View.VISIBLE);
            } else {
                descTextView.setVisibility(View.GONE);
            }
            if (!AppHelpers.isEmpty(this.ratingConfig, "tell_us_indetail")) {
                commentText.setHint(this.ratingConfig.optString("tell_us_indetail"));
            }
            if (!AppHelpers.isEmpty(this.ratingConfig, "button")) {
                submitButton.setText(this.ratingConfig.optString("button"));
            }
            // This must be read before "categories" below, because a replaced prompt also has to
            // lead the replaced category list.
            if (!AppHelpers.isEmpty(this.ratingConfig, "select_one_item")) {
                selectOneStr = this.ratingConfig.optString("select_one_item");
            }
            if (!AppHelpers.isEmpty(this.ratingConfig, "categories")) {
                categories = AppHelpers.startJoin(selectOneStr, ",").append(this.ratingConfig.optString("categories")).toString();
            }
            if (!AppHelpers.isEmpty(this.ratingConfig, "please_select_one")) {
                selectOneStr2 = this.ratingConfig.optString("please_select_one");
            }
            // The store description is shown now and also kept as appstoreDesc, so it can be
            // passed on to the rating listener.
            if (!AppHelpers.isEmpty(this.ratingConfig, "store_desc")) {
                messageTextView.setText(this.ratingConfig.optString("store_desc"));
                appstoreDesc = this.ratingConfig.optString("store_desc");
            }
            if (!AppHelpers.isEmpty(this.ratingConfig, "button")) {
                submitTitle = this.ratingConfig.optString("button");
            }
            if (!AppHelpers.isEmpty(this.ratingConfig, "store_button")) {
                rateOnPlayStoreTitle = this.ratingConfig.optString("store_button");
            }
        }
        // Splitting on commas means a category cannot itself contain a comma. For example, "Select
        // one,Speed,Design" gives three items, with "Select one" at position 0.
        String[] items = categories.split(",");
        // This is a final copy of selectOneStr, which was reassigned above, so that the anonymous
        // adapter can capture it.
        final String selectOneItemStr = selectOneStr;
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.activity, android.R.layout.simple_spinner_item, items) {
            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View textView = super.getDropDownView(position, convertView, parent);
                TextView txtView = (TextView) textView;
                // In the drop-down list, any row whose trimmed text equals the prompt is greyed
                // and every other row is black.
                if (txtView.getText().toString().trim().equals(selectOneItemStr.trim())) {
                    txtView.setTextColor(ContextCompat.getColor(AppRatingDialog.this.activity, R.color.greyish));
                } else {
                    txtView.setTextColor(Color.BLACK);
                }
                return textView;
            }

            @Override
            @NonNull
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view;
                // In the closed spinner, only position 0 gets the grey color; other positions keep
                // the layout's default color.
                if (position == 0)
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.greyish));
                return textView;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Submit is enabled only when the comment is non-empty and a real category
                // (position above 0) is chosen.
                submitButton.setEnabled(!(TextUtils.isEmpty(commentText.getText().toString())) && (position > 0));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This applies the same rule as the spinner listener, re-checked from the comment
                // side on each edit.
                submitButton.setEnabled(!(TextUtils.isEmpty(commentText.getText().toString()))
                        && (spinner.getAdapter() != null)
                        && (spinner.getSelectedItemPosition() > 0));
            }
        });
        submitButton.setOnClickListener(new SubmitClickListener(this, ratingStar, spinner, commentText));
        // The resource or config strings gathered above are passed to this listener together with
        // the widgets it may change.
        ratingStar.setOnRatingBarChangeListener(new RatingChangeListener(this, submitButton, spinner, commentText, messageTextView, selectOneStr2, submitTitle, appstoreDesc, rateOnPlayStoreTitle));
        ((ViewGroup) spinner.getParent()).setVisibility(View.GONE);
        // This is the starting screen: the comment and category are hidden and the store message
        // is visible. The button shows the store text and is enabled, overwriting any config
        // "button" text set above, which now survives only in submitTitle.
        commentText.setVisibility(View.GONE);
        messageTextView.setVisibility(View.VISIBLE);
        submitButton.setText(rateOnPlayStoreTitle);
        submitButton.setEnabled(true);
        return view;
    }

    @Override
    public void onError(int requestId, String errorCode) {
        // Only request 1 is handled: even on error the Play Store is opened and the version is
        // recorded. Errors for other ids do nothing and leave the dialog open.
        if (requestId == 1) {
            openPlayStore();
            AppPreferences.getInstance(this.activity).addBooleanToStore(this.appVersion, true, false);
        }
    }

    @Override
    public void onFinish(int requestId, Object result, boolean stickyPDP) {
        try {
            if (requestId == 1) {
                // Storing true under appVersion happens before any navigation, so it is recorded
                // even if launching the browser or store fails.
                AppPreferences.getInstance(this.activity).addBooleanToStore(this.appVersion, true, false);
                // The post-rating page is optional and is opened only when its URL is non-blank.
                // MyIM3 hosts open it in their own browser with "external" set to "false"; other
                // hosts start MyIM3New with the URL as an extra.
                if (this.ratingConfig != null && !this.ratingConfig.optString("post_rating_url").trim().isEmpty()) {
                    JSONObject jsonRequest = new JSONObject();
                    jsonRequest.put("external", "false");
                    jsonRequest.put("url", this.ratingConfig.optString("post_rating_url"));
                    if (this.activity instanceof MyIM3) {
                        ((MyIM3) this.activity).launchBrowser(jsonRequest, false);
                    } else {
                        startActivity(
                                new Intent(this.activity, MyIM3New.class)
                                .putExtra("show_welcome_terms_page", true)
                                .putExtra("title", "")
                                .putExtra("url", this.ratingConfig.optString("post_rating_url")));
                    }
                }
                // The Play Store opens after the optional post-rating page, whether or not that
                // page was shown.
                openPlayStore();
            } else if (requestId == 2) {
                // The result is assumed to be a JSONObject. A failed cast is caught below, which
                // also skips closeDialog.
                JSONObject jsonObject = (JSONObject) result;
                // A status of "0", compared ignoring case, counts as success: a thank-you popup is
                // shown with dialogListener and the version is recorded. Any other status shows
                // the server "message" as a top alert and records nothing.
                if (jsonObject.optString("status").equalsIgnoreCase("0")) {
                    this.activity.showCustomPopUp(R.drawable.girl_success,
                            this.activity.getResources().getString(R.string.awesome),
                            this.activity.getResources().getString(R.string.feedback_thank_you),
                            -1,
                            this.activity.getResources().getString(R.string.got_it),
                            "",
                            this.dialogListener,
                            "");
                    AppPreferences.getInstance(this.activity).addBooleanToStore(this.appVersion, true, false);
                } else {
                    this.activity.showTopAlert("", jsonObject.optString("message"));
                }
            }
            // The dialog closes after requests 1 and 2 and after any other id, but only if nothing
            // above threw.
            closeDialog();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if ((getDialog() != null) && (getDialog().getWindow() != null)) {
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setAttributes(lp);
        }
    }

    public void setAppRatingObj(JSONObject jsonObject) {
        this.ratingConfig = jsonObject;
    }

    public void setAppVersion(String version) {
        this.appVersion = version;
    }

    public void setIDialogListener(IDialogCallbacks dialogCallbacks) {
        this.dialogListener = dialogCallbacks;
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // Unlike the eligibility dialog, this show checks no context. The add uses
        // commitAllowingStateLoss, so it still goes through after the state has been saved.
        try {
            FragmentTransaction localFragmentTransaction = manager.beginTransaction();
            localFragmentTransaction.add(this, tag);
            localFragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
