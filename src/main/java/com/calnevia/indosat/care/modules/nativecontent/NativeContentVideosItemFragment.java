/*
 * Shows one video page in an embedded browser and, when that page can't be shown, swaps in a fail
 * panel with a list of other videos. onViewCreated reads the "url" and "index" arguments, wires
 * the browser's callbacks to this fragment and calls loadContent. The browser then reports back
 * through onWebPageLoadFinished and onWebPageLoadError, which toggle showFailView. On failure the
 * list comes from a NativeContentVideosFragment found by tag in the activity's fragment manager,
 * or else from an "rssvideos" request answered in onFinish. Tapping a list row replaces url and
 * reloads, so url, pageLoaded, items and firstItems are state shared by all these paths.
 */
package com.calnevia.indosat.care.modules.nativecontent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.adapters.NativeContentVideosAdapter;
import com.calnevia.indosat.care.adapters.SimpleDividerItemDecoration;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.callbacks.NativeContentWebviewCallback;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.controls.CustomBrowser;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Native Content Videos Detail view
 *
 */
public class NativeContentVideosItemFragment extends BaseFragment implements View.OnClickListener, NativeContentWebviewCallback, IRequestHandler, CustomBrowser.IBrowserRedirect {

    /**
     * Passed as the three numeric arguments of the second toolbar call in onActivityCreated and
     * onHiddenChanged.
     */
    public static final int ZERO = 0;

    /**
     * Address the browser loads. It is set from the "url" argument and replaced by the tag of a
     * tapped list row. An empty value makes loadContent show the fail view instead of loading.
     */
    public String url = "";

    public CustomBrowser browser;

    public ViewGroup moreLayout;

    public ViewGroup failLayout;

    /**
     * Save Videos Items received to populate More items view
     */
    public JSONArray items = new JSONArray();
    /**
     * Rows shown before "view more" is tapped. Both fillers add only while it holds fewer than
     * three, so it never grows past three, and later responses leave it unchanged once it is full.
     */
    public final JSONArray firstItems = new JSONArray();
    /**
     * Passed to getPartnerItems to pick this video's list; -1 when the argument is missing.
     */
    public int index = -1;

    /**
     * Reset by loadContent before each load and set by the first real page finish. While it is
     * true, later load errors no longer switch to the fail view.
     */
    public boolean pageLoaded;
    public View view;

    public OnFragmentInteractionListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Native Content Videos Detail Page");
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener, or this cast throws
        // ClassCastException during attach.
        listener = (OnFragmentInteractionListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_nativecontent_videos_item_details, container, false);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;

        url = Utils.getBundleString("url", getArguments(), "");
        index = Utils.getBundleInt("index", getArguments(), -1);

        browser = this.view.findViewById(R.id.webview);
        moreLayout = this.view.findViewById(R.id.templateMore);
        failLayout = this.view.findViewById(R.id.templateFail);
        // The fail panel gets its message and a refresh button that retries loadContent, and it
        // stays hidden until a load fails.
        TextView tVMessage = failLayout.findViewById(R.id.tvMessage);
        tVMessage.setText(mActivity.getResources().getString(R.string.video_load_fail_msg));
        failLayout.findViewById(R.id.btRefresh).setOnClickListener(this);
        failLayout.setVisibility(View.GONE);
        browser.setActivity(mActivity);
        browser.setmFragment(this);
        browser.setWebviewCallbacks(this);
        browser.setIBrowserRedirect(this);
        browser.setProgressBar(this.view.findViewById(R.id.pbBrowser));
        browser.init();
        browser.setHideErrorPopups(true);
        // Cache and history are cleared before the first load, so back() only steps through pages
        // opened in this fragment.
        browser.clearCache(true);
        browser.clearHistory();
        browser.getSettings().setUseWideViewPort(false);
        browser.getSettings().setLoadWithOverviewMode(true);
        loadContent();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The same pair of toolbar calls is repeated in onHiddenChanged, so the back icon, title
        // and help icon come back when this fragment is shown again.
        listener.onFragmentInteraction(R.drawable.ic_basic_back, getTitle(), View.GONE, R.drawable.ic_help);

