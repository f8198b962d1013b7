package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.ixranix.bimatri.R;
import com.selvifen.common.ProjectHeaders;
import com.selvifen.modules.appWidget.AppWidgetGamificationReceiver;
import com.selvifen.modules.appWidget.AppWidgetImpoinReceiver;
import com.selvifen.modules.appWidget.AppWidgetMediumReceiver;
import com.selvifen.modules.appWidget.AppWidgetQuota2By2Receiver;
import com.selvifen.modules.appWidget.AppWidgetQuota4By1Receiver;
import com.selvifen.modules.appWidget.AppWidgetSpecialQuotaReceiver;
import com.selvifen.modules.appWidget.WidgetProfileStore;
import com.selvifen.modules.myim3.MyIm3Fragment;
import com.selvifen.storage.AppPreference;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.xmlpull.v1.XmlPullParser;
import standin.backend.LineUsage;
import standin.backend.StandInServer;

/**
 * The home-screen widgets: a widget placed for a signed-in number, as a launcher places it, shows
 * that number's balance, quota and IMPoin from the stand-in backend; its tap opens the app's page; its
 * settings page saves the number the widget shows.
 */
@RunWith(RobolectricTestRunner.class)
// WorkManager, which runs the widgets' Glance sessions, stays with the first test's app for the whole class, so
// the test that reads a rendered widget runs first (the guest's widget has a class of its own)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WidgetJobTest {
  private static final String NUMBER = "628151234567";
  private static StandInServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    FakeAndroidKeyStore.install();
    server = new StandInServer(0).start();
    System.setProperty("ioh.api.domain", server.baseUrl());
    System.setProperty("ioh.he.domain", server.baseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    server.stop();
  }

  /** The app opened from the launcher as a person opens it (the splash loads the app's assets, which the widgets
   *  read too), for a signed-in number or a guest, up to the home page. */
  static MainActivity openApp(AppDriver driver, boolean signedIn) throws Exception {
    return openApp(driver, server, signedIn ? NUMBER : null);
  }

  /** The same for the given number, signed in on the given stand-in, or for a guest when it is null. */
  static MainActivity openApp(AppDriver driver, StandInServer server, String number) throws Exception {
    // a device names the app's process after its package (Robolectric leaves the name out, and WorkManager,
    // which runs the widgets' Glance sessions, then takes the process for a secondary one and runs nothing)
    AppDriver.app().getApplicationInfo().processName = AppDriver.app().getPackageName();
    AppPreference prefs = AppPreference.Companion.getInstance(AppDriver.app());
    if (number != null) {
      prefs.addToStore("userType", "PREPAID");
      prefs.addToStore("tokenId", AppDriver.signIn(server, number));
      LineUsage.profileFilledIn(server, number);
      // the number the widgets read; the app's sign-in leaves it unwritten (see the report)
      prefs.addToStore("msisdn", number);
    }
    prefs.addBooleanToStore("isOnBoardingShown", true); // an earlier start went through them
    prefs.addBooleanToStore("isPermissionShown", true);
    ProjectHeaders.getInstance().onDestroy();
    driver.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(AppDriver.app(), "com.selvifen.common.DeepLinking"));
    Activity top = driver.runUntil(() -> driver.top() instanceof MainActivity
        && ((MainActivity) driver.top()).getVisibleFragment() instanceof MyIm3Fragment, 30_000);
    assertTrue(AppDriver.describe(top), top instanceof MainActivity);
    return (MainActivity) top;
  }

  /** The device's part: a network with internet, and the launcher's: a new id bound to the provider that the
   *  manifest declares (its configure activity run for it), then the update broadcast the system sends. */
  static int place(AppDriver driver, Class<?> receiver, int id) throws Exception {
    Context app = AppDriver.app();
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);

    ComponentName provider = new ComponentName(app, receiver);
    ActivityInfo receiverInfo = app.getPackageManager().getReceiverInfo(provider, PackageManager.GET_META_DATA);
    AppWidgetProviderInfo info = new AppWidgetProviderInfo();
    info.provider = provider;
    try (XmlResourceParser xml = receiverInfo.loadXmlMetaData(app.getPackageManager(), AppWidgetManager.META_DATA_APPWIDGET_PROVIDER)) {
      while (xml.next() != XmlPullParser.START_TAG) { }
      String configure = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "configure");
      if (configure != null) info.configure = new ComponentName(app.getPackageName(), configure);
    }
    AppWidgetManager manager = AppWidgetManager.getInstance(app);
    shadowOf(manager).addInstalledProvider(info);
    shadowOf(manager).setAllowedToBindAppWidgets(true);
    AppWidgetHost host = new AppWidgetHost(app, 1024);
    shadowOf(host).setAppWidgetIdToAllocate(id);
    assertEquals(id, host.allocateAppWidgetId());
    assertTrue(manager.bindAppWidgetIdIfAllowed(id, provider));
    if (info.configure != null) {
      driver.start(new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setComponent(info.configure)
          .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
    }
    update(receiver, id);
    return id;
  }

  /** The update broadcast that the system sends to the provider of the widget, when it is placed and at the
   *  widgets' update period. */
  static void update(Class<?> receiver, int id) {
    // the system sends the update to the provider alone; Robolectric also hands an explicit broadcast to every
    // receiver whose filter takes its action, unless a data address keeps the filters (which take none) out
    AppDriver.app().sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
        .setComponent(new ComponentName(AppDriver.app(), receiver))
        .setData(Uri.parse("appwidget://" + id))
        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
  }

  /** The texts of the widget's views, as the launcher shows its RemoteViews. */
  static String texts(int id) {
    View view = shadowOf(AppWidgetManager.getInstance(AppDriver.app())).getViewFor(id);
    StringBuilder sb = new StringBuilder();
    collect(view, sb);
    return sb.toString();
  }

  private static void collect(View v, StringBuilder sb) {
    if (v == null || v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
  }


  /** The first clickable view whose texts hold [text]. */
  static View clickableWith(View v, String text) {
    if (v == null) return null;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = clickableWith(((ViewGroup) v).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    StringBuilder sb = new StringBuilder();
    collect(v, sb);
    return v.hasOnClickListeners() && sb.toString().contains(text) ? v : null;
  }

  /** The view described as [description], as the widget's icons are, or the clickable box it sits in. */
  private static View clickableDescribed(View v, String description) {
    if (v == null) return null;
    if (description.contentEquals(String.valueOf(v.getContentDescription()))) {
      for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
        if (at.hasOnClickListeners()) return at;
      }
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = clickableDescribed(((ViewGroup) v).getChildAt(i), description);
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // the gamification widget's pictures decode from the app's FileProvider
  public void aPlacedWidgetShowsTheNumbersFiguresAndItsTapOpensTheApp() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openApp(driver, true);

    int id = place(driver, AppWidgetImpoinReceiver.class, 41);
    driver.runUntil(() -> texts(id).contains("120") && texts(id).contains("50.000"), 60_000);
    String shown = texts(id);
    assertTrue(shown, shown.contains("10GB"));
    assertTrue(shown, shown.contains("50.000"));
    assertTrue(shown, shown.contains("120"));

    // the line uses 2GB; the widget's refresh icon asks again and shows what is left
    LineUsage.useData(server, NUMBER, 2048);
    View refresh = clickableDescribed(shadowOf(AppWidgetManager.getInstance(AppDriver.app())).getViewFor(id), "Refresh");
    assertNotNull(shown, refresh);
    refresh.performClick();
    driver.runUntil(() -> texts(id).contains("8GB"), 30_000);
    assertTrue(texts(id), texts(id).contains("8GB"));

    // the system's update at the widgets' update period: the 4x1 quota widget's code asks the backend again for a
    // widget that has its figures, and shows the new balance (the IMPoin and medium widgets' code redraws what they
    // stored)
    int quota = place(driver, AppWidgetQuota4By1Receiver.class, 44);
    driver.runUntil(() -> texts(quota).contains("50.000"), 60_000);
    LineUsage.balance(server, NUMBER, 64750);
    update(AppWidgetQuota4By1Receiver.class, quota);
    driver.runUntil(() -> texts(quota).contains("64.750"), 30_000);
    assertTrue(texts(quota), texts(quota).contains("64.750"));
    // the 2x2 quota widget shows the line's remaining quota and balance as the stand-in holds them by now
    int quota2By2 = place(driver, AppWidgetQuota2By2Receiver.class, 48);
    driver.runUntil(() -> texts(quota2By2).contains("8GB") && texts(quota2By2).contains("64.750"), 60_000);
    assertTrue(texts(quota2By2), texts(quota2By2).contains("8GB") && texts(quota2By2).contains("64.750"));

    // the special quota widget draws the line's offer and its claim button; the medium widget's hot promo is the
    // stand-in's first internet pack at its price, Rp50.000 (the balance reads Rp64.750 by now)
    String claim = AppDriver.app().getString(R.string.claim_bonus);
    int special = place(driver, AppWidgetSpecialQuotaReceiver.class, 45);
    driver.runUntil(() -> texts(special).contains(claim), 60_000);
    assertNotNull(texts(special), clickableWith(shadowOf(AppWidgetManager.getInstance(AppDriver.app())).getViewFor(special), claim));
    int medium = place(driver, AppWidgetMediumReceiver.class, 46);
    driver.runUntil(() -> texts(medium).contains("Rp50.000"), 60_000);
    assertTrue(texts(medium), texts(medium).contains("Rp50.000"));
    // the gamification widget's tiles: the lifestyle area's games, with their pictures
    int games = place(driver, AppWidgetGamificationReceiver.class, 47);
    driver.runUntil(() -> texts(games).contains("Puzzle Quest") && texts(games).contains("Kart Racer"), 60_000);
    assertTrue(texts(games), texts(games).contains("Kart Racer"));

    View points = clickableWith(shadowOf(AppWidgetManager.getInstance(AppDriver.app())).getViewFor(id), "120");
    assertNotNull(shown, points);
    points.performClick();
    Activity page = driver.runUntil(() -> driver.top() instanceof MainActivity && driver.top() != main
        && ((MainActivity) driver.top()).getNavController() != null
        && ((MainActivity) driver.top()).getNavController().getCurrentDestination().getId() == R.id.navigation_rewards, 30_000);
    assertEquals(R.id.navigation_rewards, ((MainActivity) page).getNavController().getCurrentDestination().getId());

    // the prepaid balance on the 4x1, 2x2 and medium widgets opens the reload page
    for (int tile : new int[] {quota, quota2By2, medium}) {
      Activity before = driver.top();
      View balance = clickableWith(shadowOf(AppWidgetManager.getInstance(AppDriver.app())).getViewFor(tile), "64.750");
      assertNotNull(texts(tile), balance);
      balance.performClick();
      Activity reload = driver.runUntil(() -> driver.top() != before && driver.top() instanceof MainActivity
          && ((MainActivity) driver.top()).getNavController() != null
          && ((MainActivity) driver.top()).getNavController().getCurrentDestination().getId() == R.id.navigate_reload_balance, 30_000);
      assertEquals(texts(tile), R.id.navigate_reload_balance, ((MainActivity) reload).getNavController().getCurrentDestination().getId());
    }
  }

  @Test
  public void theSettingsPageSavesTheNumberTheWidgetShows() throws Exception {
    AppDriver driver = new AppDriver();
    openApp(driver, true);
    int id = place(driver, AppWidgetImpoinReceiver.class, 42);

    // the launcher's reconfigure: the configure activity again for the placed widget
    driver.start(new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
        .setClassName(AppDriver.app(), "com.selvifen.common.DeepLinking").putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
    driver.runUntil(() -> driver.top().findViewById(R.id.mcvNumber) != null, 30_000);
    driver.click(R.id.mcvNumber);
    assertTrue(driver.top().findViewById(R.id.btnSelectAccount).isEnabled());
    driver.click(R.id.btnSelectAccount);
    driver.runUntil(() -> WidgetProfileStore.INSTANCE.get(AppDriver.app(), id) != null, 20_000);
    assertEquals(NUMBER, WidgetProfileStore.INSTANCE.get(AppDriver.app(), id).getMsisdn());
  }
}
