/*
 * Shows a list of story items full-screen, one at a time, with a segmented StoriesProgressView
 * timing each item. onCreate keeps the arguments and the host HomeActivity, and onCreateView reads
 * the story list and starting index from those arguments and calls updateStory to set up the bar
 * and show the first item. The bar's callbacks onNext, onPrev and onComplete then move pos and
 * redraw title, text and a base64 background image loaded through Glide. Each image load pauses
 * the bar and resumes it once the bitmap is set, so an item's timer runs only while its picture is
 * visible. Stepping past either end leaves the fragment, through backAllFragment or a single
 * back-stack pop.
 */
package com.belrania.loyalty.ui.stories.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.belrania.loyalty.R
import com.belrania.loyalty.ui.home.model.StoryListDataModel
import com.belrania.loyalty.ui.transactions.activity.HomeActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition

import jp.shts.android.storiesprogressview.StoriesProgressView

class StatusStoriesFragment : Fragment(), StoriesProgressView.StoriesListener {


    private var tvDes: TextView? = null
    private var tvTitle: TextView? = null
    private var storyList: ArrayList<StoryListDataModel>? = null
    /**
     * Index into storyList of the item on screen, moved by onNext, onPrev and onComplete; their
     * bounds checks keep it between 0 and size - 1.
     */
    private var pos = 0
    private var x1 = 0f
    private var x2 = 0f
    private var bundle: Bundle? = null
    private var mainActivity: HomeActivity? = null
    private var storyViewModel: StoryListDataModel? = null
    private var image: ImageView? = null
    private var tvView: TextView? = null
    /**
     * Milliseconds per segment, so each item runs three seconds of unpaused time.
     */
    private val statusDuration: Long = 3000
    /**
     * This instance's progress bars, set by onCreateView.
     */
    var storyStatusView: StoriesProgressView? = null


    companion object {
        /**
         * Argument key under which the caller stores the ArrayList of StoryListDataModel to show.
         */
        const val STATUS_RESOURCES_KEY = "statusStoriesResources"
        /**
         * Read as a single parcelable StoryListDataModel, not a number; only its pos field is
         * used, to pick the starting item.
         */
        const val STATUS_DURATION_KEY = "statusStoriesDuration"
        const val MIN_DISTANCE = 150
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bundle = arguments
        // The host must be a HomeActivity: any other activity makes this cast throw, and a null
        // activity makes the !! in initToolbar throw.
        mainActivity = activity as HomeActivity?
        initToolbar()
    }

