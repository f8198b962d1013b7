package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.role.RoleManager;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.ixranix.bimatri.R;
import com.selvifen.antispamlib.callmonitor.ui.calllog.activity.CallLogActivity;
import com.selvifen.antispamlib.voip.service.VoIPNotificationListener;
import com.selvifen.dialogs.AntiProtectionPermissionSettingDialog;
import com.selvifen.modules.antispam.AntiProtectionFragmentV1;
import com.selvifen.modules.antispamonboarding.AntiSpamOnboardingFragmentV1;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import java.io.File;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSettings;
import standin.backend.Lines;
import standin.backend.StandInServer;

/**
 * The app's protection page, opened from the home's Protection link (and from the onboarding's Continue) on
 * the main screen of a signed-in line: it shows the line's protection plan, which the app learns from the backend's
 * pack info when the line's profile arrives (the title of its plan; for a basic plan the page's card of the active
 * plan). A line with no protection pack has the basic plan; the test gives a line the plus pack on the stand-in, as
 * buying it would. A plus plan's page lists the library's pages, and its call log row opens the library's call log.
 * The home's Anti-spam link opens the protection's onboarding with the plan's page, whose permission row opens the
 * permission sheet; a basic plan gets the basic page with no permission row.
 */
@RunWith(RobolectricTestRunner.class)
public class AntiSpamProtectionJobTest {
  private static final String ME = "628151234002";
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

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void theProtectionPageShowsThePlan() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.startSignedIn(server, ME);
    // A line with no protection pack has the basic plan: the home's Anti-spam link opens the onboarding's basic
    // page, with no permission row, whose Continue opens the basic plan's page.
    driver.homeLink(main, "Anti-spam");
    driver.runUntil(() -> main.getVisibleFragment() instanceof AntiSpamOnboardingFragmentV1
        && withText(main.getVisibleFragment().requireView(), "Spam protection") != null, 10_000);
    driver.scrollTo(main.getVisibleFragment().requireView().findViewById(R.id.btnContinue));
    AppDriver.screenshot(main, new File("target/screens/antispam-onboarding-no-plan.png"));
    assertFalse(main.getVisibleFragment().requireView().findViewById(R.id.clPermissionInfo).isShown());
    driver.tap(main.getVisibleFragment().requireView().findViewById(R.id.btnContinue));
    driver.runUntil(() -> title(main) != null, 10_000);
    assertEquals(main.getString(R.string.asp), title(main));

