package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ixranix.bimatri.R;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.modules.myim3.MyIm3Fragment;
import com.selvifen.modules.vasflashsale.VASFlashSaleListingFragment;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.StandInServer;

/** The home's flash sale link opens its listing with the stand-in's packs, each row showing its name and sale price. */
@RunWith(RobolectricTestRunner.class)
public class FlashSaleJobTest {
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
  public void theFlashSaleListsItsPacks() throws Exception {
    AppDriver driver = new AppDriver();
    MainActivity main = driver.startSignedIn(server, "628153330001");

    // the home's "Flash sale" link, scrolled to on the home
    driver.runUntil(() -> AppDriver.titled(main.getWindow().getDecorView(), "Flash sale") != null, 10_000);
    View link = AppDriver.titled(main.getWindow().getDecorView(), "Flash sale");
    link.requestRectangleOnScreen(new Rect(0, 0, link.getWidth(), link.getHeight()), true);
    AppDriver.click(link);
    driver.runUntil(() -> main.getVisibleFragment() instanceof VASFlashSaleListingFragment && row(main, 0) != null, 10_000);

    String screen = AppDriver.describe(main);
    assertTrue(screen, main.getVisibleFragment() instanceof VASFlashSaleListingFragment);
    assertTrue(screen, screen.contains("Music 30 days") && screen.contains("Video 7 days"));
    // the row (265 viewport units high, as the page fixes it) shows the pack's name and sale price whole
    View row = row(main, 0);
    driver.scrollTo(row); // below the back arrow, scrolled to as a person would
    assertShownWithin(row, row.findViewById(R.id.tvTitle), "Music 30 days");
    assertShownWithin(row, row.findViewById(R.id.tvPrice), "Rp9.000");

    // the back arrow returns to the home
    driver.tap(main.getVisibleFragment().getView().findViewById(R.id.ivBack));
    driver.runUntil(() -> main.getVisibleFragment() instanceof MyIm3Fragment, 10_000);
    assertTrue(AppDriver.describe(main), main.getVisibleFragment() instanceof MyIm3Fragment);
  }

  /** The text view shows the text, at least one whole line of it, within the row. */
  private static void assertShownWithin(View row, TextView text, String expected) {
    assertEquals(expected, text.getText().toString());
    Rect inRow = new Rect();
    Rect shown = new Rect();
    row.getGlobalVisibleRect(inRow);
    assertTrue(expected + " not shown", text.isShown() && text.getGlobalVisibleRect(shown));
    assertTrue(expected + " " + shown + " outside the row " + inRow, inRow.contains(shown));
    assertTrue(expected + " " + shown.height() + " px of a " + text.getLineHeight() + " px line",
        shown.height() == text.getHeight() && text.getHeight() >= text.getLineHeight());
  }

  /** The listing's row at this position as the list drew it, or null. */
  private static View row(MainActivity main, int position) {
    if (!(main.getVisibleFragment() instanceof VASFlashSaleListingFragment) || main.getVisibleFragment().getView() == null) return null;
    RecyclerView list = ((CustomRecyclerView) main.getVisibleFragment().getView().findViewById(R.id.recyclerview)).getRvCustomList();
    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
    return holder == null || ((TextView) holder.itemView.findViewById(R.id.tvTitle)).length() == 0 ? null : holder.itemView;
  }

}
