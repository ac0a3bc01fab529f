/*
 * Checks the Notifications tab of a logged-in Home. Each seed notification's row must show its
 * text, with the title part bold and in genaral_color, and a formatted date. answered opens the
 * tab and hands it a chosen list, to check the empty placeholder and texts whose title is missing
 * or not contained in them.
 */
package com.belrania.loyalty.ui.notifications

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belrania.loyalty.AppRun
import com.belrania.loyalty.R
import com.belrania.loyalty.ui.LoggedIn
import com.belrania.loyalty.ui.notifications.adapter.NotificationListAdapter
import com.belrania.loyalty.ui.notifications.fragment.NotificationListFragment
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NotificationListFragmentTest {

    @Test
    fun notificationsTabShowsEachTextWithItsTitleBoldAndHighlightedAndTheDate() {
        // Read straight from the seed file, so the rows must follow its order.
        val seed = JsonParser().parse(File("stubs/api-data.json").readText())
            .asJsonObject.getAsJsonArray("notifications").map { it.asJsonObject }
        val home = LoggedIn.home()
        val list = LoggedIn.tab(home, 3).requireView().findViewById<RecyclerView>(R.id.rvNotification)
        // Waits for one laid-out row per seed notification, so all of them must fit on the screen.
        AppRun.runUntil { list.adapter is NotificationListAdapter && list.childCount == seed.size }
        val highlight = ContextCompat.getColor(home, R.color.genaral_color)
        seed.forEachIndexed { i, n ->
            val row = list.getChildAt(i)
            val text = row.findViewById<TextView>(R.id.tvTitle).text as Spanned
            assertEquals(n.get("text").asString, text.toString())
            val title = n.get("title").asString
            // at is where the title starts in the text, and both spans must cover exactly from at
            // to at plus the title's length.
            val at = text.indexOf(title)
            // single() also requires exactly one bold span and, below, exactly one colour span.
            val bold = text.getSpans(0, text.length, StyleSpan::class.java).single()
            assertEquals(Typeface.BOLD, bold.style)
            assertEquals(listOf(at, at + title.length), listOf(text.getSpanStart(bold), text.getSpanEnd(bold)))
            val colour = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
            assertEquals(highlight, colour.foregroundColor)
            assertEquals(listOf(at, at + title.length), listOf(text.getSpanStart(colour), text.getSpanEnd(colour)))
        }
        // The first row's date must read exactly "Mar 01, 2024 в 12:00": short month, two-digit
        // day, year, the literal "в", then the time.
        assertEquals("Mar 01, 2024 в 12:00", list.getChildAt(0).findViewById<TextView>(R.id.tvDateTime).text.toString())
    }

    /**
     * Opens the Notifications tab, then hands it [list] as ApiCall hands on an answer (the stand-in
     * always has the seed's notifications on page 1); returns the list once its rows are laid out.
     */
    private fun answered(list: String): RecyclerView {
        // Each call logs in and opens Home again before taking tab 3.
        val fragment = LoggedIn.tab(LoggedIn.home(), 3) as NotificationListFragment
        val rows = fragment.requireView().findViewById<RecyclerView>(R.id.rvNotification)
        // Waits for the fragment's own adapter before the custom answer is handed in.
        AppRun.runUntil { rows.adapter is NotificationListAdapter }
        // A single answer with status 1 whose notification_list is the given JSON.
        AppRun.answer(fragment, """[{"status":1,"data":{"notification_list":$list}}]""")
        // Even an empty list must produce a child, the placeholder row.
        AppRun.runUntil { rows.childCount > 0 }
        return rows
    }

    @Test
    fun anEmptyListShowsTheEmptyPlaceholder() {
        val list = answered("[]")
        assertEquals(list.context.getString(R.string.nothing_here), (list.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun aTitleOutsideItsTextOrMissingLeavesTheTextPlain() {
        // "Sale" does not occur in "Come by today", and the second entry has no title, so both
        // texts must still come out in full.
        val list = answered("""[{"title":"Sale","text":"Come by today","created_at":"2024-03-01 12:00:00"},
            {"text":"A gift for you","created_at":"2024-03-02 12:00:00"}]""")
        assertEquals(listOf("Come by today", "A gift for you"), (0..1).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() })
    }
}
