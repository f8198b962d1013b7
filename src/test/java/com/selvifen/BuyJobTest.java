package com.selvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.ixranix.bimatri.R;
import com.selvifen.controls.customrecycler.CustomRecyclerView;
import com.selvifen.dataclass.CommercialPackage;
import com.selvifen.modules.buy.BuyFragment;
import com.selvifen.modules.buy.PacksListFragment;
import com.selvifen.modules.buy.adapter.PackListAdapter;
import com.selvifen.modules.myim3.MyIm3Fragment;
import com.selvifen.storage.AppPreference;
import com.selvifen.testing.AppDriver;
import com.selvifen.testing.FakeAndroidKeyStore;
import java.util.ArrayList;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.StandInServer;

/**
 * The buy tab (J5): tapping it shows the package categories the app asks the backend for as tabs, and
 * the first category's page lists its packs from the category's own list call.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyJobTest {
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
  public void tappingTheBuyTabListsTheCategoriesAndTheirPacks() throws Exception {
    AppPreference.Companion.getInstance(AppDriver.app()).addToStore("userType", "GUEST");
    AppDriver driver = new AppDriver();
    MainActivity main = (MainActivity) driver.start(new Intent().setClassName(AppDriver.app(), MainActivity.class.getName()));
    driver.runUntil(() -> main.getVisibleFragment() instanceof MyIm3Fragment, 5_000);

    main.findViewById(R.id.navigation_buy).performClick();
    driver.runUntil(() -> packs(main).size() == 2, 10_000);

    assertTrue(main.getVisibleFragment() instanceof BuyFragment);
    assertEquals(2, ((TabLayout) main.findViewById(R.id.tlCategory)).getTabCount());
    String screen = AppDriver.describe(main);
    assertTrue(screen, screen.contains("Internet") && screen.contains("Calls and SMS"));
    assertEquals(List.of("Internet 10GB 30 days", "Internet 25GB 30 days"), packs(main));
  }

  /** The packs in the list of the buy tab's open category. */
  private static List<String> packs(MainActivity main) {
    List<String> names = new ArrayList<>();
    if (!(main.getVisibleFragment() instanceof BuyFragment)) return names;
    for (Fragment page : main.getVisibleFragment().getChildFragmentManager().getFragments()) {
      if (!(page instanceof PacksListFragment) || page.getView() == null) continue;
      RecyclerView list = ((CustomRecyclerView) page.getView().findViewById(R.id.rvPackList)).getRvCustomList();
      if (list.getAdapter() instanceof PackListAdapter) {
        for (CommercialPackage pack : ((PackListAdapter) list.getAdapter()).getItems()) names.add(pack.getPackageName());
      }
    }
    return names;
  }
}
