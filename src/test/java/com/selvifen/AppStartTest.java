package com.selvifen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.selvifen.common.DeepLinking;
import com.selvifen.onboarding.OnboardActivityV1;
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
 * against the stand-in backend (its token stored, the appinit assets loaded) on to the first screen a new user
 * sees, onboarding. It also serves as the README's start command: it prints that screen with its texts and
 * saves target/screens/start.png.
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
  public void launcherRunsOnToOnboarding() throws Exception {
    AppDriver driver = new AppDriver();
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(AppDriver.app(), DeepLinking.class.getName());
    driver.start(launcher);
    Activity screen = driver.runUntil(() -> driver.top() instanceof OnboardActivityV1
        && AppDriver.describe(driver.top()).contains("Everything about your number"), 30_000);

    System.out.println("Screen reached: " + AppDriver.describe(screen));
    System.out.println("Saved " + AppDriver.screenshot(screen, new File("target/screens/start.png")));
    assertTrue(screen instanceof OnboardActivityV1);
    assertFalse("no token stored", AppPreference.Companion.getInstance(AppDriver.app()).getFromStore("tokenId", "").isEmpty());
  }
}
