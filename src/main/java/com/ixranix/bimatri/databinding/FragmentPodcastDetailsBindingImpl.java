/*
 * Concrete binding for fragment_podcast_details. A static table gives each of 25 view IDs a slot,
 * and the public constructor has mapBindings fill a 26-slot array from the inflated tree. It then
 * casts slots 1 to 25 into the superclass's typed fields and slot 0 into the root. invalidateAll
 * sets the dirty flags, hasPendingBindings reads them and executeBindings clears them, each under
 * the lock on this instance.
 */
package com.ixranix.bimatri.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixranix.bimatri.R;

/**
 * Binds the fragment_podcast_details layout. It has no binding expressions, so a rebind only clears the dirty flags.
 */
public class FragmentPodcastDetailsBindingImpl extends FragmentPodcastDetailsBinding {

    /**
     * Null because the layout has no included layouts to bind separately.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.audioPlayer, 2);
        sViewsWithIds.put(R.id.btnPodCastListen, 3);
        sViewsWithIds.put(R.id.clPodDetails, 4);
        sViewsWithIds.put(R.id.collapsingToolbar, 5);
        sViewsWithIds.put(R.id.cvArtistImage, 6);
        sViewsWithIds.put(R.id.divider7, 7);
        sViewsWithIds.put(R.id.divider8, 8);
        sViewsWithIds.put(R.id.ivArtistImage, 9);
        sViewsWithIds.put(R.id.ivBack, 10);
        sViewsWithIds.put(R.id.ivBlur, 11);
        sViewsWithIds.put(R.id.ivShare, 12);
        sViewsWithIds.put(R.id.ivShimmerBlur, 13);
        sViewsWithIds.put(R.id.nsvBottomAccount, 14);
        sViewsWithIds.put(R.id.rvEpisodeDetails, 15);
        sViewsWithIds.put(R.id.shimmerFullPage, 16);
        sViewsWithIds.put(R.id.shimmerViewIcon, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.toolbarTitle, 19);
        sViewsWithIds.put(R.id.tvEpisodeMin, 20);
        sViewsWithIds.put(R.id.tvPodCastDetails, 21);
        sViewsWithIds.put(R.id.tvPodCastEpisode, 22);
        sViewsWithIds.put(R.id.tvPodCastEpisodeDate, 23);
        sViewsWithIds.put(R.id.tvPodCastEpisodeName, 24);
        sViewsWithIds.put(R.id.tvPodCastFilter, 25);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPodcastDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size: slot 0 for the root plus slots 1 to 25 from the static block.
        // Mapping another view means raising it, or mapBindings will index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentPodcastDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 tells ViewDataBinding there are no observable fields to track,
        // which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.selvifen.common.audioplayer.AudioPlayerView) bindings[2]
            , (com.selvifen.controls.CustomMaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[16]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            , (com.selvifen.controls.CustomTextView) bindings[19]
            , (com.selvifen.controls.CustomTextView) bindings[20]
            , (com.selvifen.controls.CustomSeeMoreTextView) bindings[21]
            , (com.selvifen.controls.CustomTextView) bindings[22]
            , (com.selvifen.controls.CustomTextView) bindings[23]
            , (com.selvifen.controls.CustomTextView) bindings[24]
            , (com.selvifen.controls.CustomTextView) bindings[25]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears any tag left on the root view from mapping, now that its binding is found.
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view, which is how DataBindingUtil.getBinding
        // later finds it.
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag this layout uses; any non-zero value counts as pending
                // in hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings for a later frame
        // rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing in the layout is bound to an expression, so clearing the flags is all a pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
