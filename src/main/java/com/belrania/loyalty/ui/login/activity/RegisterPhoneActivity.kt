/*
 * Lets a user complete registration by entering details, including a birth date picked from a
 * calendar dialog, while the email or phone number saved in preferences is shown locked. The view
 * model is built with this activity as its ApiCallBackInterface, so its outcomes come back through
 * the three callback methods at the end. On success, the login flag is stored and HomeActivity is
 * started.
 */
package com.belrania.loyalty.ui.login.activity

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil

import com.belrania.beepnvisit.comman.dismissProgressDialog
import com.belrania.beepnvisit.comman.readPreferencesDataString
import com.belrania.beepnvisit.comman.setLangRecreate
import com.belrania.beepnvisit.comman.snakbarDailog
import com.belrania.beepnvisit.comman.startAppActivity
import com.belrania.beepnvisit.comman.writePreferenceDataBoolean
import com.belrania.loyalty.AppApplication
import com.belrania.loyalty.R
import com.belrania.loyalty.data.remote.ApiCallBackInterface
import com.belrania.loyalty.databinding.ActivityRegisterPhoneBinding
import com.belrania.loyalty.extension.getActivityViewModelFactoryNew
import com.belrania.loyalty.ui.BaseActivity
import com.belrania.loyalty.ui.BaseModel
import com.belrania.loyalty.ui.login.viewmodel.RegisterPhoneModel
import com.belrania.loyalty.ui.transactions.activity.HomeActivity
import com.belrania.loyalty.utility.Constants
import com.belrania.loyalty.utility.Utils

import java.util.Calendar
import java.util.HashMap

class RegisterPhoneActivity : BaseActivity(), ApiCallBackInterface {

    private var binding: ActivityRegisterPhoneBinding? = null
    private var mParentView: View? = null
    /**
     * Passed to the view model factory below, which makes this activity the view model's callback
     * target.
     */
    private var apiNavigator: ApiCallBackInterface = this
    private val viewModel: RegisterPhoneModel by viewModels { getActivityViewModelFactoryNew(apiNavigator) }
    private var fcmToken: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppApplication.setActivity(this)
        // Runs before initComponents sets the layout; the saved language code defaults to "ru"
        // when none is stored.
        updateLanguage()
        initComponents()
    }

    override fun initComponents() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_phone)
        binding!!.registerPhoneModel = viewModel
        binding!!.executePendingBindings()
        mParentView = binding!!.activityMain
        binding!!.tvDob.setOnClickListener(this)
        AppApplication.setLifecycleOwner(this)
        val emailID = readPreferencesDataString(Constants.PrefKeys.PREF_EMAILID, "")
        val phone = readPreferencesDataString(Constants.PrefKeys.PREF_PHONE, "")
        // Only one identifier is locked. A non-empty saved email disables and fills the email
        // field; otherwise the phone field is disabled and filled with the saved phone, which may
        // itself be empty.
        if (!emailID.isNullOrEmpty()) {
            binding!!.etEmail.isEnabled = false
            binding!!.etEmail.setText(emailID)
        } else {
            binding!!.etPhone.isEnabled = false
            binding!!.etPhone.setText(phone)
        }
    }

    private fun updateLanguage() {
        val lngCode = readPreferencesDataString(Constants.PrefKeys.PREF_LANGUAGE_CODE, "ru")!!
        setLangRecreate(lngCode, this)
    }

    companion object {
        val REQUEST_ID_MULTIPLE_PERMISSIONS = 1
    }

    override fun onResume() {
        super.onResume()
        AppApplication.setContextInstance(this@RegisterPhoneActivity)
    }

    override fun onClick(v: View) {
        super.onClick(v)

        // Matches the clicked view against the date-of-birth text view by identity.
        if (v == findViewById<TextView>(R.id.tvDob)) {
            openDatePickerDailog()
        }
    }

    private fun openDatePickerDailog() {
        // The dialog opens on today's date.
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        // The month from the picker is zero-based, so it is shifted by one, and nothing is
        // zero-padded: picking 5 March 2001 shows "5/3/2001".
        val datePickerDialog = DatePickerDialog(
            this@RegisterPhoneActivity,
            { view, year, monthOfYear, dayOfMonth ->
                binding!!.tvDob.text = "$dayOfMonth/${monthOfYear + 1}/$year"
            }, year, month, day
        )
        datePickerDialog.show()
    }

    override fun getOnApiResponse(apiResponse: HashMap<String, String>) {
        dismissProgressDialog()
        // The apiResponse argument is not used; the raw JSON is read from the application-wide
        // response map instead, and `!!` throws if that entry is absent.
        val response = AppApplication.getResponseMap()[Constants.API_RESPONSE]!!
        val baseModelRepoArr = Utils.convertJsonToClass(response, Array<BaseModel>::class.java) as Array<BaseModel>
        // Only the first element is checked, so the array must hold at least one.
        val baseModelRepo = baseModelRepoArr[0]
        baseModelRepo?.let {
            // Only status 1 counts as success. Any other status leaves the user on this screen
            // with no message.
            if (baseModelRepo.status != null && baseModelRepo.status == 1) {
                writePreferenceDataBoolean(Constants.PrefKeys.PREF_IS_LOGIN, true)
                startAppActivity(this, HomeActivity::class.java, true, true, true, null)
            }
        }
    }

    override fun getOnApiResponseError() {
        dismissProgressDialog()
        snakbarDailog(this, getString(R.string.internal_server_error))
    }

    /**
     * Unlike the error callback above, this one leaves any progress dialog open and only shows the
     * message.
     */
    override fun getOnValidationError(msg: String) {
        snakbarDailog(this, msg)
    }
}