    // Back to the home (the back key); its Protection link: the basic plan's title, its picture above, and the page's
    // card of the active plan (no end date).
    AppDriver.pressBack(main.getWindow());
    driver.runUntil(() -> !(main.getVisibleFragment() instanceof AntiProtectionFragmentV1), 5_000);
    driver.homeLink(main, "Protection");
    driver.runUntil(() -> title(main) != null && AppDriver.describe(main).contains("Your protection plan"), 10_000);
    ImageView picture = main.getVisibleFragment().requireView().findViewById(R.id.ivAntiProtection);
    driver.runUntil(() -> picture.getDrawable() != null, 10_000);
    assertTrue(picture.isShown() && picture.getDrawable() != null);
    // As the page opens, the card lies whole within the window (over the picture's lower part), before any scroll.
    View card = withText(main.getVisibleFragment().requireView(), "Your protection plan");
    while (card.getParent() != main.getVisibleFragment().requireView().findViewById(R.id.llContainer)) card = (View) card.getParent();
    Rect shown = new Rect();
    Rect under = new Rect();
    assertTrue(AppDriver.describe(main), card.isShown() && card.getHeight() > 0 && card.getGlobalVisibleRect(shown)
        && shown.height() == card.getHeight() && shown.bottom <= main.getWindow().getDecorView().getHeight()
        && picture.getGlobalVisibleRect(under) && shown.centerY() > under.centerY() && shown.centerY() < under.bottom);
    driver.scrollTo(withText(main.getVisibleFragment().requireView(), "Your protection plan"));
    AppDriver.screenshot(main, new File("target/screens/antispam-protection-basic.png"));
    assertEquals(main.getString(R.string.asp), title(main));
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("Your protection plan\n  Active"));

    // The line buys the plus pack: the app learns it when it asks for the profile again (a new start); the plus
    // title, and no card of a basic plan.
    Lines.protectionPack(server, ME, 30, 7);
    MainActivity again = driver.startSignedIn(server, ME);
    driver.homeLink(again, "Protection");
    driver.runUntil(() -> title(again) != null, 10_000);
    assertEquals(again.getString(R.string.aspp), title(again));
    assertFalse(AppDriver.describe(again), AppDriver.describe(again).contains("Your protection plan"));
  }

  @Test
  public void theHomesProtectionLinkLeadsToTheLibrarysCallLog() throws Exception {
    AppDriver driver = new AppDriver();
    Lines.protectionPack(server, "628151234012", 30, 7);
    MainActivity main = driver.startSignedIn(server, "628151234012");
    // what the protection's permission pages leave on the device: its permissions, overlay, caller-ID role and
    // notification access (for WhatsApp calls)
    Application app = AppDriver.app();
    shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS,
        Manifest.permission.READ_PHONE_STATE);
    ShadowSettings.setCanDrawOverlays(true);
    shadowOf(app.getSystemService(RoleManager.class)).addHeldRole(RoleManager.ROLE_CALL_SCREENING);
    Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
        app.getPackageName() + "/" + VoIPNotificationListener.class.getName());

    // the home's Anti-spam link opens the protection's onboarding with the plus plan's page; its permission row
    // opens the permission sheet, which closes by its close icon; back to the home by the page's back arrow
    driver.homeLink(main, "Anti-spam");
    driver.runUntil(() -> main.getVisibleFragment() instanceof AntiSpamOnboardingFragmentV1
        && withText(main.getVisibleFragment().requireView(), "Spam protection plus") != null, 10_000);
    View onboarding = main.getVisibleFragment().requireView();
    assertTrue(AppDriver.describe(main), withText(onboarding, "Continue") != null);
    tap(driver, clickable(withText(onboarding, "See the permissions the protection needs")));
    View[] sheet = new View[1];
    driver.runUntil(() -> (sheet[0] = sheet(main)) != null && withText(sheet[0], "Permissions and settings") != null
        && withText(sheet[0], "Caller ID") != null, 10_000);
    AppDriver.click(sheet[0].findViewById(R.id.ivClose));
    driver.runUntil(() -> sheet(main) == null, 5_000);
    AppDriver.click(onboarding.findViewById(R.id.incToolbar).findViewById(R.id.ivBack));
    driver.runUntil(() -> !(main.getVisibleFragment() instanceof AntiSpamOnboardingFragmentV1), 5_000);

    // the home's Protection link opens the page, whose menu lists the library's pages; its call log opens
    View home = main.getWindow().getDecorView();
    driver.runUntil(() -> clickable(withText(home, "Protection")) != null, 10_000);
    tap(driver, clickable(withText(home, "Protection")));
    driver.runUntil(() -> main.getVisibleFragment() instanceof AntiProtectionFragmentV1
        && clickable(withText(main.getVisibleFragment().requireView(), "Call log")) != null, 10_000);
    View page = main.getVisibleFragment().requireView();
    assertTrue(AppDriver.describe(main), clickable(withText(page, "Settings")) != null);
    tap(driver, clickable(withText(page, "Call log")));
    driver.runUntil(() -> driver.top() instanceof CallLogActivity, 10_000);
    assertTrue(AppDriver.describe(driver.top()), driver.top() instanceof CallLogActivity);
  }

  /** The shown permission sheet's view, or null. */
  private static View sheet(MainActivity main) {
    DialogFragment f = (DialogFragment) main.getSupportFragmentManager()
        .findFragmentByTag(AntiProtectionPermissionSettingDialog.class.getName());
    return f == null || f.getDialog() == null || !f.getDialog().isShowing() ? null : f.getDialog().getWindow().getDecorView();
  }

  /** The shown view whose text is [text], or null. */
  private static View withText(View v, String text) {
    if (v.getVisibility() != View.VISIBLE) return null;
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = withText(((ViewGroup) v).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The view that takes the tap on this one (it or its nearest clickable parent), or null. */
  private static View clickable(View v) {
    while (v != null && !v.hasOnClickListeners()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
    return v;
  }

  /** Scrolls the page that holds the view as a person swipes, until the view shows whole, and taps it. */
  private static void tap(AppDriver driver, View v) throws Exception {
    View page = v;
    while (page != null && !(page instanceof NestedScrollView)) page = page.getParent() instanceof View ? (View) page.getParent() : null;
    NestedScrollView scroll = (NestedScrollView) page;
    driver.runUntil(() -> {
      Rect r = new Rect();
      boolean whole = v.getGlobalVisibleRect(r) && r.height() == v.getHeight() && r.width() == v.getWidth();
      if (!whole && scroll != null) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        scroll.scrollBy(0, at[1] > v.getRootView().getHeight() / 2 ? 60 : -60);
      }
      return whole;
    }, 5_000);
    AppDriver.click(v);
  }

  /** The title of the protection page on the main screen, or null while it is not there. */
  private static String title(MainActivity main) {
    Fragment page = main.getVisibleFragment();
    if (!(page instanceof AntiProtectionFragmentV1) || page.getView() == null) return null;
    TextView title = page.getView().findViewById(R.id.incToolbar).findViewById(R.id.toolbarTitle);
    return title == null || title.getText().length() == 0 ? null : title.getText().toString();
  }
}
