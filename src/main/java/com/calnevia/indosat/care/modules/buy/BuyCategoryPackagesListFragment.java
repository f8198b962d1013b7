/*
 * Lists the packages of one category in a vertical RecyclerView through
 * BuyPackageAllCategoryAdapter. The host configures it with the setters before its view exists,
 * because onViewCreated copies the flags and referral values into a new adapter at that point. The
 * first items come from categoryArray. On the first onResume in init mode, the list is replaced
 * either by preset packages or by a "getpackagelist" request (number 1), and a shimmer placeholder
 * shows while that request runs. A failed request opens a retry dialog with id 2000 whose OK
 * reloads, and a selected item opens package details or the IM store page along with the referral
 * data.
 */
package com.calnevia.indosat.care.modules.buy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.BuyPackageAllCategoryAdapter;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.databinding.FragmentCategoryPackagesLsitBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public class BuyCategoryPackagesListFragment extends BaseFragment implements
		BuyPackageAllCategoryAdapter.ActionCallBack, IDialogCallbacks {

	public FragmentCategoryPackagesLsitBinding binding;
	public BuyPackageAllCategoryAdapter adapter;

	public JSONObject categoryObj = null;
	public JSONArray categoryArray = null;

	/**
	 * An empty or null id makes loadPackages return without sending anything.
	 */
	public String categoryId = "";

	public String referralModuleId = "";
	public String referralPosition = "";
	public String referralScreenName = "";
	public String referralOrderId = "";
	public String referralItemId = "";

	public boolean isHotPromo;
	public boolean content;
	public boolean imStore;
	public boolean topUpLangsung;
	/**
	 * Forwarded to the details screen only when isHotPromo is set.
	 */
	public int type;

	public static BuyCategoryPackagesListFragment newInstance() {
		return new BuyCategoryPackagesListFragment();
	}

	/**
	 * The progress dialog is disabled because the shimmer layout serves as the loading indicator;
	 * request number 1 is what onFinish and onError match on.
	 */
	public final void loadPackages() {

		if (Utils.isNullOrEmpty(categoryId)) {
			return;
		}

		try {
			JSONObject request = new JSONObject();
			request.put("servicename", "GET PACKAGE");
			request.put("CATEGORY_ID", categoryId);
			HTTPPostTask httpPostTask = new HTTPPostTask(mActivity, this);
			httpPostTask.disableProgress();
			httpPostTask.initRequest(1, "getpackagelist", request.toString());
			binding.shimmerView.startShimmer();
			binding.shimmerViewLayout.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			TraceUtils.logException(e);
		}

	}

	/**
	 * Preset rows; when non-empty, onResume shows them instead of fetching.
	 */
	public JSONArray packages = null;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_category_packages_lsit, container, false);
		return binding.getRoot();
	}

	@Override
	public void onError(int reqNo, String error) {
		super.onError(reqNo, error);
		// Only the package request is handled; 2000 is the dialog id that comes back through onOK
		// to trigger a reload.
		if (reqNo == 1) {
			binding.shimmerView.stopShimmer();
			mActivity.showRetryOopsDialog(2000, "", this);
		}
	}

	@Override
	public void onFinish(int reqNo, Object object, boolean cached) {

		if (reqNo == 1) {
			try {
				JSONObject response = (JSONObject) object;
				// The rows are taken from data.commercial_package_category[0].commercial_package
				// and replace the adapter's items; the page banner comes from categoryObj's
				// attributes.
				if (response.optString("status").equalsIgnoreCase("0") && response.has("data")) {
					JSONObject data = response.getJSONObject("data");
					if (data.has("commercial_package_category")) {
						JSONArray dataArray = Utils.getJSONArray(data, "commercial_package_category");
						dataArray = Utils.getJSONArray(dataArray.getJSONObject(0), "commercial_package");
						adapter.setTebusBanner(Utils.getAttributes(categoryObj).optString("page_banner"));
						adapter.setItems(dataArray);
						adapter.notifyDataSetChanged();
					}
				}
			} catch (Exception e) {
				TraceUtils.logException(e);
			}
			// Placed after the try, so the shimmer is hidden whether the reply parsed, was
			// rejected or threw.
			binding.shimmerView.stopShimmer();
			binding.shimmerViewLayout.setVisibility(View.GONE);
		}

	}

	@Override
	public void onOK(int reqNo, Object object) {
		if (reqNo == 2000) {
			loadPackages();
		}
	}

	@Override
	public void onResume() {

		super.onResume();

		binding.getRoot().requestLayout();

		// Runs only while isInitMode is set and clears it at the end, so a later resume does not
		// refetch; IM store mode skips it and keeps the categoryArray items.
		if (isInitMode && !imStore) {

			if (packages == null || packages.length() == 0) {
				loadPackages();
			} else {
				adapter.setItems(packages);
				adapter.notifyDataSetChanged();
				binding.shimmerView.stopShimmer();
				binding.shimmerViewLayout.setVisibility(View.GONE);
			}

			isInitMode = false;
		}

	}

	@Override
	public void onSelectedPackageItem(String fragmentMode, JSONObject data) {

		Bundle bundle = new Bundle();
		// The same key is written again below with this fragment's referralScreenName, and a
		// Bundle put replaces the earlier value, so that second value is the one sent.
		bundle.putString("referral_screen_name", mActivity.mViewModel.referralScreenName);

		if (isHotPromo) {
			bundle.putBoolean("hideFav", true);
			bundle.putBoolean("isHotPromo", true);
			bundle.putInt("type", type);
		}

		bundle.putString("referral_moduleId", referralModuleId);
		bundle.putString("referral_position", referralPosition);
		// The item id comes from the selected package's pvr_code and the order id from its data,
		// not from the referralItemId or referralOrderId fields.
		bundle.putString("referral_itemId", data.optString("pvr_code"));
		bundle.putString("referral_orderId", data.optString("referral_orderId"));
		bundle.putString("referral_screen_name", referralScreenName);

		// IM store navigation uses only the item's url and title; the bundle is used only for
		// package details.
		if (imStore) {
			mActivity.navigateToIMStorePage(data.optString("url"), data.optString("title"));
		} else {
			mActivity.showPackageDetailsFrag(bundle, data);
		}
	}

	@Override
	public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);

		// The adapter is created here, so flag or referral setters called after view creation do
		// not reach it.
		adapter = new BuyPackageAllCategoryAdapter(mActivity);
		adapter.setActionCallBack(this);
		adapter.setContent(content);
		adapter.setIMStore(imStore);
		adapter.setTopUpLangsung(topUpLangsung);
		adapter.setReferral_itemId(referralItemId);
		adapter.setReferral_moduleId(referralModuleId);
		adapter.setReferral_screen_name(referralScreenName);
		adapter.setReferral_orderId(referralOrderId);
		adapter.setReferral_position(referralPosition);

		binding.rvPackageList.setNestedScrollingEnabled(false);
		binding.rvPackageList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
		binding.rvPackageList.setAdapter(adapter);

		// These are the items shown before any fetch; onFinish or onResume may replace them later.
		JSONArray dataArray = categoryArray;
		try {
			adapter.setItems(dataArray);
			adapter.notifyDataSetChanged();
			binding.shimmerView.stopShimmer();
			binding.shimmerViewLayout.setVisibility(View.GONE);
		} catch (Exception e) {
			TraceUtils.logException(e);
		}

	}

	public void setCategoryArray(JSONArray categoryArray) {
		this.categoryArray = categoryArray;
	}

	public void setCategoryObj(JSONObject categoryObj) {
		this.categoryObj = categoryObj;
	}

	public void setContent(boolean content) {
		this.content = content;
	}

	public void setIMStore(boolean store) {
		this.imStore = store;
	}

	public void setIsHotPromo(boolean hotPromo) {
		this.isHotPromo = hotPromo;
	}

	public void setPackages(JSONArray packages) {
		this.packages = packages;
	}

	public void setReferral_itemId(String itemId) {
		this.referralItemId = itemId;
	}

	public void setReferral_moduleId(String moduleId) {
		this.referralModuleId = moduleId;
	}

	public void setReferral_orderId(String orderId) {
		this.referralOrderId = orderId;
	}

	public void setReferral_position(String position) {
		this.referralPosition = position;
	}

	public void setReferral_screen_name(String screenName) {
		this.referralScreenName = screenName;
	}

	/**
	 * Sets the id that loadPackages sends as CATEGORY_ID.
	 */
	public void categoryId(String cat) {
		categoryId = cat;
	}

	public void setTopUpLangsung(boolean b) {
		this.topUpLangsung = b;
	}

	public void setmType(int type){
		this.type = type;
	}

	@Override
	public void onCancel(int reqNo, Object object) {
	}

}
