package com.webank.ctcooperation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.webank.ctcooperation.cache.CTDataCenter;
import com.webank.ctcooperation.hybrid.CTHybridJSCallPartnerDelegate;
import com.webank.ctcooperation.hybrid.CTHybridManager;
import com.webank.ctcooperation.hybrid.CTHybridResponse;
import com.webank.ctcooperation.hybrid.CTHybridViewHandler;
import com.webank.ctcooperation.hybrid.CTWebViewDelegate;
import com.webank.ctcooperation.hybrid.view.CTHybridNaviBarView;
import com.webank.ctcooperation.utils.CTEventBus;
import com.webank.ctcooperation.utils.CTLogger;
import com.webank.ctcooperation.utils.CTSecurity;
import com.webank.ctcooperation.utils.CTUtils;
import com.webank.ctcooperation.webview.CTRecycleWebView;
import com.webank.ctcooperation.webview.CTWebViewRecyclePool;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CTMainViewFragment extends Fragment {
    public CTLogger mLogger = new CTLogger("WBCNavibarFragment");
    public Activity mActivity;
    public View mMainView;
    public CTHybridManager mHybridManager;
    public WebView mWebView;
    public CTDataManager mDataManager;
    public CTReflectManager mReflectManager;
    /**
     * Request code sent with the image chooser intent built in setupHybridManager.
     */
    public static final int REQUEST_PHOTO_AND_CALLBACK = 2;

    /**
     * The hybrid manager keeps only a weak reference to this delegate, so this field is what keeps
     * it alive for the fragment's lifetime.
     */
    public CTHybridJSCallPartnerDelegate mPartnerDelegate = new CTHybridJSCallPartnerDelegate() {

        @Override
        public void callPartner(JSONObject param, ValueCallback<CTHybridResponse> callback) {
            messageToPartner(param,callback);
        }
    };
    /**
     * On an SDK error the partner is told with code "0" and the error message, then the activity
     * is finished; any exception on the way is swallowed and finish is then not reached.
     */
    public CTWebViewDelegate mWebviewDelegate = new CTWebViewDelegate() {
        @Override
        public void onSdkError(String code, String message) {
            try {
                JSONObject ret = new JSONObject();
                ret.put("code","0");
                ret.put("message",message);
                messageToPartner(ret,null);
                mActivity.finish();
            }catch (Exception e){
                //do nothing;
            }
        }
    };

    // the handler called by hybridmanaer to modify the navibar view
    public CTHybridViewHandler navibarUpdateHandler = new NavibarUpdateHandler(this);

    /**
     * Below API 23 the guard gets the navigation bar height once; from API 23 the height is
     * recomputed on every inset pass through the decor view listener.
     */
    private void setupBottomGuard(){
        FrameLayout guard = mMainView.findViewById(R.id.ct_bottom);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mActivity.getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    FrameLayout bottomGuard =  mMainView.findViewById(R.id.ct_bottom);
                    int bottomHeight = CTUtils.getNavigationBarHeight(mActivity);
                    // Bottom insets over 200 px count as 0, so the navigation bar height wins: an
                    // inset of 800 with a 96 px bar gives 96, while an inset of 120 gives 120.
                    bottomGuard.setMinimumHeight(Math.max(bottomHeight,insets.getSystemWindowInsetBottom()>200?0:insets.getSystemWindowInsetBottom()));
                    return insets;
                }
            });
        }else{
            guard.setMinimumHeight(CTUtils.getNavigationBarHeight(mActivity));
        }
    }

    private void loadWebUrl(){
        String url = mDataManager.url;
        String userAgent = mDataManager.userAgent;
        // append the sdk user agent only once
        WebSettings settings = mHybridManager.webView.getSettings();
        // A pooled WebView keeps its settings between uses, and this check stops the SDK agent
        // from being appended a second time, e.g. "base" becomes "base agent" once and stays so.
        if (!settings.getUserAgentString().contains(userAgent)){
            settings.setUserAgentString(settings.getUserAgentString() + " " + userAgent);
        }
        WebView webView = mHybridManager.webView;
        InstrumentationCallbacks.loadUrlCalled(webView);
        webView.loadUrl(url);
    }

    /**
     * Each debug entry is a one-key map from a label to a config map. With no entries the URL
     * loads at once; otherwise the chosen entry's "link" becomes the debug link and is applied
     * before loading. The dialog can't be cancelled, so nothing loads until a choice is made.
     */
    private void showDebugLinkSelector(){
        List<Map<String,Map<String,String>>> debugLinks = mDataManager.debugLinks;
        if (debugLinks == null || debugLinks.isEmpty()){
            this.loadWebUrl();
        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle("Choose Debug Environment");
            CharSequence[] items = new CharSequence[debugLinks.size()];
            for (int i=0;i<debugLinks.size();i++){
                // Only the first key of each entry is used as its label, in that map's own
                // iteration order.
                items[i] = (String)debugLinks.get(i).keySet().toArray()[0];
            }
            builder.setItems(items, new DialogInterface.OnClickListener() {
                WeakReference<?>  activityRef = new WeakReference<Object>(CTMainViewFragment.this);
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The inner config is looked up by the label shown at the same index, so items
                    // and debugLinks stay aligned.
                    Map<String,String> config = debugLinks.get(which).get(items[which]);
                    CTDataManager sharedDataManager = ((CTMainViewFragment)activityRef.get()).mDataManager;
                    sharedDataManager.debugLink = config.get("link");
                    sharedDataManager.applyDebugLink();
                    ((CTMainViewFragment)activityRef.get()).loadWebUrl();
                }

            });
            builder.setCancelable(false);
            builder.show();
        }
    }

    /**
     * Extras are copied into the message and overwrite keys of the same name; if "code" is both in
     * ret and in extras, the extras value is sent. An exception stops copying partway and the
     * message is sent with what was copied so far. When no tunnel is set, nothing is sent.
     */
    private void messageToPartner(JSONObject ret, ValueCallback<CTHybridResponse> callback){

        // attach the extra entries before passing the message to the partner
        try {
            for (String key:mDataManager.extras.keySet()){
                ret.put(key,mDataManager.extras.get(key));
            }
        }catch (Exception e){
            //do nothing;
        }
        String retString = ret.toString();
        CTCOOP.CTCOOPMessageCallback partnerCallback = new CTCOOP.CTCOOPMessageCallback() {
        };
        CTCOOP.CTCOOPMessageTunnelInterface tunnelInterface = CTCOOPEventHub.messageTunnel;
        if (tunnelInterface != null){
            tunnelInterface.send(retString, partnerCallback);
        }
    }

    /**
     * The bundle is stored as the fragment arguments and may be null; onCreateView handles that
     * case.
     */
    public static CTMainViewFragment newInstance(Bundle arg) {
        CTMainViewFragment fragment = new CTMainViewFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * The environment defaults to Mock unless an "env" key is present, whose value must exactly
     * match a CTCOOPEnv constant name or valueOf throws. Every other key is copied through
     * getString, which yields null for values that are not strings.
     */
    private void setupDataManager(Bundle bundle){
        HashMap<String,String> entries = new HashMap<String, String>();
        CTCOOP.CTCOOPEnv env = CTCOOP.CTCOOPEnv.CTCOOPEnvMock;
        for (String key:bundle.keySet()){
            if (key.equals("env")){
                env = CTCOOP.CTCOOPEnv.valueOf(bundle.getString(key));
            }else{
                entries.put(key,bundle.getString(key));
            }
        }
        mDataManager = new CTDataManager(env,entries);
    }

    /**
     * Needs mDataManager and mReflectManager to exist first. The navigation bar handler is keyed
     * by the CTHybridNaviBarView class, and the delegates are stored weakly, so the strong fields
     * in this fragment hold them.
     */
    private void setupHybridManager(){
        mHybridManager = new CTHybridManager(this.mWebView);
        mHybridManager.viewHandlers.put(CTHybridNaviBarView.class,this.navibarUpdateHandler);
        //印象笔配置
        mHybridManager.reflectManagerRef = new WeakReference<CTReflectManager>(mReflectManager);
        mHybridManager.partnerDelegateRef = new WeakReference<CTHybridJSCallPartnerDelegate>(mPartnerDelegate);
        mHybridManager.webViewDelegateRef = new WeakReference<CTWebViewDelegate>(mWebviewDelegate);
        //set debug tool
        WebView.setWebContentsDebuggingEnabled(mDataManager.env != CTCOOP.CTCOOPEnv.CTCOOPEnvRelease);

        final WeakReference<Activity> activityRef = new WeakReference<Activity>(mActivity);
        // Any value delivered to this callback opens the chooser; the value itself is ignored.
        mHybridManager.imageChooser = new ValueCallback<String>() {
            public void openImageChooser(){
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                // Started from the activity, so the result comes back to the activity's
                // onActivityResult and not to this fragment's.
                activityRef.get().startActivityForResult(Intent.createChooser(intent, "Image Chooser"), REQUEST_PHOTO_AND_CALLBACK);
            }

            @Override
            public void onReceiveValue(String value) {
                openImageChooser();
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
    /**
     * The order matters: the singletons and WebView come first, then the data manager, the reflect
     * manager and the hybrid manager that weakly refers to both, and loading comes last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        mActivity = this.getActivity();
        mMainView = inflater.inflate(R.layout.fragment_ct_mainview, container, false);
        // Created once with the current activity and kept for later fragments.
        if (CTSecurity.instance == null){
            CTSecurity.instance = new CTSecurity(mActivity);
        }
        // Double-checked locking on CTDataCenter.lock makes only one thread create the data
        // center, which holds the activity weakly.
        if (CTDataCenter.instance == null){
            synchronized (CTDataCenter.lock){
                if (CTDataCenter.instance == null){
                    CTDataCenter.instance = new CTDataCenter(new WeakReference<>(mActivity));
                }
            }
        }
        // reuse an idle WebView from the pool, otherwise create a new one
        CTWebViewRecyclePool pool = CTWebViewRecyclePool.instance;
        CTRecycleWebView webView;
        // The first available view in the pool's iteration order is moved to the used set, and its
        // cache, including disk files, is cleared before reuse.
        if (!pool.availableViews.isEmpty()){
            webView = (CTRecycleWebView) pool.availableViews.toArray()[0];
            pool.availableViews.remove(webView);
            pool.usedViews.add(webView);
            webView.clearCache(true);
        }else{
            webView = new CTRecycleWebView(mActivity);
            pool.usedViews.add(webView);
        }
        this.mWebView = webView;

        ViewGroup webViewContainer =  this.mMainView.findViewById(R.id.ct_web_container);
        webViewContainer.addView(this.mWebView);

        Bundle argument = getArguments();
        // Arguments are null when the fragment was built without a bundle; the intent extras or an
        // empty bundle are used then, so setupDataManager never gets null and an empty bundle
        // gives the Mock environment.
        if (argument == null){
            Intent intent = mActivity.getIntent();
            if (intent.getExtras() != null){
                argument = intent.getExtras();
            }else{
                argument = new Bundle();
            }
        }
        //设置数据管理对象
        setupDataManager(argument);

        this.mReflectManager = new CTReflectManager(new WeakReference<Activity>(mActivity),new WeakReference<CTDataManager>(mDataManager));
        //设置印象笔相关信息，所有的印象笔相关信息均放这里吧
        setupHybridManager();
        //设置状态栏占位的高度
        FrameLayout statusBarFill = mMainView.findViewById(R.id.ct_status_bar_bg);
        // The activity draws content under the status bar, so this fill view pushes the page below
        // it.
        statusBarFill.setMinimumHeight(CTUtils.getStatusBarHeight(mActivity));

        this.setupBottomGuard();
        //如果环境变量是开发环境，弹出框选择开发环境，否则直接加载页面
        if (mDataManager.env == CTCOOP.CTCOOPEnv.CTCOOPEnvDevelop){
            this.showDebugLinkSelector();
        }else{
            this.loadWebUrl();
        }
        return mMainView;
    }
    /**
     * The WebView goes back to the available set, stops loading and gets a placeholder page whose
     * pageshow handler posts a closeSDK message through the page bridge.
     */
    @Override
    public void onDestroyView(){
        // return the WebView to the recycle pool and load an empty page into it
        CTWebViewRecyclePool pool = CTWebViewRecyclePool.instance;
        if (CTRecycleWebView.class.isInstance(mWebView)){
            CTRecycleWebView webView = (CTRecycleWebView) mWebView;
            if (pool.usedViews.contains(webView)){
                pool.usedViews.remove(webView);
            }
            pool.availableViews.add(webView);
            webView.stopLoading();
            webView.loadData("<html>\n     <head>\n     <title>WBCOOPSDKEMPTYPAGE</title>\n     </head> \n     <body><div></div></body>\n     <script> \n     window.addEventListener('pageshow', function(event) {\n        window.WBCHybridSession.postMessage(JSON.stringify({handlerName:\"closeSDK\",params:{}}),\"\") \n     });\n     </script> \n     </html>",
                    "text/html", "UTF-8");
        }
        // detach the WebView from its container
        ViewGroup webViewContainer =  this.mMainView.findViewById(R.id.ct_web_container);
        // Detaching matters because a pooled WebView still attached to this container could not be
        // added to the next fragment's container.
        webViewContainer.removeAllViews();
        super.onDestroyView();
    }
    //成为消息总线的消费者
    @Override
    public void onStart() {
        InstrumentationCallbacks.onStartCalled(this);
        super.onStart();
        // The bus holds the fragment weakly, and onStop unregisters it, so events only arrive
        // between onStart and onStop.
        CTEventBus.getInstance().listeners.add(new WeakReference<>(this));
    }
    //不再是消息总线消费者
    @Override
    public void onStop() {
        InstrumentationCallbacks.onStopCalled(this);
        super.onStop();
        CTEventBus.getInstance().unregister(this);
    }

    //接收消息总线的事件，切换loading页面或退出SDK
    public void onMessageEvent(CTEventBus.WBCEventType eventType){
        // Each UI change is posted through the activity's runOnUiThread, while the loading view is
        // looked up on the calling thread.
        WeakReference<?> activityRef = new WeakReference<Object>(mActivity);
        switch (eventType){
            //隐藏Loading页面
            case FinishLoading: {
                final ConstraintLayout loading =  mMainView.findViewById(R.id.ct_loading);
                ((Activity)activityRef.get()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading.setVisibility(View.GONE);
                    }
                });
                break;
            }
                //显示Loading页面
            case StartLoading: {
                final ConstraintLayout loading =  mMainView.findViewById(R.id.ct_loading);
                ((Activity)activityRef.get()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading.setVisibility(View.VISIBLE);
                    }
                });
                break;
            }
            // Empty hides the loading overlay just as FinishLoading does.
            case Empty: {
                final ConstraintLayout loading =  mMainView.findViewById(R.id.ct_loading);
                ((Activity)activityRef.get()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading.setVisibility(View.GONE);
                    }
                });
                break;
            }
                //接收到设备不安全的消息，退出该SDK
            case DeviceNotSafe:
                ((Activity)activityRef.get()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject ret = new JSONObject();
                            ret.put("code","0");
                            ret.put("message","Environment not safe, sdk did quit");
                            messageToPartner(ret,null);
                            ((Activity)activityRef.get()).finish();
                        }catch (Exception e){
                            //do nothing;
                        }
                    }
                });
                break;
            // Other event types are ignored.
            default:
                break;
        }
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
}
