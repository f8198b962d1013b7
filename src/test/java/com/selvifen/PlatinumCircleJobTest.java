package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;
import com.ixranix.bimatri.R;
import com.selvifen.modules.browser.HTMLTncFragment;
import com.selvifen.modules.myim3.MyIm3Fragment;
import com.selvifen.modules.platinumreferral.PlatinumReferralLandingFragment;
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
 * The platinum circle's home link asks a line that has not agreed to its terms to agree first;
 * once the consent is recorded the circle's page shows the line's referral code (copied, or shared
 * with the circle's invitation) and referees, its back arrow returns to the home (the terms agreed
 * are no longer on the way back), and the link then opens it straight away.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlatinumCircleJobTest {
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

  private static String text(MainActivity main, int id) {
    View v = main.getVisibleFragment() == null || main.getVisibleFragment().getView() == null
        ? null : main.getVisibleFragment().getView().findViewById(id);
    return v instanceof TextView ? ((TextView) v).getText().toString() : "";
  }

  /** Whether the view shows whole on the screen, with a size. */
  private static boolean shows(View v) {
    Rect r = new Rect();
    return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(r)
        && r.width() == v.getWidth() && r.height() == v.getHeight();
  }

  @Test
  public void theCircleOpensOnceItsTermsAreAgreedTo() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.startSignedIn(server, "628155550001");

    driver.homeLink(main, "Platinum circle");
    driver.runUntil(() -> main.getVisibleFragment() instanceof HTMLTncFragment, 5_000);
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof HTMLTncFragment);
    View join = main.getVisibleFragment().getView().findViewById(R.id.btnJoin);
    assertTrue(!join.isEnabled());
    driver.tap(main.getVisibleFragment().getView().findViewById(R.id.cbTerms));
    driver.tap(join);

    driver.runUntil(() -> main.getVisibleFragment() instanceof PlatinumReferralLandingFragment
        && !text(main, R.id.tv_referral_code).isEmpty(), 10_000);
    String code = text(main, R.id.tv_referral_code);
    assertTrue(AppDriver.describe(main), code.length() > 0);
    assertEquals("0/20", text(main, R.id.tvRefreeCount));
    // the code, the referee count and the back arrow show on the screen
    View page = main.getVisibleFragment().getView();
    assertTrue(shows(page.findViewById(R.id.tv_referral_code)));
    assertTrue(shows(page.findViewById(R.id.tvRefreeCount)));
    assertTrue(shows(page.findViewById(R.id.ivBack)));
    // the code is copied, and shared with the circle's invitation
    AppDriver.click(page.findViewById(R.id.btn_copy));
    ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    AppDriver.click(page.findViewById(R.id.btn_invite));
    Intent share = shadowOf(AppDriver.app()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("Join my platinum circle with my code " + code, share.getStringExtra(Intent.EXTRA_TEXT));

    // the terms agreed leave the way back: the circle's back arrow returns to the home
    AppDriver.click(page.findViewById(R.id.ivBack));
    driver.runUntil(() -> main.getVisibleFragment() instanceof MyIm3Fragment, 5_000);
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof MyIm3Fragment);

    // the consent is held: the link opens the circle straight away
    driver.homeLink(main, "Platinum circle");
    driver.runUntil(() -> main.getVisibleFragment() instanceof PlatinumReferralLandingFragment
        && code.equals(text(main, R.id.tv_referral_code)), 10_000);
    assertEquals(AppDriver.describe(main), code, text(main, R.id.tv_referral_code));
    AppDriver.screenshot(main, new File("target/screens/platinum-circle.png"));
  }
}
