/*
 * Binds the row_pulsa_card_grid layout. Its only required child is the PulsaGridItemLayout with ID
 * cclPacks, and bind fails with a NullPointerException naming that ID when the child is absent.
 * The root ConstraintLayout is both rootView and mainConstraintGrid.
 */
package com.ixranix.bimatri.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.templates.PulsaGridItemLayout;
import com.ixranix.bimatri.R;

/**
 * View binding for row_pulsa_card_grid. mainConstraintGrid is the root view itself.
 */
public final class RowPulsaCardGridBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The one child bind must find beneath the root.
     */
    @NonNull public final PulsaGridItemLayout cclPacks;
    /**
     * The same object as rootView. bind casts the root and passes it for both fields.
     */
    @NonNull public final ConstraintLayout    mainConstraintGrid;

    private RowPulsaCardGridBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull PulsaGridItemLayout cclPacks,
                                    @NonNull ConstraintLayout    mainConstraintGrid) {
        this.rootView           = rootView;
        this.cclPacks           = cclPacks;
        this.mainConstraintGrid = mainConstraintGrid;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static RowPulsaCardGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowPulsaCardGridBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent only shapes the root's LayoutParams. Adding the row to the parent happens
        // below, and only when attachToParent is true; that case requires a non-null parent.
        View root = inflater.inflate(R.layout.row_pulsa_card_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowPulsaCardGridBinding bind(@NonNull View rootView) {
        // Declared outside the check so the throw can name the ID that was searched for.
        int id;
        id = R.id.cclPacks;
        PulsaGridItemLayout cclPacks =
                (PulsaGridItemLayout) ViewBindings.findChildViewById(rootView, id);
        if (cclPacks != null) {
            // Throws ClassCastException if the inflated root is not a ConstraintLayout. This only
            // happens after cclPacks has been found.
            ConstraintLayout mainConstraintGrid = (ConstraintLayout) rootView;
            return new RowPulsaCardGridBinding(mainConstraintGrid, cclPacks, mainConstraintGrid);
        }
        // cclPacks is the only lookup, so this message always names R.id.cclPacks.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
