/*
 * Shows the user's favourite packages from a JSONArray, and switches to an empty-state layout when
 * the array is empty. Row clicks open either a package-details screen or a delete confirmation
 * popup. The fragment observes FavoriteUpdates from onCreate to onDestroy. When the removal it
 * asked for through the popup is reported back, it shows a toast with an undo action. setupViews
 * needs the inflated binding, and setItems calls it lazily when the adapter does not exist yet.
 */
package com.calnevia.indosat.care.modules.buy.favourite;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.FavoritePackageAdapter;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.FavoriteUpdates;
import com.calnevia.indosat.care.databinding.FragmentFavoriteListBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.common.util.helpers.AppHelpers;
import app.care.internal.ui.buy.favourite.actions.UndoFavoriteClickListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavoritesPackagesFragment extends BaseFragment implements View.OnClickListener, IDialogCallbacks, FavoriteUpdates.OnFavoriteChanged {
	public FragmentFavoriteListBinding binding;
	public FavoritePackageAdapter adapter;

	/**
	 * Code of the package whose removal this fragment asked for through the popup. It is empty
	 * when nothing is pending and is cleared once the matching removal is observed, so a later,
	 * unrelated removal does not show the undo toast.
	 */
	public String pendingRemovePvrCode = "";

	public FavoritesPackagesFragment() {
		// Required empty public constructor
	}

	public static FavoritesPackagesFragment newInstance() {
		return new FavoritesPackagesFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_list,
				container, false);
		return binding.getRoot();
	}

	@Override
	public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The observer lives from onCreate to onDestroy, longer than the view, so
		// postFavoriteChanged can arrive after the view is gone; it only touches mActivity.
		FavoriteUpdates.getInstance().addObserver(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		FavoriteUpdates.getInstance().removeObserver(this);
	}

	public final void setupViews() {
		AppHelpers.setTextFromResource(mActivity, R.string.yfpliseyhfap, binding.tvEmptyTitle);
		binding.tvBuyNow.setOnClickListener(this);
		// The buy-now link is hidden whenever the activity's isLowQuotamyIM3 flag is set.
		binding.tvBuyNow.setVisibility(mActivity.isLowQuotamyIM3 ? View.GONE : View.VISIBLE);

		LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		adapter = new FavoritePackageAdapter(mActivity);
		// This fragment is the click listener for the rows, so onClick handles both the buy-now
		// link and views coming from the adapter.
		adapter.setOnClickListener(this);
		binding.recyclerView.setAdapter(adapter);
		binding.recyclerView.setLayoutManager(layoutManager);
		binding.recyclerView.setNestedScrollingEnabled(true);

	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupViews();
	}

	@Override
	public void onOK(int dialogType, Object data) {
		//Ignore
	}

	@Override
	public void onCancel(int dialogType, Object data) {
		// Only dialog type 1 with a String payload leads to removal here, which is what
		// showRemoveFavoritePopup opens with its pvr code as data.
		if(dialogType == 1 && data instanceof String) {
			String pvrCode = (String) data;
			mActivity.removeFromFavourite(pvrCode, null);
		}
	}

	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(View view) {
		try {
			switch (view.getId()) {
				case R.id.tvBuyNow:
					mActivity.showBuyNewFragment();
					break;
				default:
					// Row views carry their adapter position as an Integer tag, and the bounds
					// check skips positions past the current item count. A non-Integer tag or a
					// bad JSON entry throws and is only logged below.
					if (view.getTag() != null) {
						int pos = (Integer) view.getTag();
						if (pos < adapter.getItemCount()) {
							JSONObject item = adapter.getItems().getJSONObject(pos);

							// An entry may wrap the package under commercial_package. When
							// present, the inner object supplies package_name and pvr_code;
							// otherwise the entry itself does.
							if (item.has("commercial_package")) {
								item = item.getJSONObject("commercial_package");
							}

							if (view.getId() == R.id.ivDelete) {
								showRemoveFavoritePopup(item.optString("package_name"), item.optString("pvr_code"));
							} else {
								Bundle paramsBundle = new Bundle();
								paramsBundle.putString("category", item.optString("package_name"));
								mActivity.showPackageDetailsFrag(paramsBundle, item);
							}
						}
					}
					break;
			}
		} catch (Exception e) {
			TraceUtils.logException(e);
		}
	}

	@Override
	public void postFavoriteChanged(String pvrCode, boolean isAdded) {
		// Only a removal whose code matches the pending one, ignoring case, shows the undo toast;
		// for example pending "ABC" matches a reported "abc".
		if(!isAdded && pvrCode.equalsIgnoreCase(pendingRemovePvrCode)) {
			pendingRemovePvrCode = "";
			mActivity.showCustomToastWithAction(mActivity.getResources().getString(R.string.pds), -1, true,
					getResources().getString(R.string.undo), R.dimen._100sdp, new UndoFavoriteClickListener(this, pvrCode));
		}
	}

	public void setItems(JSONArray items) {
		if(adapter == null) {
			setupViews();
		}

		// The adapter is emptied and notified first, so in the empty branch it keeps no items
		// while the list is hidden. The items argument must not be null.
		adapter.setItems(null);
		adapter.notifyDataSetChanged();

		if (items.length() > 0) {
			binding.layoutEmpty.setVisibility(View.GONE);
			binding.recyclerView.setVisibility(View.VISIBLE);
			adapter.setItems(items);
			adapter.notifyDataSetChanged();
		} else {
			binding.layoutEmpty.setVisibility(View.VISIBLE);
			binding.recyclerView.setVisibility(View.GONE);
		}
	}

	public void showRemoveFavoritePopup(String itemName, String pvrCode) {
		// Returns without touching pendingRemovePvrCode when the activity context is invalid.
		if(Utils.isInValidContext(this.mActivity)) return;

		pendingRemovePvrCode = pvrCode;

		// Opens as dialog type 1 with the pvr code as its data, the pair onCancel checks for, and
		// with this fragment receiving the dialog callbacks.
		mActivity.showCustomBottomPopup(
				1,
				"",
				R.drawable.ic_dialog_question,
				mActivity.getResources().getString(R.string.deleteproduct),
				this.mActivity.getResources().getString(R.string.aysywtrfyfl, itemName),
				itemName,
				-1,
				"",
				"",
				-1,
				this.mActivity.getResources().getString(R.string.cancel3),
				this.mActivity.getResources().getString(R.string.ydp),
				pvrCode,
				this
		);
	}
}
