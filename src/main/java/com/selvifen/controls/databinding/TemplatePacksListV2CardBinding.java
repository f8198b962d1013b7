package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.R;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding class for the {@code template_packs_list_v2_card} layout resource file.
 * <p>
 * This generated class provides access to views defined within the layout by mapping
 * them to type-safe properties. It is tightly coupled to the XML layout structure.
 */
public final class TemplatePacksListV2CardBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    public final MaterialCardView rootView;

    /** Binding reference to view with ID: {@code clHeader}. */
    @NonNull
    public final ConstraintLayout clHeader;

    /** Binding reference to view with ID: {@code constraint}. */
    @NonNull
    public final ConstraintLayout constraint;

    /** Binding reference to view with ID: {@code constraintLayout2}. */
    @NonNull
    public final ConstraintLayout constraintLayout2;

    /** Binding reference to view with ID: {@code constraintLayout3}. */
    @NonNull
    public final ConstraintLayout constraintLayout3;

    /** Binding reference to view with ID: {@code constraintLayout4}. */
    @NonNull
    public final ConstraintLayout constraintLayout4;

    /** Binding reference to view with ID: {@code guideline}. */
    @NonNull
    public final Guideline guideline;

    /** Binding reference to view with ID: {@code ivGift}. */
    @NonNull
    public final AppCompatImageView ivGift;

    /** Binding reference to view with ID: {@code ll}. */
    @NonNull
    public final ConstraintLayout ll;

    /** Binding reference to view with ID: {@code llPackRibbon}. */
    @NonNull
    public final ConstraintLayout llPackRibbon;

    /** Binding reference to view with ID: {@code mainConstraint}. */
    @NonNull
    public final MaterialCardView mainConstraint;

    /** Binding reference to view with ID: {@code packageDivider}. */
    @NonNull
    public final View packageDivider;

    /** Binding reference to view with ID: {@code tvDiscardPrice}. */
    @NonNull
    public final CustomTextView tvDiscardPrice;

    /** Binding reference to view with ID: {@code tvDiscount}. */
    @NonNull
    public final CustomTextView tvDiscount;

    /** Binding reference to view with ID: {@code tvPackRibbon}. */
    @NonNull
    public final CustomTextView tvPackRibbon;

    /** Binding reference to view with ID: {@code tvPackRibbonTwo}. */
    @NonNull
    public final CustomTextView tvPackRibbonTwo;

    /** Binding reference to view with ID: {@code tvPackage}. */
    @NonNull
    public final CustomTextView tvPackage;

    /** Binding reference to view with ID: {@code tvPackageData}. */
    @NonNull
    public final CustomTextView tvPackageData;

    /** Binding reference to view with ID: {@code tvPackageOne}. */
    @NonNull
    public final CustomTextView tvPackageOne;

    /** Binding reference to view with ID: {@code tvPackageTwo}. */
    @NonNull
    public final CustomTextView tvPackageTwo;

    /** Binding reference to view with ID: {@code tvPrice}. */
    @NonNull
    public final CustomTextView tvPrice;

    /** Binding reference to view with ID: {@code tvReplaceContract}. */
    @NonNull
    public final CustomTextView tvReplaceContract;

    /**
     * Constructs a new {@code TemplatePacksListV2CardBinding} instance.
     *
     * @param rootView         The root view being bound.
     * @param clHeader         Reference to the view with ID {@code clHeader}.
     * @param constraint       Reference to the view with ID {@code constraint}.
     * @param constraintLayout2 Reference to the view with ID {@code constraintLayout2}.
     * @param constraintLayout3 Reference to the view with ID {@code constraintLayout3}.
     * @param constraintLayout4 Reference to the view with ID {@code constraintLayout4}.
     * @param guideline        Reference to the view with ID {@code guideline}.
     * @param ivGift           Reference to the view with ID {@code ivGift}.
     * @param ll               Reference to the view with ID {@code ll}.
     * @param llPackRibbon     Reference to the view with ID {@code llPackRibbon}.
     * @param mainConstraint   Reference to the view with ID {@code mainConstraint}.
     * @param packageDivider   Reference to the view with ID {@code packageDivider}.
     * @param tvDiscardPrice   Reference to the view with ID {@code tvDiscardPrice}.
     * @param tvDiscount       Reference to the view with ID {@code tvDiscount}.
     * @param tvPackRibbon     Reference to the view with ID {@code tvPackRibbon}.
     * @param tvPackRibbonTwo  Reference to the view with ID {@code tvPackRibbonTwo}.
     * @param tvPackage        Reference to the view with ID {@code tvPackage}.
     * @param tvPackageData    Reference to the view with ID {@code tvPackageData}.
     * @param tvPackageOne     Reference to the view with ID {@code tvPackageOne}.
     * @param tvPackageTwo     Reference to the view with ID {@code tvPackageTwo}.
     * @param tvPrice          Reference to the view with ID {@code tvPrice}.
     * @param tvReplaceContract Reference to the view with ID {@code tvReplaceContract}.
     */
    private TemplatePacksListV2CardBinding(@NonNull MaterialCardView rootView,
                                           @NonNull ConstraintLayout clHeader,
                                           @NonNull ConstraintLayout constraint,
                                           @NonNull ConstraintLayout constraintLayout2,
                                           @NonNull ConstraintLayout constraintLayout3,
                                           @NonNull ConstraintLayout constraintLayout4,
                                           @NonNull Guideline guideline,
                                           @NonNull AppCompatImageView ivGift,
                                           @NonNull ConstraintLayout ll,
                                           @NonNull ConstraintLayout llPackRibbon,
                                           @NonNull MaterialCardView mainConstraint,
                                           @NonNull View packageDivider,
                                           @NonNull CustomTextView tvDiscardPrice,
                                           @NonNull CustomTextView tvDiscount,
                                           @NonNull CustomTextView tvPackRibbon,
                                           @NonNull CustomTextView tvPackRibbonTwo,
                                           @NonNull CustomTextView tvPackage,
                                           @NonNull CustomTextView tvPackageData,
                                           @NonNull CustomTextView tvPackageOne,
                                           @NonNull CustomTextView tvPackageTwo,
                                           @NonNull CustomTextView tvPrice,
                                           @NonNull CustomTextView tvReplaceContract) {
        // bind is the only caller of this private constructor. It hands over the same
        // MaterialCardView as rootView and as mainConstraint, so both fields name one view.
        this.rootView = rootView;
        this.clHeader = clHeader;
        this.constraint = constraint;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout4 = constraintLayout4;
        this.guideline = guideline;
        this.ivGift = ivGift;
        this.ll = ll;
        this.llPackRibbon = llPackRibbon;
        this.mainConstraint = mainConstraint;
        this.packageDivider = packageDivider;
        this.tvDiscardPrice = tvDiscardPrice;
        this.tvDiscount = tvDiscount;
        this.tvPackRibbon = tvPackRibbon;
        this.tvPackRibbonTwo = tvPackRibbonTwo;
        this.tvPackage = tvPackage;
        this.tvPackageData = tvPackageData;
        this.tvPackageOne = tvPackageOne;
        this.tvPackageTwo = tvPackageTwo;
        this.tvPrice = tvPrice;
        this.tvReplaceContract = tvReplaceContract;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        // For instances built by bind, this returns the very object stored in mainConstraint.
        return rootView;
    }

    /**
     * Inflates a {@code TemplatePacksListV2CardBinding} from a layout inflater, without attaching to a parent.
     *
     * @param inflater The layout inflater.
     * @return A new instance of {@code TemplatePacksListV2CardBinding}.
     */
    @NonNull
    public static TemplatePacksListV2CardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not turned into LayoutParams
        // here, and the card takes them from the container it is added to later.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a {@code TemplatePacksListV2CardBinding} from a layout inflater, optionally attaching to a parent.
     *
     * @param inflater The layout inflater.
     * @param parent   The parent view group to attach to (optional).
     * @param attachToParent Whether to attach the inflated layout to the parent.
     * @return A new instance of {@code TemplatePacksListV2CardBinding}.
     */
    @NonNull
    public static TemplatePacksListV2CardBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The last argument is always false. The parent only shapes the LayoutParams created for
        // the card root. Attaching during inflation would make the inflater return the parent, and
        // bind would then search the wrong view.
        View root = inflater.inflate(R.layout.template_packs_list_v2_card, parent, false);
        // Passing true here with a null parent fails on the next line, so attaching requires a
        // non-null parent.
        if (attachToParent) {
            // The card is attached before binding. The searches below look only inside the card's
            // own subtree, so attaching does not change what they find.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a {@code TemplatePacksListV2CardBinding} to an already inflated view.
     *
     * @param rootView The root view from which bindings are extracted.
     * @return A new instance of {@code TemplatePacksListV2CardBinding}.
     * @throws NullPointerException If any required view ID is missing from {@code rootView}.
     */
    @NonNull
    public static TemplatePacksListV2CardBinding bind(@NonNull View rootView) {
        // This is kept outside the labeled block so the throw after it can name the ID of the
        // lookup that failed.
        int id;
        // A break from any null check leaves this block and reaches the throw. The return at its
        // end is the only normal exit.
        missingId:
        {
            // Each lookup happens in this order and the first miss stops the rest, so the reported
            // ID is always the earliest absent one in this sequence, not every missing view.
            id = R.id.clHeader;
            // The helper looks through the children of rootView and their subtrees, never at
            // rootView itself.
            ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.constraint;
            ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
            if (constraint == null) {
                break missingId;
            }

            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.constraintLayout3;
            ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = R.id.constraintLayout4;
            ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout4 == null) {
                break missingId;
            }

            id = R.id.guideline;
            // The guideline is looked up and required like any other view, so removing it from the
            // layout makes bind throw.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ivGift;
            AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.ll;
            ConstraintLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.llPackRibbon;
            // llPackRibbon is required alongside tvPackRibbon and tvPackRibbonTwo further down. A
            // layout without any one of them cannot be bound.
            ConstraintLayout llPackRibbon = ViewBindings.findChildViewById(rootView, id);
            if (llPackRibbon == null) {
                break missingId;
            }

            // The card root serves as mainConstraint. It is obtained by cast because the child
            // search cannot return the root. A root that is not a MaterialCardView throws
            // ClassCastException here instead of the NullPointerException below, and id keeps the
            // previous lookup's value.
            MaterialCardView mainConstraint = (MaterialCardView) rootView;

            id = R.id.packageDivider;
            View packageDivider = ViewBindings.findChildViewById(rootView, id);
            if (packageDivider == null) {
                break missingId;
            }

            id = R.id.tvDiscardPrice;
            CustomTextView tvDiscardPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscardPrice == null) {
                break missingId;
            }

            id = R.id.tvDiscount;
            CustomTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tvPackRibbon;
            CustomTextView tvPackRibbon = ViewBindings.findChildViewById(rootView, id);
            if (tvPackRibbon == null) {
                break missingId;
            }

            id = R.id.tvPackRibbonTwo;
            CustomTextView tvPackRibbonTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvPackRibbonTwo == null) {
                break missingId;
            }

            id = R.id.tvPackage;
            CustomTextView tvPackage = ViewBindings.findChildViewById(rootView, id);
            if (tvPackage == null) {
                break missingId;
            }

            id = R.id.tvPackageData;
            CustomTextView tvPackageData = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageData == null) {
                break missingId;
            }

            id = R.id.tvPackageOne;
            CustomTextView tvPackageOne = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageOne == null) {
                break missingId;
            }

            id = R.id.tvPackageTwo;
            CustomTextView tvPackageTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageTwo == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            CustomTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvReplaceContract;
            CustomTextView tvReplaceContract = ViewBindings.findChildViewById(rootView, id);
            if (tvReplaceContract == null) {
                break missingId;
            }

            // mainConstraint appears twice in this call, as the root and as its own field.
            return new TemplatePacksListV2CardBinding(mainConstraint, clHeader, constraint, constraintLayout2,
                    constraintLayout3, constraintLayout4, guideline, ivGift, ll, llPackRibbon, mainConstraint,
                    packageDivider, tvDiscardPrice, tvDiscount, tvPackRibbon, tvPackRibbonTwo, tvPackage,
                    tvPackageData, tvPackageOne, tvPackageTwo, tvPrice, tvReplaceContract);
        }
        // The numeric ID becomes its full resource name of the form package:id/entry, ending in
        // id/tvReplaceContract when that view is the first one absent.
        String resourceName = rootView.getResources().getResourceName(id);
        // Every missing view surfaces as a NullPointerException with this message, regardless of
        // which ID failed.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
