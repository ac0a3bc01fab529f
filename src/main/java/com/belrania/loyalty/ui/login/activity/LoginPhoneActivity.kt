/*
 * Lets a user start login with either a phone number or an email address, chosen by a two-position
 * switch, and hands the entered value to OtpActivity. The shared flag isPhoneOrEmail decides which
 * field is visible, which input triggers the move, and which value openOtpScreen packs into the
 * bundle. Phone mode advances on its own once ten characters are typed or the keyboard action
 * fires. Email mode waits for the login button, which checks network, permissions and email format
 * in that order. The view model reports server results back through the ApiCallBackInterface
 * methods implemented here.
 */
package com.belrania.loyalty.ui.login.activity

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.belrania.beepnvisit.comman.readPreferencesDataString
import com.belrania.beepnvisit.comman.writePreferenceDataString
import com.belrania.beepnvisit.comman.setLangRecreate
import com.belrania.beepnvisit.comman.startAppActivity
import com.belrania.beepnvisit.comman.dismissProgressDialog
import com.belrania.beepnvisit.comman.snakbarDailog
import com.belrania.beepnvisit.comman.isNetworkAvailable
import com.belrania.loyalty.AppApplication
import com.belrania.loyalty.R
import com.belrania.loyalty.data.remote.ApiCallBackInterface
import com.belrania.loyalty.databinding.ActivityLoginPhoneBinding
import com.belrania.loyalty.extension.showSnackBar
import com.belrania.loyalty.extension.getActivityViewModelFactoryNew
import com.belrania.loyalty.ui.BaseActivity
import com.belrania.loyalty.ui.BaseModel
import com.belrania.loyalty.ui.login.viewmodel.LoginPhoneViewModel
import com.belrania.loyalty.utility.Constants
import com.belrania.loyalty.utility.Utils

import java.util.ArrayList
import java.util.HashMap

import lib.kingja.switchbutton.SwitchMultiButton

class LoginPhoneActivity : BaseActivity(), ApiCallBackInterface {

    /**
     * Assigned in initComponents; every later binding!! access relies on onCreate having run it
     * first.
     */
    private var binding: ActivityLoginPhoneBinding? = null
    private var mParentView: View? = null
    private var apiNavigator: ApiCallBackInterface = this
    /**
     * True means phone mode, false means email mode; the switch listener flips it and
     * openOtpScreen reads it.
     */
    private var isPhoneOrEmail: Boolean = true
    private var fcmToken: String? = null

