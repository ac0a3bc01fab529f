/*
 * Stand-in for the Intercom SDK (io.intercom.android:intercom-sdk), whose hosted chat service and
 * Compose-era dependencies this build cannot have. initialize() keeps the Application (the API key
 * and app id would name the hosted workspace; there is none here), registerIdentifiedUser()
 * remembers the user, and displayMessenger() opens IntercomMessengerActivity naming that user.
 */
package io.intercom.android.sdk

import android.app.Application
import android.content.Intent
import io.intercom.android.sdk.identity.Registration

class Intercom private constructor(private val application: Application) {

    private var registration: Registration? = null

    fun registerIdentifiedUser(registration: Registration) {
        this.registration = registration
    }

    fun displayMessenger() {
        application.startActivity(
            Intent(application, IntercomMessengerActivity::class.java)
                .putExtra(IntercomMessengerActivity.EXTRA_USER_ID, registration?.userId)
                .putExtra(IntercomMessengerActivity.EXTRA_EMAIL, registration?.email)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    companion object {
        private lateinit var client: Intercom

        @JvmStatic
        fun initialize(application: Application, apiKey: String, appId: String) {
            client = Intercom(application)
        }

        @JvmStatic
        fun client(): Intercom = client
    }
}
