/*
 * Abstract data-binding class for the rectangular image item layout, exposing its card and image
 * view. The static inflate and bind methods hand the layout id to ViewDataBinding, which creates
 * the concrete binding and passes the found views to this constructor. Overloads without a
 * component argument use DataBindingUtil's default component, and the ones that take a component
 * are deprecated.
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

import com.selvifen.uitemplates.R;

public abstract class ItemRectImageTemplateBinding extends ViewDataBinding
{
    @NonNull
    public final CardView cardView6;

    @NonNull
    public final AppCompatImageView ivImage;

    /**
     * The views come from the concrete subclass, which finds them by id in the inflated layout.
     */
    public ItemRectImageTemplateBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CardView cardView6, AppCompatImageView ivImage)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView6 = cardView6;
        this.ivImage = ivImage;
    }

    @NonNull
    public static ItemRectImageTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot)
    {
        // Passes the default component on to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRectImageTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        // inflateInternal inflates this layout and attaches it to root only when attachToRoot is
        // true.
        return ViewDataBinding.<ItemRectImageTemplateBinding>inflateInternal(inflater, R.layout.item_rect_image_template, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRectImageTemplateBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRectImageTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component)
    {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<ItemRectImageTemplateBinding>inflateInternal(inflater, R.layout.item_rect_image_template, null, false, component);
    }

    public static ItemRectImageTemplateBinding bind(@NonNull View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRectImageTemplateBinding bind(@NonNull View view, @Nullable Object component)
    {
        // The cast assumes the view was inflated from this layout.
        return (ItemRectImageTemplateBinding)bind(component, view, R.layout.item_rect_image_template);
    }
}