    /**
     * Created lazily with this activity as the callback target, so the view model's results arrive
     * in getOnApiResponse, getOnApiResponseError and getOnValidationError.
     */
    private val viewModel: LoginPhoneViewModel by viewModels {
        getActivityViewModelFactoryNew(
            apiNavigator
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Later code reads this global, for example isNetworkAvailable and
        // checkAndRequestPermissions, so it is set before any click can happen.
        AppApplication.activity = this
        updateLanguage()
        initComponents()
        createChannelForFirebase()
    }

    /**
     * Uses the saved language code, or "ru" when none has been stored, and runs before
     * initComponents sets the layout.
     */
    private fun updateLanguage() {
        val lngCode = readPreferencesDataString(
            Constants.PrefKeys.PREF_LANGUAGE_CODE,
            "ru"
        )
        setLangRecreate(lngCode!!, this)
    }

    override fun initComponents() {
        binding = DataBindingUtil.setContentView<ActivityLoginPhoneBinding>(
            this,
            R.layout.activity_login_phone
        )

        // This first access to viewModel is what creates it through the factory above.
        binding!!.loginViewModel = viewModel
        mParentView = binding!!.activityMain
        // Overwrites the stored access token each time this screen is built, so a token saved
        // earlier does not survive into this login.
        writePreferenceDataString(Constants.PrefKeys.PREF_ACCESS_TOKEN, "")
        binding!!.tvLogin.setOnClickListener(this)
        AppApplication.lifecycleOwner = this
        getFirebaseToken()

        // Phone mode fires exactly when the length reaches 10: typing the tenth digit opens the
        // OTP screen, but pasting 11 characters at once does not, because 11 != 10.
        binding!!.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (isPhoneOrEmail) {
                    if (s.toString().length == 10) {
                        val code = binding!!.etPhone.text.toString()
                        if (code.isNotEmpty()) {
                            openOtpScreen()
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        // Because && binds tighter than ||, this reads (ENTER key event) or (Done action). Here
        // the check is >= 10, so an 11-character number still proceeds on Done.
        binding!!.etPhone.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                if (isPhoneOrEmail) {
                    if (binding!!.etPhone.text.toString()
                            .length >= 10
                    ) {
                        openOtpScreen()
                    }
                }
            }
            // Returning false leaves the action unconsumed, so the keyboard's default handling
            // still runs.
            false
        })

        // Position 0 is phone mode and any other position is email mode; the login button is shown
        // only in email mode because phone mode advances by itself.
        binding!!.switchBtn.setOnSwitchListener(object : SwitchMultiButton.OnSwitchListener {
            override fun onSwitch(position: Int, tabText: String) {
                Utils.hideKeyboard(this@LoginPhoneActivity)
                if (position == 0) {
                    isPhoneOrEmail = true
                    binding!!.etPhone.visibility = View.VISIBLE
                    binding!!.etEmail.visibility = View.GONE
                    binding!!.tvPhone.visibility = View.VISIBLE
                    binding!!.tvLogin.visibility = View.GONE
                    binding!!.tvLblPhoen.text = getString(R.string.phone_number)
                } else {
                    isPhoneOrEmail = false
                    binding!!.etPhone.visibility = View.GONE
                    binding!!.tvPhone.visibility = View.GONE
                    binding!!.tvLogin.visibility = View.VISIBLE
                    binding!!.etEmail.visibility = View.VISIBLE
                    binding!!.tvLblPhoen.text = getString(R.string.email_id)
                }
            }
        })
    }

    /**
     * Both modes store their value under the same bdl_phone_email key, and the boolean tells
     * OtpActivity which kind of value it received.
     */
    private fun openOtpScreen() {
        val bundle = Bundle()
        if (isPhoneOrEmail) {
            bundle.putString(
                getString(R.string.bdl_phone_email),
                binding!!.etPhone.text.toString()
            )
        } else {
            bundle.putString(
                getString(R.string.bdl_phone_email),
                binding!!.etEmail.text.toString()
            )
        }
        bundle.putBoolean(
            getString(R.string.bdl_is_phone_email),
            isPhoneOrEmail
        )
        startAppActivity(
            this,
            OtpActivity::class.java,
            true,
            false,
            false,
            bundle
        )
    }

    override fun onResume() {
        super.onResume()
        // Re-pointed on every resume so that after returning from another screen the globals refer
        // to this activity again.
        AppApplication.contextInstance = this
        AppApplication.lifecycleOwner = this
    }

    /**
     * The map argument is not read; the JSON comes from AppApplication.responseMap under
     * Constants.API_RESPONSE and is parsed as a BaseModel array whose first element decides the
     * outcome.
     */
    override fun getOnApiResponse(apiResponse: HashMap<String, String>) {
        dismissProgressDialog()

        val baseModel =
            Utils.convertJsonToClass(AppApplication.responseMap!![Constants.API_RESPONSE]!!, Array<BaseModel>::class.java) as Array<BaseModel>
        val baseModelRepo = baseModel[0]
        // Only status 1 moves on; any other status, or a null status, leaves the user on this
        // screen with the progress dialog already dismissed.
        if (baseModelRepo.status != null && baseModelRepo.status == 1) {
            val bundle = Bundle()
            // This path uses the bdl_phone key and always sends the phone field, unlike
            // openOtpScreen.
            bundle.putString(
                getString(R.string.bdl_phone),
                binding!!.etPhone.text.toString()
            )
            startAppActivity(
                this,
                OtpActivity::class.java,
                true,
                false,
                false,
                bundle
            )
        }
    }

    override fun getOnApiResponseError() {
        dismissProgressDialog()
        // mParentView was set in initComponents and anchors the snackbar.
        showSnackBar(
            Utils.getResourceString(
                this,
                R.string.internal_server_error
            ), true, mParentView!!
        )
    }

    override fun getOnValidationError(msg: String) {
        snakbarDailog(this, msg)
    }

    /**
     * Notification channels exist only from API 26 (O), so older devices skip this. Creating a
     * channel with an id that already exists does not add a second channel, so repeating this on
     * each onCreate is harmless.
     */
    private fun createChannelForFirebase() {

        // Create channel to show notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = getString(R.string.default_notification_channel_id)
            val channelName = getString(R.string.app_name)
            val notificationManager = getSystemService(
                NotificationManager::class.java
            )
            if (notificationManager != null) {
                val notificationChannel = NotificationChannel(
                    channelId,
                    channelName, NotificationManager.IMPORTANCE_LOW
                )
                notificationManager.createNotificationChannel(
                    notificationChannel
                )
            }
        }
    }

