/*
 * Shows the user's stored balance and a list of transactions that is loaded through a view model,
 * which reports back to this fragment through the ApiCallBackInterface callbacks. onCreate caches
 * the host HomeActivity. onCreateView then builds the adapter, covers the list with a loading
 * skeleton and starts the request. getOnApiResponse parses one shared JSON array twice: element 0
 * gives the transactions and element 1 gives the stores, whose type and location are then merged
 * into the matching transactions by id. Skeleton screens stand in for the loading, no-network and
 * empty states, and tapping an item opens a details fragment.
 */
package com.belrania.loyalty.ui.transactions.fragment

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belrania.beepnvisit.comman.isNetworkAvailable
import com.belrania.beepnvisit.comman.readPreferencesDataString
import com.belrania.beepnvisit.comman.snakbarDailog
import com.belrania.loyalty.AppApplication
import com.belrania.loyalty.R
import com.belrania.loyalty.data.remote.ApiCallBackInterface
import com.belrania.loyalty.databinding.FragmentTransacationlistBinding
import com.belrania.loyalty.extension.getFragmentViewModelFactoryNew
import com.belrania.loyalty.ui.transactions.activity.HomeActivity
import com.belrania.loyalty.ui.transactions.adapter.TransacationListAdapter
import com.belrania.loyalty.ui.transactions.model.StoreDataModel
import com.belrania.loyalty.ui.transactions.model.StoreListMainModel
import com.belrania.loyalty.ui.transactions.model.TransacationDataModel
import com.belrania.loyalty.ui.transactions.model.TransactionListMainModel
import com.belrania.loyalty.ui.transactions.viewmodel.TransactionListViewModel
import com.belrania.loyalty.utility.Constants
import com.belrania.loyalty.utility.Utils
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen

/**
 * One instance serves as the API callback, the adapter's item-click listener and the back button's
 * click listener.
 */
