package com.selvifen;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixranix.bimatri.R;
import com.selvifen.common.ProjectHeaders;
import com.selvifen.modules.myim3.MyIm3Fragment;
import com.selvifen.modules.rewards.RewardsFragment;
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
 * The rewards tab: a signed-in number taps it on the main screen and sees its IMPoin and the free
 * vouchers of the stand-in backend's first category. (Signed in as HomeJobTest does.)
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsJobTest {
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

  @Test
  public void theRewardsTabShowsThePointsAndTheFreeVouchers() throws Exception {
    String transId = post("/otp/send/v1", "{\"msisdn\":\"628151234567\"}").getAsJsonObject("data").get("transid").getAsString();
    String tokenId = post("/otp/validate/v2", "{\"transid\":\"" + transId + "\",\"otp\":\"" + server.codeFor("628151234567") + "\"}")
        .getAsJsonObject("data").get("tokenid").getAsString();
    AppPreference prefs = AppPreference.Companion.getInstance(AppDriver.app());
    prefs.addToStore("userType", "PREPAID");
    prefs.addToStore("tokenId", tokenId);
    ProjectHeaders.getInstance().onDestroy();
    AppDriver driver = new AppDriver();
    MainActivity main = (MainActivity) driver.start(new Intent().setClassName(AppDriver.app(), MainActivity.class.getName()));
    driver.runUntil(() -> main.getVisibleFragment() instanceof MyIm3Fragment, 5_000);

    driver.click(R.id.navigation_rewards);
    driver.runUntil(() -> AppDriver.describe(main).contains("Coffee 20% off"), 10_000);

    String screen = AppDriver.describe(main);
    assertTrue(screen, main.getVisibleFragment() instanceof RewardsFragment);
    assertTrue(screen, screen.contains("120 poin"));
    assertTrue(screen, screen.contains("Food") && screen.contains("Shopping"));
    assertTrue(screen, screen.contains("Free donut") && !screen.contains("Rp10.000 shopping voucher"));
  }
}
