package com.selvifen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.view.View;
import com.ixranix.bimatri.R;
import com.selvifen.modules.appWidget.AppWidgetImpoinReceiver;
import com.selvifen.modules.authentication.LoginActivity;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.StandInServer;

/** A home-screen widget placed by a guest shows the sign-in state that its code draws, and the line's figures
 *  once the guest has signed in and the system updates it. */
@RunWith(RobolectricTestRunner.class)
public class WidgetGuestJobTest {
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
  public void aGuestsWidgetAsksToSignInAndItsButtonOpensTheApp() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = WidgetJobTest.openApp(driver, false);
    int id = WidgetJobTest.place(driver, AppWidgetImpoinReceiver.class, 43);

    String signIn = AppDriver.app().getString(R.string.loginnow);
    driver.runUntil(() -> WidgetJobTest.texts(id).contains(signIn), 30_000);
    View button = WidgetJobTest.clickableWith(shadowOf(AppWidgetManager.getInstance(AppDriver.app())).getViewFor(id), signIn);
    assertNotNull(WidgetJobTest.texts(id), button);
    // the widget lies in the launcher's window, which the host has none of (the view is in no window): no guard applies
    button.performClick();
    // the app opens for its page LOGIN, the sign-in screen
    Activity page = driver.runUntil(() -> driver.top() instanceof LoginActivity, 30_000);
    assertTrue(AppDriver.describe(page), page instanceof LoginActivity);

    // the guest signs in; at the widgets' update period the system asks the widget to update: it shows the line
    driver.openHome("PREPAID", AppDriver.signIn(server, "628151234570"));
    WidgetJobTest.update(AppWidgetImpoinReceiver.class, id);
    driver.runUntil(() -> WidgetJobTest.texts(id).contains("50.000"), 60_000);
    assertTrue(WidgetJobTest.texts(id), WidgetJobTest.texts(id).contains("50.000") && !WidgetJobTest.texts(id).contains(signIn));
  }
}
