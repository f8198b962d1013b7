/*
 * Hosts the hybrid web page: onCreateView builds a data manager from arguments or intent extras,
 * wires a WBCHybridManager to the layout's WebView, sizes the status-bar and bottom filler views,
 * and then loads the URL or first shows a debug link picker. The hybrid manager holds only weak
 * references to the delegates, so the fields here keep them alive. Every outbound message goes
 * through messageToPartner, which merges the data manager's info map into it and passes it to
 * WBCOOPEventHub.messageTunnel. Event-bus events, delivered while the fragment is between onStart
 * and onStop, toggle the loading overlay or close the activity.
 */
package com.melrelor.wbcooperation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.melrelor.wbcooperation.hybrid.WBCHybridJSCallPartnerDelegate;
import com.melrelor.wbcooperation.hybrid.WBCHybridManager;
import com.melrelor.wbcooperation.hybrid.WBCHybridResponse;
import com.melrelor.wbcooperation.hybrid.WBCHybridViewHandler;
import com.melrelor.wbcooperation.hybrid.WBCWebViewDelegate;
import com.melrelor.wbcooperation.hybrid.view.WBCHybridButtonView;
import com.melrelor.wbcooperation.hybrid.view.WBCHybridNaviBarView;
import com.melrelor.wbcooperation.hybrid.view.WBCHybridView;
import com.melrelor.wbcooperation.utils.WBCEventBus;
import com.melrelor.wbcooperation.utils.WBCLogger;
import com.melrelor.wbcooperation.utils.WBCSecurity;
import com.melrelor.wbcooperation.utils.WBCUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WBCMainViewFragment extends Fragment {
    public WBCLogger mLogger = new WBCLogger("WBCNavibarFragment");

    /**
     * Request code for the image chooser; because it is started through the activity, the result
     * arrives in the activity's onActivityResult, not in this fragment.
     */
    public static final int REQUEST_PHOTO_AND_CALLBACK = 2;

    public Activity mActivity;
    public View mMainView;
    public WBCHybridManager mHybridManager;
    public WBCDataManager mDataManager;
    public WBCReflectManager mReflectManager;

    /**
     * Arguments may be null; onCreateView then falls back to the hosting activity's intent extras.
     */
    public static WBCMainViewFragment newInstance(Bundle args) {
        WBCMainViewFragment fragment = new WBCMainViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Held in a field because the hybrid manager keeps only a WeakReference to it; without this
     * strong reference it could be collected while the page is still open.
     */
    public WBCHybridJSCallPartnerDelegate mPartnerDelegate = new WBCHybridJSCallPartnerDelegate() {
        @Override
        public void callPartner(JSONObject message, ValueCallback<WBCHybridResponse> callback) {
            messageToPartner(message, callback);
        }
    };

    public WBCWebViewDelegate mWebviewDelegate = new WBCWebViewDelegate() {
        // Reports the closing URL to the partner with code "0" before finishing the activity, so
        // the message goes out while the fragment still exists.
        @Override
        public void onClose(String from, String url) {
            try {
                JSONObject message = new JSONObject();
                message.put("code", "0");
                message.put("message", url);
                messageToPartner(message, null);
                mActivity.finish();
            } catch (Exception e) { }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        // Cached here and used by the delegates, handlers and inset listener created below.
        mActivity = getActivity();

        // Inflate the layout for this fragment
        mMainView = inflater.inflate(R.layout.fragment_wbcmainview, container, false);

        // Create the shared security instance once
        if (WBCSecurity.instance == null) {
            // The static instance is created only on the first view creation and reused by later
            // fragments.
            WBCSecurity.instance = new WBCSecurity(mActivity);
        }

        // Create data manager
        Bundle argsvar = getArguments();
        // Priority is fragment arguments, then intent extras, then an empty Bundle, so
        // setupDataManager never receives null.
        if (argsvar == null) {
            Intent intent = mActivity.getIntent();
            if (intent.getExtras() != null) {
                argsvar = intent.getExtras();
            }
            else {
                argsvar = new Bundle();
            }
        }
        setupDataManager(argsvar);
        // Must follow setupDataManager and precede setupHybridManager: the reflect manager needs
        // mDataManager, and setupHybridManager wraps mReflectManager in a WeakReference, which
        // would hold null if the order were swapped.
        mReflectManager = new WBCReflectManager(new WeakReference<>(mActivity), new WeakReference<>(mDataManager));

        // Create HybridManager
        setupHybridManager();

        // Setup status bar background
        FrameLayout naviBg = (FrameLayout)mMainView.findViewById(R.id.statusBarBg);
        // Reserves space under the status bar so the layout does not draw beneath it.
        naviBg.setMinimumHeight(WBCUtils.getStatusBarHeight(mActivity));

        // Setup bottom background
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and later the bottom filler is resized on each inset pass instead of once.
            mActivity.getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
                    FrameLayout bottomBg = (FrameLayout)mMainView.findViewById(R.id.bottom);
                    int bottom =  insets.getSystemWindowInsetBottom();
                    // Insets above 200 are treated as 0 and the navigation bar height wins; for
                    // example, a bottom of 250 with a 48 bar gives 48, while a bottom of 60 with a
                    // 48 bar gives 60.
                    int h = Math.max(WBCUtils.getNavigationBarHeight(mActivity), (bottom > 200 ? 0 : bottom));
                    bottomBg.setMinimumHeight(h);
                    return insets;
                }
            });
        }
        else {
            // Older APIs get a fixed height equal to the navigation bar height.
            FrameLayout bottomBg = (FrameLayout)mMainView.findViewById(R.id.bottom);
            bottomBg.setMinimumHeight(WBCUtils.getNavigationBarHeight(mActivity));
        }

        // Load webURL if not devlop env
        if (mDataManager.env != WBCOOP.WBCOOPEnv.WBCOOPEnvDevelop) {
            // Only the develop environment shows the picker, and the picker itself calls
            // loadWebUrl, so both branches end up loading a URL.
            loadWebUrl();
        }
        else {
            showDebugLinkSelector();
        }

        return mMainView;
    }

    @Override
    public void onDestroyView() {
        // The WebView is torn down before super.onDestroyView while mMainView is still reachable.
        WebView webView = mMainView.findViewById(R.id.webView);
        if (webView != null) {
            webView.stopLoading();
            webView.clearHistory();
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroyView();
    }

    /**
     * Cases match the event type's ordinal position, so reordering WBCEventType constants changes
     * which action runs; ordinals without a case are ignored. UI changes are posted to the UI
     * thread because the caller's thread is not assumed.
     */
    public void onMessageEvent(WBCEventBus.WBCEventType  type) {
        final WeakReference<Activity> activityRef = new WeakReference<>(mActivity);

        // Dispatch on the ordinal of the event type
        switch (type.ordinal()) {
            // Ordinals 0 and 2 both hide the loading overlay; ordinal 1 shows it.
            case 0: {
                final ConstraintLayout loadingView = (ConstraintLayout)mMainView.findViewById(R.id.loading);
                activityRef.get().runOnUiThread(new Runnable() {
                    public void run() {
                        loadingView.setVisibility(View.GONE);
                    }
                });
                break;
            }
            case 1: {
                ConstraintLayout loadingView = (ConstraintLayout) mMainView.findViewById(R.id.loading);
                activityRef.get().runOnUiThread(new Runnable() {
                    public void run() {
                        loadingView.setVisibility(View.VISIBLE);
                    }
                });
                break;
            }
            case 2: {
                final ConstraintLayout loadingView = (ConstraintLayout) mMainView.findViewById(R.id.loading);
                activityRef.get().runOnUiThread(new Runnable() {
                    public void run() {
                        loadingView.setVisibility(View.GONE);
                    }
                });
                break;
            }
            // Ordinal 6 informs the partner with code "0" and then finishes the activity, both on
            // the UI thread.
            case 6: {
                activityRef.get().runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            JSONObject message = new JSONObject();
                            message.put("code", "0");
                            message.put("message", "Environment not safe, sdk did quit");
                            messageToPartner(message, null);
                            activityRef.get().finish();
                        } catch (Exception e) { }
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    // Event bus
    @Override
    public void onStart() {
        InstrumentationCallbacks.onStartCalled(this);
        super.onStart();
        // Registration is a weak reference added straight to the subscriber list, so the bus does
        // not keep the fragment alive; onStop removes it.
        WBCEventBus.getInstance().mSubscriberList.add(new WeakReference(this));
    }

    @Override
    public void onStop() {
        InstrumentationCallbacks.onStopCalled(this);
        super.onStop();
        // Unregistering here stops events from arriving while the fragment is not started.
        WBCEventBus.getInstance().unregister(this);
    }

    @Override
    public void onPause() {
        InstrumentationCallbacks.onPauseCalled(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        InstrumentationCallbacks.onResumeCalled(this);
        super.onResume();
    }

    /**
     * Applies a WBCHybridNaviBarView description to the child WBCNavibarFragment's views;
     * setupHybridManager registers it for that class.
     */
    public WBCHybridViewHandler navibarUpdateHandler = new WBCHybridViewHandler() {
        @Override
        public void onUpdate(WBCHybridView hybridView) {
            // Passes when the runtime class is WBCHybridNaviBarView or one of its supertypes; the
            // cast below then requires an actual WBCHybridNaviBarView.
            if (hybridView.getClass().isAssignableFrom(WBCHybridNaviBarView.class)) {
                final WBCNavibarFragment fragment = (WBCNavibarFragment)getChildFragmentManager().findFragmentById(R.id.naviBar);
                final WBCHybridNaviBarView naviBarView = (WBCHybridNaviBarView)hybridView;
                WeakReference weakActivity = new WeakReference<>(WBCMainViewFragment.this);
                // All view changes run on the UI thread; the child fragment's rootView must
                // already be inflated by then.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Navibar
                        ConstraintLayout naviBar = (ConstraintLayout)fragment.rootView.findViewById(R.id.naviBar);
                        // Color.parseColor throws IllegalArgumentException on a colour string it
                        // cannot parse, and Float.parseFloat below throws on a non-numeric font
                        // size.
                        naviBar.setBackgroundColor(Color.parseColor(naviBarView.backgroundColor));
                        naviBar.setVisibility(naviBarView.display == true ? View.VISIBLE : View.GONE);

                        // Title
                        TextView titleview = (TextView) fragment.rootView.findViewById(R.id.naviTitle);
                        titleview.setText(naviBarView.title.text);
                        titleview.setTextColor(Color.parseColor(naviBarView.title.colorHex));
                        titleview.setTextSize(Float.parseFloat(naviBarView.title.fontSize));
                        titleview.setVisibility(naviBarView.title.display == true ? View.VISIBLE : View.GONE);

                        // Buttons
                        final WBCHybridButtonView[] buttonView = new WBCHybridButtonView[] {naviBarView.leftButton, naviBarView.moreButton, naviBarView.funcButton, naviBarView.rightButton};
                        // The two arrays are matched by index: leftButton drives naviBackBtn,
                        // moreButton naviMoreBtn, funcButton naviFuncBtn, and rightButton
                        // naviRightBtn; the loop bound of 4 must match both.
                        ConstraintLayout[] buttonViews = new ConstraintLayout[] {(ConstraintLayout)fragment.rootView.findViewById(R.id.naviBackBtn),
                                (ConstraintLayout)fragment.rootView.findViewById(R.id.naviMoreBtn),
                                (ConstraintLayout)fragment.rootView.findViewById(R.id.naviFuncBtn),
                                (ConstraintLayout)fragment.rootView.findViewById(R.id.naviRightBtn)};
                        for (int i = 0; i < 4; i++) {
                            WBCHybridButtonView currentButtonView = buttonView[i];
                            ConstraintLayout currentView = buttonViews[i];

                            currentView.setVisibility(currentButtonView.display == true ? View.VISIBLE : View.GONE);
                            if (currentButtonView.display == true) {
                                TextView textView = (TextView) currentView.findViewWithTag("TextViewTag");
                                textView.setVisibility(currentButtonView.label.display == true ? View.VISIBLE: View.GONE);

                                ImageView imageView = (ImageView)currentView.findViewWithTag("ImageViewTag");
                                imageView.setVisibility(currentButtonView.image.display == true ? View.VISIBLE: View.GONE);

                                // When both label and image are set to display, the label wins and
                                // the image is hidden; the image branch runs only when the label
                                // is off.
                                if (currentButtonView.label.display) {
                                    imageView.setVisibility(View.GONE);
                                    textView.setText(currentButtonView.label.text);
                                    textView.setTextColor(Color.parseColor(currentButtonView.label.colorHex));
                                    textView.setTextSize(Float.parseFloat(currentButtonView.label.fontSize));
                                }
                                else if (currentButtonView.image.display) {
                                    imageView.setVisibility(View.VISIBLE);
                                    imageView.setImageBitmap((WBCUtils.base64ToBitmap(currentButtonView.image.image64)));
                                }
                                final String clickhandler = currentButtonView.clickHandler;
                                // The click reads fragment.clickListener when the click happens,
                                // so the listener assigned after this loop is the one that gets
                                // called.
                                InstrumentationCallbacks.setOnClickListenerCalled(currentView, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Forward the click to the navibar's click interface
                                        fragment.clickListener.onNaviClick(clickhandler);
                                    }
                                });
                            }
                        }

                        // ClickInterface
                        fragment.clickListener = new WBCNavibarFragment.WBCNavibarClickedInterface() {
                            // Sends a navibarClicked event carrying the button's clickHandler
                            // string to the partner through the weakly held outer fragment.
                            @Override
                            public void onNaviClick(String clickHandler) {
                                try {
                                    JSONObject message = new JSONObject();
                                    message.put("eventType", "navibarClicked");
                                    message.put("clickHandler", clickHandler);
                                    ((WBCMainViewFragment) weakActivity.get()).messageToPartner(message, null);
                                }
                                catch (Exception e) { }
                            }
                        };
                    }
                });
            }
        }
    };


    /**
     * The "env" key selects the environment through WBCOOPEnv.valueOf, which throws
     * IllegalArgumentException for an unknown name; a missing key leaves WBCOOPEnvMock. All other
     * keys go into infoMap as strings, for example {env: "WBCOOPEnvRelease", token: "x"} gives env
     * Release and infoMap {token: "x"}.
     */
    private void setupDataManager(Bundle argsvar) {
        HashMap<String, String> infoMap = new HashMap<String, String>();
        WBCOOP.WBCOOPEnv env = WBCOOP.WBCOOPEnv.WBCOOPEnvMock;
        for (String key : argsvar.keySet()) {
            if (key.equals("env")) {
                env = WBCOOP.WBCOOPEnv.valueOf(argsvar.getString(key));
            }
            else {
                infoMap.put(key, argsvar.getString(key));
            }
        }

        mDataManager = new WBCDataManager(env, infoMap);
    }

    /**
     * Must run after mReflectManager and mDataManager are set, because it captures the first and
     * reads the second's env.
     */
    private void setupHybridManager() {
        WebView webView = (WebView)mMainView.findViewById(R.id.webView);
        mHybridManager = new WBCHybridManager(webView);

        // Setup handlers
        mHybridManager.viewHandlers.put(WBCHybridNaviBarView.class, navibarUpdateHandler);

        // Setup reflect manager
        mHybridManager.reflectManagerRef = new WeakReference<>(mReflectManager);

        // Setup partner delegate
        mHybridManager.partnerDelegateRef = new WeakReference<>(mPartnerDelegate);

        // Setup webview delegate
        mHybridManager.webViewDelegateRef = new WeakReference<>(mWebviewDelegate);

        // Enable web contents debugging outside release
        WebView.setWebContentsDebuggingEnabled(mDataManager.env != WBCOOP.WBCOOPEnv.WBCOOPEnvRelease);

        // Setup Image choose
        final WeakReference<Activity> activityRef = new WeakReference<>(mActivity);
        // Invoked by the hybrid manager to open a system chooser for any image type; the result
        // comes back under REQUEST_PHOTO_AND_CALLBACK.
        mHybridManager.imageChooserCallback = new ValueCallback<String>() {
            public void onReceiveValue(String type) {
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                activityRef.get().startActivityForResult(Intent.createChooser(i, "Image Chooser"), REQUEST_PHOTO_AND_CALLBACK);
            }
        };
    }

    /**
     * Every outbound message is enriched with the info map and sent as a JSON string; the
     * partner's string reply is parsed into a WBCHybridResponse for the optional callback.
     */
    private void messageToPartner(JSONObject message, final ValueCallback<WBCHybridResponse> callback) {
        try {
            // Info map entries overwrite message keys with the same name; an info key "message"
            // would replace the URL that onClose puts there.
            for (String key : mDataManager.infoMap.keySet()) {
                message.put(key, mDataManager.infoMap.get(key));
            }
        }
        catch (Exception e) { }

        String messageStr = message.toString();

        WBCOOP.WBCOOPMessageCallback wbcoopMessageCallback = new WBCOOP.WBCOOPMessageCallback() {
            @Override
            public void onResult(String result) {
                try {
                    // A reply that is not a JSON object makes the constructor throw, and the
                    // callback then receives an error response instead.
                    final JSONObject returninfo = new JSONObject(result);
                    if (callback != null) {
                        callback.onReceiveValue(WBCHybridResponse.fromJson(returninfo));
                    }
                }
                catch (Exception e) {
                    if (callback != null) {
                        callback.onReceiveValue(WBCHybridResponse.fromError("partner's message data wrong"));
                    }
                }
            }
        };

        // With no tunnel registered the message is dropped and the callback is never called.
        WBCOOP.WBCOOPMessageTunnelInterface messageTunnelInterface = WBCOOPEventHub.messageTunnel;
        if (messageTunnelInterface != null) {
            messageTunnelInterface.onRecivedMessage(messageStr, wbcoopMessageCallback);
        }
    }

    /**
     * With no debug links this falls straight through to loading the default URL.
     */
    private void showDebugLinkSelector() {
        // Show url on AlertDialog for debug
        final List debugInfoList = mDataManager.debugLinks;
        if (debugInfoList == null || debugInfoList.isEmpty()) {
            loadWebUrl();
            return;
        }

        // Set dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("Choose Debug Environment");

        // Create items string
        final CharSequence[] names = new CharSequence[debugInfoList.size()];
        for (int i = 0; i < debugInfoList.size(); i++) {
            // Each list entry is a map whose first key is the display name, for example
            // {"Staging": {"link": ...}} shows "Staging".
            names[i] = (String)((Map)debugInfoList.get(i)).keySet().toArray()[0];
        }

        final WeakReference weakActivity = new WeakReference(this);
        builder.setItems(names, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Looks up the inner map by the chosen name, stores its "link" value as the debug
                // link, and rebuilds the URL before loading it.
                Map infoMap = (Map)((Map)debugInfoList.get(which)).get(names[which]);
                WBCDataManager dataManager = ((WBCMainViewFragment) weakActivity.get()).mDataManager;
                dataManager.debugLink = (String) infoMap.get("link");
                dataManager.updateUrl();
                ((WBCMainViewFragment) weakActivity.get()).loadWebUrl();
            }
        });
        // The dialog cannot be dismissed without choosing, so a page always loads after it.
        builder.setCancelable(false);

        // Show dialog
        builder.show();
    }

    /**
     * Uses the URL and user agent that the data manager currently holds, so a debug choice must
     * call updateUrl first.
     */
    private void loadWebUrl() {
        String url = mDataManager.url;
        String userAgent = mDataManager.userAgent;
        WebSettings settings = mHybridManager.webView.getSettings();
        // The custom agent is appended after a space to the WebView's current string, so each call
        // appends it again.
        settings.setUserAgentString(settings.getUserAgentString() + " " + userAgent);
        WebView webView = mHybridManager.webView;
        InstrumentationCallbacks.loadUrlCalled(webView);
        webView.loadUrl(url);
    }
}
