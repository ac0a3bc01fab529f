package com.belrania.loyalty

import android.app.Activity
import android.os.Looper
import com.belrania.loyalty.data.remote.ApiCall
import com.belrania.loyalty.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The README's start command (not part of the test run): the API stand-in, then the app as Android
 * starts it; prints the first screen after the splash once it has loaded its data.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        AppRun.api
        println("API stand-in: " + System.getProperty("loyalty.api.url"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val screen = AppRun.next<Activity>(splash)
        AppRun.runUntil { ApiCall.apiLiveDataHashMap?.value != null }
        println("Screen: " + screen.javaClass.name)
        AppRun.texts(screen.window.decorView).forEach { println("  " + it) }
    }
}
