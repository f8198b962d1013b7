/*
 * Shows a vertical list of content categories taken from the "content.categories" array of the
 * object passed to setItems. Each row's tag holds its position; a tap opens the brand screen for
 * that category's id and logs a "vas_offer_category" analytics view. setItems uses recyclerView,
 * so it must be called after onCreateView.
 */
package com.calnevia.indosat.care.modules.buy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.BuyContentAdapter;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuyContentFragment extends BaseFragment implements View.OnClickListener {

	public RecyclerView recyclerView;
	public JSONArray categories = new JSONArray();

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.recyclerview, container, false);
		recyclerView = view.findViewById(R.id.recyclerview);
		return view;
	}

	@Override
	public void onClick(View view) {
		// Rows carry their index as an Integer tag; clicks on views without one are ignored.
		if (view.getTag() instanceof Integer) {
			int pos = (int) view.getTag();
			// Guards against a stale index after the categories array has been replaced by a
			// shorter one.
			if (pos < categories.length()) {
				mActivity.showBrandFrag(categories.optJSONObject(pos).optString("category_id"), null);
				String category = categories.optJSONObject(pos).optString("category_name");
				try {
					JSONObject params = new JSONObject();
					params.put("category_name", category);
					// The origin is the category name itself.
					params.put("origin", category);
					params.put("category", "offer");
					params.put("screen_name", "Buy Content Page");
					AppAnalytic.getInstance(mActivity).logEventView("vas_offer_category", params);
				} catch (Exception e) {
					TraceUtils.logException(e);
				}
			}
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Buy Content Page");
	}

	public void setItems(JSONObject content) {
		try {
			// A missing "content" object makes requireNonNull throw, and a missing "categories"
			// array makes getJSONArray throw; both are caught below and logged, and categories
			// keeps its previous value.
			categories = Objects.requireNonNull(content.optJSONObject("content")).getJSONArray("categories");
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
			linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
			BuyContentAdapter attachmentsAdapter = new BuyContentAdapter(mActivity, R.layout.row_buy_content);
			attachmentsAdapter.setOnClickListener(this);
			recyclerView.setLayoutManager(linearLayoutManager);
			recyclerView.setNestedScrollingEnabled(false);
			recyclerView.setAdapter(attachmentsAdapter);
			attachmentsAdapter.setItems(categories);
			attachmentsAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			TraceUtils.logException(e);
		}
	}

}
