/*
 * Hosts a CustomBrowser web page inside the app and adapts the activity's toolbar, navigation
 * bars, chat icon and back handling to it. onCreateView wires up the browser, the ads and a
 * JavaScript interface, and then setWebViewData reads the fragment arguments and loads the page.
 * applyToolbarStyle runs in onViewCreated and again each time the fragment is shown. A games tab
 * asks before leaving an internal game page, and an IM3 World page asks before closing; both
 * popups answer through onOK and onCancel with action codes 729 and 730. getOffers and
 * getTebusOffers answer page callbacks by running JavaScript in the browser.
 */
package com.calnevia.indosat.care.modules.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.callbacks.WebpageNavigationCallback;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.Constants;
import com.calnevia.indosat.care.common.ContainerScriptInterface;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.common.PermissionManager;
import com.calnevia.indosat.care.controls.CustomBrowser;
import com.calnevia.indosat.care.controls.OnSwipeTouchListener;
import com.calnevia.indosat.care.controls.ad_mob.AdMobActions;
import com.calnevia.indosat.care.dialogs.LowQuotaVersionIndraChatDialog;
import com.calnevia.indosat.care.modules.home.HomeFragment;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.calnevia.indosat.care.utils.Utils;

import shared.support.util.helpers.AppHelpers;
import shared.app.core.base.modules.common.BackArrowListener;
import shared.app.core.base.modules.common.HelpClickListener;
import shared.app.core.base.modules.common.GamesScrollListener;

import org.json.JSONObject;

