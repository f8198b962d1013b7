/*
 * Lists the user's favorite packages, switching between the list and an empty-state layout, and
 * handles opening, deleting and undoing the deletion of favorites. A tap on a row opens package
 * details. A tap on the delete icon stores the package code in pendingRemovalCode and shows a
 * confirmation popup whose onCancel callback asks the activity to remove it. The fragment observes
 * FavoriteUpdates from onCreate to onDestroy, and when a removal of the pending code is reported
 * it clears the code and offers an undo toast. setupViews needs the binding from onCreateView, so
 * setItems must not run before the view is inflated.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.FavoriteContentAdapter;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.FavoriteUpdates;
import com.calnevia.indosat.care.databinding.FragmentFavoriteListBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.common.util.helpers.AppHelpers;
import app.shared.base.core.modules.favourite.actions.UndoRemoveFavoriteAction;

import org.json.JSONArray;
import org.json.JSONObject;

public class FavoritesContentFragment extends BaseFragment implements View.OnClickListener, IDialogCallbacks, FavoriteUpdates.OnFavoriteChanged {

    public FragmentFavoriteListBinding binding;

    public FavoriteContentAdapter adapter;

    /**
     * Empty means no removal is waiting to be reported; it is compared case-insensitively in
     * postFavoriteChanged.
     */
    public String pendingRemovalCode = "";


    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeObserver in onDestroy, so observation spans the fragment's lifetime
        // rather than its view's.
        FavoriteUpdates.getInstance().addObserver(this);
    }

    public FavoritesContentFragment() {
    }

    public static FavoritesContentFragment newInstance() {
        return new FavoritesContentFragment();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_list, container, false);
        return binding.getRoot();
    }

    public final void setupViews() {
        AppHelpers.setTextFromResource(mActivity, R.string.yfcliseyhfap, binding.tvEmptyTitle);
        binding.tvBuyNow.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        adapter = new FavoriteContentAdapter(mActivity);
        adapter.setOnClickListener(this);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setNestedScrollingEnabled(true);
    }

    public void setItems(JSONArray items) {
        // Lets data arrive before onViewCreated has run, provided the binding is already inflated.
        if (adapter == null) setupViews();

        adapter.setItems(items);
        adapter.notifyDataSetChanged();

        // Example: an empty array shows layoutEmpty and hides the list; one or more items do the
        // reverse.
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


    @Override
    public void onOK(int dialogType, Object value) {
    }

    @Override
    public void onCancel(int dialogType, Object value) {
        // Type 1 is the type showRemoveFavoritePopup opens the popup with, and value is the
        // package code passed there. Removal happens from this callback, while onOK does nothing.
        if (dialogType == 1) {
            if (value instanceof String) {
                String packageCode = (String) value;
                mActivity.removeFromFavourite(packageCode, null);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FavoriteUpdates.getInstance().removeObserver(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        try {

            if (v.getId() == R.id.tvBuyNow) {
                mActivity.showBuyNewFragment();
                return;
            }
            // The buy-now button is handled above; other untagged views are ignored. A tag that is
            // not an Integer makes the cast throw, and the catch below logs it.
            if (v.getTag() == null) return;
            int pos = (Integer) v.getTag();
            if (pos >= adapter.getItemCount()) return;

            JSONObject itemObj = adapter.getItems().getJSONObject(pos);

            // Favorite entries may wrap the package under "commercial_package"; both shapes end up
            // as the package object before package_name and pvr_code are read.
            if (itemObj.has("commercial_package")) {
                itemObj = itemObj.getJSONObject("commercial_package");
            }

            if (v.getId() == R.id.ivDelete) {
                showRemoveFavoritePopup(itemObj.optString("package_name"), itemObj.optString("pvr_code"));
                return;
            }

            Bundle args = new Bundle();
            // The package name serves as the category for the details screen.
            args.putString("category", itemObj.optString("package_name"));
            mActivity.showPackageDetailsFrag(args, itemObj);
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    public void showRemoveFavoritePopup(String name, String packageCode) {
        // Returns without setting pendingRemovalCode when the activity context is not usable.
        if (Utils.isInValidContext(mActivity)) return;
        pendingRemovalCode = packageCode;

        // Dialog type 1 and this fragment as the callback route the answer to onOK or onCancel,
        // and packageCode is passed as the value they receive.
        mActivity.showCustomBottomPopup(1, "", R.drawable.ic_dialog_question, mActivity.getResources().getString(R.string.deleteproduct),
                mActivity.getResources().getString(R.string.aysywtrfyfl, name),
                name, -1, "", "", -1, mActivity.getResources().getString(R.string.cancel3), mActivity.getResources().getString(R.string.ydp), packageCode, this);
    }

    @Override
    public void postFavoriteChanged(String packageCode, boolean flag) {
        // Example: after showRemoveFavoritePopup("Combo", "P1"), a report of ("p1", false)
        // matches, clears the pending code and shows the undo toast once. Additions (flag true)
        // and other codes are ignored.
        if (flag == false && packageCode.equalsIgnoreCase(pendingRemovalCode)) {
            pendingRemovalCode = "";
            // The undo action receives this fragment and the removed package code.
            mActivity.showCustomToastWithAction(mActivity.getResources().getString(R.string.pds),
                    -1, true,
                    getResources().getString(R.string.undo),
                    R.dimen._100sdp,
                    new UndoRemoveFavoriteAction(this, packageCode));
        }
    }
}
