/*
 * Shows two language rows, ticks the stored language, and switches the app language after the user
 * confirms a popup. A tap on the row of the language not in use opens the host's confirmation
 * popup with this fragment as callback; onOK then applies the choice, logs an analytics event with
 * the language now stored, and restarts the application. The header is set through listener, which
 * onAttach takes from the host context and onDetach clears.
 */
package com.calnevia.indosat.care.modules.more;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

import shared.util.text.helpers.AppHelpers;

import org.json.JSONObject;

public class LanguageFragment extends BaseFragment implements View.OnClickListener, IDialogCallbacks {
    /**
     * Host activity cast in onAttach; a host that does not implement OnFragmentInteractionListener
     * fails there with ClassCastException.
     */
    public OnFragmentInteractionListener listener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(R.layout.fragment_language_change, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RelativeLayout layoutEnglish = view.findViewById(R.id.rlEnglish);
        RelativeLayout layoutBahasa = view.findViewById(R.id.rlBahasa);
        ImageView bahasaCheck = view.findViewById(R.id.ivBahasa);
        ImageView englishCheck = view.findViewById(R.id.ivEnglish);

        layoutEnglish.setOnClickListener(this);
        layoutBahasa.setOnClickListener(this);

        // Bahasa is ticked when the stored "language" value matches "id"; otherwise English is
        // ticked.
        if(AppHelpers.isStoredValue(mActivity,
                "language", "id")) {
            bahasaCheck.setImageResource(R.drawable.checked_green);
        } else {
            englishCheck.setImageResource(R.drawable.checked_green);
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on the row of the language already in use does nothing; the boolean passed is true
        // only when the target is Bahasa.
        if(v.getId() == R.id.rlEnglish && mActivity.getLCode().equalsIgnoreCase("ID")) {
            mActivity.showLanguageChangePopup(false, this);
        } else if(v.getId() == R.id.rlBahasa && mActivity.getLCode().equalsIgnoreCase("EN")) {
            mActivity.showLanguageChangePopup(true, this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listener.onFragmentInteraction(R.drawable.ic_basic_back,
                mActivity.getResources().getString(R.string.languagechange), 8, R.drawable.ic_help);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            listener.onFragmentInteraction(R.drawable.ic_basic_back,
                    mActivity.getResources().getString(R.string.languagechange), 8,
                    R.drawable.ic_help);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(this.mActivity).logScreenView(mActivity, "Language Page");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onOK(int key, Object extra) {
        // Key -101 selects "en" and any other key "id"; the stored value is read back below, so
        // the event reports what was actually stored.
        mActivity.changeLanguage((key == -101) ? "en" : "id");
        try {
            String lang = AppPreferences.getInstance(mActivity).getFromStore("language");

            JSONObject obj = new JSONObject();
            obj.put("origin", "Language Change Page");
            // A null stored value throws here and is only logged, so the restart below still
            // happens.
            obj.put("changeTo",  lang.equalsIgnoreCase("id") ? "bahasa" : "english");
            obj.put("category", "UI");
            obj.put("screen_name", "Change Language Page");

            AppAnalytic.getInstance(this.mActivity).logEventView("ui_change_language", obj);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        // Restarts whether or not the analytics event was logged.
        mActivity.restartApplication(true);
    }

    @Override
    public void onCancel(int key, Object extra) {
    }
}
