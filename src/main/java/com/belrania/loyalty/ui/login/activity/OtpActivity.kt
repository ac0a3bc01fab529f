/*
 * Requests a one-time code for the phone number or email passed in the launching intent, then
 * checks the 4-character code the user types and routes the user onward. Requests go through
 * OtpViewModel, whose results come back to this activity through the ApiCallBackInterface
 * callbacks. getOnApiResponse uses the URL entry in the response map to tell check replies from
 * send replies. A send reply starts a 30-second countdown that keeps the resend link disabled,
 * while a check reply stores the token and contact and opens HomeActivity or
 * RegisterPhoneActivity.
 */
package com.belrania.loyalty.ui.login.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.belrania.beepnvisit.comman.dismissProgressDialog
import com.belrania.beepnvisit.comman.readPreferencesDataString
import com.belrania.beepnvisit.comman.setLangRecreate
import com.belrania.beepnvisit.comman.snakbarDailog
import com.belrania.beepnvisit.comman.startAppActivity
import com.belrania.beepnvisit.comman.writePreferenceDataBoolean
import com.belrania.beepnvisit.comman.writePreferenceDataString
import com.belrania.loyalty.AppApplication
import com.belrania.loyalty.R
import com.belrania.loyalty.data.remote.ApiCallBackInterface
import com.belrania.loyalty.databinding.ActivityOtpNumberBinding
import com.belrania.loyalty.extension.getActivityViewModelFactoryNew
import com.belrania.loyalty.extension.showSnackBar
import com.belrania.loyalty.ui.BaseActivity
import com.belrania.loyalty.ui.login.model.OtpMainModel
import com.belrania.loyalty.ui.login.viewmodel.OtpViewModel
import com.belrania.loyalty.ui.transactions.activity.HomeActivity
import com.belrania.loyalty.utility.Constants
import com.belrania.loyalty.utility.Utils
import java.util.HashMap

class OtpActivity : BaseActivity(), ApiCallBackInterface {

    private var mParentView: View? = null
    private var binding: ActivityOtpNumberBinding? = null
    /**
     * Kept without the "7" prefix, so the prefix is added only when calling the API and is never
     * stored.
     */
    var phoneNumberOrEmail: String? = null
    /**
     * Set by a resend click and cleared by the next send reply, which uses it to pick the resend
     * or first-send message.
     */
    private var isResend: Boolean = false

    /**
     * Passed to the view model factory so that the view model's results reach this activity's
     * callbacks.
     */
    private var apiNavigator: ApiCallBackInterface = this

    private val viewModel: OtpViewModel by viewModels { getActivityViewModelFactoryNew(apiNavigator) }

