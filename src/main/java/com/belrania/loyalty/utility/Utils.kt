/*
 * Gathers app-wide helpers in one singleton: constant keys, dialogs, permission requests, keyboard
 * and fragment helpers, device-state checks, locale switching, form validators and date
 * formatting. The validators share one convention: each takes an array of messages and returns the
 * entry for the first rule that fails, or an empty string when the input passes, so callers test
 * the result for emptiness. setLanguage makes its locale the JVM default, and the date formatters
 * later read that default. Several helpers cast their Context to Activity, so they must be given
 * an Activity.
 */
package com.belrania.loyalty.utility

import android.Manifest
import android.animation.Animator
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.res.Configuration
import android.location.LocationManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewAnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

import com.belrania.loyalty.BuildConfig
import com.belrania.loyalty.R
import com.belrania.loyalty.ui.splash.SplashActivity
import com.belrania.loyalty.ui.transactions.activity.HomeActivity
import com.google.gson.Gson

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

object Utils {

    /**
     * These properties can be read from anywhere but written only inside this object. The init
     * block replaces the initial values when the object is first accessed, so callers never see
     * the initial empty strings or zeros.
     */
    var INTENT_STORE_ID = ""
        private set
    var INTENT_STORE = ""
        private set
    var CATEGORY_LIST = ""
        private set
    var CITY_LIST = ""
        private set
    var VERSION_CHECK = ""
        private set
    var MEDIA_TYPE_IMAGE = 0
        private set
    var MEDIA_TYPE_FILE = 0
        private set
    var INTENT_SERVICES = ""
        private set
    var INTENT_OFFER_ID = ""
        private set
    var INTENT_OFFER_TOTAL_AMT = ""
        private set
    var INTENT_STORE_DETAILS = ""
        private set
    var INTENT_BOOKING_LIST_DETAIL = ""
        private set
    var INTENT_STORE_SUB_INDEX = ""
        private set
    var INTENT_STORE_STUFF_SELECTED_ID = ""
        private set
    var INTENT_FROM_SETTING = ""
        private set
    var INTENT_IMAGE_LIST = ""
        private set
    var INTENT_SELECTED_GALLERY_IMAGE_INDEX = ""
        private set
    /**
     * Publicly writable shared reference to a Fragment. Nothing in this object reads or sets it.
     */
    var curFragment: Fragment? = null

    init {
        MEDIA_TYPE_IMAGE = 1
        MEDIA_TYPE_FILE = 2
        INTENT_SERVICES = "INTENT_SERVICES"
        INTENT_OFFER_ID = "INTENT_OFFER_ID"
        INTENT_OFFER_TOTAL_AMT = "INTENT_OFFER_TOTAL_AMT"
        INTENT_STORE_DETAILS = "INTENT_STORE_DETAILS"
        INTENT_BOOKING_LIST_DETAIL = "INTENT_BOOKING_LIST_DETAIL"
        INTENT_STORE_SUB_INDEX = "INTENT_STORE_SUB_INDEX"
        INTENT_STORE_STUFF_SELECTED_ID = "INTENT_STORE_STUFF_SELECTED_ID"
        INTENT_FROM_SETTING = "INTENT_FROM_SETTING"
        INTENT_IMAGE_LIST = "INTENT_IMAGE_LIST"
        INTENT_SELECTED_GALLERY_IMAGE_INDEX = "INTENT_SELECTED_GALLERY_IMAGE_INDEX"
        VERSION_CHECK = "version_check"
        CITY_LIST = "city_list"
        CATEGORY_LIST = "list_categories"
        INTENT_STORE_ID = "INTENT_STORE_ID"
        INTENT_STORE = "INTENT_STORE"
    }

    /*****
     * Dialog shown using callback
     */

    /**
     * Show alert dialog with a positive and an optional negative button
     *
     */
    fun displayDialog(
        context: Activity, title: String,
        msg: String, strPositiveText: String, strNegativeText: String, isNagativeBtn: Boolean,
        isFinish: Boolean
    ) {

        // The dialog is not cancelable, so it closes only through its buttons. The positive button
        // also finishes the activity when isFinish is true. The negative button is added only when
        // isNagativeBtn is set, and otherwise strNegativeText is ignored.
        val mDialog = AlertDialog.Builder(context)
        mDialog.setTitle(title)
        mDialog.setCancelable(false)
        mDialog.setMessage(msg)
        mDialog.setPositiveButton(strPositiveText) { dialog, _ ->
            dialog.dismiss()
            if (isFinish) {
                context.finish()
            }
        }
        if (isNagativeBtn) {
            mDialog.setNegativeButton(strNegativeText) { dialog, _ ->
                dialog.dismiss()
            }
        }
        mDialog.show()
    }


