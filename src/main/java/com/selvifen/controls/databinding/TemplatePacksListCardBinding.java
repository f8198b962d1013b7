package com.selvifen.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.R;

/**
 * A view binding class for the {@code template_packs_list_card} layout resource file.
 * <p>
 * This generated class provides access to views defined within the layout by mapping
 * them to type-safe properties. It is tightly coupled to the XML layout structure.
 */
public final class TemplatePacksListCardBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    @NonNull
    public final ConstraintLayout rootView;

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

    /** Binding reference to view with ID: {@code imGift}. */
    @NonNull
    public final ImageView imGift;

    /** Binding reference to view with ID: {@code ivLike}. */
    @NonNull
    public final AppCompatImageView ivLike;

    /** Binding reference to view with ID: {@code ll}. */
    @NonNull
    public final ConstraintLayout ll;

    /** Binding reference to view with ID: {@code mainConstraint}. */
    @NonNull
    public final ConstraintLayout mainConstraint;

    /** Binding reference to view with ID: {@code packageDivider}. */
    @NonNull
    public final View packageDivider;

    /** Binding reference to view with ID: {@code space}. */
    @NonNull
    public final Space space;

    /** Binding reference to view with ID: {@code tvDiscardPrice}. */
    @NonNull
    public final CustomTextView tvDiscardPrice;

    /** Binding reference to view with ID: {@code tvDiscount}. */
    @NonNull
    public final CustomTextView tvDiscount;

    /** Binding reference to view with ID: {@code tvPackRibbon}. */
    @NonNull
    public final CustomTextView tvPackRibbon;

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

    /**
     * Constructs a new {@code TemplatePacksListCardBinding} instance.
     *
     * @param rootView         The root view being bound.
     * @param clHeader         Reference to the view with ID {@code clHeader}.
     * @param constraint       Reference to the view with ID {@code constraint}.
     * @param constraintLayout2 Reference to the view with ID {@code constraintLayout2}.
     * @param constraintLayout3 Reference to the view with ID {@code constraintLayout3}.
     * @param constraintLayout4 Reference to the view with ID {@code constraintLayout4}.
     * @param imGift           Reference to the view with ID {@code imGift}.
     * @param ivLike           Reference to the view with ID {@code ivLike}.
     * @param ll               Reference to the view with ID {@code ll}.
     * @param mainConstraint   Reference to the view with ID {@code mainConstraint}.
     * @param packageDivider   Reference to the view with ID {@code packageDivider}.
     * @param space            Reference to the view with ID {@code space}.
     * @param tvDiscardPrice   Reference to the view with ID {@code tvDiscardPrice}.
     * @param tvDiscount       Reference to the view with ID {@code tvDiscount}.
     * @param tvPackRibbon     Reference to the view with ID {@code tvPackRibbon}.
     * @param tvPackage        Reference to the view with ID {@code tvPackage}.
     * @param tvPackageData    Reference to the view with ID {@code tvPackageData}.
     * @param tvPackageOne     Reference to the view with ID {@code tvPackageOne}.
     * @param tvPackageTwo     Reference to the view with ID {@code tvPackageTwo}.
     * @param tvPrice          Reference to the view with ID {@code tvPrice}.
     */
    private TemplatePacksListCardBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ConstraintLayout clHeader,
                                         @NonNull ConstraintLayout constraint,
                                         @NonNull ConstraintLayout constraintLayout2,
                                         @NonNull ConstraintLayout constraintLayout3,
                                         @NonNull ConstraintLayout constraintLayout4,
                                         @NonNull ImageView imGift,
                                         @NonNull AppCompatImageView ivLike,
                                         @NonNull ConstraintLayout ll,
                                         @NonNull ConstraintLayout mainConstraint,
                                         @NonNull View packageDivider,
                                         @NonNull Space space,
                                         @NonNull CustomTextView tvDiscardPrice,
                                         @NonNull CustomTextView tvDiscount,
                                         @NonNull CustomTextView tvPackRibbon,
                                         @NonNull CustomTextView tvPackage,
                                         @NonNull CustomTextView tvPackageData,
                                         @NonNull CustomTextView tvPackageOne,
                                         @NonNull CustomTextView tvPackageTwo,
                                         @NonNull CustomTextView tvPrice) {
        // The constructor is private and bind is its only caller, which passes the same root
        // instance as both rootView and mainConstraint, so these two fields always refer to one
        // view.
        this.rootView = rootView;
        this.clHeader = clHeader;
        this.constraint = constraint;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout4 = constraintLayout4;
        this.imGift = imGift;
        this.ivLike = ivLike;
        this.ll = ll;
        this.mainConstraint = mainConstraint;
        this.packageDivider = packageDivider;
        this.space = space;
        this.tvDiscardPrice = tvDiscardPrice;
        this.tvDiscount = tvDiscount;
        this.tvPackRibbon = tvPackRibbon;
        this.tvPackage = tvPackage;
        this.tvPackageData = tvPackageData;
        this.tvPackageOne = tvPackageOne;
        this.tvPackageTwo = tvPackageTwo;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This returns the same object as mainConstraint for every instance built by bind.
        return rootView;
    }

    /**
     * Inflates a {@code TemplatePacksListCardBinding} from a layout inflater, without attaching to a parent.
     *
     * @param inflater The layout inflater.
     * @return A new instance of {@code TemplatePacksListCardBinding}.
     */
    @NonNull
    public static TemplatePacksListCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no container to resolve the root's layout_
        // attributes against, so the view gets its layout parameters from whatever container it is
        // later added to.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a {@code TemplatePacksListCardBinding} from a layout inflater, optionally attaching to a parent.
     *
     * @param inflater The layout inflater.
     * @param parent   The parent view group to attach to (optional).
     * @param attachToParent Whether to attach the inflated layout to the parent.
     * @return A new instance of {@code TemplatePacksListCardBinding}.
     */
    @NonNull
    public static TemplatePacksListCardBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflation always passes false for attaching. The parent is used only so the root's
        // layout_ attributes yield LayoutParams that suit it. Attaching through the inflater would
        // return the parent instead of the layout's root, and bind would then look for the views
        // in the wrong tree.
        View root = inflater.inflate(R.layout.template_packs_list_card, parent, false);
        // A true attachToParent requires a non-null parent, because parent is dereferenced on the
        // next line.
        if (attachToParent) {
            // The view is added before binding. The child lookups only search the root's own
            // subtree, so the result is the same either way.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a {@code TemplatePacksListCardBinding} to an already inflated view.
     *
     * @param rootView The root view from which bindings are extracted.
     * @return A new instance of {@code TemplatePacksListCardBinding}.
     * @throws NullPointerException If any required view ID is missing from {@code rootView}.
     */
    @NonNull
    public static TemplatePacksListCardBinding bind(@NonNull View rootView) {
        // This is declared outside the labeled block so that, after a break, it still holds the ID
        // whose lookup failed, for the message below.
        int id;
        // Every failed lookup breaks out of this block to the throw at its end. Only the return
        // inside the block exits normally.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first miss, so when several views
            // are absent only the first one in this sequence is reported.
            id = R.id.clHeader;
            // findChildViewById searches the descendants of rootView, not rootView itself.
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

            id = R.id.imGift;
            ImageView imGift = ViewBindings.findChildViewById(rootView, id);
            if (imGift == null) {
                break missingId;
            }

            id = R.id.ivLike;
            AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.ll;
            ConstraintLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            // The root itself is mainConstraint, taken by cast because the child search above
            // never matches the root. A root of another type fails here with ClassCastException
            // rather than the NullPointerException below. id is not updated for this step.
            ConstraintLayout mainConstraint = (ConstraintLayout) rootView;

            id = R.id.packageDivider;
            View packageDivider = ViewBindings.findChildViewById(rootView, id);
            if (packageDivider == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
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

            // mainConstraint is passed twice, once as rootView and once for its own field.
            return new TemplatePacksListCardBinding(mainConstraint, clHeader, constraint, constraintLayout2,
                    constraintLayout3, constraintLayout4, imGift, ivLike, ll, mainConstraint, packageDivider,
                    space, tvDiscardPrice, tvDiscount, tvPackRibbon, tvPackage, tvPackageData, tvPackageOne,
                    tvPackageTwo, tvPrice);
        }
        // This turns the numeric ID into its full resource name, of the form package:id/entry,
        // ending in id/tvPrice when that view is the one missing.
        String resourceName = rootView.getResources().getResourceName(id);
        // Any absent view is reported as a NullPointerException, so callers that catch by type
        // must expect this exception rather than a resource-related one.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
