/*
 * Lists one group of package categories in a vertical RecyclerView and opens the package list for
 * the tapped category. The items must be supplied through setJSONArray before the view is created.
 * If they are null, no adapter is attached and the list stays empty. Taps reach this fragment as
 * the adapter's click listener and are resolved by the position stored in the view's tag.
 */
package com.calnevia.indosat.care.modules.myagent;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.MyAgentPackageCategoryAdapter;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONArray;

public class MyAgentPackageCategoryListFragment extends BaseFragment implements View.OnClickListener {
    public RecyclerView recyclerView;
    public JSONArray items;
    public String tomsisdn = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recyclerview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerview);
        // Nested scrolling is turned off only above Lollipop (API 21), so the parent handles
        // scrolling.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            recyclerView.setNestedScrollingEnabled(false);
        }
        try {
            if (items != null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                MyAgentPackageCategoryAdapter adapter = new MyAgentPackageCategoryAdapter(mActivity);
                adapter.setOnClickListener(this);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

        // tomsisdn is read after the list is built because it is needed only when an item is
        // tapped.
        if (getArguments() != null) {
            tomsisdn = getArguments().getString("tomsisdn");
        }
    }

    /**
     * Must be called before onViewCreated; items set later are not shown because the adapter is
     * created only there.
     */
    public void setJSONArray(JSONArray items) {
        this.items = items;
    }

    @Override
    public void onClick(View view) {
        // Only views tagged with an Integer position are handled, and a position at or beyond the
        // array length is ignored.
        if (view.getTag() instanceof Integer) {
            int position = (int) view.getTag();
            if (items != null && position < items.length()) {
                Bundle bundle = new Bundle();
                bundle.putString("data", items.optJSONObject(position).toString());
                bundle.putString("tomsisdn", tomsisdn);
                // Passes the tapped category as a JSON string under data, together with the
                // recipient number.
                mActivity.swiftFragments(MyAgentPackagesFragment.class.getName(), bundle);
            }
        }
    }
}
