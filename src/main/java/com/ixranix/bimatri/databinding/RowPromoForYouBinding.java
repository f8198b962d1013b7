/*
 * Binds the row_promo_for_you layout: inflate builds the view tree from the layout resource, and
 * bind resolves each required child by ID into the public fields. bind looks the children up one
 * at a time in alphabetical ID order and stops at the first one missing, throwing a
 * NullPointerException that names that view's resource. The root card is not looked up; it is cast
 * from the inflated root and stored in both rootView and mcvlayout. Instances come only from bind,
 * so every field is non-null once an object exists.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomMaterialButton;
import com.selvifen.controls.CustomTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ixranix.bimatri.R;

/**
 * View binding for row_promo_for_you.
 */
public final class RowPromoForYouBinding implements ViewBinding {

    /**
     * The card that getRoot returns. Every child in this binding was found somewhere beneath it
     * when bind ran.
     */
    @NonNull
    public final MaterialCardView rootView;

    // Same view as rootView
    @NonNull public final MaterialCardView mcvlayout;

    /**
     * The header group (33–38) and the inner group (40–46) are each set only after bind's null
     * check for that view succeeds.
     */
    @NonNull public final ConstraintLayout clHeader;
    @NonNull public final LinearLayout     layoutProfile;
    @NonNull public final CustomTextView   tvVoucherCount;
    @NonNull public final CustomTextView   tvVoucherCountNew;
    @NonNull public final CustomTextView   tvValidityDate;
    @NonNull public final CustomTextView   tvNew;

    @NonNull public final ConstraintLayout clInner;
    @NonNull public final MaterialCardView cvImage;
    @NonNull public final ShimmerFrameLayout shimmerViewIcon;
    @NonNull public final AppCompatImageView ivVoucherIcon;
    @NonNull public final CustomTextView   tvVoucherTitle;
    @NonNull public final CustomTextView   tvVoucherDescription;
    @NonNull public final CustomTextView   tvOutOfStock;

    /**
     * Resolved like the other children. A missing llPackRibbon fails bind before the root cast and
     * the shimmer lookup are reached.
     */
    @NonNull public final ConstraintLayout llPackRibbon;

    @NonNull public final CustomMaterialButton btnUse;

    /**
     * Private, so callers must go through inflate or bind. Those are the only paths that check
     * every argument against the view tree first.
     */
    private RowPromoForYouBinding(
            @NonNull MaterialCardView rootView,
            @NonNull MaterialCardView mcvlayout,
            @NonNull ConstraintLayout clHeader,
            @NonNull LinearLayout layoutProfile,
            @NonNull CustomTextView tvVoucherCount,
            @NonNull CustomTextView tvVoucherCountNew,
            @NonNull CustomTextView tvValidityDate,
            @NonNull CustomTextView tvNew,
            @NonNull ConstraintLayout clInner,
            @NonNull MaterialCardView cvImage,
            @NonNull ShimmerFrameLayout shimmerViewIcon,
            @NonNull AppCompatImageView ivVoucherIcon,
            @NonNull CustomTextView tvVoucherTitle,
            @NonNull CustomTextView tvVoucherDescription,
            @NonNull CustomTextView tvOutOfStock,
            @NonNull ConstraintLayout llPackRibbon,
            @NonNull CustomMaterialButton btnUse) {
        // bind passes the same MaterialCardView for rootView and mcvlayout, so changes made
        // through either field affect one view.
        this.rootView              = rootView;
        this.mcvlayout             = mcvlayout;
        this.clHeader              = clHeader;
        this.layoutProfile         = layoutProfile;
        this.tvVoucherCount        = tvVoucherCount;
        this.tvVoucherCountNew     = tvVoucherCountNew;
        this.tvValidityDate        = tvValidityDate;
        this.tvNew                 = tvNew;
        this.clInner               = clInner;
        this.cvImage               = cvImage;
        this.shimmerViewIcon       = shimmerViewIcon;
        this.ivVoucherIcon         = ivVoucherIcon;
        this.tvVoucherTitle        = tvVoucherTitle;
        this.tvVoucherDescription  = tvVoucherDescription;
        this.tvOutOfStock          = tvOutOfStock;
        this.llPackRibbon          = llPackRibbon;
        this.btnUse                = btnUse;
    }

