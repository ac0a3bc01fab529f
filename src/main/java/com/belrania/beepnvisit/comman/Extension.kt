/*
 * Collects app-wide helpers as top-level functions: network checks, toasts, form validation,
 * activity navigation with transitions, a click debounce and locale switching. The navigation
 * helpers build an Intent, may clear the task and attach extras, then start the target. They apply
 * the entry animation next and finish the caller last, in that order. The validators return an
 * empty string on success, or one entry from a message array the caller supplies. The click
 * debounce keeps its last-click time in Constants, so every caller shares one 1500 ms window.
 */
package com.belrania.beepnvisit.comman

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Pair
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.belrania.loyalty.R
import com.belrania.loyalty.common.CustomProgressDialog
import com.belrania.loyalty.utility.Constants
import com.belrania.loyalty.utility.Utils

import java.util.Locale

fun Context.isInternetAvailable(): Boolean {
    var result = false
    // A null service leaves result false. On M and later, only the active network's capabilities
    // are read. Wifi, cellular and ethernet count as online, and any other transport gives false.
    val cm = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        cm?.run {
            cm.getNetworkCapabilities(cm.activeNetwork)?.run {
                result = when {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            }
        }
    } else {
        // Before M, the older NetworkInfo type is checked instead, so only wifi and mobile count
        // and an active ethernet link returns false.
        cm?.run {
            cm.activeNetworkInfo?.run {
                if (type == ConnectivityManager.TYPE_WIFI) {
                    result = true
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    result = true
                }
            }
        }
    }
    return result
}

fun isNetworkAvailable(context: Context?): Boolean {
    var isNetAvailable = false
    // A null context returns false. Only the mobile and wifi networks are inspected, whether or
    // not they are the active network.
    if (context != null) {
        val mConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        mConnectivityManager?.run {
            var mobileNetwork = false
            var wifiNetwork = false
            var mobileNetworkConnecetd = false
            var wifiNetworkConnecetd = false
            val mobileInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            val wifiInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            mobileInfo?.run { mobileNetwork = mobileInfo.isAvailable }
            wifiInfo?.run { wifiNetwork = wifiInfo.isAvailable }

            // Connection state is read only when at least one network is available. A network that
            // is available but neither connected nor connecting still leaves the result false.
            if (wifiNetwork || mobileNetwork) {
                mobileInfo?.run { mobileNetworkConnecetd = mobileInfo.isConnectedOrConnecting }
                wifiInfo?.run { wifiNetworkConnecetd = wifiInfo.isConnectedOrConnecting }
            }
            isNetAvailable = mobileNetworkConnecetd || wifiNetworkConnecetd

        }
    }
    return isNetAvailable
}

/**
 * Shows a progress dialog.
 */
fun showProgressDialog() {
    CustomProgressDialog.instance.showProgressDialog()
}

/**
 * Dismiss the progress dialog.
 */
fun dismissProgressDialog() {
    CustomProgressDialog.instance.dismissProgressDialog()
}

/**
 * Shows a short toast.
 * @param strMessage: A message to show in Toast
 */
fun Context.showShortToast(strMessage: String) {
    Toast.makeText(this, strMessage, Toast.LENGTH_SHORT).show()
}

/**
 * Shows a long toast.
 * @param strMessage: A message to show in Toast.
 */

fun Context.showLongToast(strMessage: String) {
    Toast.makeText(this, strMessage, Toast.LENGTH_LONG).show()
}

/**
 * Returns the string from the resource.
 * @param resourceId: Resource id.
 */
fun Context.getResourceString(resourceId: Int): String {
    return getString(resourceId)
}


/**
 * Validate phone number
 * @param mobile: Phone Number.
 * @errorMessage: error Messages array.
 */
fun Context.isValidPhoneNumber(mobile: String, errorMessage: Array<String>): String {
    // errorMessage must hold at least three entries, because index 2 can be read. The checks run
    // in order: empty gives [0], non-digits or ten zeros give [1], not exactly ten digits gives
    // [2], otherwise "". Example: "12345" passes the digit check and fails the ten-digit check,
    // returning errorMessage[2], while "12a" returns errorMessage[1].
    return if (Utils.checkIsEmpty(mobile))
        errorMessage[0]
    else if (!mobile.matches("^[0-9]*$".toRegex()) || mobile.equals("0000000000", true))
        errorMessage[1]
    else if (!mobile.matches("\\d{10}".toRegex()))
        errorMessage[2]
    else ""

}

/**
 * Validate password
 * @param password: String password.
 * @errorMessage: error Messages array.
 */
fun Context.isPasswordValid(password: String, errorMessage: Array<String>): String {
    // Same contract as the phone check: "abc" returns errorMessage[1] because it is shorter than
    // 8. A string of 8 or more characters that fails Utils.isValidPassword returns
    // errorMessage[2].
    return if (Utils.checkIsEmpty(password))
        errorMessage[0]
    else if (password.length < 8)
        errorMessage[1]
    else if (!Utils.isValidPassword(password))
        errorMessage[2]
    else ""
}

/**
 * for exit animation
 */
