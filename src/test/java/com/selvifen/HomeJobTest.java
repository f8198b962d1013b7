package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.ixranix.bimatri.R;
import com.selvifen.modules.myim3.MyIm3Fragment;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.StandInServer;

/**
 * The home tab: a signed-in number sees its balance, quota and IMPoin from the stand-in backend; a guest
 * sees the home page without the dashboard. (The app can't sign in by itself here, see LoginJobTest: the
 * number signs in over the stand-in's own OTP calls and its session is stored as the app stores it.)
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {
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

  private static String price(MainActivity main, int card) {
    return ((TextView) main.findViewById(card).findViewById(R.id.tvPrice)).getText().toString();
  }

  @Test
  public void aSignedInNumberSeesItsBalanceQuotaAndPoints() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "628151234567"));
    driver.runUntil(() -> price(main, R.id.cbImPoints).equals("120"), 10_000);

    assertEquals(View.VISIBLE, main.findViewById(R.id.clDashboard).getVisibility());
    assertTrue(price(main, R.id.cbBalance), price(main, R.id.cbBalance).contains("50.000"));
    assertEquals("10GB", price(main, R.id.cbQuota));
    assertEquals("120", price(main, R.id.cbImPoints));
  }

  @Test
  public void aGuestSeesTheHomeWithoutTheDashboard() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("GUEST", "");

    assertTrue(main.getVisibleFragment() instanceof MyIm3Fragment);
    assertEquals(View.GONE, main.findViewById(R.id.clDashboard).getVisibility());
    assertEquals(View.GONE, main.findViewById(R.id.homeShimmerView).getVisibility());
  }
}
