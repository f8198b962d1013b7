/*
 * Supplies a ViewPager2 with one TransactionHistoryListFragment per JSONObject in items, created
 * through newInstance with an empty Bundle and that object. The page count follows the list size
 * and is 0 when the list is null. The list is used directly, so any change to it needs a notify
 * call from the caller for pages to update.
 */
package com.calnevia.indosat.care.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.calnevia.indosat.care.modules.history.fragments.TransactionHistoryListFragment;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class TrasactionHistoryViewPager2Adapter extends FragmentStateAdapter {

    public ArrayList<JSONObject> items;

    public TrasactionHistoryViewPager2Adapter(@NonNull @NotNull Fragment fragment, ArrayList<JSONObject> items) {
        super(fragment);
        this.items = items;
    }

    @NonNull
    @NotNull
    @Override
    public Fragment createFragment(int position) {

        // Called lazily for each page as it is needed, so the position must still be valid in
        // items at that moment.
        return TransactionHistoryListFragment.newInstance(new Bundle(), items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
