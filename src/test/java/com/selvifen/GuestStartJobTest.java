package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixranix.bimatri.R;
import com.selvifen.common.DeepLinking;
import com.selvifen.onboarding.OnboardActivityV1;
import com.selvifen.permissions.PermissionActivity;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.StandInServer;

/**
 * A new user, from the launcher: splash, onboarding (get started), the permission screen (allow), then the
 * main screen as a guest, on the home tab of its bottom navigation.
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
    assertTrue(driver.runUntil(() -> driver.top() instanceof PermissionActivity, 10_000) instanceof PermissionActivity);
    driver.click(com.selvifen.permissions.R.id.btnAllowPermission);
    Activity screen = driver.runUntil(
        () -> driver.top() instanceof MainActivity && ((MainActivity) driver.top()).getNavController() != null, 10_000);

    MainActivity main = (MainActivity) screen;
    BottomNavigationView tabs = main.findViewById(R.id.nav_view);
    assertEquals(3, tabs.getMenu().size());
    assertEquals(R.id.navigation_my_im3, main.getNavController().getCurrentDestination().getId());
  }
}