    /**
     * Narrows the ViewBinding return type to MaterialCardView, so callers need no cast.
     */
    @Override
    @NonNull
    public MaterialCardView getRoot() { return rootView; }

    /**
     * With a null parent, LayoutInflater has no parent to build LayoutParams from, so the root's
     * layout_ attributes from the XML are not applied.
     */
    @NonNull
    public static RowPromoForYouBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the row and optionally attaches it to parent. In both cases it returns the binding,
     * not the parent.
     */
    @NonNull
    public static RowPromoForYouBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The parent is passed only so the root gets matching LayoutParams. The false flag makes
        // inflate return the row's own root, which bind needs, rather than the parent.
        View root = inflater.inflate(R.layout.row_promo_for_you, parent, false);
        // attachToParent true requires a non-null parent. The row is added as the parent's last
        // child.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Builds a binding from an already inflated row. It throws NullPointerException if any
     * required child is absent, and ClassCastException if a view has an unexpected type.
     */
    @NonNull
    public static RowPromoForYouBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup being attempted. When a check fails, the throw at
        // the end can then report exactly that view.
        int id = R.id.btnUse;
        // ViewBindings.findChildViewById searches beneath rootView, not rootView itself. It
        // returns null on a miss, which the nested if chain turns into the final throw.
        CustomMaterialButton btnUse = (CustomMaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (btnUse != null) {
            id = R.id.clHeader;
            ConstraintLayout clHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clHeader != null) {
                id = R.id.clInner;
                ConstraintLayout clInner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (clInner != null) {
                    id = R.id.cvImage;
                    MaterialCardView cvImage = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                    if (cvImage != null) {
                        id = R.id.ivVoucherIcon;
                        AppCompatImageView ivVoucherIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivVoucherIcon != null) {
                            id = R.id.layoutProfile;
                            LinearLayout layoutProfile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (layoutProfile != null) {
                                id = R.id.llPackRibbon;
                                ConstraintLayout llPackRibbon = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                if (llPackRibbon != null) {
                                    // Sits in the chain at the alphabetical position of mcvlayout.
                                    // The root is cast instead of looked up because the child
                                    // search does not match the root view.
                                    MaterialCardView root = (MaterialCardView) rootView;
                                    id = R.id.shimmerViewIcon;
                                    ShimmerFrameLayout shimmerViewIcon = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (shimmerViewIcon != null) {
                                        id = R.id.tvNew;
                                        CustomTextView tvNew = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvNew != null) {
                                            id = R.id.tvOutOfStock;
                                            CustomTextView tvOutOfStock = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvOutOfStock != null) {
                                                id = R.id.tvValidityDate;
                                                CustomTextView tvValidityDate = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvValidityDate != null) {
                                                    id = R.id.tvVoucherCount;
                                                    CustomTextView tvVoucherCount = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvVoucherCount != null) {
                                                        id = R.id.tvVoucherCountNew;
                                                        CustomTextView tvVoucherCountNew = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvVoucherCountNew != null) {
                                                            id = R.id.tvVoucherDescription;
                                                            CustomTextView tvVoucherDescription = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvVoucherDescription != null) {
                                                                id = R.id.tvVoucherTitle;
                                                                CustomTextView tvVoucherTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvVoucherTitle != null) {
                                                                    // Reached only when all fifteen lookups succeeded.
                                                                    // root fills both the rootView and mcvlayout slots.
                                                                    return new RowPromoForYouBinding(
                                                                            root, root,
                                                                            clHeader, layoutProfile,
                                                                            tvVoucherCount, tvVoucherCountNew,
                                                                            tvValidityDate, tvNew,
                                                                            clInner, cvImage,
                                                                            shimmerViewIcon, ivVoucherIcon,
                                                                            tvVoucherTitle, tvVoucherDescription,
                                                                            tvOutOfStock, llPackRibbon,
                                                                            btnUse);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if btnUse and clHeader are found
        // but clInner is not, id is R.id.clInner, and the message ends with that ID's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
