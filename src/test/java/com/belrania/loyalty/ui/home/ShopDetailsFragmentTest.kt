/*
 * Drives the shop details screen from a logged-in Home. Each test opens the Shops tab through
 * HomeRun and taps a store row, then the first test checks the details against the seed store that
 * HomeRun.data reads, and both leave the details by a button or a tab. The h1200dp qualifier gives
 * Robolectric a 1200dp-tall screen, which gives the lists room to lay out their rows.
 */
package com.belrania.loyalty.ui.home

import android.widget.ImageView
import com.belrania.loyalty.AppRun
import com.belrania.loyalty.R
import com.belrania.loyalty.ui.home.HomeRun.names
import com.belrania.loyalty.ui.home.HomeRun.rv
import io.intercom.android.sdk.IntercomMessengerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ShopDetailsFragmentTest {

    @Test
    fun tappingAStoreShowsItsDetailsAndPromotions() {
        val home = HomeRun.loggedInHome()
        val shops = HomeRun.openShops(home)
        val list = rv(shops.requireView(), R.id.rvShopList)
        // Row 1 of the list is compared with the second seed store, so the list must keep the
        // seed's order.
        val store = HomeRun.data.getAsJsonArray("stores")[1].asJsonObject
        // Each pass reopens the same store and leaves by a different control. tvMoreAdd and ivBack
        // must bring back the same Shops fragment instance, while tvWriteMsg starts the Intercom
        // messenger, which is checked after the loop.
        for (button in listOf(R.id.tvMoreAdd, R.id.ivBack, R.id.tvWriteMsg)) {
            HomeRun.idle(2000)
            HomeRun.tapRow(list, 1)
            val details = HomeRun.top(home).requireView()
            // Waits until the promotions list has one row per seed story before its texts are
            // read.
            AppRun.runUntil { rv(details, R.id.rvPromotions).adapter!!.itemCount == names("stories", "title").size }
            // The charging value is expected with a percent sign appended, so a seed value of 5
            // must appear as "5%".
            assertTrue(AppRun.texts(details).containsAll(listOf("name", "location", "phone", "worktime").map { store[it].asString }
                + (store["charging"].asString + "%")))
            assertNotNull(details.findViewById<ImageView>(R.id.ivLogo).drawable)
            assertTrue(AppRun.texts(details).contains(names("stories", "title")[0]))
            HomeRun.tap(details.findViewById(button))
            if (button != R.id.tvWriteMsg) assertSame(shops, HomeRun.top(home))
        }
        assertEquals(1, HomeRun.tabs(home).selectedTabPosition)
        assertEquals(IntercomMessengerActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun backAfterLeavingDetailsThroughATabKeepsTheNewTab() {
        val home = HomeRun.loggedInHome()
        HomeRun.tapRow(rv(HomeRun.openShops(home).requireView(), R.id.rvShopList), 0)
        // Leaves the details through tab 3 instead of a details button, so the following back
        // press must finish Home rather than return to the details or to Shops.
        HomeRun.tap(HomeRun.tabs(home).getTabAt(3)!!.view)
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.isFinishing)
    }
}
