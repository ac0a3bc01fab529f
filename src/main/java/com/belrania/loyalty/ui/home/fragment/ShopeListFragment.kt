/*
 * Shows the saved bonus balance and two lists, stories and stores, filled from one combined API
 * request. onCreate caches the host HomeActivity, which onCreateView and every later step
 * dereference. The fragment passes itself to the view-model factory as the ApiCallBackInterface,
 * so results of mViewModel's request come back through getOnApiResponse or the error callbacks.
 * While a request runs, skeleton placeholders cover the lists. The success callback hides them
 * before filling the adapters, and taps on items open StatusStoriesFragment or
 * ShopDetailsFragment.
 */
package com.belrania.loyalty.ui.home.fragment

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.belrania.beepnvisit.comman.isNetworkAvailable
import com.belrania.beepnvisit.comman.readPreferencesDataString
import com.belrania.beepnvisit.comman.snakbarDailog
import com.belrania.loyalty.AppApplication
import com.belrania.loyalty.R
import com.belrania.loyalty.data.remote.ApiCallBackInterface
import com.belrania.loyalty.databinding.FragmentHomeBinding
import com.belrania.loyalty.extension.getFragmentViewModelFactoryNew
import com.belrania.loyalty.ui.home.adapter.ShopListAdapter
import com.belrania.loyalty.ui.home.model.StoryListDataModel
import com.belrania.loyalty.ui.home.model.StoryListMainModel
import com.belrania.loyalty.ui.home.model.StoryListModel
import com.belrania.loyalty.ui.home.viewmodel.HomeListViewModel
import com.belrania.loyalty.ui.profile.adapter.PromotionsListAdapter
import com.belrania.loyalty.ui.stories.fragment.StatusStoriesFragment
import com.belrania.loyalty.ui.transactions.activity.HomeActivity
import com.belrania.loyalty.ui.transactions.model.StoreDataModel
import com.belrania.loyalty.ui.transactions.model.StoreListMainModel
import com.belrania.loyalty.ui.transactions.model.StoreListModel
import com.belrania.loyalty.utility.Constants
import com.belrania.loyalty.utility.Utils
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen

class ShopeListFragment : Fragment(), ApiCallBackInterface, PromotionsListAdapter.OnItemClickListener, View.OnClickListener, ShopListAdapter.OnItemClickListener {
    private var binding: FragmentHomeBinding? = null

    /**
     * Handed to the view-model factory when mViewModel is first read, so the view model reports
     * back to this fragment.
     */
    private var apiNavigator: ApiCallBackInterface = this
    private var mainActivity: HomeActivity? = null
    private var promotionsListAdapter: PromotionsListAdapter? = null
    private var shopListAdapter: ShopListAdapter? = null
    private var skeletonShopScreen: SkeletonScreen? = null
    private var skeletonScreen: SkeletonScreen? = null
    /**
     * Value of SystemClock.elapsedRealtime at the last accepted shop tap; starting at 0 lets the
     * first tap through.
     */
    private var mLastClickTime: Long = 0
    private val mViewModel by viewModels<HomeListViewModel> {
        getFragmentViewModelFactoryNew(apiNavigator)
    }

