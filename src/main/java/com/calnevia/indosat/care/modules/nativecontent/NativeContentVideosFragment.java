/*
 * Builds the videos landing page from server-defined modules and renders each one with BindBanners
 * into a container. A "getmodules" request (code 1) lists the modules, and each is passed to
 * mActivity.getModulesData: "rss/video" modules under the key "rss/video", all others under this
 * class name. postPageModuleData, reached as a PageModuleDataUpdates observer, branches on those
 * same keys. Video answers fill partnerItemsByIndex, while other module data waits in
 * pendingModuleData until the video module is drawn or every video source has answered. When
 * opened from a deeplink with a partner name, a single "videospartner" request (code 2) draws one
 * video module instead. Refresh repeats whichever path was taken.
 */
package com.calnevia.indosat.care.modules.nativecontent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.PageModuleDataUpdates;
import com.calnevia.indosat.care.controls.BindBanners;
import com.calnevia.indosat.care.databinding.FragmentNativeContentVideosNewBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import shared.features.main.modules.content.listeners.CloseClickListener;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeContentVideosFragment extends BaseFragment implements View.OnClickListener, IRequestHandler, PageModuleDataUpdates.OnDataRefresh {
    public View view;
    public JSONArray modulesData;
    public BindBanners banners;
    public LinearLayout modulesContainer;
    /**
     * Set once a video module with at least one item has been drawn; after that, other modules
     * render as soon as their data arrives.
     */
    public boolean videoModuleShown;
    public FragmentNativeContentVideosNewBinding binding;
    /**
     * Set once any buffered or direct non-video module has been drawn; it stops
     * handleModuleResponse from flushing pendingModuleData a second time.
     */
    public boolean modulesShown;
    public ViewGroup failView;
    public BaseFragment.OnFragmentInteractionListener listener;
    /**
     * Read from the arguments in onViewCreated; together they decide between the partner request
     * and the full module list, both at start and on refresh.
     */
    public boolean openedFromDeeplink;
    public String partnerName = "";

    /**
     * Maps a video module's sourceid to its position in modulesData; a repeated sourceid keeps
     * only the last position.
     */
    public final TreeMap<Integer,Integer> rssIndexBySource = new TreeMap<>();
    /**
     * Maps a non-video module's sourceid to its position in modulesData; its size is compared with
     * modulesData.length() to detect a page without video modules.
     */
    public final TreeMap<Integer,Integer> moduleIndexBySource = new TreeMap<>();
    /**
     * Module position to that module's full video item list, stored even when empty, so its size
     * matching rssIndexBySource's size means every video source has answered.
     */
    public final TreeMap<Integer,JSONArray> partnerItemsByIndex = new TreeMap<>();
    /**
     * Non-video module data keyed by module position and held until it may be drawn; as a TreeMap,
     * the flush in handleModuleResponse runs in page order.
     */
    public final TreeMap<Integer, JSONObject> pendingModuleData = new TreeMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            AppAnalytic.getInstance(mActivity)
            .logScreenView(mActivity, "Native Content Videos Landing Page");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_native_content_videos_new, container, false);

        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        try {
            this.view.findViewById(R.id.ivClose).setOnClickListener(new CloseClickListener(this));
            failView = (ViewGroup) this.view.findViewById(R.id.templateFail);
            failView.findViewById(R.id.btRefresh).setOnClickListener(this);
            failView.setVisibility(View.GONE);

            modulesContainer = this.view.findViewById(R.id.llContainer);
            // A failure while finding views is logged, and the argument handling below still runs.
            banners = new BindBanners(mActivity,getClass().getName());
        }
        catch (Exception ex)
        {
            TraceUtils.logException(ex);
        }
        // A deeplink with a non-blank partner skips the module list entirely.
        if(getArguments()!=null)
        {
            openedFromDeeplink = getArguments().getBoolean("deeplink",false);
            partnerName = Utils.getBundleString("partner",getArguments(),"");

            if(openedFromDeeplink && !partnerName.trim().isEmpty()) {
                requestVideoPartners();
                return;
            }
        }
        getPageModules();
    }

    public final void requestVideoPartners()
    {

        try {
            // The body carries the partner name and an empty sourceid; the reply returns to
            // onFinish as request code 2.
            JSONObject data = new JSONObject();
            data.put("partner", partnerName);
            data.put("sourceid","");
            HTTPPostTask task = new HTTPPostTask(mActivity, this);
            task.disableProgress();
            task.setPageName(getClass().getName());
            task.initRequest(2, "videospartner",data.toString());
            // The task's own progress is disabled, so the fragment's loading dialog is used
            // instead; onFinish or showFailView(true) hides it.
            showLoadingDialog();
        }
        catch(Exception ex)
        {
            TraceUtils.logException(ex);
        }
    }
    @Override
    public void onFinish(int requestCode, Object data, boolean isArray) {
        super.onFinish(requestCode, data, isArray);
        JSONObject response = (JSONObject)data;
        if (requestCode == 1) {
            try {
                parseModulesList(response);

            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
        else if(requestCode == 2) {
            try {
                // Any status other than "0", or a missing "data", falls to the fail view below.
                if (response.optString("status").equalsIgnoreCase("0") && response.has("data")) {
                    JSONArray partners = mActivity.getJSONArray(response,"data");
                    JSONObject metadata = new JSONObject();
                    // The single partner module is drawn at position 0, and partnerItemsByIndex
                    // uses the same key.
                    metadata.put("index",0);
                    // An empty partner list shows the fail view and stops; otherwise a fail view
                    // left from an earlier attempt is hidden.
                    if(partners.length()==0)
                    {
                        showFailView(true);
                        return;
                    }
                    else
                        showFailView(false);
                    if(partners.length() > 0)
                    {
                        JSONObject partner = partners.getJSONObject(0);
                        metadata.put("partner_image",partner.optString("partner_image"));
                        JSONArray moduleItems = mActivity.getJSONArray(partner, "items");
                        if(moduleItems.length()>0) {

                            // The full item list is copied before the first item is removed, so
                            // partnerItemsByIndex keeps every video while the banner gets the
                            // rest.
                            JSONArray items = new JSONArray();
                            for(int i = 0; i< moduleItems.length(); i++)
                                items.put(moduleItems.getJSONObject(i));
                            partnerItemsByIndex.put(0,items);

                            // The first item fills the featured video fields; for 3 items, item 0
                            // becomes the featured video and the remaining 2 are passed as the
                            // list.
                            metadata.put("video_image",moduleItems.getJSONObject(0).optString("image"));
                            metadata.put("video_duration",moduleItems.getJSONObject(0).optString("duration"));
                            metadata.put("video_title",moduleItems.getJSONObject(0).optString("title"));
                            metadata.put("video_desc",moduleItems.getJSONObject(0).optString("desc"));
                            metadata.put("video_url",moduleItems.getJSONObject(0).optString("url"));
                        }

                        // A single item is not removed, so it appears both as the featured video
                        // and in the list.
                        if(moduleItems.length()>1)
                            moduleItems.remove(0);
                        banners.parseModulesData(28,metadata,
                                moduleItems,modulesContainer, this,this);
                        hideLoadingDialog();
                    }
                }
                else
                    showFailView(true);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    public final void getPageModules()
    {
        try {
            // All bookkeeping is cleared so a refresh starts counting answers from zero.
            rssIndexBySource.clear();
            moduleIndexBySource.clear();
            partnerItemsByIndex.clear();
            pendingModuleData.clear();
            videoModuleShown = false;
            modulesShown = false;
            // The shimmer placeholder stays until the first module data reaches
            // postPageModuleData.
            binding.nestedScrollView.setVisibility(View.GONE);
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.shimmerLayout.startShimmer();
            JSONObject params = new JSONObject();
            params.put("name", "videos");
            HTTPPostTask task = new HTTPPostTask(mActivity, this);
            task.disableProgress();
            task.disablePageModuleVersionCheck();
            task.setPageName(getClass().getName());
            // The reply returns to onFinish as request code 1 and goes to parseModulesList.
            task.initRequest(1, "getmodules", params.toString());
            // Hides any fail view left from an earlier attempt while the retry runs.
            showFailView(false);
        }
        catch (Exception ex)
        {
            TraceUtils.logException(ex);
        }
    }
    public final void parseModulesList(JSONObject response) throws Exception {
        if(response.optString("status").equalsIgnoreCase("0") && response.has("data"))
        {
            modulesData = response.getJSONArray("data");
            if(modulesData.length()>0)
            {
                for (int i = 0; i < modulesData.length(); i++) {
                    JSONObject data = modulesData.getJSONObject(i);
                    String method = data.optString("method");
                    // A module without a sourceid maps to 0, so several such modules share one
                    // entry.
                    int index = data.optInt("sourceid");
                    String key = getClass().getName();
                    // Modules whose method contains "rss/video" are routed under the "rss/video"
                    // key, which postPageModuleData sends to handleModuleResponse.
                    if(method.trim().contains("rss/video"))
                    {
                        rssIndexBySource.put(index, i);
                        key = "rss/video";
                    }
                    else
                        moduleIndexBySource.put(index, i);
                    // Every module is requested in one pass; answers may come back in any order,
                    // which is why the index maps and pendingModuleData exist.
                    mActivity.getModulesData(key,data.optInt("sourceid"), data, this);
                }
            }
            else
                showFailView(true);
        }
    }
    @Override
    public void onError(int requestCode, String message) {
        super.onError(requestCode, message);
        // Only a failed modules request (code 1) shows the fail view here.
        if (requestCode == 1) {
            showFailView(true);
        }
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = (OnFragmentInteractionListener) context;
        // Registration here is paired with removal in onDestroy, so module data only arrives
        // between attach and destroy.
        PageModuleDataUpdates.getInstance().addObserver(this);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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
        listener = null;
        PageModuleDataUpdates.getInstance().removeObserver(this);
    }
    @Override
    public void onClick(View view) {
        // The refresh branch repeats whichever path onViewCreated took, partner request or module
        // list.
        if (view.getId() == R.id.btRefresh)
            if(openedFromDeeplink && !partnerName.trim().isEmpty())
                requestVideoPartners();
            else
                getPageModules();
        // Rows carry a string tag that is passed as the module name to the news detail page,
        // together with this page's title.
        if(view.getId() == R.id.cvRow && view.getTag()!=null && view.getTag() instanceof String) {
            String moduleName = (String) view.getTag();
            mActivity.openNativeContentNewsItemDeailPage(getTitle(),moduleName);
        }
    }


    @Override
    public void postPageModuleData(String pageName, int source, Object data) {
        try {
            // The first data of any kind swaps the shimmer for the content, even if nothing is
            // drawn yet.
            binding.nestedScrollView.setVisibility(View.VISIBLE);
            binding.shimmerLayout.setVisibility(View.GONE);
            binding.shimmerLayout.stopShimmer();
            if (pageName.trim().contains("rss/video")) {
                JSONObject response = (JSONObject)data;
                handleModuleResponse(response,source);
            }
            else if(!TextUtils.isEmpty(pageName) && pageName.equalsIgnoreCase(getClass().getName())){

                // A source not registered by parseModulesList gives a null key, which TreeMap
                // rejects; the catch below logs it and hides the dialog.
                pendingModuleData.put(moduleIndexBySource.get(source), (JSONObject) data);
                // Draws at once only after the video module is shown, after every video source has
                // answered, or when every module is non-video (for example 4 modules, none
                // "rss/video": 4 == 4). Otherwise the data waits in pendingModuleData.
                if (videoModuleShown || modulesData.length() == moduleIndexBySource.size()
                        || (!rssIndexBySource.isEmpty() && partnerItemsByIndex.size() == rssIndexBySource.size())) {
                    // Only this module is drawn here, at its own position; earlier buffered
                    // modules are flushed by handleModuleResponse.
                    modulesShown = true;
                    hideLoadingDialog();
                    banners.parseModulesData(moduleIndexBySource.get(source),data, modulesData,
                            modulesContainer, this, this);
                }
            }

        }
        catch (Exception ex)
        {
            TraceUtils.logException(ex);
            // The dialog is hidden on failure so it cannot stay on screen.
            hideLoadingDialog();
        }
    }

    public final void handleModuleResponse(JSONObject response,int source) throws Exception{
        // Any other status still counts as an answer: the else branch below stores an empty list
        // for this source.
        if (response.optString("status").equalsIgnoreCase("0") && response.has("data")) {
            // Unboxing throws for a source not in rssIndexBySource, and the exception propagates
            // to postPageModuleData's catch.
            int index = rssIndexBySource.get(source);
            JSONObject currentModule = modulesData.getJSONObject(index);
            JSONObject metadata = currentModule.getJSONObject("metadata");
            // The module's own metadata object is edited in place with its position, partner image
            // and featured video fields before it is drawn.
            metadata.put("index",index);
            JSONArray partners = mActivity.getJSONArray(response,"data");
            if(partners.length()==0)
            {
                // An empty answer still advances the count; the fail view appears only if this was
                // the last video source and nothing was drawn or is waiting.
                partnerItemsByIndex.put(rssIndexBySource.get(source), new JSONArray());
                // For example, with one video module and no other modules, an empty answer here
                // leaves all three counters empty and shows the fail view.
                if(!videoModuleShown && !modulesShown && pendingModuleData.size() == 0 &&
                        partnerItemsByIndex.size() == rssIndexBySource.size()) {
                    showFailView(true);
                    return;
                }
            }
            else {
                JSONObject partner = partners.getJSONObject(0);
                metadata.put("partner_image",partner.optString("partner_image"));
                JSONArray items = mActivity.getJSONArray(partner, "items");
                JSONArray moduleItems = new JSONArray();
                // The copy keeps every item for getPartnerItems, because items loses its first
                // entry below.
                for(int i=0;i<items.length();i++)
                    moduleItems.put(items.getJSONObject(i));
                partnerItemsByIndex.put(rssIndexBySource.get(source), moduleItems);
                if(items.length()==0 && !videoModuleShown && !modulesShown && pendingModuleData.size() == 0 &&
                        partnerItemsByIndex.size() == rssIndexBySource.size()){
                    showFailView(true);
                    return;
                }
                if(items.length()>0)
                {
                    metadata.put("video_image",items.getJSONObject(0).optString("image"));
                    metadata.put("video_duration",items.getJSONObject(0).optString("duration"));
                    metadata.put("video_title",items.getJSONObject(0).optString("title"));
                    metadata.put("video_desc",items.getJSONObject(0).optString("desc"));
                    metadata.put("video_url",items.getJSONObject(0).optString("url"));
                    // The same featured-item rule as the partner path applies: the first item is
                    // removed only when at least two exist.
                    if(items.length()>1)
                        items.remove(0);
                    banners.parseModulesData(28,metadata,
                            items,modulesContainer, this,this);
                    videoModuleShown = true;
                }
            }
        }
        else
            partnerItemsByIndex.put(rssIndexBySource.get(source), new JSONArray());
        // Other modules wait until the video module is shown or all video sources have answered
        if((videoModuleShown || partnerItemsByIndex.size()==rssIndexBySource.size()) && !modulesShown && pendingModuleData.size()>0)
        {
            // Flushes buffered modules in ascending page position; modules arriving later go
            // straight to drawing in postPageModuleData because videoModuleShown or the full count
            // now holds.
            for (Map.Entry<Integer, JSONObject> entry : pendingModuleData.entrySet()) {
                modulesShown = true;
                banners.parseModulesData(entry.getKey(),entry.getValue(), modulesData,
                        modulesContainer, this, this);
            }
        }
        // Covers a failed-status answer too: once every video source has answered with nothing
        // drawn and nothing buffered, the page shows the fail view.
        if(!videoModuleShown && !modulesShown && pendingModuleData.size() == 0 &&
                partnerItemsByIndex.size() == rssIndexBySource.size()){
            showFailView(true);
        }
        hideLoadingDialog();
    }
    public JSONArray getPartnerItems(int moduleIndex)
    {
        try {
            // The argument is looked up as a sourceid and then its module position. A known source
            // that has not answered yet yields null, while an unknown source throws inside and
            // returns an empty array.
            return partnerItemsByIndex.get(rssIndexBySource.get(moduleIndex));
        }
        catch (Exception ex)
        {
            TraceUtils.logException(ex);
            return new JSONArray();
        }
    }

    public final void showFailView(boolean show)
    {
        if(show)
        {

            // The loading dialog is hidden first so it does not cover the retry view.
            hideLoadingDialog();
            failView.setVisibility(View.VISIBLE);
        }
        else
            failView.setVisibility(View.GONE);
    }

    public String getTitle()
    {
        // The title comes from the "title" argument, falling back to myim3_stream when blank, and
        // is "" when there are no arguments.
        if (getArguments() != null) {
            String title = Utils.getBundleString("title",getArguments(),"");
            if (title.trim().isEmpty())
                title = mActivity.getResources().getString(R.string.myim3_stream);
            return title;
        }
        return "";
    }
}
