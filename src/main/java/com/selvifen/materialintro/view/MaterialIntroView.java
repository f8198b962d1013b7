package com.selvifen.materialintro.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnevia.indosat.care.R;
import com.selvifen.materialintro.dtc.Intro;
import com.selvifen.materialintro.utils.TraceUtils;

import java.util.Vector;

import materialintro.animation.AnimationFactory;
import materialintro.shape.Focus;
import materialintro.shape.FocusGravity;
import materialintro.shape.Rect;
import materialintro.shape.Shape;
import materialintro.target.ViewTarget;
import materialintro.utils.Constants;

/**
 * Full-window coach mark built from Intro steps: one step per target view. The window is dimmed
 * with a clear hole over the current target, and each step has its own info card with next/skip;
 * the last card ends the tour. The callback hears skip, finish and dismiss, and every button press
 * is logged through it.
 */
public class MaterialIntroView extends RelativeLayout {

    public enum ViewType {
        RECTANGLE,
        RECTANGLE_NON_ROUNDED,
        ROUNDED,
        RECTANGLE_ROUNDED_WITH_MARGIN,
        RECTANGLE_RED_SOLID,
        RECTANGLE_STROKE,
        RECTANGLE_MORE_MARGIN_BUY
    }

    public interface IntroCallback {
        void onFinish();

        void onSkip();

        void onDismiss();

        void logCoachMarkEvent(String aEventName, String aTitle, int aOrder);
    }

    /**
     * targets, intros, shapes and cards are parallel: entry i belongs to step i.
     */
    private final Vector<View> targets = new Vector<>();
    private final Vector<Intro> intros = new Vector<>();
    private final Vector<Shape> shapes = new Vector<>();
    private final Vector<View> cards = new Vector<>();
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private int currentStep;
    private IntroCallback callback;
    private boolean infoDialogEnabled;
    private boolean lastViewVisible;
    private boolean indicatorIconEnabled;
    private String checkItOutText;

