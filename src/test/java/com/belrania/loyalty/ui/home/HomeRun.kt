package com.belrania.loyalty.ui.home

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belrania.loyalty.AppRun
import com.belrania.loyalty.R
import com.belrania.loyalty.ui.LoggedIn
import com.belrania.loyalty.ui.home.fragment.ShopeListFragment
import com.belrania.loyalty.ui.transactions.activity.HomeActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** A logged-in HomeActivity against the stand-in, and the Shops tab as a user reaches it. */
object HomeRun {

    const val PHONE = "79001234567"
    val data: JsonObject by lazy {
        JsonParser().parse(File(System.getProperty("api.data", "stubs/api-data.json")).readText()).asJsonObject
    }

    fun names(key: String, field: String) = data.getAsJsonArray(key).map { it.asJsonObject[field].asString }

    /** Logs in as the app does after the OTP screen, then starts Home. */
    fun loggedInHome(): HomeActivity {
        AppRun.logIn(PHONE)
        return LoggedIn.startHome()
    }

    fun tabs(home: HomeActivity): TabLayout = home.findViewById(R.id.fragment_home_tlHome)

    fun top(home: HomeActivity): Fragment = home.supportFragmentManager.fragments.last { it.isVisible }

    /** Taps the Shops tab and waits until both lists are filled. */
    fun openShops(home: HomeActivity): ShopeListFragment {
        tap(tabs(home).getTabAt(0)!!.view)
        AppRun.runUntil { (top(home) as? ShopeListFragment)?.view?.let { rv(it, R.id.rvShopList).adapter?.itemCount } == names("stores", "name").size }
        idle(2000)
        return top(home) as ShopeListFragment
    }

    fun rv(view: View, id: Int): RecyclerView = view.findViewById(id)

    /** Scrolls row [i] of the list into view and taps it. */
    fun tapRow(list: RecyclerView, i: Int) {
        list.scrollToPosition(i)
        idle(0)
        tap(list.findViewHolderForAdapterPosition(i)!!.itemView)
    }

    fun tap(view: View) {
        view.performClick()
        idle(0)
    }

    fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

}
