package com.belrania.loyalty.ui

import androidx.fragment.app.Fragment
import com.belrania.beepnvisit.comman.readPreferencesDataString
import com.belrania.loyalty.AppRun
import com.belrania.loyalty.ui.home.HomeRun
import com.belrania.loyalty.ui.transactions.activity.HomeActivity
import com.belrania.loyalty.utility.Constants.PrefKeys
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * A user logged in (code requested and confirmed at the stand-in over HTTP, token and login flag
 * stored with the app's preference functions) whose profile is filled as after registration,
 * then Home started as the splash starts it, once its Barcode tab has loaded.
 */
object LoggedIn {
    const val PHONE = "79007770013"

    /** One request to the stand-in's POST /api; returns the data of its answer. */
    fun api(method: String, params: String, token: String? = null): JsonObject =
        AppRun.post(method, params, token).getAsJsonObject("data")

    fun setName(first: String, token: String = token()) {
        api("user.update", """{"email":"ivan@example.com","name":{"first":"$first","last":"Petrov","middle":"Sergeevich"}}""", token)
    }

    fun token(): String = readPreferencesDataString(PrefKeys.PREF_ACCESS_TOKEN, "")!!

    fun home(): HomeActivity {
        setName("Ivan", AppRun.logIn(PHONE))
        return startHome()
    }

    /** Starts Home as the splash starts it, once its Barcode tab has stored the balance. */
    fun startHome(): HomeActivity = startHomeController().get()

    /** The same, keeping the controller that moves Home through its lifecycle. */
    fun startHomeController(): ActivityController<HomeActivity> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        AppRun.runUntil { readPreferencesDataString(PrefKeys.PREF_BALANCE, "") != "" }
        return home
    }

    /** Taps the tab at [position], as a user would, and returns the fragment it shows. */
    fun tab(home: HomeActivity, position: Int): Fragment {
        HomeRun.tabs(home).getTabAt(position)!!.view.performClick()
        home.supportFragmentManager.executePendingTransactions()
        return home.supportFragmentManager.fragments.last()
    }
}
