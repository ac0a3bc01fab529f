/*
 * Drives the profile tab and its editor through their views under Robolectric, checking what they
 * show, what they send and what ends up in preferences and in the API's user record. The helpers
 * open the profile tab (index 4), wait until its phone field is filled, tap Edit and hand back the
 * editor's view. `type` and `save` then fill fields and press the form's last child, returning the
 * last message shown. Each test builds its own logged-in Home and reads results back within that
 * test through readPreferencesDataString and user.get with the current token.
 */
package com.belrania.loyalty.ui.profile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrania.beepnvisit.comman.readPreferencesDataString
import com.belrania.loyalty.AppRun
import com.belrania.loyalty.R
import com.belrania.loyalty.data.remote.ApiCall
import com.belrania.loyalty.ui.LoggedIn
import com.belrania.loyalty.ui.profile.fragment.ProfileEditFragment
import com.belrania.loyalty.ui.profile.fragment.ProfileFragment
import com.belrania.loyalty.ui.transactions.activity.HomeActivity
import com.belrania.loyalty.utility.Constants.PrefKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {

    /**
     * Reads any TextView, EditText included, as a plain string; a missing id makes findViewById
     * return null, and `.text` then throws.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * Order is first name, last name, patronymic, e-mail, phone, bonus; every expected list in the
     * tests follows this order, so reordering here means changing them all.
     */
    private fun shown(view: View) = listOf(R.id.etFname, R.id.etLname, R.id.etpatronymic, R.id.etEmail, R.id.etPhone, R.id.tvBonus)
        .map { text(view, it) }

    /** Opens Profile, then Edit, as a user would; returns the editor's view. */
    private fun editor(home: HomeActivity): View {
        val profile = LoggedIn.tab(home, 4).requireView()
        // The stored profile leaves the phone empty (see the first test), so a filled phone marks
        // the user.get answer as applied and Edit is tapped only after that.
        AppRun.runUntil { text(profile, R.id.etPhone).isNotEmpty() }
        profile.findViewById<View>(R.id.tvEdit).performClick()
        // Commits the transaction the click queued, so the editor is already the last fragment
        // when it is read on the next line.
        home.supportFragmentManager.executePendingTransactions()
        return (home.supportFragmentManager.fragments.last() as ProfileEditFragment).requireView()
    }

    private fun type(editor: View, id: Int, value: String) = editor.findViewById<EditText>(id).setText(value)

    /** Taps Save (after the screen's 500 ms guard against double taps) and returns the message shown. */
    private fun save(editor: View): String? {
        // Advancing the clock on each call lets several saves in one test, as in the validation
        // test, each pass the double-tap guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Climbs three parents from the e-mail field to the form and takes its last child as Save,
        // so changing that nesting or adding a trailing child breaks this lookup.
        val form = editor.findViewById<View>(R.id.etEmail).parent.parent.parent as ViewGroup
        form.getChildAt(form.childCount - 1).performClick()
        // Read right after the click, so it is the immediate validation or offline message; a
        // success message arrives later and is awaited separately.
        return AppRun.lastMessage()
    }

    @Test
    fun profileTabShowsTheStoredProfileAtOnceThenTheOneFromUserGet() {
        val home = LoggedIn.home()
        // Called after Home starts but before the tab opens, so stored preferences still say Ivan
        // while user.get answers Pavel.
        LoggedIn.setName("Pavel")
        val profile = LoggedIn.tab(home, 4).requireView()
        // Before user.get answers, stored data fills the fields: the phone is not among them and
        // shows empty, and the bonus shows 0 ₽.
        assertEquals(listOf("Ivan", "Petrov", "Sergeevich", "ivan@example.com", "", "0 ₽"), shown(profile))
        AppRun.runUntil { text(profile, R.id.etFname) == "Pavel" }
        assertEquals(listOf("Pavel", "Petrov", "Sergeevich", "ivan@example.com", LoggedIn.PHONE, "0 ₽"), shown(profile))
        profile.findViewById<View>(R.id.tvEdit).performClick()
        home.supportFragmentManager.executePendingTransactions()
        assertEquals(ProfileEditFragment::class.java, home.supportFragmentManager.fragments.last().javaClass)
    }

    @Test
    fun aProfileWithoutAPatronymicIsShownWithAnEmptyOne() {
        val home = LoggedIn.home()
        val profile = LoggedIn.tab(home, 4) as ProfileFragment
        AppRun.runUntil { text(profile.requireView(), R.id.etPhone).isNotEmpty() }
        // Hands the fragment a user.get answer whose name has no "middle" key, so the patronymic
        // must come out empty rather than keep Sergeevich.
        AppRun.answer(profile, """[{"status":1,"data":{"id":"5","name":{"first":"Anna","last":"Orlova"},
            "email":"anna@example.com","phone":"79005550011","balance":"40"}}]""")
        assertEquals(listOf("Anna", "Orlova", "", "anna@example.com", "79005550011", "40 ₽"), shown(profile.requireView()))
    }

    @Test
    fun saveSendsUserUpdateStoresAndReturnsToProfileWhileBackSavesNothing() {
        val home = LoggedIn.home()
        var editor = editor(home)
        assertEquals(listOf("Ivan", "Petrov", "Sergeevich", "ivan@example.com"),
            listOf(R.id.etFname, R.id.etLname, R.id.etpatronymic, R.id.etEmail).map { text(editor, it) })
        type(editor, R.id.etFname, "Olga")
        type(editor, R.id.etEmail, "olga@example.com")
        save(editor)
        // Success is shown only after user.update answers, unlike the validation messages that
        // save() returns at once.
        AppRun.runUntil { AppRun.lastMessage() == home.getString(R.string.profile_update_success) }
        // single() also checks that the editor was popped, leaving only the profile fragment.
        val profile = home.supportFragmentManager.fragments.single() as ProfileFragment
        assertEquals(listOf("Olga", "olga@example.com"), listOf(text(profile.requireView(), R.id.etFname), text(profile.requireView(), R.id.etEmail)))
        // The new name is checked in three places: the profile view, preferences, and the API's
        // own record on the next line.
        assertEquals("Olga", readPreferencesDataString(PrefKeys.PREF_FNAME, ""))
        val user = LoggedIn.api("user.get", """{"id":0}""", LoggedIn.token())
        assertEquals(listOf("Olga", "olga@example.com"), listOf(user.getAsJsonObject("name").get("first").asString, user.get("email").asString))

        profile.requireView().findViewById<View>(R.id.tvEdit).performClick()
        home.supportFragmentManager.executePendingTransactions()
        editor = home.supportFragmentManager.fragments.last().requireView()
        type(editor, R.id.etFname, "Nina")
        // Back discards the typed Nina; the view and the API's record both still say Olga.
        editor.findViewById<View>(R.id.ivBack).performClick()
        home.supportFragmentManager.executePendingTransactions()
        assertEquals("Olga", text(profile.requireView(), R.id.etFname))
        assertEquals("Olga", LoggedIn.api("user.get", """{"id":0}""", LoggedIn.token()).getAsJsonObject("name").get("first").asString)
    }

    @Test
    fun eachFailingFieldShowsItsMessageInOrder() {
        val home = LoggedIn.home()
        val editor = editor(home)
        // All three required fields are emptied and then fixed one at a time; each save must name
        // only the first failing field, which fixes the check order as first name, last name,
        // e-mail, then e-mail format.
        listOf(R.id.etFname, R.id.etLname, R.id.etEmail).forEach { type(editor, it, "") }
        assertEquals(home.getString(R.string.enter_fname), save(editor))
        type(editor, R.id.etFname, "Olga")
        assertEquals(home.getString(R.string.enter_lname), save(editor))
        type(editor, R.id.etLname, "Orlova")
        assertEquals(home.getString(R.string.enter_email), save(editor))
        // olga@example has no dot after the @, so it passes the emptiness check but fails the
        // format check.
        type(editor, R.id.etEmail, "olga@example")
        assertEquals(home.getString(R.string.enter_email_valid), save(editor))
        // The API's first name is still Ivan, so none of the failed saves sent an update.
        assertEquals("Ivan", LoggedIn.api("user.get", """{"id":0}""", LoggedIn.token()).getAsJsonObject("name").get("first").asString)
    }

    @Test
    fun noNetworkGivesTheNoInternetPlaceholderOrMessageWithoutARequest() {
        val home = LoggedIn.home()
        AppRun.offline(home)
        // Captured before any screen opens; assertSame at the end shows that no new request object
        // was created while offline.
        val lastRequest = ApiCall.apiLiveDataHashMap
        val noInternet = home.getString(R.string.msg_no_internet_connection)
        // Tab 3 is Notifications; while offline its list shows a single text row instead of items.
        val list = LoggedIn.tab(home, 3).requireView().findViewById<RecyclerView>(R.id.rvNotification)
        AppRun.runUntil { list.childCount > 0 }
        assertEquals(noInternet, (list.getChildAt(0) as TextView).text.toString())

        val profile = LoggedIn.tab(home, 4).requireView()
        assertEquals(noInternet, AppRun.lastMessage())
        assertEquals("Ivan", text(profile, R.id.etFname))
        profile.findViewById<View>(R.id.tvEdit).performClick()
        home.supportFragmentManager.executePendingTransactions()
        val editor = home.supportFragmentManager.fragments.last().requireView()
        type(editor, R.id.etFname, "Olga")
        // Clears the toast shown when the profile tab opened, so the message save() returns can
        // only come from the Save tap.
        ShadowToast.reset()
        assertEquals(noInternet, save(editor))
        assertSame(lastRequest, ApiCall.apiLiveDataHashMap)
    }
}
