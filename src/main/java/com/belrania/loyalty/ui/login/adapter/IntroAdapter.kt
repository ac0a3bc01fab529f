/*
 * Backs a view pager with one IntroFragment per slide: getCount reports the list size, and getItem
 * builds the page for a position from that slide and its index.
 */
package com.belrania.loyalty.ui.login.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.belrania.loyalty.ui.login.fragment.IntroFragment
import com.belrania.loyalty.ui.login.model.slider.SliderDataModel

class IntroAdapter(
    fm: FragmentManager,
    private var slideList: ArrayList<SliderDataModel>
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return IntroFragment.newInstance(slideList[position], position)
    }

    override fun getCount(): Int {
        return slideList.size
    }

}
