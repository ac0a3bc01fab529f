/*
 * Shows one store's details, received as a parcelable argument, with a list of stories loaded
 * through HomeListViewModel below them. onCreate reads the store model and the host HomeActivity,
 * then onCreateView binds the layout and runs initView. initView decodes the logo, builds the
 * adapter, shows a loading skeleton and requests the list. The view model answers through the
 * ApiCallBackInterface methods implemented here, which replace the skeleton with data, an empty
 * view or an error message. Tapping a story opens StatusStoriesFragment with the whole list and
 * the tapped entry.
 */
package com.belrania.loyalty.ui.home.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.belrania.beepnvisit.comman.isNetworkAvailable
import com.belrania.beepnvisit.comman.readPreferencesDataString
import com.belrania.beepnvisit.comman.snakbarDailog
import com.belrania.loyalty.AppApplication
import com.belrania.loyalty.R
import com.belrania.loyalty.data.remote.ApiCallBackInterface
import com.belrania.loyalty.databinding.FragmentShopeDetailsBinding
import com.belrania.loyalty.extension.getFragmentViewModelFactoryNew
import com.belrania.loyalty.ui.home.model.StoryListDataModel
import com.belrania.loyalty.ui.home.model.StoryListMainModel
import com.belrania.loyalty.ui.home.viewmodel.HomeListViewModel
import com.belrania.loyalty.ui.profile.adapter.PromotionsListAdapter
import com.belrania.loyalty.ui.stories.fragment.StatusStoriesFragment
import com.belrania.loyalty.ui.transactions.activity.HomeActivity
import com.belrania.loyalty.ui.transactions.model.StoreDataModel
import com.belrania.loyalty.utility.Constants
import com.belrania.loyalty.utility.Utils
import com.bumptech.glide.Glide
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen

