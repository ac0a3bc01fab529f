/*
 * getAppSignatures reads the installed package's signing certificates through PackageManager and
 * passes each one, together with the package name, to hash. It collects the results in certificate
 * order.
 */
package com.belrania.loyalty.utility

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.util.Base64

import java.nio.charset.StandardCharsets
import java.security.MessageDigest

/**
 * Makes the 11-character hash of the package name and each signing certificate that SMS
 * verification messages carry.
 */
class AppSignatureHelper(context: Context) : ContextWrapper(context) {

    @Suppress("DEPRECATION")
    fun getAppSignatures(): ArrayList<String> {
        val signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
        val appCodes = ArrayList<String>()
        // A null signatures array yields an empty list.
        signatures?.forEach { appCodes.add(hash(packageName, it.toCharsString())) }
        return appCodes
    }

    private fun hash(packageName: String, signature: String): String {
        val messageDigest = MessageDigest.getInstance("SHA-256")
        messageDigest.update("$packageName $signature".toByteArray(StandardCharsets.UTF_8))
        // SHA-256 gives 32 bytes, and only the first 9 are kept.
        val hashSignature = messageDigest.digest().copyOfRange(0, 9)
        // 9 bytes are 72 bits, which is exactly 12 Base64 characters with no padding; substring
        // then keeps the first 11.
        return Base64.encodeToString(hashSignature, Base64.NO_PADDING or Base64.NO_WRAP).substring(0, 11)
    }
}
