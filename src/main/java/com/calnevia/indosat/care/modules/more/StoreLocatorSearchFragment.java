/*
 * Shows a searchable list of stores and opens a details screen for the store a user picks. The
 * stores and a listener string come in through the two-argument constructor and are handed to a
 * StoreLocatorAdapter in onViewCreated. Each edit of the search field pushes the typed text into
 * the adapter's filter. The adapter reports back through the OnReturnList callbacks: noListFound
 * toggles the error panel and resultList opens the details page. onAttach must run before the
 * toolbar calls in onActivityCreated and onHiddenChanged, because those calls use the listener it
 * stores.
 */
package com.calnevia.indosat.care.modules.more;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.StoreLocatorAdapter;
import com.calnevia.indosat.care.callbacks.OnReturnList;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.model.Stores;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class StoreLocatorSearchFragment extends BaseFragment implements OnReturnList, View.OnClickListener {
    public EditText searchEditText;
    public StoreLocatorAdapter adapter;
    public ViewGroup errorLayout;
    /**
     * Store list from the constructor; onClick indexes into it by a row's tag, while resultList
     * uses the list the adapter passes back.
     */
    public ArrayList<Stores> stores;
    public CustomTextView errorText;
    /**
     * Passed unchanged to StoreLocatorDetailsFragment.newInstance for every store that is opened.
     */
    public String listener;
    public TextView nearByText;
    public OnFragmentInteractionListener fragmentListener;

    public StoreLocatorSearchFragment() {}

    /**
     * Logs a "store_locator" analytics event tagged with the given action; JSON or analytics
     * failures are logged and swallowed so navigation still goes ahead.
     */
    public final void trackAction(String TAG) {
        try {
            JSONObject data = new JSONObject();
            data.put("action", TAG);
            data.put("category", "UI");
            data.put("screen_name", "Store Locator Page");
            AppAnalytic.getInstance(mActivity).logEventView("store_locator", data);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public StoreLocatorSearchFragment(ArrayList<Stores> stores, String listener) {
        this.stores = stores;
        this.listener = listener;
    }

    @Override
    public void noListFound(boolean isListEmpty) {
        // The adapter calls this after filtering: true shows the error panel, whose text
        // afterTextChanged has already set to the not-found string.
        if (isListEmpty) {
            errorLayout.setVisibility(View.VISIBLE);
        } else {
            errorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the host toolbar for this screen by passing the back icon, the search title, GONE
        // and the help icon.
        fragmentListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.search), View.GONE, R.drawable.ic_help);
    }

    @Override
    public void onAttach(@NonNull @NotNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener, otherwise this cast
        // throws ClassCastException during attachment.
        fragmentListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ibDetail:
            case R.id.llRowItem:
                trackAction("Detail");
                // The row's tag holds its position as text; for example a tag of "2" opens the
                // third entry of stores.
                Stores objStores = stores.get(Integer.parseInt(view.getTag().toString()));
                mActivity.swiftFragments(StoreLocatorDetailsFragment.newInstance(objStores, listener), StoreLocatorDetailsFragment.class.getName());
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Search Store Locator Page");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_location, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the toolbar settings from onActivityCreated each time the fragment is shown
        // again after being hidden.
        if (!hidden)
            fragmentListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.search), View.GONE, R.drawable.ic_help);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        errorLayout = view.findViewById(R.id.layoutError);

        RecyclerView list = view.findViewById(R.id.recyclerview);
        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        llm.setOrientation(RecyclerView.VERTICAL);

        // The callback is registered before the items are set, so filter results reach noListFound
        // and resultList.
        adapter = new StoreLocatorAdapter("search", mActivity);
        adapter.setListItemCallbackListener(this);
        list.setLayoutManager(llm);
        list.setAdapter(adapter);
        adapter.setItems(stores);

        errorText = view.findViewById(R.id.tvError);
        searchEditText = view.findViewById(R.id.etSearch);
        nearByText = view.findViewById(R.id.tvNearByText);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit refilters the list; an empty field brings back the near-by label and
                // any text hides it.
                adapter.setFilter(s.toString());
                nearByText.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
                errorText.setText(mActivity.getString(R.string.knf));
                errorText.setKeyText("knf");
            }
        });

    }

    @Override
    public void resultList(ArrayList<Stores> list, int position) {
        try {
            trackAction("Detail");
            // Failures such as an out-of-range position are caught and logged instead of ending
            // the click handler abruptly.
            Stores objStores = list.get(position);
            mActivity.swiftFragments(StoreLocatorDetailsFragment.newInstance(objStores, listener), StoreLocatorDetailsFragment.class.getName());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

}