fun exitAnimation(activity: Activity) {
    // overridePendingTransition affects the transition just started or finished, so this is called
    // right after startActivity or finish.
    activity.overridePendingTransition(R.anim.anim_left_in, R.anim.anim_right_out)
}

/**
 *for entry animation
 */
fun entryAnimation(activity: Activity) {
    activity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_left_out)
}

/**
 * Starts an activity, with a shared element transition when pairs are given
 * @param currentActivity from where to navigate
 * @param targetActivity where to navigate
 * param: enableAnimation, finishActivity, finishAllActivity, bundle, pair
 */
@Suppress("DEPRECATION")
fun startAppActivity(currentActivity: Activity, targetActivity: Class<*>, enableAnimation: Boolean, finishActivity: Boolean, finishAllActivity: Boolean, bundle: Bundle?, vararg pair: Pair<View?, String> = arrayOf()) {
    val intent = Intent(currentActivity, targetActivity)
    if (finishAllActivity) {
        // Assigning flags replaces any flags already set, and the target starts a fresh task with
        // the old activities cleared.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    }
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    // With no shared-element pairs, or below Lollipop, the target starts without a scene
    // transition.
    if (pair.isNotEmpty()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val options = ActivityOptions.makeSceneTransitionAnimation(currentActivity, *pair)
            ActivityCompat.startActivity(currentActivity, intent, options.toBundle())
        } else {
            currentActivity.startActivity(intent)
        }
    } else {
        currentActivity.startActivity(intent)
    }
    // The entry animation is set after the start call and before finish, so it replaces the
    // default transition of this launch.
    if (enableAnimation)
        entryAnimation(currentActivity)

    if (finishActivity)
        currentActivity.finish()
}

/**
 * Starts an activity for a result, with a scene transition from Lollipop on
 * @param currentActivity from where to navigate
 * @param targetActivity where to navigate
 * param: enableAnimation, finishActivity, finishAllActivity, bundle, requestCode, pair
 */
@Suppress("DEPRECATION")
fun startActivityForResult(currentActivity: Activity, targetActivity: Class<Any>?, enableAnimation: Boolean, finishActivity: Boolean, finishAllActivity: Boolean, bundle: Bundle?,requestCode:Int, vararg pair: Pair<View?, String>) {
    val intent = Intent(currentActivity, targetActivity)
    if (finishAllActivity) {
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    }
    if (bundle != null) {
        intent.putExtras(bundle)
    }

    // Unlike startAppActivity, on Lollipop and later a scene transition bundle is built even when
    // no pairs are passed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        val options = ActivityOptions.makeSceneTransitionAnimation(currentActivity, *pair)
        // The result comes back to currentActivity with the given requestCode.
        ActivityCompat.startActivityForResult(currentActivity, intent, requestCode,options.toBundle())
    } else {
        currentActivity.startActivityForResult(intent, requestCode)
    }

    if (enableAnimation)
        entryAnimation(currentActivity)

    if (finishActivity)
        currentActivity.finish()
}

fun snakbarDailog(mContext: Context, tMessage: String) {
    val inflater = LayoutInflater.from(mContext)
    // The custom layout is inflated without a parent, and its toast_body TextView gets the
    // message. The toast then spans the screen width at the bottom.
    val viewContent = inflater.inflate(R.layout.snakbarcustom, null)
    val tvMessage = viewContent.findViewById<TextView>(R.id.toast_body)
    tvMessage.text = tMessage
    val toast = Toast(mContext)
    toast.setGravity(Gravity.FILL_HORIZONTAL or Gravity.BOTTOM, 0, 0)
    toast.duration = Toast.LENGTH_SHORT
    toast.view = viewContent
    toast.show()
}

fun handleDoubleClick(): Boolean {

    var isClick = true
    // The timestamp is updated even when a click is rejected. Example: after a long pause, calls
    // at 0, 1000 and 2000 ms return true, false, false. The last one is blocked because it is only
    // 1000 ms after the rejected second call.
    if (SystemClock.elapsedRealtime() - Constants.mLastClickTime < 1500) {
        isClick = false
    }
    Constants.mLastClickTime = SystemClock.elapsedRealtime()
    return isClick
}

@SuppressLint("NewApi")
fun setLangRecreate(langval: String?, activity: Activity) {
    // Locale(String) throws NullPointerException for a null langval. The process default locale
    // and the activity's resources configuration are changed in place, so strings looked up
    // through these resources afterwards use the new language.
    val resources = activity.resources
    val config = resources.configuration
    val locale = Locale(langval)
    Locale.setDefault(locale)

    config.setLocale(locale)

    activity.resources.updateConfiguration(config, activity.resources.displayMetrics)
}
@SuppressLint("NewApi")
fun setLangRecreateOld(langval: String?, activity: Activity) {
    // Works like setLangRecreate, but below Jelly Bean MR1 it writes the configuration's locale
    // field directly, because setLocale is not available there.
    val locale = Locale(langval)
    Locale.setDefault(locale)
    val config = activity.resources.configuration
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
        config.setLocale(locale)
        activity.resources.updateConfiguration(config, activity.resources.displayMetrics)
    } else {
        config.locale = locale
        activity.resources.updateConfiguration(config, activity.resources.displayMetrics)
    }
}
