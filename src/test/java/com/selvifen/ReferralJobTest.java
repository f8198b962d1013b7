package com.selvifen;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.ixranix.bimatri.R;
import com.selvifen.modules.authentication.viewmodel.LoginViewModel;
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
 * J11 referral: a number's invite-friends page (the rewards tab's last page) gives its referral
 * code on the invite page; a new number that joins with that code counts as invited on the
 * inviter's page.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralJobTest {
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

  private static MainActivity openInviteFriends(AppDriver driver, String token) throws Exception {
    MainActivity main = driver.openHome("PREPAID", token);
    driver.click(R.id.navigation_rewards);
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
    assertEquals("0", ((TextView) main.findViewById(R.id.tvInvitedCount)).getText().toString());
    driver.click(R.id.btnInviteNow);
    driver.runUntil(() -> main.getVisibleFragment() instanceof InviteFragment, 5_000);
    String code = ((TextView) main.findViewById(R.id.tvRefrralCode)).getText().toString();
    assertEquals(6, code.length());

    MainActivity invited = driver.openHome("PREPAID", AppDriver.signIn(server, "628154440002"));
    LoginViewModel login = new LoginViewModel(AppDriver.app());
    login.getReferralCode(invited, code);
    driver.runUntil(() -> login.getMReferralCodeData().getValue() != null, 10_000);

    MainActivity again = openInviteFriends(driver, inviter);
    driver.runUntil(() -> "1".contentEquals(((TextView) again.findViewById(R.id.tvInvitedCount)).getText()), 10_000);
    assertEquals("1", ((TextView) again.findViewById(R.id.tvInvitedCount)).getText().toString());
  }
}
