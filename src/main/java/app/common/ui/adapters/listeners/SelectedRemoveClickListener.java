/*
 * Handles the chip's close icon. It reads the filter item tagged on the holder's selectedItem and
 * passes it to the adapter's actionCallBack; with no callback set, the tap does nothing.
 */
package app.common.ui.adapters.listeners;

import android.view.View;

import com.calnevia.indosat.care.adapters.BuyFilterSelectedCategoryAdapter;
import com.calnevia.indosat.care.model.buyFilter.SelectedFilterItemModel;

/** The chip's close icon: reports the chip's filter item for removal. */
public class SelectedRemoveClickListener implements View.OnClickListener {

    private final BuyFilterSelectedCategoryAdapter adapter;
    private final BuyFilterSelectedCategoryAdapter.BuFilterSelectedCategoryHolder holder;

    public SelectedRemoveClickListener(BuyFilterSelectedCategoryAdapter adapter, BuyFilterSelectedCategoryAdapter.BuFilterSelectedCategoryHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.actionCallBack != null) {
            // The tag is read when the tap happens, so a recycled holder reports the item it is
            // bound to at that moment.
            adapter.actionCallBack.onRemoveCategoryItem((SelectedFilterItemModel) holder.selectedItem.getTag());
        }
    }
}
