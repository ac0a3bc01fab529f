/*
 * Holds the profile form fields, loads the user's details and sends profile edits to the server.
 * getProfile and onSaveBtnClick each wrap one request in a one-item MainRequest list and post it
 * through ApiCall.callPostBodyApi. Server replies and validation messages both go back through
 * apiCallBackInterface. Both paths read AppApplication.activity, so an activity must already be
 * set there.
 */
package com.belrania.loyalty.ui.profile.viewmodel

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belrania.beepnvisit.comman.isNetworkAvailable
import com.belrania.beepnvisit.comman.showProgressDialog
import com.belrania.loyalty.AppApplication
import com.belrania.loyalty.R
import com.belrania.loyalty.data.remote.ApiCall
import com.belrania.loyalty.data.remote.ApiCallBackInterface
import com.belrania.loyalty.ui.MainRequest
import com.belrania.loyalty.ui.editProfileNameRequest
import com.belrania.loyalty.ui.editProfileRequest
import com.belrania.loyalty.ui.getUserDetailsRequest
import com.belrania.loyalty.utility.Constants
import com.belrania.loyalty.utility.Utils
import android.view.View

/**
 * Nothing in this class writes the five LiveData fields; they must be filled from outside before
 * onSaveBtnClick reads them.
 */
class ProfileViewModel (private val apiCallBackInterface: ApiCallBackInterface):
    ViewModel() {

    val lastName: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    val firstName: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    val emailId: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    val patronymic: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }
    val phoneNumber: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * Elapsed-realtime of the last accepted save tap. It starts at 0, so the first tap passes once
     * the device has been up for more than 500 ms.
     */
    private var mLastClickTime: Long = 0

    fun getProfile() {
        // Errors thrown while building or posting the request are only logged, never reported to
        // the caller.
        try {
            showProgressDialog()
            val userRequestWithparm = getUserDetailsRequest(0)
            // The same URL constant is passed both inside MainRequest and to callPostBodyApi.
            val userRequest =MainRequest(Constants.ApiUrl.API_GET_USERDATA,userRequestWithparm )
            val request = ArrayList<MainRequest>()
            request.add(userRequest)
            ApiCall.callPostBodyApi(
                AppApplication.activity.applicationContext,
                Constants.ApiUrl.API_GET_USERDATA,
                apiCallBackInterface,
                request
            );
        } catch (e: java.lang.Exception) {
            Utils.writeLog(e.message.toString())
        }
    }

    fun onSaveBtnClick(view: View) {
        // Ignore repeated taps within 500 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) return
        // The time is stored before the network and validation checks, so a tap that fails those
        // checks still blocks the next 500 ms. For example, a tap at 10,000 ms causes a tap at
        // 10,400 to be ignored, while a tap at 10,600 is handled.
        mLastClickTime = SystemClock.elapsedRealtime()
        if (!isNetworkAvailable(AppApplication.activity)) {
            val st: String = AppApplication.activity.getString(R.string.msg_no_internet_connection)
            apiCallBackInterface.getOnValidationError(st)
        } else if (checkValidation()) {
            showProgressDialog()
            val fname=firstName.value;
            val lname=lastName.value
            val patronymic=patronymic.value;
            val emailid=emailId.value;
            val phone=phoneNumber.value
            // Patronymic and phone are never validated, so these values may be null or empty.
            val userName=editProfileNameRequest(fname,
            lname,patronymic);
            val requestMap=editProfileRequest(emailid,phone,"",userName);
            val userRequestWithparm=MainRequest(Constants.ApiUrl.API_USER_UPDATE,requestMap)
            val request = java.util.ArrayList<MainRequest>()
            request.add(userRequestWithparm )
            ApiCall.callPostBodyApi(
                AppApplication.activity.applicationContext,
                Constants.ApiUrl.API_USER_UPDATE,
                apiCallBackInterface,
                request
            );
        }
    }

    /**
     * Only the first failing check is reported, in this order: first name, last name, empty email,
     * then email format. Patronymic and phone are not checked.
     */
    fun checkValidation(): Boolean {
        var isValid = true

        if (firstName.value.isNullOrEmpty()) {
            val st: String = AppApplication.activity.getString(R.string.enter_fname)
            apiCallBackInterface.getOnValidationError(st)
            isValid = false
        } else if (lastName.value.isNullOrEmpty()) {
            val st: String = AppApplication.activity.getString(R.string.enter_lname)
            apiCallBackInterface.getOnValidationError(st)
            isValid = false
        } else if (emailId.value.isNullOrEmpty()) {
            val st: String = AppApplication.activity.getString(R.string.enter_email)
            apiCallBackInterface.getOnValidationError(st)
            isValid = false
        } else if (!Utils.isValidEmail(emailId.value)) {
            val st: String = AppApplication.activity.getString(R.string.enter_email_valid)
            apiCallBackInterface.getOnValidationError(st)
            isValid = false
        }

        return isValid
    }

}