class TransactionListFragment() : Fragment(),
    ApiCallBackInterface,
    TransacationListAdapter.OnItemClickListener,
    View.OnClickListener {

    private var binding: FragmentTransacationlistBinding? = null
    private var mainActivity: HomeActivity? = null
    /**
     * Holds the transactions currently shown; addStoreData edits its items in place before they
     * are handed to the adapter again.
     */
    private var transacationListArray: ArrayList<TransacationDataModel>? = null
    private var transactionListAdapter: TransacationListAdapter? = null
    private var skeletonScreen: SkeletonScreen? = null
    private var storeDataModelListArray: ArrayList<StoreDataModel>? = null
    /**
     * Passed to the view model factory so that results from the view model arrive at this
     * fragment's overridden callbacks.
     */
    private var apiNavigator: ApiCallBackInterface = this
    /**
     * Time of the last accepted item tap on the elapsedRealtime clock; it starts at 0, so the
     * first tap always passes.
     */
    private var mLastClickTime: Long = 0

    /**
     * Created lazily, on first access, when onCreateView assigns it to the binding.
     */
    private val mViewModel by viewModels<TransactionListViewModel> {
        getFragmentViewModelFactoryNew(apiNavigator)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTransacationlistBinding.inflate(inflater, container, false)
            .apply {
                viewModel = mViewModel
            }
        // initView dereferences mainActivity, which onCreate sets before onCreateView runs.
        initView()
        return binding!!.root
    }

    private fun initView() {
        // The balance is kept as text in preferences and shown as stored, followed by a ruble
        // sign.
        val balance = readPreferencesDataString(Constants.PrefKeys.PREF_BALANCE, "")
        binding!!.tvBonus.text = balance + " ₽"
        binding!!.ivBack.setOnClickListener(this)
        // The order matters: the adapter must exist before the skeleton binds to it, and the
        // skeleton must be showing before the request, so that a later result or the offline view
        // replaces it.
        initListRecyclerView()
        setUpSkeletonView()
        getTransaction()
        initToolbar()
    }

    private fun getTransaction() {
        // When offline, the no-internet skeleton is shown and no request is made; a
        // swipe-triggered call leaves swiping disabled in this case.
        if (!isNetworkAvailable(mainActivity!!)) {
            noInterNet()
            return
        }
        // Registered on AppApplication before the request is issued.
        AppApplication.setLifecycleOwner(viewLifecycleOwner)
        val userId = readPreferencesDataString(Constants.PrefKeys.PREF_USER_ID, "")
        mViewModel.getTransacationListApi()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivity = activity as HomeActivity?
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated runs after onCreateView, so binding is already set here.
        binding!!.lifecycleOwner = viewLifecycleOwner
    }

    /**
     * Skeleton wraps the recycler view together with the real adapter, so hide() brings the
     * adapter back.
     */
    private fun setUpSkeletonView() {
        skeletonScreen = Skeleton.bind(binding!!.rvTransaction)
            .adapter(transactionListAdapter)
            .load(R.layout.item_search_list_skeleton)
            .shimmer(false).show()
    }

    private fun noInterNet() {
        skeletonScreen = Skeleton.bind(binding!!.rvTransaction)
            .adapter(transactionListAdapter)
            .load(R.layout.nointernet_skeleton)
            .shimmer(false).show()
    }

    private fun emptyView() {
        skeletonScreen = Skeleton.bind(binding!!.rvTransaction)
            .adapter(transactionListAdapter)
            .load(R.layout.empty_skeleton)
            .shimmer(false).show()
    }

    private fun initListRecyclerView() {
        transacationListArray = ArrayList()
        transactionListAdapter = TransacationListAdapter(
            mainActivity!!.applicationContext,
            transacationListArray!!,
            mainActivity!!
        )
        transactionListAdapter!!.setOnItemClickListener(this@TransactionListFragment)
        binding!!.rvTransaction.adapter = transactionListAdapter
        // Refreshing reloads the data and hides the spinner at once. Swiping then stays disabled
        // until a non-empty list re-enables it in getOnApiResponse.
        binding!!.fragmentViewtripSwiperefresh.setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getTransaction()
                binding!!.fragmentViewtripSwiperefresh.isRefreshing = false
                binding!!.fragmentViewtripSwiperefresh.isEnabled = false
            }
        })
    }

    /**
     * A server error leaves the empty-state skeleton in place and shows a snackbar.
     */
    override fun getOnApiResponseError() {
        emptyView()
        snakbarDailog(
            mainActivity!!,
            getString(R.string.internal_server_error)
        )
    }

    override fun getOnValidationError(msg: String) {
        snakbarDailog(mainActivity!!, msg)
    }


    /**
     * The body is read from AppApplication.responseMap under Constants.API_RESPONSE, not from
     * apiResponse, and is expected to be a JSON array with transactions at index 0 and stores at
     * index 1.
     */
    override fun getOnApiResponse(apiResponse: HashMap<String, String>) {
        // Hides the loading skeleton first; the empty branches below then show a new skeleton in
        // its place.
        skeletonScreen!!.hide()

        val baseModelRepoMain: Array<TransactionListMainModel> =
            Utils.convertJsonToClass(
                AppApplication.responseMap!![Constants.API_RESPONSE]!!,
                Array<TransactionListMainModel>::class.java
            ) as Array<TransactionListMainModel>
        val baseModelUser: TransactionListMainModel? =
            baseModelRepoMain[0]
        if (baseModelUser != null && baseModelUser.transactionListModel != null) {
            val trPaginationList =
                baseModelUser.transactionListModel!!.transacationList
            // A non-empty list replaces the held list, is sent to the adapter and turns swiping
            // back on; an empty list shows the empty view.
            if (trPaginationList!!.size > 0) {
                transacationListArray!!.clear()
                transacationListArray = baseModelUser.transactionListModel!!.transacationList
                transactionListAdapter!!.addData(transacationListArray!!)
                binding!!.fragmentViewtripSwiperefresh.isEnabled = true
            } else {
                emptyView()
            }
        } else {
            emptyView()
        }

        // The same JSON text is parsed again, this time with the store model type, in order to
        // read element 1.
        val baseModelStoreMain: Array<StoreListMainModel> =
            Utils.convertJsonToClass(
                AppApplication.responseMap!![Constants.API_RESPONSE]!!,
                Array<StoreListMainModel>::class.java
            ) as Array<StoreListMainModel>
        val baseModelStore: StoreListMainModel =
            baseModelStoreMain[1]
        if (baseModelStore.data != null) {
            // Store data is merged only when there are transactions to attach it to.
            if (transacationListArray!!.size > 0) {
                storeDataModelListArray = baseModelStore.data!!.storeDataModelList
                if (storeDataModelListArray != null && storeDataModelListArray!!.size > 0) {
                    addStoreData(storeDataModelListArray!!)
                }
            }

        }
    }

    // Copies store type and location onto the transactions with a matching id
    private fun addStoreData(storeDataModelListArray: ArrayList<StoreDataModel>?) {
        // Every transaction is compared with every store, and each store with an equal id
        // overwrites the fields. For transaction id 7 and stores [7:A, 7:B], the transaction ends
        // with type B, so the last match wins.
        for (i in 0..transacationListArray!!.size - 1) {
            for (j in 0..storeDataModelListArray!!.size - 1) {
                if (transacationListArray!![i].id.equals(storeDataModelListArray.get(j).id)) {
                    transacationListArray!![i].type = storeDataModelListArray.get(j).type
                    transacationListArray!![i].location =
                        storeDataModelListArray.get(j).location
                }
            }
        }
        // The adapter receives the list a second time, now including the merged store type and
        // location.
        transactionListAdapter!!.addData(transacationListArray!!)
    }

    override fun onItemClick(model: TransacationDataModel) {
        // Debounce: a tap at 10000 ms followed by one at 11000 ms gives a gap of 1000, which is
        // under 1500, so the second tap is ignored; a tap at 11600 ms would proceed.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()

        val transactionDetailsFragment = TransactionDetailsFragment()
        val bundle = Bundle()
        // The selected transaction goes to the details fragment as a Parcelable, under the key
        // held in the string resource bdl_model.
        bundle.putParcelable(getString(R.string.bdl_model), model)
        transactionDetailsFragment.arguments = bundle
        transactionDetailsFragment.setTargetFragment(this, 555)
        // The details screen is added over this fragment; when this fragment is shown again,
        // onHiddenChanged restores the toolbar.
        Utils.addNextFragmentWithAnimationHome(
            mainActivity!!, transactionDetailsFragment, this, false
        )


    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initToolbar()
            // A shared flag in Constants requests a reload. It is cleared before getTransaction,
            // so each time it is set the list reloads once.
            if (Constants.IS_TRP_REFRESS) {
                setUpSkeletonView()
                Constants.IS_TRP_REFRESS = false
                getTransaction()

            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding!!.ivBack -> {
                // Back removes the top entry from the fragment manager's back stack.
                fragmentManager!!.popBackStack()
            }
        }
    }

    private fun initToolbar() {
        // Called both at setup and whenever the fragment becomes visible again, because the host's
        // toolbar is shared with other screens.
        mainActivity!!.setToolbar("", false)
        binding!!.lifecycleOwner = viewLifecycleOwner
    }
}
