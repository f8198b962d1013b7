/*
 * Turns a row tap into a checkbox toggle. When setChecked changes the state, any checked-change
 * listener on the checkbox runs, just as it would for a direct tap.
 */
package app.common.ui.adapters.listeners;

import android.view.View;

import com.calnevia.indosat.care.adapters.BuyFilterSubCategoryAdapter;

/** A tap anywhere on the subcategory row toggles its checkbox. */
public class SubCategoryRowClickListener implements View.OnClickListener {

    private final BuyFilterSubCategoryAdapter.SubCategoryViewHolder holder;

    public SubCategoryRowClickListener(BuyFilterSubCategoryAdapter.SubCategoryViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.checkBox.setChecked(!holder.checkBox.isChecked());
    }
}
