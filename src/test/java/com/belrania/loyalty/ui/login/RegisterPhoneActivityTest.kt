/*
 * Covers registration. One test logs in a new e-mail through OtpActivityTest's helpers, fills the
 * form, submits, and expects PREF_IS_LOGIN and Home; a second login with the same e-mail must then
 * go straight to Home. The other test submits again and again to see each validation message in
 * turn. Form fields are read back through the data-binding view model to confirm that the input
 * reached it.
 */
package com.belrania.loyalty.ui.login

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.belrania.beepnvisit.comman.readPreferencesDataBoolean
import com.belrania.beepnvisit.comman.writePreferenceDataString
import com.belrania.loyalty.AppRun
import com.belrania.loyalty.R
import com.belrania.loyalty.databinding.ActivityRegisterPhoneBinding
import com.belrania.loyalty.ui.login.activity.RegisterPhoneActivity
import com.belrania.loyalty.ui.transactions.activity.HomeActivity
import com.belrania.loyalty.utility.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RegisterPhoneActivityTest {

    private fun text(register: RegisterPhoneActivity, id: Int) = register.findViewById<TextView>(id)

    /** Taps Submit after the view model's 500 ms tap guard. */
    private fun submit(register: RegisterPhoneActivity) {
        // 600 ms is past the 500 ms guard, so each of several submits in a row is accepted. On
        // this screen the submit control has the id tvResend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        text(register, R.id.tvResend).performClick()
    }

    @Test
    fun registerPrefillsTheLoginSendsTheProfileAndOpensHomeAndTheNextLoginGoesHome() {
        AppRun.api
        val otp = OtpActivityTest.openForEmail("new.user@example.com")
        OtpActivityTest.type(otp, AppRun.api.lastCode("new.user@example.com")!!)
        val register = AppRun.next<RegisterPhoneActivity>(otp)
        // Idles so that the prefill from the login finishes before the fields are read.
        shadowOf(Looper.getMainLooper()).idle()
        val email = text(register, R.id.etEmail)
        assertEquals("new.user@example.com", email.text.toString())
        // The e-mail used to log in is prefilled and must not be editable.
        assertFalse(email.isEnabled)

        text(register, R.id.etFname).text = "Vera"
        text(register, R.id.tvDob).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog.updateDate takes a zero-based month, so 2 means March and the field
        // shows day/month/year as "5/3/1990".
        picker.updateDate(1990, 2, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("5/3/1990", text(register, R.id.tvDob).text.toString())
        // The binding is found from any bound view, here the e-mail field, to reach its view
        // model.
        val model = DataBindingUtil.findBinding<ActivityRegisterPhoneBinding>(email)!!.registerPhoneModel!!
        assertEquals(listOf("Vera", "new.user@example.com", "5/3/1990"),
            listOf(model.registerFirstName.value, model.registerEmailId.value, model.registerDob.value))

        submit(register)
        // Waits until a start is queued, then checks the login flag and that Home was started.
        AppRun.runUntil { shadowOf(register).peekNextStartedActivity() != null }
        assertTrue(readPreferencesDataBoolean(Constants.PrefKeys.PREF_IS_LOGIN, false))
        assertEquals(HomeActivity::class.java.name, shadowOf(register).nextStartedActivity.component!!.className)

        // A second login with the now-registered address must skip registration and open Home.
        val again = OtpActivityTest.openForEmail("new.user@example.com")
        OtpActivityTest.type(again, AppRun.api.lastCode("new.user@example.com")!!)
        assertEquals(HomeActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun submitShowsTheFirstFailingCheck() {
        // A phone stored beforehand must be prefilled and locked in the phone field.
        writePreferenceDataString(Constants.PrefKeys.PREF_PHONE, "9005550199")
        val register = Robolectric.buildActivity(RegisterPhoneActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val phone = text(register, R.id.etPhone)
        assertEquals("9005550199", phone.text.toString())
        assertFalse(phone.isEnabled)
        // Each entry nests (field id to text) to message. The message is the one expected before
        // that field gets the text.
        val checks = listOf(
            R.id.etFname to "Vera" to R.string.enter_fname,
            R.id.etEmail to "vera@example" to R.string.enter_email,
            R.id.etEmail to "vera@example.com" to R.string.enter_email_valid,
            R.id.tvDob to "5/3/1990" to R.string.date_of_birth)
        for ((field, message) in checks) {
            submit(register)
            assertEquals(register.getString(message), AppRun.lastMessage())
            text(register, field.first).text = field.second
        }
    }
}
