/*
 * Fragment that inflates the low quota notification layout through view binding and returns its
 * root as the fragment's view. onCreate reads an optional "data" JSON string from the arguments
 * and falls back to an empty object when the string is absent or fails to parse.
 * setUserVisibleHint copies the visibility hint into userVisible.
 */
package com.calnevia.indosat.care.modules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.databinding.ItemLowQuotaNotificationDialogBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class LowQuoatNotificationFragment extends BaseFragment {
    public ItemLowQuotaNotificationDialogBinding binding;
    public boolean userVisible;
    /**
     * An instance is created when the class loads. newInstance builds a new fragment with the
     * given arguments and keeps the latest one here.
     */
    public static LowQuoatNotificationFragment instance = new LowQuoatNotificationFragment();

    public View root;
    /**
     * Each call replaces the static instance, so a fragment obtained from an earlier call is no
     * longer the one held there; setArguments succeeds because the fragment is new and not yet
     * attached.
     */
    public static LowQuoatNotificationFragment newInstance(Bundle bundle) {
        instance = new LowQuoatNotificationFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            JSONObject data;
            // getArguments is checked before getString, so a fragment created without arguments
            // takes the empty-object path instead of throwing.
            if (getArguments() != null && getArguments().getString("data") != null)
               data = new JSONObject(getArguments().getString("data"));
            else
                data = new JSONObject();


        }catch(JSONException e){
            // Malformed JSON is logged and replaced by an empty object, so creation does not fail
            // on bad input.
            e.printStackTrace();
            JSONObject data = new JSONObject();
        }


    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself; attaching here as well would add it twice.
        binding = ItemLowQuotaNotificationDialogBinding.inflate(inflater, container, false);
        root = binding.getRoot();

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {


        super.setUserVisibleHint(isVisibleToUser);
        // Assigned before the if, so the flag follows the hint both to true and back to false.
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            userVisible = true;
        }
    }



}
