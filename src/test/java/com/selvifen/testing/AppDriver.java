package com.selvifen.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.Window;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixranix.bimatri.R;
import com.selvifen.MainActivity;
import com.selvifen.common.DeepLinking;
import com.selvifen.common.ProjectHeaders;
import com.selvifen.dynamicasset.DynamicAssetsManager;
import com.selvifen.dynamicasset.model.AssetsDownloadRequestObject;
import com.selvifen.modules.myim3.MyIm3Fragment;
import com.selvifen.network.common.AppSettings;
import com.selvifen.storage.AppPreference;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;
import javax.xml.parsers.DocumentBuilderFactory;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.w3c.dom.Element;
import standin.backend.StandInServer;

/**
 * Runs the app under Robolectric as a device would: each activity that the app starts is created and resumed,
 * and the main looper runs (its clock moving on) while the app's background calls reach the stand-in server.
 */
public final class AppDriver {
  private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
  /** What the app asked other apps to open while it was followed (intents naming no screen of its own: a viewer), oldest first. */
  public final List<Intent> opened = new ArrayList<>();

  /** Creates the content providers that the manifest declares, as the platform does when the app's process starts;
   *  gives the AES key settings random keys for this run (the app and the in-process stand-in read them); takes the
   *  manifest's android:enableOnBackInvokedCallback into the app's info, which Robolectric's manifest parser leaves
   *  out, so that the system back goes to the callbacks the activities register, as on a device. */
  public AppDriver() throws Exception {
    StandInServer.makeKeys();
    Properties config = new Properties();
    try (InputStream in = AppDriver.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
      config.load(in);
    }
    Element application = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new File(config.getProperty("android_merged_manifest"))).getElementsByTagName("application").item(0);
    ShadowApplication.setEnableOnBackInvokedCallback(Boolean.parseBoolean(application.getAttribute("android:enableOnBackInvokedCallback")));
    for (ProviderInfo p : app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PROVIDERS).providers) {
      try {
        Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
      } catch (ClassNotFoundException e) {
        System.out.println("provider not in the build: " + p.name);
      }
    }
  }

  public static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /** Starts the activity that the intent names, as the launcher or the app itself would. */
  public Activity start(Intent intent) throws ClassNotFoundException {
    Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
    screens.add(c);
    return c.get();
  }

  /** Signs the number in over the stand-in's own OTP calls, a shortcut for the tests of other jobs (LoginJobTest
   *  signs in through the app's screens), and gives the session's token. */
  public static String signIn(StandInServer server, String msisdn) throws IOException {
    String transId = post(server, "/otp/send/v1", "{\"msisdn\":\"" + msisdn + "\"}").getAsJsonObject("data").get("transid").getAsString();
    return post(server, "/otp/validate/v2", "{\"transid\":\"" + transId + "\",\"otp\":\"" + server.codeFor(msisdn) + "\"}")
        .getAsJsonObject("data").get("tokenid").getAsString();
  }

  private static JsonObject post(StandInServer server, String path, String body) throws IOException {
    HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
    c.setDoOutput(true);
    try (OutputStream o = c.getOutputStream()) {
      o.write(body.getBytes(StandardCharsets.UTF_8));
    }
    return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
  }

  /** Stores the session as the app stores it, opens the main screen as a new process would, and waits for the home tab. */
  public MainActivity openHome(String userType, String tokenId) throws Exception {
    AppPreference prefs = AppPreference.Companion.getInstance(app());
    prefs.addToStore("userType", userType);
    prefs.addToStore("tokenId", tokenId);
    ProjectHeaders.getInstance().onDestroy(); // headers built from the stored session
    MainActivity main = (MainActivity) start(new Intent().setClassName(app(), MainActivity.class.getName()));
    runUntil(() -> main.getVisibleFragment() instanceof MyIm3Fragment, 5_000);
    return main;
  }

  /** Follows the app until the condition holds or the time (real milliseconds) runs out; returns the top screen. */
  public Activity runUntil(BooleanSupplier condition, long millis) throws Exception {
    long end = System.currentTimeMillis() + millis;
    while (System.currentTimeMillis() < end && !condition.getAsBoolean()) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) {
        if (next.getComponent() != null) start(next);
        else opened.add(next);
      }
      Thread.sleep(20);
    }
    return top();
  }

  /** Taps the view with this id on the top screen, as a person would (see {@link #click(View)}). */
  public void click(int id) {
    View v = top().findViewById(id);
    if (v == null) throw new AssertionError("no view " + app().getResources().getResourceEntryName(id) + " on " + top());
    click(v);
  }

  /** Taps the view as a person would: refuses one that a person can't tap, one not shown, disabled, with no width or
   *  height, or lying outside its window (scroll to it first). */
  public static void click(View v) {
    String name = v.toString();
    if (!v.isShown()) throw new AssertionError("not shown: " + name);
    if (!v.isEnabled()) throw new AssertionError("disabled: " + name);
    if (v.getWidth() <= 0 || v.getHeight() <= 0) throw new AssertionError("no size: " + name + " " + v.getWidth() + "x" + v.getHeight());
    if (!inWindow(v)) throw new AssertionError("outside the window: " + name);
    v.performClick();
  }

  /** Whether some of the view shows within its window. */
  private static boolean inWindow(View v) {
    Rect r = new Rect();
    View root = v.getRootView();
    return v.getGlobalVisibleRect(r) && r.intersect(0, 0, root.getWidth(), root.getHeight());
  }

  /** Scrolls the page that holds the view, as a person does, until the view shows on the screen (again while the
   *  page still lays out what it loads). */
  public void scrollTo(View v) throws Exception {
    for (int i = 0; i < 5; i++) {
      v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
      runUntil(() -> false, 300);
      if (inWindow(v)) return;
    }
  }

  /** Scrolls to the view and taps it (see {@link #click(View)}). */
  public void tap(View v) throws Exception {
    scrollTo(v);
    click(v);
  }

  /** The shown text of this title under the view, as the item that takes its tap (the text or its nearest parent
   *  with a click listener: a home link's, a row's), or null. */
  public static View titled(View v, String title) {
    if (v instanceof TextView && title.contentEquals(((TextView) v).getText()) && v.isShown()) {
      while (!v.hasOnClickListeners()) v = (View) v.getParent();
      return v;
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = titled(((ViewGroup) v).getChildAt(i), title);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Taps the home's link of this title as a person does: back to the home (the pages' back arrow), then the link,
   *  scrolled to. */
  public void homeLink(MainActivity main, String title) throws Exception {
    for (int i = 0; i < 5 && !(main.getVisibleFragment() instanceof MyIm3Fragment); i++) {
      click(R.id.ivStart);
      runUntil(() -> false, 300);
    }
    runUntil(() -> main.getVisibleFragment() instanceof MyIm3Fragment && titled(main.getWindow().getDecorView(), title) != null, 10_000);
    tap(titled(main.getWindow().getDecorView(), title));
  }

  /** Presses the system back key on the window (a screen's or a sheet's): the key goes in as the platform delivers
   *  it, to the window on top, which has the focus (Robolectric gives a window none by itself, and its root drops keys
   *  then). */
  public static void pressBack(Window window) {
    ViewRootImpl root = window.getDecorView().getViewRootImpl();
    if (!window.getDecorView().hasWindowFocus()) ((ShadowViewRootImpl) Shadow.extract(root)).callWindowFocusChanged(true);
    root.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    root.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
  }

  /** The newest screen that is still open. */
  public Activity top() {
    for (int i = screens.size() - 1; i >= 0; i--) {
      Activity a = screens.get(i).get();
      if (!a.isFinishing() && !a.isDestroyed()) return a;
    }
    return screens.isEmpty() ? null : screens.get(screens.size() - 1).get();
  }

  /** The screen's class and the texts a person sees on it. */
  public static String describe(Activity a) {
    StringBuilder sb = new StringBuilder(a.getClass().getName());
    texts(a.getWindow().getDecorView(), sb);
    return sb.toString();
  }

  private static void texts(View v, StringBuilder sb) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append("\n  ").append(((TextView) v).getText());
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
  }

  /** Draws the screen into a PNG as its window shows it, at the window's size (needs Robolectric's native graphics
   *  mode); the layout is left as it is, so later taps are judged as before. */
  public static File screenshot(Activity a, File f) throws IOException {
    return screenshot(a.getWindow(), f);
  }

  /** Draws a window of its own (a sheet's, a dialog's) into a PNG as {@link #screenshot(Activity, File)} does. */
  public static File screenshot(Window w, File f) throws IOException {
    View root = w.getDecorView();
    Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(b));
    f.getParentFile().mkdirs();
    try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    return f;
  }

  /** Fetches the appinit assets (tabs.json, popup.json, ...) from the stand-in as SplashActivity does at the start,
   *  for a test that opens the main screen directly, and waits until the app has unpacked them. */
  public void loadAppAssets() throws Exception {
    AssetsDownloadRequestObject r = new AssetsDownloadRequestObject();
    r.setUniqueId(10);
    r.setFileName("appinit");
    r.setFolderName("appinit");
    r.setZipServerTimeStamp("1");
    r.setDeltaZipTimeStamp("1");
    r.setZipTimeStampKey("appinit10");
    r.setDeltaZipTimeStampKey("appinitdelta10");
    r.setFullLink(AppSettings.Companion.getInstance().getPropertyValue("zipDownload"));
    r.setDeltaLink(AppSettings.Companion.getInstance().getPropertyValue("deltaZipDownload"));
    r.setFileSubPath("/home.json");
    r.setRequestBody("{}");
    DynamicAssetsManager.Companion.getInstance().processAssetData(app(), r, false);
    runUntil(() -> new File(app().getFilesDir(), "assets/appinit10/home.json").exists(), 10_000);
    runUntil(() -> false, 500); // the manager takes the unpacked folder
  }

  /** Starts the app from the launcher as a number that signed in before (it has a profile, its session is stored),
   *  and waits for the home tab. */
  public MainActivity startSignedIn(StandInServer server, String msisdn) throws Exception {
    String token = signIn(server, msisdn);
    HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/profile/update").openConnection();
    c.setDoOutput(true);
    c.setRequestProperty("X-IMI-TOKENID", token);
    c.getOutputStream().write("{\"fname\":\"Ani\"}".getBytes(StandardCharsets.UTF_8));
    c.getInputStream().readAllBytes();
    AppPreference prefs = AppPreference.Companion.getInstance(app());
    prefs.addToStore("userType", "PREPAID");
    prefs.addToStore("tokenId", token);
    prefs.addBooleanToStore("isOnBoardingShown", true);
    prefs.addBooleanToStore("isPermissionShown", true);
    ProjectHeaders.getInstance().onDestroy();
    start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app(), DeepLinking.class.getName()));
    runUntil(() -> top() instanceof MainActivity && ((MainActivity) top()).getVisibleFragment() instanceof MyIm3Fragment, 30_000);
    if (!(top() instanceof MainActivity)) throw new AssertionError(describe(top()));
    return (MainActivity) top();
  }
}
