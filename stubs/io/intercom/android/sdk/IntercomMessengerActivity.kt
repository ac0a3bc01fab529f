/*
 * Stand-in for the Intercom SDK's messenger screen: a plain screen, built in code, naming the
 * registered user; back closes it (the default), returning to the screen that opened it. Declared
 * in the app's manifest, as the SDK's own manifest would declare its activity.
 */
package io.intercom.android.sdk

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.widget.TextView

class IntercomMessengerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userId = intent.getStringExtra(EXTRA_USER_ID)
        val email = intent.getStringExtra(EXTRA_EMAIL)
        val padding = (16 * resources.displayMetrics.density).toInt()
        setContentView(TextView(this).apply {
            text = if (userId == null && email == null) "Messenger: no user registered"
            else "Messenger for user ${userId ?: "-"} (${email ?: "no e-mail"})"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
        })
    }

    internal companion object {
        const val EXTRA_USER_ID = "io.intercom.android.sdk.USER_ID"
        const val EXTRA_EMAIL = "io.intercom.android.sdk.EMAIL"
    }
}