    /**
     * The context must be an Activity: it is cast both when OK is clicked and before showing, and
     * the cast throws for any other Context.
     */
    fun displayDialog(title: String, msg: String, context: Context, isFinish: Boolean) {
        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setTitle(title)
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setMessage(msg)
        alertDialogBuilder.setNeutralButton(
            context.getString(android.R.string.ok)
        ) { dialog, _ ->
            dialog.dismiss()
            if (isFinish)
                (context as Activity).finish()
        }
        val dlg = alertDialogBuilder.create()
        // Nothing is shown while the activity is finishing, so no dialog is attached to an
        // activity that is closing.
        if (!(context as Activity).isFinishing) {
            if (!dlg.isShowing)
                alertDialogBuilder.show();
        }

    }


    fun checkCameraGalleryPermissions(context: Activity) {
        // Request code 1 is also used by checkLocationPermissions, so onRequestPermissionsResult
        // cannot tell the two requests apart by code alone.
        ActivityCompat.requestPermissions(
            context, arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), 1
        );

    }

    fun checkLocationPermissions(context: Activity) {
        ActivityCompat.requestPermissions(
            context, arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ), 1
        );

    }


    /*****
     * Progress Dialog
     */
    fun showProgressDialog(
        mActivity: Activity,
        message: String,
        isCancelable: Boolean
    ): ProgressDialog {
        // The dialog is shown before its options are set. Back-press cancelling follows
        // isCancelable, but touches outside never cancel it. Keep the returned instance to pass to
        // dismissProgressDialog.
        val mDialog = ProgressDialog(mActivity)
        mDialog.show()
        mDialog.setCancelable(isCancelable)
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.setMessage(message)
        return mDialog
    }

    /**
     * Dismiss Progress Dialog
     *
     */
    fun dismissProgressDialog(progressDialog: ProgressDialog?) {
        // Accepts null and dialogs that are already closed, so callers can call it
        // unconditionally.
        if (progressDialog != null && progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    /*****
     * Check Valid Email Addess
     *
     */
    fun isValidEmail(inputEmail: CharSequence?): Boolean {
        // Null is invalid. Otherwise the platform EMAIL_ADDRESS pattern must match the whole
        // input, not just part of it.
        return if (inputEmail == null) {
            false
        } else android.util.Patterns.EMAIL_ADDRESS.matcher(inputEmail).matches()
    }


    fun isCalling(activity: Activity): Boolean {
        val tm = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // True for any radio type other than PHONE_TYPE_NONE, so a device without telephony
        // returns false.
        return tm.phoneType != TelephonyManager.PHONE_TYPE_NONE
    }

    /*****
     * Get Device ID
     *
     */
    fun getDeviceID(context: Context): String {

        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /*****
     * Hide Keyboard
     *
     */
    fun hideKeyboard(mContext: Context) {
        val inputManager: InputMethodManager =
            mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The cast requires an Activity. With no focused view there is no window token to hide
        // against, so the method returns early.
        val v: View? = (mContext as Activity).currentFocus
        if (null == v) {
            return
        }
        // HIDE_NOT_ALWAYS leaves up a keyboard that the user opened explicitly.
        inputManager.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun hideKeyboardWithDialog(mContext: Context) {
        val inputManager: InputMethodManager =
            mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val v: View? = (mContext as Activity).currentFocus
        if (null == v) {
            return
        }
        // Hides the keyboard of the focused view's window. It runs only when some view has focus.
        inputManager.hideSoftInputFromWindow(v.windowToken, 0)

    }


    /**
     * Hides the soft keyboard
     */
    fun hideSoftKeyboardWhenNeeded(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // This variant takes an Activity directly and also checks that the input method is active
        // before hiding.
        if (imm.isActive && activity.currentFocus != null) {
            imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /*****
     * Write Log Messages
     *
     */
    fun writeLog(context: Context, detail: String) {
        // The tag is the simple name of the context's runtime class, so entries can be filtered
        // per screen.
        Log.i(context.javaClass.simpleName, detail)
    }

    fun writeLog(detail: String) {
        Log.d("Log==", detail)
    }

    fun checkSDCardAvalibility(): Boolean? {
        // True only for MEDIA_MOUNTED. Storage mounted read-only reports MEDIA_MOUNTED_READ_ONLY
        // and gives false.
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }


    fun addNextFragmentWithAnimationHome(
        mActivity: HomeActivity,
        targetedFragment: Fragment,
        shooterFragment: Fragment,
        isDownToUp: Boolean
    ) {
        val mFragmentManager = mActivity.supportFragmentManager
        val fragmentTransaction = mFragmentManager.beginTransaction()

        // setCustomAnimations takes enter, exit, popEnter and popExit animators in that order. The
        // pop pair plays when the back stack entry is popped.
        if (isDownToUp) {
            fragmentTransaction.setCustomAnimations(
                R.animator.slide_fragment_vertical_right_in,
                R.animator.slide_fragment_vertical_left_out,
                R.animator.slide_fragment_vertical_left_in,
                R.animator.slide_fragment_vertical_right_out
            )
        } else {
            fragmentTransaction.setCustomAnimations(
                R.animator.slide_fragment_horizontal_right_in,
                R.animator.slide_fragment_horizontal_left_out,
                R.animator.slide_fragment_horizontal_left_in,
                R.animator.slide_fragment_horizontal_right_out
            )
        }


        // The target is added on top in the home container, and the shooter is hidden rather than
        // removed, so it keeps its views and state. Popping the entry shows it again.
        fragmentTransaction.add(R.id.fragment_home_flHome, targetedFragment)
        // The back stack entry is named after the target's class, so it can be popped by that
        // name.
        fragmentTransaction.addToBackStack(targetedFragment.javaClass.simpleName)
        fragmentTransaction.hide(shooterFragment)
        fragmentTransaction.commit()
    }


    fun show(view: View) {
        // get the center for the clipping circle
        val cx = (view.left + view.right) / 2
        // The center comes from the view's left/right/top/bottom bounds. For a 200x100 view,
        // finalRadius is 200.
        val cy = (view.top + view.bottom) / 2

        // get the final radius for the clipping circle
        val finalRadius = Math.max(view.width, view.height)

        // create the animator for this view (the start radius is zero)
        val anim: Animator =
            ViewAnimationUtils.createCircularReveal(view, cx, cy, 0F, finalRadius.toFloat())
        // Duration is in milliseconds, so the reveal takes one second.
        anim.duration = 1000

        // make the view visible and start the animation
        view.visibility = View.VISIBLE

        anim.start()
    }


    fun isGPSOn(context: Context): Boolean {
        val lm =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Each provider is queried in its own try block, so an exception from one leaves that flag
        // false and the other is still checked.
        var gps_enabled = false
        var network_enabled = false
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // True if either the GPS or the network provider is enabled.
        if (gps_enabled || network_enabled) {
            return true
        }
        return false
    }

    fun isMyServiceRunning(serviceClass: Class<*>, ctx: Context): Boolean {
        val manager = ctx.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE asks for the whole list. A match compares the fully qualified class name
        // with each running service's component class name.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }


    /**
     * Set Language
     *
     */

    fun setLanguage(mContext: Context, langCode: String) {

        val locale = Locale(langCode)
        // Making the locale the JVM default also affects every Locale.getDefault() reader,
        // including the date formatters below.
        Locale.setDefault(locale)
        // A fresh Configuration carries only the locale and layout direction. Right-to-left
        // locales flip the layout direction.
        val config = Configuration()
        config.setLayoutDirection(locale)

        // API 24 and above use setLocale; older versions assign the public locale field.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setSystemLocale(config, locale)
        } else {
            setSystemLocaleLegacy(config, locale)
        }

        // Applied to this context's resources only.
        mContext.resources
            .updateConfiguration(config, mContext.resources.displayMetrics)
    }


    fun setSystemLocaleLegacy(config: Configuration, locale: Locale) {
        config.locale = locale
    }

    fun setSystemLocale(config: Configuration, locale: Locale) {
        config.setLocale(locale)
    }




    fun dp2px(context: Context, dipValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        return (dipValue * scale + 0.5f).toInt()
    }


    /*****
     * To check empty edittext or text view
     */
    fun checkIsEmpty(name: String): Boolean {
        // True for null or zero length. A string of spaces is not empty and goes on to the pattern
        // checks.
        return TextUtils.isEmpty(name)
    }

    fun getResourceString(context: Activity, strMessage: Int): String {
        return context.getString(strMessage)
    }

    fun checkRadioButtonValidation(radioGroup: RadioGroup, errorMessage: String): String {
        // View.NO_ID means no button in the group is checked. As with the other validators, ""
        // means valid.
        return if (radioGroup.checkedRadioButtonId != View.NO_ID) {
            ""
        } else {
            errorMessage
        }
    }

    /*****
     * To allow only a-z A-Z, digits and spaces
     */
    fun checkValidText(name: String, errorMessage: Array<String>): String {
        // The array needs at least two entries: index 0 for empty input and index 1 for any
        // character outside letters, digits and space. matches requires the whole string to fit
        // the pattern.
        return if (checkIsEmpty(name)) {
            errorMessage.get(0)
        } else if (!name.matches("^[a-zA-Z0-9 ]*$".toRegex())) {
            errorMessage.get(1)
        } else {
            ""
        }
    }

    /*****
     * To allow only a-z A-Z, underscores and spaces
     */
    fun checkValidOnlyText(name: String, errorMessage: Array<String>): String {
        // Letters, underscores and spaces only, so "ab_c d" passes and "abc1" returns index 1.
        // Empty input is caught first and returns index 0.
        return if (checkIsEmpty(name)) {
            errorMessage.get(0)
        } else if (!name.matches("[a-zA-Z_ ]+".toRegex())) {
            errorMessage.get(1)
        } else {
            ""
        }
    }

    /*****
     * To check the Mobile number length and mobile number validation
     */
    fun isValidPhoneNumber(mobile: String, errorMessage: Array<String>): String {
        // The array needs three entries. Empty input gives index 0. Any non-digit, or exactly ten
        // zeros, gives index 1. Any digit count other than ten gives index 2, so "12345" returns
        // index 2 and "0000000000" returns index 1.
        return if (checkIsEmpty(mobile)) {
            errorMessage.get(0)
        } else if (!mobile.matches("^[0-9]*$".toRegex()) || mobile.equals(
                "0000000000",
                ignoreCase = true
            )
        ) {
            errorMessage.get(1)
        } else if (!mobile.matches("\\d{10}".toRegex())) {
            errorMessage.get(2)
        } else {
            ""
        }
    }


    /*****
     * To check Enter Password
     */


    fun isPasswordValid(password: String, errorMessage: Array<String>): String {
        // Checks run in order: empty gives index 0, fewer than 8 characters gives index 1, and a
        // failed composition check gives index 2. "Passw0rd" is 8 long but has no special
        // character, so it returns index 2. "Passw0rd!" returns "".
        return if (checkIsEmpty(password)) {
            errorMessage.get(0)
        } else if (password.length < 8) {
            errorMessage.get(1)
        } else if (!isValidPassword(password)) {
            errorMessage.get(2)
        } else {
            ""
        }
    }


    fun isValidPassword(password: String): Boolean {
        // Lookaheads require at least one digit, one lowercase letter, one uppercase letter and
        // one of the listed special characters, and (?=\S+$) forbids whitespace anywhere. The
        // 4-character minimum is below the 8 that isPasswordValid checks first.
        val PASSWORD_PATTERN =
            "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^!)(&+=*])(?=\\S+$).{4,}$"
        // The pattern is compiled again on every call.
        val pattern: Pattern = Pattern.compile(PASSWORD_PATTERN)
        val matcher = pattern.matcher(password)
        return matcher.matches()
    }


    fun convertJsonToClass(strResponse: String, type: Class<*>): Any {
        val mGson = Gson()
        // Gson fills a new instance of the given class. The result is typed Any, so callers must
        // cast it to that class.
        return mGson.fromJson(strResponse, type)
    }

    fun showValidationMessage(context: Context, valMessage: String, mParentView: View?) {

        // mParentView is not read; both overloads show the same short toast.
        Toast.makeText(context, valMessage, Toast.LENGTH_SHORT).show()
    }
    fun showValidationMessage(context: Context, valMessage: String) {

        Toast.makeText(context, valMessage, Toast.LENGTH_SHORT).show()
    }
    fun getHashKey(context: Context): String {
        val appSignatureHelper = AppSignatureHelper(context)
        // Returns the first entry that AppSignatureHelper gives for this context.
        return appSignatureHelper.getAppSignatures().get(0)
    }

    fun dateDifference(startDate: Date, endDate: Date): String {
        // The difference in milliseconds is split into days, then hours, minutes and seconds of
        // the remainder. For 90,061,000 ms: 1 day leaves 3,661,000, then 1 hour leaves 61,000,
        // then 1 minute leaves 1,000, then 1 second, giving "1,1,1,1".
        var different = endDate.time - startDate.time

        val secondsInMilli: Long = 1000
        val minutesInMilli = secondsInMilli * 60
        val hoursInMilli = minutesInMilli * 60
        val daysInMilli = hoursInMilli * 24

        val elapsedDays = different / daysInMilli
        different = different % daysInMilli

        val elapsedHours = different / hoursInMilli
        different = different % hoursInMilli

        val elapsedMinutes = different / minutesInMilli
        different = different % minutesInMilli

        // Leftover milliseconds are dropped. If endDate is before startDate, every part comes out
        // zero or negative because Long division truncates toward zero.
        val elapsedSeconds = different / secondsInMilli

        return "$elapsedDays,$elapsedHours,$elapsedMinutes,$elapsedSeconds"

    }

    fun getAppVersion(activity: SplashActivity): Int {

        // The activity argument is unused. The value is the version code built into BuildConfig.
        return BuildConfig.VERSION_CODE
    }


    fun parseDateToddMMyyyy(time: String): String {
        val inputPattern = "yyyy-MM-dd HH:mm:ss"
        val outputPattern = "MMM dd, yyyy"
        val outputPatternTime = "HH:mm"
        val inputFormat = SimpleDateFormat(inputPattern, Locale.getDefault())
        val outputFormat = SimpleDateFormat(outputPattern, Locale.getDefault())
        val outputFormatTime = SimpleDateFormat(outputPatternTime, Locale.getDefault())
        var date: Date? = null
        var str = ""
        var strTime = ""
        try {
            // parse reads the input from its start in the yyyy-MM-dd HH:mm:ss pattern. Month names
            // in the output follow the current default locale.
            date = inputFormat.parse(time)
            str = outputFormat.format(date!!)
            strTime = outputFormatTime.format(date!!)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // If parsing fails, both parts stay empty and only the fixed separator is returned.
        return str + " в " + strTime
    }

    fun parseDateToddMMyyyyFullMonth(time: String): String {
        val inputPattern = "yyyy-MM-dd HH:mm:ss"
        val outputPattern = "dd MMMM"
        val outputPatternTime = "HH:mm"
        val inputFormat = SimpleDateFormat(inputPattern, Locale.getDefault())
        val outputFormat = SimpleDateFormat(outputPattern, Locale.getDefault())
        val outputFormatTime = SimpleDateFormat(outputPatternTime, Locale.getDefault())
        var date: Date? = null
        var str = ""
        var strTime = ""
        try {
            // Output is the day with the full month name plus the time, both in the default
            // locale.
            date = inputFormat.parse(time)
            str = outputFormat.format(date!!)
            strTime = outputFormatTime.format(date!!)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // On a ParseException the fixed text is returned with empty date and time parts.
        return "Заказ от $str в $strTime"
    }

    fun getDateYYYYMMDD(time: String): String {
        val inputPattern = "dd/mm/yyyy"
        val outputPattern = "yyyy-mm-dd"
        // These formatters take no Locale argument, so they use the default locale. On a
        // ParseException the method returns an empty string.
        val inputFormat = SimpleDateFormat(inputPattern)
        val outputFormat = SimpleDateFormat(outputPattern)
        var date: Date? = null
        var str = ""
        try {
            date = inputFormat.parse(time)
            str = outputFormat.format(date!!)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return str
    }


}
