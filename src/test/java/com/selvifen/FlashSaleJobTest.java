package com.selvifen;

import static org.junit.Assert.assertTrue;

import com.selvifen.common.DeeplinkHandler;
import com.selvifen.modules.vasflashsale.VASFlashSaleListingFragment;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.StandInServer;

/** J12: the flash sale's page key opens its listing with the stand-in's packs and their sale prices. */
@RunWith(RobolectricTestRunner.class)
public class FlashSaleJobTest {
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
  public void theFlashSaleListsItsPacks() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "628153330001"));

    DeeplinkHandler.INSTANCE.redirectToPage(main, "FLASHSALE_LISTINGPAGE", null);
    driver.runUntil(() -> AppDriver.describe(main).contains("Music 30 days"), 10_000);

    String screen = AppDriver.describe(main);
    assertTrue(screen, main.getVisibleFragment() instanceof VASFlashSaleListingFragment);
    assertTrue(screen, screen.contains("Video 7 days"));
  }
}