public class IndosatBrowserFragment extends BaseFragment implements IDialogCallbacks, View.OnClickListener, CustomBrowser.IBrowserRedirect,
        PermissionManager.PermissionAskListener, WebpageNavigationCallback {

  public static final int defaultCode = 0;
  public OnFragmentInteractionListener listener;
  /**
   * Filled from the arguments in setWebViewData. color and bgColor are "#rgb" or "#rrggbb" strings
   * that applyToolbarStyle parses. internalPageUrl is read only in onInternalWebpageLoaded, where
   * a blank value lets an internal page count as a game page.
   */
  public String url = "", title = "", color = "", bgColor = "", internalPageUrl = "";
  public CustomBrowser browser;
  public View helpView;
  public ImageView chatView;
  /**
   * These defaults apply only when no argument bundle is given. When a bundle is given,
   * setWebViewData uses true for hideOnlyBottomBar and false for useWideViewPort if those keys are
   * absent.
   */
  public boolean showNavigations = true, hideOnlyBottomBar = false, headers = true;
  public boolean useWideViewPort = true, hideErrorPopups = false;
  public boolean isGamesTab = false;
  public boolean isMyIM3World = false;
  /**
   * True while the games tab shows a page other than its start page; back() then asks before
   * quitting instead of leaving.
   */
  public boolean isInternalGamePage = false;
  /**
   * Optional texts for the IM3 World close popup; showClosePopup falls back to string resources
   * for any key that is empty here.
   */
  public JSONObject closePopupData = new JSONObject();
  /**
   * Registered on the window's view tree observer for games tabs. It is kept so it can be removed
   * before a replacement is added and again in onDestroyView.
   */
  private ViewTreeObserver.OnScrollChangedListener gamesScrollListener;

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @param myUrl  url param.
   * @param myText text param.
   * @return A new instance of fragment IndosatBrowserFragment.
   */
  public static IndosatBrowserFragment newInstance(String myUrl, String myText) {
    IndosatBrowserFragment fragment = new IndosatBrowserFragment();
    Bundle args = new Bundle();
    args.putString("link", myUrl);
    args.putString("title", myText);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * The bundle is read by setWebViewData using keys such as link, title, color, bgcolor and the
   * mode flags.
   */
  public static IndosatBrowserFragment newInstance(Bundle args) {
    IndosatBrowserFragment fragment = new IndosatBrowserFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View root = inflater.inflate(R.layout.fragment_indosatbrowser, container, false);
    browser = root.findViewById(R.id.wvBrowser);
    helpView = mActivity.findViewById(R.id.ivHelp);

    chatView = root.findViewById(R.id.ivChat);
    chatView.setOnClickListener(this);

    // isGamesTab still holds its field value here because the arguments are read later, in
    // setWebViewData. applyToolbarStyle hides the icon again for games tabs.
    if (GlobalSettings.getInstance().getStringProperty("SHOWINDRA")
        .equalsIgnoreCase("false") || isGamesTab) {
      chatView.setVisibility(View.GONE);
    } else {
      chatView.setVisibility(View.VISIBLE);
    }

    try {

      // The bundled chat icon depends on the language code: "en" gets its own drawable and every
      // other code the Bahasa one. It is the only image used in low-quota mode and is passed to
      // loadImage together with the remote URL.
      int resId = R.drawable.indira_bahasa;

      if (mActivity.getLCode().toLowerCase().equals("en")) {
        resId = R.drawable.indira_eng;
      }

      String imageUrl = "";
      JSONObject strObj = GlobalSettings.getInstance().getStringsObj();
      if (strObj != null) {
        JSONObject commonObj = Utils.getJSONObject(strObj, "info");
        commonObj = Utils.getJSONObject(commonObj, "common");
        // The remote icon URL is read from info.common.indira_icon_url_<language>, e.g.
        // indira_icon_url_en. optString yields an empty string when the key is absent.
        imageUrl = commonObj.optString("indira_icon_url_" + mActivity.getLCode().toLowerCase());
      }

      if (mActivity.isLowQuotamyIM3) {

        Glide.with(mActivity).load(resId).into(chatView);
      } else {
        mActivity.loadImage(mActivity, chatView, imageUrl, resId);
      }

    } catch (Exception e) {
      TraceUtils.logException(e);
    }

    // The browser gets its activity, owner, progress bar and callbacks before init. The JavaScript
    // interface is added before setWebViewData loads the first page, so that page can reach it.
    browser.setActivity(mActivity);
    browser.setmFragment(this);
    browser.setProgressBar(root.findViewById(R.id.pbBrowser));
    browser.setDialogCallback(this);
    browser.setIBrowserRedirect(this);
    browser.init();
    // Ads are bound to the browser and to the top and bottom banner layouts before the ad helper
    // is handed to the script interface.
    AdMobActions adMobActions = new AdMobActions(mActivity);
    adMobActions.setWebView(browser);
    adMobActions.setBannerAdTopLayout((LinearLayout) root.findViewById(R.id.adLayoutTop));
    adMobActions.setBannerAdBottomLayout((LinearLayout) root.findViewById(R.id.adLayoutBottom));
    adMobActions.initialize();
    ContainerScriptInterface containerScriptIntf = new ContainerScriptInterface(mActivity,
        adMobActions, this);
    browser.addJavascriptInterface(containerScriptIntf, "jsInterface");
    setWebViewData(getArguments());

    browser.showCameraPermission();
    // isMyIM3World was just set by setWebViewData. On these pages a right swipe acts like back and
    // opens the close popup.
    if (isMyIM3World) {
      browser.setOnTouchListener(new OnSwipeTouchListener(mActivity) {

        @Override
        public void onSwipeRight() {
          showClosePopup();
        }

      });
    }

    return root;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    applyToolbarStyle();

    // The activity's help icon is rebound to this fragment only while it is visible; onDestroyView
    // hands it back to the activity.
    if (helpView != null && helpView.getVisibility() == View.VISIBLE) {
      helpView.setOnClickListener(null);
      helpView.setOnClickListener(new HelpClickListener(IndosatBrowserFragment.this));
    }
  }

  public final void applyToolbarStyle() {

    int bgColorCode = 0;
    int colorCode = 0;
    try {

      // Three-digit colours are expanded before parsing, e.g. "#f0a" becomes "#ff00aa". Any length
      // other than 4 or 7 leaves the code at 0. A parse failure is logged, and codes already set
      // are kept.
      if (bgColor.length() == 4) {
        bgColorCode = Color.parseColor(bgColor.replaceAll("#([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])",
            "#$1$1$2$2$3$3"));
      }
      if (bgColor.length() == 7) {
        bgColorCode = Color.parseColor(bgColor);
      }

      if (color.length() == 4) {
        colorCode = Color.parseColor(color.replaceAll("#([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])",
            "#$1$1$2$2$3$3"));
      }
      if (color.length() == 7) {
        colorCode = Color.parseColor(color);
      }
    } catch (Exception e) {
      TraceUtils.logException(e);
    }

    // For a games tab the chat is hidden and a top margin is added. The browser also reports
    // initial and internal page loads back to this fragment, so back handling can follow the
    // current page.
    if (isGamesTab) {

      chatView.setVisibility(View.GONE);

      mActivity.addTopMarginToRootView();

      browser.setmWebpageNavigationCallback(this);

      // 8 is the value of View.GONE.
      listener.onFragmentInteraction(R.drawable.ic_basic_back, title, 8, R.drawable.ic_help);
      listener.onFragmentInteraction(colorCode, colorCode, bgColorCode, 0);

      mActivity.updatedActionIcons(R.id.ivGamesIcon, R.id.tvGamesTxt,
          R.drawable.icon_nav_menu_games_grey);

    } else {
      // Chat shows only for a non-blank title that AppHelpers.shouldShowHelp accepts.
      if (title.trim().length() > 0) {
        if (AppHelpers.shouldShowHelp(mActivity, R.string.help, title)) {
          chatView.setVisibility(View.VISIBLE);
        } else {
          chatView.setVisibility(View.GONE);
        }
      } else {
        chatView.setVisibility(View.GONE);
      }

      // IM3 World pages show no title and pass -1 for the back icon. The help icon is passed only
      // when hideOnlyBottomBar is set.
      title = isMyIM3World ? "" : title;
      listener.onFragmentInteraction(isMyIM3World ? -1 : R.drawable.ic_basic_back,
          title, 8, hideOnlyBottomBar ? R.drawable.ic_help : -1);
      listener.onFragmentInteraction(colorCode, colorCode, bgColorCode,
          hideOnlyBottomBar ? 8 : 0);

      if (!showNavigations) {
        mActivity.hideNavigations();
      }
    }

    // Every styling pass rebinds the activity's back arrow to this fragment and copies the IM3
    // World flag to the activity.
    View backBtn = mActivity.findViewById(R.id.ivBackArrow);
    backBtn.setOnClickListener(new BackArrowListener(IndosatBrowserFragment.this));

    mActivity.isMyim3World = isMyIM3World;
  }

  @Override
  public void onInternalWebpageLoaded(String url) {

    // While internalPageUrl is blank, any internal load marks a game page. Games and IM3 World
    // pages then clear userCanGoBack, and onInitialWebPageLoaded sets it again.
    if (internalPageUrl.trim().isEmpty()) {
      isInternalGamePage = true;
    }

    if (isGamesTab) {
      browser.userCanGoBack = false;
    }

    if (isMyIM3World) {
      browser.userCanGoBack = false;
    }
  }

  @Override
  public void onInitialWebPageLoaded(String url) {

    isInternalGamePage = false;

    if (isGamesTab) {
      browser.userCanGoBack = true;
    }

    if (isMyIM3World) {
      browser.userCanGoBack = true;
    }
  }

  @Override
  public boolean back() {
    // Returns true after showing a popup that handles the press. 0x2d9 is 729, so confirming the
    // quit popup reaches onOK, which reloads the start url.
    if (isGamesTab) {
      if (isInternalGamePage) {
        mActivity.showCustomPopUp(R.drawable.girl_ask,
            mActivity.getResources().getString(R.string.quit_the_game),
            mActivity.getResources().getString(R.string.quit_the_game_desc), 0x2d9,
            mActivity.getResources().getString(R.string.yes),
            mActivity.getResources().getString(R.string.cancel), IndosatBrowserFragment.this, null);
        return true;
      } else {
        return false;
      }
    } else if (isMyIM3World) {
      showClosePopup();
      return true;
    } else {
      // Coming from the welcome page returns false and skips the base fragment's back handling.
      if (mActivity != null && mActivity.isFromWelcomePage) {
        return false;
      }
    }

    return super.back();
  }

  @Override
  public void onOK(int actionCode, Object data) {
    switch (actionCode) {
      // 729 means the quit-game popup was confirmed. The fragment reloads its starting url and
      // restyles the toolbar, and for games tabs it blocks the browser's own back history.
      case 729:
        browser.loadUrl(url, headers, useWideViewPort);
        applyToolbarStyle();

        if (isGamesTab) {
          browser.userCanGoBack = false;
        }
        break;

      // 730 is the IM3 World close popup. showClosePopup cleared isMyIM3World when it opened the
      // popup, and this sets the fragment's flag back to true.
      case 730:
        if (isMyIM3World) {
          browser.userCanGoBack = false;
        }
        isMyIM3World = true;
        break;
    }

  }

  @Override
  public void onCancel(int actionCode, Object data) {
    try {
      // Action code 2 replays a hardware back press on the activity. Cancelling popup 730 switches
      // to the home fragment.
      if (actionCode == 2) {
        mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
      }

      if (actionCode == 730) {
        mActivity.swiftHomeFragments(HomeFragment.class.getName());
      }
    } catch (Exception e) {
      TraceUtils.logException(e);
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

    browser.onActivityResult(requestCode, resultCode, data);
  }

  public void closeAndDisplayTebusDialog() {
    mActivity.displayTebusGameFinishDialog();
    mActivity.showHomeFragment();
  }

  /**
   * Calls a page function named in myObject with the stored spin details. For example, success
   * "onSpin" with stored {"a":1} loads javascript:onSpin({"a":1}). When nothing is stored, the
   * error function gets the localized message quoted as a JS string. A stored value that isn't
   * valid JSON is logged and no function is called.
   */
  public void getOffers(JSONObject myObject) {
    try {
      String s = AppPreferences.getInstance(mActivity).getFromStore("spindetails");
      if (!s.isEmpty()) {
        String success = myObject.optString("success");
        browser.loadUrl("javascript:" + success + "(" + new JSONObject(s) + ")");
      } else {
        String error = myObject.optString("error");
        browser
            .loadUrl("javascript:" + error + "(" + JSONObject.quote(mActivity.getResources().getString(R.string.wspyppcbl)) + ")");
      }
    } catch (Exception e) {
      TraceUtils.logException(e);
    }
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    listener = (OnFragmentInteractionListener) context;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    if (helpView != null) {
      // Gives the activity back the help icon click handling taken over in onViewCreated.
      helpView.setOnClickListener(mActivity);
    }

    // Brings back the navigation bars that applyToolbarStyle hid.
    if (!showNavigations) {
      mActivity.showNavigations();
    }

    if (browser != null) {
      if (gamesScrollListener != null) {
        // The browser has left the window by now, so its own observer is no longer the window's.
        mActivity.getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(gamesScrollListener);
        gamesScrollListener = null;
      }
      browser.onDetach();
    }
    // From here on browser and listener are null, so code that uses them must run only while the
    // view exists.
    browser = null;
    listener = null;
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);

    // Restyles the shared toolbar each time the fragment becomes visible again; failures are
    // logged, not thrown.
    if (!hidden) {
      try {
        applyToolbarStyle();
      } catch (Exception e) {
        TraceUtils.logException(e);
      }
    }
  }

  @Override
  public void redirect(String url) {
    try {
      // An empty redirect steps back and opens this fragment's own starting url in the external
      // browser. Any other url goes to redirectToPage.
      if (url.isEmpty()) {
        mActivity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        mActivity.lauchExternalBrowser(IndosatBrowserFragment.this.url);
        return;
      }

      mActivity.redirectToPage(url);
    } catch (Exception e) {
      TraceUtils.logException(e);
    }
  }

  public void setWebViewData(Bundle bundle) {

    // A null bundle keeps the current field values but still loads url after the placeholder
    // replacement below.
    if (bundle != null) {
      try {
        url = bundle.getString("link", "");
        title = bundle.getString("title", "");
        color = bundle.getString("color", "");
        bgColor = bundle.getString("bgcolor", "");
        isGamesTab = bundle.getBoolean("isGamesTab", false);
        isMyIM3World = bundle.getBoolean("isMyIM3World", false);
        isInternalGamePage = bundle.getBoolean("isInternalGamePage", false);
        showNavigations = bundle.getBoolean("showNavigations", true);
        hideOnlyBottomBar = bundle.getBoolean("hideOnlyBottomBar", true);
        headers = bundle.getBoolean("headers", true);
        useWideViewPort = bundle.getBoolean("useWideViewPort", false);
        hideErrorPopups = bundle.getBoolean("hide_error_popups", false);
        // close_popup is a JSON string, and a missing value gives an empty object. An exception in
        // this block skips the colour defaults below.
        closePopupData = new JSONObject(Utils.getBundleString("close_popup", bundle, "{}"));

        // Empty colours fall back to black for color and white for bgcolor.
        if (TextUtils.isEmpty(color)) {
          color = "#000000";
        }

        if (TextUtils.isEmpty(bgColor)) {
          bgColor = "#ffffff";
        }
      } catch (Exception e) {
        TraceUtils.logException(e);
      }
    }

    // The encoded source and transid placeholders are replaced with the current deeplink values,
    // or with nothing. For example, with deeplinkSource "abc", source%3D%21SOURCE%21 becomes
    // source%3Dabc.
    url = url.replace("source%3D%21SOURCE%21",
        AppHelpers.newStringBuilder("source%3D")
            .append(Constants.deeplinkSource.isEmpty() ? "" : Constants.deeplinkSource).toString());
    url = url.replace("transid%3D%21TRANSID%21",
        AppHelpers.newStringBuilder("transid%3D")
            .append(Constants.deeplinkTransId.isEmpty() ? "" : Constants.deeplinkTransId).toString());

    // The browser flags are set before loadUrl so they apply to the first load.
    browser.setGamesTab(isGamesTab);
    AppAnalytic.getInstance(mActivity)
        .logScreenView(mActivity, AppHelpers.newStringBuilder("Browser ").append(title).toString());
    browser.setHideErrorPopups(hideErrorPopups);
    browser.loadUrl(url, headers, useWideViewPort);

    if (isGamesTab) {

      try {
        JSONObject analyticObj = new JSONObject();
        analyticObj.put("msisdn", mActivity.getProfileProperty("msisdn").trim());
        analyticObj.put("category", "UI");
        analyticObj.put("game_partner", "");
        analyticObj.put("screen_name", "Games Page");
        AppAnalytic.getInstance(mActivity).logEventView("ui_nc_games", analyticObj);
      } catch (Exception e) {
        TraceUtils.logException(e);
      }

      // A games tab registers its url with the browser and forces the navigation bars visible. It
      // also installs one scroll listener on the window's observer, removing any earlier one first
      // so repeated calls don't stack them.
      browser.setGamesTabURL(url);
      mActivity.showNavigations();

      if (browser != null) {
        // Added to the window's observer, where onDestroyView can remove it again.
        ViewTreeObserver windowObserver = mActivity.getWindow().getDecorView().getViewTreeObserver();
        if (gamesScrollListener != null) {
          windowObserver.removeOnScrollChangedListener(gamesScrollListener);
        }
        gamesScrollListener = new GamesScrollListener(IndosatBrowserFragment.this);
        windowObserver.addOnScrollChangedListener(gamesScrollListener);
      }
    }
  }

  /**
   * Method called on click of a view
   *
   * @param v The view clicked
   */
  @Override
  public void onClick(View v) {

    // Chat opens only when it is enabled. Low-quota mode checks its own flag rather than the
    // API-status one, and when chat is disabled the low-quota dialog is shown instead.
    if (mActivity.isLowQuotamyIM3) {
      if(!mActivity.isIndraChatEnabledLowQuota()) {
        LowQuotaVersionIndraChatDialog dialog = new LowQuotaVersionIndraChatDialog(mActivity);
        dialog.show(mActivity.getSupportFragmentManager(), null);
      } else {
        mActivity.launchChat();
      }
    } else {
      if (!mActivity.isIndraChatEnabledAPIStatus()) {
        LowQuotaVersionIndraChatDialog dialog = new LowQuotaVersionIndraChatDialog(mActivity);
        dialog.show(mActivity.getSupportFragmentManager(), null);
      } else {
        mActivity.launchChat();
      }
    }
  }

  /**
   * Method invoked upon gaining some permission
   *
   * @param requestCode Code for permission requested
   */
  @Override
  public void onPermissionGranted(int requestCode) {

    // Request code 2 loads the page again with the same settings once the permission is granted.
    if (requestCode == 2) {
      browser.loadUrl(url, headers, useWideViewPort);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    browser.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /**
   * Empty fields in closePopupData fall back to string resources. 0x2da is 730, so the popup
   * answers through onOK or onCancel with that code. Both IM3 World flags are cleared while the
   * popup is open, so a back press meanwhile follows the normal path instead of reopening it.
   */
  public final void showClosePopup() {
    mActivity.showCustomPopUpNew(R.drawable.girl_ask,
        closePopupData.optString("image"),
        closePopupData.optString("title").isEmpty() ? mActivity.getResources().getString(R.string.efmw) : closePopupData.optString("title"),
        closePopupData.optString("description").isEmpty() ? mActivity.getResources().getString(R.string.aysywtlmw) : closePopupData.optString("description"),
        0x2da,
        closePopupData.optString("button1").isEmpty() ? mActivity.getResources().getString(R.string.not) : closePopupData.optString("button1"),
        closePopupData.optString("button2").isEmpty() ? mActivity.getResources().getString(R.string.yqmw) : closePopupData.optString("button2"),
        IndosatBrowserFragment.this, null);

    isMyIM3World = false;
    mActivity.isMyim3World = false;
  }

  /**
   * Works like getOffers but uses the stored Tebus init object. When nothing is stored, no page
   * function is called.
   */
  public void getTebusOffers(JSONObject myObject) {
    try {
      String strCon = AppPreferences.getInstance(mActivity)
          .getFromStore("tebusinitobject");

      if (!strCon.isEmpty()) {
        String success = myObject.optString("success");
        browser.loadUrl("javascript:" + success + "(" + new JSONObject(strCon) + ")");

      }
    } catch (Exception e) {
      TraceUtils.logException(e);
    }
  }
}
