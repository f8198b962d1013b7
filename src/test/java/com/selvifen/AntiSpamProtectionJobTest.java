package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.ixranix.bimatri.R;
import com.selvifen.common.DeeplinkHandler;
import com.selvifen.funtional.AntiProtection;
import com.selvifen.modules.antispam.AntiProtectionFragmentV1;
import com.selvifen.storage.AppPreference;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.StandInServer;

/**
 * The app's protection page (J14), opened by its page key on the main screen of a signed-in line: it shows the
 * line's protection plan (the title of its plan; for a basic plan the page's card of the active plan with its
 * validity). The plan and its validity are what a purchase of the protection leaves on the device; nothing in
 * the tree writes them, so the test stores them.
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
  public void theProtectionPageShowsThePlan() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.startSignedIn(server, ME);
    AppPreference store = AppPreference.Companion.getInstance(main);
    store.addToStore(AntiProtection.PREF_PLAN, "ANTI_PROTECTION_BASIC");
    store.addToStore("ANTI_PLAN_VALIDITY", "31 Dec 2026");

    // A basic plan: the protection's own title, and the page's card of the active plan with its validity.
    DeeplinkHandler.INSTANCE.redirectToPage(main, "PROTECTION_DETAIL", null);
    driver.runUntil(() -> title(main) != null && AppDriver.describe(main).contains("Active until"), 10_000);
    assertTrue(String.valueOf(main.getVisibleFragment()), main.getVisibleFragment() instanceof AntiProtectionFragmentV1);
    assertEquals(main.getString(R.string.asp), title(main));
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("Active until 31 Dec 2026"));
    Fragment basic = main.getVisibleFragment();

    // A plus plan: the plus title, and no card of a basic plan.
    store.addToStore(AntiProtection.PREF_PLAN, "ANTI_PROTECTION_PLUS");
    main.getNavController().popBackStack();
    DeeplinkHandler.INSTANCE.redirectToPage(main, "PROTECTION_DETAIL", null);
    driver.runUntil(() -> main.getVisibleFragment() != basic && title(main) != null, 10_000);
    assertEquals(main.getString(R.string.aspp), title(main));
    assertFalse(AppDriver.describe(main), AppDriver.describe(main).contains("Active until"));
  }

  /** The title of the protection page on the main screen, or null while it is not there. */
  private static String title(MainActivity main) {
    Fragment page = main.getVisibleFragment();
    if (!(page instanceof AntiProtectionFragmentV1) || page.getView() == null) return null;
    TextView title = page.getView().findViewById(R.id.incToolbar).findViewById(R.id.toolbarTitle);
    return title == null || title.getText().length() == 0 ? null : title.getText().toString();
  }
}
