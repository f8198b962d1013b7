/*
 * Builds the emergency credit offer screen from a cached JSON service list held in preferences.
 * Its "servicelist" is split into SOS2 and other products, and each non-empty group becomes an
 * ECDenomsPagerListFragment page in a ViewPager2 linked to a TabLayout. Once the tabs exist, each
 * gets a custom title view with colour, icon, margins and a highlighted background, and a tab
 * listener keeps these in step with the selection. The activity's back arrow is routed to this
 * fragment while it is visible and handed back to the activity when hidden, detached or clicked; a
 * click opens the home fragment.
 */
package com.calnevia.indosat.care.modules.emergencycredit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.ViewPager2Adapter;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.databinding.FragmentECDenomsNewBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class ECDenomsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Used both as the initially selected tab and as the child index used to reach the tab strip
     * inside the TabLayout.
     */
    public static final int DEFAULT_TAB_INDEX = 0;
    public OnFragmentInteractionListener interactionListener;
    /**
     * Products whose type is not "SOS2"; rebuilt in onViewCreated.
     */
    public JSONArray quotaProducts = new JSONArray();
    public JSONArray sosProducts = new JSONArray();
    public FragmentECDenomsNewBinding binding;
    /**
     * Indexed by tab position, so two entries cover the at most two tabs created.
     */
    public int[] selectedTabIconResIds;
    public int[] unselectedTabIconResIds;
    public ImageView backArrowView;
    /**
     * Index 0 titles the SOS2 page and index 1 titles the quota page.
     */
    public int[] tabTitleResIds;

    public static ECDenomsFragment newInstance() {
        return new ECDenomsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_e_c_denoms_new, container, false);
        return binding.getRoot();
    }

    @SuppressLint({"ClickableViewAccessibility", "NewApi"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arrow lives in the activity's layout; its clicks are routed to onClick until handed
        // back.
        backArrowView = mActivity.findViewById(R.id.ivBackArrow);
        backArrowView.setOnClickListener(this);

        tabTitleResIds = new int[]{R.string.emergencybalance, R.string.emergencyquota};
        selectedTabIconResIds = new int[]{
                R.drawable.ic_grid_stack_im_3,
                R.drawable.ic_finance_wallet_im_3
        };
        unselectedTabIconResIds = new int[]{
                R.drawable.ic_grid_stack,
                R.drawable.ic_finance_wallet
        };
        // Invalid JSON jumps to the catch before the adapter is set, so no tabs exist and the
        // styling loop below runs zero times.
        String listDetails = AppPreferences.getInstance(mActivity).getFromStore("ecservicepackagelist").trim();
        try {
            JSONObject jsonObject = new JSONObject(listDetails);
            JSONArray dataArray = mActivity.getJSONArray(jsonObject, "servicelist");
            sosProducts = new JSONArray();
            quotaProducts = new JSONArray();
            // Case-insensitive "SOS2" goes to sosProducts; anything else, including a missing
            // producttype, goes to quotaProducts. A non-object element gives null from
            // optJSONObject and the resulting exception is caught below.
            for (int i = 0; i < dataArray.length(); i++) {
                if (dataArray.optJSONObject(i).optString("producttype").equalsIgnoreCase("SOS2")) {
                    sosProducts.put(dataArray.optJSONObject(i));
                } else {
                    quotaProducts.put(dataArray.optJSONObject(i));
                }
            }

            ViewPager2Adapter adapter = new ViewPager2Adapter(getChildFragmentManager(), getLifecycle());
            // The quota page is added first, so with both groups the quota tab is at position 0
            // and the SOS2 tab at position 1.
            if (quotaProducts.length() > 0) {
                adapter.addFrag(ECDenomsPagerListFragment.newInstance(getArguments(), 1, quotaProducts), mActivity.getString(tabTitleResIds[1]));
            }
            if (sosProducts.length() > 0) {
                adapter.addFrag(ECDenomsPagerListFragment.newInstance(getArguments(), 0, sosProducts), mActivity.getString(tabTitleResIds[0]));
            }
            // With only one group the tab header width becomes -2, which is WRAP_CONTENT.
            if (sosProducts.length() == 0 || quotaProducts.length() == 0) {
                binding.tabsHeader.getLayoutParams().width = -2;
            }

            binding.viewpager.setAdapter(adapter);
            // adapter::set is called for each position to configure its tab; attach creates the
            // tabs from the adapter.
            new TabLayoutMediator(binding.tabsHeader, binding.viewpager, adapter::set).attach();
            // Posted so the header is laid out again after the pager has been laid out.
            binding.viewpager.post(() -> binding.tabsHeader.requestLayout());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        View customView;
        for (int i = 0; i < binding.tabsHeader.getTabCount(); i++) {
            customView = LayoutInflater.from(mActivity).inflate(R.layout.custom_ec_tab, null);
            TextView txtTitle = (CustomTextView) customView.findViewById(R.id.tvFavouriteTab);
            if (binding.tabsHeader.getTabAt(i) != null) {
                txtTitle.setText(binding.tabsHeader.getTabAt(i).getText());
            }
            // Only the default tab starts with the red title and selected icon.
            if (i == DEFAULT_TAB_INDEX) {
                txtTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));
                setTabIcon(txtTitle, selectedTabIconResIds[i]);
            } else {
                txtTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.black50));
                setTabIcon(txtTitle, unselectedTabIconResIds[i]);
            }
            // requireNonNull throws if the tab is missing; this loop is outside any try.
            Objects.requireNonNull(binding.tabsHeader.getTabAt(i)).setCustomView(customView);
        }
        // Child 0 of the TabLayout holds the tab views; the margins are in pixels, 1 horizontal
        // and 10 vertical.
        ViewGroup tabStrip = (ViewGroup) binding.tabsHeader.getChildAt(DEFAULT_TAB_INDEX);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            layoutParams.setMargins(1, 10, 1, 10);
            tabView.setLayoutParams(layoutParams);
            binding.tabsHeader.requestLayout();
        }
        highlightTab(DEFAULT_TAB_INDEX);

        binding.tabsHeader.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the background highlight before recolouring the selected title and icon.
                highlightTab(tab.getPosition());
                try {
                    TextView txtTitle = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tvFavouriteTab);
                    if (txtTitle != null) {
                        txtTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));
                        setTabIcon(txtTitle, selectedTabIconResIds[tab.getPosition()]);
                    }
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    // Reverts the tab that lost selection to the grey title and unselected icon.
                    TextView txtTitle = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tvFavouriteTab);
                    if (txtTitle != null) {
                        txtTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.warm_grey_two));
                        setTabIcon(txtTitle, unselectedTabIconResIds[tab.getPosition()]);
                    }
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logs a screen view and a UI event carrying the trimmed msisdn; a failure in the event
        // part is only logged.
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Emergency Loan offer page");
        try {
            JSONObject reqObj = new JSONObject();
            reqObj.put("origin", "Emergency Loan offer page");
            reqObj.put("category", "UI");
            reqObj.put("screen_name", "Emergency Loan offer page");
            reqObj.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
            AppAnalytic.getInstance(mActivity).logEventView("ui_emergency_loan_offer", reqObj);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Walks every tab view in the strip: the chosen one gets the red-background drawable tinted
     * white and an elevation of 5 pixels, and each other one a transparent background.
     */
    public final void highlightTab(int tabPosition) {
        ViewGroup slidingTabStrip = (ViewGroup) binding.tabsHeader.getChildAt(0);
        for (int i = 0; i < slidingTabStrip.getChildCount(); i++) {
            View tabView = slidingTabStrip.getChildAt(i);
            if (i == tabPosition) {
                tabView.setBackgroundResource(R.drawable.bg_solid_red10_no_padding);
                tabView.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
                tabView.setElevation(5);
            } else {
                tabView.setBackgroundColor(Color.TRANSPARENT);
            }
            binding.tabsHeader.requestLayout();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        interactionListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        interactionListener.onFragmentInteraction(R.drawable.close_dark, mActivity.getString(R.string.ebnq), View.GONE, R.drawable.ic_help);
        interactionListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown, restores the toolbar, calls showPurchaseProgress(1) and takes the back arrow
        // again; when hidden, hands the arrow back to the activity.
        if (!hidden) {
            interactionListener.onFragmentInteraction(R.drawable.close_dark, mActivity.getString(R.string.ebnq), View.GONE, R.drawable.ic_help);
            interactionListener.onFragmentInteraction(0, 0, R.color.white, View.GONE);
            mActivity.showPurchaseProgress(1);
            if (backArrowView != null) {
                backArrowView.setOnClickListener(this);
            }
        } else {
            if (backArrowView != null) {
                backArrowView.setOnClickListener(mActivity);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Returns the back arrow to the activity so clicks no longer reach a detached fragment.
        if (backArrowView != null) {
            backArrowView.setOnClickListener(mActivity);
        }
        interactionListener = null;
    }

    /**
     * e.g. an intrinsic width of 24 px gives round(31.2) = 31, so the icon is drawn at 31×31.
     */
    public final void setTabIcon(TextView tabTitle, int drawableResId) {
        Drawable drawable = ContextCompat.getDrawable(mActivity, drawableResId);
        if (drawable != null) {
            // Square bounds, 1.3x the intrinsic width
            int width = (int) Math.round(drawable.getIntrinsicWidth() * 1.3);
            drawable.setBounds(0, 0, width, width);
            // setCompoundDrawables uses the bounds set above rather than the intrinsic size, and
            // places the icon at the left of the title.
            tabTitle.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.ivBackArrow) {
                // The arrow is returned to the activity before the home fragment is shown.
                backArrowView.setOnClickListener(mActivity);
                mActivity.showHomeFragment();
            }
        } catch (Exception error) {
            TraceUtils.logException(error);
        }
    }
}