        listener.onFragmentInteraction(ZERO, ZERO, ZERO, View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // browser is assigned only in onViewCreated, so it can still be null here; the try
            // keeps that case from breaking destruction.
            browser.onDetach();
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
        listener = null;
    }

    @Override
    public void onWebPageLoadFinished(String url) {
        // Empty and about:blank URLs are ignored, so a blank page reported before the real one
        // doesn't count. Only the first real finish hides the fail view.
        if (!pageLoaded && !url.trim().isEmpty() && !url.trim().equalsIgnoreCase("about:blank")) {
            pageLoaded = true;
            showFailView(false);
        }
    }

    @Override
    public void onWebPageLoadError(String url) {
        // Errors are acted on only before the first real page has finished loading.
        if (!pageLoaded && !url.trim().isEmpty() && !url.trim().equalsIgnoreCase("about:blank")) {
            showFailView(true);
        }
    }

    @Override
    public void redirect(String url) {
        try {
            // An empty argument goes back and opens the fragment's current url externally.
            // Otherwise the given url is redirected to in the app.
            if (url.isEmpty()) {
                mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
                mActivity.lauchExternalBrowser(this.url);
            } else {
                mActivity.redirectToPage(url);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Prefers the title of a NativeContentVideosFragment found by its class-name tag. Otherwise it
     * uses the "title" argument, falling back to the myim3_stream string when that is blank. It
     * returns "" only when there is neither such a fragment nor any arguments.
     */
    public final String getTitle() {
        String status = "";
        Fragment fragment = mActivity.getSupportFragmentManager().findFragmentByTag(NativeContentVideosFragment.class.getName());
        if (fragment != null) {
            return ((NativeContentVideosFragment) fragment).getTitle();
        } else if (getArguments() != null) {
            status = Utils.getBundleString("title", getArguments(), "");
            if(status.trim().isEmpty()) {
                status = mActivity.getResources().getString(R.string.myim3_stream);
            }
        }
        return status;
    }

    @Override
    public boolean back() {
        try {
            if (browser != null && browser.canGoBack()) {
                browser.goBack();
                return true;
            } else {
                /**Reset the arrow click to its original behavior*/
                mActivity.findViewById(R.id.ivBackArrow).setOnClickListener(mActivity);
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
        return super.back();
    }

    public final void loadContent() {
        if (Utils.isNullOrEmpty(url)) {
            showFailView(true);
        } else {
            showFailView(false);
            // Clearing the flag lets the next finish or error event for this load be acted on
            // again.
            pageLoaded = false;
            browser.loadUrl(url, false);
        }
    }

    /**
     * true hides the browser and shows the fail panel together with a list of other videos. false
     * shows the browser again and hides both panels.
     */
    public final void showFailView(boolean visibility) {
        if (visibility) {
            browser.setVisibility(View.GONE);
            failLayout.setVisibility(View.VISIBLE);
            // The list is fetched only while firstItems is still empty. After that, later failures
            // just redisplay the saved items.
            if (firstItems.length() == 0) {
                try {
                    boolean updated = false;
                    Fragment fragment = mActivity.getSupportFragmentManager().findFragmentByTag(NativeContentVideosFragment.class.getName());
                    if (fragment != null) {
                        items = ((NativeContentVideosFragment) fragment).getPartnerItems(index);
                        if(items != null && items.length() > 0) {
                            updated = true;
                            if(firstItems.length() == 0) {
                                // Copies up to three items. With 5 items, entries 0 to 2 are put
                                // and the loop breaks when the length reaches 3. With 2 items, the
                                // loop simply ends at 2.
                                for (int i = 0; i < items.length(); i++) {
                                    if(firstItems.length() < 3) {
                                        firstItems.put(items.getJSONObject(i));
                                    }
                                    if(firstItems.length() == 3) {
                                        break;
                                    }
                                }
                            }
                            showItems(items);
                        }
                    }

                    // Without the NativeContentVideosFragment, or when it returns no items,
                    // request code 1 is sent, and its answer arrives at onFinish.
                    if (! updated) {
                        HTTPPostTask postTask = new HTTPPostTask(mActivity, this);
                        postTask.disablePageModuleVersionCheck();
                        postTask.initRequest(1, "rssvideos", "{}");
                    }
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
            } else {
                showItems(items);
            }
        } else {
            browser.setVisibility(View.VISIBLE);
            failLayout.setVisibility(View.GONE);
            moreLayout.setVisibility(View.GONE);
        }
    }

    /**
     * List Videos Items request
     *
     */
    @Override
    public void onFinish(int requestCode, final Object results, boolean islocal) {
        // The cast is done before requestCode is checked, and only code 1 is acted on.
        JSONObject response = (JSONObject) results;
        if (requestCode == 1) {
            try {
                handleItemsResponse(response);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    /**
     * Handle Videos Items response
     */
    public final void handleItemsResponse(JSONObject response) throws Exception {
        // Accepts only status "0" with data. It gathers each entry's "items" in order and stops at
        // 10 in total. For example, entries holding 6 and 7 items give all 6 plus the first 4 of
        // the second. firstItems takes the first ones collected until it holds three.
        if (response.optString("status").equalsIgnoreCase("0") && response.has("data")) {
            JSONArray data = mActivity.getJSONArray(response, "data");
            JSONArray videoItems = new JSONArray();
            for (int index = 0; index < data.length(); index++) {
                JSONArray items = data.getJSONObject(index).getJSONArray("items");
                for (int i = 0; i < items.length(); i++) {
                    videoItems.put(items.getJSONObject(i));
                    if(firstItems.length() < 3) {
                        firstItems.put(items.getJSONObject(i));
                    }
                    if(videoItems.length() == 10) {
                        break;
                    }
                }
                if(videoItems.length() == 10) {
                    break;
                }
            }
            // An empty result leaves items and the panel as they were.
            if (videoItems.length() > 0) {
                items = videoItems;
                showItems(videoItems);
            }
        }
    }

    /**
     * Show / update items to view
     */
    public final void showItems(JSONArray itemsArray) {
        // A new adapter and layout manager are built on every call. The divider is added only when
        // none exists, because item decorations would otherwise pile up on repeated calls.
        try {
            moreLayout.setVisibility(View.VISIBLE);
            NativeContentVideosAdapter itemsAdapter = new NativeContentVideosAdapter(mActivity);

            RecyclerView recyclerview = moreLayout.findViewById(R.id.recyclerview);
            if (recyclerview.getItemDecorationCount() == 0) {
                recyclerview.addItemDecoration(new SimpleDividerItemDecoration(mActivity));
            }
            recyclerview.setNestedScrollingEnabled(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerview.setLayoutManager(linearLayoutManager);

            TextView viewMore = moreLayout.findViewById(R.id.tvViewMore);
            // A null list is treated as empty, so the panel shows with no rows.
            if (itemsArray == null) {
                itemsArray = new JSONArray();
            }
            // With more than three items, firstItems is shown with "view more", which swaps in the
            // full list. For example, 10 items show 3 rows and then 10 after the tap. With three
            // or fewer items, all are shown and "view more" is hidden.
            if (itemsArray.length() > 3) {
                final JSONArray allItems = itemsArray;
                // Expands the list to show every item
                viewMore.setOnClickListener(v -> {
                    itemsAdapter.setItems(allItems);
                    itemsAdapter.notifyDataSetChanged();
                    viewMore.setVisibility(View.GONE);
                });
                itemsAdapter.setItems(firstItems);
                viewMore.setVisibility(View.VISIBLE);
            } else {
                itemsAdapter.setItems(itemsArray);
                viewMore.setVisibility(View.GONE);
            }
            // Row taps come back to onClick.
            itemsAdapter.setOnClickListener(this);
            recyclerview.setAdapter(itemsAdapter);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onClick(View v) {
        // btRefresh retries the current url. A cvRow whose tag is a String is taken as a new video
        // url and loaded in place.
        if (v.getId() == R.id.btRefresh) {
            loadContent();
        } else if (v.getId() == R.id.cvRow && v.getTag() instanceof String) {
            url = (String) v.getTag();
            loadContent();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (! hidden) {
            listener.onFragmentInteraction(R.drawable.ic_basic_back, getTitle(), View.GONE, R.drawable.ic_help);

            listener.onFragmentInteraction(ZERO, ZERO, ZERO, View.GONE);

        }
    }
}
