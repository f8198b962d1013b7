/*
 * Handles a tap on a chosen filter chip. It reads the chip's filter item from the holder's
 * selectedItem tag and passes it to the adapter's actionCallBack; with no callback set, nothing
 * happens.
 */
package app.common.ui.adapters.listeners;

import android.view.View;

import com.calnevia.indosat.care.adapters.BuyFilterSelectedCategoryAdapter;
import com.calnevia.indosat.care.model.buyFilter.SelectedFilterItemModel;

/** A tap on a chosen filter chip takes that filter off, as its close icon does. */
public class SelectedLayoutClickListener implements View.OnClickListener {

    private final BuyFilterSelectedCategoryAdapter adapter;
    private final BuyFilterSelectedCategoryAdapter.BuFilterSelectedCategoryHolder holder;

    public SelectedLayoutClickListener(BuyFilterSelectedCategoryAdapter adapter, BuyFilterSelectedCategoryAdapter.BuFilterSelectedCategoryHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.actionCallBack != null) {
            // The tag is read at tap time, so it is the item the holder is bound to now; the cast
            // needs a SelectedFilterItemModel tag.
            adapter.actionCallBack.onRemoveCategoryItem((SelectedFilterItemModel) holder.selectedItem.getTag());
        }
    }
}
