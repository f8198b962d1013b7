package app.common.ui.adapters.listeners;

import android.widget.CompoundButton;

import com.calnevia.indosat.care.adapters.BuyFilterSubCategoryAdapter;
import com.calnevia.indosat.care.model.buyFilter.Data;
import com.calnevia.indosat.care.model.buyFilter.Subcategory;
import com.calnevia.indosat.care.modules.loyalty.LoyaltyRewardsBrowseAllFragment;

/**
 * Stores the checkbox state on the subcategory in the checkbox tag, with its category and row
 * positions, and reports it. Sort categories and the loyalty browse-all page allow one choice, so
 * checking a row there clears the others.
 */
public class SubCategoryCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    private final BuyFilterSubCategoryAdapter adapter;
    private final BuyFilterSubCategoryAdapter.SubCategoryViewHolder holder;
    private final int position;

    public SubCategoryCheckedChangeListener(BuyFilterSubCategoryAdapter adapter, BuyFilterSubCategoryAdapter.SubCategoryViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Subcategory subcategory = (Subcategory) holder.checkBox.getTag();
        // A rebind sets the checkbox to the stored state; only a real change goes on.
        if (subcategory == null || subcategory.getIsSelected() == isChecked) {
            return;
        }
        subcategory.setIsSelected(isChecked);
        subcategory.setSubCategorySelectedPosition(position);
        for (int i = 0; i < adapter.categories.size(); i++) {
            Data category = adapter.categories.get(i);
            if (category.getSubcategory() == adapter.subcategories) {
                subcategory.setCategorySelectedPosition(i);
                break;
            }
        }

        boolean singleChoice = adapter.data.getCategory().getType().equalsIgnoreCase("sort")
                || adapter.page.equalsIgnoreCase(LoyaltyRewardsBrowseAllFragment.class.getName());
        if (isChecked && singleChoice) {
            for (Subcategory other : adapter.subcategories) {
                if (other != subcategory) {
                    other.setIsSelected(false);
                }
            }
            buttonView.post(adapter::notifyDataSetChanged);
        }

        if (adapter.actionCallback != null) {
            adapter.actionCallback.subCategory(subcategory);
        }
    }
}
