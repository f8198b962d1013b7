/*
 * Shows a bottom sheet where the user picks filter subcategories and types search text, then
 * reports both through a FilterDialogCallBack. The constructor copies the given filter data and
 * selections into its own lists, and both adapters work on these lists. The category adapter
 * reports toggles to selectedSubCategoryItem, which rebuilds selectedItems from every
 * subcategory's selected flag. The chip adapter reports removals to onRemoveCategoryItem, which
 * clears the matching flag. Both then call refreshViews to sync the chip row, the empty hint and
 * the action button. setFilterDialogCallBack must be called before any button is clicked, because
 * onClick uses filterCallBack directly.
 */
package com.calnevia.indosat.care.dialogs;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.BuyFilterCategoryAdapter;
import com.calnevia.indosat.care.adapters.BuyFilterSelectedCategoryAdapter;
import com.calnevia.indosat.care.databinding.BuyFilterDialogBinding;
import com.calnevia.indosat.care.model.buyFilter.Category;
import com.calnevia.indosat.care.model.buyFilter.Data;
import com.calnevia.indosat.care.model.buyFilter.SelectedFilterItemModel;
import com.calnevia.indosat.care.model.buyFilter.Subcategory;
import com.calnevia.indosat.care.utils.TraceUtils;

import java.util.ArrayList;

public class BuyFilterDialog extends BottomSheetDialog implements BuyFilterCategoryAdapter.ActionCallBack, BuyFilterSelectedCategoryAdapter.ActionCallBack, View.OnClickListener {

    public static final int DefaultFilterCode = 0;


    public final MyIM3 activity;
    public BuyFilterDialogBinding binding;
    public ArrayList<Data> filterData = new ArrayList<>();
    public ArrayList<SelectedFilterItemModel> selectedItems = new ArrayList<>();
    public BuyFilterCategoryAdapter categoryAdapter;
    public BuyFilterSelectedCategoryAdapter selectedCategoryAdapter;
    /**
     * True only when the caller passed a non-empty selection; in that case the close button
     * dismisses without clearing the selection or notifying the callback.
     */
    public final boolean hasPreselectedItems;
    public String searchText = "";
    public boolean hasSearchHint =false;


