/*
 * Shows the welcome screen, where a guest can log in, buy a number, activate a SIM or switch
 * between English and Bahasa. The stored language is applied before the layout inflates, and all
 * four buttons share one click handler. The language button opens a confirm popup whose id (1 or
 * 2) comes back to onOK, which applies the other language, logs an analytics event and restarts
 * this activity. The terms-and-conditions phrase inside a TextView is turned into a styled,
 * clickable span that opens MyIM3New.
 */
package com.calnevia.indosat.care.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calnevia.indosat.care.MyIM3New;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.utils.TraceUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class WelcomeActivity extends BaseActivity implements View.OnClickListener, IDialogCallbacks {
    /**
     * This is call when any click event raise on desire control
     */
    @Override
    public void onClick(View v) {
        // A stored language of "id" offers English with popup id 1, and any other value offers
        // Bahasa with popup id 2; onOK relies on these exact ids.
        if(v.getId() == R.id.ib_changeLanguage){
            String lang = AppPreferences.getInstance(WelcomeActivity.this).getFromStore("language");
            if(lang.equalsIgnoreCase("id")){
                showCustomPopUp(R.drawable.girl_ask, getResources().getString(R.string.changelang_title)+" "+getResources().getString(R.string.english)+getResources().getString(R.string.questionmark), "", 1,
                        getResources().getString(R.string.oktxt), getResources().getString(R.string.cancel), this, null);
            }
            else{
                showCustomPopUp(R.drawable.girl_ask, getResources().getString(R.string.changelang_title)+" "+getResources().getString(R.string.bahasa)+getResources().getString(R.string.questionmark), "", 2,
                        getResources().getString(R.string.oktxt), getResources().getString(R.string.cancel), this, null);
            }

        }
        //If login button click will open the LoginNewActivity screen
        else if(v.getId() == R.id.btLogin){
            Intent intent = new Intent(WelcomeActivity.this, LoginNewActivity.class);
            getLocalIntent(intent);
            startActivity(intent);

            // Finishing here takes the welcome screen off the back stack, so pressing back from
            // the login screen does not return to it.
            finish();
        }
        //Event to buy a new number
        else if (v.getId() == R.id.cvGetYour) {
            // The page title comes from string resources and the URL from a GlobalSettings
            // property, so the buy and activate buttons differ only in these two values.
            redirectToPage(getResources().getString(R.string.buysimcard), GlobalSettings.getInstance().getStringProperty("BUY_NUMBER_URL"));
            // Record analytics
            AppAnalytic.getInstance(WelcomeActivity.this).logScreenView(this, "Buy New Number");
        }
        //Event to activate sim card
        else if (v.getId() == R.id.cvActivateYour) {
            redirectToPage(getResources().getString(R.string.prepaidactivation), GlobalSettings.getInstance().getStringProperty("SIM_REGISTRATION"));
            // Record analytics
            AppAnalytic.getInstance(WelcomeActivity.this).logScreenView(this, "SIM Registration");
        }
    }

    /**
     * Launch the sim pages
     * @param title from resources
     * @param url page to open
     */
    public final void redirectToPage(String title, String url)
    {
        // Any failure while building or starting the intent is logged instead of crashing the
        // welcome screen; the extras travel under the keys "title" and "url".
        try {
            Intent i = new Intent(WelcomeActivity.this, NewSIMActivity.class);
            i.putExtra("title", title);
            i.putExtra("url", url);
            startActivity(i);
        }
        catch (Exception ex) {TraceUtils.logException(ex);}
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is applied before setContentView, so whatever changeLanguage sets is in
        // place when the layout inflates; any stored value other than "id" falls back to "en".
        String lang = AppPreferences.getInstance(WelcomeActivity.this).getFromStore("language");
        if(lang.equalsIgnoreCase("id")){
            changeLanguage("id");
        }
        else
        {
            changeLanguage("en");
        }
        setContentView(R.layout.activity_welcome);
        //assign listeners to controls
        findViewById(R.id.btLogin).setOnClickListener(this);
        findViewById(R.id.cvGetYour).setOnClickListener(this);
        findViewById(R.id.cvActivateYour).setOnClickListener(this);
        findViewById(R.id.ib_changeLanguage).setOnClickListener(this);
        AppAnalytic.getInstance(WelcomeActivity.this).logScreenView(this, "Welcome Page");
        TextView tvTermsAndCondition = findViewById(R.id.tvTermsConditions);

        //get the text view's string.
        String fullText = tvTermsAndCondition.getText().toString();

        //identify from string resources
        String strToIdentify = getResources().getString(R.string.terms_conditions);

        //span to be applied
        final SpannableString spannableString = new SpannableString(fullText);
        try {

            //get the start Index and end Index of string , to be spanned
            int startIndex = fullText.indexOf(strToIdentify);
            // When the phrase is missing, indexOf gives -1 and endIndex is only -1 plus its
            // length; both values are then replaced by a regex match or left unused.
            int endIndex = startIndex + strToIdentify.length();
            // StyleSpan receives only the typeface's style flags from getStyle(), not the light
            // font itself.
            Typeface fontLight = AppFonts.getInstance(WelcomeActivity.this).getNotosanLight();

            /**checks whether texts to be Identified contains in the text which is to be displayed in TextView
             * if -1 then go for regex
             */
            if (startIndex < 0){
                // The resource phrase is compiled as a regex, so any metacharacters in it change
                // what matches, and an invalid pattern throws into the catch below. The loop keeps
                // only the last match, so with two matches the span covers the second.
                Pattern pattern = Pattern.compile(strToIdentify);
                Matcher matcher = pattern.matcher(fullText);
                //get start index of Identify text.
                while (matcher.find()){
                    startIndex = matcher.start();
                    endIndex = matcher.end();
                }
            }

            // leave the text unstyled when the terms text is not found
            if (startIndex >= 0) {
                // The span covers the literal text, or the last regex match.

                //set span for identified strings.
                spannableString.setSpan(new StyleSpan(fontLight.getStyle()), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Tapping the phrase opens MyIM3New with show_welcome_terms_page set to true;
                // LinkMovementMethod, set below, is what lets the TextView deliver this click.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        startActivity(new Intent(WelcomeActivity.this, MyIM3New.class).putExtra("show_welcome_terms_page", true));
                    }
                }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                //set colour and underline
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(WelcomeActivity.this, R.color.pinkish_red)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new UnderlineSpan(), startIndex, endIndex, 0);
            }
        } catch (Exception e) {
            // After a failure the text is still set below, so it shows with no spans or with only
            // those added before the exception.
            TraceUtils.logException(e);
        }
        //set TextView's text to spannableString.
        tvTermsAndCondition.setText(spannableString);
        //make sets the movement method to TextView.
        tvTermsAndCondition.setMovementMethod(LinkMovementMethod.getInstance());
    }
    /**
     * Cancelling the language popup leaves both the language and the screen as they are.
     */
    @Override
    public void onCancel(int msgPopup, Object selectedItem) {


    }

    @Override
    public void onOK(int msgPopup, Object selectedItem) {
        // Popup 1 switches to English and popup 2 to Bahasa; any other id returns before analytics
        // or the restart.
        if(msgPopup == 1){
            changeLanguage("en");
        }
        else if(msgPopup == 2){
            changeLanguage("id");
        }
        else {
            return;
        }
        try {
            // The language is read back from the store after changeLanguage, so changeTo reports
            // what the store now holds.
            String language = AppPreferences.getInstance(WelcomeActivity.this).getFromStore("language");
            JSONObject js = new JSONObject();
            js.put("origin", "Welcome Page")
                    .put("changeTo", language.equalsIgnoreCase("id") ? "bahasa" : "english")
                    .put("category", "UI")
                    .put("screen_name", "Welcome Page");
            AppAnalytic.getInstance(WelcomeActivity.this).logEventView("ui_change_language", js);
        }
        catch (Exception e) {TraceUtils.logException(e);}
        // Restarting this same activity with CLEAR_TOP and NEW_TASK and then finishing it rebuilds
        // the screen, and onCreate applies the new language before inflating.
        Intent intent = new Intent(WelcomeActivity.this,WelcomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getLocalIntent(intent);
        startActivity(intent);
        finish();
    }
}
