package com.belrania.loyalty.ui

import androidx.fragment.app.Fragment
import com.belrania.beepnvisit.comman.readPreferencesDataString
import com.belrania.beepnvisit.comman.writePreferenceDataBoolean
import com.belrania.beepnvisit.comman.writePreferenceDataString
import com.belrania.loyalty.AppRun
import com.belrania.loyalty.R
import com.belrania.loyalty.ui.transactions.activity.HomeActivity
import com.belrania.loyalty.utility.Constants.PrefKeys
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import java.net.HttpURLConnection
import java.net.URL

/**
 * A user logged in as after job 4 (code requested and confirmed at the stand-in over HTTP, token and
 * login flag stored with the app's preference functions) whose profile is filled as after job 5,
 * then Home started as the splash starts it, once its Barcode tab has loaded.
 */
object LoggedIn {
    const val PHONE = "79007770013"

    /** One request to the stand-in's POST /api; returns the data of its answer. */
    fun api(method: String, params: String, token: String? = null): JsonObject {
        val c = URL(System.getProperty("loyalty.api.url") + "api").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        token?.let { c.setRequestProperty("X-AUTH-TOKEN", it) }
        c.outputStream.use { it.write("""[{"method":"$method","params":$params}]""".toByteArray()) }
        val answer = c.inputStream.reader().use { JsonParser().parse(it) }
        return answer.asJsonArray[0].asJsonObject.getAsJsonObject("data")
    }

    fun setName(first: String, token: String = token()) {
        api("user.update", """{"email":"ivan@example.com","name":{"first":"$first","last":"Petrov","middle":"Sergeevich"}}""", token)
    }

    fun token(): String = readPreferencesDataString(PrefKeys.PREF_ACCESS_TOKEN, "")!!

    fun home(): HomeActivity {
        AppRun.api
        api("user.auth.request", """{"phone":"$PHONE"}""")
        val token = api("user.auth.confirm", """{"phone":"$PHONE","code":"${AppRun.api.lastCode(PHONE)}"}""")
            .get("token").asString
        setName("Ivan", token)
        writePreferenceDataString(PrefKeys.PREF_ACCESS_TOKEN, token)
        writePreferenceDataBoolean(PrefKeys.PREF_IS_LOGIN, true)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        AppRun.runUntil { readPreferencesDataString(PrefKeys.PREF_BALANCE, "") != "" }
        return home
    }

    /** Taps the tab at [position], as a user would, and returns the fragment it shows. */
    fun tab(home: HomeActivity, position: Int): Fragment {
        home.findViewById<TabLayout>(R.id.fragment_home_tlHome).getTabAt(position)!!.view.performClick()
        home.supportFragmentManager.executePendingTransactions()
        return home.supportFragmentManager.fragments.last()
    }
}
