/*
 * Shows the signed-in user's loyalty barcode and bonus balance inside HomeActivity, and opens the
 * transaction history. Creating the view registers the click listener and starts the barcode
 * request through BarcodeViewModel. The view model reports back through the ApiCallBackInterface
 * methods here. The response is read from the shared AppApplication.responseMap rather than from
 * the callback argument. That one JSON array is parsed twice: its first element as the barcode and
 * its second as the user profile, which is cached in preferences.
 */
package com.belrania.loyalty.ui.transactions.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.belrania.beepnvisit.comman.dismissProgressDialog
import com.belrania.beepnvisit.comman.isNetworkAvailable
import com.belrania.beepnvisit.comman.snakbarDailog
import com.belrania.beepnvisit.comman.startAppActivity
import com.belrania.beepnvisit.comman.writePreferenceDataBoolean
import com.belrania.beepnvisit.comman.writePreferenceDataString
import com.belrania.loyalty.AppApplication
import com.belrania.loyalty.R
import com.belrania.loyalty.data.remote.ApiCallBackInterface
import com.belrania.loyalty.databinding.FragmentBarcodeBinding
import com.belrania.loyalty.extension.getFragmentViewModelFactoryNew
import com.belrania.loyalty.ui.login.activity.LoginPhoneActivity
import com.belrania.loyalty.ui.login.model.BarcodeMainModel
import com.belrania.loyalty.ui.login.model.UserMainModel
import com.belrania.loyalty.ui.login.viewmodel.BarcodeViewModel
import com.belrania.loyalty.ui.transactions.activity.HomeActivity
import com.belrania.loyalty.utility.Constants
import com.belrania.loyalty.utility.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import java.util.HashMap

class BarcodeFragment : Fragment(), ApiCallBackInterface, View.OnClickListener {

    private var binding: FragmentBarcodeBinding? = null
    private lateinit var mParentView: View
    private var mainActivity: HomeActivity? = null
    /**
     * Handed to the view model factory so the view model's API results come back to this
     * fragment's callbacks.
     */
    private var apiNavigator: ApiCallBackInterface = this

    private val mViewModel by viewModels<BarcodeViewModel> { getFragmentViewModelFactoryNew(apiNavigator) }