    private var mCode = ""
    /**
     * True means the contact is a phone number, and it stays true when the intent has no such
     * extra.
     */
    private var isPhoneOrEmail = true;
    private val handler = Handler()
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateLanguage()
        AppApplication.setActivity(this)
        if (intent != null) {
            // The extra keys are string resources, so the screen that starts this one must use the
            // same resources.
            phoneNumberOrEmail = intent.getStringExtra(getString(R.string.bdl_phone_email))
            isPhoneOrEmail = intent.getBooleanExtra(getString(R.string.bdl_is_phone_email), true)
        }
        initComponents()
        // The first code is requested automatically 2000 ms after the screen opens, with no user
        // action.
        // Phone numbers are sent to the API with the "7" country prefix
        handler.postDelayed({
            if (isPhoneOrEmail) {
                viewModel.callLoginApi("7$phoneNumberOrEmail")
            } else {
                // In the email branch the !! throws if the intent carried no contact.
                viewModel.callLoginApiEmailId(phoneNumberOrEmail!!)
            }
        }, 2000)
    }

    private fun updateLanguage() {
        // Falls back to "ru" when no language is stored, and runs before initComponents so the
        // layout is inflated in the chosen locale.
        val lngCode = readPreferencesDataString(Constants.PrefKeys.PREF_LANGUAGE_CODE, "ru")
        setLangRecreate(lngCode!!, this)
    }


    override fun initComponents() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp_number)
        binding?.let { itActivityBinding ->
            itActivityBinding.otpViewModel = viewModel
            mParentView = itActivityBinding.activityMain
            // Stays disabled until the first send reply starts the countdown and that countdown
            // ends.
            itActivityBinding.tvResend.isEnabled = false
            binding!!.tvResend.setOnClickListener(this)
            binding!!.ivBack.setOnClickListener(this)
            AppApplication.setLifecycleOwner(this)
            itActivityBinding.pinview.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // The check fires each time the text reaches exactly 4 characters, so typing
                    // "1234" sends one request, and deleting a digit then retyping it sends
                    // another.
                    if (s.toString().length == 4) {
                        mCode = itActivityBinding.pinview.text.toString()
                        if (isPhoneOrEmail && mCode.isNotEmpty()) {
                            viewModel.callOtpVerifyApi("7$phoneNumberOrEmail", mCode)
                        } else if (mCode.isNotEmpty()) {
                            viewModel.callOtpVerifyEmailApi(phoneNumberOrEmail, mCode)
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }
            })
        }
    }

    private fun callSecondUpdate() {
        binding!!.tvResend.isEnabled = false
        binding!!.tvResend.setTextColor(
            ContextCompat.getColor(
                applicationContext,
                R.color.repit_txt_color
            )
        )
        // Runs for 30000 ms with a tick every 1000 ms, and each tick shows whole seconds left, so
        // 12400 ms becomes 12400 / 1000 = 12 and shows "12 сек.".
        timer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                binding!!.tvSecond.setText("" + seconds + " сек.")
            }

            // Resets the label to the full 30 seconds and re-enables the resend link in the accent
            // color.
            override fun onFinish() {
                binding!!.tvSecond.setText("30 сек.")
                binding!!.tvResend.isEnabled = true
                binding!!.tvResend.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorAccent
                    )
                )
            }

        }.start()
    }

    override fun onResume() {
        super.onResume()
        AppApplication.setContextInstance(this)
    }

    override fun onDestroy() {
        // The pending first request and the countdown end with the screen.
        handler.removeCallbacksAndMessages(null)
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * Check replies are handled by URL, and every other URL is treated as a code-send reply.
     */
    override fun getOnApiResponse(apiResponse: HashMap<String, String>) {
        dismissProgressDialog()
        if (apiResponse[Constants.API_URL] == Constants.ApiUrl.API_OTP_CONFIRM || apiResponse[Constants.API_URL] == Constants.ApiUrl.API_OTP_CONFIRM_EMAIL) {
            // The body is read from the application-wide response map, not from apiResponse, and
            // the !! throws if it has no body entry.
            val responseTo = AppApplication.getResponseMap()[Constants.API_RESPONSE]!!
            val baseModelRepoMain = Utils.convertJsonToClass(responseTo, Array<OtpMainModel>::class.java) as Array<OtpMainModel>
            // Only the first element is used, and an empty array throws here.
            val baseModelRepo = baseModelRepoMain[0]
            if (baseModelRepo != null && baseModelRepo.status != null) {

                // When filled is true the login flag is set and the user goes home; otherwise the
                // token and contact are stored without the login flag and the user goes to
                // RegisterPhoneActivity.
                if (baseModelRepo.data!!.filled!!) {
                    writePreferenceDataBoolean(Constants.PrefKeys.PREF_IS_LOGIN,true)
                    writePreferenceDataString(Constants.PrefKeys.PREF_ACCESS_TOKEN, baseModelRepo.data!!.token.toString())
                    if(isPhoneOrEmail){
                        // The phone is stored without the "7" prefix that was added for the API
                        // calls.
                        writePreferenceDataString(Constants.PrefKeys.PREF_PHONE, phoneNumberOrEmail!!)
                    }else{
                        writePreferenceDataString(Constants.PrefKeys.PREF_EMAILID, phoneNumberOrEmail!!)
                    }

                    startAppActivity(
                        this@OtpActivity,
                        HomeActivity::class.java,
                        false, true, true, null
                    )
                } else {
                    writePreferenceDataString(Constants.PrefKeys.PREF_ACCESS_TOKEN, baseModelRepo.data!!.token.toString())
                    if(isPhoneOrEmail){
                        writePreferenceDataString(Constants.PrefKeys.PREF_PHONE, phoneNumberOrEmail!!)
                    }else{
                        writePreferenceDataString(Constants.PrefKeys.PREF_EMAILID, phoneNumberOrEmail!!)
                    }
                    startAppActivity(
                        this@OtpActivity,
                        RegisterPhoneActivity::class.java,
                        false, true, true, null
                    )
                }

            } else {
                snakbarDailog(this@OtpActivity, getString(R.string.internal_server_error))
            }
        } else {
            // Each send reply, first or resend, restarts the countdown and disables the resend
            // link again.
            callSecondUpdate()
            if (isResend) {
                snakbarDailog(this@OtpActivity, getString(R.string.otp_resend_successfully))
                isResend = false;
            } else {
                snakbarDailog(this@OtpActivity, getString(R.string.otp_send_successfully))
            }

        }
    }

    override fun getOnApiResponseError() {
        dismissProgressDialog()
        // mParentView is set only in initComponents, so this depends on that method having run.
        showSnackBar(Utils.getResourceString(this, R.string.internal_server_error), true, mParentView!!)
    }

    /**
     * The progress dialog is not dismissed here, unlike in the other two callbacks.
     */
    override fun getOnValidationError(msg: String) {
        snakbarDailog(this, msg)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            binding!!.tvResend -> {
                // Nothing is sent when the contact is null or empty, so the click then has no
                // effect.
                if (isPhoneOrEmail && !phoneNumberOrEmail.isNullOrEmpty()) {
                    isResend = true
                    viewModel.callLoginApi("7" + phoneNumberOrEmail)
                } else if (!phoneNumberOrEmail.isNullOrEmpty()) {
                    isResend = true
                    viewModel.callLoginApiEmailId(phoneNumberOrEmail!!)
                }
            }

            binding!!.ivBack -> {
                // Only closes this screen, which returns the user to whatever screen opened it.
                finish()
            }
        }
    }
}
