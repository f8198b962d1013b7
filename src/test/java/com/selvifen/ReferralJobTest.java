package com.selvifen;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.ixranix.bimatri.R;
import com.selvifen.modules.authentication.LoginActivity;
import com.selvifen.modules.rewards.mgm.InviteFragment;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.StandInServer;

/**
 * Referral: a number's invite-friends page (the rewards tab's last page) gives its referral
 * code on the invite page; a new number that types that code at add profile counts as invited on
 * the inviter's page.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralJobTest {
  /**
   * Shared by every test in the class; it is started once before them and stopped once after them.
   */
  private static StandInServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    // Installed before the server and app start, so the key store is already in place when the app
    // first runs.
    FakeAndroidKeyStore.install();
    server = new StandInServer(0).start();
    System.setProperty("ioh.api.domain", server.baseUrl());
    System.setProperty("ioh.he.domain", server.baseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    server.stop();
  }

  /**
   * Opens the home as a prepaid line with the given token and taps the rewards item. It waits for
   * the rewards tabs and selects index 3, the fourth tab. It returns only once the invite button
   * both exists and is enabled, which is how the page counts as ready.
   */
  private static MainActivity openInviteFriends(AppDriver driver, String token) throws Exception {
    MainActivity main = driver.openHome("PREPAID", token);
    driver.click(R.id.navigation_rewards);
    // The tab layout appears only after the rewards navigation runs, so it is polled before
    // getTabAt is called on it.
    driver.runUntil(() -> main.findViewById(R.id.tlRewards) != null, 5_000);
    ((TabLayout) main.findViewById(R.id.tlRewards)).getTabAt(3).select();
    driver.runUntil(() -> main.findViewById(R.id.btnInviteNow) != null && main.findViewById(R.id.btnInviteNow).isEnabled(), 10_000);
    return main;
  }

  @Test
  public void aNumberInvitesAnotherWithItsCode() throws Exception {
    AppDriver driver = new AppDriver();
    String inviter = AppDriver.signIn(server, "628154440001");
    MainActivity main = openInviteFriends(driver, inviter);
    // This number was freshly signed in, so nobody has used its code yet and the count must read
    // 0.
    assertEquals("0", ((TextView) main.findViewById(R.id.tvInvitedCount)).getText().toString());
    // The button is scrolled into view before the click.
    driver.scrollTo(main.findViewById(R.id.btnInviteNow));
    driver.click(R.id.btnInviteNow);
    driver.runUntil(() -> main.getVisibleFragment() instanceof InviteFragment, 5_000);
    String code = ((TextView) main.findViewById(R.id.tvRefrralCode)).getText().toString();
    // The code is kept as shown and typed back unchanged at add profile.
    assertEquals(6, code.length());

    // a new number signs in and types the inviter's code at add profile
    LoginActivity login = (LoginActivity) driver.start(new Intent().setClassName(AppDriver.app(), LoginActivity.class.getName()));
    ((TextView) login.findViewById(R.id.etMobileNumber)).setText("08154440002");
    driver.click(R.id.btnContinue);
    // The OTP field only exists once the continue step has answered, so its presence is the signal
    // to go on.
    driver.runUntil(() -> login.findViewById(R.id.etOtpView) != null, 10_000);
    ((TextView) login.findViewById(R.id.etOtpView)).setText(server.codeFor("628154440002"));
    driver.click(R.id.btnVerify);
    // Here the wait is for the referral field to be shown, not merely to exist, because text set
    // on a hidden field would not be the step under test.
    driver.runUntil(() -> login.findViewById(R.id.etReferral) != null && login.findViewById(R.id.etReferral).isShown(), 10_000);
    ((TextView) login.findViewById(R.id.etFirstName)).setText("Sari");
    ((TextView) login.findViewById(R.id.etReferral)).setText(code);
    driver.click(R.id.btnSave);
    // The interest list appears only after the profile with the referral code has been saved.
    driver.runUntil(() -> login.findViewById(R.id.rvInterest) != null, 10_000);

    // Reuses the inviter's first token, so this page is the inviter's again and not the new
    // number's.
    MainActivity again = openInviteFriends(driver, inviter);
    // The count may arrive after the page is ready, so it is polled; contentEquals compares the
    // CharSequence without converting it.
    driver.runUntil(() -> "1".contentEquals(((TextView) again.findViewById(R.id.tvInvitedCount)).getText()), 10_000);
    assertEquals("1", ((TextView) again.findViewById(R.id.tvInvitedCount)).getText().toString());
  }
}
