/*
 * Full-window overlay for a step-by-step guided tour, drawn over an activity's decor view. Callers
 * add targets with addComponents, which fills four parallel vectors, and buildRectangle then turns
 * each target into a Rect shape in the same order. initView builds a bottom button bar and a
 * one-shot global-layout pass, which can inflate a custom info layout, recalculate shapes, and
 * post info-card and final-view runnables to the shared handler. show attaches the view and marks
 * it ready. From then on onDraw dims the screen through an offscreen bitmap and punches out the
 * shape for the current stepIndex, while dispatchTouchEvent lets touches through only over the
 * button bar or the focused target.
 */
package materialintro.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.controls.CustomButton;
import com.calnevia.indosat.care.utils.TraceUtils;

import tour.listeners.DismissListener;
import tour.listeners.EndTourClickListener;
import tour.listeners.FinalViewRunnable;
import tour.listeners.GotItClickListener;
import tour.listeners.InfoCardRunnable;
import tour.listeners.ReadyRunnable;
import tour.listeners.ShowRunnable;
import tour.listeners.StartTourClickListener;
import tour.listeners.TourBackClickListener;
import tour.listeners.TourNextClickListener;

import java.util.Vector;

import materialintro.animation.AnimationFactory;
import materialintro.shape.Focus;
import materialintro.shape.FocusGravity;
import materialintro.shape.Rect;
import materialintro.shape.Shape;
import materialintro.target.Target;
import materialintro.target.ViewTarget;

/**
 * Custom View for the slide tour
 */
public class P2pMaterialIntroView extends RelativeLayout {

    /**
     * Set from the two-value constructor or setAccountHeight; refreshBaseView uses it to decide
     * whether the bottom margin grows.
     */
    public double accountHeight;
    /**
     * Height available on screen, compared in refreshBaseView against the space the tour content
     * needs.
     */
    public double screenHeight;

    /**
     * The targets to be focused, with their texts and gravities
     */
    public final Vector<Target> targets = new Vector<>();
    /**
     * Titles, descriptions and gravities share indexes with targets; the layout pass reads titles
     * and descriptions by shape index, so the order must match.
     */
    public final Vector<String> titles = new Vector<>();
    public final Vector<String> descriptions = new Vector<>();
    public final Vector<FocusGravity> gravities = new Vector<>();

    /**
     * The list of shapes to be drawn with revealed inner area
     */
    public final Vector<Shape> shapes = new Vector<>();

    /**
     * Back/next bar inflated in initView; touches inside its visible rectangle are the only ones
     * passed to children through super.
     */
    public View buttonsView;
    /**
     * Found in the custom info layout and may be null; shown only when step is 1.
     */
    public CustomButton gotItButton;
    /**
     * Indexed by stepIndex and previousStep in onDraw, so it must hold more entries than the
     * highest step drawn.
     */
    public final Vector<View> views = new Vector<>();

    /**
     * The current step that user is in, zero-based
     */
    public int stepIndex = 0;
    /**
     * Step drawn last, so onDraw can hide its view; step 0's view is never hidden this way.
     */
    public int previousStep = 0;

    /**
     * The background color of this view
     */
    public int backgroundColor;

    /**
     * The duration's milliseconds of reveal/conceal animation
     */
    public long animationDuration;

    /**
     * When everything is setup, it set to be `true`
     */
    public boolean ready;

    public boolean active;

    /**
     * While true, the layout pass shows no info card.
     */
    public boolean isInfoShowing;

    /**
     * Set through enableInfoDialog; gates info cards in the layout pass.
     */
    public boolean canShowInfo;

    /**
     * Set through enableCustomInfoDialog; the layout pass clears it after inflating destlayout
     * once.
     */
    public boolean hasCustomInfoLayout;

    /**
     * The button click listener invoked when this view is clicked
     */
    public View.OnClickListener buttonClickListener;

    /**
     * Created on the constructing thread; every runnable in this class is posted through it.
     */
    public Handler handler;

