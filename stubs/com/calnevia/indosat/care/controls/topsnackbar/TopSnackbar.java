// Stand-in for the top snackbar library copied into the older generation's controls (its sources are not in
// the tree): an alert row laid over the top of the screen's content, hidden again after its duration.
package com.calnevia.indosat.care.controls.topsnackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.calnevia.indosat.care.R;

public class TopSnackbar {

    private static final int LENGTH_INDEFINITE = -2;
    private static final int LENGTH_SHORT = -1;
    private static final int SHORT_DURATION_MS = 1500;
    private static final int LONG_DURATION_MS = 2750;

    /** The snackbar's root: a vertical row holding the message content. */
    public static class SnackbarLayout extends LinearLayout {

        public SnackbarLayout(Context context) {
            this(context, null);
        }

        public SnackbarLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
            setOrientation(VERTICAL);
        }
    }

    private final ViewGroup parent;
    private final SnackbarLayout view;
    private final int duration;
    private final Runnable hideRunnable = this::dismiss;

    private TopSnackbar(ViewGroup parent, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new SnackbarLayout(parent.getContext());
        LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_topview_content, view, true);
    }

    public static TopSnackbar make(View view, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view.");
        }
        return new TopSnackbar(parent, duration);
    }

    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        while (view != null) {
            if (view instanceof CoordinatorLayout) {
                return (ViewGroup) view;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                }
                fallback = (ViewGroup) view;
            }
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return fallback;
    }

    public View getView() {
        return view;
    }

    public void setNormalMessage(String title, String message) {
        view.findViewById(R.id.layoutNormal).setVisibility(View.VISIBLE);
        view.findViewById(R.id.layoutAction).setVisibility(View.GONE);
        view.findViewById(R.id.tvTitle1).setVisibility(View.GONE);
        view.findViewById(R.id.tvAction).setVisibility(View.GONE);
        TextView titleView = view.findViewById(R.id.tvTitle);
        titleView.setText(title);
        titleView.setVisibility(title == null || title.trim().isEmpty() ? View.GONE : View.VISIBLE);
        TextView messageView = view.findViewById(R.id.tvMessage);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }

    public void setAction(int messageResId, int actionResId, final View.OnClickListener listener) {
        view.findViewById(R.id.layoutNormal).setVisibility(View.GONE);
        view.findViewById(R.id.layoutAction).setVisibility(View.VISIBLE);
        view.findViewById(R.id.tvTitle).setVisibility(View.GONE);
        view.findViewById(R.id.tvMessage).setVisibility(View.GONE);
        TextView messageView = view.findViewById(R.id.tvTitle1);
        messageView.setText(messageResId);
        messageView.setVisibility(View.VISIBLE);
        TextView actionView = view.findViewById(R.id.tvAction);
        actionView.setText(actionResId);
        actionView.setVisibility(View.VISIBLE);
        actionView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
    }

    public void setActionTextColor(int color) {
        ((TextView) view.findViewById(R.id.tvAction)).setTextColor(color);
    }

    public void setOnClickListener(final View.OnClickListener listener, String tag) {
        view.setTag(tag);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dismiss();
        });
    }

    public boolean isShown() {
        return view.getParent() != null && view.isShown();
    }

    /**
     * Adds the view at once, with no slide-in animation and no queue, so a second snackbar shown
     * meanwhile lies over the first; the top snackbar library, built on the design library's
     * Snackbar, animates the view in and out and queues snackbars through its manager.
     */
    public void show() {
        if (view.getParent() == null) {
            ViewGroup.LayoutParams params;
            if (parent instanceof CoordinatorLayout) {
                CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.TOP;
                params = lp;
            } else {
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            }
            parent.addView(view, params);
        }
        view.removeCallbacks(hideRunnable);
        if (duration != LENGTH_INDEFINITE) {
            view.postDelayed(hideRunnable, duration > 0 ? duration : (duration == LENGTH_SHORT ? SHORT_DURATION_MS : LONG_DURATION_MS));
        }
    }

    public void dismiss() {
        view.removeCallbacks(hideRunnable);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
