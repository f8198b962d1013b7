/*
 * Bottom-sheet filter for the loyalty rewards list: the user types search text and ticks
 * subcategories, and the dialog reports the text and the ticked items through
 * FilterDialogCallBack. The category rows come from dataList, a new list holding the caller's Data
 * objects, whose Subcategory selection flags drive everything. selectedSubCategoryItem rebuilds
 * selectedItems from those flags, and onRemoveCategoryItem clears one flag when a chip is removed.
 * refreshSelectionUi keeps the chip list, the empty-state text and the action button in step with
 * selectedItems and the search field. setFilterDialogCallBack must be called before the user can
 * search, reset or apply, since those paths call filterCallBack without a null check.
 */
package com.calnevia.indosat.care.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.calnevia.indosat.care.databinding.FilterImpoinRedeemPointsDialogBinding;
import com.calnevia.indosat.care.model.buyFilter.Category;
import com.calnevia.indosat.care.model.buyFilter.Data;
import com.calnevia.indosat.care.model.buyFilter.SelectedFilterItemModel;
import com.calnevia.indosat.care.model.buyFilter.Subcategory;
import com.calnevia.indosat.care.modules.loyalty.LoyaltyRewardsBrowseAllFragment;
import com.calnevia.indosat.care.utils.TraceUtils;

import java.util.ArrayList;

public class ImpoinRedeemPointsFilterDialog extends BottomSheetDialog implements BuyFilterCategoryAdapter.ActionCallBack, BuyFilterSelectedCategoryAdapter.ActionCallBack, View.OnClickListener {
    public final ArrayList<Data> dataList = new ArrayList<>();
    public FilterImpoinRedeemPointsDialogBinding binding;
    public BuyFilterCategoryAdapter categoryAdapter;
    public BuyFilterSelectedCategoryAdapter selectedAdapter;

    public BuyFilterCategoryAdapter.ActionCallBack actionCallback;
    public FilterDialogCallBack filterCallBack;
    public String searchText = "";
    /**
     * True when the caller passed earlier selections. The close icon then leaves them in place
     * instead of clearing them.
     */
    public final boolean keepSelection;
    public final ArrayList<SelectedFilterItemModel> selectedItems = new ArrayList<>();
    public final MyIM3 context;