    /**
     * Both lists start empty and are handed to the adapters in initListRecyclerView; a successful
     * response points them at the parsed lists.
     */
    private var storiesListArray: ArrayList<StoryListDataModel>? = null
    private var shopListArray: ArrayList<StoreDataModel>? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        binding!!.viewModel = mViewModel
        initView()
        return binding!!.root
    }

    private fun initView() {
        // With nothing saved, the empty default makes the label read just " ₽".
        val balance = readPreferencesDataString(Constants.PrefKeys.PREF_BALANCE, "")
        binding!!.tvBonus.setText(balance + " ₽")

        binding!!.clOpenBarcode.setOnClickListener(this)

        // The adapters must exist before setUpSkeletonView, because the skeletons are bound with
        // them.
        initListRecyclerView()
        setUpSkeletonView()
        if (isNetworkAvailable(mainActivity!!)) {
            // Assigned before every request call here and in onHiddenChanged.
            AppApplication.lifecycleOwner = viewLifecycleOwner
            mViewModel.getStoreAndStoriesListApi()
        } else {
            noInterNet()
        }
        initToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so initView can use mainActivity; a host that is not a
        // HomeActivity makes this cast throw.
        mainActivity = activity as HomeActivity?
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding!!.lifecycleOwner = viewLifecycleOwner
    }

    private fun setUpSkeletonView() {
        // The real adapter is given to the skeleton so that hide() in getOnApiResponse puts it
        // back on the list.
        skeletonScreen = Skeleton.bind(binding!!.rvPromotions)
            .adapter(promotionsListAdapter)
            .load(R.layout.item_search_list_skeleton)
            .shimmer(false)
            .show()

        skeletonShopScreen = Skeleton.bind(binding!!.rvShopList)
            .adapter(shopListAdapter)
            .load(R.layout.item_search_list_skeleton)
            .shimmer(false)
            .show()
    }

    private fun noInterNet() {

        // Only the promotions list gets the no-internet layout; the shop list keeps the loading
        // skeleton from setUpSkeletonView.
        skeletonScreen = Skeleton.bind(binding!!.rvPromotions)
            .adapter(promotionsListAdapter)
            .load(R.layout.nointernet_skeleton)
            .shimmer(false)
            .show()
    }

    private fun emptyView(rvPromotions: RecyclerView) {
        // No adapter is given here, so this skeleton shows only the empty layout.
        skeletonScreen = Skeleton.bind(rvPromotions)
            .load(R.layout.empty_skeleton)
            .shimmer(false)
            .show()
    }

    private fun initListRecyclerView() {
        storiesListArray = ArrayList()
        shopListArray = ArrayList()
        promotionsListAdapter = PromotionsListAdapter(mainActivity!!.applicationContext, storiesListArray!!, mainActivity!!)
        promotionsListAdapter!!.setOnItemClickListener(this)
        binding!!.rvPromotions.adapter = promotionsListAdapter

        shopListAdapter = ShopListAdapter(mainActivity!!.applicationContext, shopListArray!!, mainActivity!!)
        shopListAdapter!!.onItemClickListener = this
        binding!!.rvShopList.adapter = shopListAdapter
    }

    override fun getOnApiResponseError() {
        // A server error marks only the promotions list as empty, while the shop list keeps its
        // skeleton.
        emptyView(binding!!.rvPromotions)
        snakbarDailog(mainActivity!!, getString(R.string.internal_server_error))
    }

    override fun getOnValidationError(msg: String) {
        snakbarDailog(mainActivity!!, msg)
    }

    override fun getOnApiResponse(apiResponse: HashMap<String, String>) {
        // Both skeletons must already exist, because setUpSkeletonView runs before every request
        // this fragment starts.
        skeletonScreen!!.hide()
        skeletonShopScreen!!.hide()

        //StoryList
        val strStoryListResponse = AppApplication.responseMap!![Constants.API_RESPONSE]!!
        // The same stored response string is parsed twice with different element types. Element 0
        // is read as the story block and element 1 as the store block, so a two-element JSON array
        // [stories, stores] fills both lists.
        val commonModelArray: Array<StoryListMainModel> = Utils.convertJsonToClass(strStoryListResponse, Array<StoryListMainModel>::class.java) as Array<StoryListMainModel>
        val baseModelRepo: StoryListMainModel? = commonModelArray[0]
        if (baseModelRepo != null) {
            // A missing data block or a zero-length story list both end in the empty layout.
            if (baseModelRepo.data != null && baseModelRepo.data!!.storyListDataModelList!!.size > 0) {
                val baseDataModel: StoryListModel = baseModelRepo.data!!
                storiesListArray = baseDataModel.storyListDataModelList
                promotionsListAdapter!!.addData(storiesListArray!!)

            } else {
                emptyView(binding!!.rvPromotions)
            }
        } else {
            emptyView(binding!!.rvPromotions)
        }

        //Store List
        val strStoreListResponse = AppApplication.responseMap!![Constants.API_RESPONSE]!!
        val commonModelArrayShope: Array<StoreListMainModel> = Utils.convertJsonToClass(strStoreListResponse, Array<StoreListMainModel>::class.java) as Array<StoreListMainModel>
        val baseModelShope: StoreListMainModel? = commonModelArrayShope[1]
        if (baseModelShope != null) {
            if (baseModelShope.data != null && baseModelShope.data!!.storeDataModelList!!.size > 0) {
                val baseDataModel: StoreListModel = baseModelShope.data!!
                shopListArray = baseDataModel.storeDataModelList
                shopListAdapter!!.addData(shopListArray!!)

            } else {
                emptyView(binding!!.rvShopList)
            }
        } else {
            emptyView(binding!!.rvShopList)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            initToolbar()
            // The flag is cleared once the request is started, so showing the fragment again
            // fetches nothing until the flag is set again.
            if (Constants.IS_TRP_REFRESS) {
                setUpSkeletonView()
                Constants.IS_TRP_REFRESS = false
                if (isNetworkAvailable(mainActivity!!)) {
                    AppApplication.lifecycleOwner = viewLifecycleOwner
                    mViewModel.getStoreAndStoriesListApi()
                } else {
                    noInterNet()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        // Only the barcode container is registered with this listener in initView.
        if (v == binding!!.clOpenBarcode){
            mainActivity!!.openbarcodetab()
        }
    }
    //Toolbar

    private fun initToolbar() {

        mainActivity!!.setToolbar("", false)
        binding!!.lifecycleOwner = viewLifecycleOwner

    }

    override fun onItemClick(model: StoryListDataModel, position: Int) {
        // Numbers each story by its index before the list is passed to StatusStoriesFragment.
        val storyList: ArrayList<StoryListDataModel> = addStoryPosition(storiesListArray!!)

        val statusStoriesFragment = StatusStoriesFragment()
        val bundle = Bundle()
        bundle.putParcelableArrayList(StatusStoriesFragment.STATUS_RESOURCES_KEY, storyList)
        // position indexes storyList, so it must lie within the loaded stories list.
        bundle.putParcelable(StatusStoriesFragment.STATUS_DURATION_KEY, storyList.get(position))
        statusStoriesFragment.arguments = bundle
        Utils.addNextFragmentWithAnimationHome(
            mainActivity!!,
            statusStoriesFragment,
            this,
            false
        )
    }

    private fun addStoryPosition(storyList: ArrayList<StoryListDataModel>): ArrayList<StoryListDataModel> {
        var pos = 0
        // Sets pos to the item's index, so three stories get 0, 1 and 2. The list is changed in
        // place and the same instance is returned.
        for (i in 0..storyList.size-1){
            storyList.get(i).pos = (pos)
            pos++
        }
        return storyList
    }

    override fun onItemShopClick(model: StoreDataModel) {
        // Ignores taps within 1500 ms of the last accepted one. With the last tap at 10000 ms, a
        // tap at 11200 gives 1200 and is dropped, while a tap at 11600 gives 1600 and opens the
        // details.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        val shopDetailsFragment = ShopDetailsFragment()
        val bundle = Bundle()
        bundle.putParcelable(getString(R.string.bdl_model), model)
        shopDetailsFragment.arguments = bundle
        // Request code 555 marks this fragment as the target of ShopDetailsFragment;
        // onActivityResult here only forwards to super.
        shopDetailsFragment.setTargetFragment(this, 555)

        Utils.addNextFragmentWithAnimationHome(
            mainActivity!!,
            shopDetailsFragment,
            this,
            false
        )
    }
}
