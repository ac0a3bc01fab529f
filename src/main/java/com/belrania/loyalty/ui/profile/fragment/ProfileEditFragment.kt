/*
 * Lets the user edit the profile kept in preferences. When the view is created, it copies the
 * stored first name, last name, email, phone and patronymic into the ProfileViewModel. The view
 * model is built by a factory that receives this fragment as its ApiCallBackInterface, so its API
 * results arrive in the three callbacks here. On status 1, the text fields are written back to
 * preferences, Constants.IS_PROFILE_UPDATE is set and the back stack is popped. Any other status
 * shows the server's error message in a snackbar.
 */
package com.belrania.loyalty.ui.profile.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.belrania.beepnvisit.comman.readPreferencesDataString
import com.belrania.beepnvisit.comman.snakbarDailog
import com.belrania.beepnvisit.comman.writePreferenceDataString
import com.belrania.loyalty.AppApplication
import com.belrania.loyalty.R
import com.belrania.loyalty.data.remote.ApiCallBackInterface
import com.belrania.loyalty.databinding.FragmentProfileEditBinding
import com.belrania.loyalty.extension.getFragmentViewModelFactoryNew
import com.belrania.loyalty.ui.BaseModel
import com.belrania.loyalty.ui.profile.viewmodel.ProfileViewModel
import com.belrania.loyalty.ui.transactions.activity.HomeActivity
import com.belrania.loyalty.utility.Constants
import com.belrania.loyalty.utility.Utils

class ProfileEditFragment : Fragment(), ApiCallBackInterface, View.OnClickListener {

    private var binding: FragmentProfileEditBinding? = null
    private var mainActivity: HomeActivity? = null
    /**
     * The lazy factory below captures this, so the view model's responses come back to this
     * fragment.
     */
    private var apiNavigator: ApiCallBackInterface = this
    /**
     * Created lazily on first access, which is the binding assignment in onCreateView.
     */
    private val mViewModel: ProfileViewModel by viewModels {
        getFragmentViewModelFactoryNew(apiNavigator)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentProfileEditBinding.inflate(inflater, container, false)
        // Must be set before initView, because setProfileData writes into this view model.
        binding!!.viewModel = mViewModel
        initView()
        return binding!!.root
    }

    private fun initView() {
        binding!!.ivBack.setOnClickListener(this)
        initToolbar()
        setProfileData()
    }

    private fun setProfileData() {
        // A missing preference yields "", so the fields start empty rather than null.
        val fname = readPreferencesDataString(Constants.PrefKeys.PREF_FNAME, "")
        val lname = readPreferencesDataString(Constants.PrefKeys.PREF_LNAME, "")
        val email = readPreferencesDataString(Constants.PrefKeys.PREF_EMAILID, "")
        val phone = readPreferencesDataString(Constants.PrefKeys.PREF_PHONE, "")
        val patronymic = readPreferencesDataString(Constants.PrefKeys.PREF_PATRONYMIC, "")

        mViewModel.firstName.value = fname
        mViewModel.lastName.value = lname
        mViewModel.emailId.value = email
        mViewModel.phoneNumber.value = phone
        mViewModel.patronymic.value = patronymic
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateView, so mainActivity is set before initToolbar uses it. A
        // host that is not a HomeActivity throws ClassCastException here.
        mainActivity = this.activity as HomeActivity?
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding!!.lifecycleOwner = viewLifecycleOwner
    }

    override fun getOnApiResponseError() {
        snakbarDailog(mainActivity!!, getString(R.string.internal_server_error))
    }

    override fun getOnValidationError(msg: String) {
        snakbarDailog(mainActivity!!, msg)
    }

    override fun getOnApiResponse(apiResponse: HashMap<String, String>) {
        // The apiResponse argument is not used; the raw JSON comes from
        // AppApplication.responseMap. It must be an array, and only its first element is read, so
        // an empty array throws.
        val dataResponse = AppApplication.responseMap!![Constants.API_RESPONSE]
        val baseModelRepoArr = Utils.convertJsonToClass(dataResponse!!, Array<BaseModel>::class.java) as Array<BaseModel>
        val baseModelRepo = baseModelRepoArr[0]
        // Only status 1 counts as success; null or any other value takes the else branch, which
        // needs errorModel and message to be non-null.
        if (baseModelRepo.status != null && baseModelRepo.status == 1) {

            // Values come from the edit texts, not from the view model, and the phone number is
            // not written back.
            writePreferenceDataString(Constants.PrefKeys.PREF_FNAME, binding!!.etFname.text.toString())
            writePreferenceDataString(Constants.PrefKeys.PREF_LNAME, binding!!.etLname.text.toString())
            writePreferenceDataString(Constants.PrefKeys.PREF_PATRONYMIC, binding!!.etpatronymic.text.toString())
            writePreferenceDataString(Constants.PrefKeys.PREF_EMAILID, binding!!.etEmail.text.toString())

            // A global flag that other screens can check to know the profile changed.
            Constants.IS_PROFILE_UPDATE = true
            fragmentManager!!.popBackStack()
            // mainActivity is still held after the pop, so the snackbar is shown on the activity.
            snakbarDailog(mainActivity!!, getString(R.string.profile_update_success))

        } else {
            snakbarDailog(mainActivity!!, baseModelRepo.errorModel!!.message!!)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing the fragment again does not rerun onCreateView, so the toolbar is reset here.
        if (!hidden) {
            initToolbar()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        when (v) {
            // The back icon is the only view routed to this listener, and it pops the fragment.
            binding!!.ivBack -> {
                fragmentManager!!.popBackStack()
            }
        }
    }

    private fun initToolbar() {
        // The title is always empty here.
        mainActivity!!.setToolbar("", false)
        binding!!.lifecycleOwner = viewLifecycleOwner
    }
}
