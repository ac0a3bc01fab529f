/*
 * Stand-in for the Intercom SDK's identity.Registration: the user id and e-mail that
 * Intercom.registerIdentifiedUser() is given.
 */
package io.intercom.android.sdk.identity

class Registration private constructor() {

    internal var userId: String? = null
        private set
    internal var email: String? = null
        private set

    fun withUserId(userId: String) = apply { this.userId = userId }

    fun withEmail(email: String) = apply { this.email = email }

    companion object {
        @JvmStatic
        fun create() = Registration()
    }
}
