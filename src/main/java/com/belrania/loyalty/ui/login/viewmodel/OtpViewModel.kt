/*
 * Sends the requests of the OTP step: two methods post an identifier, phone or email, together
 * with the entered code for confirmation, and two repeat the phone or email login request. Each
 * builds a one-entry MainRequest list and hands it to ApiCall.callPostBodyApi with the injected
 * apiCallBackInterface, calling showProgressDialog first. Exceptions are caught inside each method
 * and only logged, so callers learn of no failure from the call.
 */
package com.belrania.loyalty.ui.login.viewmodel

import androidx.lifecycle.ViewModel

import com.belrania.beepnvisit.comman.showProgressDialog
import com.belrania.loyalty.AppApplication
import com.belrania.loyalty.common.Logs
import com.belrania.loyalty.data.remote.ApiCall
import com.belrania.loyalty.data.remote.ApiCallBackInterface
import com.belrania.loyalty.ui.LoginParamEmailRequest
import com.belrania.loyalty.ui.LoginParamRequest
import com.belrania.loyalty.ui.MainRequest
import com.belrania.loyalty.ui.OtpParamRequest
import com.belrania.loyalty.ui.OtpParamRequestEmail
import com.belrania.loyalty.utility.Constants
import com.belrania.loyalty.utility.Utils

import java.util.ArrayList

class OtpViewModel(private val apiCallBackInterface: ApiCallBackInterface) : ViewModel() {

    /**
     * Both arguments may be null and are put into OtpParamRequest unchanged; no check happens
     * here.
     */
    fun callOtpVerifyApi(phoneNumber: String?, otpNumber: String?) {
        try {
            showProgressDialog()
            val loginParamRequest = OtpParamRequest(phoneNumber, otpNumber)
            val loginParamMainRequest =
                MainRequest(Constants.ApiUrl.API_OTP_CONFIRM, loginParamRequest)
            val request: ArrayList<MainRequest> = ArrayList()
            request.add(loginParamMainRequest)
            ApiCall.callPostBodyApi(
                AppApplication.activity.applicationContext,
                Constants.ApiUrl.API_OTP_CONFIRM,
                apiCallBackInterface,
                request
            )
        } catch (e: Exception) {
            // If the exception has no message, toString on the null gives the text "null", so a
            // log line is still written.
            Utils.writeLog(e.message.toString())
        }

    }

    fun callOtpVerifyEmailApi(emailId: String?, otpNumber: String?) {
        try {
            showProgressDialog()
            // Email and code travel in OtpParamRequestEmail, tagged with the email-confirm
            // constant in the MainRequest.
            val loginParamRequest = OtpParamRequestEmail(emailId, otpNumber)
            val loginParamMainRequest =
                MainRequest(Constants.ApiUrl.API_OTP_CONFIRM_EMAIL, loginParamRequest)
            val request: ArrayList<MainRequest> = ArrayList()
            request.add(loginParamMainRequest)
            ApiCall.callPostBodyApi(
                AppApplication.activity.applicationContext,
                Constants.ApiUrl.API_OTP_CONFIRM,
                apiCallBackInterface,
                request
            )
        } catch (e: Exception) {
            Utils.writeLog(e.message.toString())
        }

    }


    /**
     * Takes a non-null phone number and posts the same LoginParamRequest body as
     * LoginPhoneViewModel.callLoginApi under API_LOGIN.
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
            // The login methods log through Logs.logDebug, while the verify methods use
            // Utils.writeLog.
            Logs.logDebug("Exception error"+e.message)
        }

    }

    fun callLoginApiEmailId(email: String) {
        try {
            showProgressDialog()
            // Email variant of the request above, posted under API_LOGIN_EMAIL.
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

}
