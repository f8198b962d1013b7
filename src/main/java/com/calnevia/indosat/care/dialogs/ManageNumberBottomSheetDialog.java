/*
 * Shows the user's numbers in a full-height bottom sheet and lets them switch the dashboard to one
 * of them, or go to the add-number or manage-numbers screens. onCreateView wires the adapter and
 * buttons, shows a shimmer and asks the host for the list with this dialog as the callback.
 * onFetchNumbersList fills the list that the adapter shares. The adapter reports each pick through
 * onGetMangeNumber, which stores it and sets the save button's label. onClick reads that label to
 * decide whether a switch happens. onStart locks the sheet expanded, so it closes only through
 * host.dismissManageNumberDialog.
 */
package com.calnevia.indosat.care.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.MyIM3New;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.ManageNumberDialogAdapter;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.Constants;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.databinding.PopupManageNumberBottomBinding;
import com.calnevia.indosat.care.model.ManageNumber;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.managenumbers.AddNumberFragment;
import com.calnevia.indosat.care.modules.managenumbers.ManageNumberFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

import app.shared.common.helpers.AppHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class ManageNumberBottomSheetDialog extends BottomSheetDialogFragment implements BaseFragment.OnResponseOfNumbers, View.OnClickListener, ManageNumberDialogAdapter.ActionCallBack {

    public final MyIM3New host;
    /**
     * Set only to true, when a fetched entry has isParentMSISDN; later entries without it do not
     * reset it. When set, the list is reversed, the add button is hidden and the adapter is told
     * the login used a child number.
     */
    public boolean hasParentNumber = false;
    public PopupManageNumberBottomBinding binding;
    public ManageNumberDialogAdapter adapter;
    /**
     * Handed to the adapter in onCreateView, so entries added in onFetchNumbersList show after
     * notifyDataSetChanged. Nothing here clears it, so a second fetch would append.
     */
    public final ArrayList<ManageNumber> manageNumbers = new ArrayList<>();
    /**
     * Stays an empty ManageNumber until the adapter calls onGetMangeNumber. Before any pick the
     * save label is done, so pressing save only dismisses.
     */
    public ManageNumber selectedNumber = new ManageNumber();

    public ManageNumberBottomSheetDialog(MyIM3New host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The save button's label carries the state: onFetchNumbersList sets it to done, and
        // onGetMangeNumber switches it to change when the picked number is not the current
        // profile's.
        if (v.getId() == R.id.cbSaveNumber) {
            String lastPressedButton = ((CustomTextView) v).getText().toString();
            if (!AppHelpers.isResourceString(host, R.string.done, lastPressedButton)) {
                String oldMsisdn = host.getProfileProperty("msisdn");
                String newMsisdn = selectedNumber.getMsisdn();
                // A failure while building or logging the analytics event is logged and does not
                // stop the switch below.
                try {
                    JSONObject params = new JSONObject();
                    params.put("category", "UI");
                    params.put("origin_msisdn", oldMsisdn);
                    params.put("new_msisdn", newMsisdn);
                    params.put("screen_name", "Switch Number Dialog");
                    AppAnalytic.getInstance(host).logEventView("msisdn_switch", params);
                } catch (Exception ex) {
                    TraceUtils.logException(ex);
                }
                // Both the stored preference and Constants.USERTYPE get the new service type
                // before the dashboard switches, so the persisted and in-memory copies agree.
                AppPreferences.getInstance(host).addToStore("usertype", selectedNumber.getServiceType());
                Constants.USERTYPE = selectedNumber.getServiceType();
                host.setDashboardChildProfile(selectedNumber);
            }
            // Runs for both labels, so done just closes the sheet.
            host.dismissManageNumberDialog();
        } else if (v.getId() == R.id.cbAddNumber) {
            // Add-number and settings each open their fragment through the host, then close the
            // sheet.
            host.swiftFragments(AddNumberFragment.class.getName(), null);
            host.dismissManageNumberDialog();
        } else if (v.getId() == R.id.ivSetting) {
            host.swiftFragments(ManageNumberFragment.class.getName(), null);
            host.dismissManageNumberDialog();
        } else if (v.getId() == R.id.outsideTouchView) {
            host.dismissManageNumberDialog();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the dialog places the returned root itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.popup_manage_number_bottom, null, false);
        // The list stays hidden behind the shimmer until onFetchNumbersList swaps them.
        binding.recyclerview.setVisibility(View.GONE);
        binding.shimmerView.startShimmer();
        binding.shimmerView.setVisibility(View.VISIBLE);
        // Back and outside touches do not cancel; outsideTouchView's click is the tap-away path.
        setCancelable(false);
        // Throws NullPointerException if the fragment has no activity. The activity must be a
        // MyIM3 for the cast.
        adapter = new ManageNumberDialogAdapter((MyIM3) Objects.requireNonNull(getActivity()), "", getActivity().getResources().getString(R.string.nan), manageNumbers);
        adapter.setActionCallBack(this);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(host, RecyclerView.VERTICAL, false));
        binding.recyclerview.setAdapter(adapter);
        binding.outsideTouchView.setOnClickListener(this);
        binding.cbSaveNumber.setOnClickListener(this);
        binding.cbAddNumber.setOnClickListener(this);
        binding.ivSetting.setOnClickListener(this);
        // Requested last, because onFetchNumbersList needs the adapter and binding set up above.
        host.getNumbersList(this);
        return binding.getRoot();
    }

    @Override
    public void onFetchNumbersList(JSONArray jsonArray) {
        try {
            // An empty array leaves the list empty, but the label, buttons and shimmer are still
            // updated.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObjectChild = jsonArray.getJSONObject(i);
                ManageNumber manageNumber = new ManageNumber();
                if (jsonObjectChild.optBoolean("isParentMSISDN")) {
                    manageNumber.setParentMSISDN(jsonObjectChild.optBoolean("isParentMSISDN"));
                    hasParentNumber = true;
                }
                manageNumber.setMsisdn(jsonObjectChild.optString("msisdn"));
                manageNumber.setParent(jsonObjectChild.optBoolean("parent"));
                // For example, "Home (Main)" becomes "Home ".
                manageNumber.setTitle(jsonObjectChild.optString("name").replace("(Main)", ""));
                manageNumber.setRelation(jsonObjectChild.optString("relation"));
                manageNumber.setServiceType(jsonObjectChild.optString("serviceType"));
                manageNumber.setImageLocation(jsonObjectChild.optString("imagelocation"));
                // Entries come without the leading 0 that the profile msisdn has. An entry "8123"
                // matches a profile " 08123 " after trim and the "0" prefix.
                if (host.getProfileProperty("msisdn").trim().equalsIgnoreCase("0" + manageNumber.getMsisdn())) {
                    Constants.selectedItem = i;
                }
                // Once the flag is set, this runs for that entry and every later one, so
                // selectedItem ends at the last index, counted in arrival order before any
                // reversal.
                if (hasParentNumber) {
                    Constants.selectedItem = i;
                }
                manageNumbers.add(manageNumber);
            }
            adapter.setHandleUserProfileImage(true);
            if (hasParentNumber) {
                Collections.reverse(manageNumbers);
                binding.cbAddNumber.setVisibility(View.GONE);
            } else {
                binding.cbSaveNumber.setVisibility(View.VISIBLE);
                // The add button shows only when no LoggedInChildNumber is stored.
                binding.cbAddNumber.setVisibility(AppPreferences.getInstance(host).getFromStore("LoggedInChildNumber").isEmpty() ? View.VISIBLE : View.GONE);
            }
            binding.cbSaveNumber.setText(host.getResources().getString(R.string.done));
            adapter.setHasLoggedInWithChildNumber(hasParentNumber);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        binding.shimmerView.stopShimmer();
        binding.shimmerView.setVisibility(View.GONE);
        binding.recyclerview.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetMangeNumber(ManageNumber manageNumber) {
        selectedNumber = manageNumber;
        // Uses the same "0" prefix comparison as onFetchNumbersList. Picking the current number
        // shows done, so save only dismisses; any other number shows change.
        if (host.getProfileProperty("msisdn").trim().equalsIgnoreCase(AppHelpers.newStringBuilder("0").append(manageNumber.getMsisdn()).toString())) {
            AppHelpers.setResourceText(host, R.string.done, binding.cbSaveNumber);
        } else {
            AppHelpers.setResourceText(host, R.string.change, binding.cbSaveNumber);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog;
        View bottomSheet;
        BottomSheetBehavior behavior;

        try {
            // getDialog can be null here; failures such as a missing design_bottom_sheet view are
            // logged.
            dialog = getDialog();
            if (dialog != null) {
                bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                behavior = BottomSheetBehavior.from(bottomSheet);
                // Expanded, not draggable, not hideable and full height, so the sheet cannot be
                // swiped away.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.setDraggable(false);
                behavior.setHideable(false);
                ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                bottomSheet.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Draws a divider under every row except the last. Attached children are walked through
     * getChildAt, and the last row is recognised by its adapter position. A logged exception ends
     * drawing for that pass.
     */
    public static class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
        public final Drawable divider;

        public SimpleDividerItemDecoration(Context context) {
            divider = ContextCompat.getDrawable(context, R.drawable.horizontal_divider_selectno);
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            try {
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                if (parent.getAdapter() != null) {
                    int itemCount = parent.getAdapter().getItemCount();
                    int childCount = parent.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = parent.getChildAt(i);
                        // With 3 items, rows at positions 0 and 1 get a divider and position 2
                        // does not.
                        if (parent.getChildAdapterPosition(child) != itemCount - 1) {
                            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                                    child.getLayoutParams();
                            // The divider starts below the child's bottom margin and spans the
                            // list's width inside its horizontal padding.
                            int top = child.getBottom() + params.bottomMargin;
                            int bottom = top + divider.getIntrinsicHeight();
                            divider.setBounds(left, top, right, bottom);
                            divider.draw(c);
                        }
                    }
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }
}
