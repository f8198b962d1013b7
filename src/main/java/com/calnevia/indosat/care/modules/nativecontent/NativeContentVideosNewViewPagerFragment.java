/*
 * Builds a videos landing page from a list of module descriptors, tabItems, which
 * setTabItemCategory must supply before onViewCreated; otherwise tabItems is empty and the fail
 * view is shown. loadAllModules requests each descriptor, or only the one at tabIndex, through the
 * activity. Descriptors whose method contains "rss/video" are tracked in rssPositions and the rest
 * in sourcePositions, each keyed by sourceid and mapped to a display position. Answers arrive at
 * postPageModuleData. RSS ones go to handleRssResponse, which renders a featured video plus a
 * list, while other module data waits in moduleDataByPosition until RSS content has shown or every
 * RSS answer is in. The flags hasModuleContent and hasExtraContent, together with the map sizes,
 * decide when waiting data is rendered and when the parent tab's fail view appears.
 */
package com.calnevia.indosat.care.modules.nativecontent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.PageModuleDataUpdates;
import com.calnevia.indosat.care.controls.BindBanners;
import com.calnevia.indosat.care.databinding.FragmentNativecontentVideosBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeContentVideosNewViewPagerFragment extends BaseFragment implements View.OnClickListener, IRequestHandler, PageModuleDataUpdates.OnDataRefresh {

    /**
     * Maps sourceid to display position for RSS descriptors. A repeated sourceid overwrites the
     * earlier entry, so the size counts distinct ids.
     */
    public final TreeMap<Integer, Integer> rssPositions = new TreeMap<>();
    public final TreeMap<Integer, Integer> sourcePositions = new TreeMap<>();
    /**
     * Gets one entry per arrived RSS answer, empty when it failed or had no data. Comparing its
     * size with rssPositions.size() tells whether every RSS answer is in.
     */
    public final TreeMap<Integer, JSONArray> partnerItemsByPosition = new TreeMap<>();
    /**
     * Non-RSS module data held until it can be rendered. Being a TreeMap, it is flushed in
     * ascending position order.
     */
    public final TreeMap<Integer, JSONObject> moduleDataByPosition = new TreeMap<>();
    public NativeContentVideosTabFragment parentTab;
    public BaseFragment.OnFragmentInteractionListener listener;
    public BindBanners banners;
    /**
     * Set once an RSS answer has rendered a featured video.
     */
    public boolean hasModuleContent;
    /**
     * Set once non-RSS module data has been rendered, which keeps the held data from being flushed
     * twice.
     */
    public boolean hasExtraContent;
    public FragmentNativecontentVideosBinding binding;
    public View view;
    /**
     * -1 requests every descriptor. Any other value requests only that descriptor and places it at
     * position 0.
     */
    public int tabIndex = -1;
    public JSONArray tabItems = new JSONArray();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "Native Content Videos Landing Page");
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = (BaseFragment.OnFragmentInteractionListener) context;
        // Registered here and removed in onDestroy, so module updates reach this fragment only
        // while it is attached.
        PageModuleDataUpdates.getInstance().addObserver(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nativecontent_videos, container, false);
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Stays null when there is no parent fragment, and every use checks for that. A parent of
        // another type makes the cast throw.
        parentTab = (NativeContentVideosTabFragment)getParentFragment();

        this.view = view;

        banners = new BindBanners(mActivity, getClass().getName());

        try {
            loadAllModules();
        } catch(Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listener.onFragmentInteraction(R.drawable.ic_basic_back, getTitle(), View.GONE, R.drawable.ic_help);

        listener.onFragmentInteraction(0, 0, 0, View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
        PageModuleDataUpdates.getInstance().removeObserver(this);
    }

    @Override
    public void onClick(View v) {
        // Only cvRow views tagged with a String url open the detail page, using this page's title.
        if (v.getId() != R.id.btRefresh && v.getId() == R.id.cvRow && v.getTag() instanceof String) {
            String url = (String) v.getTag();
            mActivity.openNativeContentNewsItemDeailPage(getTitle(), url);
        }
    }

    /**
     * Uses the "title" argument, falling back to the myim3_stream string when it is blank, and
     * returns "" when there are no arguments.
     */
    public String getTitle() {
        String status = "";
        if (getArguments() != null) {
            status = Utils.getBundleString("title", getArguments(), "");
            if(status.trim().isEmpty()) {
                status = mActivity.getResources().getString(R.string.myim3_stream);
            }
        }
        return status;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (! hidden) {
            listener.onFragmentInteraction(R.drawable.ic_basic_back, getTitle(), View.GONE, R.drawable.ic_help);

            listener.onFragmentInteraction(0, 0, 0, View.GONE);
        }
    }

    @Override
    public void onError(int requestCode, String errorMessage) {
        super.onError(requestCode, errorMessage);
        // Only a failure of request code 1 switches to the fail view.
        if(requestCode == 1) {
            showFailView(true);
        }
    }

    @Override
    public void onFinish(int requestCode, final Object results, boolean islocal) {
        super.onFinish(requestCode, results, islocal);
        JSONObject response = (JSONObject) results;

        // Request code 2 renders only the first partner, with its position fixed at index 0. Its
        // first video fills the featured fields. That video is then dropped from the list only
        // when more than one exists, so a single video appears both as featured and in the list.
        if(requestCode == 2) {
            try {
                if (response.optString("status").equalsIgnoreCase("0") && response.has("data")) {
                    JSONArray objDataArray = mActivity.getJSONArray(response, "data");
                    JSONObject metadata = new JSONObject();
                    metadata.put("index", 0);
                    if (objDataArray.length() == 0) {
                        showFailView(true);
                        return;
                    } else {
                        showFailView(false);
                    }
                    if (objDataArray.length() > 0) {
                        JSONObject partnerData = objDataArray.getJSONObject(0);
                        metadata.put("partner_image", partnerData.optString("partner_image"));

                        JSONArray videoItems = mActivity.getJSONArray(partnerData, "items");

                        if(videoItems.length() > 0) {
                            JSONArray videosData = new JSONArray();
                            for(int j = 0; j < videoItems.length(); j++) {
                                videosData.put(videoItems.getJSONObject(j));
                            }
                            partnerItemsByPosition.put(0, videosData);

                            metadata.put("video_image", videoItems.getJSONObject(0).optString("image"));
                            metadata.put("video_duration", videoItems.getJSONObject(0).optString("duration"));
                            metadata.put("video_title", videoItems.getJSONObject(0).optString("title"));
                            metadata.put("video_desc", videoItems.getJSONObject(0).optString("desc"));
                            metadata.put("video_url", videoItems.getJSONObject(0).optString("url"));
                        }

                        if (videoItems.length() > 1) {
                            //Remove first element that will be displayed as featured article
                            videoItems.remove(0);
                        }

                        banners.parseModulesData(28, metadata, videoItems, binding.llContainer, this, this);
                        hideLoadingDialog();
                    }
                } else {
                    showFailView(true);
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    @Override
    public void postPageModuleData(String url, int sourceId, Object obj) {
        try {
            // Any arriving answer ends the shimmer placeholder and shows the container.
            binding.shimmerLayout.stopShimmer();
            binding.shimmerLayout.setVisibility(View.GONE);
            binding.llContainer.setVisibility(View.VISIBLE);

            // Answers are told apart by their url, which matches the tag set in requestModuleData:
            // "rss/video" for RSS, and this class's name for everything else.
            if(url.trim().contains("rss/video")) {
                handleRssResponse((JSONObject) obj, sourceId);
            }
            else if(!TextUtils.isEmpty(url) && url.equalsIgnoreCase(getClass().getName())) {
                moduleDataByPosition.put(sourcePositions.get(sourceId), (JSONObject) obj);

                // Rendered at once only if RSS content is already shown, if every tab item is a
                // non-RSS module, or if every RSS response is in. Otherwise handleRssResponse renders
                // it later. For example, with 1 RSS and 2 other items, 2 != 3, so they wait.
                if(hasModuleContent || tabItems.length() == sourcePositions.size() || partnerItemsByPosition.size() == rssPositions.size()) {
                    hasExtraContent = true;
                    if(parentTab != null) {
                        parentTab.hideLoadingDialog();
                    }
                    banners.parseModulesData(sourcePositions.get(sourceId), obj, tabItems, binding.llContainer, this, this);
                }
            }
        } catch(Exception e) {
            // The parent's loading dialog is hidden even on failure, so it doesn't stay on screen.
            TraceUtils.logException(e);
            if(parentTab != null) {
                parentTab.hideLoadingDialog();
            }
        }
    }

    /**
     * Records the sourceid-to-position mapping before sending the request, so the answer can be
     * placed when it arrives.
     */
    public final void requestModuleData(JSONObject jsonObject, int index) {
        String method = jsonObject.optString("method");
        int sourceId = jsonObject.optInt("sourceid");
        String tag = getClass().getName();
        if(method.trim().contains("rss/video")) {
            tag = "rss/video";
            rssPositions.put(sourceId, index);
        }
        else {
            sourcePositions.put(sourceId, index);
        }
        mActivity.getModulesData(tag, jsonObject.optInt("sourceid"), jsonObject, this);
    }

    /**
     * The shimmer stays up and the container stays hidden until the first answer reaches
     * postPageModuleData.
     */
    public final void loadAllModules() throws Exception {
        binding.shimmerLayout.setVisibility(View.VISIBLE);
        binding.llContainer.setVisibility(View.GONE);
        binding.shimmerLayout.startShimmer();

        if(tabItems.length() > 0) {
            if(tabIndex != -1) {
                requestModuleData(tabItems.getJSONObject(tabIndex), 0);
            } else {
                for(int i = 0; i < tabItems.length(); i++) {
                    requestModuleData(tabItems.getJSONObject(i), i);
                }
            }
        }
        else {
            showFailView(true);
        }
    }

    /**
     * Fills the descriptor's own metadata object in tabItems, chosen by tabIndex or else by
     * position, with the position and featured video fields before rendering. A status other than
     * "0" still records an empty entry, so the all-answers-in count can be reached.
     */
    public final void handleRssResponse(JSONObject response, int sourceId) throws Exception {
        if (response.optString("status").equalsIgnoreCase("0") && response.has("data")) {
            int index = rssPositions.get(sourceId);
            JSONObject metadata = tabItems.getJSONObject(tabIndex != -1 ? tabIndex : index).getJSONObject("metadata");
            metadata.put("index", index);
            JSONArray objDataArray = mActivity.getJSONArray(response, "data");
            if (objDataArray.length() == 0) {
                // An empty response still counts as arrived. The fail view shows only if nothing
                // else has rendered or is held and every RSS response is in.
                partnerItemsByPosition.put(rssPositions.get(sourceId), new JSONArray());
                if(!hasModuleContent && !hasExtraContent && moduleDataByPosition.size() == 0 && partnerItemsByPosition.size() == rssPositions.size()) {
                    showFailView(true);
                    return;
                }
            } else {
                JSONObject partnerData = objDataArray.getJSONObject(0);

                metadata.put("partner_image", partnerData.optString("partner_image"));

                JSONArray videoItems = mActivity.getJSONArray(partnerData, "items");
                JSONArray videosData = new JSONArray();
                for(int i = 0; i < videoItems.length(); i++) {
                    videosData.put(videoItems.getJSONObject(i));
                }
                partnerItemsByPosition.put(rssPositions.get(sourceId), videosData);

                // A partner with no items counts as no content. The fail view shows only when
                // nothing else has rendered or is being held and every RSS answer is in.
                if(videoItems.length() == 0 && !hasModuleContent && !hasExtraContent && moduleDataByPosition.size() == 0 && partnerItemsByPosition.size() == rssPositions.size()) {
                    showFailView(true);
                    return;
                }

                if(videoItems.length() > 0) {
                    metadata.put("video_image", videoItems.getJSONObject(0).optString("image"));
                    metadata.put("video_duration", videoItems.getJSONObject(0).optString("duration"));
                    metadata.put("video_title", videoItems.getJSONObject(0).optString("title"));
                    metadata.put("video_desc", videoItems.getJSONObject(0).optString("desc"));
                    metadata.put("video_url", videoItems.getJSONObject(0).optString("url"));

                    if (videoItems.length() > 1) {
                        //Remove first element that will be displayed as featured article
                        videoItems.remove(0);
                    }

                    banners.parseModulesData(28, metadata, videoItems, binding.llContainer, this, this);

                    hasModuleContent = true;
                }
            }
        } else {
            partnerItemsByPosition.put(rssPositions.get(sourceId), new JSONArray());
        }
        // Held non-RSS data is flushed once when RSS content has rendered or all RSS answers are
        // in. For example, with 2 RSS descriptors, the flush waits for the second RSS answer
        // unless the first one rendered a video.
        if(hasModuleContent || partnerItemsByPosition.size() == rssPositions.size()) {
            if(!hasExtraContent && moduleDataByPosition.size() > 0) {
                for(Map.Entry<Integer, JSONObject> entry : moduleDataByPosition.entrySet()) {
                    hasExtraContent = true;
                    banners.parseModulesData(entry.getKey(), entry.getValue(), tabItems, binding.llContainer, this, this);
                }
            }
        }
        // Final check: the fail view appears when every RSS answer is in and nothing at all has
        // rendered or is being held.
        if(!hasModuleContent && !hasExtraContent && moduleDataByPosition.size() == 0 && partnerItemsByPosition.size() == rssPositions.size()) {
            showFailView(true);
        }
        if(parentTab != null) {
            parentTab.hideLoadingDialog();
        }
    }

    /**
     * Looks up the position for the given key in rssPositions, then the stored list at that
     * position. An unknown key makes TreeMap.get(null) throw, which is caught here and gives an
     * empty array. A known key whose answer hasn't arrived yet gives null.
     */
    public JSONArray getPartnerItems(int index) {
        try {
            return partnerItemsByPosition.get(rssPositions.get(index));
        } catch(Exception e) {
            TraceUtils.logException(e);
            return new JSONArray();
        }
    }

    /**
     * Delegates to the parent tab, so nothing happens when there is no parent.
     */
    public final void showFailView(boolean show) {
        if(parentTab != null) {
            parentTab.showFailView(show);
        }
    }

    /**
     * Must be called before onViewCreated, because loadAllModules reads both values there.
     */
    public void setTabItemCategory(int index, JSONArray items) {
        this.tabIndex = index;
        this.tabItems = items;
    }
}
