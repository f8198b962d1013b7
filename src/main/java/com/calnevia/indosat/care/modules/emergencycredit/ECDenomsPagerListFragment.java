/*
 * Builds a page's arguments from a shared bundle plus its type and product list, then shows those
 * products in a selectable list. Choosing a card enables continue. Continue passes the chosen
 * product on with all the page's arguments.
 */
package com.calnevia.indosat.care.modules.emergencycredit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.ECDenomsSelectionAdapter;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One tab of the emergency offers (type 0 balance, 1 quota): its products to choose from; continue
 * takes the chosen one to the confirmation ("data").
 */
public class ECDenomsPagerListFragment extends BaseFragment {

    /**
     * Holds the parsed products and the checked position that continue reads.
     */
    public ECDenomsSelectionAdapter adapter;
    /**
     * Assigned after the adapter's listener is set; the listener reads this field only when it
     * runs.
     */
    public View continueButton;

    public static ECDenomsPagerListFragment newInstance(Bundle arguments, int type, JSONArray products) {
        ECDenomsPagerListFragment fragment = new ECDenomsPagerListFragment();
        // The caller's bundle is copied, so each page can put its own type and products without
        // changing it.
        Bundle bundle = arguments != null ? new Bundle(arguments) : new Bundle();
        bundle.putInt("type", type);
        // Products travel as a JSON string and are parsed again in onViewCreated.
        bundle.putString("products", products.toString());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ec_denoms_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ECDenomsSelectionAdapter(mActivity);
        try {
            // With no arguments or no "products" key the list parses "[]" and is empty. A parse
            // error is only logged, and the adapter then has no items set.
            adapter.setItems(new JSONArray(getArguments() != null ? getArguments().getString("products", "[]") : "[]"));
        } catch (JSONException e) {
            TraceUtils.logException(e);
        }
        // The adapter calls this with the chosen card each time it binds it.
        adapter.setOnClickListener(card -> continueButton.setEnabled(true));
        RecyclerView list = view.findViewById(R.id.rvDenoms);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        list.setAdapter(adapter);
        continueButton = view.findViewById(R.id.btnContinue);
        continueButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Ignores clicks on other views, and continue while no card is checked (checkedPosition
        // below zero).
        if (view.getId() != R.id.btnContinue || adapter.checkedPosition < 0) {
            return;
        }
        // Copies the arguments, so the confirmation screen also receives type and products next to
        // "data".
        Bundle bundle = getArguments() != null ? new Bundle(getArguments()) : new Bundle();
        bundle.putString("data", adapter.getItems().optJSONObject(adapter.checkedPosition).toString());
        mActivity.swiftFragments(ECConfirmationFragment.class.getName(), bundle);
    }
}
