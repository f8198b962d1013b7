package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextSwitcher;
import android.widget.TextView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixranix.bimatri.R;
import com.selvifen.common.DeepLinking;
import com.selvifen.common.DeeplinkHandler;
import com.selvifen.dialogs.BottomCommonDialog;
import com.selvifen.modules.authentication.LoginActivity;
import com.selvifen.onboarding.OnboardActivityV1;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.StandInServer;

/**
 * A new user, from the launcher: splash, onboarding (get started asks appconfig's permissions in turn), then the
 * main screen as a guest, on the home tab of its bottom navigation; a guest's RELOAD and LOGIN lead to log-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestStartJobTest {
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
  public void newUserGoesThroughOnboardingAndPermissionsToTheMainScreen() throws Exception {
    AppDriver driver = new AppDriver();
    driver.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(AppDriver.app(), DeepLinking.class.getName()));

    assertTrue(driver.runUntil(() -> driver.top() instanceof OnboardActivityV1, 20_000) instanceof OnboardActivityV1);
    driver.click(com.example.oninstalldynamicfeature.R.id.tvGetStarted);
    // with appconfig's permission list, get started asks its permissions in turn; the user allows each in the system's dialog
    Activity onboarding = driver.top();
    for (String asked : new String[] {Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_COARSE_LOCATION}) {
      int before = driver.opened.size();
      driver.runUntil(() -> driver.opened.size() > before, 5_000);
      Intent dialog = driver.opened.get(before);
      assertEquals(asked, dialog.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
      shadowOf(AppDriver.app()).grantPermissions(asked);
      shadowOf(onboarding).receiveResult(dialog, Activity.RESULT_OK, new Intent()
          .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {asked})
          .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {PackageManager.PERMISSION_GRANTED}));
    }
    Activity screen = driver.runUntil(
        () -> driver.top() instanceof MainActivity && ((MainActivity) driver.top()).getNavController() != null, 10_000);

    MainActivity main = (MainActivity) screen;
    BottomNavigationView tabs = main.findViewById(R.id.nav_view);
    assertEquals(3, tabs.getMenu().size());
    assertEquals(R.id.navigation_my_im3, main.getNavController().getCurrentDestination().getId());

    // a guest's RELOAD asks to log in first, and its log-in opens log-in; so does the page key LOGIN
    DeeplinkHandler.INSTANCE.redirectToPage(main, "RELOAD", null);
    driver.runUntil(() -> main.getSupportFragmentManager().findFragmentByTag(BottomCommonDialog.class.getName()) != null, 5_000);
    ((BottomCommonDialog) main.getSupportFragmentManager().findFragmentByTag(BottomCommonDialog.class.getName()))
        .requireDialog().findViewById(R.id.btnPositive).performClick();
    Activity login = driver.runUntil(() -> driver.top() instanceof LoginActivity, 5_000);
    assertTrue(login instanceof LoginActivity);
    DeeplinkHandler.INSTANCE.redirectToPage(main, "LOGIN", null);
    assertTrue(driver.runUntil(() -> driver.top() instanceof LoginActivity && driver.top() != login, 5_000) instanceof LoginActivity);
  }
}
