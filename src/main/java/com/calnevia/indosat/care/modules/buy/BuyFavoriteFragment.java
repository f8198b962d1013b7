/*
 * Loads the user's favourite packages through a "getfav" request (number 1) when the view is
 * created. It reloads the list 1.5 s after FavoriteUpdates reports any change, and it is
 * registered as an observer in onViewCreated and removed in onDestroy. A reply with zero items
 * shows the empty layout instead of the list. A row tap opens the package's details, while a tap
 * on the favourite toggle asks the activity to remove that package.
 */
package com.calnevia.indosat.care.modules.buy;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.BuyFavoriteAdapter;
import com.calnevia.indosat.care.callbacks.OnFinishCallback;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.FavoriteUpdates;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuyFavoriteFragment extends BaseFragment implements View.OnClickListener, FavoriteUpdates.OnFavoriteChanged {

	public static final int DEFAULT_VALUE;

	public LinearLayout emptyLayout;
	public BuyFavoriteAdapter adapter;
	public RecyclerView recyclerView;

	static {
		DEFAULT_VALUE = 0;
	}

	public static BuyFavoriteFragment newInstance() {
		return new BuyFavoriteFragment();
	}

	public final void loadFavorites() {
		try {
			HTTPPostTask httpPostTask = new HTTPPostTask(mActivity, this);
			httpPostTask.disableProgress();
			httpPostTask.initRequest(1, "getfav", "{}");
		} catch (Exception e) {
			TraceUtils.logException(e);
		}
	}

	@Override
	@SuppressLint("NonConstantResourceId")
	public void onClick(View view) {

		try {

			// Every view other than the favourite toggle is treated as a row tap, with its
			// position taken from the tag.
			if (view.getId() != R.id.tbFavorite) {

				Bundle bundle = new Bundle();

				if (view.getTag() != null) {
					// The tag must be an Integer; any other tag type throws ClassCastException,
					// which the outer catch logs.
					int position = (int) view.getTag();
					if (position < adapter.getItemCount()) {
						JSONObject data = adapter.getItems().getJSONObject(position);
						JSONObject attributes = data.getJSONObject("commercial_package");
						bundle.putString("category", attributes.optString("package_name"));
						mActivity.showPackageDetailsFrag(bundle, attributes);
					}
				}

			} else {

				if (view.getTag() instanceof Integer) {

					int position = (int) view.getTag();
					// The package's pvr_code identifies it to removeFromFavourite.
					String adId = adapter.getItems().getJSONObject(position).getJSONObject("commercial_package").optString("pvr_code");

					ToggleButton toggleButton = (ToggleButton) view;
					mActivity.removeFromFavourite(adId, new OnFinishCallback() {
						@Override
						public void onError(Object object) {
							// On failure the toggle is re-checked so that it matches the package
							// still being a favourite; on success nothing is done here, since the
							// observer reload refreshes the list.
							toggleButton.setChecked(true);
						}

						@Override
						public void onFinish(Object object) {

						}
					});

				}

			}

		} catch (Exception e) {
			TraceUtils.logException(e);
		}

	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Buy Favorite Page");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_buy_favorites, container, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		FavoriteUpdates.getInstance().removeObserver(this);
	}

	@Override
	public void onFinish(int reqNo, Object object, boolean cached) {

		if (reqNo == 1) {

			JSONObject response = (JSONObject) object;
			// Rejected replies leave both the list and the empty layout as they were.
			if (response.optString("status").equalsIgnoreCase("0") && response.has("data")) {

				JSONArray data = mActivity.getJSONArray(response, "data");
				if (data.length() > 0) {

					emptyLayout.setVisibility(View.GONE);
					recyclerView.setVisibility(View.VISIBLE);

					LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
					linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
					// Each reply gets a fresh adapter, so the positions used in onClick always
					// index the latest list.
					adapter = new BuyFavoriteAdapter(mActivity);
					adapter.setOnClickListener(this);
					recyclerView.setAdapter(adapter);
					recyclerView.setLayoutManager(linearLayoutManager);
					recyclerView.setNestedScrollingEnabled(true);
					adapter.setItems(data);
					adapter.notifyDataSetChanged();

				} else {
					emptyLayout.setVisibility(View.VISIBLE);
					recyclerView.setVisibility(View.GONE);
				}

			}

		}

	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		FavoriteUpdates.getInstance().addObserver(this);
		recyclerView = view.findViewById(R.id.recyclerview);
		// Nested scrolling starts off on newer releases, but onFinish turns it on again once a
		// list is shown.
		if (Build.VERSION.SDK_INT > 21) {
			recyclerView.setNestedScrollingEnabled(false);
		}
		emptyLayout = view.findViewById(R.id.layoutEmpty);
		loadFavorites();
	}

	@Override
	public void postFavoriteChanged(String identifier, boolean data) {
		// Reload the favourites shortly after a change
		new Handler(Looper.getMainLooper()).postDelayed(this::loadFavorites, 1500);
	}

}
