/*
 * Shows one news article, whose URL comes from the "url" argument, in an embedded CustomBrowser.
 * When that URL is empty or the page fails to load, it hides the browser and shows a retry view
 * with up to five recent news items. Those items come from the NativeContentNewsFragment found by
 * tag when one exists; otherwise they come from an "rssnews" request that returns through onFinish
 * and parseNewsItems. Tapping a recent-news row replaces the URL and loads it in the same browser.
 * pageLoaded, set false before each load and true on a finished real page, keeps later load errors
 * from hiding a page that already loaded.
 */
package com.calnevia.indosat.care.modules.nativecontent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.NativeContentNewsAdapter;
import com.calnevia.indosat.care.adapters.SimpleDividerItemDecoration;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.callbacks.NativeContentWebviewCallback;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.controls.CustomBrowser;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import app.common.util.helpers.AppHelpers;
import shared.features.main.modules.content.listeners.ShowMoreClickListener;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeContentNewsItemFragment extends BaseFragment implements View.OnClickListener, NativeContentWebviewCallback, IRequestHandler, CustomBrowser.IBrowserRedirect {
    public View view;
    public ViewGroup failView,recentNewsContainer;
    public static final int zero =0;
    public BaseFragment.OnFragmentInteractionListener listener;
    /**
     * Current article URL: set from the arguments, replaced by a tapped row's tag, and handed to
     * the external browser in redirect.
     */
    public String url = "";
    /**
     * Full recent-news list used for the "view more" expansion; parseNewsItems or the news
     * fragment replaces it, and it may become null if that fragment returns null.
     */
    public JSONArray newsItems = new JSONArray();
    /**
     * The at most five items the recent list actually displays; it is only appended to and never
     * cleared, so once it has items showFailView stops fetching and just redisplays them.
     */
    public final JSONArray pickedItems = new JSONArray();

    public CustomBrowser webView;

    /**
     * Lets onWebPageLoadError ignore errors reported after the current page already finished
     * loading.
     */
    public boolean pageLoaded;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            AppAnalytic.getInstance(mActivity)
            .logScreenView(mActivity, "Native Content News Detail Page");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nativecontent_news_item_details, container, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        // An absent "url" argument yields "", which loadNewsUrl turns into the fail view instead
        // of a load.
        url = Utils.getBundleString("url",getArguments(),"");
        webView = (CustomBrowser) this.view.findViewById(R.id.webview);
        recentNewsContainer = (ViewGroup) this.view.findViewById(R.id.templateRecentNews);
        failView = (ViewGroup) this.view.findViewById(R.id.templateFail);
        // The retry view starts hidden; its refresh button goes through onClick to reload the
        // current URL.
        AppHelpers.setTextFromResource(mActivity,R.string.news_item_load_fail_msg,(TextView) failView.findViewById(R.id.tvMessage));
        failView.findViewById(R.id.btRefresh).setOnClickListener(this);
        failView.setVisibility(View.GONE);

        // The fragment registers itself for page-load callbacks and redirects before init, then
        // disables error popups because failures are shown through showFailView instead.
        webView.setActivity(mActivity);
        webView.setmFragment(this);
        webView.setWebviewCallbacks(this);
        webView.setIBrowserRedirect(this);
        webView.setProgressBar((ProgressBar) this.view.findViewById(R.id.pbBrowser));
        webView.init();
        webView.setHideErrorPopups(true);
        webView.clearCache(true);
        webView.clearHistory();

        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(true);

        loadNewsUrl();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener, or this cast throws when
        // the fragment attaches.
        listener = (OnFragmentInteractionListener) context;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The same two toolbar updates are repeated in onHiddenChanged so the title and icons come
        // back when the fragment is shown again.
        listener.onFragmentInteraction(R.drawable.ic_basic_back, getTitle(), View.GONE, R.drawable.ic_help);
        listener.onFragmentInteraction(0, 0, 0, View.GONE);

    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            listener.onFragmentInteraction(R.drawable.ic_basic_back, getTitle(), View.GONE, R.drawable.ic_help);
            listener.onFragmentInteraction(0, 0, 0, View.GONE);
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Any exception here, including a null webView when no view was ever created, is
            // logged so the listener is still cleared.
            webView.onDetach();
        }
        catch(Exception ex) {
            TraceUtils.logException(ex);
        }
        listener = null;
    }
    @Override
    public void onClick(View view) {
        // Refresh retries the current URL; rows from the recent-news adapter reach here because
        // showNewsList passes this fragment as its click listener.
        if (view.getId() == com.calnevia.indosat.care.R.id.btRefresh) {
            loadNewsUrl();
        }
        else if(view.getId() == R.id.cvRow && view.getTag()!=null && view.getTag() instanceof String) {
            url = (String) view.getTag();
            loadNewsUrl();
        }
    }
    @Override
    public boolean back() {
        try
        {
            // Back first walks the browser's own history and consumes the event; only with no
            // history does it rebind the activity's back arrow and defer to BaseFragment.
            if(webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            else
                mActivity.findViewById(com.calnevia.indosat.care.R.id.ivBackArrow).setOnClickListener(mActivity);
        }
        catch(Exception ex)
        {
            TraceUtils.logException(ex);
        }
        return super.back();
    }

    public final void loadNewsUrl() {
        // An empty URL goes straight to the fail view, which in turn fetches or shows recent news.
        if(Utils.isNullOrEmpty(url))
            showFailView(true);
        else {
            showFailView(false);
            // Reset before each load so an error for this new URL can show the fail view.
            pageLoaded = false;
            webView.loadUrl(url,false);
        }
    }
    @Override
    public void onFinish(int requestCode, Object data, boolean isArray) {
        // Only request code 1, the "rssnews" request sent by showFailView, is handled; parse
        // errors are logged and leave the list hidden.
        JSONObject response = (JSONObject)data;
        if (requestCode == 1) {
            try {
                parseNewsItems(response);

            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    // Collects up to 10 items of slot "4"; the first 5 of them are shown in the recent news list
    public final void parseNewsItems(JSONObject response) throws Exception {
        if(response.optString("status").equalsIgnoreCase("0") && response.has("data")) {
            JSONArray data = mActivity.getJSONArray(response, "data");
            JSONArray sliderData = new JSONArray();
            for (int i=0; i<data.length();i++) {
                JSONArray modules = data.getJSONObject(i).getJSONArray("items");
                for (int j = 0; j < modules.length(); j++) {
                    if (modules.getJSONObject(j).optString("slot").trim().equalsIgnoreCase("4")) {
                        sliderData.put(modules.getJSONObject(j));
                        // Because pickedItems is never reset, a second parse adds nothing once
                        // five items are held, even though sliderData is refilled.
                        if(pickedItems.length() < 5)
                            pickedItems.put(modules.getJSONObject(j));
                        if(sliderData.length()==10)
                            break;
                    }
                }
                if(sliderData.length()==10)
                    break;
            }
            // With no slot "4" items the recent list stays hidden and newsItems keeps its old
            // value.
            if (sliderData.length() > 0) {
                newsItems = sliderData;
                showNewsList(sliderData);
            }
        }
    }
    public final void showNewsList(JSONArray items)
    {
        recentNewsContainer.setVisibility(View.VISIBLE);
        NativeContentNewsAdapter adapter = new NativeContentNewsAdapter(mActivity);
        RecyclerView recyclerView = recentNewsContainer.findViewById(R.id.recyclerview);
        // The divider is added only once, since showNewsList can run many times on the same
        // RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mActivity));
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(mActivity);
        layoutmanager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutmanager);
        TextView tvViewMore = recentNewsContainer.findViewById(R.id.tvViewMore);
        // The adapter always shows pickedItems, not items; items only feeds the "view more" link,
        // so 10 items display 5 rows and only a tap on "view more" brings in all 10.
        adapter.setItems(pickedItems);
        adapter.setOnClickListener(this);
        recyclerView.setAdapter(adapter);
        // The null guard covers a null newsItems passed from showFailView when the news fragment
        // had none.
        if (items == null)
            items = new JSONArray();
        if (items.length() > 5)
            tvViewMore.setOnClickListener(new ShowMoreClickListener(adapter,items,tvViewMore));
    }
    public final String getTitle()
    {
        // The title comes from the parent news fragment if the fragment manager holds it;
        // otherwise from the "title" argument, falling back to news_highlight when blank, and ""
        // when there are no arguments.
        Fragment fragmentNativeContent = mActivity.getSupportFragmentManager().findFragmentByTag(NativeContentNewsFragment.class.getName());
        if(fragmentNativeContent!=null)
            return ((NativeContentNewsFragment)fragmentNativeContent).getTitle();
        else if (getArguments() != null) {
            String title = Utils.getBundleString("title",getArguments(),"");
            if (title.trim().isEmpty())
                title = mActivity.getResources().getString(R.string.news_highlight);
            return title;
        }
        return "";
    }

    @Override
    public void onWebPageLoadError(String url) {
        // An error shows the fail view only while the current load has not finished and the URL is
        // a real page, neither blank nor about:blank.
        if(!pageLoaded && !url.trim().isEmpty() && !url.trim().equalsIgnoreCase("about:blank"))
            showFailView(true);
    }
    @Override
    public void onWebPageLoadFinished(String url) {
        // Only a real page counts as loaded; a finished about:blank leaves the flag and views
        // unchanged.
        if(!url.trim().isEmpty() && !url.trim().equalsIgnoreCase("about:blank"))
        {
            pageLoaded = true;
            showFailView(false);
        }

    }
    public final void showFailView(boolean show)
    {
        // Showing the fail view hides the browser; the recent list is then either filled for the
        // first time or simply redisplayed.
        if(show)
        {
            webView.setVisibility(View.GONE);
            failView.setVisibility(View.VISIBLE);
            // First failure: the list stays hidden until items arrive, either copied from the news
            // fragment or fetched over the network.
            if(pickedItems.length()==0)
            {
                recentNewsContainer.setVisibility(View.GONE);
                try {
                    Fragment fragmentNativeContent = mActivity.getSupportFragmentManager().findFragmentByTag(NativeContentNewsFragment.class.getName());
                    if(fragmentNativeContent!=null) {
                        // Copies at most the first five of the news fragment's items into
                        // pickedItems, for example 8 items give 5 rows, while all 8 go to
                        // showNewsList for "view more".
                        newsItems = ((NativeContentNewsFragment) fragmentNativeContent).getRecentNewsItems();
                        if (newsItems!=null && newsItems.length() > 0) {
                            if (pickedItems.length() == 0)
                                for (int i = 0; i < newsItems.length(); i++) {
                                    if (pickedItems.length() < 5)
                                        pickedItems.put(newsItems.getJSONObject(i));
                                    if (pickedItems.length() == 5)
                                        break;
                                }
                            showNewsList(newsItems);
                        }
                    }
                    else
                    {
                        // The reply arrives in onFinish with request code 1 and is parsed by
                        // parseNewsItems.
                        HTTPPostTask task = new HTTPPostTask(mActivity, this);
                        task.disablePageModuleVersionCheck();
                        task.initRequest(1, "rssnews", new JSONObject().toString());
                    }
                }
                catch (Exception ex) {
                    TraceUtils.logException(ex);
                }
            }
            else
            {
                // Later failures reuse the five items already picked without another lookup or
                // request.
                showNewsList(newsItems);
                recentNewsContainer.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            // Hiding the fail view always hides the recent list too, because the list is only
            // shown together with the failure message.
            webView.setVisibility(View.VISIBLE);
            failView.setVisibility(View.GONE);
            recentNewsContainer.setVisibility(View.GONE);
        }
    }
    @Override
    public void redirect(String url) {
        try {
            // Empty means step back and open this fragment's url in an external browser.
            // Otherwise the given url is redirected to in the app.
            if(url.isEmpty())
            {
                mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
                mActivity.lauchExternalBrowser(this.url);
            }
            else
                mActivity.redirectToPage(url);
        }
        catch(Exception ex) {
            TraceUtils.logException(ex);
        }
    }
}
