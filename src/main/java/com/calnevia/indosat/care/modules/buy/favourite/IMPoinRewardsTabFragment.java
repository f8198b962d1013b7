/*
 * Hosts two reward pages in a ViewPager2, a browse-all list and a my-rewards list, under tabs
 * drawn with custom title-and-icon views. onViewCreated reads the starting tab, reward type and
 * active tier from the arguments, builds the pager and tabs, and styles tab 0 as selected. It then
 * schedules the requested tab to be selected after a delay. A tab listener swaps colors and icons
 * between the selected and unselected arrays and moves the highlight; choosing the second tab also
 * updates flags on the activity and its view model. The toolbar is set through mListener when the
 * activity is created and again whenever the fragment is shown.
 */
package com.calnevia.indosat.care.modules.buy.favourite;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.databinding.FragmentImpoinRewardstabBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.loyalty.LoyaltyMyRewardsFragment;
import com.calnevia.indosat.care.modules.loyalty.LoyaltyRewardsBrowseAllFragment;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.care.internal.ui.buy.favourite.actions.RewardsTabConfigurator;
import app.care.internal.ui.buy.favourite.actions.SelectTabRunnable;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class IMPoinRewardsTabFragment extends BaseFragment {
	public static final int ZERO_INDEX = 0;
	/**
	 * Parallel arrays indexed by tab position, each holding one entry for each of the two pages
	 * added to the pager.
	 */
	public int[] tabTitleResIds;
	public int[] selectedTabIconResIds;
	public int[] unselectedTabIconResIds;
	public ViewPager2Adapter viewPagerAdapter;
	public FragmentImpoinRewardstabBinding binding;
	public JSONObject activeTierJson;
	public String rewardType = "";

	public IMPoinRewardsTabFragment() {
		// Required empty public constructor
	}


	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater,
				R.layout.fragment_impoin_rewardstab, container, false);
		return binding.getRoot();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// These two mListener calls are repeated in onHiddenChanged each time the fragment is
		// shown again.
		mListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.redeempoints), View.GONE, R.drawable.ic_help);
		mListener.onFragmentInteraction(ZERO_INDEX, ZERO_INDEX, R.color.white, View.GONE);
	}

	@Override
	public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		tabTitleResIds = new int[]{R.string.redeempoints, R.string.myrewards};
		selectedTabIconResIds = new int[]{R.drawable.ic__4_shopping_switch_gift_im_3, R.drawable.ic_shopping_gift_im3};
		unselectedTabIconResIds = new int[]{R.drawable.ic__4_shopping_switch_gift_gray, R.drawable.ic__4_shopping_gift_gray};
		int selectTab = 0;
		try {
			// The argument defaults are tab 0, type "ALL" and tier "{}", and an index outside 0..1
			// falls back to 0. If parsing the tier throws, the rest of the block is skipped:
			// activeTierJson keeps its prior value and the index is not range-checked.
			selectTab = Utils.getBundleInt("select_tab", getArguments(), 0);
			rewardType = Utils.getBundleString("type", getArguments(), "ALL");
			activeTierJson = new JSONObject (Utils.getBundleString("active_tier", getArguments(), "{}"));
			if (tabTitleResIds.length <= selectTab || selectTab < 0) {
				selectTab = 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		viewPagerAdapter = new ViewPager2Adapter(getChildFragmentManager(), getLifecycle());
		viewPagerAdapter.addFrag(LoyaltyRewardsBrowseAllFragment.newInstance(activeTierJson, rewardType), "");
		viewPagerAdapter.addFrag(new LoyaltyMyRewardsFragment(), "");
		binding.viewpager.setAdapter(viewPagerAdapter);
		// With swiping off, only tab taps or selectTab change the page. An offscreen limit of 1
		// keeps the other of the two pages alive.
		binding.viewpager.setOffscreenPageLimit(1);
		binding.viewpager.setUserInputEnabled(false);
		new TabLayoutMediator(binding.tabsHeader, binding.viewpager, new RewardsTabConfigurator(this)).attach();

		isInitMode = false;

		// Tab 0 starts styled as selected and every other tab as unselected, matching the pager's
		// first page; the listener below keeps the styling in step afterwards.
		for (int i = 0; i < binding.tabsHeader.getTabCount(); i++) {
			View customView = LayoutInflater.from(mActivity).inflate(R.layout.custom_favourite_tab, null);
			CustomTextView textView = customView.findViewById(R.id.tvFavouriteTab);
			textView.setText(mActivity.getResources().getString(tabTitleResIds[i]));
			if (i == ZERO_INDEX) {
				textView.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));
				setTabIcon(textView, selectedTabIconResIds[i]);
			} else {
				textView.setTextColor(ContextCompat.getColor(mActivity, R.color.black50));
				setTabIcon(textView, unselectedTabIconResIds[i]);
			}
			Objects.requireNonNull(binding.tabsHeader.getTabAt(i)).setCustomView(customView);
		}

		// The TabLayout's first child is the strip holding one view per tab. Each tab view gets
		// 10-pixel margins on all sides, and the cast relies on those views having LinearLayout
		// params.
		ViewGroup vg = (ViewGroup) binding.tabsHeader.getChildAt(ZERO_INDEX);
		for (int o = 0; o < vg.getChildCount(); o++) {
			View tab = vg.getChildAt(o);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tab.getLayoutParams();
			layoutParams.setMargins(10, 10, 10, 10);
			tab.setLayoutParams(layoutParams);
			binding.tabsHeader.requestLayout();
		}

		highlightTab(ZERO_INDEX);

		binding.tabsHeader.setVisibility(mActivity.isLowQuotamyIM3 ? View.GONE : View.VISIBLE);

		binding.tabsHeader.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Choosing the second tab turns off the activity's VAS content flag before the tab
				// is restyled.
				if(tab.getPosition() == 1){
					mActivity.setShowVASContentBuy(false);
				}
				highlightTab(tab.getPosition());
				try {
					View tabView = Objects.requireNonNull(tab.getCustomView());
					TextView tabTextView = tabView.findViewById(R.id.tvFavouriteTab);
					if (tabTextView != null) {
						tabTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.red_primary));
						setTabIcon(tabTextView, selectedTabIconResIds[tab.getPosition()]);
						// Both branches set isUpdateMyReward to the current isRedeemLMSReward
						// value: true when it is true, false otherwise.
						if(tab.getPosition() == 1) {
							if (mActivity.mViewModel.isRedeemLMSReward) {
								mActivity.mViewModel.isUpdateMyReward.setValue(mActivity.mViewModel.isRedeemLMSReward);
							} else {
								mActivity.mViewModel.isUpdateMyReward.setValue(false);
							}
						}
					}
				} catch (Exception e) {
					TraceUtils.logException(e);
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				try {
					// The tab being left gets the gray color and the icon at its position in
					// unselectedTabIconResIds. A missing custom view throws inside the try and is
					// only logged.
					TextView tabTextView = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tvFavouriteTab);
					if (tabTextView != null) {
						tabTextView.setTextColor(ContextCompat.getColor(mActivity, R.color.black50));
						setTabIcon(tabTextView, unselectedTabIconResIds[tab.getPosition()]);
					}

				} catch (Exception e) {
					TraceUtils.logException(e);
				}
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});

		// A SelectTabRunnable built from this fragment and the requested index runs on the main
		// looper 500 ms later, after the pager and tabs above are in place.
		new Handler(Looper.getMainLooper()).postDelayed(new SelectTabRunnable(this, selectTab), 500);
	}

	/**
	 * Gives the tab view at pos a red-background drawable tinted white with elevation 5, and a
	 * transparent background to every other view in the same strip used for the margins.
	 */
	public final void highlightTab(int pos) {
		ViewGroup vg = (ViewGroup) binding.tabsHeader.getChildAt(ZERO_INDEX);
		for (int o = 0; o < vg.getChildCount(); o++) {
			View tab = vg.getChildAt(o);
			if (o == pos) {
				tab.setBackgroundResource(R.drawable.bg_solid_red10_small_padding);
				tab.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
				tab.setElevation(5);
			} else {
				tab.setBackgroundColor(Color.TRANSPARENT);
			}
			binding.tabsHeader.requestLayout();
		}
	}

	public final void setTabIcon(TextView v, int selectedTabIconResId) {
		Drawable icon = ContextCompat.getDrawable(mActivity, selectedTabIconResId);
		if (icon != null) {
			// The width is scaled by 1.3, rounded, and used for both sides; for example a
			// 24-pixel-wide icon becomes 31 by 31 (24 × 1.3 = 31.2). setCompoundDrawables draws
			// with these bounds, so they must be set first.
			int scaledWidth = (int) Math.round(icon.getIntrinsicWidth() * 1.3);
			icon.setBounds(0, 0, scaledWidth, scaledWidth);
			v.setCompoundDrawables(icon, null, null, null);
		}
	}

	public void selectTab(int selectTab) {
		try {
			// Indices at or past the tab count are ignored. getTabAt returns null for a negative
			// index, so select throws there and the exception is only logged.
			if (binding.tabsHeader.getTabCount() > selectTab) {
				binding.tabsHeader.getTabAt(selectTab).select();
			}
		} catch (Exception e) {
			TraceUtils.logException(e);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Nothing is re-sent when the fragment becomes hidden; only showing it again restores the
		// toolbar.
		if(hidden != true) {
			mListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.redeempoints), View.GONE, R.drawable.ic_help);
			mListener.onFragmentInteraction(ZERO_INDEX, ZERO_INDEX, R.color.white, View.GONE);
		}

	}
}
