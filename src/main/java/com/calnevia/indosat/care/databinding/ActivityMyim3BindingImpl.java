/*
 * Connects an inflated screen to typed fields and manages four nested layout bindings: profile,
 * collapsed balance, expanded mini dashboard and toolbar. The screen holds a coordinator layout,
 * app bar, collapsing toolbar, sliding panel, swipe-refresh area, several frame containers and a
 * bottom navigation view. The constructor maps the view tree into a 19-slot array using the two
 * static tables, passes the slots to the parent class, clears view tags and registers the nested
 * bindings. Invalidation, pending checks, the lifecycle owner and execution are all forwarded to
 * the four nested bindings. mDirtyFlags, read and written under the object's lock, records which
 * of them changed.
 */
package com.calnevia.indosat.care.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnevia.indosat.care.R;

public class ActivityMyim3BindingImpl extends ActivityMyim3Binding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 19 slots match the array size passed to mapBindings. Each setIncludes call gives the
        // slot of the parent view holding an include, the slot its nested binding is stored in,
        // and its layout. For example, the app bar in slot 1 gets the collapsed-balance binding in
        // slot 7, and the collapsing toolbar in slot 2 gets the profile binding in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"template_minidashboard_collapsed_balance"},
            new int[] {7},
            new int[] {R.layout.template_minidashboard_collapsed_balance});
        sIncludes.setIncludes(2, 
            new String[] {"template_minidashboard_profile"},
            new int[] {6},
            new int[] {R.layout.template_minidashboard_profile});
        sIncludes.setIncludes(4, 
            new String[] {"mini_dashboard_expanded"},
            new int[] {8},
            new int[] {R.layout.mini_dashboard_expanded});
        sIncludes.setIncludes(5, 
            new String[] {"template_toolbar_new"},
            new int[] {9},
            new int[] {R.layout.template_toolbar_new});
        // Views found only by resource ID take slots 10 to 18, after the tagged views in 0 to 5
        // and the nested bindings in 6 to 9. These numbers must agree with the casts in the
        // private constructor; bottomNav, for instance, is slot 17 and is passed as the
        // BottomNavigationView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llWalkthrough, 10);
        sViewsWithIds.put(R.id.slidingPanelLayout, 11);
        sViewsWithIds.put(R.id.layoutCollapse, 12);
        sViewsWithIds.put(R.id.swipeRefresh, 13);
        sViewsWithIds.put(R.id.container, 14);
        sViewsWithIds.put(R.id.fragContainerLayout2, 15);
        sViewsWithIds.put(R.id.container1, 16);
        sViewsWithIds.put(R.id.bottomNav, 17);
        sViewsWithIds.put(R.id.landscapeContainer, 18);
    }

    public ActivityMyim3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 19-element array from view tags
        // and the ID table, creating the nested bindings in their slots, before the private
        // constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMyim3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 sizes the table of observed local fields, one per nested binding, matching the
        // four cases in onFieldChange. The slots are passed in the parent constructor's parameter
        // order, each cast to the type that parameter expects.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[17]
            , (com.calnevia.indosat.care.databinding.TemplateMinidashboardCollapsedBalanceBinding) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[15]
            , (com.calnevia.indosat.care.controls.LandscapeFrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[4]
            , (com.calnevia.indosat.care.databinding.MiniDashboardExpandedBinding) bindings[8]
            , (com.calnevia.indosat.care.databinding.TemplateMinidashboardProfileBinding) bindings[6]
            , (com.calnevia.indosat.care.databinding.TemplateToolbarNewBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[11]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Views located by their binding tag during mapping have that tag cleared here; views
        // found only by ID were never tagged and are left alone.
        this.appBarLayout.setTag(null);
        // setContainedBinding makes this binding the container of the nested one, so a rebind
        // requested by the nested binding is routed through this one.
        setContainedBinding(this.collapsedLayoutBalance);
        this.collapsingToolbarLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.layoutExpand.setTag(null);
        setContainedBinding(this.layoutMiniDashboardExpanded);
        setContainedBinding(this.layoutProfile);
        setContainedBinding(this.layoutToolbar);
        this.toolbar.setTag(null);
        this.toolbarNew.setTag(null);
        // The root is tagged with this binding so a later lookup on the same view finds it.
        // invalidateAll then replaces the all-ones start value of mDirtyFlags so the first pass
        // runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the whole-layout bit is set. Each nested binding is then invalidated as
                // well, before a single rebind is requested for this binding.
                mDirtyFlags = 0x10L;
        }
        layoutProfile.invalidateAll();
        collapsedLayoutBalance.invalidateAll();
        layoutMiniDashboardExpanded.invalidateAll();
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the check of this binding's own flags runs under the lock. The method returns true
        // as soon as either those flags or any of the four nested bindings report unexecuted work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutProfile.hasPendingBindings()) {
            return true;
        }
        if (collapsedLayoutBalance.hasPendingBindings()) {
            return true;
        }
        if (layoutMiniDashboardExpanded.hasPendingBindings()) {
            return true;
        }
        if (layoutToolbar.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to all four nested bindings, so observers inside them follow
        // the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        layoutProfile.setLifecycleOwner(lifecycleOwner);
        collapsedLayoutBalance.setLifecycleOwner(lifecycleOwner);
        layoutMiniDashboardExpanded.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // each case checks the changed object's type before marking it dirty
        switch (localFieldId) {
            case 0 : {
                com.calnevia.indosat.care.databinding.TemplateMinidashboardProfileBinding profileBinding = (com.calnevia.indosat.care.databinding.TemplateMinidashboardProfileBinding) object;
                return onChangeProfile(fieldId);
            }
            case 1 : {
                com.calnevia.indosat.care.databinding.TemplateMinidashboardCollapsedBalanceBinding collapsedBalance = (com.calnevia.indosat.care.databinding.TemplateMinidashboardCollapsedBalanceBinding) object;
                return onChangeCollapsedBalance(fieldId);
            }
            case 2 : {
                com.calnevia.indosat.care.databinding.TemplateToolbarNewBinding toolbarBinding = (com.calnevia.indosat.care.databinding.TemplateToolbarNewBinding) object;
                return onChangeToolbar(fieldId);
            }
            case 3 : {
                com.calnevia.indosat.care.databinding.MiniDashboardExpandedBinding miniDashboardExpanded = (com.calnevia.indosat.care.databinding.MiniDashboardExpandedBinding) object;
                return onChangeMiniDashboardExpanded(fieldId);
            }
        }
        return false;
    }
    /**
     * Only field ID 0, which the data binding library uses for a change to the whole object, sets
     * the profile bit 0x1 and returns true so a rebind is requested. Other field IDs return false.
     * The three methods below follow the same rule with bits 0x2, 0x4 and 0x8.
     */
    public final boolean onChangeProfile(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCollapsedBalance(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToolbar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMiniDashboardExpanded(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared under the lock before the nested bindings execute, so a change
        // arriving while they run sets a bit again and is not lost. This layout has no expressions
        // of its own, so the remaining work is executing the four nested bindings in place.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutProfile);
        executeBindingsOn(collapsedLayoutBalance);
        executeBindingsOn(layoutMiniDashboardExpanded);
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Profile
        flag 1 (0x2L): collapsedBalance
        flag 2 (0x4L): Toolbar
        flag 3 (0x8L): miniDashboardExpanded
        flag 4 (0x10L): null
    flag mapping end*/
}
