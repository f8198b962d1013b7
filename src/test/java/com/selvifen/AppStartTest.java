package com.selvifen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import com.selvifen.common.DeepLinking;
import com.selvifen.storage.AppPreference;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import java.io.File;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import standin.backend.StandInServer;

/**
 * The start job: the launcher opens DeepLinking through the real IOHApplication, and the start chain runs
 * against the stand-in backend until the token is stored. It also serves as the README's start command:
 * it prints the screen reached with its texts and saves target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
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
  public void launcherReachesSplashAndStoresTheToken() throws Exception {
    AppDriver driver = new AppDriver();
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(AppDriver.app(), DeepLinking.class.getName());
    driver.start(launcher);
    AppPreference prefs = AppPreference.Companion.getInstance(AppDriver.app());
    Activity screen = driver.runUntil(() -> !prefs.getFromStore("tokenId", "").isEmpty(), 20_000);

    assertNotNull(screen);
    System.out.println("Screen reached: " + AppDriver.describe(screen));
    System.out.println("Saved " + AppDriver.screenshot(screen, new File("target/screens/start.png")));
    assertFalse("no token stored", prefs.getFromStore("tokenId", "").isEmpty());
  }
}
