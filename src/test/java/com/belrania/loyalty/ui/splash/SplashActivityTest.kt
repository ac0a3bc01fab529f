/*
 * Checks where the splash screen sends the user, based only on two stored boolean flags, and that
 * it waits exactly one second before doing so.
 */
package com.belrania.loyalty.ui.splash

import android.os.Looper
import com.belrania.beepnvisit.comman.writePreferenceDataBoolean
import com.belrania.loyalty.ui.login.activity.LoginPhoneActivity
import com.belrania.loyalty.ui.login.activity.OnboardActivity
import com.belrania.loyalty.ui.transactions.activity.HomeActivity
import com.belrania.loyalty.utility.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun nextScreenAfterSplash(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Idling 999 ms, then 1 ms more, pins the delay at 1000 ms: nothing starts before that,
        // and the next screen starts exactly at it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999))
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun routesAfterOneSecondByTheStoredFlags() {
        // The flags persist across the three launches in this test: with none set, onboarding
        // opens; with intro set, phone login opens; with login also set, Home opens. The order of
        // the writes therefore matters.
        assertEquals(OnboardActivity::class.java.name, nextScreenAfterSplash())
        writePreferenceDataBoolean(Constants.PrefKeys.PREF_IS_INTRO, true)
        assertEquals(LoginPhoneActivity::class.java.name, nextScreenAfterSplash())
        writePreferenceDataBoolean(Constants.PrefKeys.PREF_IS_LOGIN, true)
        assertEquals(HomeActivity::class.java.name, nextScreenAfterSplash())
    }
}
