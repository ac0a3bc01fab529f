/*
 * Shows the user's profile inside HomeActivity and refreshes it from the server. When the view is
 * created, the fields are filled from values cached in shared preferences, and then, if a network
 * is available, ProfileViewModel is asked to load the profile. The view model comes from a factory
 * that receives this fragment as its ApiCallBackInterface, and the three callback methods handle
 * success and errors. On success the new values are written to preferences and the fields are
 * redrawn from them, so preferences are the one source the fields read from.
 */
package com.belrania.loyalty.ui.profile.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.belrania.beepnvisit.comman.isNetworkAvailable
import com.belrania.beepnvisit.comman.readPreferencesDataString
import com.belrania.beepnvisit.comman.snakbarDailog
import com.belrania.beepnvisit.comman.writePreferenceDataString
import com.belrania.loyalty.AppApplication
import com.belrania.loyalty.R
import com.belrania.loyalty.data.remote.ApiCallBackInterface
import com.belrania.loyalty.databinding.FragmentProfileBinding
import com.belrania.loyalty.extension.getFragmentViewModelFactoryNew
import com.belrania.loyalty.ui.login.model.UserMainModel
import com.belrania.loyalty.ui.profile.viewmodel.ProfileViewModel
import com.belrania.loyalty.ui.transactions.activity.HomeActivity
import com.belrania.loyalty.utility.Constants
import com.belrania.loyalty.utility.Utils

class ProfileFragment : Fragment(), ApiCallBackInterface, View.OnClickListener {


    private var binding: FragmentProfileBinding? = null
    /**
     * Set in onCreate, which runs before onCreateView, so the non-null assertions from initView
     * onward find it set. The cast throws ClassCastException if the host is any other activity
     * type.
     */
    private var mainActivity: HomeActivity? = null
    private var apiNavigator: ApiCallBackInterface = this


    /**
     * Created lazily on first read, which happens when the binding is inflated, and scoped to this
     * fragment.
     */
    private val mViewModel: ProfileViewModel by viewModels(factoryProducer = {
        getFragmentViewModelFactoryNew(apiNavigator)
    })


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        binding!!.viewModel = mViewModel
        initView()
        return binding!!.root

    }

    private fun initView() {

        binding!!.tvEdit.setOnClickListener(this)
        initToolbar()
        setProfileData()
        // Cached values are drawn before the request starts, so the fields show the last known
        // profile while it runs.
        getProfile()
    }

    private fun setProfileData() {
        val fname = readPreferencesDataString(Constants.PrefKeys.PREF_FNAME, "")
        val lname = readPreferencesDataString(Constants.PrefKeys.PREF_LNAME, "")
        val email = readPreferencesDataString(Constants.PrefKeys.PREF_EMAILID, "")
        val phone = readPreferencesDataString(Constants.PrefKeys.PREF_PHONE, "")
        val myBalance = readPreferencesDataString(Constants.PrefKeys.PREF_BALANCE, "")
        val mname = readPreferencesDataString(Constants.PrefKeys.PREF_PATRONYMIC, "")

        binding!!.etFname.setText(fname);
        binding!!.etLname.setText(lname);
        binding!!.etPhone.setText(phone);
        binding!!.etEmail.setText(email);
        binding!!.etpatronymic.setText(mname);
        // Example: a stored balance of "150" shows as "150 ₽", and a missing one shows as " ₽".
        binding!!.tvBonus.text = "$myBalance \u20BD"
    }

    private fun getProfile() {
        // Without a network only a snackbar appears, and the fields keep the cached values.
        if (!isNetworkAvailable(AppApplication.activity)) {
            snakbarDailog(mainActivity!!, getString(R.string.msg_no_internet_connection))
        } else {
            // The context and lifecycle owner are stored on AppApplication before the view model
            // request is made.
            AppApplication.setContextInstance(mainActivity!!)
            AppApplication.setLifecycleOwner(this)
            mViewModel.getProfile()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivity = activity as HomeActivity?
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
        // Reads the first element of the JSON array stored under Constants.API_RESPONSE in
        // AppApplication.responseMap. It throws if the map or the entry is null, or if the array
        // is empty.
        val baseModelUser = (Utils.convertJsonToClass(AppApplication.responseMap!![Constants.API_RESPONSE]!!, Array<UserMainModel>::class.java) as Array<UserMainModel>)[0]
        if (baseModelUser.data != null) {
            // A missing field is stored as an empty string.
            writePreferenceDataString(Constants.PrefKeys.PREF_USER_ID, baseModelUser.data!!.id ?: "")
            writePreferenceDataString(Constants.PrefKeys.PREF_FNAME, baseModelUser.data!!.nameModel?.first ?: "")
            writePreferenceDataString(Constants.PrefKeys.PREF_LNAME, baseModelUser.data!!.nameModel?.last ?: "")
            writePreferenceDataString(Constants.PrefKeys.PREF_PATRONYMIC, baseModelUser.data!!.nameModel?.middle ?: "")
            writePreferenceDataString(Constants.PrefKeys.PREF_EMAILID, baseModelUser.data!!.email ?: "")
            writePreferenceDataString(Constants.PrefKeys.PREF_PHONE, baseModelUser.data!!.phone ?: "")
            writePreferenceDataString(Constants.PrefKeys.PREF_BALANCE, baseModelUser.data!!.balance ?: "")
            writePreferenceDataString(Constants.PrefKeys.PREF_BALANCE, baseModelUser.data!!.balance ?: "")

            binding!!.tvBonus.text = "${baseModelUser.data!!.balance ?: ""} \u20BD"
            // Re-reads the preferences just written, so every field, tvBonus included, ends up
            // with the server values.
            setProfileData()
        } else {
            snakbarDailog(mainActivity!!, getString(R.string.internal_server_error))
        }


    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming visible again redraws from preferences, picking up values written while hidden.
        // No new request is made.
        if (!hidden) {
            initToolbar()
            setProfileData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun onClick(v: View?) {
        when (v) {
            // Matches by comparing against the view instance. Clicks from any other view do
            // nothing.
            binding!!.tvEdit -> {
                val profileEditFragment =
                    ProfileEditFragment()
                Utils.addNextFragmentWithAnimationHome(mainActivity!!, profileEditFragment, this, false)
            }

        }
    }

    /**
     * Called both on view creation and when the fragment is shown again, so the host toolbar is
     * reset to an empty title each time.
     */
    private fun initToolbar() {
        mainActivity!!.setToolbar("", false )
        binding!!.lifecycleOwner = viewLifecycleOwner
    }

}
