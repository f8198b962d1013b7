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
    // onboarding with a story on show (the stories' timer moves on from the first by itself)
    Activity screen = driver.runUntil(() -> driver.top() instanceof OnboardActivityV1 && story(driver.top()), 30_000);

    String printed = "Screen reached: " + AppDriver.describe(screen);
    System.out.println(printed);
    File picture = AppDriver.screenshot(screen, new File("target/screens/start.png"));
    System.out.println("Saved " + picture);
    assertTrue(printed, printed.startsWith("Screen reached: " + OnboardActivityV1.class.getName()) && story(screen)
        && printed.contains("Get started"));
    assertTrue(picture.length() > 0);
    assertFalse("no token stored", AppPreference.Companion.getInstance(AppDriver.app()).getFromStore("tokenId", "").isEmpty());
  }

  /** Whether the screen shows one of the stand-in's onboarding stories, its title and its text. */
  private static boolean story(Activity screen) {
    String texts = AppDriver.describe(screen);
    return texts.contains("Everything about your number") && texts.contains("Check your balance and quota at a glance.")
        || texts.contains("Pay your bills") && texts.contains("Reload and pay in a few taps.")
        || texts.contains("Enjoy more") && texts.contains("Music, games and videos in one place.");
  }
}