    /**
     * SHAPE properties
     */
    public Bitmap bitmap;
    /**
     * Offscreen canvas over bitmap; shapes are cleared from it before it is copied to the real
     * canvas.
     */
    public Canvas canvas;
    /**
     * Set up in initView with CLEAR mode, so anything it draws erases the dim layer.
     */
    public Paint paint;
    /**
     * Corner radius passed to shapes in buildRectangle and onDraw; starts at 15.
     */
    public int radius;

    /**
     * Measured size saved in onMeasure; onDraw uses it to size the bitmap.
     */
    public int screenHeighInt;
    public int screenWidthInt;

    /**
     * Navigation bar height in pixels, used as the bottom spacer's height; refreshBaseView may
     * raise it.
     */
    public int marginBottom;
    /**
     * Layout resource inflated as the custom info view; must contain ivIcon, tvTitle, btStartTour
     * and may contain btGotit.
     */
    public int destlayout;

    /**
     * Layout resource for the end-of-tour view; it must contain a LinearLayout with id btEndTour.
     */
    public int finalLayout;
    public Context context;
    /**
     * Custom info view; detached from its old parent before a new one is inflated.
     */
    public View infoView;
    /**
     * Selects step-specific behaviour: 1 shows the got-it button, 4 changes touch routing.
     */
    public int step;

    /**
     * val becomes accountHeight and heightBalance becomes screenHeight; the other constructors
     * leave both at 0.
     */
    public P2pMaterialIntroView(Context context, int val, double heightBalance) {
        super(context);

        this.accountHeight = val;
        this.screenHeight = heightBalance;
        initView(context);
    }

    public P2pMaterialIntroView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public P2pMaterialIntroView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public P2pMaterialIntroView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public P2pMaterialIntroView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Helper method for removing onGlobalLayoutListener after executing it
     *
     * @param victim   the view which is used to execute onGlobalLayoutListener
     * @param listener the listener that will be removed
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void removeOnGlobalLayoutListener(View victim,
                                                    ViewTreeObserver.OnGlobalLayoutListener listener) {
        // The listener is removed only if the view's current tree observer holds it; exceptions
        // are logged, not thrown.
        try {
            victim.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        } catch (Exception exception) {
            TraceUtils.logException(exception);
        }
    }

    public void setOnButtonClicklistener(View.OnClickListener listener) {
        buttonClickListener = listener;
    }

    private void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Add a new target to the view's list of targets and define it's properties
     *
     * @param view  the view which will be focused
     * @param title title text which shows before description
     * @param info  description text
     */
    public void addComponents(View view, String title, String info, FocusGravity gravity) {
        // ViewTarget is built before any add, so if it throws nothing is added and the four
        // vectors keep equal length.
        try {
            targets.add(new ViewTarget(view));
            titles.add(title);
            descriptions.add(info);
            gravities.add(gravity);
        } catch (Exception exception) {
            TraceUtils.logException(exception);
        }
    }

