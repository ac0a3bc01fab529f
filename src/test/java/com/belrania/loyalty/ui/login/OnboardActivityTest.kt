/*
 * Walks the onboarding pager through the slides seeded in stubs/api-data.json. start waits for the
 * pager's adapter, assertShows checks the visible page against its slide, and tap clicks a control
 * and then draws frames so the pager can move. Going past the last slide or tapping Skip must set
 * PREF_IS_INTRO and open login, and Skip must still open login after a failed slides answer.
 */
package com.belrania.loyalty.ui.login

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.belrania.beepnvisit.comman.readPreferencesDataBoolean
import com.belrania.loyalty.AppRun
import com.belrania.loyalty.R
import com.belrania.loyalty.ui.login.activity.LoginPhoneActivity
import com.belrania.loyalty.ui.login.activity.OnboardActivity
import com.belrania.loyalty.utility.Constants
import com.google.gson.JsonParser
import com.rd.PageIndicatorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnboardActivityTest {

    /**
     * Read from the same seed file the API answers from, so the slide count and order here must
     * match what the pager shows.
     */
    private val slides = JsonParser().parse(File("stubs/api-data.json").readText())
        .asJsonObject.getAsJsonArray("slides").map { it.asJsonObject }

    private fun start(): OnboardActivity {
        AppRun.api
        val onboard = Robolectric.buildActivity(OnboardActivity::class.java).setup().get()
        // Waits until the pager has an adapter, then idles another second so the first page
        // settles.
        AppRun.runUntil { onboard.findViewById<ViewPager>(R.id.viewpager).adapter != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return onboard
    }

    /** The page the user sees: its title, text and background, and the selected dot. */
    private fun assertShows(onboard: OnboardActivity, page: Int) {
        val pager = onboard.findViewById<ViewPager>(R.id.viewpager)
        assertEquals(page, pager.currentItem)
        val texts = AppRun.texts(onboard.window.decorView)
        // The collected texts serve as the failure message.
        assertTrue(texts.toString(), texts.containsAll(listOf(slides[page]["title"].asString, slides[page]["text"].asString)))
        // Finds the page by its tag, which must equal the page index.
        val bg = pager.findViewWithTag<android.view.View>(page).findViewById<ImageView>(R.id.ivBg)
        // The background is awaited because its drawable may be set after the page is shown.
        AppRun.runUntil { bg.drawable != null }
        assertEquals(page, onboard.findViewById<PageIndicatorView>(R.id.pageIndicatorView).selection)
    }

    /** Taps, then draws frames: the pager scrolls as it is drawn. */
    private fun tap(onboard: OnboardActivity, id: Int) {
        onboard.findViewById<TextView>(id).performClick()
        // Gives 1.2 s of looper time in three 400 ms steps, each followed by a draw. The 320x470
        // bitmap only serves as a target for that draw.
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            onboard.window.decorView.draw(Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)))
        }
    }

    @Test
    fun slidesOfTheStandInMoveWithFurtherAndBackAndTheLastOpensLogin() {
        val onboard = start()
        assertEquals(slides.size, onboard.findViewById<PageIndicatorView>(R.id.pageIndicatorView).count)
        assertShows(onboard, 0)
        tap(onboard, R.id.tvFurther)
        assertShows(onboard, 1)
        tap(onboard, R.id.tvBack)
        assertShows(onboard, 0)
        // From page 0, slides.size - 1 taps reach the last page; with 4 slides that is 3 taps,
        // ending on page 3.
        repeat(slides.size - 1) { tap(onboard, R.id.tvFurther) }
        assertShows(onboard, slides.size - 1)
        // The intro flag must stay false until Further is tapped on the last page.
        assertFalse(readPreferencesDataBoolean(Constants.PrefKeys.PREF_IS_INTRO, false))
        tap(onboard, R.id.tvFurther)
        assertTrue(readPreferencesDataBoolean(Constants.PrefKeys.PREF_IS_INTRO, false))
        assertNotNull(AppRun.next<LoginPhoneActivity>(onboard))
    }

    @Test
    fun skipMarksTheIntroSeenAndOpensLogin() {
        val onboard = start()
        tap(onboard, R.id.tvSkip)
        assertTrue(readPreferencesDataBoolean(Constants.PrefKeys.PREF_IS_INTRO, false))
        assertEquals(LoginPhoneActivity::class.java.name, shadowOf(onboard).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFailedSlidesAnswerStillLetsSkipOpenLogin() {
        AppRun.api
        val onboard = Robolectric.buildActivity(OnboardActivity::class.java).setup().get()
        // An answer with status 0 must make the screen show its own internal_server_error text,
        // not the server's "Try later".
        AppRun.answer(onboard, """[{"status":0,"error":{"code":1,"message":"Try later"}}]""")
        assertEquals(onboard.getString(R.string.internal_server_error), AppRun.lastMessage())
        onboard.findViewById<TextView>(R.id.tvSkip).performClick()
        assertEquals(LoginPhoneActivity::class.java.name, shadowOf(onboard).nextStartedActivity.component!!.className)
    }
}
