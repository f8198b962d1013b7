package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.firebase.messaging.RemoteMessage;
import com.ixranix.bimatri.R;
import com.selvifen.common.DeeplinkHandler;
import com.selvifen.modules.browser.InboxBrowserFragment;
import com.selvifen.modules.inbox.InboxDetailFragment;
import com.selvifen.modules.inbox.InboxFragment;
import com.selvifen.services.PushMessagingService;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.backend.Lines;
import standin.backend.StandInServer;

/**
 * A signed-in number's inbox lists its messages from the stand-in; opening one shows it and
 * marks it read, deleting one removes it; a transaction's message opens the transaction's details; a
 * push message shows a notification whose tap opens the page its payload names.
 */
@RunWith(RobolectricTestRunner.class)
public class InboxJobTest {
  private static StandInServer server;

  @BeforeClass
  public static void startBackend() throws Exception {
    FakeAndroidKeyStore.install();
    // The domain properties are set after start(), so they carry the running server's baseUrl().
    server = new StandInServer(0).start();
    System.setProperty("ioh.api.domain", server.baseUrl());
    System.setProperty("ioh.he.domain", server.baseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    server.stop();
  }

  /** The shown inbox row (the list item) whose title is this, or null. */
  private static View row(View v, String title) {
    // A hidden view ends the search of its subtree, so a row under any hidden parent is not found.
    if (v.getVisibility() != View.VISIBLE) return null;
    if (v.getId() == R.id.tvTitle && title.contentEquals(((TextView) v).getText())) {
      // Climbs from the title to the view whose parent is the RecyclerView, which is the list
      // item. A title outside a list, or in an item without ivUnRead, gives null.
      for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
        if (p.getParent() instanceof androidx.recyclerview.widget.RecyclerView) return p.findViewById(R.id.ivUnRead) != null ? p : null;
      }
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        // The search is depth-first and the first match wins.
        View found = row(((ViewGroup) v).getChildAt(i), title);
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test
  public void theInboxListsOpensMarksReadAndDeletesMessages() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "628152220001"));
    View decor = main.getWindow().getDecorView();

    // Opens the inbox through its deeplink page key rather than by tapping a control.
    DeeplinkHandler.INSTANCE.redirectToPage(main, "INBOX", null);
    driver.runUntil(() -> row(decor, "Welcome") != null, 10_000);
    assertTrue(AppDriver.describe(main), row(decor, "Welcome") != null);
    // A height above zero shows that the row was laid out, not only bound.
    assertTrue("the row gets room on the default screen", row(decor, "Welcome").getHeight() > 0);
    assertTrue(main.getVisibleFragment() instanceof InboxFragment);
    // A new message starts unread: its ivUnRead mark is visible.
    assertEquals(View.VISIBLE, row(decor, "Welcome").findViewById(R.id.ivUnRead).getVisibility());

    AppDriver.click(row(decor, "Welcome"));
    driver.runUntil(() -> main.getVisibleFragment() instanceof InboxBrowserFragment, 5_000);
    driver.runUntil(() -> AppDriver.describe(main).contains("your balance, quota and rewards are here"), 5_000);
    assertTrue(AppDriver.describe(main), AppDriver.describe(main).contains("Welcome, 628152220001"));

    // the back key returns to the inbox, where the message shows read
    AppDriver.pressBack(main.getWindow());
    // The wait needs the row back in the list and its ivUnRead mark gone, so it fails if the
    // message still shows unread.
    driver.runUntil(() -> row(decor, "Welcome") != null && row(decor, "Welcome").findViewById(R.id.ivUnRead).getVisibility() == View.GONE, 10_000);
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof InboxFragment);

    driver.click(R.id.ivEnd);
    // The condition never holds, so this call only lets the app run for 300 ms before the row's
    // cbSelect is tapped.
    driver.runUntil(() -> false, 300);
    AppDriver.click(row(decor, "Welcome").findViewById(R.id.cbSelect));
    driver.click(R.id.btnDeleteNotification);
    // The wait passes once no shown row has this title.
    driver.runUntil(() -> row(decor, "Welcome") == null, 10_000);
    assertTrue(AppDriver.describe(main), row(decor, "Welcome") == null);
  }

  @Test
  public void aTransactionsMessageOpensItsDetails() throws Exception {
    String token = AppDriver.signIn(server, "628152220003");
    // The transaction is recorded before openHome, so it is already on the server when the inbox
    // fetches its list.
    Lines.transaction(server, "628152220003", "PURCHASE", "Internet 10GB 30 days", 50000, System.currentTimeMillis());
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", token);
    View decor = main.getWindow().getDecorView();

    DeeplinkHandler.INSTANCE.redirectToPage(main, "INBOX", null);
    driver.runUntil(() -> row(decor, "Internet 10GB 30 days") != null, 10_000);
    AppDriver.click(row(decor, "Internet 10GB 30 days"));
    driver.runUntil(() -> main.getVisibleFragment() instanceof InboxDetailFragment && AppDriver.describe(main).contains("Rp50.000"), 10_000);
    String page = AppDriver.describe(main);
    assertTrue(page, main.getVisibleFragment() instanceof InboxDetailFragment);
    // The number appears in local form: 628152220003 without its leading 62 and with a 0 in front
    // is 08152220003.
    assertTrue(page, page.contains("Internet 10GB 30 days") && page.contains("Rp50.000") && page.contains("08152220003"));
  }

  @Test
  public void aPushMessageShowsANotificationThatOpensItsPage() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.openHome("PREPAID", AppDriver.signIn(server, "628152220002"));

    Bundle push = new Bundle();
    push.putString("from", "YOUR_FCM_SENDER_ID");
    push.putString("title", "New message");
    push.putString("message", "You have a new message in your inbox");
    push.putString("url", "INBOX");
    // The service is built by Robolectric, and the push is handed straight to onMessageReceived as
    // a RemoteMessage made from the bundle.
    Robolectric.setupService(PushMessagingService.class).onMessageReceived(new RemoteMessage(push));
    // a second push in the same second is a notification of its own, and the first keeps its page
    Bundle second = new Bundle(push);
    second.putString("title", "Rewards");
    second.putString("url", "REWARDS");
    Robolectric.setupService(PushMessagingService.class).onMessageReceived(new RemoteMessage(second));

    NotificationManager manager = (NotificationManager) AppDriver.app().getSystemService(Context.NOTIFICATION_SERVICE);
    List<Notification> shown = shadowOf(manager).getAllNotifications();
    // Two notifications show that the second push did not replace the first.
    assertEquals(2, shown.size());
    // The list's order is not relied on: the first push is picked out by its title.
    Notification first = "New message".equals(shown.get(0).extras.getString(Notification.EXTRA_TITLE)) ? shown.get(0) : shown.get(1);
    assertEquals("New message", first.extras.getString(Notification.EXTRA_TITLE));

    // The notification's PendingIntent is not fired; its saved Intent is started through the
    // driver, as a tap would start it.
    Intent tap = shadowOf(first.contentIntent).getSavedIntent();
    driver.start(tap);
    // The tap must open a new MainActivity, not main, showing InboxFragment. That is the first
    // push's url, so the second push did not change its page.
    driver.runUntil(() -> driver.top() instanceof MainActivity && driver.top() != main
        && ((MainActivity) driver.top()).getVisibleFragment() instanceof InboxFragment, 10_000);
    assertTrue(((MainActivity) driver.top()).getVisibleFragment() instanceof InboxFragment);
  }
}