    public final void initView(Context context) {
        try {
            this.context = context;
            marginBottom = getNavBarHeight(context);
            // Invisible 10-px-wide spacer with the nav bar's height, pinned bottom-center; the
            // button bar's bottom edge is aligned to it.
            View v = new View(context);
            v.setId(R.id.viewid);
            LayoutParams par = new LayoutParams(10, marginBottom);
            par.addRule(ALIGN_PARENT_BOTTOM);
            par.addRule(CENTER_HORIZONTAL);
            addView(v, par);

            buttonsView = View.inflate(context, R.layout.template_tour_buttons, null);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_BOTTOM, v.getId());
            params.addRule(CENTER_HORIZONTAL);
            addView(buttonsView, params);
            buttonsView.setVisibility(View.VISIBLE);
            buttonsView.findViewById(R.id.tvTourBack).setOnClickListener(new TourBackClickListener(P2pMaterialIntroView.this));
            buttonsView.findViewById(R.id.btnTourNext).setOnClickListener(new TourNextClickListener(P2pMaterialIntroView.this));

            // ViewGroups skip onDraw by default; without this the dim layer and cut-outs would
            // never be drawn.
            setWillNotDraw(false);
            setVisibility(View.INVISIBLE);

            // ARGB black at alpha 0xE6 (230 of 255), about 90% opaque.
            backgroundColor = 0xE6000000;
            animationDuration = 700;

            radius = 15;

            ready = false;
            active = true;
            isInfoShowing = false;

            canShowInfo = false;

            hasCustomInfoLayout = false;

            handler = new Handler();
            paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(5);
            // CLEAR erases the pixels a shape covers in the offscreen bitmap, leaving a
            // see-through hole over the target.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            // Runs on the first layout pass, when target views have positions, and removes itself
            // at the end so the work runs once.
            getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            try {
                                if (hasCustomInfoLayout) {
                                    if (infoView != null) {
                                        // Detach any earlier info view so the new inflation does
                                        // not leave two copies in the tree.
                                        ViewGroup parentView = (ViewGroup) infoView.getParent();
                                        if (parentView != null) {
                                            parentView.removeView(infoView);
                                        }
                                    }

                                    // Inflated with this view's layout params but not attached
                                    // here.
                                    infoView = LayoutInflater.from(getContext()).inflate(destlayout, P2pMaterialIntroView.this, false);
                                    infoView.findViewById(R.id.ivIcon).setVisibility(View.GONE);

                                    // Cleared so a later layout pass does not inflate again;
                                    // stepIndex moves from 0 to 1, which makes onDraw cut out
                                    // shape 0.
                                    hasCustomInfoLayout = false;
                                    infoView.setVisibility(View.VISIBLE);
                                    buttonsView.setVisibility(View.GONE);
                                    stepIndex++;
                                    refreshBaseView();
                                    invalidate();

                                    // A null stored value throws at startsWith; the exception is
                                    // caught and the rest of this block is skipped.
                                    String parent = AppPreferences.getInstance(getContext()).getFromStore("parent");

                                    // Show the number in local format with a leading 0
                                    if (parent.startsWith("62"))
                                        parent = parent.replaceFirst("62", "");

                                    // Example: "628123" loses its first "62" to become "8123",
                                    // then gets "0" to become "08123".
                                    if (!parent.startsWith("0"))
                                        parent = "0" + parent;

                                    TextView msgView = (TextView) infoView.findViewById(R.id.tvTitle);
                                    msgView.setText(getContext().getResources().getString(R.string.app_tour_welcome_msg, parent));

                                    // Requires the context to be a MyIM3 activity; otherwise the
                                    // cast throws and the block ends here.
                                    String firstname = ((MyIM3) getContext()).getProfileProperty("firstname");

                                    // A non-empty first name replaces the number in the greeting
                                    // set just above.
                                    if (!TextUtils.isEmpty(firstname))
                                        msgView.setText(getContext().getResources().getString(R.string.app_tour_welcome_msg, firstname));
                                    else
                                        msgView.setText(getContext().getResources().getString(R.string.app_tour_welcome_msg, parent));

                                    Button startTourBtn = (Button) infoView.findViewById(R.id.btStartTour);
                                    // The start button is hidden but keeps its listener, so
                                    // showing it later is enough to make it work.
                                    startTourBtn.setVisibility(View.GONE);
                                    startTourBtn.setOnClickListener(new StartTourClickListener(P2pMaterialIntroView.this));

                                    gotItButton = (CustomButton) infoView.findViewById(R.id.btGotit);
                                    if (gotItButton != null) {
                                        if (step == 1) {
                                            gotItButton.setVisibility(VISIBLE);
                                            gotItButton.setOnClickListener(new GotItClickListener(P2pMaterialIntroView.this));
                                        } else
                                            gotItButton.setVisibility(View.GONE);
                                    }

                                    handler.post(new ReadyRunnable(P2pMaterialIntroView.this));
                                }
                            } catch (Exception exception) {
                                TraceUtils.logException(exception);
                            }

                            // Each shape is recalculated against the now-laid-out target; a shape
                            // whose point has y of 0 gets no info card.
                            for (int i = 0; i < shapes.size(); i++) {
                                Shape shape = shapes.get(i);
                                if (shape != null) {
                                    shape.reCalculateAll();
                                    if (shape.getPoint().y != 0 &&
                                            !isInfoShowing && canShowInfo)
                                        showInfoCard(titles.get(i), descriptions.get(i));
                                }
                            }

                            // Prepare the result view shown when the tour ends
                            try {
                                // Inflated with no parent, so the root's layout params are not
                                // applied; a finalLayout of 0 makes this throw, which is logged.
                                View finalView = LayoutInflater.from(getContext()).inflate(finalLayout, null);
                                LinearLayout endTourBtn = (LinearLayout) finalView.findViewById(R.id.btEndTour);
                                endTourBtn.setOnClickListener(new EndTourClickListener(P2pMaterialIntroView.this));
                                handler.post(new FinalViewRunnable(P2pMaterialIntroView.this, finalView));
                            } catch (Exception exception) {
                                TraceUtils.logException(exception);
                            }

                            removeOnGlobalLayoutListener(P2pMaterialIntroView.this, this);
                        }
                    });
        } catch (Exception exception) {
            TraceUtils.logException(exception);
        }
        // Setting even a null listener makes the view clickable, so unhandled touches can reach
        // performClick.
        setOnClickListener(null);
    }

    public final void showInfoCard(String infoTitle, String infoDescription) {
        try {
            // This local infoView shadows the field; the custom info view is left untouched.
            View infoView = LayoutInflater.from(getContext()).inflate(R.layout.material_intro_card, null);
            TextView infoTitleView = (TextView) infoView.findViewById(R.id.tvInfoTitle);
            TextView infoDescriptionView = (TextView) infoView.findViewById(R.id.tvInfoDesc);
            infoTitleView.setText(infoTitle);
            infoDescriptionView.setText(infoDescription);
            // A blank description hides its TextView; a null one throws here and the card is not
            // posted.
            if (infoDescription.trim().isEmpty()) {
                infoDescriptionView.setVisibility(GONE);
            }

            infoTitleView.setGravity(Gravity.END);
            infoDescriptionView.setGravity(Gravity.END);
            // Only the info_layout subtree is handed to the runnable, not the inflated root.
            infoView = infoView.findViewById(R.id.info_layout);

            handler.post(new InfoCardRunnable(P2pMaterialIntroView.this, infoView));
        } catch (Exception exception) {
            TraceUtils.logException(exception);
        }
    }

    public void buildRectangle(P2pMaterialIntroView materialIntroView) {

        try {
            // Appends one shape per target, so calling this twice doubles the list and breaks
            // index alignment with titles.
            for (int i = 0; i < targets.size(); i++) {
                // The argument's radius is set to 10 on each pass, while the Rect takes this
                // view's radius field.
                materialIntroView.radius = 10;
                Rect r = new Rect(targets.get(i),
                        Focus.MINIMUM,
                        gravities.get(i),
                        radius);
                shapes.add(r);
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * Fade this view out and dismiss it
     */
    public void dismiss() {
        try {
            // Fades over animationDuration, then hands off to DismissListener.
            AnimationFactory.animateFadeOut(this, animationDuration, new DismissListener(P2pMaterialIntroView.this));
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    public void enableCustomInfoDialog(boolean enable) {
        hasCustomInfoLayout = enable;
    }

    public void enableInfoDialog(boolean enable) {
        canShowInfo = enable;
    }

    @Override
    public boolean performClick() {
        // Calls super for the click sound and accessibility event; buttonClickListener must be set
        // first or this throws.
        super.performClick();
        buttonClickListener.onClick(this);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touches are routed without calling super, except over the button bar, so other
        // children of this overlay never receive them. Returning false leaves the event
        // unconsumed so it reaches the window content underneath; returning true swallows it.
        // Throws if no target has been added yet.
        View v = targets.get(0).getView();
        android.graphics.Rect r;
        // Checked first: a GONE button bar yields no visible rectangle, so this branch is skipped
        // after the custom info layout hides it.
        if (buttonsView != null) {
            r = new android.graphics.Rect();
            if (buttonsView.getGlobalVisibleRect(r) && r.contains((int) event.getX(), (int) event.getY())) {
                super.dispatchTouchEvent(event);
                return true;
            }
        }
        // Outside step 4, a touch inside the target's visible rectangle returns false so the
        // target underneath receives it.
        if (v != null) {
            r = new android.graphics.Rect();
            v.getGlobalVisibleRect(r);
            if (step == 4) {
                // On step 4 the global rectangle is replaced by the target's own focused
                // rectangle, moved to window coordinates and extended 300 px downward; touches
                // inside pass through and everything else is swallowed.
                v.getFocusedRect(r);
                // Example: a 200x100 target at window position (40, 600) gives (40, 600, 240,
                // 1000); a touch at (100, 950) returns false and passes through.
                int[] location = new int[2];
                v.getLocationInWindow(location);
                r.offset(location[0], location[1]);
                r.set(r.left, r.top, r.right, r.bottom + 300);
                return !r.contains((int) event.getX(), (int) event.getY());
            } else if (r.contains((int) event.getX(), (int) event.getY()))
                return false;
        }

        // The got-it button is clicked directly, then false lets the same touch continue
        // underneath.
        if (gotItButton != null) {
            r = new android.graphics.Rect();
            gotItButton.getGlobalVisibleRect(r);
            if (r.contains((int) event.getX(), (int) event.getY())) {
                gotItButton.callOnClick();
                return false;
            }
        }

        // Any touch matched by none of the checks above is swallowed.
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Kept for onDraw, which sizes the offscreen bitmap from the last measurement.
        screenWidthInt = getMeasuredWidth();
        screenHeighInt = getMeasuredHeight();
    }

    @Override
    public void onDraw(Canvas intCanvas) {
        super.onDraw(intCanvas);
        try {
            // Before show sets ready, only the default drawing happens and the overlay stays
            // empty.
            if (!ready)
                return;

            // The bitmap is made once at the measured size; a zero size makes createBitmap throw,
            // which is logged.
            if (bitmap == null || intCanvas == null) {
                if (bitmap != null) {
                    bitmap.recycle();
                }

                bitmap = Bitmap.createBitmap(screenWidthInt, screenHeighInt, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
            }

            // Clears the previous frame's cut-out before repainting the full dim layer.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawColor(backgroundColor);

            // Hiding the previous view comes before showing the current one, so when both indexes
            // match the view ends up visible.
            if (previousStep != 0) {
                views.get(previousStep).setVisibility(View.INVISIBLE);
            }
            if (views.size() > stepIndex) {
                views.get(stepIndex).setVisibility(View.VISIBLE);

                // With 5 views and stepIndex 3, views 3 and 4 are both shown.
                if (stepIndex == views.size() - 2) {
                    views.get(stepIndex + 1).setVisibility(View.VISIBLE);
                }
            }
            previousStep = stepIndex;

            // Step 0 has no focused target, so only the dim layer is copied out.
            if (stepIndex == 0) {
                if (intCanvas != null) {
                    intCanvas.drawBitmap(bitmap, 0, 0, null);
                }
                return;
            }

            // Shapes are offset by one from steps: step 1 draws shape 0, step 2 draws shape 1.
            if (shapes.size() > stepIndex - 1) {
                Shape shape = shapes.get(stepIndex - 1);
                shape.draw(canvas, paint, radius);
            }

            if (intCanvas != null) {
                intCanvas.drawBitmap(bitmap, 0, 0, null);
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * Builder class creating the view
     */
    public static class BuilderNew {

        /**
         * Created once in the constructor; getMaterialIntroView returns this same instance every
         * time.
         */
        public final P2pMaterialIntroView mall;

        public BuilderNew(Activity slideTours, int val, double imovalue) {
            mall = new P2pMaterialIntroView(slideTours, val, imovalue);
        }

        public P2pMaterialIntroView getMaterialIntroView() {
            return mall;
        }

    }

    /**
     * Adds this view to the activity's decor view and shows it
     */
    public void show(Activity activity) {
        try {
            // Adding to the decor view covers the whole window, including system bar areas; a view
            // that already has a parent throws here.
            ViewGroup decor = (ViewGroup) (activity.getWindow()).getDecorView();
            decor.addView(this);
            // Ready is set before the next draw so onDraw paints the dim layer.
            setReady(true);
            // Zero delay still defers ShowRunnable until after the current message on the
            // handler's thread.
            handler.postDelayed(new ShowRunnable(P2pMaterialIntroView.this), 0);
        } catch (Exception exception) {
            TraceUtils.logException(exception);
        }
    }

    public void setTopHeight(int topHeight) {

    }

    public void setDestLayout(int destLayout) {
        this.destlayout = destLayout;
    }

    public void setFinalLayout(int finalLayout) {
        this.finalLayout = finalLayout;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getNavBarHeight(Context c) {
        try {
            // Only a device with neither a permanent menu key nor a back key is treated as having
            // an on-screen bar.
            boolean hasMenuKey = ViewConfiguration.get(c).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

            if (!hasMenuKey && !hasBackKey) {
                //The device has a navigation bar
                Resources resources = getContext().getResources();

                int orientation = getResources().getConfiguration().orientation;
                int resourceId;
                // Large and extra-large screen layouts count as tablets.
                boolean isTablet = (c.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                        >= Configuration.SCREENLAYOUT_SIZE_LARGE;

                if (isTablet) {
                    resourceId = resources.getIdentifier(orientation == Configuration.ORIENTATION_PORTRAIT ? "navigation_bar_height" : "navigation_bar_height_landscape", "dimen", "android");
                } else {
                    // On phones in landscape the bar sits at the side, so its width is looked up
                    // instead of its height.
                    resourceId = resources.getIdentifier(orientation == Configuration.ORIENTATION_PORTRAIT ? "navigation_bar_height" : "navigation_bar_width", "dimen", "android");
                }

                // getIdentifier returns 0 when the system dimension does not exist, which falls
                // through to the fallback.
                if (resourceId > 0) {
                    return getResources().getDimensionPixelSize(resourceId);
                }
            }

        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }

        // Fallback height when no navigation bar size is found
        return 45;
    }

    public void setAccountHeight(int val) {
        this.accountHeight = val;
    }

    public void setScreenHeight(double val) {
        this.screenHeight = val;
    }

    /**
     * This method only updates the marginBottom field; the spacer's layout params from initView
     * are not changed here.
     */
    public void refreshBaseView() {

        marginBottom = getNavBarHeight(context);
        double fltValue = 298;
        // Needed height is accountHeight + 2 × (nav bar + button bar) + the viewport size of 298 +
        // 20.
        double value = accountHeight + ((marginBottom) + (buttonsView.getHeight())) * 2;
        value = ((MyIM3) getContext()).getSizeByViewport((int) fltValue) + value;
        value = value + 10 + 10;
        if (stepIndex == 1) {
            if (screenHeight < value) {
                // Example: nav 48, account 200, buttons 120, viewport size 400 give a need of 956;
                // a screenHeight of 900 sets marginBottom to 48 + 200 + 60 = 308.
                marginBottom = (int) ((marginBottom) + accountHeight + buttonsView.getHeight() / 2);
            }
        }

    }

}
