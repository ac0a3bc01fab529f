/*
 * Shows a notification list in a RecyclerView inside HomeActivity, using skeleton placeholder
 * layouts for loading, no-network and empty states. When the view is created, it builds the
 * adapter over a list, shows the loading skeleton and asks the view model to fetch notifications
 * if the network is up. The fragment passes itself to the view model factory as the callback, so
 * results come back through getOnApiResponse or the error overrides, which replace or hide the
 * skeleton. When the fragment is shown again with the shared refresh flag in Constants set, it
 * clears the flag and fetches again.
 */
package com.belrania.loyalty.ui.notifications.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.belrania.beepnvisit.comman.isNetworkAvailable
import com.belrania.beepnvisit.comman.snakbarDailog
import com.belrania.loyalty.AppApplication
import com.belrania.loyalty.R
import com.belrania.loyalty.data.remote.ApiCallBackInterface
import com.belrania.loyalty.databinding.FragmentNotificationBinding
import com.belrania.loyalty.extension.getFragmentViewModelFactoryNew
import com.belrania.loyalty.ui.notifications.adapter.NotificationListAdapter
import com.belrania.loyalty.ui.notifications.model.NotificationListDataModel
import com.belrania.loyalty.ui.notifications.model.NotificationMainModel
import com.belrania.loyalty.ui.notifications.viewmodel.NotificationViewModel
import com.belrania.loyalty.ui.transactions.activity.HomeActivity
import com.belrania.loyalty.utility.Constants
import com.belrania.loyalty.utility.Utils
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import java.util.ArrayList
import java.util.HashMap

class NotificationListFragment : Fragment(), ApiCallBackInterface,
    NotificationListAdapter.OnItemClickListener, View.OnClickListener {
    private var mainActivity: HomeActivity? = null

    private var binding: FragmentNotificationBinding? = null
    private var notificationListAdapter: NotificationListAdapter? = null
    private var mLastClickTime: Long = 0
    private var apiNavigator: ApiCallBackInterface = this
    /**
     * Created lazily on first access, with a factory that receives this fragment as its
     * ApiCallBackInterface, so API outcomes arrive in the overrides below.
     */
    private val mViewModel: NotificationViewModel by viewModels(
        factoryProducer = { getFragmentViewModelFactoryNew(apiNavigator) }
    )
    private var skeletonScreen: SkeletonScreen? = null
    private var notificationListArray: ArrayList<NotificationListDataModel>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNotificationBinding.inflate(inflater, container, false)
        binding!!.apply {
            viewModel = mViewModel
        }
        initView()
        return binding!!.root
    }

    private fun initView() {
        // The adapter must exist before the skeleton calls, because every skeleton binds to
        // notificationListAdapter, and getNotification can show the no-network skeleton at once.
        initListRecyclerView()
        setUpSkeletonView()
        getNotification()
        initToolbar()
    }

    private fun getNotification() {
        // mainActivity is set in onCreate, which runs before onCreateView, so it is available
        // here.
        if (isNetworkAvailable(mainActivity!!)){
            AppApplication.setLifecycleOwner(viewLifecycleOwner)
            mViewModel.getNotificationListApi()
        } else noInterNet()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivity = activity as HomeActivity?
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onCreateView, so binding is already set.
        binding!!.lifecycleOwner = viewLifecycleOwner
    }

    private fun setUpSkeletonView(){

        // This and the two methods below each bind a new skeleton to the same RecyclerView and
        // overwrite skeletonScreen, so only the latest one is kept and later hidden.
        skeletonScreen = Skeleton.bind(binding!!.rvNotification)
            .adapter(notificationListAdapter)
            .load(R.layout.item_search_list_skeleton)
            .shimmer(false)
            .show()

    }

    private fun noInterNet() {

        skeletonScreen = Skeleton.bind(binding!!.rvNotification)
            .adapter(notificationListAdapter)
            .load(R.layout.nointernet_skeleton)
            .shimmer(false)
            .show()

    }

    private fun emptyView() {

        skeletonScreen = Skeleton.bind(binding!!.rvNotification)
            .adapter(notificationListAdapter)
            .load(R.layout.empty_skeleton)
            .shimmer(false)
            .show()

    }

    private fun initListRecyclerView() {
        notificationListArray  = ArrayList()
        notificationListAdapter  = NotificationListAdapter(
            mainActivity!!.applicationContext,
            notificationListArray!!,
            mainActivity!!
        )
        notificationListAdapter!!.setOnItemClickListener(this)
        binding!!.rvNotification.adapter = notificationListAdapter
    }


    /**
     * A server error leaves the empty-state skeleton in place and shows the internal error
     * message.
     */
    override fun getOnApiResponseError() {
        emptyView()
        val error =  getString(R.string.internal_server_error)
        snakbarDailog(mainActivity!!,error)
    }

    /**
     * Validation errors only show the message and do not change the skeleton on screen.
     */
    override fun getOnValidationError(msg: String) {
        snakbarDailog(mainActivity!!,msg)
    }

    override fun getOnApiResponse(apiResponse: HashMap<String, String>) {
        skeletonScreen!!.hide()
        // The body is read from the shared AppApplication response map under
        // Constants.API_RESPONSE, not from apiResponse, and a missing key throws.
        val response = AppApplication.getResponseMap()[Constants.API_RESPONSE]!!
        // The JSON is parsed as an array and only the element at index 0 is read, so the array
        // must have at least one entry.
        val baseModelRepo: NotificationMainModel? = (Utils.convertJsonToClass(
            response,
            Array<NotificationMainModel>::class.java
        ) as Array<NotificationMainModel>)[0]

        // A null model, null data or a list of size 0 each end in the empty-state skeleton, while
        // a null list throws at the !! below.
        if (baseModelRepo != null ){
            if (baseModelRepo.data!=null){
                if (baseModelRepo.data!!.notificationListDataModelList!!.size > 0){
                    // The field now points at the response list instead of the list the adapter
                    // was built over, and that response list is what goes to addData.
                    notificationListArray = baseModelRepo.data!!.notificationListDataModelList!!
                    notificationListAdapter!!.addData(notificationListArray!!)
                }else emptyView()
            }else emptyView()
        } else emptyView()

    }

    /**
     * Called when the fragment is shown or hidden without being recreated, so initToolbar runs
     * again each time it becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden){
            initToolbar()
            // The flag is global and is cleared before fetching, so later shows fetch again only
            // if it is set once more.
            if (Constants.IS_TRP_REFRESS){
                setUpSkeletonView()
                Constants.IS_TRP_REFRESS = false
                getNotification()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onItemClick(model: NotificationListDataModel) {
        TODO("Not yet implemented")
    }

    override fun onClick(v: View?) {
    }

    private fun initToolbar() {
        mainActivity!!.setToolbar("", false)
        binding!!.lifecycleOwner = viewLifecycleOwner

    }

}
