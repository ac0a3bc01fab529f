/*
 * View model for the login screen: two lazily created LiveData fields hold the mobile number and
 * email that were entered. Click handlers debounce taps and check connectivity, runtime
 * permissions and input, then post a one-entry MainRequest list through ApiCall with the injected
 * callback. Validation and no-network problems are reported through
 * apiCallBackInterface.getOnValidationError rather than thrown. The login button follows the email
 * path: permissions first, then email validation, then callLoginApiEmailId.
 */
package com.belrania.loyalty.ui.login.viewmodel

import android.Manifest
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.belrania.beepnvisit.comman.isNetworkAvailable
import com.belrania.beepnvisit.comman.readPreferencesDataString
import com.belrania.beepnvisit.comman.showProgressDialog
import com.belrania.loyalty.AppApplication
import com.belrania.loyalty.R
import com.belrania.loyalty.common.Logs
import com.belrania.loyalty.data.remote.ApiCall
import com.belrania.loyalty.data.remote.ApiCallBackInterface
import com.belrania.loyalty.ui.LoginParamEmailRequest
import com.belrania.loyalty.ui.LoginParamRequest
import com.belrania.loyalty.ui.MainRequest
import com.belrania.loyalty.ui.MainRequestWithoutParams
import com.belrania.loyalty.ui.login.activity.LoginPhoneActivity
import com.belrania.loyalty.utility.Constants
import com.belrania.loyalty.utility.Utils

import java.util.ArrayList

class LoginPhoneViewModel(private val apiCallBackInterface: ApiCallBackInterface) : ViewModel() {
    /**
     * Created lazily on first access and null until something sets a value; checkValidation treats
     * null the same as an empty string.
     */
    val loginEtMobileNumber: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * Same lazy pattern for the email; checkValidationEmail reads it, and onLoginBtnClick takes
     * its value once validation passes.
     */
    val loginEtEmail: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }


    /**
     * Shared by both click handlers, so a tap on either button within 500 ms of the last accepted
     * tap on the other is also dropped.
     */
    private var mLastClickTime: Long = 0
    /*Login Button Click*/
    fun onLoginBtnClick(view: View) {
        // Example: an accepted tap at 10,000 ms and another at 10,300 ms gives 300 < 500, so the
        // second returns early; a tap at 10,600 ms passes and moves the timestamp. elapsedRealtime
        // keeps counting through wall-clock changes.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()

        if (!isNetworkAvailable(AppApplication.activity)) {
            apiCallBackInterface.getOnValidationError(AppApplication.activity.getString(R.string.msg_no_internet_connection))
        } else {

            // The && stops at the permission check: if a permission is missing, the system request
            // is started, no email error is shown and nothing is sent, so the user taps again
            // after granting.
            if (checkAndRequestPermissions() && checkValidationEmail()) {
                val email = loginEtEmail.value
                val firebaseToken =
                    readPreferencesDataString(Constants.PrefKeys.PREF_FIREBASE_TOKEN, "")
                // The !! holds here because checkValidationEmail returns true only for a non-null,
                // non-empty value.
                callLoginApiEmailId(email!!)
            }

        }

    }

    fun onForgotBtnClick(view: View) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()

        if (!isNetworkAvailable(AppApplication.activity)) {
            apiCallBackInterface.getOnValidationError(AppApplication.activity.getString(R.string.msg_no_internet_connection))
        }

    }

    /**
     * Posts a one-entry list whose body is LoginParamRequest under API_LOGIN; on an exception the
     * message is only logged, and no validation callback is raised.
     */
    fun callLoginApi(phoneNumber: String) {
        try {
            showProgressDialog()
            val loginParamRequest = LoginParamRequest(phoneNumber)
            val loginParamMainRequest =
                MainRequest(Constants.ApiUrl.API_LOGIN, loginParamRequest)
            val request: ArrayList<MainRequest> = ArrayList()
            request.add(loginParamMainRequest)
            ApiCall.callPostBodyApi(
                AppApplication.activity.applicationContext,
                Constants.ApiUrl.API_LOGIN,
                apiCallBackInterface,
                request
            )
        } catch (e: Exception) {
            Logs.logDebug("Exception error"+e.message)
        }

    }

    fun callLoginApiEmailId(email: String) {
        try {
            showProgressDialog()
            val loginParamRequest = LoginParamEmailRequest(email)
            val loginParamMainRequest =
                MainRequest(Constants.ApiUrl.API_LOGIN_EMAIL, loginParamRequest)
            val request: ArrayList<MainRequest> = ArrayList()
            request.add(loginParamMainRequest)
            ApiCall.callPostBodyApi(
                AppApplication.activity.applicationContext,
                Constants.ApiUrl.API_LOGIN_EMAIL,
                apiCallBackInterface,
                request
            )
        } catch (e: Exception) {
            Logs.logDebug("Exception error"+e.message)
        }

    }

    /**
     * Same single-entry pattern with a parameterless body, asking API_GET_INTRO_SLIDERS for its
     * data.
     */
    fun callGetSlider() {
        try {
            showProgressDialog()
            val loginParamRequest = MainRequestWithoutParams()
            val loginParamMainRequest =
                MainRequest(Constants.ApiUrl.API_GET_INTRO_SLIDERS, loginParamRequest)
            val request: ArrayList<MainRequest> = ArrayList()
            request.add(loginParamMainRequest)
            ApiCall.callPostBodyApi(
                AppApplication.activity.applicationContext,
                Constants.ApiUrl.API_GET_INTRO_SLIDERS,
                apiCallBackInterface,
                request
            )
        } catch (e: Exception) {
            Logs.logDebug("Exception error"+e.message)
        }

    }

    fun checkValidation(): Boolean {
        var result = true
        // Only null or empty fails; a string of spaces passes because isEmpty, not isBlank, is
        // used.
        if (loginEtMobileNumber.value == null || loginEtMobileNumber.value!!.isEmpty()) {
            result = false
            apiCallBackInterface.getOnValidationError(AppApplication.activity.getString(R.string.enter_mobile_no))
        }
        return result
    }

    fun checkValidationEmail(): Boolean {
        var result = true
        if (loginEtEmail.value == null || loginEtEmail.value!!.isEmpty()) {
            result = false
            apiCallBackInterface.getOnValidationError(AppApplication.activity.getString(R.string.enter_email))
        } else if (!Utils.isValidEmail(loginEtEmail.value)) {
            result = false
            apiCallBackInterface.getOnValidationError(AppApplication.activity.getString(R.string.enter_email_valid))
        }
        return result
    }

    private fun checkAndRequestPermissions(): Boolean {
        val readPhoneState = ContextCompat.checkSelfPermission(
            AppApplication.activity,
            Manifest.permission.READ_PHONE_STATE
        )

        val writepermission = ContextCompat.checkSelfPermission(
            AppApplication.activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        val listPermissionsNeeded = ArrayList<String>()
        if (readPhoneState != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE)
        }
        if (writepermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        // Both missing permissions are asked for in one dialog under
        // REQUEST_ID_MULTIPLE_PERMISSIONS. Android delivers the answer to the activity's
        // permission-result callback, not back to this method, which returns false at once.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(
                AppApplication.activity,
                listPermissionsNeeded.toTypedArray(),
                LoginPhoneActivity.REQUEST_ID_MULTIPLE_PERMISSIONS
            )
            return false
        }
        return true
    }


    /**
     * Defaults to true and changes only through isPhoneEmail.
     */
    private var isPhoneOrEmail: Boolean = true
    fun isPhoneEmail(b: Boolean) {
        this.isPhoneOrEmail = b
    }
}
