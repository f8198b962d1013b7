package com.selvifen.materialintro.view;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnevia.indosat.care.R;
import com.selvifen.materialintro.dtc.Intro;
import com.selvifen.materialintro.utils.TraceUtils;

import java.util.Vector;

import materialintro.shape.Focus;
import materialintro.shape.FocusGravity;
import materialintro.shape.Rect;
import materialintro.shape.Shape;
import materialintro.target.ViewTarget;
import materialintro.utils.Constants;

/**
 * Coach mark built from Intro steps on top of the vendored tour overlay. There is no welcome view:
 * the tour opens on the first highlighted step (views[0] is an empty placeholder), each step has
 * its own info card with next/skip, and the last card ends the tour. The callback hears skip,
 * finish and dismiss, and every button press is logged through it.
 */
public class MaterialIntroView extends materialintro.view.MaterialIntroView {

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
     * Parallel to targets: the settings of each step, in the order addComponents was called.
     */
    public final Vector<Intro> intros = new Vector<>();
    private IntroCallback callback;
    private boolean lastViewVisible;
    private boolean indicatorIconEnabled;
    private String checkItOutText;

    public MaterialIntroView(Context context) {
        super(context);
    }

    /**
     * A null view (a target that is not on screen yet) adds no step.
     */
    public void addComponents(View view, Intro intro) {
        if (view == null) {
            return;
        }
        intros.add(intro);
        addComponents(view, intro.getTitle(), intro.getDescription(), FocusGravity.CENTER);
    }

    public IntroCallback getCallback() {
        return callback;
    }

    public void setCallback(IntroCallback callback) {
        this.callback = callback;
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
     * Builds one shape and one info card per step. The cards are made here rather than by the
     * vendored layout pass (its info dialog is switched off), and are placed once the overlay is
     * laid out.
     */
    public MaterialIntroView buildNew(MaterialIntroView comps) {
        try {
            boolean withCards = comps.infoDialogEnabled;
            comps.infoDialogEnabled = false;
            comps.views.add(new View(getContext()));
            for (int p = 0; p < comps.targets.size(); p++) {
                Intro intro = comps.intros.get(p);
                int padding = intro.isPaddingAvailable() ? Constants.DEFAULTTARGETPADDING : 0;
                comps.shapes.add(new Rect(comps.targets.get(p), Focus.MINIMUM, comps.gravities.get(p), padding));
                View card = withCards ? comps.buildCard(p, intro) : new View(getContext());
                card.setVisibility(INVISIBLE);
                comps.addView(card);
                comps.views.add(card);
            }
            comps.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    comps.placeCards();
                    removeOnGlobalLayoutListener(comps, this);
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
        TextView gotIt = card.findViewById(R.id.btGotit);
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
        for (int p = 0; p < shapes.size() && p + 1 < views.size(); p++) {
            Shape shape = shapes.get(p);
            Intro intro = intros.get(p);
            shape.reCalculateAll();
            int centerY = shape.getPoint().y;
            int half = shape.getHeight() / 2 + targetPadding;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            if (intro.getShowIntroAtTop() || centerY > viewHeight / 2) {
                params.addRule(ALIGN_PARENT_BOTTOM);
                params.bottomMargin = viewHeight - (centerY - half);
            } else {
                params.topMargin = centerY + half;
            }
            views.get(p + 1).setLayoutParams(params);
        }
    }

    private void log(String event, String title, int order) {
        if (callback != null) {
            callback.logCoachMarkEvent(event, title, order);
        }
    }

    /**
     * Opens on the first highlighted step.
     */
    @Override
    public void show(android.app.Activity activity) {
        currentStep = 1;
        super.show(activity);
    }

    /**
     * Goes to the next step; past the last one the tour is finished.
     */
    public void moveNextWithoutClick() {
        if (currentStep < shapes.size()) {
            currentStep++;
            invalidate();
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

    @Override
    public void dismiss() {
        super.dismiss();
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
