package com.selvifen;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import androidx.lifecycle.ViewModelProvider;
import com.selvifen.dataclass.Category;
import com.selvifen.dataclass.CommercialPackage;
import com.selvifen.modules.buy.viewmodel.BuyViewModel;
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
 * The buy tab's data (J5): the package categories the app asks the backend for, and the packs of a
 * category through the category's own list call.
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
  public void theBuyTabListsTheCategoriesAndTheirPacks() throws Exception {
    AppPreference prefs = AppPreference.Companion.getInstance(AppDriver.app());
    prefs.addToStore("userType", "GUEST");
    AppDriver driver = new AppDriver();
    MainActivity main = (MainActivity) driver.start(new Intent().setClassName(AppDriver.app(), MainActivity.class.getName()));
    driver.runUntil(() -> main.getVisibleFragment() instanceof MyIm3Fragment, 5_000);
    BuyViewModel buy = new ViewModelProvider(main).get(BuyViewModel.class);

    buy.getSubCategories(main);
    driver.runUntil(() -> buy.getMSubCategoriesData().getValue() != null, 10_000);
    List<String> titles = new ArrayList<>();
    for (Category category : buy.getMSubCategoriesData().getValue()) titles.add(category.getTitle());
    assertEquals(List.of("Internet", "Calls and SMS"), titles);

    buy.getPacks(main, buy.getMSubCategoriesData().getValue().get(0).getApiURL(), "");
    driver.runUntil(() -> buy.getMPacks().getValue() != null, 10_000);
    List<String> packs = new ArrayList<>();
    for (CommercialPackage pack : buy.getMPacks().getValue().getCommercialPackage()) packs.add(pack.getPackageName());
    assertEquals(List.of("Internet 10GB 30 days", "Internet 25GB 30 days"), packs);
  }
}
