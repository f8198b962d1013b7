/*
 * Runs the rewards screen, which shows referral ("MGM") stats, a loyalty points card or a join
 * banner, and a list of modules sent by the server. onCreate registers this fragment with four
 * singleton update hubs, and onDestroy removes it from all four. Once onCreateView has inflated
 * the binding, onViewCreated looks up the views and sends two HTTP requests: type 1 for MGM info
 * and type 200 for page modules. Their results come back through onFinish or onError, matched by
 * request type. Each module entry is handed to the activity by index and returns through
 * postPageModuleData. The loyalty card is redrawn from stored preference flags and the activity's
 * cached points object whenever the fragment is shown, new points arrive, or the number changes.
 */
package com.calnevia.indosat.care.modules.rewards;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.IRequestHandler;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppFonts;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.common.LMSEnrollmentUpdates;
import com.calnevia.indosat.care.common.LMSPointStatusUpdates;
import com.calnevia.indosat.care.common.PageModuleDataUpdates;
import com.calnevia.indosat.care.common.ProfileDataUpdates;
import com.calnevia.indosat.care.controls.BindBanners;
import com.calnevia.indosat.care.databinding.FragmentLoyaltyNewrewardsBinding;
import com.calnevia.indosat.care.modules.common.BaseFragment;
import com.calnevia.indosat.care.modules.loyalty.LoyaltyFragment;
import com.calnevia.indosat.care.tasks.HTTPPostTask;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import shared.app.common.helpers.AppHelpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardsLoyaltyFragment extends BaseFragment implements View.OnClickListener, IDialogCallbacks, IRequestHandler, ProfileDataUpdates.OnProfileRefresh, LMSEnrollmentUpdates.LMSEnrollStatusUpdateListener, PageModuleDataUpdates.OnDataRefresh, LMSPointStatusUpdates.LMSPointStatusListener {

    /**
     * Set in onCreateView; every findViewById call below depends on it, so those calls must run
     * after onCreateView.
     */
    public View rootView;
    public BaseFragment.OnFragmentInteractionListener fragmentListener;
    public FragmentLoyaltyNewrewardsBinding binding;
    public ViewGroup loyaltyCard, rewardsCard;
    /**
     * Holds the raw type 1 response, even when its status is not "0". onClick passes its string
     * form to MGMRewardsFragment.
     */
    public Object mgmData;
    /**
     * Holds the last module array from getmodules. BindBanners receives it along with each
     * per-index response.
     */
    public JSONArray modulesData;
    public LinearLayout rewardsContainer;
    public BindBanners bannerBinder;
    public ViewGroup joinLoyaltyBannerView;
    /**
     * Cached copy of the activity's LMS points object. onNumberChanged clears it, and onClick
     * passes it as a string to LoyaltyFragment.
     */
    public JSONObject loyaltyPointObj;
    /**
     * Starts as true and only becomes false through onHiddenChanged(false), so postUpdateProfile
     * does nothing until a hide/show cycle has shown this fragment.
     */
    public boolean isFragmentHidden = true;

    public RewardsLoyaltyFragment(){

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        try{
            // Each time the fragment is shown, the card is redrawn from cache. The
            // "refreshNewReward" flag is removed before refetching, so it triggers only one
            // refetch; later shows skip the network calls until something sets the flag again.
            if(!hidden) {
                isFragmentHidden = false;
                updateLoyaltyCard(null);
                if(mActivity != null && AppPreferences.getInstance(mActivity).getBooleanFromStore("refreshNewReward")){
                    AppPreferences.getInstance(mActivity).removeFromStore("refreshNewReward", false);
                    fetchMgmInfo();
                    getPageModules();
                }
            }
            else {
                isFragmentHidden = true;
            }
        }
        catch (Exception e){
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must implement OnFragmentInteractionListener, or this cast throws
        // ClassCastException during attach.
        fragmentListener = (BaseFragment.OnFragmentInteractionListener) context;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // "en" is chosen only when the stored language matches "en"; any other value, including
        // none, falls back to "id".
        mActivity.changeLanguage(AppHelpers.matchesStoredValue(mActivity, "language", "en") ? "en" : "id");

        bannerBinder = new BindBanners(mActivity, "MGM LMS Page");

        rewardsContainer = rootView.findViewById(R.id.llContainer);
        rewardsCard = rootView.findViewById(R.id.cvRewards);
        loyaltyCard = rootView.findViewById(R.id.cvLoyaltyAccount);
        joinLoyaltyBannerView = rootView.findViewById(R.id.joinLoyaltyBanner);
        // Both listeners go to onClick, which dispatches by view id.
        joinLoyaltyBannerView.setOnClickListener(this);
        binding.mgmImpoint.rlSeeMoreMGm.setOnClickListener(this);
        // Both requests are sent without a progress dialog. The loyalty card is then drawn at once
        // from cached state, without waiting for either request.
        fetchMgmInfo();
        getPageModules();
        updateLoyaltyCard(null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration here is paired with removal in onDestroy; keep the two lists in step when
        // adding or removing a hub.
        PageModuleDataUpdates.getInstance().addObserver(this);
        ProfileDataUpdates.getInstance().addObserver(this);
        LMSEnrollmentUpdates.getInstance().addObserver(this);
        LMSPointStatusUpdates.getInstance().addObserver(this);

        AppAnalytic.getInstance(mActivity).logScreenView(mActivity, "MGM LMS Page");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A JSONException here only skips the analytics event; inflation still goes ahead.
        try {
            JSONObject intentParams = new JSONObject();
            intentParams.put("category", "UI");
            intentParams.put("screen_name", "MGM LMS Page");
            intentParams.put("msisdn", mActivity.getProfileProperty("msisdn").trim());

            AppAnalytic.getInstance(mActivity).logEventView("loyalty_home_open", intentParams);
        }
        catch (JSONException e) {
            TraceUtils.logException(e);
        }

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_loyalty_newrewards, container, false);
        rootView = binding.getRoot();
        return rootView;
    }

    /**
     * Sends request type 1 with an empty JSON body and no progress dialog; the reply is handled by
     * the case 1 branch of onFinish.
     */
    public final void fetchMgmInfo(){
        try{
            HTTPPostTask httpPostTask = new HTTPPostTask(mActivity, this);
            httpPostTask.disableProgress();
            httpPostTask.initRequest(1, "getmgminfo", "{}");
        }
        catch (Exception e){
            TraceUtils.logException(e);
        }
    }

    public final void updateMgmRewards(JSONObject mgmInfo){
        // Null data is ignored, so the rewards card stays as it was.
        if(mgmInfo == null)
            return;

        rewardsCard.setVisibility(View.VISIBLE);
        // optString returns "" for missing keys, so absent counts show as empty text rather than
        // failing.
        String referred = mgmInfo.optString("friends_redeemed");
        String quotaEarned = mgmInfo.optString("quota_earned");
        String msg = "";

        rootView.findViewById(R.id.tvLearnMore).setOnClickListener(this);
        ImageView rewardHeader = rootView.findViewById(R.id.ivHeaderRewards);
        String lang = "en";
        if(!AppHelpers.matchesStoredValue(mActivity, "language", "en"))
            lang = "id";

        // The localized block is chosen by language. If "meta" or the language key is missing, the
        // exception skips the icon load, and msg stays "". tvGetFreeData is then cleared, while
        // both counts are still filled in.
        try{
            String iconUrl = mgmInfo.getJSONObject("meta").getJSONObject(lang).optString("icon");
            msg = mgmInfo.getJSONObject("meta").getJSONObject(lang).optString("msg");
            mActivity.loadImage(mActivity, rewardHeader, iconUrl, R.drawable.placeholder_myim3_stream);
        }
        catch (Exception e){
            TraceUtils.logException(e);
        }

        TextView friendsRedeemed = rootView.findViewById(R.id.tvFriendsRedeemed);
        friendsRedeemed.setText(referred);

        TextView quotaRedeemed = rootView.findViewById(R.id.tvQuotaEarned);
        quotaRedeemed.setText(quotaEarned);

        TextView getFreeQuota = rootView.findViewById(R.id.tvGetFreeData);
        getFreeQuota.setText(Html.fromHtml(msg));
    }

    /**
     * Here php is the module position, not a request type; only position 0 is treated as the
     * impoint panel data. For example, a response at position 2 is ignored by this method.
     */
    public final void updateMgmImpoint(int php, Object response) {
        if (php == 0) {
            try {
                JSONObject mgmImpoint = (JSONObject) response;
                // Only status "0" with a non-null "data" object updates the panel. Anything else
                // leaves the previous text and image in place.
                if (mgmImpoint.optString("status").equalsIgnoreCase("0")) {
                    if (mgmImpoint.has("data")) {
                        JSONObject data = mgmImpoint.optJSONObject("data");
                        if(data != null){
                            binding.mgmImpoint.tvFriends.setText(data.optString("friends_redeemed") + " " + mActivity.getResources().getString(R.string.friends));
                            binding.mgmImpoint.tvQuotaEarned.setText(data.optString("quota_earned"));

                            JSONObject info = Utils.getJSONObject(data, "info");
                            // The image block is selected by the activity's language code in lower
                            // case, for example "en", inside data.info.
                            JSONObject currentLangImages = Utils.getJSONObject(info, mActivity.getLCode().toLowerCase());
                            mActivity.loadImage(mActivity, binding.mgmImpoint.ivMgm, currentLangImages.optString("icon"));
                        }
                    }
                }
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }
    }

    /**
     * On success the array is stored and each element is forwarded with its index, and that index
     * later returns as the position in postPageModuleData. An empty array forwards nothing and
     * leaves existing views in place. A failure status or missing data clears the container.
     */
    public final void handleModulesResponse(Object response) throws Exception {
        JSONObject mObj = (JSONObject) response;
        if (mObj.optString("status").equalsIgnoreCase("0") && mObj.has("data")) {
            modulesData = mObj.getJSONArray("data");
            for (int i = 0; i < modulesData.length(); i++) {
                JSONObject phpData = modulesData.getJSONObject(i);
                mActivity.getModulesData(RewardsLoyaltyFragment.class.getName(), i, phpData, this);
            }
        }
        else {
            rewardsContainer.removeAllViewsInLayout();
        }
    }

    /**
     * Status "0" broadcasts the enrollment result through LMSEnrollmentUpdates; this fragment's
     * own onLMSEnrolled ignores it. Any other status shows an alert using the server's
     * failure_message, or the default description when that message is empty.
     */
    public final void handleEnrollResponse(Object result){
        JSONObject enrollStatus = (JSONObject) result;
        String successMessage = enrollStatus.optString("success_message");
        String failureMessage = enrollStatus.optString("failure_message");

        if (enrollStatus.optString("status").equalsIgnoreCase("0")) {
            LMSEnrollmentUpdates.getInstance().postUpdate(enrollStatus);
        }
        else {
            mActivity.showTopAlert(mActivity.getResources().getString(R.string.registration_failed), Utils.isNullOrEmpty(failureMessage)? mActivity.getResources().getString(R.string.registration_failed_desc): failureMessage);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void updateLoyaltyCard(JSONObject data){
        String tierLevel = "", loyaltyPoint = "";
        String pointsExpiredOn = "", pointsToExpire = "";
        String pointsToNextLevel = "";
        JSONObject loyaltyHeader = null;
        String expiryMsg = "";
        String unlcMsg = "";

        // The activity's object replaces the cached one only when it is non-null, so an older
        // cache survives when the activity has none.
        if(mActivity.getLmsPointObj() != null) {
            loyaltyPointObj = mActivity.getLmsPointObj();
        }

        boolean isPointAvail = AppPreferences.getInstance(mActivity).getBooleanFromStore("got lms point response");
        if(!isPointAvail) {
            loyaltyCard.setVisibility(View.GONE);
            return;
        }

        boolean isEnrolled = AppPreferences.getInstance(mActivity).getBooleanFromStore("lmsenrolled");
        if(!isEnrolled) {
            loyaltyCard.setVisibility(View.GONE);
            joinLoyaltyBannerView.setVisibility(View.VISIBLE);
            // The timeout is 180 * 1000 = 180000 ms. The same placeholder drawable covers both
            // loading and failure.
            Glide.with(mActivity).load(Utils.getHelpURL(mActivity, "LMSBANNER")).timeout(180 * 1000)
                    .placeholder(R.drawable.placeholder_promotions_default)
                    .error(R.drawable.placeholder_promotions_default).into((ImageView)joinLoyaltyBannerView.findViewById(R.id.ivBanner));
            return;
        }
        else
            joinLoyaltyBannerView.setVisibility(View.GONE);

        if(data == null && loyaltyPointObj == null){
            loyaltyCard.setVisibility(View.GONE);
            return;
        }

        loyaltyCard.findViewById(R.id.tvSeeDetail).setOnClickListener(RewardsLoyaltyFragment.this);
        JSONObject lmsInfo = loyaltyPointObj;

        // Fields are read in order. If "banner" is missing, getJSONObject throws after the first
        // five values are set, so expiryMsg and unlcMsg stay "" and loyaltyHeader stays null.
        try {
            tierLevel = lmsInfo.optString("tierlevel");
            pointsExpiredOn = lmsInfo.optString("expireson");
            pointsToExpire = Utils.fetchDecimalformatter(lmsInfo.optString("pointstoexpire"));
            loyaltyPoint = lmsInfo.optString("redeemablepoints");
            pointsToNextLevel = lmsInfo.optString("pointstonexttierlevel");
            loyaltyHeader = lmsInfo.getJSONObject("banner");
            expiryMsg = lmsInfo.optString("expirymsg");
            unlcMsg = lmsInfo.optString("unlcmsg");
        }
        catch (Exception e){
            TraceUtils.logException(e);
        }

        loyaltyCard.setVisibility(View.VISIBLE);
        ImageView headerImage = loyaltyCard.findViewById(R.id.ivHeaderLoyalty);
        if(loyaltyHeader != null) {
            try {
                // A stored language equal to "en" picks the "en" banner; every other value picks
                // "id".
                String headerUrl = (AppPreferences.getInstance(mActivity).getFromStore("language").equalsIgnoreCase("en"))
                        ? loyaltyHeader.getJSONObject("en").optString("promo")
                        : loyaltyHeader.getJSONObject("id").optString("promo");
                mActivity.loadImage(mActivity, headerImage, headerUrl, R.drawable.placeholder_myim3_stream);
            } catch (Exception e) {
                TraceUtils.logException(e);
            }
        }

        ImageView loyaltyCardIcon = loyaltyCard.findViewById(R.id.ivLoyaltyIcon);
        TextView mPoint = loyaltyCard.findViewById(R.id.tvPoints);
        TextView mExpiredOn = loyaltyCard.findViewById(R.id.tvPointsExpireDate);
        TextView mEarnMore = loyaltyCard.findViewById(R.id.tvEarnPoints);
        ProgressBar progressBar = loyaltyCard.findViewById(R.id.pbLoyalty);

        Utils.setTextwithPointsStyle(mActivity, mPoint, loyaltyPoint, null);

        // A server expiry message takes priority. Otherwise the formatted string is built from
        // points to expire and the expiry date.
        if(!TextUtils.isEmpty(expiryMsg))
            mExpiredOn.setText(Html.fromHtml(expiryMsg));
        else
            mExpiredOn.setText(mActivity.getResources().getString(R.string.points_expire, Utils.fetchDecimalformatter(pointsToExpire), pointsExpiredOn));

        // With no banner object, or an empty icon URL for the chosen language, the icon view is
        // hidden instead of loaded.
        if(loyaltyHeader != null) {
            try {
                String iconUrl = (AppPreferences.getInstance(mActivity).getFromStore("language").equalsIgnoreCase("en")) ? loyaltyHeader.getJSONObject("en").optString("icon"): loyaltyHeader.getJSONObject("id").optString("icon");
                if(!TextUtils.isEmpty(iconUrl))
                    mActivity.loadImage(mActivity, loyaltyCardIcon, iconUrl);
                else
                    loyaltyCardIcon.setVisibility(View.GONE);
            } catch (Exception e) { TraceUtils.logException(e); }
        }
        else
            loyaltyCardIcon.setVisibility(View.GONE);

        // Platinum, compared case-insensitively, hides the progress bar and the earn-more text.
        if(tierLevel.equalsIgnoreCase("platinum")) {
            mEarnMore.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
        else {
            mEarnMore.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);

            // The bar's max is current points plus points still needed, and its progress is
            // current points. For example, 300 points with 200 to go gives max 500 and progress
            // 300, which is 60%. If either value is not digits only, the bar keeps its previous
            // max and progress.
            if(Utils.isDigitsOnly(loyaltyPoint) && Utils.isDigitsOnly(pointsToNextLevel)) {
                int point = Integer.parseInt(loyaltyPoint);
                progressBar.setMax(Integer.parseInt(pointsToNextLevel) + point);
                progressBar.setProgress(Integer.parseInt(loyaltyPoint));
            }

            // The "!POINTS!" placeholder is replaced with the formatted remaining points. The bold
            // and colour spans then cover the first occurrence of that formatted number in the
            // resulting text.
            if(!TextUtils.isEmpty(unlcMsg) && unlcMsg.contains("!POINTS!")){

                String formattedPoint = Utils.fetchDecimalformatter(pointsToNextLevel);
                String formattedUnlcMsg =  unlcMsg.replace("!POINTS!", formattedPoint);

                Spannable pointBold = new SpannableString(formattedUnlcMsg);
                Typeface typeface = AppFonts.getInstance(mActivity).getNotosanBold();
                int st = formattedUnlcMsg.indexOf(formattedPoint);
                int en = st + formattedPoint.length();
                // StyleSpan takes the typeface's style constant, such as bold, not the font
                // itself.
                pointBold.setSpan(new StyleSpan(typeface.getStyle()), st, en, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                pointBold.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.pinkish_red)), st, en, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mEarnMore.setText(pointBold);
            } else {
                // Without the placeholder, the message is shown as HTML; an empty message clears
                // the text.
                mEarnMore.setText(Html.fromHtml(unlcMsg));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // One empty bundle is created per click and filled only with the data relevant to the
        // destination.
        Bundle bundle = new Bundle();
        switch(v.getId()){
            case R.id.tvLearnMore:
            case R.id.rlSeeMoreMGm:
                // The MGM data is attached only after a type 1 response has arrived; before that,
                // MGMRewardsFragment opens with an empty bundle.
                if(mgmData != null)
                    bundle.putString("mgm", mgmData.toString());

                mActivity.swiftFragments(MGMRewardsFragment.class.getName(), bundle);
                break;
            case R.id.tvSeeDetail:
            case R.id.rlSeeMoreImPoin:
                // The points object is attached when cached; it is null after onNumberChanged
                // until the card is redrawn from the activity.
                if(loyaltyPointObj != null)
                    bundle.putString("lms", loyaltyPointObj.toString());

                mActivity.swiftFragments(LoyaltyFragment.class.getName(), bundle);
                break;
            case R.id.joinLoyaltyBanner:
                try {
                    mActivity.navigateToLoyaltyPage();
                } catch (Exception e) {
                    TraceUtils.logException(e);
                }
                break;
        }
    }

    @Override
    public void onFinish(int php, Object response, boolean status) {
        // Dispatches by request type: 1 is MGM info, 2 is enrollment, and 200 is page modules.
        // Exceptions from the type 2 and type 200 handlers are caught by the outer block.
        try{
            switch (php){
                case 1:
                    try {
                        // The response is stored before the status check, so even a failure
                        // response is forwarded on click.
                        mgmData = response;
                        JSONObject mgmRewards = (JSONObject) response;
                        if (mgmRewards.optString("status").equalsIgnoreCase("0")) {
                            if (mgmRewards.has("data")) {
                                updateMgmRewards(mgmRewards.getJSONObject("data"));
                            }
                        }
                    } catch (Exception e) {
                        TraceUtils.logException(e);
                    }
                    break;

                case 2: // LMS Enrollment
                    handleEnrollResponse(response);
                    break;
                case 200:
                    handleModulesResponse(response);
                    break;
            }
        }
        catch (Exception e){
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onError(int php, String errorCode) {
        // A type 2 failure shows the default registration-failed alert, and a type 200 failure
        // clears the module container. Type 1 errors leave the screen unchanged.
        if(php == 2) {
            mActivity.showTopAlert(mActivity.getResources().getString(R.string.registration_failed), mActivity.getResources().getString(R.string.registration_failed_desc));
        }
        else if(php == 200)
            rewardsContainer.removeAllViewsInLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PageModuleDataUpdates.getInstance().removeObserver(this);
        ProfileDataUpdates.getInstance().removeObserver(this);
        LMSEnrollmentUpdates.getInstance().removeObserver(this);
        LMSPointStatusUpdates.getInstance().removeObserver(this);
    }

    @Override
    public void onCancel(int requestType, Object result) {
    }

    @Override
    public void onOK(int requestType, Object result) {
        // requestType here belongs to the dialog callback, not to HTTP; dialog type 1 is the
        // request to enroll.
        if (requestType == 1){
            try {
                // Both settings are parsed only to check that they are numbers; a malformed value
                // is logged, and enrollment still goes ahead.
                String sessionTimeout = GlobalSettings.getInstance().getStringProperty("LMS_ENROLL_TIMEOUT");
                String retry = GlobalSettings.getInstance().getStringProperty("LMS_ENROLL_RETRYTIMES");
                if(!Utils.isNullOrEmpty(sessionTimeout))
                    Integer.parseInt(GlobalSettings.getInstance().getStringProperty("LMS_ENROLL_TIMEOUT"));

                if(!Utils.isNullOrEmpty(retry))
                    Integer.parseInt(GlobalSettings.getInstance().getStringProperty("LMS_ENROLL_RETRYTIMES"));
            }
            catch (Exception e){
                TraceUtils.logException(e);
            }

            try{
                // Request type 2 is the only request in this fragment sent with the progress
                // indicator left on; its reply goes to handleEnrollResponse or to onError.
                HTTPPostTask httpPostTask = new HTTPPostTask(mActivity, this);
                httpPostTask.initRequest(2, "lmsenroll", "{}");
            }
            catch (Exception e){
                TraceUtils.logException(e);
            }
        }
    }

    @Override
    public void onLMSEnrolled(JSONObject enroll) {}

    @Override
    public void postUpdateProfile(JSONObject profileObject) {
        // A profile refresh asks the activity to show the rewards fragment only while this
        // fragment is visible.
        if(!isFragmentHidden)
            mActivity.showRewardFragment();
    }

    @Override
    public void postPageModuleData(String php, int position, Object responseData) {
        try {
            // Only responses tagged with this class's name are handled. That is the same tag
            // handleModulesResponse passes, so responses for other pages are ignored.
            if (!TextUtils.isEmpty(php) && php.equalsIgnoreCase(getClass().getName())) {
                bannerBinder.parseModulesData(position, responseData, modulesData, rewardsContainer, this, this);
                updateMgmImpoint(position, responseData);
                return;
            }
        }
        catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Requests the "rewards_v5" module set as type 200 with no progress dialog. The cache name
     * combines the stored module version, the user type and the language code. For example, user
     * type " Prepaid ", version "7" and code "en" give "getmodulesrewards_7_prepaid_en", so a
     * change in version or language uses a different cache entry.
     */
    public final void getPageModules(){
        try {
            String key = "rewards_v5";
            JSONObject mParamObj = new JSONObject();
            mParamObj.put("name", key);
            HTTPPostTask httpPostTask = new HTTPPostTask(mActivity, this);
            httpPostTask.disableProgress();
            String type = AppPreferences.getInstance(mActivity).getFromStore("usertype").trim().toLowerCase();
            String version = AppPreferences.getInstance(mActivity).getFromStore("module_" + key + "_version_" + type);
            String cacheIndicator = "getmodulesrewards_" + version + "_" + type + "_" + mActivity.getLCode();
            httpPostTask.setCacheURLName(cacheIndicator);
            // The page name is set to this class's name, the same tag that postPageModuleData
            // checks.
            httpPostTask.setPageName(getClass().getName());
            httpPostTask.initRequest(200, "getmodules", mParamObj.toString());
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onLMSPointAvailable(JSONObject lmsPoint) {
        // New points trigger a full redraw; the passed object only needs to be non-null to get
        // past the empty-data check in updateLoyaltyCard.
        updateLoyaltyCard(lmsPoint);
    }

    @Override
    public void onNumberChanged() {
        // Clears cached points and module views and hides both cards before refetching, so nothing
        // from the previous number stays on screen. The loyalty card reappears only on a later
        // updateLoyaltyCard call.
        loyaltyPointObj = null;
        rewardsContainer.removeAllViews();
        rewardsCard.setVisibility(View.GONE);
        loyaltyCard.setVisibility(View.GONE);
        fetchMgmInfo();
        getPageModules();
    }
}
