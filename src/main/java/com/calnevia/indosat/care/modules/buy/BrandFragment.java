/*
 * Shows one category's detail screen, with a banner, a title, a tab strip of package lists and a
 * horizontal strip of feature images. Its data comes from one of two paths: from arguments that
 * already carry a package array, or from a "getpackagelist" POST whose reply arrives in onFinish.
 * Both paths append a TabInfo to the shared tabs list and then call setupTabs, which turns each
 * entry into a PackageListFragment page. The host activity must implement
 * OnFragmentInteractionListener, because onAttach casts the context to it. The listener receives
 * the toolbar title, icons and colours when the activity is created, after a reply arrives and
 * whenever the fragment is shown again.
 */
package com.calnevia.indosat.care.modules.buy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.SpecialPacksAdapter;
import com.calnevia.indosat.care.adapters.TabPagerAdapter;
import com.calnevia.indosat.care.model.TabInfo;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandFragment extends BaseFragment implements View.OnClickListener, AppBarLayout.OnOffsetChangedListener {

	public OnFragmentInteractionListener listener;
	/**
	 * Entries are only appended and nothing in this class clears the list, so each setupTabs call
	 * builds its adapter from every entry added so far.
	 */
	public final ArrayList<TabInfo> tabs = new ArrayList<>();
	public ViewPager viewPager;
	public TabLayout tabLayout;
	public RecyclerView featureImages;
	public TextView titleText;
	public ImageView bannerImage;
	public String title = "";
	/**
	 * Stays -1 unless the argument-driven path in onViewCreated reads a "type" argument; setupTabs
	 * copies it into every page's arguments.
	 */
	public int type = -1;

	/**
	 * The input comes from splitting a comma-separated string, so an absent value arrives as a
	 * single empty element: "".split(",") yields [""], and that hides the strip. A string of only
	 * commas such as "," splits to an empty array and is hidden by the else branch.
	 */
	public final void showFeatureImages(String[] images) {

		try {
			if (images.length > 0) {

				if (images.length == 1 && images[0].isEmpty()) {
					featureImages.setVisibility(View.GONE);
					return;
				}

				LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
				linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
				SpecialPacksAdapter attachmentsAdapter = new SpecialPacksAdapter(mActivity, R.layout.row_feature_images);
				featureImages.setLayoutManager(linearLayoutManager);
				featureImages.setAdapter(attachmentsAdapter);
				featureImages.setNestedScrollingEnabled(true);
				attachmentsAdapter.setItems(images);
				attachmentsAdapter.notifyDataSetChanged();
				// Row clicks from the adapter are routed to this fragment's onClick.
				attachmentsAdapter.setOnClickListener(this);

			} else {
				featureImages.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			TraceUtils.logException(e);
		}

	}

	/**
	 * Request number 1, sent with the service name and category id; onFinish does not check the
	 * number, so the reply is always handled as a package list.
	 */
	public final void requestPackageList(String categoryId) {

		try {
			HTTPPostTask httpTask = new HTTPPostTask(mActivity, this);
			JSONObject request = new JSONObject();
			request.put("servicename", "GET PACKAGE");
			request.put("CATEGORY_ID", categoryId);
			httpTask.initRequest(1, "getpackagelist", request.toString());
		} catch (Exception e) {
			TraceUtils.logException(e);
		}

	}

	@SuppressLint("ClickableViewAccessibility")
	public final void setupTabs() {

		TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), 0);
		PackageListFragment fragment;
		// Each page gets the tab title as "category" and the shared type in its arguments, and its
		// JSON rows are passed directly through setJSONArray rather than through the bundle.
		for (TabInfo tab : tabs) {

			Bundle bundle = new Bundle();
			bundle.putString("category", tab.getTitle());
			bundle.putInt("type", type);

			fragment = new PackageListFragment();
			fragment.setJSONArray(tab.getData());
			fragment.setArguments(bundle);
			adapter.addFrag(fragment, tab.getTitle());

		}

		viewPager.setAdapter(adapter);
		tabLayout.setupWithViewPager(viewPager);

		// A single tab needs no strip, so it is hidden; with two or more, the first child of the
		// TabLayout is the row holding the tab views, and its children's params are LinearLayout
		// params.
		if (tabs.size() > 1) {
			ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
			tabLayout.setVisibility(View.VISIBLE);
			// Space out every tab except the last one
			for (int i = 0; i < vg.getChildCount() - 1; i++) {

				View tab = vg.getChildAt(i);
				LinearLayout.LayoutParams mlp = (LinearLayout.LayoutParams) tab.getLayoutParams();
				// setMarginEnd takes pixels, so the gap is 15 px and is not scaled by density.
				mlp.setMarginEnd(15);
				mlp.setMarginEnd(15);
				tab.setLayoutParams(mlp);
				tabLayout.requestLayout();

			}
		} else {
			tabLayout.setVisibility(View.GONE);
		}

	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// When no request reply has arrived yet, title may still be empty here; onFinish sends the
		// same two calls again once the category name is known.
		listener.onFragmentInteraction(R.drawable.ic_basic_back, title, 8, R.drawable.ic_help);
		listener.onFragmentInteraction(R.color.dark, R.color.warm_grey_two, R.color.white_two, 0);
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// Throws ClassCastException if the hosting activity does not implement the listener
		// interface.
		listener = (OnFragmentInteractionListener) context;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		default:
			break;
		}

	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_buy_category_details, container, false);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Dropped on detach so that the fragment keeps no reference to the activity after it
		// leaves.
		listener = null;
	}

	@Override
	public void onFinish(int reqNo, Object object, boolean cached) {

		try {
			JSONObject response = (JSONObject) object;
			// Success requires status "0" (compared as text, ignoring case) and a "data" object;
			// the whole category array becomes the tab's rows, but the title and banner come from
			// element 0 only.
			if (response.optString("status").equalsIgnoreCase("0") && response.has("data")) {
				response = response.getJSONObject("data");
				if (response.has("commercial_package_category")) {
					JSONArray packages = mActivity.getJSONArray(response, "commercial_package_category");
					TabInfo tabInfo = new TabInfo();
					// An empty category array makes getJSONObject(0) throw; the catch below logs
					// it and no alert is shown.
					tabInfo.setTitle(packages.getJSONObject(0).optString("category_name"));
					tabInfo.setData(packages);
					tabs.add(tabInfo);
					mActivity.loadImage(mActivity, bannerImage, packages.getJSONObject(0).optString("category_banner_image"));
					title = packages.getJSONObject(0).optString("category_name");
					titleText.setText(title);
					listener.onFragmentInteraction(R.drawable.ic_basic_back, title, 8, R.drawable.ic_help);
					listener.onFragmentInteraction(R.color.dark, R.color.warm_grey_two, R.color.white_two, 0);
					setupTabs();
					showFeatureImages(response.optString("category_feature_images").split(","));
					return;
				}
			}

			// Reached when the status is not "0", when "data" is missing, or when data lacks
			// "commercial_package_category"; response still points at the top-level object in the
			// first two cases, but at the "data" object in the third.
			mActivity.showTopAlert("", response.optString("message"));

		} catch (Exception e) {
			TraceUtils.logException(e);
		}

	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			listener.onFragmentInteraction(R.drawable.ic_basic_back, title, 8, R.drawable.ic_help);
			listener.onFragmentInteraction(R.color.dark, R.color.warm_grey_two, R.color.white_two, 0);
			// Each time the fragment becomes visible again it re-sends the toolbar setup and asks
			// the activity to remove the root view's top margin.
			mActivity.removeTopMarginToRootView();
		}
	}

	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		mActivity.onOffsetChanged(appBarLayout, verticalOffset, true);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);

		AppBarLayout appBarLayout = view.findViewById(R.id.appBarLayout);
		appBarLayout.addOnOffsetChangedListener(this);

		// The header, the banner and the placeholder view all take their sizes from
		// getSizeByViewport, with 200 for the heights and 175 for the placeholder's width.
		view.findViewById(R.id.flHeader).getLayoutParams().height = mActivity.getSizeByViewport(200);

		titleText = view.findViewById(R.id.tvTitle);

		bannerImage = view.findViewById(R.id.ivIcon);
		bannerImage.getLayoutParams().height = mActivity.getSizeByViewport(200);

		View dummy = view.findViewById(R.id.vDummy);
		dummy.getLayoutParams().height = mActivity.getSizeByViewport(200);
		dummy.getLayoutParams().width = mActivity.getSizeByViewport(175);

		featureImages = view.findViewById(R.id.recyclerviewFeatureImages);

		tabLayout = view.findViewById(R.id.tabsChild);
		viewPager = view.findViewById(R.id.viewpagerChild);

		Bundle bundle = getArguments();
		if (bundle != null) {
			try {
				// The "dataArray" mode also needs a "json" argument holding an "attributes" object
				// that supplies the title and banner url; the search mode uses the search text as
				// the title, and both other modes fetch by categoryId.
				if (bundle.containsKey("dataArray")) {

					JSONObject json = new JSONObject(Objects.requireNonNull(bundle.getString("json")));
					JSONObject attributes = mActivity.getJSONObject(json, "attributes");

					title = attributes.optString("title");
					// Only this mode reads "type"; the request-driven modes leave it at its
					// default.
					type = bundle.getInt("type", -1);

					titleText.setText(title);
					mActivity.loadImage(mActivity, bannerImage, attributes.optString("url"), R.drawable.placeholder_category_header);

					JSONArray dataArray = new JSONArray(bundle.getString("dataArray"));
					TabInfo tabInfo = new TabInfo();
					tabInfo.setTitle(title);
					tabInfo.setData(dataArray);
					tabs.add(tabInfo);

					setupTabs();

				} else if (bundle.containsKey("search")) {
					title = bundle.getString("search", "");
					titleText.setText(title);
					requestPackageList(bundle.getString("categoryId"));
				} else {
					requestPackageList(bundle.getString("categoryId"));
				}

			} catch (JSONException e) {
				TraceUtils.logException(e);
			}

		}

	}

}
