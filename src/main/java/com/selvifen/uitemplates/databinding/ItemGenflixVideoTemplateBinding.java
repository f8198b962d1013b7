/*
 * Abstract data-binding class for the video item layout. It exposes the card, icon, shimmer
 * containers and three text views as fields. The static inflate and bind methods hand the layout
 * id to ViewDataBinding, which creates the concrete binding and passes the found views to this
 * constructor. The overloads without a component argument use DataBindingUtil's default component.
 * The overloads that take one are marked deprecated.
 */
package com.selvifen.uitemplates.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvifen.controls.CustomTextView;
import com.selvifen.uitemplates.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ItemGenflixVideoTemplateBinding extends ViewDataBinding
{
    @NonNull
    public final CardView cvRow;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final ShimmerFrameLayout shimmerViewIcon;

    @NonNull
    public final ShimmerFrameLayout shimmerViewPartner;

    @NonNull
    public final CustomTextView tvDuration;

    @NonNull
    public final CustomTextView tvPartner;

    @NonNull
    public final CustomTextView tvTitle;

    /**
     * The local field count and views come from the concrete subclass, which finds them by id in
     * the inflated layout.
     */
    public ItemGenflixVideoTemplateBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CardView cvRow, AppCompatImageView ivIcon,
            ShimmerFrameLayout shimmerViewIcon, ShimmerFrameLayout shimmerViewPartner,
            CustomTextView tvDuration, CustomTextView tvPartner, CustomTextView tvTitle)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvRow = cvRow;
        this.ivIcon = ivIcon;
        this.shimmerViewIcon = shimmerViewIcon;
        this.shimmerViewPartner = shimmerViewPartner;
        this.tvDuration = tvDuration;
        this.tvPartner = tvPartner;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemGenflixVideoTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot)
    {
        // Passes the default binding component on to the deprecated overload, which does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGenflixVideoTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        // inflateInternal inflates this layout and returns its binding, attaching to root only
        // when attachToRoot is true.
        return ViewDataBinding.<ItemGenflixVideoTemplateBinding>inflateInternal(inflater, R.layout.item_genflix_video_template, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGenflixVideoTemplateBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Inflates with no parent and no attachment, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGenflixVideoTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component)
    {
        return ViewDataBinding.<ItemGenflixVideoTemplateBinding>inflateInternal(inflater, R.layout.item_genflix_video_template, null, false, component);
    }

    public static ItemGenflixVideoTemplateBinding bind(@NonNull View view)
    {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGenflixVideoTemplateBinding bind(@NonNull View view, @Nullable Object component)
    {
        // The cast assumes the view was inflated from this layout, so the binding created is of
        // this type.
        return (ItemGenflixVideoTemplateBinding)bind(component, view, R.layout.item_genflix_video_template);
    }
}
