package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixranix.bimatri.R;
import com.selvifen.common.ProjectHeaders;
import com.selvifen.modules.myim3.MyIm3Fragment;
import com.selvifen.storage.AppPreference;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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

  private static JsonObject post(String path, String body) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
    c.setDoOutput(true);
    try (OutputStream o = c.getOutputStream()) {
      o.write(body.getBytes(StandardCharsets.UTF_8));
    }
    return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
  }

  private static MainActivity openHome(AppDriver driver, String userType, String tokenId) throws Exception {
    AppPreference prefs = AppPreference.Companion.getInstance(AppDriver.app());
    prefs.addToStore("userType", userType);
    prefs.addToStore("tokenId", tokenId);
    ProjectHeaders.getInstance().onDestroy(); // a new process: headers built from the stored session
    MainActivity main = (MainActivity) driver.start(new Intent().setClassName(AppDriver.app(), MainActivity.class.getName()));
    driver.runUntil(() -> main.getVisibleFragment() instanceof MyIm3Fragment, 5_000);
    return main;
  }

  private static String price(MainActivity main, int card) {
    return ((TextView) main.findViewById(card).findViewById(R.id.tvPrice)).getText().toString();
  }

  @Test
  public void aSignedInNumberSeesItsBalanceQuotaAndPoints() throws Exception {
    String transId = post("/otp/send/v1", "{\"msisdn\":\"628151234567\"}").getAsJsonObject("data").get("transid").getAsString();
    String tokenId = post("/otp/validate/v2", "{\"transid\":\"" + transId + "\",\"otp\":\"" + server.codeFor("628151234567") + "\"}")
        .getAsJsonObject("data").get("tokenid").getAsString();
    AppDriver driver = new AppDriver();
    MainActivity main = openHome(driver, "PREPAID", tokenId);
    driver.runUntil(() -> price(main, R.id.cbImPoints).equals("120"), 10_000);

    assertEquals(View.VISIBLE, main.findViewById(R.id.clDashboard).getVisibility());
    assertTrue(price(main, R.id.cbBalance), price(main, R.id.cbBalance).contains("50.000"));
    assertEquals("10GB", price(main, R.id.cbQuota));
    assertEquals("120", price(main, R.id.cbImPoints));
  }

  @Test
  public void aGuestSeesTheHomeWithoutTheDashboard() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = openHome(driver, "GUEST", "");

    assertTrue(main.getVisibleFragment() instanceof MyIm3Fragment);
    assertEquals(View.GONE, main.findViewById(R.id.clDashboard).getVisibility());
    assertEquals(View.GONE, main.findViewById(R.id.homeShimmerView).getVisibility());
  }
}