    public ImpoinRedeemPointsFilterDialog(@NonNull MyIM3 context, String searchText, ArrayList<Data> dataList, ArrayList<SelectedFilterItemModel> tempSelectedItems) {
        super(context, R.style.CustomBottomSheetDialogTheme);
        this.searchText = searchText;
        // Forces the sheet fully expanded each time it is shown, rather than opening at the
        // collapsed peek height.
        setOnShowListener(dialogInterface -> {
            FrameLayout bottomSheet = ((BottomSheetDialog) dialogInterface).findViewById(com.calnevia.indosat.care.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        this.context = context;

        // Back presses and outside taps can't cancel. The dialog only closes through the close
        // icon, the apply button or the IME search action.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        if (dataList != null) {
            this.dataList.addAll(dataList);
        }
        if (tempSelectedItems != null) {
            this.selectedItems.addAll(tempSelectedItems);
        }
        // A null or empty list counts as a fresh start, so closing will wipe any ticks made in
        // this session.
        keepSelection = (tempSelectedItems != null) && (tempSelectedItems.size() > 0);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.filter_impoin_redeem_points_dialog, null, false);
        binding.searchFilter.setText(this.searchText);
        setContentView(binding.getRoot());

        binding.rvFilterList.setNestedScrollingEnabled(false);

        binding.rvSelectedItemList.setNestedScrollingEnabled(false);

        binding.rvFilterList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context, FlexDirection.ROW);
        binding.rvSelectedItemList.setLayoutManager(layoutManager);

        selectedAdapter = new BuyFilterSelectedCategoryAdapter(context, selectedItems);
        binding.rvSelectedItemList.setAdapter(selectedAdapter);
        selectedAdapter.setActionCallBack(this);
        binding.tvReset.setOnClickListener(this);
        binding.btnShowProducts.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        categoryAdapter = new BuyFilterCategoryAdapter(context, this.dataList);
        categoryAdapter.setPage(LoyaltyRewardsBrowseAllFragment.class.getName());
        categoryAdapter.setActionCallBack(this);
        binding.rvFilterList.setAdapter(categoryAdapter);
        // Restores the chips and the apply label for preselected items. With none, the views stay
        // as inflated.
        if (selectedItems.size() != 0) {
            refreshSelectionUi();

        }
        binding.searchFilter.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                // A non-empty query shows the button labelled as search. An empty one falls back
                // to the apply label with the count, or hides the button when nothing is ticked.
                // For example, 3 chips give the applyfilters string formatted with "3".
                if (s.length() > 0) {
                    binding.cvBtn.setVisibility(View.VISIBLE);
                    binding.btnShowProducts.setText(context.getResources().getString(R.string.search1));
                } else {
                    if (selectedItems != null && selectedItems.size() > 0) {
                        binding.btnShowProducts.setText(context.getResources().getString(R.string.applyfilters, "" + selectedItems.size()));
                    } else {
                        binding.cvBtn.setVisibility(View.GONE);
                    }
                }


            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        EditText searchFilter = binding.searchFilter;
        if (searchFilter != null) {
            // The IME search action submits exactly like the apply button, with request id 1 and
            // the current query.
            searchFilter.setOnEditorActionListener((textView, actionId, keyEvent) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    filterCallBack.dialogCallBack(1, searchFilter.getText().toString(), selectedItems);
                    dismiss();
                    return true;
                }
                return false;
            });
        }
    }

    /**
     * Unticks every subcategory and empties selectedItems, and returns early when nothing is
     * selected. It refreshes only the category adapter, so the reset path follows it with
     * refreshSelectionUi to update the chips and the buttons.
     */
    public final void clearSelection() {
        if (selectedItems.size() == 0) {
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < dataList.get(i).getSubcategory().size(); j++) {
                dataList.get(i).getSubcategory().get(j).setIsSelected(false);
            }
        }
        selectedItems.clear();
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * The first block sets visibility from the selection count and notifies both adapters. The
     * second then lets a non-empty query override the button with the search label. Each block
     * catches and logs its own exceptions, so a failure in one still lets the other run.
     */
    public final void refreshSelectionUi() {
        try {
            if (selectedItems.size() > 0) {
                binding.rlSelectedItem.setVisibility(View.VISIBLE);
                binding.tvNfsy.setVisibility(View.GONE);
                binding.cvBtn.setVisibility(View.VISIBLE);
                binding.btnShowProducts.setText(context.getResources().getString(R.string.applyfilters, "" + selectedItems.size()));
            } else {
                binding.rlSelectedItem.setVisibility(View.GONE);
                binding.tvNfsy.setVisibility(View.VISIBLE);
                binding.cvBtn.setVisibility(View.GONE);
            }

            categoryAdapter.notifyDataSetChanged();
            selectedAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }

        try {
            if (binding.searchFilter.getText().toString().length() > 0) {
                binding.cvBtn.setVisibility(View.VISIBLE);
                binding.btnShowProducts.setText(context.getResources().getString(R.string.search1));
            } else {
                if (selectedItems != null && selectedItems.size() > 0) {
                    binding.btnShowProducts.setText(context.getResources().getString(R.string.applyfilters, "" + selectedItems.size()));
                } else {
                    binding.cvBtn.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }


    /**
     * dialogCallBack receives the live selectedItems list, not a copy, so later changes in this
     * dialog show through to the caller.
     */
    public interface FilterDialogCallBack {
        void dialogCallBack(int requestId, String searchText, ArrayList<SelectedFilterItemModel> brandData);

        void dialogReset();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clears only when the dialog started with no selections, so reopening with earlier
            // filters and closing leaves them as they were.
            case R.id.ivClose:
                if (!keepSelection) {
                    clearSelection();
                }
                dismiss();
                break;
            case R.id.tvReset:
                // Reset clears the selections, redraws and notifies the caller, but keeps the
                // dialog open.
                clearSelection();
                refreshSelectionUi();
                filterCallBack.dialogReset();
                break;
            case R.id.btnShowProducts:
                filterCallBack.dialogCallBack(1, binding.searchFilter.getText().toString(), selectedItems);
                dismiss();
                break;

        }
    }

    public void setActionCallback(BuyFilterCategoryAdapter.ActionCallBack actionCallback) {
        this.actionCallback = actionCallback;
    }

    /**
     * Called when a chip is removed. It drops the chip from selectedItems and unticks the matching
     * subcategory by building a copy with isSelected false at the stored category and subcategory
     * positions. It then rebuilds the category Data, using the category position as the last
     * Category argument. Those positions are the i and j recorded by selectedSubCategoryItem, so
     * they stay valid only while dataList keeps its order.
     */
    @Override
    public void onRemoveCategoryItem(SelectedFilterItemModel mList) {
        selectedItems.remove(mList);
        ArrayList<Subcategory> list = dataList.get(mList.getCategoryPosition()).getSubcategory();
        Subcategory alterData = new Subcategory(dataList.get(mList.getCategoryPosition()).getSubcategory().get(mList.getSubCategoryPosition()).getImg(), false,
                dataList.get(mList.getCategoryPosition()).getSubcategory().get(mList.getSubCategoryPosition()).getVal(),
                dataList.get(mList.getCategoryPosition()).getSubcategory().get(mList.getSubCategoryPosition()).getMapping_field(),
                dataList.get(mList.getCategoryPosition()).getSubcategory().get(mList.getSubCategoryPosition()).getMapping_value(),
                dataList.get(mList.getCategoryPosition()).getSubcategory().get(mList.getSubCategoryPosition()).getId());
        list.set(mList.getSubCategoryPosition(), alterData);
        Data alterData1 = new Data(new Category(dataList.get(mList.getCategoryPosition()).getCategory().getCatid(),
                dataList.get(mList.getCategoryPosition()).getCategory().getName(),
                dataList.get(mList.getCategoryPosition()).getCategory().getType(), mList.getCategoryPosition()), list);

        // Puts the rebuilt entry back at the same index. refreshSelectionUi then notifies both
        // adapters so the row redraws as unticked.
        dataList.set(mList.getCategoryPosition(), alterData1);

        refreshSelectionUi();
    }

    /**
     * Rebuilds selectedItems from scratch by scanning every flag, in category then subcategory
     * order, and records type 1, the value, both indices and the Subcategory. For example, a
     * ticked third item of the second category becomes an entry with positions 1 and 2. The
     * itemModel argument isn't read, so the flags must already reflect the tap when this runs.
     */
    @Override
    public void selectedSubCategoryItem(Subcategory itemModel) {
        selectedItems.clear();
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < dataList.get(i).getSubcategory().size(); j++) {
                if (dataList.get(i).getSubcategory().get(j).getIsSelected()) {
                    selectedItems.add(new SelectedFilterItemModel(1, dataList.get(i).getSubcategory().get(j).getVal(), i, j, dataList.get(i).getSubcategory().get(j)));
                }
            }
        }
        refreshSelectionUi();
    }

    public void setFilterDialogCallBack(FilterDialogCallBack callBack) {
        this.filterCallBack = callBack;
    }
}
