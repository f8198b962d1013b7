/*
 * Holds direct references to the views of the continue-watching item layout: a card, two image
 * views, a linear progress indicator and a title text view. The inflate overloads inflate that
 * layout and pass the result to bind. bind looks up each required child by id and builds the
 * binding. If any child is missing, it throws instead of returning a partly filled binding.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ItemContinousWatchingTemplateBinding implements ViewBinding
{
    /**
     * The inflated layout root; bind casts the view it is given to ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public final CardView cvContWatch;

    @NonNull
    public final AppCompatImageView ivContPlay;

    @NonNull
    public final AppCompatImageView ivContWatch;

    @NonNull
    public final LinearProgressIndicator linearProgressIndicator;

    @NonNull
    public final CustomTextView tvContTitle;

    public ItemContinousWatchingTemplateBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull CardView cvContWatch, @NonNull AppCompatImageView ivContPlay,
                                                 @NonNull AppCompatImageView ivContWatch,
                                                 @NonNull LinearProgressIndicator linearProgressIndicator,
                                                 @NonNull CustomTextView tvContTitle)
    {
        this.rootView = rootView;
        this.cvContWatch = cvContWatch;
        this.ivContPlay = ivContPlay;
        this.ivContWatch = ivContWatch;
        this.linearProgressIndicator = linearProgressIndicator;
        this.tvContTitle = tvContTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static ItemContinousWatchingTemplateBinding inflate(
            @NonNull LayoutInflater inflater)
    {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContinousWatchingTemplateBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent)
    {
        // Always inflated with attachToRoot false so that the returned root is the layout itself
        // and not the parent. The view is then added by hand; attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.item_continous_watching_template, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContinousWatchingTemplateBinding bind(@NonNull View rootView)
    {
        // Holds the id being looked up, so after a break the error can name the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this block and skips the constructor call, reaching the
        // throw below.
        missingId:
        {
            id = R.id.cvContWatch;
            CardView cvContWatch = ViewBindings.findChildViewById(rootView, id);
            if (cvContWatch == null)
            {
                break missingId;
            }

            id = R.id.ivContPlay;
            AppCompatImageView ivContPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivContPlay == null)
            {
                break missingId;
            }

            id = R.id.ivContWatch;
            AppCompatImageView ivContWatch = ViewBindings.findChildViewById(rootView, id);
            if (ivContWatch == null)
            {
                break missingId;
            }

            id = R.id.linearProgressIndicator;
            LinearProgressIndicator linearProgressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (linearProgressIndicator == null)
            {
                break missingId;
            }

            id = R.id.tvContTitle;
            CustomTextView tvContTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContTitle == null)
            {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other view type fails here with a
            // ClassCastException.
            return new ItemContinousWatchingTemplateBinding((ConstraintLayout) rootView, cvContWatch,
                    ivContPlay, ivContWatch, linearProgressIndicator, tvContTitle);
        }
        // getResourceName gives the full "package:type/entry" name of the missing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
