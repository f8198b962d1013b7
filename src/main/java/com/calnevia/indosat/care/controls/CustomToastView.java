/*
 * Inline banner view that shows an icon, a message, an optional action label and a close button,
 * and can hide itself after a delay. initViews reads the styled attributes, inflates the normal or
 * small template into this view, and sets which of close and action is visible. setText and show
 * make the banner visible and, with auto-hide on, restart a 5000 ms timer on the main thread,
 * while setActionText also restarts it. Clicks on close or action hide the banner according to the
 * flags and then reach the single stored listener.
 */
package com.calnevia.indosat.care.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

public class CustomToastView extends LinearLayout implements View.OnClickListener {

    public ImageView closeView;
    public ImageView iconView;
    public TextView messageView;
    public TextView actionView;
    /**
     * False unless the layout sets attribute index 2; only then do show and setActionText schedule
     * the delayed hide.
     */
    public boolean autoHide;
    public View.OnClickListener actionClickListener;
    /**
     * May become null when the attribute is absent; setText and setActionText test it with
     * Utils.isNullOrEmpty.
     */
    public String actionText = "";
    public boolean hideCloseButton, hideAfterActionClick = true;
    /**
     * Handler on the main looper, so the delayed hide runs on the UI thread whichever thread
     * scheduled it.
     */
    private final Handler hideHandler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, which is what lets removeCallbacks cancel the pending hide
     * before a new one is posted.
     */
    private final Runnable hideRunnable = this::hide;

    public CustomToastView(Context context) {
        super(context);
        initViews(context, null);
    }

