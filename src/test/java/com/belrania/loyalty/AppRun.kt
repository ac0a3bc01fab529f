package com.belrania.loyalty

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belrania.loyalty.stub.ApiStandIn
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Runs the app against the API stand-in as a user would: the stand-in is started once per test JVM
 * (data file from -Dapi.data, else the seed file) and the app is pointed at it before its first
 * request.
 */
object AppRun {

    val api: ApiStandIn by lazy {
        ApiStandIn(File(System.getProperty("api.data", "stubs/api-data.json"))).also {
            System.setProperty("loyalty.api.url", it.start())
        }
    }

    /** Runs the main looper, letting the stand-in answer in between, until [done] holds. */
    fun runUntil(seconds: Int = 30, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting on the main looper" }
            Thread.sleep(20)
        }
    }

    /** Starts the activity that [from] started last, as Android would, and returns it. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> next(from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity
        val target = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(target, intent).setup().get()
    }

    /** The texts a user sees on [view], in layout order. */
    fun texts(view: View): List<String> {
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return emptyList()
        if (view is TextView) return listOf(view.text.toString()).filter { it.isNotBlank() }
        if (view is ViewGroup) return (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        return emptyList()
    }

    /** The text of the last message the app showed (snakbarDailog's toast). */
    fun lastMessage(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_body)?.text?.toString()
}
