/*
 * Shows an onboarding slider whose slides come from a server request made through
 * LoginPhoneViewModel, which answers through this activity's ApiCallBackInterface methods.
 * onCreate makes the window full screen, binds the layout and asks for slides if the network is
 * available; otherwise it shows a snackbar and wires the buttons with an empty list. When a
 * response with status 1 arrives, slideList is replaced and initListner attaches IntroAdapter, the
 * page listener and the Skip, Back and Further handlers. Leaving through Skip, or through Further
 * on the last slide, records the intro preference and opens LoginPhoneActivity.
 */
package com.belrania.loyalty.ui.login.activity

import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.belrania.beepnvisit.comman.dismissProgressDialog
import com.belrania.beepnvisit.comman.isNetworkAvailable
import com.belrania.beepnvisit.comman.snakbarDailog
import com.belrania.beepnvisit.comman.startAppActivity
import com.belrania.beepnvisit.comman.writePreferenceDataBoolean
import com.belrania.loyalty.AppApplication
import com.belrania.loyalty.R
import com.belrania.loyalty.data.remote.ApiCallBackInterface
import com.belrania.loyalty.databinding.ActivityIntroBinding
import com.belrania.loyalty.extension.getActivityViewModelFactoryNew
import com.belrania.loyalty.ui.login.adapter.IntroAdapter
import com.belrania.loyalty.ui.login.model.slider.SlideMainModel
import com.belrania.loyalty.ui.login.model.slider.SliderDataModel
import com.belrania.loyalty.ui.login.viewmodel.LoginPhoneViewModel
import com.belrania.loyalty.utility.Constants
import com.belrania.loyalty.utility.Utils
import com.bumptech.glide.Glide
import com.rd.PageIndicatorView

class OnboardActivity : AppCompatActivity(), ApiCallBackInterface {


    /**
     * Holds this activity so the factory lambda below hands it to the view model as its callback
     * target; viewModels runs that lambda lazily, on first access to viewModel.
     */
    private var apiNavigator: ApiCallBackInterface = this
    private val viewModel by viewModels<LoginPhoneViewModel> { getActivityViewModelFactoryNew(apiNavigator) }
    private lateinit var slideList: ArrayList<SliderDataModel>
    private lateinit var myViewPagerAdapter: MyViewPagerAdapter


    private var tvSkip: TextView? = null
    private var tvBack: TextView? = null
    private var tvFurther: TextView? = null
    private var viewPager: ViewPager? = null

    private lateinit var binding: ActivityIntroBinding