    public CustomToastView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public CustomToastView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    /**
     * Called from every constructor; any exception is logged, which can leave the child view
     * fields null if it happens before they are found.
     */
    public final void initViews( Context ctx, final AttributeSet attrs) {
        TypedArray typedAttrs = ctx.obtainStyledAttributes(attrs, R.styleable.CustomToastView);
        try {
            String message = typedAttrs.getString(6);
            // The action text is read before autoHide, but applied only at the end through
            // setActionText, once the views exist.
            actionText = typedAttrs.getString(0);
            int actionTextColor = typedAttrs.getColor(1, ContextCompat.getColor(ctx, R.color.black80));

            int icon = typedAttrs.getResourceId(5, R.drawable.ic_toast_info);
            int bkgResource = typedAttrs.getResourceId(3, R.drawable.bg_custom_toast);
            boolean smallView = typedAttrs.getBoolean(7, false);
            hideCloseButton = typedAttrs.getBoolean(4, false);

            // autoHide is assigned only when the attribute is present, keeping the field's false
            // default otherwise.
            if(typedAttrs.hasValue(2)) {
                autoHide = typedAttrs.getBoolean(2, true);
            }

            // The attributes are recycled before inflation, after all values have been copied into
            // locals and fields.
            typedAttrs.recycle();

            // Inflates with this view as the parent, so the template's views become children here
            // and are looked up through infl.
            View infl = LinearLayout.inflate(getContext(),
                    smallView ? R.layout.template_custom_toast_small : R.layout.template_custom_toast , this);

            closeView = infl.findViewById(R.id.ivClose);
            iconView = infl.findViewById(R.id.ivtoastIcon);
            messageView = infl.findViewById(R.id.tvError);
            actionView = infl.findViewById(R.id.tvAction);

            // The close and action views share this view as their click handler; onClick tells
            // them apart by id.
            closeView.setOnClickListener(this);
            actionView.setOnClickListener(this);
            if(hideCloseButton) {
                closeView.setVisibility(GONE);
            }

            try {
                actionView.setTextColor(actionTextColor);
            } catch (Exception e){
                TraceUtils.logException(e);
            }

            try {
                // The background is replaced only for a non-default resource, leaving the
                // template's own background in place otherwise.
                if(bkgResource != R.drawable.bg_custom_toast) {
                    View view = infl.findViewById(R.id.layoutToast);
                    view.setBackgroundResource(bkgResource);
                }
            } catch (Exception e){
                TraceUtils.logException(e);
            }

            setIcon(icon);
            messageView.setText(message);
            // Runs last, so action text given in XML decides the final close and action visibility
            // and can already start the hide timer.
            setActionText(actionText);

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }


    public void setIcon(@DrawableRes int resource) {
        try {
            iconView.setImageResource(resource);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void setCloseIcon( @DrawableRes int resource) {
        try {
            closeView.setVisibility(VISIBLE);
            closeView.setImageResource(resource);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }


    /**
     * Empty or null text hides the banner instead of showing a blank one.
     */
    public void setText(String text) {
        if(Utils.isNullOrEmpty(text)) {
            hide();
        } else {
            messageView.setText(text);
            // Unless the close button is switched off, it is shown only when there is no action
            // text; the action and close never appear together.
            if(!hideCloseButton) {
                if (Utils.isNullOrEmpty(actionText)) {
                    closeView.setVisibility(VISIBLE);
                } else {
                    closeView.setVisibility(GONE);
                }
            }
            show();
        }
    }

    /**
     * Repeated calls keep pushing the hide back: with auto-hide, show at t = 0 s and again at t =
     * 3 s hides at t = 8 s.
     */
    public void show() {
        setVisibility(VISIBLE);
        if(autoHide) {
            // Postpone the hide event to set duration
            hideHandler.removeCallbacks(hideRunnable);
            hideHandler.postDelayed(hideRunnable, 5000);
        }
    }


    /**
     * Only sets visibility; a pending delayed hide stays scheduled and will set GONE again later.
     */
    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Runs for both the close and action views; errors are logged.
     */
    @Override
    public void onClick(View v) {
        try {
            // The action click hides only when hideAfterActionClick is true; any other click, the
            // close button, always hides.
            if (v.getId() == R.id.tvAction) {
                if (hideAfterActionClick) {
                    hide();
                }
            } else {
                hide();
            }
            // The listener gets this banner, not the clicked child, so close and action clicks
            // reach it in the same form.
            if (actionClickListener != null) {
                actionClickListener.onClick(this);
            }
        } catch (Exception e){
            TraceUtils.logException(e);
        }
    }

    public void setAutoHide(boolean autoHide) {
        this.autoHide = autoHide;
    }

    /**
     * Writes the same field as setActionClickListener; whichever is called last is the listener
     * used.
     */
    public void setOnClickListenr(OnClickListener onClickListener) {
        this.actionClickListener = onClickListener;
    }

    /**
     * Empty text hides the action and, unless the close button is switched off, shows close;
     * otherwise the action is shown and close is hidden.
     */
    public void setActionText(String text) {
        if(Utils.isNullOrEmpty(text)) {
            actionView.setVisibility(View.GONE);
            if(!hideCloseButton) {
                closeView.setVisibility(VISIBLE);
            }
        } else {
            // Re-registers this view as the click handler, replacing any listener set directly on
            // the action view.
            actionView.setOnClickListener(this);
            actionView.setText(text);
            actionView.setVisibility(VISIBLE);
            closeView.setVisibility(GONE);
            // Setting action text with auto-hide on restarts the 5000 ms timer, even if the banner
            // is not visible yet.
            if(autoHide) {
                // Postpone the hide event to set duration
                hideHandler.removeCallbacks(hideRunnable);
                hideHandler.postDelayed(hideRunnable, 5000);
            }
        }
    }

    /**
     * Same field as setOnClickListenr; it receives clicks on both the close and action views.
     */
    public void setActionClickListener(OnClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
    }

    /**
     * Controls only action clicks; close clicks hide regardless of this flag.
     */
    public void setHideAfterActionClick(boolean autoHide) {
        this.hideAfterActionClick = autoHide;
    }
}
