/*
 * Builds the reward screen in code: onCreate parses the arguments into rewardObj, onCreateView
 * wraps the inflated layout in a ScrollView, and onViewCreated appends an image and then text rows
 * through addText in a fixed order. rewardObj starts as an empty object, so the view code never
 * meets a null object when "lms" is absent or unparsable.
 */
package com.calnevia.indosat.care.modules.loyalty;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONObject;

/**
 * One IMPoin reward, opened from a rewards row with the reward's JSON under "lms": image, partner
 * category, name, points and the description in the app's language.
 */
public class LoyaltyRewardsDetailFragment extends BaseFragment {
    public JSONObject rewardObj = new JSONObject();
    public LinearLayout contentLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Loyalty Rewards Detail Page");
        try {
            if (getArguments() != null && getArguments().containsKey("lms")) {
                // A parse failure is logged and leaves the empty default in place.
                rewardObj = new JSONObject(getArguments().getString("lms", "{}"));
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(mActivity);
        // Inflated with the ScrollView as parent so its layout params fit it, but not attached,
        // because addView below does that and a ScrollView holds one direct child.
        contentLayout = (LinearLayout) inflater.inflate(R.layout.fragment_i_m_poin_reward_details, scrollView, false);
        scrollView.addView(contentLayout);
        return scrollView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The 16 goes through getSizeByViewport, like the 180 image height and the 8 row gap
        // below.
        int padding = mActivity.getSizeByViewport(16);
        contentLayout.setPadding(padding, padding, padding, padding);

        ImageView image = new ImageView(mActivity);
        image.setAdjustViewBounds(true);
        contentLayout.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mActivity.getSizeByViewport(180)));
        mActivity.loadImage(mActivity, image, rewardObj.optString("imagepath"), R.color.shimmer_placeholder);

        addText(Utils.capitalizeWords(Utils.getString(rewardObj, "category")));
        addText(Utils.getString(rewardObj, "productname"));
        String points = Utils.fetchDecimalformatter(rewardObj.optString("productpoints"));
        // The row reads as the formatted points, one space, then the localised points label.
        addText(points.concat(" ").concat(mActivity.getResources().getString(R.string.points)));

        // Any stored language other than "en", in any letter case, picks the Indonesian
        // description key.
        boolean english = AppPreferences.getInstance(mActivity).getFromStore("language").equalsIgnoreCase("en");
        String description = rewardObj.optString(english ? "productdescriptionen" : "productdescriptionid");
        // The description is HTML, so it is rendered as styled text rather than shown with its
        // tags.
        addText(Html.fromHtml(description));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.redeempoints), View.GONE, R.drawable.ic_help);
    }

    /**
     * Each call appends a row below the earlier ones with an 8-unit top gap, so call order is
     * display order; it needs contentLayout from onCreateView.
     */
    public final void addText(CharSequence text) {
        TextView textView = new TextView(mActivity);
        textView.setText(text);
        textView.setPadding(0, mActivity.getSizeByViewport(8), 0, 0);
        contentLayout.addView(textView);
    }
}
