package com.belrania.loyalty.ui.login

import android.widget.TextView
import com.belrania.loyalty.AppRun
import com.belrania.loyalty.R
import com.belrania.loyalty.ui.login.activity.OnboardActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class OnboardActivityTest {

    @Test
    fun firstRunShowsTheFirstSlideOfTheStandIn() {
        AppRun.api
        val firstTitle = JsonParser().parse(File("stubs/api-data.json").readText())
            .asJsonObject.getAsJsonArray("slides")[0].asJsonObject.get("title").asString
        val onboard = Robolectric.buildActivity(OnboardActivity::class.java).setup().get()
        AppRun.runUntil { onboard.findViewById<TextView>(R.id.tvTitle) != null }
        assertEquals(firstTitle, onboard.findViewById<TextView>(R.id.tvTitle).text.toString())
    }
}
