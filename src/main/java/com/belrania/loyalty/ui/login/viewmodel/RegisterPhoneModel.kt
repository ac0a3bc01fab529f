/*
 * Holds a registration form's input values as LiveData and turns a button click into one register
 * API call. A click is debounced, checked for connectivity and validated with checkValidation;
 * only then does it show a progress dialog and post a request built from the name, email, phone
 * and reformatted birth date. Validation and no-network messages go to the ApiCallBackInterface
 * from the constructor, which is also handed to ApiCall.
 */
package com.belrania.loyalty.ui.login.viewmodel

import android.os.SystemClock
import android.view.View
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
import com.belrania.loyalty.utility.Constants
import com.belrania.loyalty.utility.Utils

class RegisterPhoneModel(private val apiCallBackInterface: ApiCallBackInterface) : ViewModel() {
    val registerDob: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val registerFirstName: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val registerEmailId: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val registerPhone: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val registerPasswordData: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    private var fname: String = ""
    private var dob: String = ""
    private var email: String = ""

    /**
     * Starts at 0, so the first click passes: elapsedRealtime counts from boot and is normally
     * well past 500 ms.
     */
    private var mLastClickTime: Long = 0

    fun onLoginBtnClick(view: View) {
        // Ignore repeated clicks within 500 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
            return
        }
        // The time is stored before the network and validation checks, so a rejected attempt also
        // starts a new 500 ms window.
        mLastClickTime = SystemClock.elapsedRealtime()
        if (!isNetworkAvailable(AppApplication.activity)) {
            apiCallBackInterface.getOnValidationError(AppApplication.activity.getString(R.string.msg_no_internet_connection))
        } else if (checkValidation()) {
            showProgressDialog()
            val fname = registerFirstName.value
            val email = registerEmailId.value
            var dob = registerDob.value
            val phone = registerPhone.value
            // The non-null assertion depends on checkValidation having already rejected a null or
            // empty birth date.
            dob = Utils.getDateYYYYMMDD(dob!!)
            // Only the first name is sent here; the other two name fields are empty strings.
            val mbodyOb = editProfileNameRequest(fname, "", "")
            val ubodyOb = editProfileRequest(email, phone, dob, mbodyOb)
            val mapiObject = MainRequest(Constants.ApiUrl.API_REGISTER, ubodyOb)

            // The request goes out as a list holding exactly one MainRequest.
            val mArraylistRequestOb = ArrayList<MainRequest>()
            mArraylistRequestOb.add(mapiObject)
            ApiCall.callPostBodyApi(AppApplication.activity.applicationContext, Constants.ApiUrl.API_REGISTER, apiCallBackInterface, mArraylistRequestOb)
        }
    }

    /**
     * The checks run in order and stop at the first failure, so the user sees one message per
     * click.
     */
    fun checkValidation(): Boolean {
        var valid = true
        if (registerFirstName.value.isNullOrEmpty()) {
            apiCallBackInterface.getOnValidationError(AppApplication.activity.getString(R.string.enter_fname))
            valid = false
        } else if (registerEmailId.value.isNullOrEmpty()) {
            apiCallBackInterface.getOnValidationError(AppApplication.activity.getString(R.string.enter_email))
            valid = false
        } else if (!Utils.isValidEmail(registerEmailId.value)) {
            apiCallBackInterface.getOnValidationError(AppApplication.activity.getString(R.string.enter_email_valid))
            valid = false
        } else if (registerDob.value.isNullOrEmpty()) {
            apiCallBackInterface.getOnValidationError(AppApplication.activity.getString(R.string.date_of_birth))
            valid = false
        }
        return valid
    }
}
