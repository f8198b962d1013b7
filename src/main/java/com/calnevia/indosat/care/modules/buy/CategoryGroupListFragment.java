/*
 * Lists packages for one tab of the buy pager in one of two modes, chosen in onCreateView from the
 * id argument. In normal mode the array given through setJSONArray is shown with
 * BuyPackageCategoryAdapter, and tapping a row opens the category details. In hot promo mode the
 * fragment fetches packages itself with request code 1 on its first resume. onFinish puts the
 * first two into the top cards through bindTopPacks and bindPackage, and the rest into
 * HotPromoAdapter. onError or an empty reply shows a fail view whose refresh button repeats the
 * request.
 */
package com.calnevia.indosat.care.modules.buy;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.BuyPackageCategoryAdapter;
import com.calnevia.indosat.care.adapters.HotPromoAdapter;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryGroupListFragment extends BaseFragment implements View.OnClickListener, IRequestHandler {

    /**
     * Looked up only in hot promo mode; in normal mode they stay null.
     */
    public ViewGroup topPacks, failView;

    /**
     * Set by setJSONArray before the view exists; in hot promo mode onFinish replaces it and trims
     * off the two top-card items, so list positions index the remaining items.
     */
    public JSONArray packages;

    public RecyclerView recyclerView;

    public HotPromoAdapter hotPromoAdapter;

    /**
     * hasLoaded turns true on the first reply or error and stops onResume from requesting again;
     * the refresh button still can.
     */
    public boolean isHotPromo, hasLoaded;

    public CategoryGroupListFragment() {
    }

    public final void requestHotPromo() {
        try {
            HTTPPostTask httpPostTask = new HTTPPostTask(mActivity, this);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sourceid", "0");
            httpPostTask.initRequest(1, "hotpromo", jsonObject.toString());
            // All three areas are hidden while the request is pending; the reply decides which
            // ones come back.
            failView.setVisibility(View.GONE);
            topPacks.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Fills one top card: the footer text shows only when non-empty, and the logo waits up to
     * 180000 ms, showing the placeholder while loading and on error.
     */
    public final void bindPackage(ViewGroup listItem, JSONObject packageItem) {
        TextView tvHint = listItem.findViewById(R.id.tvHint);
        if (!TextUtils.isEmpty(packageItem.optString("package_footer_desc"))) {
            tvHint.setText(packageItem.optString("package_footer_desc"));
            tvHint.setVisibility(View.VISIBLE);
        } else {
            tvHint.setVisibility(View.GONE);
        }

        Glide.with(mActivity).load(packageItem.optString("recommendedimage"))
                .timeout(180000).placeholder(R.drawable.placeholder_recommended_image)
                .error(R.drawable.placeholder_recommended_image).into((ImageView) listItem.findViewById(R.id.ivLogo));
        ((TextView) listItem.findViewById(R.id.tvTitle)).setText(packageItem.optString("package_name"));
        ((TextView) listItem.findViewById(R.id.tvPrice)).setText(packageItem.optString("tariff_display"));

        // Tapping the card hands this fragment and the package to PackageClickListener.
        listItem.setOnClickListener(new PackageClickListener(this, packageItem));
    }

    public final void bindTopPacks(JSONArray packages) throws JSONException {
        // Zero packages hide both cards, one shows only pack1, and two or more show both.
        if (packages.length() > 0) {
            ViewGroup pack1 = topPacks.findViewById(R.id.pack1);
            bindPackage(pack1, packages.getJSONObject(0));
            pack1.setVisibility(View.VISIBLE);
        } else {
            topPacks.findViewById(R.id.pack1).setVisibility(View.GONE);
        }

        if (packages.length() > 1) {
            ViewGroup pack2 = topPacks.findViewById(R.id.pack2);
            bindPackage(pack2, packages.getJSONObject(1));
            pack2.setVisibility(View.VISIBLE);
        } else {
            topPacks.findViewById(R.id.pack2).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.btRefresh) {
                requestHotPromo();
            } else {
                // Rows are matched by an Integer tag holding the row position; views without one
                // are ignored.
                if (view.getTag() instanceof Integer) {
                    int position = (int) view.getTag();

                    // Guards against a tag beyond the current array, for example after onFinish
                    // trimmed packages.
                    if (packages == null || position >= packages.length()) {
                        return;
                    }

                    // Taps on ivFooter open nothing.
                    if (view.getId() != R.id.ivFooter) {
                        if (isHotPromo) {
                            JSONObject packageItem = packages.optJSONObject(position);
                            Bundle bundle = new Bundle();
                            // The category comes from this page's title argument, which the buy
                            // pager sets.
                            bundle.putString("category", Utils.getBundleString("title", getArguments(), ""));
                            bundle.putBoolean("hideFav", true);
                            bundle.putBoolean("isHotPromo", true);
                            mActivity.showPackageDetailsFrag(bundle, packageItem);
                        } else {
                            JSONObject jsonObject = packages.optJSONObject(position);
                            mActivity.showCategoryDetailsFrag(null, jsonObject);
                        }
                    }
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String id = Utils.getBundleString("id", getArguments(), "").trim();
        // The id is trimmed and compared case-insensitively, so " hot promo " also selects hot
        // promo mode.
        isHotPromo = id.equalsIgnoreCase("HOT PROMO");
        int viewId = isHotPromo ? R.layout.fragment_hot_promo : R.layout.recyclerview;

        return inflater.inflate(viewId, container, false);
    }

    @Override
    public void onError(int requestCode, String errorCode) {
        switch (requestCode) {
            case 1:
                // An error also counts as loaded, so later resumes do not refetch; only refresh
                // retries.
                hasLoaded = true;
                showFailView(true);
                return;
        }
    }

    @Override
    public void onFinish(int requestCode, Object response, boolean isGoodResponse) {
        switch (requestCode) {
            case 1:
                hasLoaded = true;
                JSONObject dataObj = mActivity.getJSONObject((JSONObject) response, "data");
                // The array given at construction is replaced by the server's commercialPackages.
                packages = mActivity.getJSONArray(dataObj, "commercialPackages");

                if (packages.length() > 0) {
                    failView.setVisibility(View.GONE);
                    topPacks.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);

                    try {
                        bindTopPacks(packages);
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }

                    // the first two packages are shown on top, the rest go to the list
                    if (packages.length() > 2) {
                        // Removing index 0 twice drops the first two, because the second shifts to
                        // index 0 after the first removal; with five packages, three stay for the
                        // list.
                        packages.remove(0);
                        packages.remove(0);
                        hotPromoAdapter.setItems(packages);
                        hotPromoAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty reply is shown as a failure, the same as onError.
                    showFailView(true);
                }
                return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isHotPromo && !hasLoaded) {
            requestHotPromo();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        this.recyclerView = recyclerView;

        // Nested scrolling is turned off only above API 21.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            recyclerView.setNestedScrollingEnabled(false);
        }

        try {
            // Without packages no layout manager or adapter is attached at all.
            if (packages != null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

                if (!isHotPromo) {
                    BuyPackageCategoryAdapter adapter = new BuyPackageCategoryAdapter(mActivity);
                    adapter.setOnClickListener(this);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                    adapter.setItems(packages);
                    adapter.notifyDataSetChanged();
                } else {
                    // The hot promo adapter starts empty; onFinish gives it items when more than
                    // two packages arrive.
                    hotPromoAdapter = new HotPromoAdapter(mActivity);
                    hotPromoAdapter.setOnClickListener(this);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(hotPromoAdapter);
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        if (isHotPromo) {
            ViewGroup topPacks = view.findViewById(R.id.topPacks);
            this.topPacks = topPacks;

            ViewGroup failView = view.findViewById(R.id.templateFail);
            this.failView = failView;
            failView.findViewById(R.id.btRefresh).setOnClickListener(this);
            failView.setVisibility(View.GONE);
        }
    }

    public final void showFailView(boolean visibility) {
        // Clears the loading dialog in both cases; false only hides the fail view and leaves the
        // other areas as they are.
        hideLoadingDialog();

        if (visibility) {
            topPacks.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            failView.setVisibility(View.VISIBLE);
        } else {
            failView.setVisibility(View.GONE);
        }
    }

    public void setJSONArray(JSONArray packs) {
        // For normal mode this must be called before the view is created; the buy pager's loadTabs
        // calls it right after construction.
        this.packages = packs;
    }
}
