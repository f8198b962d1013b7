/*
 * Full-screen tour overlay that dims the activity and cuts a rounded hole over one registered view
 * per step. Callers register views with addComponents, turn them into Rect shapes with
 * buildRectangle, then call show, which attaches the overlay to the window's decor view and posts
 * ShowRunnable. After the first layout pass, a one-shot listener recalculates every shape and
 * posts runnables for the welcome view, the info cards and the closing view. Drawing happens in an
 * offscreen bitmap: onDraw fills it with the mask colour, erases the shape for currentStep and
 * copies the result to the screen.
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
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.calnevia.indosat.care.utils.TraceUtils;

import intro.actions.BackStepClickListener;
import intro.actions.CustomViewRunnable;
import intro.actions.DismissListener;
import intro.actions.EndTourClickListener;
import intro.actions.FinalViewRunnable;
import intro.actions.InfoCardRunnable;
import intro.actions.NextStepClickListener;
import intro.actions.OverlayClickListener;
import intro.actions.ShowRunnable;
import intro.actions.SkipTourClickListener;
import intro.actions.StartTourClickListener;

import java.util.Vector;

import materialintro.animation.AnimationFactory;
import materialintro.shape.Focus;
import materialintro.shape.FocusGravity;
import materialintro.shape.Rect;
import materialintro.shape.Shape;
import materialintro.target.Target;
import materialintro.target.ViewTarget;
import materialintro.utils.Constants;

public class MaterialIntroView extends RelativeLayout {

    public Context hostContext;
    /**
     * Offscreen buffer and its canvas, created in onDraw at the measured size; the mask and hole
     * are drawn here and copied to the screen in one call.
     */
    public Bitmap bitmap;
    public Canvas canvas;
    public Handler handler;
    public Paint paint;
    /**
     * False until show runs; onDraw draws nothing while it is false.
     */
    public boolean ready;

    public int maskColor;
    public long fadeDuration;
    public int targetPadding;
    public View.OnClickListener buttonClickListener;
    public boolean dismissOnClick;
    public int viewWidth;
    public int viewHeight;
    /**
     * targets, titles, descriptions and gravities are parallel lists that addComponents fills
     * together, so index i in each describes the same step.
     */
    public Vector<Target> targets = new Vector<>();
    public Vector<String> titles = new Vector<>();
    public Vector<String> descriptions = new Vector<>();
    public Vector<FocusGravity> gravities = new Vector<>();
    /**
     * One Rect per target, in target order, created by buildRectangle; shapes[i] is highlighted at
     * step i+1.
     */
    public Vector<Shape> shapes = new Vector<>();
    public boolean infoShown;
    public boolean infoDialogEnabled;
    public boolean customInfoDialogEnabled;
    public View customView;
    public int finalLayout;
    public int destLayout;
    /**
     * Step 0 shows the mask with no hole; previousStep remembers which entry of views onDraw last
     * made visible, so it can be hidden on the next draw.
     */
    public int currentStep = 0;
    public int previousStep = 0;
    public int topHeight = 0;
    /**
     * Heights that adjustNavBarHeight compares to decide whether to raise navBarHeight.
     */
    public double accountHeight;
    public double screenHeight;
    /**
     * Back and next buttons, placed above the spacer view that is sized to navBarHeight.
     */
    public View buttonsView;
    public int navBarHeight;
    public final static int defaultIndex = 0;
    /**
     * Per-step views that onDraw shows and hides by index.
     */
    public Vector<View> views = new Vector<>();

    public void setTopHeight(int topHeight) {
        this.topHeight = topHeight;
    }

    @TargetApi(16)

    public static void removeOnGlobalLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener listener) {
        try {
            v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }catch (Exception e){
            TraceUtils.logException(e);
        }
    }

    public MaterialIntroView(Context context) {
        super(context);
        initialize(context);
    }

    public MaterialIntroView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public MaterialIntroView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MaterialIntroView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    /**
     * Stores the heights that adjustNavBarHeight compares; the int accountHeight is widened to
     * double.
     */
    public MaterialIntroView(Context context, int accountHeight, double screenHeight) {
        super(context);
        this.accountHeight = accountHeight;
        this.screenHeight = screenHeight;
        initialize(context);
    }

    private void setReady(boolean mReady) {
        ready = mReady;
    }

    /**
     * Builds the fixed child views, sets defaults and registers a one-shot layout listener. Any
     * exception is logged and leaves the view only partly set up.
     */
    public final void initialize(Context context) {
        try {
            hostContext = context;
            navBarHeight = getNavBarHeight(context);
            // An invisible 10-pixel-wide spacer, as tall as the navigation bar, at the bottom, so
            // the buttons sit just above the bar.
            View view = new View(context);
            view.setId(R.id.viewid);
            LayoutParams params = new LayoutParams(10, navBarHeight);
            params.addRule(ALIGN_PARENT_BOTTOM);
            params.addRule(CENTER_HORIZONTAL);
            addView(view, params);
            buttonsView = inflate(context, R.layout.template_tour_buttons, null);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(ABOVE, view.getId());
            layoutParams.addRule(CENTER_HORIZONTAL);
            addView(buttonsView, layoutParams);
            // The buttons start hidden; nothing in this class makes them visible.
            buttonsView.setVisibility(GONE);
            View btnTourBack = buttonsView.findViewById(R.id.tvTourBack);
            btnTourBack.setOnClickListener(new BackStepClickListener(this));
            View btnTourNext = buttonsView.findViewById(R.id.btnTourNext);
            btnTourNext.setOnClickListener(new NextStepClickListener(this));
            // RelativeLayout skips onDraw by default, which would leave the mask undrawn.
            setWillNotDraw(false);
            setVisibility(INVISIBLE);
            setOnClickListener(OverlayClickListener.INSTANCE);
            maskColor = Constants.DEFAULTMASKCOLOR;
            fadeDuration = Constants.DEFAULTFADEDURATION;
            targetPadding = Constants.DEFAULTTARGETPADDING;
            ready = false;
            dismissOnClick = true;
            infoShown = false;
            infoDialogEnabled = false;
            customInfoDialogEnabled = false;
            handler = new Handler();
            paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(5F);
            // CLEAR makes anything drawn with this paint erase pixels to transparent, which is how
            // a shape cuts its hole through the mask.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            // Runs after the first layout, when target views have real positions, then removes
            // itself at the end so this work happens once.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (customInfoDialogEnabled) {
                        try {
                            // Detaches a custom view left from an earlier pass before inflating a
                            // fresh one.
                            if (customView != null) {
                                ViewGroup parent = (ViewGroup) customView.getParent();
                                if (parent != null) {
                                    parent.removeView(customView);
                                }
                            }
                            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
                            customView = layoutInflater.inflate(destLayout, MaterialIntroView.this, false);
                            LinearLayout rlSkip = customView.findViewById(R.id.rlSkip);
                            TextView tvTitle = customView.findViewById(R.id.tvTitle);
                            // The stored number is normalised before display: 62812 becomes 812
                            // and then 0812, while 0812 stays as it is.
                            String parent = AppPreferences.getInstance(getContext()).getFromStore("parent");
                            // Show the number in local format with a leading zero
                            if (parent.startsWith("62")) {
                                parent = parent.replaceFirst("62", "");
                            }
                            if (!parent.startsWith("0")) {
                                parent = "0" + parent;
                            }
                            tvTitle.setText(getContext().getResources().getString(R.string.app_tour_welcome_msg, parent));
                            // A non-empty first name from the host activity replaces the
                            // number-based title set just above. The context must be that
                            // activity, or the cast throws and the catch skips the rest of this
                            // block.
                            String firstName = ((MyIM3) getContext()).getProfileProperty("firstname");
                            if (!TextUtils.isEmpty(firstName)) {
                                tvTitle.setText(getContext().getResources().getString(R.string.app_tour_welcome_msg, firstName));
                            } else {
                                tvTitle.setText(getContext().getResources().getString(R.string.app_tour_welcome_msg, parent));
                            }
                            Button btStartTour = customView.findViewById(R.id.btStartTour);
                            rlSkip.setOnClickListener(new SkipTourClickListener(MaterialIntroView.this));
                            btStartTour.setOnClickListener(new StartTourClickListener(MaterialIntroView.this));
                            // Posted rather than run inline, so it runs after this layout callback
                            // returns.
                            handler.post(new CustomViewRunnable(MaterialIntroView.this));
                        } catch (Exception e) {
                            TraceUtils.logException(e);
                        }
                    }

                    // Each shape is recalculated now that layout is done; a centre whose y is 0 is
                    // taken as a view not yet placed and gets no card.
                    for (int shapey = 0; shapey < shapes.size(); shapey++) {
                        Shape shape = shapes.get(shapey);
                        if (shape != null) {
                            shape.reCalculateAll();
                            if (shape.getPoint().y != 0) {
                                // infoShown is not changed in this loop, so while it stays false
                                // one card is posted for each placed shape.
                                if (!infoShown) {
                                    if (infoDialogEnabled) {
                                        // Reads titles and descriptions at the shape's index,
                                        // which only lines up because buildRectangle adds shapes
                                        // in target order.
                                        final String title = titles.get(shapey);
                                        final String description = descriptions.get(shapey);
                                        final Shape finalShape = shape;
                                        final int finalIndex = shapey;
                                        try {
                                            View infoView = LayoutInflater.from(getContext()).inflate(R.layout.material_intro_card, null);
                                            TextView popupTitlea = infoView.findViewById(R.id.tvInfoTitle);
                                            TextView popupDescb = infoView.findViewById(R.id.tvInfoDesc);

                                            // Titles and descriptions may hold HTML markup.
                                            popupTitlea.setText(Html.fromHtml(title));
                                            popupDescb.setText(Html.fromHtml(description));
                                            final View knowIt = infoView.findViewById(R.id.info_layout);
                                            handler.post(new InfoCardRunnable(MaterialIntroView.this, knowIt, finalIndex, finalShape));
                                        } catch (Exception e) {
                                            TraceUtils.logException(e);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The closing view is always inflated and posted, whatever the dialog flags
                    // say; finalLayout must be set before layout, or inflation fails and is
                    // logged.
                    try {
                        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
                        final View finalView = layoutInflater.inflate(finalLayout, null);
                        LinearLayout btEndTour = finalView.findViewById(R.id.btEndTour);
                        btEndTour.setOnClickListener(new EndTourClickListener(MaterialIntroView.this));
                        handler.post(new FinalViewRunnable(MaterialIntroView.this, finalView));
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                    removeOnGlobalLayoutListener(MaterialIntroView.this, this);
                }
            });
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Registers one step; call order sets step order. buildRectangle must come after all calls,
     * because it only reads these lists.
     */
    public void addComponents(View view, String title, String description, FocusGravity fGravity) {
        try {
            targets.add(new ViewTarget(view));
            titles.add(title);
            descriptions.add(description);
            gravities.add(fGravity);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Creates one Rect per registered target and appends it to shapes, so calling it twice
     * duplicates steps. Padding is 5 for the toolbar profile view, -15 for indexes 2 to 5 (a hole
     * smaller than the view) and 15 otherwise. For index 3 with a 100x60 view at (0,0), the Rect
     * spans (18,15) to (82,45).
     */
    public MaterialIntroView buildRectangle(MaterialIntroView comps) {
        try {
            for (int p = 0; p < targets.size(); p++) {
                View view = targets.get(p).getView();
                // Padding around each highlighted target
                if (view.getId() == R.id.rlToolbarProfile) {
                    comps.targetPadding = 5;
                } else if (p == 2 || p == 3 || p == 4 || p == 5) {
                    comps.targetPadding = -15;
                } else {
                    comps.targetPadding = 15;
                }
                // The padding is written on comps but read from this view; the two match when
                // comps is this instance.
                Rect rect = new Rect(targets.get(p), Focus.MINIMUM, gravities.get(p), targetPadding);
                shapes.add(rect);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return comps;
    }

    public void setFinalLayout(int finalLayout) {
        this.finalLayout = finalLayout;
    }

    public void setDestLayout(int destLayout) {
        this.destLayout = destLayout;
    }

    /**
     * Fades the overlay out over fadeDuration, then hands off to DismissListener.
     */
    public void dismiss() {
        try {
            AnimationFactory.animateFadeOut(this, fadeDuration, new DismissListener(this));
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void enableInfoDialog(boolean enableInfo) {
        infoDialogEnabled = enableInfo;
    }

    public void enableCustomInfoDialog(boolean enableInfo) {
        customInfoDialogEnabled = enableInfo;
    }

    public void setAccountHeight(int accountHeight) {
        this.accountHeight = accountHeight;
    }

    /**
     * Returns the system navigation bar size only when the device has neither a permanent menu key
     * nor a back key; otherwise, or if the dimension is missing, it returns 45 pixels.
     */
    public int getNavBarHeight(Context context) {
        try {
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            if (!hasMenuKey && !hasBackKey) {
                // This device has a software navigation bar
                Resources resources = getContext().getResources();

                int orientation = getResources().getConfiguration().orientation;
                boolean isTablet = (context.getResources().getConfiguration().screenLayout
                        & Configuration.SCREENLAYOUT_SIZE_MASK)
                        >= Configuration.SCREENLAYOUT_SIZE_LARGE;
                int resourceId;
                // On phones in landscape the bar sits at the side, so its width is read instead;
                // tablets use the landscape height resource.
                if (isTablet) {
                    resourceId = resources.getIdentifier(orientation == Configuration.ORIENTATION_PORTRAIT
                            ? "navigation_bar_height"
                            : "navigation_bar_height_landscape", "dimen", "android");
                } else {
                    resourceId = resources.getIdentifier(orientation == Configuration.ORIENTATION_PORTRAIT
                            ? "navigation_bar_height"
                            : "navigation_bar_width", "dimen", "android");
                }
                if (resourceId > 0) {
                    return getResources().getDimensionPixelSize(resourceId);
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        return 45;
    }

    /**
     * Chooses a horizontal margin from a position and a size: 200 gives 20; with viewWidth 1080,
     * 900 gives 760; 500 with size 100 gives 340.
     */
    public int getXMargin(int view, int size) {
        int logicMargin;
        if (view < 300) {
            logicMargin = 20;
        } else if (view + 300 > viewWidth) {
            logicMargin = viewWidth - 320;
        } else {
            logicMargin = (int) (view - size * 1.6);
        }
        return logicMargin;
    }

    public void setScreenHeight(double screenHeight) {
        this.screenHeight = screenHeight;
    }

    /**
     * Re-reads the bar height. Then, on step 1 only, it adds accountHeight and half the button row
     * when the screen is shorter than guide. Guide is the space needed by the account area, a
     * 298-unit block scaled by the host activity, twice the bar and buttons, plus 20 pixels. With
     * accountHeight 200, block 400, bar 100 and buttons 80, guide is 200+400+360+20 = 980, so a
     * 900-high screen raises navBarHeight to 100+200+40 = 340.
     */
    public final void adjustNavBarHeight() {
        navBarHeight = getNavBarHeight(hostContext);
        double guide = accountHeight + ((MyIM3) getContext()).getSizeByViewport(298) + (navBarHeight + buttonsView.getHeight()) * 2 + 20;
        if (currentStep == 1 && screenHeight < guide) {
            navBarHeight = (int) (navBarHeight + accountHeight + (buttonsView.getHeight() / 2));
        }
    }

    /**
     * Attaches to the decor view so the overlay covers the whole window, marks it ready and posts
     * ShowRunnable after the default delay.
     */
    public void show(Activity activity) {
        try {
            ViewGroup currentView = (ViewGroup) activity.getWindow().getDecorView();
            currentView.addView(this);
            setReady(true);
            handler.postDelayed(new ShowRunnable(this), Constants.DEFAULTDELAYMILLIS);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Runs on every invalidate and also updates which per-step view is visible, so step changes
     * appear only after a redraw.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {

            if (!ready) {
                return;
            }

            // The check reads the canvas parameter, which shadows the field. A null bitmap is
            // created at the measured size, which must be positive, or creation throws and the
            // frame is skipped.
            if (bitmap == null || canvas == null) {
                if (bitmap != null) {
                    bitmap.recycle();
                }
                bitmap = Bitmap.createBitmap(viewWidth, viewHeight,
                        Bitmap.Config.ARGB_8888);
                this.canvas = new Canvas(bitmap);
            }
            // The buffer is cleared before the mask is repainted, so a hole from an earlier step
            // does not remain.
            this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            this.canvas.drawColor(maskColor);

            // Step 0 is never hidden here, since a previousStep of 0 is skipped.
            if (previousStep != 0) {
                views.get(previousStep).setVisibility(INVISIBLE);
            }
            if (views.size() > currentStep) {
                views.get(currentStep).setVisibility(VISIBLE);
                // On the second-to-last step the last view is shown too; with four views, step 2
                // shows views 2 and 3.
                if (currentStep == (views.size() - 2)) {
                    views.get(currentStep + 1).setVisibility(VISIBLE);
                }
            }
            previousStep = currentStep;

            // Step 0 copies the plain mask with no hole.
            if (currentStep == 0) {
                if (canvas != null) {
                    canvas.drawBitmap(bitmap, 0, 0, null);
                }
            } else {
                // Step n erases shapes[n-1], using targetPadding as the corner radius; steps past
                // the end of shapes show the plain mask.
                if (shapes.size() > (currentStep - 1)) {
                    shapes.get((currentStep - 1)).draw(this.canvas, paint, targetPadding);
                }

                if (canvas != null) {
                    canvas.drawBitmap(bitmap, 0, 0, null);
                }
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // onDraw sizes the buffer from these values; the buffer is not resized if they change
        // later.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    public void setOnButtonClicklistener(OnClickListener onClicklistener) {
        buttonClickListener = onClicklistener;
    }

    /**
     * Creates the overlay with its account and screen heights. The activity becomes the context
     * that the welcome title and adjustNavBarHeight cast to the host activity type.
     */
    public static class BuilderNew {

        public MaterialIntroView materialIntroView;

        public BuilderNew(final Activity activity, int viewHeight, double screenHeight) {
            materialIntroView = new MaterialIntroView(activity, viewHeight, screenHeight);
        }

        public MaterialIntroView getMaterialIntroView() {
            return materialIntroView;
        }
    }
}
