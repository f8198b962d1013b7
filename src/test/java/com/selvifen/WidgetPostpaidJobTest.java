package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selvifen.modules.appWidget.AppWidgetImpoinReceiver;
import com.selvifen.modules.appWidget.AppWidgetQuota4By1Receiver;
import com.selvifen.storage.AppPreference;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.Lines;
import standin.backend.StandInServer;

/** A postpaid line's home-screen widgets show the quota its home shows, its plan added, and under the
 *  bill-ready title the bill to pay, all from the widgets' dashboard. */
@RunWith(RobolectricTestRunner.class)
public class WidgetPostpaidJobTest {
  private static final String NUMBER = "6281598760051";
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
  public void aPostpaidLinesWidgetsShowItsPlansQuotaAndItsBill() throws Exception {
    // the network's part: a 20GB plan of which 4GB is used, and an open bill (a line with bills is postpaid)
    Lines.pack(server, NUMBER, "PKG401", "Postpaid 20GB", 120000, 20480, 4096);
    Lines.bill(server, NUMBER, "INV-W5101", 42300, 10, false);

    // a number that signed in before, started from the launcher; the start finds it postpaid
    AppDriver driver = new AppDriver();
    WidgetJobTest.openApp(driver, server, NUMBER);
    assertEquals("POSTPAID", AppPreference.Companion.getInstance(AppDriver.app()).getFromStore("userType"));

    // the IMPoin and 4x1 widgets: the base 10GB and the 20GB plan, and the bill Rp42.300
    int impoin = WidgetJobTest.place(driver, AppWidgetImpoinReceiver.class, 61);
    int quota = WidgetJobTest.place(driver, AppWidgetQuota4By1Receiver.class, 62);
    driver.runUntil(() -> WidgetJobTest.texts(impoin).contains("42.300") && WidgetJobTest.texts(quota).contains("42.300"), 60_000);
    for (int id : new int[] {impoin, quota}) {
      String shown = WidgetJobTest.texts(id);
      assertTrue(shown, shown.contains("30GB") && shown.contains("42.300"));
    }
  }
}
