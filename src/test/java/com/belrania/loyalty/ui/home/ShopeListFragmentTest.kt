/*
 * Checks the Shops tab of a logged-in Home: its balance, promotions, store lists and logos against
 * the seed data, and the barcode shortcut. It also checks the placeholders shown when
 * AppRun.answer hands the fragment empty lists, and that a scrolled-to store without a logo shows
 * an empty image. Offline, both the details and a reopened Shops tab must show the no-internet
 * text, and ApiCall.apiLiveDataHashMap must keep the same object throughout.
 */
package com.belrania.loyalty.ui.home

import android.widget.ImageView
import com.belrania.loyalty.AppRun
import com.belrania.loyalty.R
import com.belrania.loyalty.data.remote.ApiCall
import com.belrania.loyalty.ui.home.HomeRun.names
import com.belrania.loyalty.ui.home.HomeRun.rv
import com.belrania.loyalty.ui.home.fragment.ShopDetailsFragment
import com.belrania.loyalty.ui.home.fragment.ShopeListFragment
import com.belrania.loyalty.ui.transactions.model.StoreDataModel
import com.belrania.loyalty.ui.transactions.fragment.BarcodeFragment
import com.belrania.loyalty.ui.LoggedIn
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ShopeListFragmentTest {

    @Test
    fun shopsTabShowsPromotionsStoresAndBalanceAndOpensTheBarcode() {
        val home = HomeRun.loggedInHome()
        val shops = HomeRun.openShops(home).requireView()
        val texts = AppRun.texts(shops)
        // The expected balance is the sum of the seed transaction amounts for HomeRun.PHONE;
        // amounts of 100 and -30 would have to appear as "70 ₽".
        val balance = HomeRun.data.getAsJsonObject("transactions").getAsJsonArray(HomeRun.PHONE).sumOf { it.asJsonObject["amount"].asInt }
        // Passing the collected texts as the message shows what was on screen if the balance is
        // missing.
        assertTrue(texts.toString(), texts.contains("$balance ₽"))
        assertEquals(names("stories", "title").size, rv(shops, R.id.rvPromotions).adapter!!.itemCount)
        // Only the first two story titles must be among the visible texts, while the adapter count
        // above covers all stories.
        assertTrue(texts.containsAll(names("stories", "title").take(2)))
        assertTrue(texts.containsAll(names("stores", "name") + names("stores", "location") + names("stores", "worktime")))
        assertNotNull(shops.findViewById<ImageView>(R.id.ivShop).drawable)

        // The barcode shortcut must switch the tab bar to position 2 and put BarcodeFragment on
        // top.
        HomeRun.tap(shops.findViewById(R.id.clOpenBarcode))
        assertEquals(2, HomeRun.tabs(home).selectedTabPosition)
        assertTrue(HomeRun.top(home) is BarcodeFragment)
    }

    @Test
    fun emptyListsEachGetTheEmptyPlaceholder() {
        val shops = HomeRun.openShops(HomeRun.loggedInHome())
        // Two answers with empty lists, one for each list the fragment fills. Every row left in
        // both lists must then read nothing_here.
        AppRun.answer(shops, """[{"status":1,"data":{"list":[]}},{"status":1,"data":{"list":[]}}]""")
        HomeRun.idle(0)
        for (list in listOf(R.id.rvPromotions, R.id.rvShopList)) {
            // distinct() collapses the rows, so a single-element result means every row shows the
            // same placeholder.
            assertEquals(listOf(shops.getString(R.string.nothing_here)), AppRun.texts(rv(shops.requireView(), list)).distinct())
        }
    }

    @Test
    fun aScrolledToStoreWithoutALogoShowsNoOtherStoresLogo() {
        val shops = HomeRun.openShops(HomeRun.loggedInHome())
        // Fetches the store list straight from the API with the logged-in token, so the copies
        // below carry the same logos the app gets.
        val stores = AppRun.post("stores.get", """{"id":0}""", LoggedIn.token()).getAsJsonObject("data").getAsJsonArray("list")
        // Ten copies of the stores plus a final Kiosk entry with an empty logo give a list longer
        // than the screen, so rows that showed logos are rebound further down.
        val list = JsonArray().apply { repeat(10) { addAll(stores) }; add(JsonParser().parse("""{"id":"9","name":"Kiosk","logo":""}""")) }
        AppRun.answer(shops, """[{"status":1,"data":{"list":[]}},{"status":1,"data":{"list":$list}}]""")
        val rows = rv(shops.requireView(), R.id.rvShopList)
        val shown = { (0 until rows.childCount).map { rows.getChildAt(it) } }
        // True once every attached row either has no logo to load or already has a drawable in its
        // ImageView. The row tag must hold the row's StoreDataModel.
        val loaded = { shown().all { (it.tag as StoreDataModel).logo.isNullOrEmpty() || it.findViewById<ImageView>(R.id.ivShop).drawable != null } }
        AppRun.runUntil(done = loaded)
        // Scrolls 300 px at a time and waits for logos after each step, until the last adapter
        // position, the Kiosk, has a bound view.
        while (rows.findViewHolderForAdapterPosition(list.size() - 1) == null) {
            rows.scrollBy(0, 300)
            AppRun.runUntil(done = loaded)
        }
        // single() also requires exactly one visible row named Kiosk.
        assertNull(shown().single { (it.tag as StoreDataModel).name == "Kiosk" }.findViewById<ImageView>(R.id.ivShop).drawable)
    }

    @Test
    fun offlineListsShowNoInternetWithoutARequest() {
        val home = HomeRun.loggedInHome()
        val shops = HomeRun.openShops(home)
        // The map object is kept so that the final assertSame can show it was never replaced while
        // offline.
        val lastRequest = ApiCall.apiLiveDataHashMap
        val noInternet = home.getString(R.string.msg_no_internet_connection)
        AppRun.offline(home)

        HomeRun.tapRow(rv(shops.requireView(), R.id.rvShopList), 0)
        val details = HomeRun.top(home) as ShopDetailsFragment
        assertEquals(listOf(noInternet), AppRun.texts(rv(details.requireView(), R.id.rvPromotions)).distinct())

        // Switching to tab 3 and back to tab 0 brings Shops back while offline, and that fragment
        // must show the no-internet text as well.
        HomeRun.tap(HomeRun.tabs(home).getTabAt(3)!!.view)
        HomeRun.tap(HomeRun.tabs(home).getTabAt(0)!!.view)
        val offlineShops = HomeRun.top(home) as ShopeListFragment
        assertEquals(listOf(noInternet), AppRun.texts(rv(offlineShops.requireView(), R.id.rvPromotions)).distinct())
        assertSame(lastRequest, ApiCall.apiLiveDataHashMap)
    }
}