    public MaterialIntroView(Context context) {
        super(context);
        // A ViewGroup skips onDraw unless this is cleared.
        setWillNotDraw(false);
        // Taps on the mask are consumed and never reach the screen beneath.
        setClickable(true);
        // CLEAR turns the drawn shape into a hole in the mask.
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * A null view (a target that is not on screen yet) adds no step.
     */
    public void addComponents(View view, Intro intro) {
        if (view == null) {
            return;
        }
        targets.add(view);
        intros.add(intro);
    }

    public IntroCallback getCallback() {
        return callback;
    }

    public void setCallback(IntroCallback callback) {
        this.callback = callback;
    }

    public void enableInfoDialog(boolean enableInfo) {
        infoDialogEnabled = enableInfo;
    }

    public boolean isLastViewVisible() {
        return lastViewVisible;
    }

    /**
     * When set, the last card shows the check-it-out button in place of next.
     */
    public void setLastViewVisible(boolean lastViewVisible) {
        this.lastViewVisible = lastViewVisible;
    }

    public void enableIndicatorIcon(boolean enable) {
        indicatorIconEnabled = enable;
    }

    public String getCheckItOutText() {
        return checkItOutText;
    }

    public void setCheckItOutText(String checkItOutText) {
        this.checkItOutText = checkItOutText;
    }

    /**
     * Builds one shape and one info card per step (an empty card when the info dialog is off);
     * the cards are placed once the overlay is laid out.
     */
    public MaterialIntroView buildNew(final MaterialIntroView comps) {
        try {
            for (int p = 0; p < comps.targets.size(); p++) {
                Intro intro = comps.intros.get(p);
                int padding = intro.isPaddingAvailable() ? Constants.DEFAULTTARGETPADDING : 0;
                comps.shapes.add(new Rect(new ViewTarget(comps.targets.get(p)), Focus.MINIMUM, FocusGravity.CENTER, padding));
                View card = comps.infoDialogEnabled ? comps.buildCard(p, intro) : new View(getContext());
                card.setVisibility(INVISIBLE);
                comps.addView(card);
                comps.cards.add(card);
            }
            comps.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    comps.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    comps.placeCards();
                }
            });
        } catch (Exception e) {
            TraceUtils.INSTANCE.logException(e);
        }
        return comps;
    }

    private View buildCard(final int index, final Intro intro) {
        View card = LayoutInflater.from(getContext()).inflate(R.layout.material_intro_card, this, false);
        final String title = intro.getTitle() == null ? "" : intro.getTitle();
        ((TextView) card.findViewById(R.id.tvInfoTitle)).setText(Html.fromHtml(title));
        ((TextView) card.findViewById(R.id.tvInfoDesc)).setText(
                Html.fromHtml(intro.getDescription() == null ? "" : intro.getDescription()));
        boolean last = index == targets.size() - 1;
        View next = card.findViewById(R.id.btnTourNext);
        next.setVisibility(intro.getHidenextButton() || (last && lastViewVisible) ? GONE : VISIBLE);
        next.setOnClickListener(v -> {
            log("next", title, index + 1);
            moveNextWithoutClick();
        });
        View skip = card.findViewById(R.id.rlSkip);
        skip.setVisibility(intro.getHideskip() || intro.isIgnoreSkip() ? GONE : VISIBLE);
        skip.setOnClickListener(v -> {
            log("skip", title, index + 1);
            if (callback != null) {
                callback.onSkip();
            }
            dismiss();
        });
        final TextView gotIt = card.findViewById(R.id.btGotit);
        gotIt.setVisibility(last && lastViewVisible ? VISIBLE : GONE);
        if (checkItOutText != null) {
            gotIt.setText(checkItOutText);
        }
        gotIt.setOnClickListener(v -> {
            log(gotIt.getText().toString(), title, index + 1);
            finishCoachMark();
        });
        card.findViewById(R.id.ivIcon).setVisibility(indicatorIconEnabled ? VISIBLE : GONE);
        return card;
    }

    /**
     * Each card goes below its shape, or above it when the step asks for the top or the shape lies
     * in the lower half of the overlay.
     */
    private void placeCards() {
        int height = getHeight();
        for (int p = 0; p < shapes.size(); p++) {
            Shape shape = shapes.get(p);
            shape.reCalculateAll();
            int centerY = shape.getPoint().y;
            int half = shape.getHeight() / 2;
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            if (intros.get(p).getShowIntroAtTop() || centerY > height / 2) {
                params.addRule(ALIGN_PARENT_BOTTOM);
                // a target below the window (a page scrolled short of it) keeps its card on the window
                params.bottomMargin = Math.max(0, height - (centerY - half));
            } else {
                params.topMargin = centerY + half;
            }
            cards.get(p).setLayoutParams(params);
        }
        showStep();
    }

    /**
     * Shows only the current step's card and redraws the hole.
     */
    private void showStep() {
        for (int p = 0; p < cards.size(); p++) {
            cards.get(p).setVisibility(p == currentStep ? VISIBLE : INVISIBLE);
        }
        invalidate();
    }

    private void log(String event, String title, int order) {
        if (callback != null) {
            callback.logCoachMarkEvent(event, title, order);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas mask = new Canvas(bitmap);
        mask.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        mask.drawColor(Constants.DEFAULTMASKCOLOR);
        if (currentStep < shapes.size()) {
            Shape shape = shapes.get(currentStep);
            shape.reCalculateAll();
            shape.draw(mask, eraser, Constants.DEFAULTTARGETPADDING);
        }
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    /**
     * Opens on the first step, covering the whole window.
     */
    public void show(Activity activity) {
        try {
            currentStep = 0;
            View page = targets.isEmpty() ? null : targets.get(0);
            // no steps, or the page of the first step left before the tour (the callers show it after a delay)
            if (page == null || !page.isAttachedToWindow()) {
                if (callback != null) {
                    callback.onDismiss();
                }
                return;
            }
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (page != null) {
                page.addOnAttachStateChangeListener(pageLeft);
            }
        } catch (Exception e) {
            TraceUtils.INSTANCE.logException(e);
        }
    }

    /**
     * Goes to the next step; past the last one the tour is finished.
     */
    public void moveNextWithoutClick() {
        if (currentStep < shapes.size() - 1) {
            currentStep++;
            showStep();
        } else {
            finishCoachMark();
        }
    }

    public void finishCoachMark() {
        if (callback != null) {
            callback.onFinish();
        }
        dismiss();
    }

    /**
     * The tour leaves with the page of its first step: when that step's target leaves the window,
     * the overlay goes at once.
     */
    private final OnAttachStateChangeListener pageLeft = new OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            v.removeOnAttachStateChangeListener(this);
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(MaterialIntroView.this);
            }
            if (callback != null) {
                callback.onDismiss();
            }
        }
    };

    /**
     * Fades the overlay out, then detaches it from the window and frees its mask.
     */
    public void dismiss() {
        if (!targets.isEmpty()) {
            targets.get(0).removeOnAttachStateChangeListener(pageLeft);
        }
        try {
            AnimationFactory.animateFadeOut(this, Constants.DEFAULTFADEDURATION, () -> {
                ViewParent parent = getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(this);
                }
                if (bitmap != null) {
                    bitmap.recycle();
                    bitmap = null;
                }
            });
        } catch (Exception e) {
            TraceUtils.INSTANCE.logException(e);
        }
        if (callback != null) {
            callback.onDismiss();
        }
    }

    public static class BuilderNew {

        public MaterialIntroView materialIntroView;

        public BuilderNew(Context context) {
            materialIntroView = new MaterialIntroView(context);
        }

        public MaterialIntroView getMaterialIntroView() {
            return materialIntroView;
        }
    }
}