    private fun initToolbar() {
        mainActivity!!.hideTab()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(
            R.layout.fragment_status_stories,
            container,
            false
        )
        image = view.findViewById(R.id.image)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvDes = view.findViewById(R.id.tvDes)
        tvView = view.findViewById(R.id.tvView)
        storyStatusView = view.findViewById(R.id.storiesStatus)

        // Without arguments updateStory never runs, so the bar gets no story count and no listener
        // from this fragment.
        if (bundle != null) {
            storyList = bundle!!.getParcelableArrayList(STATUS_RESOURCES_KEY)
            storyViewModel = bundle!!.getParcelable(STATUS_DURATION_KEY)
            // For example, pos 2 opens the third item of storyList.
            pos = storyViewModel!!.pos
            updateStory()
        }
        view.findViewById<View>(R.id.ivClose).setOnClickListener {


            backAllFragment()
        }
        view.findViewById<View>(R.id.reverse).setOnClickListener {
            // Hands control to the progress bar, which in turn drives this fragment's onPrev.
            storyStatusView!!.reverse()

        }
        view.findViewById<View>(R.id.skip).setOnClickListener {
            // Hands control to the progress bar, which in turn drives this fragment's onNext.
            storyStatusView!!.skip()

        }
        // Holding the center pauses the story, releasing resumes it
        view.findViewById<View>(R.id.center)
            .setOnTouchListener { v: View?, event: MotionEvent ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        storyStatusView!!.pause()
                        x1 = event.x
                    }
                    MotionEvent.ACTION_UP -> {
                        storyStatusView!!.resume()
                        x2 = event.x
                    }
                }
                // Consuming the DOWN event keeps the matching UP coming to this view, so each
                // pause gets its resume.
                true
            }
        image!!.setOnClickListener {
            storyStatusView!!.skip()
        }
        tvView!!.setOnClickListener { }
        // updateStory has already started an asynchronous Glide load, and this pause holds the
        // timer until that load's onResourceReady resumes it.
        storyStatusView!!.pause()
        return view
    }

    /**
     * Destroys the bar first so no more callbacks arrive, then empties the support back stack
     * inclusive of its first entry. It also posts pops on the activity's framework fragment
     * manager; the range is fixed at the start, so three entries mean three pops.
     */
    private fun backAllFragment() {
        storyStatusView!!.destroy()
        requireFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val fm = requireActivity().fragmentManager
        for (i in 0 until fm.backStackEntryCount) {
            fm.popBackStack()
        }
    }

    /**
     * The count and duration are set before startStories because the bars are built from them, and
     * the listener is attached before the first segment can finish.
     */
    private fun updateStory() {
        storyStatusView!!.setStoriesCount(storyList!!.size)
        storyStatusView!!.setStoryDuration(statusDuration)
        storyStatusView!!.setStoriesListener(this)
        storyStatusView!!.startStories(pos)
        // String concatenation turns a null title into the text "null" instead of throwing.
        tvTitle!!.text = "" + storyList!![pos].title
        tvDes!!.text = "" + storyList!![pos].text

        // Strips the literal "data:jpg;base64" text before decoding; any other prefix reaches
        // Base64.decode unchanged, and a null background throws on the !!.
        val imageByteArray = Base64.decode(
            storyList!![pos].background!!.replace("data:jpg;base64", ""),
            Base64.DEFAULT
        )

        Glide.with(image!!.context)
            .asBitmap()
            .load(imageByteArray)
            .into(object : BitmapImageViewTarget(image) {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    super.onResourceReady(resource, transition)
                    storyStatusView!!.resume()
                }

                override fun onStart() {
                    super.onStart()
                }

                // Pausing here keeps the timer from running while Glide decodes. If the load
                // fails, neither override resumes, so the bar stays paused until the center is
                // pressed and released.
                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    storyStatusView!!.pause()
                }
            })
    }

    /**
     * Runs only while the fragment is added. With four items and pos 3, the else branch destroys
     * the bar and pops just one back-stack entry, unlike backAllFragment.
     */
    override fun onNext() {
        if (isAdded) {
            if (pos < storyList!!.size - 1) {
                ++pos


                tvTitle!!.text = "" + storyList!![pos].title
                tvDes!!.text = "" + storyList!![pos].text

                val imageByteArray = Base64.decode(
                    storyList!![pos].background!!.replace("data:jpg;base64", ""),
                    Base64.DEFAULT
                )

                Glide.with(image!!.context)
                    .asBitmap()
                    .load(imageByteArray)
                    .into(object : BitmapImageViewTarget(image) {
                        override fun onResourceReady(
                            resource: Bitmap, transition: Transition<in Bitmap>?
                        ) {
                            super.onResourceReady(resource, transition)
                            storyStatusView!!.resume()
                        }

                        override fun onStart() {
                            super.onStart()
                        }

                        override fun onLoadStarted(placeholder: Drawable?) {
                            super.onLoadStarted(placeholder)
                            storyStatusView!!.pause()
                        }
                    })
            } else {
                storyStatusView!!.destroy()
                requireFragmentManager().popBackStack()
            }
        }
    }

    /**
     * At the first item this leaves through backAllFragment; otherwise it steps back and redraws
     * like updateStory, without restarting the bar.
     */
    override fun onPrev() {
        if (pos == 0) {
            backAllFragment()
        } else {
            --pos

            tvTitle!!.text = "" + storyList!![pos].title
            tvDes!!.text = "" + storyList!![pos].text

            val imageByteArray = Base64.decode(
                storyList!![pos].background!!.replace("data:jpg;base64", ""),
                Base64.DEFAULT
            )

            Glide.with(image!!.context)
                .asBitmap()
                .load(imageByteArray)
                .into(object : BitmapImageViewTarget(image) {
                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap>?
                    ) {
                        super.onResourceReady(resource, transition)
                        storyStatusView!!.resume()
                    }

                    override fun onStart() {
                        super.onStart()
                    }

                    override fun onLoadStarted(placeholder: Drawable?) {
                        super.onLoadStarted(placeholder)
                        storyStatusView!!.pause()
                    }
                })
        }
    }

    /**
     * Same advance as onNext, but with no isAdded check, and at the last item it exits through
     * backAllFragment instead of a single pop.
     */
    override fun onComplete() {
        if (pos < storyList!!.size - 1) {
            ++pos


            tvTitle!!.text = "" + storyList!![pos].title
            tvDes!!.text = "" + storyList!![pos].text


            val imageByteArray = Base64.decode(
                storyList!![pos].background!!.replace("data:jpg;base64", ""),
                Base64.DEFAULT
            )

            Glide.with(image!!.context)
                .asBitmap()
                .load(imageByteArray)
                .into(object : BitmapImageViewTarget(image) {
                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap>?
                    ) {
                        super.onResourceReady(resource, transition)
                        storyStatusView!!.resume()
                    }

                    override fun onStart() {
                        super.onStart()
                    }

                    override fun onLoadStarted(placeholder: Drawable?) {
                        super.onLoadStarted(placeholder)
                        storyStatusView!!.pause()
                    }
                })
        } else {
            backAllFragment()
        }
    }

    /**
     * This can run after backAllFragment or onNext has already destroyed the bar, so destroy may
     * be called twice on the same view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Stops this view's progress timer once the view is torn down.
        storyStatusView!!.destroy()
    }

    /**
     * Runs when a fragment transaction shows or hides this fragment; only the show case calls
     * hideStatusBar.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            hideStatusBar()
        }
    }

    private fun hideStatusBar() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }
}
