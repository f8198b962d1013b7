package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Bundle;
import com.ixranix.bimatri.R;
import com.selvifen.common.DeeplinkHandler;
import com.selvifen.dialogs.BottomCommonDialog;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.StandInServer;

/** Page keys given to DeeplinkHandler.redirectToPage on the main screen open their screens; a guest's restricted page,
 *  also in the redirect form a push gives, asks to log in first. */
@RunWith(RobolectricTestRunner.class)
public class PageKeyJobTest {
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

  private static MainActivity openMain(AppDriver driver) throws Exception {
    MainActivity main = (MainActivity) driver.start(new Intent().setClassName(AppDriver.app(), MainActivity.class.getName()));
    driver.runUntil(() -> main.getNavController() != null, 5_000);
    return main;
  }

  private static int destination(MainActivity main) {
    return main.getNavController().getCurrentDestination().getId();
  }

  @Test
  public void pageKeysOpenTheirScreens() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openMain(driver);
    Bundle page = new Bundle();
    page.putString("page", "home.json");
    DeeplinkHandler.INSTANCE.redirectToPage(main, "BLANKPAGE", page);
    driver.runUntil(() -> false, 500);
    assertEquals(R.id.navigate_blank, destination(main));

    Bundle terms = new Bundle();
    terms.putString("title", "Terms");
    terms.putString("link", server.baseUrl() + "/terms");
    DeeplinkHandler.INSTANCE.redirectToPage(main, "TERMS", terms);
    driver.runUntil(() -> false, 500);
    assertEquals(R.id.navigate_inapp_browser, destination(main));

    // A key whose page the main screen lacks (no account page in the tree) leaves it where it is.
    DeeplinkHandler.INSTANCE.redirectToPage(main, "ACCOUNT", new Bundle());
    driver.runUntil(() -> false, 500);
    assertEquals(R.id.navigate_inapp_browser, destination(main));
  }

  @Test
  public void aGuestsPageKeyInItsRedirectFormAsksToLogIn() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("GUEST", "");
    driver.loadAppAssets(); // the log-in sheet's texts are in popup.json
    // a push names its page after the redirect marker: a guest's balance transfer asks to log in first
    DeeplinkHandler.INSTANCE.redirectToPage(main, "redirect##TRANSFERBALANCE", null);
    driver.runUntil(() -> main.getSupportFragmentManager().findFragmentByTag(BottomCommonDialog.class.getName()) != null, 5_000);
    assertNotNull("a guest reached the balance transfer", main.getSupportFragmentManager().findFragmentByTag(BottomCommonDialog.class.getName()));
  }
}