    private lateinit var introAdapter:IntroAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setContentView, which happens later in initComponet, or the window
        // feature request is rejected.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        AppApplication.setContextInstance(this)
        initComponet()

    }


    fun initComponet() {
        // Starts empty so getCount and the button checks see size 0 until a response fills the
        // list.
        slideList = ArrayList()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro)
        binding.loginViewModel = viewModel
        viewPager = binding.viewpager
        tvFurther = binding.tvFurther
        tvBack = binding.tvBack
        tvSkip = binding.tvSkip
        getSliderApicall()
    }

    private fun getSliderApicall() {
        if (isNetworkAvailable(AppApplication.activity))
        {

            AppApplication.lifecycleOwner = this
            viewModel.callGetSlider()

        }
        else
        {
            snakbarDailog(
                    this,
                    this.getString(R.string.msg_no_internet_connection)
            )
            // With the list still empty, Back and Further do nothing, so only Skip leads on.
            initListner()



        }
    }

    fun FullScreencall() {
        // SDK 12–18 hide the navigation bar. From 19 on, sticky immersive mode lets a swipe show the
        // navigation bar briefly before it hides again.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // lower api
            val v: View = this.window.decorView
            v.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            val decorView = window.decorView
            val uiOptions = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            decorView.systemUiVisibility = uiOptions
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.hideKeyboardWithDialog(this)
        AppApplication.setContextInstance(this)
        // Reapplies the navigation-bar flags each time the activity resumes.
        FullScreencall()
    }

    var onPageChangeListener: OnPageChangeListener = object : OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {

        }

        override fun onPageSelected(position: Int) {
            addBottomDots(position)
            val tv = findViewById<TextView>(R.id.tvTitle)
            // The position indexes slideList directly, so the pager's page count must come from
            // this same list.
            tv.text = slideList[position].title
            val tvContent = findViewById<TextView>(R.id.tvValContent)
            tvContent.text = slideList[position].text
            // A null or empty background leaves whatever image ivBg already shows.
            if (slideList[position].background==null || slideList[position].background!!.isEmpty())
            {


            }
            else
            {

                try {
                    // removePrefix() returns the string unchanged when it lacks this exact prefix.
                    val str = slideList[position].background.toString().removePrefix("data:jpg;base64")
                    // Malformed Base64 makes decode throw; the catch below only logs it and the
                    // image stays unchanged.
                    val imageBytes = Base64.decode(str, Base64.DEFAULT)
                    Glide.with(applicationContext).asBitmap().load(imageBytes)
                            .into(findViewById<ImageView>(R.id.ivBg))
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    private fun addBottomDots(currentPage: Int) {
        val mPageIndicatorView = findViewById<PageIndicatorView>(R.id.pageIndicatorView)
        // The selection index is the pager position; the dot count is set in getOnApiResponse.
        mPageIndicatorView.selection = currentPage
    }

    private fun initListner() {
        // Marks the first dot here because attaching an adapter does not fire onPageSelected for
        // page 0.
        addBottomDots(0)
        val fragmentManager: FragmentManager = supportFragmentManager
        // The adapter is built with whatever slideList holds now, so the response must be stored
        // before this call.
        introAdapter = IntroAdapter(fragmentManager, slideList)
        viewPager!!.adapter = introAdapter
        viewPager!!.addOnPageChangeListener(onPageChangeListener)
        tvSkip!!.setOnClickListener { launchLoginScreen() }
        tvBack!!.setOnClickListener {
            if (slideList.size > 0) {
                // Moving back only from a page above 0 keeps getItem(-1) from going below 0, e.g.
                // page 2 goes to page 1.
                if (viewPager!!.currentItem > 0) {
                    viewPager!!.setCurrentItem(getItem(-1), true)
                }
            }
        }
        tvFurther!!.setOnClickListener {
            if (slideList.size > 0) {
                // With 3 slides the last index is 2: Further on page 2 opens login, and on pages 0
                // or 1 it moves one page on.
                if (viewPager!!.currentItem == slideList.size - 1) {
                    launchLoginScreen()
                } else {
                    viewPager!!.setCurrentItem(getItem(+1), true)
                }
            }
        }
    }

    /**
     * Returns the current page plus an offset without clamping; the click handlers check the
     * bounds first.
     */
    private fun getItem(i: Int): Int {
        return viewPager!!.currentItem + i
    }

    private fun launchLoginScreen() {
        // Stores the flag before leaving, on both the Skip path and the last-slide path.
        writePreferenceDataBoolean(Constants.PrefKeys.PREF_IS_INTRO, true)

        startAppActivity(this, LoginPhoneActivity::class.java, true, false, true, null)
    }

    inner class MyViewPagerAdapter : PagerAdapter() {
        private var layoutInflater: LayoutInflater? = null
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view: View

            layoutInflater =
                    getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

            view = layoutInflater!!.inflate(R.layout.activity_intro_one, container, false)

            container.addView(view)
            return view
        }

        override fun getCount(): Int {
            return slideList.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun destroyItem(
            container: ViewGroup,
            position: Int,
            obj: Any
        ) {
            val view = obj as View
            container.removeView(view)
        }
    }

    override fun getOnApiResponse(apiResponse: HashMap<String, String>) {
        dismissProgressDialog()

        // Reads the body from AppApplication.responseMap under Constants.API_RESPONSE rather than
        // from apiResponse; the !! throws if the map or the entry is missing.
        val result = AppApplication.responseMap!![Constants.API_RESPONSE]!!
        val baseModelRepoArray = Utils.convertJsonToClass(result, Array<SlideMainModel>::class.java) as Array<SlideMainModel>
        // Only the first element is used, so the parsed array needs at least one entry.
        val baseModelRepo = baseModelRepoArray[0]
        if (baseModelRepo.status != null)
        {

            when(baseModelRepo.status!!)
            {

                // Only status 1 builds the pager. Any other status is handled as a failed request.
                1->{
                    // With status 1, data and its list must both be non-null, or the !! throws.
                    slideList = baseModelRepo.data!!.list!!

                    val mPageIndicatorView = findViewById<PageIndicatorView>(R.id.pageIndicatorView)
                    // Sets the dot count to the slide count before initListner selects dot 0.
                    mPageIndicatorView.count = slideList.size



                    initListner()


                }

                else -> getOnApiResponseError()




            }


        }
        else getOnApiResponseError()
    }

    override fun getOnApiResponseError() {
        // Also reached when the status is missing or not 1.
        dismissProgressDialog()
        // Without slides the buttons still get their listeners, so Skip leads on to login.
        initListner()

        snakbarDailog(
                this,
                this.getString(R.string.internal_server_error)
        )

    }

    /**
     * Only shows msg, without dismissing the progress dialog or calling initListner.
     */
    override fun getOnValidationError(msg: String) {
        snakbarDailog(
                this,
                msg
        )

    }
}