    public BuyFilterDialog(@NonNull MyIM3 activity , String searchText ,ArrayList<Data> filterData,
                           ArrayList<SelectedFilterItemModel> selectedItems,boolean hasSearchHint) {
        super(activity, R.style.CustomBottomSheetDialogTheme);
        this.searchText = searchText ;
        this.hasSearchHint = hasSearchHint ;
        // Opens the sheet fully expanded rather than at its collapsed peek height.
        this.setOnShowListener(dialogInterface -> {
            FrameLayout bottomSheet = ((BottomSheetDialog) dialogInterface).findViewById(com.calnevia.indosat.care.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        this.activity = activity;
        // With both cancel paths off, back presses and outside touches do nothing, so the sheet
        // closes only through ivClose or btnShowProducts.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        // addAll copies references, so the Data elements, and the Subcategory flags that
        // clearSelection sets, are the caller's own objects.
        if(filterData != null){
            this.filterData.addAll(filterData);
        }

        if(selectedItems != null){
            this.selectedItems.addAll(selectedItems);
        }

        // Tests the parameter rather than the copy; the result is the same because the copy holds
        // exactly its elements.
        hasPreselectedItems = (selectedItems != null && selectedItems.size() > 0);

        binding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.buy_filter_dialog, null, false);
        // The text is set before the TextWatcher is attached, so this initial value does not run
        // afterTextChanged.
        binding.searchFilter.setText(this.searchText);
        setContentView(binding.getRoot());
        if(this.hasSearchHint){
            binding.searchFilter.setHint(activity.getResources().getString(R.string.search_name));
        }
        binding.rvFilterList.setNestedScrollingEnabled(false);
        binding.rvSelectedItemList.setNestedScrollingEnabled(false);
        binding.rvFilterList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // A row-direction flexbox wraps the selected chips onto further lines instead of scrolling
        // them sideways.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity, FlexDirection.ROW);
        binding.rvSelectedItemList.setLayoutManager(layoutManager);
        selectedCategoryAdapter = new BuyFilterSelectedCategoryAdapter(activity, this.selectedItems);
        binding.rvSelectedItemList.setAdapter(selectedCategoryAdapter);
        selectedCategoryAdapter.setActionCallBack(this);
        binding.tvReset.setOnClickListener(this);
        binding.btnShowProducts.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        categoryAdapter = new BuyFilterCategoryAdapter(activity, this.filterData);
        binding.rvFilterList.setAdapter(categoryAdapter);
        categoryAdapter.setActionCallBack(this);
        // Only a non-empty preselection needs the chip row and button synced now; otherwise the
        // layout's default visibility stays.
        if(this.selectedItems.size() != 0){
            refreshViews();
        }
        binding.searchFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Text in the search box takes priority and shows the search label. When the box
                // is empty, the button shows the apply-filters label with the count, for example
                // "2" for two selected items. It is hidden when nothing is selected.
                if(s.length() > 0){
                    binding.cvBtn.setVisibility(View.VISIBLE);
                    binding.btnShowProducts.setText(activity.getResources().getString(R.string.search1));
                } else {
                    ArrayList<SelectedFilterItemModel> items = BuyFilterDialog.this.selectedItems;
                    if(items != null && items.size() > 0){
                        binding.btnShowProducts.setText(activity.getResources().getString(R.string.applyfilters, "" + BuyFilterDialog.this.selectedItems.size()));
                    }else {
                        binding.cvBtn.setVisibility(View.GONE);
                    }
                }
            }

        });
        // Returning true for the search action consumes it after hiding the keyboard; other
        // actions return false and keep their default handling.
        if(binding.searchFilter != null)
        binding.searchFilter.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Hide the keyboard when the search action is pressed
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(binding.searchFilter.getWindowToken(), 0);
                }
                return true;
            }
            return false;
        });
    }

    /**
     * To set the default state of the dialog.
     */
    public final void clearSelection(){
        // Returns at once when nothing is selected; otherwise it resets every subcategory flag.
        // Only the category adapter is notified, so callers that keep the dialog open follow with
        // refreshViews.
        if(selectedItems.size() == 0){
            return;
        }
        for(int i=0; i<filterData.size(); i++){
            for(int j=0; j<filterData.get(i).getSubcategory().size(); j++){
                filterData.get(i).getSubcategory().get(j).setIsSelected(false);
            }
        }
        selectedItems.clear();
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * To refresh the states of the views.
     */
    public final void refreshViews(){
        // Two passes: the first sets the chip row, hint and button from the selection count, and
        // the second lets search text override the button label. For example, with 3 selected and
        // text "abc", the apply-filters label for 3 is replaced by the search label.
        try {
            if(selectedItems.size() > 0){
                binding.rlSelectedItem.setVisibility(View.VISIBLE);
                binding.tvNfsy.setVisibility(View.GONE);
                binding.cvBtn.setVisibility(View.VISIBLE);
                binding.btnShowProducts.setText(activity.getResources().getString(R.string.applyfilters, selectedItems.size() + ""));
            }else {
                binding.rlSelectedItem.setVisibility(View.GONE);
                binding.tvNfsy.setVisibility(View.VISIBLE);
                binding.cvBtn.setVisibility(View.GONE);
            }
            categoryAdapter.notifyDataSetChanged();
            selectedCategoryAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        try {
            if(binding.searchFilter.getText().toString().length() > 0){
                binding.cvBtn.setVisibility(View.VISIBLE);
                binding.btnShowProducts.setText(activity.getResources().getString(R.string.search1));
            } else {
                if(selectedItems != null && selectedItems.size() > 0){
                    binding.btnShowProducts.setText(activity.getResources().getString(R.string.applyfilters, selectedItems.size() + ""));
                }else {
                    binding.cvBtn.setVisibility(View.GONE);
                }
            }
        } catch (Resources.NotFoundException e) {
            TraceUtils.logException(e);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnShowProducts:
                // Sends the current search text and selection with code 1, then closes.
                filterCallBack.dialogCallBack(1, binding.searchFilter.getText().toString(), selectedItems);
                dismiss();
                break;

            case R.id.ivClose:
                // Without a preselection, closing clears everything and reports code 1 with an
                // empty list; with one, the sheet just closes.
                if(!hasPreselectedItems){
                    clearSelection();
                    filterCallBack.dialogCallBack(1, binding.searchFilter.getText().toString(), selectedItems);
                }
                dismiss();
                break;

            case R.id.tvReset:
                // Reset keeps the dialog open: it clears the flags, resyncs the views, then tells
                // the caller through dialogReset.
                clearSelection();
                refreshViews();
                filterCallBack.dialogReset();
                break;
        }
    }

    /**
     * Callback notified with the filter dialog's result and when the filters are reset.
     */
    public interface FilterDialogCallBack{
        void dialogCallBack(int code, String searchedStr, ArrayList<SelectedFilterItemModel> selectedItems);
        void dialogReset();
    }


    @Override
    public void onRemoveCategoryItem(SelectedFilterItemModel item) {
        selectedItems.remove(item);

        // Uses the category and subcategory positions stored in the item to find its entry. It
        // replaces the Subcategory with a new one that copies its fields with selected set to
        // false. The set changes the list held by that Data in place, and the Data entry is then
        // rebuilt around it with a new Category whose last argument is the category position.
        ArrayList<Subcategory> subcategories = filterData.get(item.getCategoryPosition()).getSubcategory();
        subcategories.set(item.getSubCategoryPosition(),new Subcategory(filterData.get(item.getCategoryPosition()).getSubcategory().get(item.getSubCategoryPosition()).getImg(),false,filterData.get(item.getCategoryPosition()).getSubcategory().get(item.getSubCategoryPosition()).getVal(),filterData.get(item.getCategoryPosition()).getSubcategory().get(item.getSubCategoryPosition()).getMapping_field(),filterData.get(item.getCategoryPosition()).getSubcategory().get(item.getSubCategoryPosition()).getMapping_value(),filterData.get(item.getCategoryPosition()).getSubcategory().get(item.getSubCategoryPosition()).getId()));
        filterData.set(item.getCategoryPosition(), new Data(new Category(filterData.get(item.getCategoryPosition()).getCategory().getCatid(),filterData.get(item.getCategoryPosition()).getCategory().getName(),filterData.get(item.getCategoryPosition()).getCategory().getType(),item.getCategoryPosition()),subcategories));
        refreshViews();

    }

    @Override
    public void selectedSubCategoryItem(Subcategory subcategory) {
        // The argument is not read; the whole selection is rebuilt, ordered by category and then
        // subcategory. For example, if category 0 subcategory 2 and category 1 subcategory 0 are
        // selected, the items hold positions (0,2) and (1,0), which onRemoveCategoryItem later
        // uses to find them.
        selectedItems.clear();
        for(int i=0; i<filterData.size(); i++){
            for(int j=0; j<filterData.get(i).getSubcategory().size(); j++){
                if(filterData.get(i).getSubcategory().get(j).getIsSelected()){
                    selectedItems.add(new SelectedFilterItemModel(1, filterData.get(i).getSubcategory().get(j).getVal(), i, j));
                }
            }
        }
        refreshViews();
    }

    /**
     * Stays null until setFilterDialogCallBack is called.
     */
    public FilterDialogCallBack filterCallBack;

    public void setFilterDialogCallBack(FilterDialogCallBack filterDialogCallBack) {
        this.filterCallBack = filterDialogCallBack;
    }
}
