/*
 * Lists the user's numbers so one can be picked as the number the dashboard shows, and links to
 * the manage screen. On view creation it asks the host activity for the list and, when no profile
 * is stored, for the profile too. onFetchNumbersList fills numbers, shows either the child message
 * or the manage link, and enables the link from the stored profile's "managenumber" flag.
 * Registration with ProfileDataUpdates runs from onCreate to onDestroy, so postUpdateProfile can
 * change the link later. Picking a row stores its service type, hands the number to the activity,
 * then sends a back key.
 */
package com.calnevia.indosat.care.modules.managenumbers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.SelectNumberAdapter;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.ProfileDataUpdates;
import com.calnevia.indosat.care.model.ManageNumber;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectNumberFragment extends BaseFragment implements View.OnClickListener, BaseFragment.OnResponseOfNumbers, ProfileDataUpdates.OnProfileRefresh {

    public OnFragmentInteractionListener fragmentListener;
    public TextView           manageLink, childMessage;
    public RecyclerView       recyclerView;
    public SelectNumberAdapter adapter;
    /**
     * Appended by each fetch; ManageNumberFragment clears it before asking for a reload.
     */
    public ArrayList<ManageNumber>
                               numbers = new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        fragmentListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentListener.onFragmentInteraction(R.drawable.close_dark, mActivity.getResources().getString(R.string.selectnumber), 8, R.drawable.ic_help);
        // A second toolbar call through another overload of the listener; onHiddenChanged repeats
        // both calls when the fragment is shown again.
        fragmentListener.onFragmentInteraction(0, 0, R.color.white, 8);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_number, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Select Number Page");
        // Paired with removeObserver in onDestroy, so profile updates reach this fragment only
        // between those two calls.
        ProfileDataUpdates.getInstance().addObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ProfileDataUpdates.getInstance().removeObserver(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        manageLink = (TextView) view.findViewById(R.id.tvManage);
        childMessage = (TextView) view.findViewById(R.id.tvChildMsg);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        manageLink.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The profile's msisdn is trimmed and passed to the adapter together with the rows.
        String ppMSISDN = mActivity.getProfileProperty("msisdn").trim();
        adapter = new SelectNumberAdapter(mActivity, "", mActivity.getResources().getString(R.string.nan), ppMSISDN);
        adapter.setOnClickListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setItems(numbers);
        mActivity.getNumbersList(this);

        // The profile is fetched only when the stored "profile" value is empty.
        if(AppPreferences.getInstance(this.mActivity).getFromStore("profile").isEmpty())
        {
            mActivity.fetchProfile(this);

        }
    }

    @Override
    public void onFetchNumbersList(JSONArray numbersArray) {
        // A local flag, so it is worked out again on every fetch.
        boolean hasChildNumber = false;
        try {
            for(int i = 0; i < numbersArray.length(); i++) {
                JSONObject numberJson = numbersArray.getJSONObject(i);
                ManageNumber number = new ManageNumber();

                if(numberJson.optBoolean("isParentMSISDN")){
                    number.setParentMSISDN(numberJson.optBoolean("isParentMSISDN"));
                    hasChildNumber = true;
                }
                number.setMsisdn(numberJson.optString("msisdn"));
                number.setParent(numberJson.optBoolean("parent"));
                number.setTitle(numberJson.optString("name"));
                number.setRelation(numberJson.optString("relation"));
                number.setServiceType(numberJson.optString("serviceType"));
                numbers.add(number);
            }

            // Before the view exists the adapter is null; rows are still added to numbers, but no
            // view is touched.
            if(adapter != null){
                // A divider is added at most once and only when there are two or more numbers.
                // With two numbers and no decoration yet, one is added.
                if(numbers.size() > 1 && recyclerView.getItemDecorationCount() == 0)
                    recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mActivity));

                adapter.setItems(numbers);
                adapter.hasLoggedInWithChildNumber(hasChildNumber);
                // The child message and the manage link are shown one at a time, based on whether
                // any entry had isParentMSISDN.
                if(!hasChildNumber){
                    childMessage.setVisibility(View.GONE);
                    manageLink.setVisibility(View.VISIBLE);
                }
                else{
                    childMessage.setVisibility(View.VISIBLE);
                    manageLink.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException ex){
            TraceUtils.logException(ex);
        }

        // A stored profile that is empty makes the JSONObject constructor throw, which is logged
        // and leaves the link's enabled state as it was. A profile without "managenumber" disables
        // the link.
        if(AppPreferences.getInstance(mActivity).getFromStore("profile") != null && manageLink != null) {
            try {
                JSONObject userProfileObj = new JSONObject(AppPreferences.getInstance(mActivity).getFromStore("profile"));
                boolean isManageNumberEnabled = userProfileObj.optBoolean("managenumber");
                if (!isManageNumberEnabled)
                    manageLink.setEnabled(false);
                else
                    manageLink.setEnabled(true);
            } catch (JSONException e) {
                TraceUtils.logException(e);
            }
        }
    }

    @Override
    public void onClick(View view) {
        try{
            switch (view.getId()) {
                case R.id.llSelectNumber:
                    // The row's tag is its position in the adapter's items; a missing or wrong tag
                    // throws and is only logged by the catch below.
                    int tag = (Integer)view.getTag();
                    ManageNumber number = (ManageNumber) adapter.getItems().get(tag);
                    // The picked number's service type is stored as "usertype" before the activity
                    // switches the dashboard to it.
                    AppPreferences.getInstance(mActivity).addToStore("usertype", number.getServiceType(), false);
                    mActivity.setDashboardChildProfile(number);
                    // Sends a back key through the activity to leave this screen once the number
                    // is set.
                    mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
                    break;
                case R.id.tvManage:
                    mActivity.swiftFragments(ManageNumberFragment.class.getName(), null);
                    break;
            }
        }
        catch(Exception ex){ TraceUtils.logException(ex); }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            fragmentListener.onFragmentInteraction(R.drawable.close_dark, mActivity.getResources().getString(R.string.selectnumber), 8, R.drawable.ic_help);
            fragmentListener.onFragmentInteraction(0, 0, R.color.white, 8);
        }
    }

    @Override
    public void postUpdateProfile(JSONObject response) {
        // Skipped when there is no response or the view has not been created; a response without
        // "managenumber" disables the link.
        if(response == null || manageLink == null)
            return;
        boolean isManageNumberEnabled = response.optBoolean("managenumber");
        manageLink.setEnabled(isManageNumberEnabled);
    }

    /**
     * Draws a divider under each shown row except the row for the last adapter item.
     */
    public static class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

        public final Drawable divider;

        public SimpleDividerItemDecoration(Context context) {
            // Loaded once in the constructor and reused for every row on each draw.
            divider = ContextCompat.getDrawable(context, R.drawable.horizontal_divider_selectno);
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            try{
                // The divider spans the list's width inside its left and right padding.
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();

                if(parent.getAdapter() != null){
                    int count = parent.getAdapter().getItemCount();
                    int childCount = parent.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        // Each attached row is read by child index i and checked by its adapter
                        // position.
                        View child = parent.getChildAt(i);
                        // Checked by adapter position, not child index, so no divider is drawn
                        // below the final item.
                        if (parent.getChildAdapterPosition(child) == (count - 1))
                            continue;

                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                        // The divider starts below the row's bottom margin and is as tall as the
                        // drawable's intrinsic height. A row with bottom 200 and margin 8, with a
                        // 2-pixel drawable, is drawn from 208 to 210.
                        int top = child.getBottom() + params.bottomMargin;
                        int bottom = top + divider.getIntrinsicHeight();
                        divider.setBounds(left, top, right, bottom);
                        divider.draw(c);
                    }
                }
            }
            catch(Exception ex){ TraceUtils.logException(ex); }
        }
    }
}
