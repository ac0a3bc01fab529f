/*
 * Shows one intro slide. newInstance packs a slide and its page index into the arguments bundle,
 * and onCreate reads them back. onCreateView inflates the layout and tags it with the page, and
 * onViewCreated fills in the title, the text and an optional base64 background image. The fragment
 * must be created through newInstance, because onCreate fails when the bundle or the slide is
 * missing.
 */
package com.belrania.loyalty.ui.login.fragment

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.belrania.loyalty.R
import com.belrania.loyalty.ui.login.model.slider.SliderDataModel
import com.bumptech.glide.Glide

class IntroFragment : Fragment() {

    companion object {
        private const val MODEL: String = "model"
        private const val PAGE: String = "page"

        /**
         * Passing data through arguments rather than constructor parameters lets the framework
         * recreate the fragment with the same slide.
         */
        fun newInstance(sliderDataModel: SliderDataModel, page: Int): IntroFragment {
            val frag = IntroFragment()
            val b = Bundle()
            b.putParcelable(MODEL, sliderDataModel)
            b.putInt(PAGE, page)
            frag.arguments = b
            return frag
        }
    }

    private lateinit var sliderDataModel: SliderDataModel
    private var mPage = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if the model key is absent from the arguments.
        sliderDataModel = requireArguments().getParcelable<SliderDataModel>(MODEL)!!
        mPage = requireArguments().getInt(PAGE)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout = R.layout.activity_intro_one
        val view = requireActivity().layoutInflater.inflate(layout, container, false)
        // The tag holds the page index, for example 2 for the third slide.
        view.tag = mPage
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvTitle = requireView().findViewById<TextView>(R.id.tvTitle)
        tvTitle.text = sliderDataModel.title

        val tvVal = requireView().findViewById<TextView>(R.id.tvValContent)
        tvVal.text = sliderDataModel.text

        if (!sliderDataModel.background.isNullOrEmpty()) {
            try {
                // removePrefix leaves the string unchanged when it does not start with that
                // prefix.
                val encodedString = sliderDataModel.background.toString().removePrefix("data:jpg;base64")
                // Malformed input throws, and the catch below leaves the slide without a background
                // instead of crashing.
                val imageBytes = Base64.decode(encodedString, Base64.DEFAULT)

                Glide.with(requireActivity()).asBitmap().load(imageBytes)
                    .into(requireView().findViewById<ImageView>(R.id.ivBg))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
