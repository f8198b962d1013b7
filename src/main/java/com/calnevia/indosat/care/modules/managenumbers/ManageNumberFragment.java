/*
 * Shows the user's numbers in a list and lets them open the add-number screen or remove a number.
 * When the view is created, it wires the adapter and asks the host activity for the numbers;
 * onFetchNumbersList then fills the list and sets up the add button and the info text. A delete
 * tap stores selectedNumber and opens a bottom popup with task ID 1, whose onCancel callback posts
 * "removeline" with request tag 2. onFinish handles that tag and drops the number locally on
 * success. After a fetch or a removal, the select-number screen is told to reload its own list.
 */
package com.calnevia.indosat.care.modules.managenumbers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.ManageNumberAdapter;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.controls.CustomTextView;
import com.calnevia.indosat.care.controls.CustomToastView;
import com.calnevia.indosat.care.controls.InfoTextView;
import com.calnevia.indosat.care.model.ManageNumber;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManageNumberFragment extends BaseFragment implements View.OnClickListener, IDialogCallbacks, BaseFragment.OnResponseOfNumbers {

    public InfoTextView         infoText;
    public CustomTextView       addNumberButton;
    public ManageNumberAdapter  adapter;
    public CustomToastView      errorView;
    public OnFragmentInteractionListener fragmentListener;
    /**
     * Each fetch appends to this list and nothing in this class clears it, so its order is the
     * order the rows were received in.
     */
    public ArrayList<ManageNumber> numbers = new ArrayList<>();
    /**
     * Set by the delete click and read later by onCancel and onFinish, so it must still name the
     * number the popup was shown for.
     */
    public ManageNumber selectedNumber;
    /**
     * Only ever set to true here, so once any fetched entry has isParentMSISDN set it stays true
     * for the life of this fragment.
     */
    public boolean hasChildNumber = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener, or this cast throws
        // ClassCastException when the fragment attaches.
        fragmentListener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the host toolbar for this screen; onHiddenChanged repeats the same call because
        // showing a hidden fragment does not run onActivityCreated again.
        fragmentListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.manage_numbers), 8, R.drawable.ic_help);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_manage_number, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Manage Number Page");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        infoText = (InfoTextView) view.findViewById(R.id.tvInfo);
        // Auto-hide lets the success, removal and error messages shown later in this class dismiss
        // themselves.
        errorView = (CustomToastView) view.findViewById(R.id.addNumberErrorView); errorView.setAutoHide(true);

        addNumberButton = (CustomTextView) view.findViewById(R.id.cbAddNewNumber);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        addNumberButton.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new ManageNumberAdapter(mActivity, "", mActivity.getResources().getString(R.string.nan));
        adapter.setOnClickListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The list is still empty here, so rows appear only after onFetchNumbersList fills it and
        // passes it to the adapter again.
        adapter.setItems(numbers);
        // Passing this fragment as the OnResponseOfNumbers callback routes the result to
        // onFetchNumbersList.
        mActivity.getNumbersList(this);

        Bundle bundle = getArguments();
        // Any non-null arguments bundle, whatever it holds, makes the success toast show.
        if (bundle != null) {
            bundle.getString("message");
            showSuccessToast();
        }
    }

    public final void showSuccessToast(){
        errorView.setText(mActivity.getResources().getString(R.string.nnhsa));
        errorView.setIcon(R.drawable.ic_toast_circle_tick);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFetchNumbersList(JSONArray numbersArray) {
        try {
            for(int i = 0; i < numbersArray.length(); i++) {
                JSONObject numberJson = numbersArray.getJSONObject(i);
                ManageNumber number = new ManageNumber();

                // optBoolean gives false when the key is missing, so only entries that explicitly
                // carry true set the flag.
                if(numberJson.optBoolean("isParentMSISDN")){
                    number.setParentMSISDN(numberJson.optBoolean("isParentMSISDN"));
                    hasChildNumber = true;
                }
                number.setMsisdn(numberJson.optString("msisdn"));
                number.setParent(numberJson.optBoolean("parent"));
                // Removes each occurrence of the R.string.me text from the name before it becomes
                // the row title.
                number.setTitle(numberJson.optString("name").replace(mActivity.getResources().getString(R.string.me), ""));
                number.setRelation(numberJson.optString("relation"));
                number.setServiceType(numberJson.optString("serviceType"));
                number.setImageLocation(numberJson.optString("imagelocation"));
                numbers.add(number);
            }

            // With the flag set, the add button is disabled and the info text is shown; its text
            // is replaced only when the activity has a non-empty linesHintMsg.
            if(hasChildNumber){
                addNumberButton.setEnabled(false);
                if(!Utils.isNullOrEmpty(mActivity.linesHintMsg)){
                    infoText.setText(mActivity.linesHintMsg);
                }
                infoText.setVisibility(View.VISIBLE);
                adapter.setHasLoggedInWithChildNumber(hasChildNumber);
            }
            else{
                addNumberButton.setEnabled(true);
            }
            //Show Add Number button only if logged in with Parent Number
            addNumberButton.setVisibility(!AppPreferences.getInstance(mActivity).getFromStore("LoggedInChildNumber").isEmpty() ? View.GONE : View.VISIBLE);
            adapter.setItems(numbers);
        } catch (JSONException ex){
            TraceUtils.logException(ex);
        }
        // Runs even when parsing threw part way, so the select-number screen reloads in every
        // case.
        refreshSelectNumberList();
    }

    @Override
    public void onCancel(int taskID, Object obj) {
        switch (taskID) {
            case 1:
                try{
                    JSONObject reqObj = new JSONObject();
                    // The stored number gets "62" put in front, so "81234" is sent as "6281234".
                    reqObj.put("childmsisdn", "62"+selectedNumber.getMsisdn());

                    HTTPPostTask postTask = new HTTPPostTask(mActivity, this);
                    // Request tag 2 is the case that onFinish handles for this removal.
                    postTask.initRequest(2, "removeline", reqObj.toString());
                }
                catch(JSONException ex){ TraceUtils.logException(ex); }
                break;
        }
    }

    @Override
    public void onOK(int taskID, Object obj) { }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cbAddNewNumber:
                mActivity.swiftFragments(AddNumberFragment.class.getName(), null);
                break;
            case R.id.ivDelete:
                // Clicks whose tag is not a ManageNumber are ignored.
                if(view.getTag() instanceof ManageNumber){
                    selectedNumber = (ManageNumber) view.getTag();
                    String msisdn = selectedNumber.getMsisdn();
                    try {
                        JSONObject eventValue = new JSONObject();
                        eventValue.put("category", "UI");
                        eventValue.put("origin", "Manage Number Page");
                        eventValue.put("msisdn", msisdn);
                        eventValue.put("screen_name", "Manage Number Page");
                        AppAnalytic.getInstance(mActivity).logEventView("msisdn_delete", eventValue);
                    }
                    catch (Exception e){
                        TraceUtils.logException(e);
                    }

                    // A non-blank title that does not already contain the number is shown as
                    // "title - 0number". For example, title "Home" with number "81234" gives "Home
                    // - 081234", while other cases show just "081234".
                    if(selectedNumber.getTitle() != null && selectedNumber.getTitle().trim().length() > 0){
                        String title = selectedNumber.getTitle();
                        if(!title.contains(selectedNumber.getMsisdn())){
                            mActivity.showCustomBottomPopup(1, null, R.drawable.ic_dialog_question, mActivity.getResources().getString(R.string.removenumber),
                                    mActivity.getResources().getString(R.string.dywtrfta, (title + " - 0") + selectedNumber.getMsisdn()),
                                    (title + " - 0") + selectedNumber.getMsisdn(),
                                    R.color.black60, mActivity.getResources().getString(R.string.tnwsbabycd), "", -1,
                                    mActivity.getResources().getString(R.string.nocancel), mActivity.getResources().getString(R.string.yrn), null, this);
                            // Returning here stops the second, untitled popup below from also
                            // opening.
                            return;
                        }
                    }
                    mActivity.showCustomBottomPopup(1, null, R.drawable.ic_dialog_question, mActivity.getResources().getString(R.string.removenumber),
                            mActivity.getResources().getString(R.string.dywtrfta, "0" + selectedNumber.getMsisdn()),
                            "0" + selectedNumber.getMsisdn(),
                            R.color.black60, mActivity.getResources().getString(R.string.tnwsbabycd), "", -1,
                            mActivity.getResources().getString(R.string.nocancel), mActivity.getResources().getString(R.string.yrn), null, this);
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden)
            fragmentListener.onFragmentInteraction(R.drawable.ic_basic_back, mActivity.getResources().getString(R.string.manage_numbers), 8, R.drawable.ic_help);
    }

    @Override
    public void onFinish(int requestTag, Object obj, boolean execSuccess) {
        switch (requestTag) {
            case 2:
                try{
                    // A null or non-JSONObject result fails in this block and is only logged by
                    // the catch below.
                    JSONObject response = (JSONObject)obj;
                    // Success needs status "0", compared ignoring case, and a "data" key; any
                    // other reply shows the server's "message" text instead.
                    if(response.optString("status").equalsIgnoreCase("0") && response.has("data")){
                        errorView.setText(mActivity.getResources().getString(R.string.nhbr));
                        errorView.setIcon(R.drawable.ic_trash);
                        errorView.setVisibility(View.VISIBLE);

                        // Looks for the selected number by comparing each list entry, after
                        // getMsisdnWithNoPrefix, with the selected number as stored; the index
                        // stays -1 if there is no match.
                        int index = -1;
                        if(selectedNumber != null){
                            int i = 0;
                            for(ManageNumber number : numbers){
                                if(Utils.getMsisdnWithNoPrefix(number.getMsisdn().trim()).equalsIgnoreCase(selectedNumber.getMsisdn().trim())){
                                    index = i;
                                    break;
                                }
                                ++i;
                            }
                        }
                        if(index != -1){
                            numbers.remove(index);
                            adapter.setItems(numbers);
                            // The same index is removed from the activity's MSISDN array, so that
                            // array must keep the same order as numbers.
                            mActivity.getMSISDNArray().remove(index);
                            refreshSelectNumberList();
                        }
                    }
                    else{
                        errorView.setText(response.optString("message"));
                        errorView.setVisibility(View.VISIBLE);
                    }
                }
                catch(Exception ex){ TraceUtils.logException(ex); }
                break;
        }
    }

    /**
     * Clears the select-number fragment's list before asking for a new one, because its fetch
     * handler appends. If that fragment is not found under its tag, the exception is only logged.
     */
    public final void refreshSelectNumberList(){
        try{
            BaseFragment fragment  = mActivity.getFragmentByTag(SelectNumberFragment.class.getName());
            ((SelectNumberFragment) fragment).numbers.clear();
            ((SelectNumberFragment) fragment).mActivity.getNumbersList(((SelectNumberFragment) fragment));
        }
        catch(Exception ex){
            TraceUtils.logException(ex);
        }
    }
}