    /**
     * Inflation must come before initView, because initView reads binding and starts the request.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBarcodeBinding.inflate(inflater, container, false).apply {
            viewModel = mViewModel
        }
        initView()
        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so mainActivity is already set when initView and the API
        // callbacks dereference it with !!.
        mainActivity = activity as HomeActivity?
    }

    fun initView() {
        mParentView = binding!!.activityMain
        AppApplication.setLifecycleOwner(this)

        binding!!.clHistory.setOnClickListener(this)
        getBarcodeDetails()
    }

    //Call API
    private fun getBarcodeDetails() {
        //No Internet dialog
        if (!isNetworkAvailable(AppApplication.activity)) {
            snakbarDailog(mainActivity!!, getString(R.string.msg_no_internet_connection))
        } else {
            // AppApplication holds a global context and lifecycle owner, so they are set to this
            // screen just before the view model call.
            AppApplication.setContextInstance(mainActivity!!)
            AppApplication.setLifecycleOwner(this)
            mViewModel.getBarcodeDetails()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-registers this screen as the global context and lifecycle owner on return, since
        // another screen may have replaced them while this one was paused.
        AppApplication.setContextInstance(mainActivity!!)
        AppApplication.setLifecycleOwner(this)
    }

    override fun getOnApiResponse(apiResponse: HashMap<String, String>) {
        dismissProgressDialog()
        // The apiResponse parameter is not used. The raw JSON is taken from
        // AppApplication.responseMap under Constants.API_RESPONSE.
        val objectResponse: Array<BarcodeMainModel> = Utils.convertJsonToClass(AppApplication.responseMap!![Constants.API_RESPONSE]!!, Array<BarcodeMainModel>::class.java) as Array<BarcodeMainModel>
        if (objectResponse.isNotEmpty()) {
            val baseModelRepo = objectResponse[0]
            if (baseModelRepo.errorModel != null && baseModelRepo.errorModel!!.code != null) {
                // Error code 7 clears the login flag and access token, then opens
                // LoginPhoneActivity. The early return skips all barcode and profile handling.
                if (baseModelRepo.errorModel!!.code!!.toInt() == 7) {
                    writePreferenceDataBoolean(Constants.PrefKeys.PREF_IS_LOGIN, false)
                    writePreferenceDataString(Constants.PrefKeys.PREF_ACCESS_TOKEN, "")
                    startAppActivity(mainActivity!!, LoginPhoneActivity::class.java, false, false, true, null)
                    return
                }
            }
            // The image string has its data-URI prefix stripped and the rest is Base64-decoded to
            // bytes. Glide then decodes those bytes into a bitmap and sets it on ivBardcode. The
            // code text goes into tvNumber.
            if (baseModelRepo.data != null) {
                // QR code Barcode Code
                val qrBytesArray: ByteArray = Base64.decode(baseModelRepo.data!!.image.toString().removePrefix("data:image/jpg;base64"), Base64.DEFAULT)
                Glide.with(this).asBitmap().load(qrBytesArray).into(object : BitmapImageViewTarget(binding!!.ivBardcode) {
                    override fun onLoadStarted(placeholder: Drawable?) { super.onLoadStarted(placeholder) }
                    override fun onStart() { super.onStart() }
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) { super.onResourceReady(resource, transition) }
                })
                binding!!.tvNumber.text = baseModelRepo.data!!.code
            } else {
                snakbarDailog(mainActivity!!, getString(R.string.internal_server_error))
            }

            // The same JSON is parsed again as user models. Index 1 holds the profile, while index
            // 0 held the barcode.
            val objectUser: Array<UserMainModel> = Utils.convertJsonToClass(AppApplication.responseMap!![Constants.API_RESPONSE]!!, Array<UserMainModel>::class.java) as Array<UserMainModel>
            val baseUserModel = objectUser[1]
            if (baseUserModel.data != null) {
                // Missing profile fields are stored as empty strings, so later preference reads
                // get "" instead of a stale value.
                writePreferenceDataString(Constants.PrefKeys.PREF_USER_ID, baseUserModel.data!!.id ?: "")
                writePreferenceDataString(Constants.PrefKeys.PREF_FNAME, baseUserModel.data!!.nameModel?.first ?: "")
                writePreferenceDataString(Constants.PrefKeys.PREF_LNAME, baseUserModel.data!!.nameModel?.last ?: "")
                writePreferenceDataString(Constants.PrefKeys.PREF_PATRONYMIC, baseUserModel.data!!.nameModel?.middle ?: "")
                writePreferenceDataString(Constants.PrefKeys.PREF_EMAILID, baseUserModel.data!!.email ?: "")
                writePreferenceDataString(Constants.PrefKeys.PREF_BALANCE, baseUserModel.data!!.balance ?: "")
                // The balance string is shown with the ruble sign appended, so "150" becomes "150
                // ₽" and a null balance shows " ₽".
                binding!!.tvBonus.text = (baseUserModel.data!!.balance ?: "") + " ₽"
            } else {
                snakbarDailog(mainActivity!!, getString(R.string.internal_server_error))
            }
        }
    }

    /**
     * Called when the request fails. It closes the progress dialog and shows a generic server
     * error.
     */
    override fun getOnApiResponseError() {
        dismissProgressDialog()
        snakbarDailog(mainActivity!!, getString(R.string.internal_server_error))
    }

    override fun getOnValidationError(msg: String) {
        snakbarDailog(mainActivity!!, msg)
    }

    override fun onClick(view: View?) {
        when (view) {
            // The clicked view is compared by reference with clHistory. A match opens
            // TransactionListFragment on top of this fragment in the home container.
            binding!!.clHistory -> {
                val detailFragment = TransactionListFragment()
                Utils.addNextFragmentWithAnimationHome(mainActivity!!, detailFragment, this, false)
            }
        }
    }

}
