package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixranix.bimatri.R;
import com.selvifen.common.DeeplinkHandler;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.modules.trackorder.ui.TrackDetailsFragment;
import com.selvifen.modules.trackorder.ui.TrackOrderFragment;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import standin.backend.Lines;
import standin.backend.StandInServer;

/**
 * SIM services (J20): a SIM order made for the number is listed on the order tracking page with its
 * status, and tapping it opens its details (package, number, courier's receipt) from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // the main screen's placeholder layout leaves its page no height on a shorter screen
public class SimServicesJobTest {
  private static final String MSISDN = "628151230040";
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

  private static int orders(MainActivity main) {
    if (!(main.getVisibleFragment() instanceof TrackOrderFragment)) return -1;
    TrackOrderFragment page = (TrackOrderFragment) main.getVisibleFragment();
    return page.getAdapter() == null ? -1 : page.getAdapter().getItemCount();
  }

  @Test
  public void aSimOrderIsTrackedToItsDetails() throws Exception {
    String token = AppDriver.signIn(server, MSISDN);
    Lines.simOrder(server, MSISDN, "ORD7731", "SIM", 2, 2, "JNE0042");
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", token);
    driver.loadAppAssets();

    DeeplinkHandler.INSTANCE.redirectToPage(main, "KIOSTRACKORDER", null);
    driver.runUntil(() -> orders(main) == 1 && AppDriver.describe(main).contains("Shipped"), 10_000);
    assertEquals(1, orders(main));
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("Shipped"));

    ((CustomRecyclerView) main.findViewById(R.id.rvTrackOrder)).getRvCustomList().getChildAt(0).performClick();
    driver.runUntil(() -> main.getVisibleFragment() instanceof TrackDetailsFragment
        && AppDriver.describe(main).contains("Starter pack 15GB"), 10_000);

    String screen = AppDriver.describe(main);
    assertTrue(screen, screen.contains("ORD7731") && screen.contains(MSISDN) && screen.contains("JNE0042"));
  }
}
