/*
 * Checks the OTP screen. The code request goes out between 1.8 s and 2.1 s after opening, and
 * Resend unlocks between 29.5 s and 30.1 s after that. A correct code stores the token and phone
 * and sends a new user to registration, while a wrong code keeps the screen and shows the server's
 * message. The companion helpers are also used by RegisterPhoneActivityTest to log in by e-mail.
 */
package com.belrania.loyalty.ui.login

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.belrania.beepnvisit.comman.readPreferencesDataString
import com.belrania.loyalty.AppRun
import com.belrania.loyalty.R
import com.belrania.loyalty.ui.login.activity.LoginPhoneActivity
import com.belrania.loyalty.ui.login.activity.OtpActivity
import com.belrania.loyalty.ui.login.activity.RegisterPhoneActivity
import com.belrania.loyalty.utility.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OtpActivityTest {

    companion object {
        private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

        /** Opens the OTP screen for an e-mail as the log-in screen does; returns once the code is sent. */
        fun openForEmail(email: String): OtpActivity {
            val app = RuntimeEnvironment.getApplication()
            val intent = Intent(app, OtpActivity::class.java)
                .putExtra(app.getString(R.string.bdl_phone_email), email)
                .putExtra(app.getString(R.string.bdl_is_phone_email), false)
            // Counts toasts before setup, so the wait below ends on a new toast and not on one
            // from an earlier screen.
            val shown = ShadowToast.shownToastCount()
            val otp = Robolectric.buildActivity(OtpActivity::class.java, intent).setup().get()
            // Advances past the two-second delay before the code is sent, then waits for the
            // confirmation toast.
            idle(2000)
            AppRun.runUntil { ShadowToast.shownToastCount() > shown }
            assertEquals(app.getString(R.string.otp_send_successfully), AppRun.lastMessage())
            return otp
        }

        /** Types [code] into the PIN field and waits for the next screen or a message. */
        fun type(otp: OtpActivity, code: String) {
            val shown = ShadowToast.shownToastCount()
            otp.findViewById<EditText>(R.id.pinview).setText(code)
            // peekNextStartedActivity leaves the intent queued for the caller to read. The wait
            // ends on either outcome, a started screen or a new toast.
            AppRun.runUntil { shadowOf(otp).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > shown }
        }
    }

    @Test
    fun codeIsSentAfterTwoSecondsResentAfterTheCountdownAndANewUserGoesToRegister() {
        AppRun.api
        val login = Robolectric.buildActivity(LoginPhoneActivity::class.java).setup().get()
        // Ten digits set at once start the OTP screen, as on the login screen.
        login.findViewById<EditText>(R.id.etPhone).setText("9005550101")
        val otp = AppRun.next<OtpActivity>(login)
        // At 1.8 s no code exists yet. The API keys the number with a leading 7, so 9005550101
        // becomes 79005550101.
        idle(1800)
        assertNull(AppRun.api.lastCode("79005550101"))
        // 0.3 s later, 2.1 s in all, the send must have happened and its toast must appear.
        idle(300)
        AppRun.runUntil { AppRun.lastMessage() == otp.getString(R.string.otp_send_successfully) }

        val resend = otp.findViewById<TextView>(R.id.tvResend)
        assertFalse(resend.isEnabled)
        // Resend is still disabled at 29.5 s and enabled at 30.1 s, so the countdown ends between
        // the two.
        idle(29_500)
        assertFalse(resend.isEnabled)
        idle(600)
        assertTrue(resend.isEnabled)
        resend.performClick()
        AppRun.runUntil { AppRun.lastMessage() == otp.getString(R.string.otp_resend_successfully) }
        // Tapping Resend must disable it again.
        assertFalse(resend.isEnabled)

        type(otp, AppRun.api.lastCode("79005550101")!!)
        assertNotEquals("", readPreferencesDataString(Constants.PrefKeys.PREF_ACCESS_TOKEN, ""))
        // PREF_PHONE keeps the number as typed, without the leading 7.
        assertEquals("9005550101", readPreferencesDataString(Constants.PrefKeys.PREF_PHONE, ""))
        assertEquals(RegisterPhoneActivity::class.java.name, shadowOf(otp).nextStartedActivity.component!!.className)
    }

    @Test
    fun aWrongCodeShowsTheServersMessageAndStays() {
        AppRun.api
        val otp = openForEmail("wrong.code@example.com")
        val code = AppRun.api.lastCode("wrong.code@example.com")!!
        // Picks a code that cannot match the issued one: "1111" if the code was "0000", otherwise
        // "0000".
        type(otp, if (code == "0000") "1111" else "0000")
        // The server's error text must be shown unchanged.
        assertEquals("Wrong code", AppRun.lastMessage())
        assertNull(shadowOf(otp).nextStartedActivity)
        // A rejected code must leave the token empty.
        assertEquals("", readPreferencesDataString(Constants.PrefKeys.PREF_ACCESS_TOKEN, ""))
    }
}
