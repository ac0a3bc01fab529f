/*
 * Drives the login screen. The phone field must open the OTP screen on its tenth digit or on Done,
 * and touching the switch's E-mail tab shows the e-mail field and the login button. That button
 * first requests missing permissions, then rejects an empty and then an invalid address. Without
 * network, onboarding, login and register all show the no-internet message, and
 * ApiCall.apiLiveDataHashMap keeps the same object. otpOpened reads intents with
 * nextStartedActivity, which removes each one, so every call sees only activities started since
 * the previous call.
 */
package com.belrania.loyalty.ui.login

import android.Manifest
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.belrania.loyalty.AppRun
import com.belrania.loyalty.R
import com.belrania.loyalty.data.remote.ApiCall
import com.belrania.loyalty.ui.login.activity.LoginPhoneActivity
import com.belrania.loyalty.ui.login.activity.OnboardActivity
import com.belrania.loyalty.ui.login.activity.OtpActivity
import com.belrania.loyalty.ui.login.activity.RegisterPhoneActivity
import lib.kingja.switchbutton.SwitchMultiButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginPhoneActivityTest {

    /**
     * The two permissions the e-mail login must request, in the order the request has to list
     * them.
     */
    private val permissions = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun start(): LoginPhoneActivity {
        AppRun.api
        // Touches AppRun.api before building the activity, then idles the main looper so that work
        // posted during setup runs before the test acts.
        return Robolectric.buildActivity(LoginPhoneActivity::class.java).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** Touches the E-mail tab of the switch. */
    private fun switchToEmail(login: LoginPhoneActivity) {
        val switch = login.findViewById<SwitchMultiButton>(R.id.switchBtn)
        // Three quarters of the width falls in the right half of the switch, where the E-mail tab
        // is touched; y = 10 stays inside the view.
        val x = switch.width * 0.75f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A DOWN followed by an UP at the same point makes a tap. The obtain arguments are
            // downTime 0, the current uptime, the action, x, y and meta state 0.
            switch.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 10f, 0))
        }
    }

    /** The OTP screen's extras: the phone or e-mail, and whether it is a phone. */
    private fun otpOpened(login: LoginPhoneActivity): Pair<String?, Boolean>? {
        // A null intent means no activity was started since the last read.
        val intent = shadowOf(login).nextStartedActivity ?: return null
        assertEquals(OtpActivity::class.java.name, intent.component!!.className)
        // The is-phone flag defaults to true, so a missing extra would read as a phone.
        return intent.getStringExtra(login.getString(R.string.bdl_phone_email)) to
            intent.getBooleanExtra(login.getString(R.string.bdl_is_phone_email), true)
    }

    @Test
    fun phoneOpensOtpOnTheTenthDigitOrDoneAndEmailModeOnLogin() {
        val login = start()
        val phone = login.findViewById<EditText>(R.id.etPhone)
        "900123456".forEach { phone.append(it.toString()) }
        assertNull(otpOpened(login))
        // The tenth digit must open OTP at once with "9001234567" and the phone flag true.
        phone.append("7")
        assertEquals("9001234567" to true, otpOpened(login))
        // Eleven digits set in one step open nothing until Done is pressed.
        phone.setText("90012345678")
        assertNull(otpOpened(login))
        phone.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("90012345678" to true, otpOpened(login))

        val loginButton = login.findViewById<View>(R.id.tvLogin)
        assertEquals(View.GONE, loginButton.visibility)
        switchToEmail(login)
        assertEquals(View.VISIBLE, loginButton.visibility)
        assertEquals(View.GONE, phone.visibility)
        // Permissions are granted first, so the click goes on to the address check and opens OTP
        // with the flag false.
        shadowOf(login.application).grantPermissions(*permissions)
        login.findViewById<EditText>(R.id.etEmail).setText("anna@example.com")
        loginButton.performClick()
        assertEquals("anna@example.com" to false, otpOpened(login))
    }

    @Test
    fun emailLoginRequestsMissingPermissionsThenChecksEmptyThenInvalidEmail() {
        val login = start()
        switchToEmail(login)
        val email = login.findViewById<EditText>(R.id.etEmail)
        val loginButton = login.findViewById<View>(R.id.tvLogin)
        email.setText("bad")
        loginButton.performClick()
        // Without the permissions, the click requests both and shows no message, even for the bad
        // address.
        assertEquals(permissions.toList(), shadowOf(login).lastRequestedPermission.requestedPermissions.toList())
        assertNull(AppRun.lastMessage())

        shadowOf(login.application).grantPermissions(*permissions)
        // With permissions granted, an empty address gives enter_email, and "anna@example" gives
        // enter_email_valid.
        email.setText("")
        loginButton.performClick()
        assertEquals(login.getString(R.string.enter_email), AppRun.lastMessage())
        email.setText("anna@example")
        loginButton.performClick()
        assertEquals(login.getString(R.string.enter_email_valid), AppRun.lastMessage())
    }

    @Test
    fun withoutNetworkOnboardLoginAndRegisterShowTheMessageAndSendNothing() {
        AppRun.api
        // Goes offline before any screen starts. request keeps the LiveData map object for the
        // assertSame at the end.
        AppRun.offline()
        val request = ApiCall.apiLiveDataHashMap
        val noNetwork = RuntimeEnvironment.getApplication().getString(R.string.msg_no_internet_connection)

        val onboard = Robolectric.buildActivity(OnboardActivity::class.java).setup().get()
        // Onboarding must show the message as soon as it is set up, and Skip must still open
        // login.
        assertEquals(noNetwork, AppRun.lastMessage())
        onboard.findViewById<View>(R.id.tvSkip).performClick()
        assertEquals(LoginPhoneActivity::class.java.name, shadowOf(onboard).nextStartedActivity.component!!.className)

        // Clears Robolectric's toast record, so the same message from the previous screen cannot
        // satisfy the next check.
        ShadowToast.reset()
        val login = start()
        switchToEmail(login)
        login.findViewById<EditText>(R.id.etEmail).setText("anna@example.com")
        login.findViewById<View>(R.id.tvLogin).performClick()
        assertEquals(noNetwork, AppRun.lastMessage())
        // The no-network message replaces the OTP screen, and nothing is started.
        assertNull(shadowOf(login).nextStartedActivity)

        ShadowToast.reset()
        val register = Robolectric.buildActivity(RegisterPhoneActivity::class.java).setup().get()
        // Idles a second so register's setup work finishes before tvResend is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        register.findViewById<View>(R.id.tvResend).performClick()
        assertEquals(noNetwork, AppRun.lastMessage())
        assertSame(request, ApiCall.apiLiveDataHashMap)
    }
}
