/*
 * Exercises the story viewer opened from a promotion row: which story it starts on, how its timer
 * and progress bars advance, and how taps, holds and leaving the app affect it. Titles are read in
 * data order, so titles[i] is the story at row i. `open` taps a row and waits for the image before
 * any timed check. Progress is measured by drawing each bar into a shadow Canvas and dividing the
 * last drawn rect's right edge by the bar's width.
 */
package com.belrania.loyalty.ui.stories

import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.belrania.loyalty.AppRun
import com.belrania.loyalty.R
import com.belrania.loyalty.ui.LoggedIn
import com.belrania.loyalty.ui.home.HomeRun
import com.belrania.loyalty.ui.home.HomeRun.idle
import com.belrania.loyalty.ui.home.HomeRun.names
import com.belrania.loyalty.ui.home.HomeRun.rv
import com.belrania.loyalty.ui.home.HomeRun.tap
import com.belrania.loyalty.ui.stories.fragment.StatusStoriesFragment
import com.belrania.loyalty.ui.transactions.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StatusStoriesFragmentTest {

    /**
     * The expected titles and the expected number of bars both come from this one list.
     */
    private val titles = names("stories", "title")

    /** Opens the viewer at row [i] of [list] and waits for the story image. */
    private fun open(home: HomeActivity, list: View, i: Int): View {
        HomeRun.tapRow(rv(list, R.id.rvPromotions), i)
        return ready((HomeRun.top(home) as StatusStoriesFragment).requireView())
    }

    /** Waits until the shown story's image is loaded (it resumes the timer). */
    private fun ready(story: View) = story.also { AppRun.runUntil { it.findViewById<ImageView>(R.id.image).drawable != null } }

    private fun title(story: View) = story.findViewById<TextView>(R.id.tvTitle).text.toString()

    /** The filled share of each progress bar, as drawn. */
    private fun bars(story: View) = story.findViewById<ViewGroup>(R.id.storiesStatus).let { bars ->
        (0 until bars.childCount).map { i ->
            val canvas = Canvas()
            bars.getChildAt(i).draw(canvas)
            // Gives a share from 0 to 1; for example, a 300 px bar whose fill ends at 100 reads
            // 1/3.
            shadowOf(canvas).lastDrawnRect.right / bars.getChildAt(i).width
        }
    }

    /**
     * Closing must both remove the viewer and bring back the tab bar, which the viewer hides while
     * open (see the GONE check below).
     */
    private fun closed(home: HomeActivity) = home.supportFragmentManager.fragments.none { it is StatusStoriesFragment } &&
        HomeRun.tabs(home).visibility == View.VISIBLE

    /**
     * Down and up are sent as separate events at (1,1), so a hold can span idle time in between.
     */
    private fun touch(view: View, action: Int) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1f, 1f, 0))

    @Test
    fun tappingAPromotionPlaysTheStoriesFromThatItem() {
        val home = HomeRun.loggedInHome()
        val story = open(home, HomeRun.openShops(home).requireView(), 1)
        // The Close and More labels are filtered out, so only the story's own title and text are
        // compared.
        assertEquals(listOf(titles[1], names("stories", "text")[1]), AppRun.texts(story).filter { it != "Close" && it != "More" })
        assertEquals(View.GONE, HomeRun.tabs(home).visibility)
        assertEquals(titles.size, bars(story).size)

        // 3000 ms ends one story; the next one needs its image loaded before its timer runs, hence
        // ready().
        idle(3000)
        assertEquals(titles[2], title(ready(story)))
        // Holding down on the center pauses the story: 5000 ms later the same story is still
        // shown.
        touch(story.findViewById(R.id.center), MotionEvent.ACTION_DOWN)
        idle(5000)
        assertEquals(titles[2], title(story))
        touch(story.findViewById(R.id.center), MotionEvent.ACTION_UP)
        idle(3000)
        assertEquals(titles[3], title(ready(story)))
        tap(story.findViewById(R.id.reverse))
        assertEquals(titles[2], title(story))
        tap(story.findViewById(R.id.skip))
        assertEquals(titles[3], title(story))
        tap(story.findViewById(R.id.ivClose))
        assertEquals(true, closed(home))
    }

    @Test
    fun opensAtTheTappedStoryAndClosesPastTheLastOrBeforeTheFirst() {
        val home = HomeRun.loggedInHome()
        val shops = HomeRun.openShops(home).requireView()
        HomeRun.tapRow(rv(shops, R.id.rvShopList), 0)
        val details = HomeRun.top(home).requireView()
        AppRun.runUntil { rv(details, R.id.rvPromotions).adapter!!.itemCount == titles.size }

        val last = open(home, details, titles.size - 1)
        assertEquals(titles.last(), title(last))
        val started = bars(last)
        // Opening at the last story shows every earlier bar as fully filled.
        assertEquals(List(titles.size - 1) { 1f }, started.dropLast(1))
        idle(1000)
        // One second fills a third of the bar, so a story lasts three seconds; the remaining 2000
        // ms ends the last story, and with none after it the viewer closes.
        assertEquals(started.last() + 1 / 3f, bars(last).last(), 0.01f)
        idle(2000)
        assertEquals(true, closed(home))

        val first = open(home, shops, 0)
        // Opening at the first story leaves every later bar empty, and reverse there closes the
        // viewer instead of wrapping around.
        assertEquals(List(titles.size - 1) { 0f }, bars(first).drop(1))
        tap(first.findViewById(R.id.reverse))
        assertEquals(true, closed(home))
    }

    @Test
    fun aStoryLeftForAnotherAppMovesOnWhenTheAppReturns() {
        AppRun.logIn(HomeRun.PHONE)
        val controller = LoggedIn.startHomeController()
        val story = open(controller.get(), HomeRun.openShops(controller.get()).requireView(), 0)
        // Takes the activity through pause, stop, restart, start and resume, as leaving for
        // another app would; the story must still move on 3000 ms later.
        controller.pause().stop().restart().start().resume()
        idle(3000)
        assertEquals(titles[1], title(story))
    }
}
