package com.calnevia.indosat.care.modules.buy;

import android.os.Bundle;
import android.view.View;

import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONObject;

/** A tap on one of the hot promo's top packs opens that pack's details, as a tap on the list does. */
public class PackageClickListener implements View.OnClickListener {

    private final CategoryGroupListFragment fragment;
    private final JSONObject packageItem;

    public PackageClickListener(CategoryGroupListFragment fragment, JSONObject packageItem) {
        this.fragment = fragment;
        this.packageItem = packageItem;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("category", Utils.getBundleString("title", fragment.getArguments(), ""));
        bundle.putBoolean("hideFav", true);
        bundle.putBoolean("isHotPromo", true);
        fragment.mActivity.showPackageDetailsFrag(bundle, packageItem);
    }
}
