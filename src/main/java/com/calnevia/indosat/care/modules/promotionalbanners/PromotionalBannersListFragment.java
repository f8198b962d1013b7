/*
 * Renders the promotional banners for one page of the promotions pager into the llItems container
 * through BindBanners. The host calls setCategoryId before the view is created. onViewCreated then
 * renders either one category's banner_info array or, when the id is -1, every category in array
 * order. Screen-view and page-view analytics are logged, and any failure there is only traced.
 */
package com.calnevia.indosat.care.modules.promotionalbanners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.controls.BindBanners;
import com.calnevia.indosat.care.databinding.FragmentPromotionalBannersListBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public class PromotionalBannersListFragment extends BaseFragment implements View.OnClickListener {

    public FragmentPromotionalBannersListBinding binding;
    public BindBanners bannerController;

    /**
     * Holds the category objects, each read for its banner_info array. It is set only through
     * setCategoryId, and onViewCreated reads it, so it must be set first.
     */
    public JSONArray categories;
    /**
     * Index into categories, or -1 for the combined page that lists all categories.
     */
    public int categoryId = -1;

    public static PromotionalBannersListFragment newInstance(Bundle argsBundle) {

        PromotionalBannersListFragment fragment = new PromotionalBannersListFragment();
        fragment.setArguments(argsBundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Promotional Banners Page");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_promotional_banners_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bannerController = new BindBanners(mActivity, "Promotional Banners");
        try {
            // Single-category mode passes an empty object as the category data. The all-categories
            // loop passes each category object itself. The value 1001 is forwarded unchanged in
            // both cases.
            if (categoryId != -1)
                bannerController.parseModulesData(1001, new JSONObject(), categories.getJSONObject(categoryId).getJSONArray("banner_info"), binding.llItems, this, this);
            else {
                // With categories [A, B], id 1 shows only B's banners, while -1 shows A's banners
                // and then B's.
                for (int i = 0; i < categories.length(); i++) {
                    bannerController.parseModulesData(1001, categories.optJSONObject(i), categories.getJSONObject(i).getJSONArray("banner_info"), binding.llItems, this, this);
                }
            }
        } catch (Exception e) {
            // The try wraps the whole loop, so a category without banner_info stops rendering of
            // the categories after it, and the error is only logged.
            TraceUtils.logException(e);
        }
        try {
            JSONObject props = new JSONObject();
            // The msisdn profile value is trimmed before it is logged. If the lookup throws, the
            // event is skipped and the error is only traced.
            props.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
            props.put("category", "UI");
            props.put("screen_name", "Promotional Banners Page");
            AppAnalytic.getInstance(mActivity).logEventView("ui_promotion_page", props);
        }catch (Exception e){
            TraceUtils.logException(e);
        }
    }

    public void setCategoryId(int id, JSONArray categories) {
        this.categoryId = id;
        this.categories = categories;
    }

    @Override
    public void onClick(View v) {

    }
}
