/*
 * A transparent FrameLayout that builds a small close FloatingActionButton in code, pins it to the
 * top-end corner and forwards its clicks to a replaceable listener. Every constructor routes
 * through init. init reads the showClose styled attribute, then sizes, tints and positions the
 * button, installs the default close icon, applies the visibility and finally adds the button as a
 * child. The click lambda reads the listener field at click time, so setCloseClickListner works
 * whether it is called before or after the view is inflated.
 */
package com.selvifen.controls.custombottomsheet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.selvifen.controls.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BaseBottomSheetWithFloatingButton extends FrameLayout {

    /**
     * Created in init; stays null until then, which is why both updaters check it before touching
     * the button.
     */
    public FloatingActionButton fabClose;
    /**
     * Holds the last requested visibility. It starts from the showClose attribute, which defaults
     * to true when the attribute is not set.
     */
    public boolean showClose;
    /**
     * When this is null, clicks on the close button are ignored.
     */
    public View.OnClickListener listener;

    public BaseBottomSheetWithFloatingButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseBottomSheetWithFloatingButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public BaseBottomSheetWithFloatingButton(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * attrs may be null, since two constructors accept a nullable set; the attribute then falls
     * back to its default of true.
     */
    public void init(Context context, AttributeSet attrs) {
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomBottomSheetLayout);
        showClose = typedArray.getBoolean(R.styleable.CustomBottomSheetLayout_showClose, true);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.END;
        // Sets a 5sdp top margin and a 5sdp end-side margin. The float pixel values are truncated
        // to int, so a value such as 13.7 becomes 13.
        params.setMargins(0, (int) context.getResources().getDimension(com.intuit.sdp.R.dimen._5sdp), (int) context.getResources().getDimension(com.intuit.sdp.R.dimen._5sdp), 0);
        fabClose = new FloatingActionButton(context);
        fabClose.setLayoutParams(params);
        fabClose.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Zero elevation removes the button's default shadow.
        fabClose.setElevation(0);

        fabClose.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.white));
        // The white background tint above plus this icon give the default look; callers can swap
        // the icon later through the same method.
        upadteCloseButtonDrawable(ContextCompat.getDrawable(context, R.drawable.ic_close));

        fabClose.setCustomSize((int) context.getResources().getDimension(com.intuit.sdp.R.dimen._24sdp));
        // The listener is looked up on each click rather than captured here, so replacing or
        // clearing it takes effect immediately.
        fabClose.setOnClickListener(v-> {
            if(listener!=null)
                listener.onClick(v);
        });
        // Visibility is applied before addView, so a hidden button never takes part in the first
        // layout pass.
        updateCloseButtonVisibility(showClose);
        addView(fabClose);
        // Recycled only after the last attribute read; the TypedArray must not be used after this.
        typedArray.recycle();
    }

    public void upadteCloseButtonDrawable(Drawable drawable){
        if (fabClose != null) {
            fabClose.setImageDrawable(drawable);
        }
    }

    /**
     * The flag is stored even when the button does not exist yet. GONE removes the button from
     * layout entirely rather than just hiding it.
     */
    public void updateCloseButtonVisibility(boolean showClose) {
        this.showClose = showClose;
        if (fabClose != null) {
            if (showClose)
                fabClose.setVisibility(VISIBLE);
            else
                fabClose.setVisibility(GONE);
        }
    }

    /**
     * Passing null turns click forwarding off without detaching the button's own click handler.
     */
    public void setCloseClickListner(View.OnClickListener listener){
        this.listener = listener;
    }

}