class ShopDetailsFragment : Fragment(), ApiCallBackInterface,
    PromotionsListAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * Set in onCreate by casting the activity, so the fragment must be hosted by HomeActivity or
     * that cast throws.
     */
    private lateinit var mainActivity: HomeActivity
    private var mLastClickTime: Long = 0
    private lateinit var promotionsListArray: ArrayList<StoryListDataModel>
    private lateinit var promotionsListAdapter: PromotionsListAdapter
    /**
     * Handed to the view model factory so the view model's API callbacks land on this fragment.
     */
    private var apiNavigator: ApiCallBackInterface = this
    private lateinit var skeletonScreen: SkeletonScreen
    private lateinit var binding: FragmentShopeDetailsBinding
    private var storeDataModel: StoreDataModel? = null
    /**
     * Created lazily on first access in onCreateView, which runs after onCreate has set
     * mainActivity.
     */
    private val mViewModel: HomeListViewModel by viewModels {
        this.getFragmentViewModelFactoryNew(apiNavigator)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding must exist before initView, since every step there reads views from it.
        binding = FragmentShopeDetailsBinding.inflate(inflater, container, false)
        binding.viewModel =  mViewModel
        initView()
        return binding.root
    }

    private fun initView() {
        val balance = readPreferencesDataString(Constants.PrefKeys.PREF_BALANCE, "")
        binding.ivBack.setOnClickListener(this)
        binding.tvWriteMsg.setOnClickListener(this)
        binding.tvMoreAdd.setOnClickListener(this)
        // Null when the fragment was created without arguments; then the model binding and the
        // logo are skipped.
        if (storeDataModel != null) {
            binding.model=storeDataModel
            if (!storeDataModel!!.logo.isNullOrEmpty()){
                // A malformed base64 string makes decode throw, which is caught below, so ivLogo
                // keeps its layout image.
                try {
                    // The logo arrives as a base64 data string
                    val decodedString: ByteArray = Base64.decode("${storeDataModel!!.logo}".removePrefix("data:jpg;base64"), Base64.DEFAULT)
                     Glide.with(mainActivity).asBitmap().load(decodedString).into(binding.ivLogo)
                   } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The adapter must be built before setUpSkeletonView, because Skeleton.bind wraps
        // promotionsListAdapter, and the request comes last, since its response hides
        // skeletonScreen.
        initToolbar()
        initListRecyclerView()
        setUpSkeletonView()
        getStoriesList()
    }

    private fun getStoriesList() {
        // When offline, the no-internet skeleton replaces the loading one and no request is sent.
        if (!isNetworkAvailable(mainActivity)) {
            noInterNet()
            return
        }
        AppApplication.setLifecycleOwner(viewLifecycleOwner)
        mViewModel.getStoriesListApi()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivity = activity as HomeActivity
        if (arguments != null) {
            storeDataModel = requireArguments().getParcelable(getString(R.string.bdl_model))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
    }

    /**
     * This method, noInterNet and emptyView each rebind rvPromotions with a different layout and
     * overwrite skeletonScreen, so a later hide() affects only the last one shown.
     */
    private fun setUpSkeletonView() {
        skeletonScreen = Skeleton.bind(binding.rvPromotions)
            .adapter(promotionsListAdapter)
            .load(R.layout.item_search_list_skeleton)
            .shimmer(false)
            .show()
    }

    private fun noInterNet() {
        skeletonScreen = Skeleton.bind(binding.rvPromotions)
            .adapter(promotionsListAdapter)
            .load(R.layout.nointernet_skeleton)
            .shimmer(false)
            .show()
    }

    private fun emptyView() {
        skeletonScreen = Skeleton.bind(binding.rvPromotions)
            .adapter(promotionsListAdapter)
            .load(R.layout.empty_skeleton)
            .shimmer(false)
            .show()
    }

    private fun initListRecyclerView() {
        promotionsListArray = ArrayList()
        promotionsListAdapter = PromotionsListAdapter(mainActivity.applicationContext, promotionsListArray, mainActivity)
        promotionsListAdapter.setOnItemClickListener(this)
        binding.rvPromotions.adapter = promotionsListAdapter
    }

    /**
     * On a server error the list area shows the empty skeleton and a snackbar reports the error.
     */
    override fun getOnApiResponseError() {
        emptyView()
        snakbarDailog(mainActivity, getString(R.string.internal_server_error))
    }

    override fun getOnValidationError(msg: String) {
        snakbarDailog(mainActivity, msg)
    }

    /**
     * The body is read from AppApplication's response map under Constants.API_RESPONSE rather than
     * from apiResponse. The missing key throws on !!, and the parsed array must have at least one
     * element.
     */
    override fun getOnApiResponse(apiResponse: HashMap<String, String>) {
        skeletonScreen.hide()
        val responseString: String = AppApplication.getResponseMap()[Constants.API_RESPONSE]!!
        val baseModelRepo = (Utils.convertJsonToClass(
            responseString,
            Array<StoryListMainModel>::class.java
        ) as Array<StoryListMainModel>)[0]
        if (baseModelRepo != null) {
            // Only a non-empty story list is shown. It also replaces promotionsListArray, which
            // onItemClick later reads, and anything else falls back to emptyView.
            if (baseModelRepo.data != null && baseModelRepo.data!!.storyListDataModelList!!.size > 0) {
                promotionsListArray = baseModelRepo.data!!.storyListDataModelList!!
                promotionsListAdapter.addData(promotionsListArray)
            } else emptyView()
        } else emptyView()
    }

    /**
     * When shown again, the toolbar is reset. If Constants.IS_TRP_REFRESS is set, the flag is
     * cleared before reloading, so each set triggers one reload.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initToolbar()
            if (Constants.IS_TRP_REFRESS) {
                setUpSkeletonView()
                Constants.IS_TRP_REFRESS = false
                getStoriesList()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The back icon and tvMoreAdd both pop the back stack, and tvWriteMsg opens the chat through
     * the host activity.
     */
    override fun onClick(v: View?) {
        if (v==binding.ivBack){
            requireFragmentManager().popBackStack()
        }else if (v==binding.tvMoreAdd){
            requireFragmentManager().popBackStack()
        }else if (v==binding.tvWriteMsg){
            mainActivity.openbarchat()
        }
    }

    private fun initToolbar() {
        mainActivity.setToolbar("", false)
        binding.lifecycleOwner = viewLifecycleOwner
    }

    /**
     * The viewer receives the whole list, numbered by addStoryPosition, plus the tapped entry
     * under the duration key. The position must index promotionsListArray as the adapter shows it.
     */
    override fun onItemClick(model: StoryListDataModel, position: Int) {
        val storyList = addStoryPosition(promotionsListArray)
        val mFragment = StatusStoriesFragment()
        val arguments = Bundle()
        arguments.putParcelableArrayList(StatusStoriesFragment.STATUS_RESOURCES_KEY, storyList)
        arguments.putParcelable(StatusStoriesFragment.STATUS_DURATION_KEY, storyList[position])
        mFragment.arguments = arguments
        Utils.addNextFragmentWithAnimationHome(mainActivity, mFragment, this, false)
    }

    /**
     * Writes each entry's pos as its index into the same objects and returns the same list. For
     * example, three stories get pos 0, 1 and 2.
     */
    private fun addStoryPosition(storyList: ArrayList<StoryListDataModel>): ArrayList<StoryListDataModel> {
        var pos = 0
        for (i in storyList.indices) {
            storyList[i].pos = pos
            pos++
        }
        return storyList
    }
}
