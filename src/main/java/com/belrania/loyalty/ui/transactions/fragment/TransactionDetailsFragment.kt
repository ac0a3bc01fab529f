/*
 * Shows the details of one transaction that arrives as a parcelled model in the fragment
 * arguments. onCreate reads that model, and onCreateView inflates the binding and fills in the
 * amount, type, two date formats and a coloured, signed balance. onCreate therefore has to run
 * first, because initView dereferences the model with !!. The fragment also acts as the callback
 * for the view model it creates, so errors from that view model appear as snackbars on the host
 * HomeActivity. The toolbar is reset when the view is built and each time the fragment is shown
 * again, and the back icon pops the back stack.
 */
package com.belrania.loyalty.ui.transactions.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.belrania.beepnvisit.comman.isNetworkAvailable
import com.belrania.beepnvisit.comman.readPreferencesDataString
import com.belrania.beepnvisit.comman.snakbarDailog
import com.belrania.loyalty.AppApplication
import com.belrania.loyalty.R
import com.belrania.loyalty.data.remote.ApiCallBackInterface
import com.belrania.loyalty.databinding.FragmentTransacationDetailsBinding
import com.belrania.loyalty.extension.getFragmentViewModelFactoryNew
import com.belrania.loyalty.ui.transactions.activity.HomeActivity
import com.belrania.loyalty.ui.transactions.model.TransacationDataModel
import com.belrania.loyalty.ui.transactions.model.TransactionListMainModel
import com.belrania.loyalty.ui.transactions.viewmodel.TransactionListViewModel
import com.belrania.loyalty.utility.Constants
import com.belrania.loyalty.utility.Utils

class TransactionDetailsFragment : Fragment(), ApiCallBackInterface, View.OnClickListener {

    private var binding: FragmentTransacationDetailsBinding? = null
    private var transacationDataModel: TransacationDataModel? = null
    private var mLastClickTime: Long = 0
    /**
     * This is handed to the view model factory, so the view model reports results and errors back
     * to this fragment.
     */
    private var apiNavigator: ApiCallBackInterface = this


    private var mainActivity: HomeActivity? = null


    /**
     * The view model is created lazily, on its first access, which happens in onCreateView when it
     * is assigned to the binding.
     */
    private val mViewModel by viewModels<TransactionListViewModel> {
        getFragmentViewModelFactoryNew(apiNavigator)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTransacationDetailsBinding.inflate(inflater, container, false).apply {
            viewModel = mViewModel
        }
        initView()
        return binding!!.root
    }

    private fun initView() {
        binding!!.ivBack.setOnClickListener(this)

        binding!!.tvAccureBalance.text = transacationDataModel!!.purchase_amount+" ₽"
        binding!!.tvTitleLbl.text = transacationDataModel!!.type
        // Both date views format the same datetime. A null value reaches the parser as the text
        // "null".
        binding!!.tvDateTime.text = Utils.parseDateToddMMyyyy("${transacationDataModel!!.datetime}")
        binding!!.tvTitle.text = Utils.parseDateToddMMyyyyFullMonth("${transacationDataModel!!.datetime}")

        // The balance is text parsed with toInt, so "15" shows "+ 15 ₽" in the credit colour,
        // while "0" or "-15" use the debit colour and are shown as stored. Text such as "15.5"
        // throws NumberFormatException.
        if(transacationDataModel!!.balance!!.toInt() > 0) {
            binding!!.tvBalance.setTextColor(ContextCompat.getColor(context!!, R.color.transcation_price_color))
            binding!!.tvBalance.text = "+ "+transacationDataModel!!.balance+" ₽"

        }else {
            binding!!.tvBalance.setTextColor(ContextCompat.getColor(context!!, R.color.transcation_deb_price_color))
            binding!!.tvBalance.text = transacationDataModel!!.balance+" ₽"
        }


        initToolbar()
    }

    private fun getTransactionDetails() {
        // When offline, the method returns without calling the view model.
        if (!isNetworkAvailable(mainActivity!!))
            return

        AppApplication.setLifecycleOwner(viewLifecycleOwner)
        val loginData = readPreferencesDataString(Constants.PrefKeys.PREF_USER_ID, "")
        mViewModel.getTransacationDetailsListApi(transacationDataModel!!.id!!)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A host that is not a HomeActivity makes this cast throw.
        mainActivity = activity as HomeActivity?
        if (arguments != null) {
            // The key comes from a string resource, so the sender must bundle the model under the
            // same resource string.
            transacationDataModel = requireArguments().getParcelable<TransacationDataModel>(getString(R.string.bdl_model))
        }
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
        // The payload is read from the shared application response map, not from apiResponse, and
        // the !! calls throw if that map or entry is missing.
        var transactionListRespose = AppApplication.responseMap!![Constants.API_RESPONSE]!!
        var resultEntityList : Array<TransactionListMainModel> = Utils.convertJsonToClass(transactionListRespose, Array<TransactionListMainModel>::class.java) as Array<TransactionListMainModel>
        // An empty array throws here.
        val model = resultEntityList[0]
    }

    /**
     * Showing a hidden fragment does not rebuild its view, so the toolbar is set again here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden)
            initToolbar()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        when (v) {
            // This compares the clicked view by identity with the back icon; other views are
            // ignored.
            binding!!.ivBack -> parentFragmentManager.popBackStack()
        }
    }


    private fun initToolbar() {
        mainActivity!!.setToolbar("",false)
        binding!!.lifecycleOwner = viewLifecycleOwner
    }



}
