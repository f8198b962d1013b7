/*
 * Wraps the template_radio layout so callers reach its divider, radio list and two text views
 * through typed fields. Both inflate overloads build the view tree and hand it to bind, which
 * looks up each required child by id. Bind also works on a tree inflated elsewhere. A missing view
 * throws before the constructor runs, so no holder exists with a field unset.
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

import com.selvifen.controls.CustomTextView;
import com.selvifen.controls.DCRecyclerView;
import com.ixranix.bimatri.R;

public final class TemplateRadioBinding implements ViewBinding {
    /**
     * Top of the inflated tree, which getRoot returns. Bind casts the root to this type, so the
     * layout root must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final DCRecyclerView rvRadio;

    @NonNull
    public final CustomTextView tvSeeAll;

    @NonNull
    public final CustomTextView tvTitle;

    private TemplateRadioBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull DCRecyclerView rvRadio, @NonNull CustomTextView tvSeeAll,
            @NonNull CustomTextView tvTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.rvRadio = rvRadio;
        this.tvSeeAll = tvSeeAll;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateRadioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params. The
        // add below attaches the root explicitly, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.template_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateRadioBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id that failed, so
        // the exception below names the first missing view in this order. If tvSeeAll and tvTitle
        // were both absent, only tvSeeAll would be reported.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.rvRadio;
            DCRecyclerView rvRadio = ViewBindings.findChildViewById(rootView, id);
            if (rvRadio == null) {
                break missingId;
            }

            id = R.id.tvSeeAll;
            CustomTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSeeAll == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new TemplateRadioBinding((ConstraintLayout) rootView, divider, rvRadio,
                    tvSeeAll, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
