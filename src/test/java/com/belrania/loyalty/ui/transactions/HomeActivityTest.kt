/*
 * Runs Home as a logged-in user and checks its tab bar, the barcode card with its balance and QR
 * code, the transaction history, a transaction's details, and the behaviour offline or with a
 * token the API does not know. Every test goes through `home`, which logs in and builds the
 * activity with setup, then through `settle`, which waits for the pending API answer and runs the
 * clock for two seconds. `history` opens the list from the barcode screen and returns its
 * RecyclerView. The phone passed to `home` decides which transactions the new user gets, so
 * 79001230000 yields an empty history.
 */
package com.belrania.loyalty.ui.transactions

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.belrania.beepnvisit.comman.readPreferencesDataBoolean
import com.belrania.beepnvisit.comman.readPreferencesDataString
import com.belrania.beepnvisit.comman.writePreferenceDataString
import com.belrania.loyalty.AppRun
import com.belrania.loyalty.R
import com.belrania.loyalty.data.remote.ApiCall
import com.belrania.loyalty.ui.home.HomeRun
import com.belrania.loyalty.ui.home.fragment.ShopeListFragment
import com.belrania.loyalty.ui.login.activity.LoginPhoneActivity
import com.belrania.loyalty.ui.notifications.fragment.NotificationListFragment
import com.belrania.loyalty.ui.profile.fragment.ProfileFragment
import com.belrania.loyalty.ui.transactions.activity.HomeActivity
import com.belrania.loyalty.ui.transactions.fragment.BarcodeFragment
import com.belrania.loyalty.ui.transactions.fragment.TransactionDetailsFragment
import com.belrania.loyalty.ui.transactions.fragment.TransactionListFragment
import com.belrania.loyalty.utility.Constants.PrefKeys
import io.intercom.android.sdk.IntercomMessengerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Home's tabs, the barcode card, the transaction history and a transaction's details. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /** Logs in (the stand-in's code confirmed), then starts Home as the app does. */
    private fun home(phone: String = "79001234567", token: String? = null): ActivityController<HomeActivity> {
        AppRun.logIn(phone)
        // A token written after logIn replaces the stored one before Home starts, which is how the
        // unknown-token test reaches Home with a token the API rejects.
        token?.let { writePreferenceDataString(PrefKeys.PREF_ACCESS_TOKEN, it) }
        return Robolectric.buildActivity(HomeActivity::class.java).setup()
    }

    /** Lets the stand-in answer the last request, then the clock run for animations and the tap guard. */
    private fun settle() {
        // Finishes when there is no request or the latest LiveData holds a value, so a request
        // still in flight keeps the loop going.
        AppRun.runUntil { ApiCall.apiLiveDataHashMap.let { it == null || it.value != null } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    private fun history(home: HomeActivity): RecyclerView {
        settle()
        // The tap sits between two settles, so the barcode data has loaded before it and the
        // history answer has arrived before the list is read.
        home.findViewById<View>(R.id.clHistory).performClick()
        settle()
        return home.findViewById(R.id.rvTransaction)
    }

    private fun colour(home: HomeActivity, id: Int) = ContextCompat.getColor(home, id)

    @Test
    fun fiveTabsOpenOnBarcodeAndChatComesBackToTheLastTab() {
        val controller = home()
        val home = controller.get()
        val tabs = HomeRun.tabs(home)
        settle()
        assertEquals(listOf("Shops", "Chat", "Barcode", "Notifications", "Profile"), (0..4).map { tabs.getTabAt(it)!!.text })
        // Tab order is fixed at 0..4, and Barcode at position 2 is selected on start.
        assertEquals(2, tabs.selectedTabPosition)
        assertTrue(HomeRun.top(home) is BarcodeFragment)
        // The selected tab's icon is tinted differently from the others; comparing Barcode with
        // Shops checks that the selection is coloured.
        val icon = { i: Int -> (tabs.getTabAt(i)!!.icon!!.current as GradientDrawable).color!!.defaultColor }
        assertNotEquals(icon(2), icon(0))
        for ((i, screen) in listOf(0 to ShopeListFragment::class, 4 to ProfileFragment::class, 3 to NotificationListFragment::class)) {
            tabs.getTabAt(i)!!.view.performClick()
            settle()
            assertTrue(screen.isInstance(HomeRun.top(home)))
        }
        tabs.getTabAt(1)!!.view.performClick()
        // Chat starts a separate messenger activity instead of switching fragments.
        val chat = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(IntercomMessengerActivity::class.java.name, chat.component!!.className)
        controller.pause().stop().restart().start().resume()
        settle()
        // Coming back from chat restores the tab selected before it, Notifications at 3, not Chat.
        assertEquals(3, tabs.selectedTabPosition)
        assertTrue(HomeRun.top(home) is NotificationListFragment)
    }

    @Test
    fun barcodeShowsTheQrCodeAndStoresTheUsersBalance() {
        val home = home().get()
        settle()
        // The card number is eight digits, the length of the code that
        // transactions.make.decrease.request returns.
        assertTrue(home.findViewById<TextView>(R.id.tvNumber).text.matches(Regex("\\d{8}")))
        val qr = home.findViewById<android.widget.ImageView>(R.id.ivBardcode)
        AppRun.runUntil { qr.drawable != null }
        assertNotNull((qr.drawable as BitmapDrawable).bitmap)
        // 170 is the sum of this phone's transaction amounts; it is shown with ₽ and stored
        // without it.
        assertEquals("170 ₽", home.findViewById<TextView>(R.id.tvBonus).text.toString())
        assertEquals("170", readPreferencesDataString(PrefKeys.PREF_BALANCE, ""))
        assertNotEquals("", readPreferencesDataString(PrefKeys.PREF_USER_ID, ""))
        val token = readPreferencesDataString(PrefKeys.PREF_ACCESS_TOKEN, "")!!
        // The HTTP log must not contain the access token or the phone number.
        assertTrue(ShadowLog.getLogsForTag("OkHttp").none { it.msg.contains(token) || it.msg.contains("79001234567") })
    }

    @Test
    fun anUnknownTokenLogsOutAndOpensLogin() {
        val home = home(token = "unknown").get()
        settle()
        assertEquals(LoginPhoneActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // The defaults (true, "-") are the opposite of what is expected, so these pass only if
        // logout actually wrote false and an empty token.
        assertEquals(false, readPreferencesDataBoolean(PrefKeys.PREF_IS_LOGIN, true))
        assertEquals("", readPreferencesDataString(PrefKeys.PREF_ACCESS_TOKEN, "-"))
    }

    @Test
    fun historyRowsJoinTheirStoreSignTheAmountAndReloadOnPull() {
        val home = home().get()
        val list = history(home)
        assertTrue(HomeRun.top(home) is TransactionListFragment)
        // Rows run newest first, and each row joins its store's name and location by store_id. A
        // credit reads "+ 70 ₽" with a space after the sign; a debit reads "-90 ₽".
        assertEquals(listOf("Bookshop", "45 Garden Avenue", "Mar 12, 2024 в 16:10", "+ 70 ₽"), AppRun.texts(list.getChildAt(0)))
        assertEquals(listOf("Grocery", "12 Market Street", "Mar 08, 2024 в 19:45", "-90 ₽"), AppRun.texts(list.getChildAt(1)))
        // Credit and debit amounts use different colours, checked on the next two lines.
        val amount = { row: Int -> list.getChildAt(row).findViewById<TextView>(R.id.tvBalance).currentTextColor }
        assertEquals(colour(home, R.color.transcation_price_color), amount(0))
        assertEquals(colour(home, R.color.transcation_deb_price_color), amount(1))

        // Kept so the check after the pull can show that a new request object was made.
        val request = ApiCall.apiLiveDataHashMap
        // A pull ends in the widget calling its listener when its spinner's view animation ends; views
        // are not drawn here, so that end never comes: the listener the screen set is called instead.
        val swipe = home.findViewById<SwipeRefreshLayout>(R.id.fragment_viewtrip_swiperefresh)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as OnRefreshListener).onRefresh()
        settle()
        // A new LiveData instance means the pull sent a fresh request; the first row is unchanged
        // because the data is the same.
        assertNotSame(request, ApiCall.apiLiveDataHashMap)
        assertEquals("+ 70 ₽", AppRun.texts(list.getChildAt(0)).last())

        // Back from the history returns to the barcode tab.
        home.findViewById<View>(R.id.ivBack).performClick()
        settle()
        assertTrue(HomeRun.top(home) is BarcodeFragment)
    }

    @Test
    fun anEmptyHistoryShowsThePlaceholder() {
        val home = home("79001230000").get()
        val list = history(home)
        // An empty result still produces one row, the placeholder text.
        assertEquals(listOf("Nothing here yet"), AppRun.texts(list.getChildAt(0)))
    }

    @Test
    fun aTappedRowShowsItsDetailsAndBackReturnsToTheList() {
        val home = home().get()
        // Row 1 is the Grocery debit of 90 ₽.
        history(home).getChildAt(1).performClick()
        settle()
        val details = HomeRun.top(home) as TransactionDetailsFragment
        // The details show the order date, the 1200 ₽ purchase amount, the signed -90 ₽ bonus, the
        // store and the full date; the debit colour is kept here too.
        assertEquals(listOf("Заказ от 08 March в 19:45", "Purchase amount", "1200 ₽", "Bonuses", "-90 ₽", "Grocery", "Mar 08, 2024 в 19:45"),
            AppRun.texts(details.requireView()))
        assertEquals(colour(home, R.color.transcation_deb_price_color), details.requireView().findViewById<TextView>(R.id.tvBalance).currentTextColor)
        details.requireView().findViewById<View>(R.id.ivBack).performClick()
        settle()
        assertTrue(HomeRun.top(home) is TransactionListFragment)
    }

    @Test
    fun withoutNetworkBarcodeAndHistoryTellSoWithoutARequest() {
        AppRun.offline()
        // Clears any request left over from earlier, so the final assertNull shows that neither
        // the barcode screen nor the history sent one.
        ApiCall.apiLiveDataHashMap = null
        val home = home().get()
        settle()
        // Offline, the barcode screen reports the missing network as a message, while the history
        // shows it as its only row.
        assertEquals("No internet connection", AppRun.lastMessage())
        assertEquals(listOf("No internet connection"), AppRun.texts(history(home).getChildAt(0)))
        assertNull(ApiCall.apiLiveDataHashMap)
    }
}
