package com.belrania.loyalty.ui.home

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belrania.beepnvisit.comman.readPreferencesDataString
import com.belrania.beepnvisit.comman.writePreferenceDataBoolean
import com.belrania.beepnvisit.comman.writePreferenceDataString
import com.belrania.loyalty.AppRun
import com.belrania.loyalty.R
import com.belrania.loyalty.ui.home.fragment.ShopeListFragment
import com.belrania.loyalty.ui.transactions.activity.HomeActivity
import com.belrania.loyalty.utility.Constants.PrefKeys
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** A logged-in HomeActivity against the stand-in, and the Shops tab as a user reaches it. */
object HomeRun {

    const val PHONE = "79001234567"
    val data: JsonObject by lazy {
        JsonParser().parse(File(System.getProperty("api.data", "stubs/api-data.json")).readText()).asJsonObject
    }

    fun names(key: String, field: String) = data.getAsJsonArray(key).map { it.asJsonObject[field].asString }

    private fun post(method: String, params: String): JsonObject {
        val http = URL(System.getProperty("loyalty.api.url") + "api").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.outputStream.use { it.write("""[{"method":"$method","params":$params}]""".toByteArray()) }
        return JsonParser().parse(http.inputStream.reader().readText()).asJsonArray[0].asJsonObject
    }

    /** Logs in as the app does after the OTP screen, then starts Home and waits for the stored balance. */
    fun loggedInHome(): HomeActivity {
        AppRun.api
        post("user.auth.request", """{"phone":"$PHONE"}""")
        val code = AppRun.api.lastCode(PHONE)
        val confirmed = post("user.auth.confirm", """{"phone":"$PHONE","code":"$code"}""")
        writePreferenceDataString(PrefKeys.PREF_ACCESS_TOKEN, confirmed.getAsJsonObject("data")["token"].asString)
        writePreferenceDataBoolean(PrefKeys.PREF_IS_LOGIN, true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        AppRun.runUntil { readPreferencesDataString(PrefKeys.PREF_BALANCE, "") != "" }
        return home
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

    fun offline(home: HomeActivity) {
        val cm = shadowOf(home.getSystemService(ConnectivityManager::class.java))
        for (type in listOf(ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI)) cm.setNetworkInfo(type,
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, false, false))
    }
}
