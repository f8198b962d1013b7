/*
 * Concrete binding for fragment_payment, which embeds the bottomsheet_payment_amount_new layout as
 * a nested binding. The constructor fills a 20-slot array from the view tree, passes 19 entries to
 * the parent and keeps slot 0, the RelativeLayout root. It then links the nested binding as a
 * contained child. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to the nested binding, so both bindings stay in step. With no variables, executeBindings
 * does nothing beyond clearing flags and running the nested binding.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.calnevia.indosat.care.R;

public class FragmentPaymentBindingImpl extends FragmentPaymentBinding {

    /**
     * Declares that the view in slot 0 contains one include of bottomsheet_payment_amount_new,
     * whose binding goes into slot 2. The argument 20 is the total slot count.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdIndexMap;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Bit 0x1 records that the nested binding changed, and bit 0x2 records a full invalidation.
     * For example, invalidateAll gives 0x2, a later change in the nested binding raises it to 0x3,
     * and executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

  static {

        includedLayouts = new IncludedLayouts(20);
        includedLayouts.setIncludes(0, new String[] {"bottomsheet_payment_amount_new"},
            new int[] {2}, new int[] { R.layout.bottomsheet_payment_amount_new});

        viewIdIndexMap = new SparseIntArray();
        // Slots 0 and 2 have no id entry. The root is located without an id, and the nested
        // binding is supplied through includedLayouts.
        viewIdIndexMap.put(R.id.nsBottomPayment, 1);
        viewIdIndexMap.put(R.id.nestedScrollView, 3);
        viewIdIndexMap.put(R.id.tvDetailsTitle, 4);
        viewIdIndexMap.put(R.id.layoutDetails, 5);
        viewIdIndexMap.put(R.id.llItems, 6);
        viewIdIndexMap.put(R.id.clBonus, 7);
        viewIdIndexMap.put(R.id.ivGift, 8);
        viewIdIndexMap.put(R.id.llBonusItems, 9);
        viewIdIndexMap.put(R.id.footerDivider, 10);
        viewIdIndexMap.put(R.id.guideline7, 11);
        viewIdIndexMap.put(R.id.tvTotal, 12);
        viewIdIndexMap.put(R.id.tvTotalAmount, 13);
        viewIdIndexMap.put(R.id.tvChoosePayment, 14);
        viewIdIndexMap.put(R.id.tvInfoBalance, 15);
        viewIdIndexMap.put(R.id.layoutMessages, 16);
        viewIdIndexMap.put(R.id.rvPaymentChannels, 17);
        viewIdIndexMap.put(R.id.p2pTourScreen4, 18);
        viewIdIndexMap.put(R.id.dimView, 19);

  }
  public FragmentPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 20 is the slot count. Passing includedLayouts lets mapBindings create the nested binding
    // in slot 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewIdIndexMap));
  }
  private FragmentPaymentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The count of 1 reserves local field id 0, which onFieldChange maps to the nested binding.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.FrameLayout) bindings[19]
        , (android.view.View) bindings[10]
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.core.widget.NestedScrollView) bindings[3]
        , (android.view.View) bindings[1]
        , (com.calnevia.indosat.care.databinding.BottomsheetPaymentAmountNewBinding) bindings[2]
        , (android.view.View) bindings[18]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (com.calnevia.indosat.care.controls.CustomTextView) bindings[14]
        , (com.calnevia.indosat.care.controls.CustomTextView) bindings[4]
        , (com.calnevia.indosat.care.controls.InfoTextView) bindings[15]
        , (com.calnevia.indosat.care.controls.CustomTextView) bindings[12]
        , (com.calnevia.indosat.care.controls.CustomTextView) bindings[13]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Makes this binding the container of the nested binding, so rebind requests from the nested
    // binding are routed through this one.
    setContainedBinding(this.nsBottomPaymentNew);
    // setRootTag stores this binding on the root view, so a later bind call on that view can find
    // it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so any pending 0x1 bit is replaced by the full
        // invalidation.
        dirtyFlags = 0x2L;
    }
    // The nested binding is invalidated as well, so one call refreshes both bindings.
    nsBottomPaymentNew.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the nested binding counts as pending here, so a caller that checks only the
    // outer binding still sees it.
    if (nsBottomPaymentNew.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the nested binding uses the same lifecycle owner as this binding.
    nsBottomPaymentNew.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        // Only local field 0 exists; any other id falls through to false.
        case 0 :
            return onChangeNsBottomPaymentNew((com.calnevia.indosat.care.databinding.BottomsheetPaymentAmountNewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNsBottomPaymentNew(BottomsheetPaymentAmountNewBinding NsBottomPaymentNew, int fieldId) {
    // field id 0 stands for a change of the whole included binding
    if (fieldId == 0) {
      synchronized(this) {
          // The OR keeps any pending 0x2 invalidation. Returning true tells ViewDataBinding that
          // the change needs a rebind.
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    // This binding's own flags are cleared first, then the nested binding runs its own pending
    // bindings.
    executeBindingsOn(nsBottomPaymentNew);
  }
}