    private fun getFirebaseToken() {
    }

    /**
     * Each gate returns early on failure: no network shows a message, missing permissions starts a
     * request, and an invalid email shows its own message. Only a tap that passes all three opens
     * the OTP screen.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        if (v == binding!!.tvLogin) {
            if (!isNetworkAvailable(AppApplication.activity)) {
                snakbarDailog(this, getString(R.string.msg_no_internet_connection))
                return
            }
            if (checkAndRequestPermissions()) {
                if (checkValidationEmail()) {
                    openOtpScreen()
                }
            }
        }
    }

    /**
     * Returns true only when both permissions are already granted. Otherwise it asks for just the
     * missing ones and returns false, so the current tap stops there and the user must tap again
     * after granting.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val readPhoneState = ContextCompat.checkSelfPermission(
            AppApplication.activity,
            Manifest.permission.READ_PHONE_STATE
        )
        val writepermission = ContextCompat.checkSelfPermission(
            AppApplication.activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val listPermissionsNeeded: MutableList<String> = ArrayList()
        if (readPhoneState != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE)
        }
        if (writepermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                AppApplication.activity,
                listPermissionsNeeded.toTypedArray(),
                REQUEST_ID_MULTIPLE_PERMISSIONS
            )
            return false
        }
        return true
    }

    /**
     * Check Validation
     */
    fun checkValidationEmail(): Boolean {
        var ret: Boolean = true
        if (binding!!.etEmail.text == null || binding!!.etEmail.text.isEmpty()) {
            snakbarDailog(this, getString(R.string.enter_email))
            ret = false
        } else if (!Utils.isValidEmail(binding!!.etEmail.text)) {
            snakbarDailog(this, getString(R.string.enter_email_valid))
            ret = false
        }
        return ret
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_ID_MULTIPLE_PERMISSIONS -> {
                val perms = HashMap<String, Int>()
                perms[Manifest.permission.CAMERA] = 0
                perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = 0
                perms[Manifest.permission.ACCESS_FINE_LOCATION] = 0

                // An empty result array skips all checks, so nothing happens for that request.
                if (grantResults.isNotEmpty()) {
                    for (i in permissions.indices) perms[permissions[i]] = grantResults[i]
                    if (perms[Manifest.permission.READ_PHONE_STATE] != null
                        && perms[Manifest.permission.READ_PHONE_STATE] == PackageManager.PERMISSION_GRANTED
                    ) {
                        if (perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] != null
                            && perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
                        ) {
                            if (perms[Manifest.permission.ACCESS_FINE_LOCATION] != null
                                && perms[Manifest.permission.ACCESS_FINE_LOCATION] == PackageManager.PERMISSION_GRANTED
                            ) {
                                perms[Manifest.permission.ACCESS_COARSE_LOCATION]
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Request code passed in checkAndRequestPermissions and matched in
         * onRequestPermissionsResult.
         */
        val REQUEST_ID_MULTIPLE_PERMISSIONS = 1
    }
}
