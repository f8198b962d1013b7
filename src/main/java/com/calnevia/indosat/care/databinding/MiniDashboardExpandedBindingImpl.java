/*
 * Binds the expanded mini dashboard layout by mapping the inflated view tree into a 32-slot array
 * and handing the views and ten included layout bindings to MiniDashboardExpandedBinding. After
 * that it does no view work of its own and only coordinates the included bindings. Nine of them
 * are observed as local fields 0 to 8, and each owns one bit of mDirtyFlags. Bit 0x200 marks a
 * full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * fan out to the included bindings one by one, so an included layout has to appear in every one of
 * those lists to be kept in step.
 */
package com.calnevia.indosat.care.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnevia.indosat.care.R;

public class MiniDashboardExpandedBindingImpl extends MiniDashboardExpandedBinding  {

    /**
     * Tells mapBindings which views contain included layouts and which slots of the bindings array
     * those layouts' bindings fill.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 32 is the length of the bindings array: slot 0 is the root, slots 1 to 13 are the
        // include parents and included bindings, and slots 14 to 31 come from sViewsWithIds. Each
        // setIncludes call takes the parent slot, then layout names, target slots and layout
        // resources as parallel arrays, so the three arrays must keep the same length and order.
        sIncludes = new IncludedLayouts(32);
        // Slot 1 (layoutTopSheet) holds one include, whose binding goes to slot 4 and is kept here
        // as layoutProfile.
        sIncludes.setIncludes(1,
            new String[]{"template_minidashboard_profile"},
            new int[]{4},
            new int[]{R.layout.template_minidashboard_profile});
        // Slot 2 (constraintContainer) holds five includes; the first four fill slots 5 to 8 and
        // the fifth lands at slot 13, past the 9 to 12 range taken by slot 3's includes.
        sIncludes.setIncludes(2,
            new String[]{"template_minidashboard_expanded_balance", "layout_transfer_balance", "template_emergency_services", "inflate_ucan_activate_banner", "template_postpaid_bill_account"},
            new int[]{5, 6, 7, 8, 13},
            new int[]{R.layout.template_minidashboard_expanded_balance, R.layout.layout_transfer_balance, R.layout.template_emergency_services, R.layout.inflate_ucan_activate_banner, R.layout.template_postpaid_bill_account});
        // Slot 3 (layoutProgressBars1) includes the same progress-bar layout four times, so the
        // four bindings in slots 9 to 12 are told apart only by their slot.
        sIncludes.setIncludes(3,
            new String[]{"template_progressbar_data", "template_progressbar_data", "template_progressbar_data", "template_progressbar_data"},
            new int[]{9, 10, 11, 12},
            new int[]{R.layout.template_progressbar_data, R.layout.template_progressbar_data, R.layout.template_progressbar_data, R.layout.template_progressbar_data});
        // Views that have an id but are not include parents get fixed slots 14 to 31 here so
        // mapBindings can place them in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootLayout, 14);
        sViewsWithIds.put(R.id.nestedScrollView, 15);
        sViewsWithIds.put(R.id.errorViewBalance, 16);
        sViewsWithIds.put(R.id.errorViewQuota, 17);
        sViewsWithIds.put(R.id.errorViewOutOfQuota, 18);
        sViewsWithIds.put(R.id.layoutHistory, 19);
        sViewsWithIds.put(R.id.cvTransactionHistory, 20);
        sViewsWithIds.put(R.id.cvUsageHistory, 21);
        sViewsWithIds.put(R.id.barrier, 22);
        sViewsWithIds.put(R.id.cvBillingHistory, 23);
        sViewsWithIds.put(R.id.tvSpecialForYou, 24);
        sViewsWithIds.put(R.id.llContainer, 25);
        sViewsWithIds.put(R.id.layoutExploreAccount, 26);
        sViewsWithIds.put(R.id.tvExploreAccount, 27);
        sViewsWithIds.put(R.id.ivAnimatorCollapse, 28);
        sViewsWithIds.put(R.id.ivMyIM3WorldBanner, 29);
        sViewsWithIds.put(R.id.myim3Shimmer, 30);
        sViewsWithIds.put(R.id.emptyLayout, 31);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintContainer;
    @Nullable
    public final com.calnevia.indosat.care.databinding.TemplateMinidashboardProfileBinding layoutProfile;

    /**
     * mapBindings walks root once and fills the 32-element array from sIncludes and sViewsWithIds;
     * the private constructor then unpacks that array.
     */
    public MiniDashboardExpandedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private MiniDashboardExpandedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the local field count, one per observed included binding at local fields 0 to 8,
        // matching the cases in onFieldChange. The casts follow the superclass constructor's
        // parameter order, not slot order, so reordering them would put views into the wrong
        // fields or fail with ClassCastException.
        super(bindingComponent, root, 9
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.LinearLayout) bindings[31]
            , (com.calnevia.indosat.care.controls.CustomToastView) bindings[16]
            , (com.calnevia.indosat.care.controls.CustomToastView) bindings[18]
            , (com.calnevia.indosat.care.controls.CustomToastView) bindings[17]
            , (android.widget.ImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (com.calnevia.indosat.care.databinding.TemplateMinidashboardExpandedBalanceBinding) bindings[5]
            , (com.calnevia.indosat.care.databinding.TemplateEmergencyServicesBinding) bindings[7]
            , (android.widget.FrameLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.calnevia.indosat.care.databinding.TemplatePostpaidBillAccountBinding) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (com.calnevia.indosat.care.databinding.TemplateProgressbarDataBinding) bindings[10]
            , (com.calnevia.indosat.care.databinding.TemplateProgressbarDataBinding) bindings[12]
            , (com.calnevia.indosat.care.databinding.TemplateProgressbarDataBinding) bindings[9]
            , (com.calnevia.indosat.care.databinding.TemplateProgressbarDataBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (com.calnevia.indosat.care.databinding.LayoutTransferBalanceBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[25]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[30]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[27]
            , (com.calnevia.indosat.care.controls.CustomTextView) bindings[24]
            , (com.calnevia.indosat.care.databinding.InflateUcanActivateBannerBinding) bindings[8]
            );
        // Marks each included binding as contained in this one, so a rebind it requests is routed
        // through this binding rather than scheduled on its own.
        setContainedBinding(this.layoutBalance);
        setContainedBinding(this.layoutEC);
        setContainedBinding(this.layoutPayBill);
        // Plain views have their tag cleared once mapBindings has used it to find them, while
        // included bindings are attached with setContainedBinding instead.
        this.layoutProgressBars1.setTag(null);
        setContainedBinding(this.layoutProgressCall);
        setContainedBinding(this.layoutProgressCredit);
        setContainedBinding(this.layoutProgressQuota);
        setContainedBinding(this.layoutProgressSMS);
        this.layoutTopSheet.setTag(null);
        setContainedBinding(this.layoutTransferBalance);
        // Slots 0, 2 and 4 are not passed to the superclass constructor, so their fields are
        // declared and filled here.
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        this.layoutProfile = (com.calnevia.indosat.care.databinding.TemplateMinidashboardProfileBinding) bindings[4];
        setContainedBinding(this.layoutProfile);
        this.constraintContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.constraintContainer.setTag(null);
        setContainedBinding(this.ucanBanner);
        // Stores this binding on the root view so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // Must run last, after every field is assigned, because invalidateAll calls into all ten
        // included bindings.
        invalidateAll();
    }

    /**
     * Sets 0x200, a bit above the nine per-field bits 0x1 to 0x100, so the whole binding counts as
     * stale. It then invalidates each included binding, because these flags say nothing about the
     * children's views, and finally schedules one rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        layoutProfile.invalidateAll();
        layoutBalance.invalidateAll();
        layoutTransferBalance.invalidateAll();
        layoutEC.invalidateAll();
        ucanBanner.invalidateAll();
        layoutProgressQuota.invalidateAll();
        layoutProgressCall.invalidateAll();
        layoutProgressSMS.invalidateAll();
        layoutProgressCredit.invalidateAll();
        layoutPayBill.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own flags are nonzero or any included binding has
     * pending work, stopping at the first true. Only the flag read is inside the lock; the child
     * checks run outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutProfile.hasPendingBindings()) {
            return true;
        }
        if (layoutBalance.hasPendingBindings()) {
            return true;
        }
        if (layoutTransferBalance.hasPendingBindings()) {
            return true;
        }
        if (layoutEC.hasPendingBindings()) {
            return true;
        }
        if (ucanBanner.hasPendingBindings()) {
            return true;
        }
        if (layoutProgressQuota.hasPendingBindings()) {
            return true;
        }
        if (layoutProgressCall.hasPendingBindings()) {
            return true;
        }
        if (layoutProgressSMS.hasPendingBindings()) {
            return true;
        }
        if (layoutProgressCredit.hasPendingBindings()) {
            return true;
        }
        if (layoutPayBill.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Keeps no variables: any variableId and value are ignored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The owner is set on this binding first and then on each included binding in turn, so all of
     * them share the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutProfile.setLifecycleOwner(lifecycleOwner);
        layoutBalance.setLifecycleOwner(lifecycleOwner);
        layoutTransferBalance.setLifecycleOwner(lifecycleOwner);
        layoutEC.setLifecycleOwner(lifecycleOwner);
        ucanBanner.setLifecycleOwner(lifecycleOwner);
        layoutProgressQuota.setLifecycleOwner(lifecycleOwner);
        layoutProgressCall.setLifecycleOwner(lifecycleOwner);
        layoutProgressSMS.setLifecycleOwner(lifecycleOwner);
        layoutProgressCredit.setLifecycleOwner(lifecycleOwner);
        layoutPayBill.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from observed local field localFieldId to the handler for that included
     * binding; ids outside 0 to 8 return false, and layoutProfile has no case. For example,
     * localFieldId 4 calls onChangeLayoutProgressSMS, which sets bit 0x10, that is 1 << 4.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutProgressQuota(fieldId);
            case 1 :
                return onChangeLayoutPayBill(fieldId);
            case 2 :
                return onChangeUcanBanner(fieldId);
            case 3 :
                return onChangeLayoutProgressCall(fieldId);
            case 4 :
                return onChangeLayoutProgressSMS(fieldId);
            case 5 :
                return onChangeLayoutTransferBalance(fieldId);
            case 6 :
                return onChangeLayoutEC(fieldId);
            case 7 :
                return onChangeLayoutBalance(fieldId);
            case 8 :
                return onChangeLayoutProgressCredit(fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the id for a change to the whole object, by setting
     * its own bit, equal to 1 shifted left by its local field index, and returning true. Any other
     * fieldId leaves the flags alone and returns false.
     */
    public final boolean onChangeLayoutProgressQuota(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutPayBill(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUcanBanner(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutProgressCall(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutProgressSMS(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutTransferBalance(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutEC(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutBalance(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 8 owns the highest per-field bit, 0x100, just below the full-invalidation bit
     * 0x200.
     */
    public final boolean onChangeLayoutProgressCredit(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags before running the children, so a change that arrives during the pass sets
     * a fresh bit instead of being wiped out afterwards. The pass then runs each included
     * binding's pending bindings in a fixed order.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutProfile);
        executeBindingsOn(layoutBalance);
        executeBindingsOn(layoutTransferBalance);
        executeBindingsOn(layoutEC);
        executeBindingsOn(ucanBanner);
        executeBindingsOn(layoutProgressQuota);
        executeBindingsOn(layoutProgressCall);
        executeBindingsOn(layoutProgressSMS);
        executeBindingsOn(layoutProgressCredit);
        executeBindingsOn(layoutPayBill);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
