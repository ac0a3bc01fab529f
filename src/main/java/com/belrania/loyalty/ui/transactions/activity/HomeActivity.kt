/*
 * Hosts the app's five-tab bottom navigation, where selecting a tab swaps a new fragment into the
 * home container through one shared navigation helper. The chat tab shows no fragment and opens
 * the Intercom messenger instead. When the user comes back, onResume reselects the last content
 * tab, which is stored in selectedIndex. The activity starts on the barcode tab and registers an
 * identified user with Intercom during creation.
 */
package com.belrania.loyalty.ui.transactions.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrania.loyalty.AppApplication
import com.belrania.loyalty.R
import com.belrania.loyalty.ui.home.fragment.ShopeListFragment
import com.belrania.loyalty.ui.notifications.fragment.NotificationListFragment
import com.belrania.loyalty.ui.profile.fragment.ProfileFragment
import com.belrania.loyalty.ui.transactions.fragment.BarcodeFragment
import com.belrania.loyalty.utility.Constants
import com.google.android.material.tabs.TabLayout
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.identity.Registration

class HomeActivity : AppCompatActivity(), View.OnClickListener {
    private var activity: Activity? = null
    private var tlMainCategory: TabLayout? = null
    /**
     * Set only when the messenger is opened and cleared by the next onResume, so each return from
     * Intercom restores the tab once.
     */
    private var isIntercomOpen = false
    /**
     * Last tab that showed a fragment; the chat tab never updates it, so it is where the user
     * lands after leaving the messenger. Starts at 2 to match the initial barcode tab.
     */
    private var selectedIndex = 2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        AppApplication.setContextInstance(this)
        setContentView(R.layout.acitivity_home)
        // Must follow setContentView, since the tab layout is looked up by id in the inflated
        // layout.
        initComponents()
        successfulLogin()
    }

    fun initComponents() {
        tlMainCategory = findViewById(R.id.fragment_home_tlHome)
        setupTabIcons()
        updateStatusbarColor()
    }

    private fun setupTabIcons() {
        // The category array needs at least five entries, and its order together with tabIcons
        // must match the positions handled in the listener below.
        val arrayList = resources.getStringArray(R.array.category)
        val tabIcons = intArrayOf(
            R.drawable.menu_home_selector, R.drawable.menu_chat_selector, R.drawable.menu_barcode_selector
            , R.drawable.menu_notification_selector, R.drawable.menu_myaccount_selector
        )
        var tab = tlMainCategory!!.newTab()
        tab.setText(arrayList[0])
        tab.setIcon(tabIcons[0])
        tlMainCategory!!.addTab(tab)

        tab = tlMainCategory!!.newTab()
        tab.setText(arrayList[1])
        tab.setIcon(tabIcons[1])
        tlMainCategory!!.addTab(tab)

        tab = tlMainCategory!!.newTab()
        tab.setText(arrayList[2])
        tab.setIcon(tabIcons[2])
        tlMainCategory!!.addTab(tab)

        tab = tlMainCategory!!.newTab()
        tab.setText(arrayList[3])
        tab.setIcon(tabIcons[3])
        tlMainCategory!!.addTab(tab)

        tab = tlMainCategory!!.newTab()
        tab.setText(arrayList[4])
        tab.setIcon(tabIcons[4])
        tlMainCategory!!.addTab(tab)

        // Attached only after all tabs exist; the first addTab auto-selects tab 0 while no
        // listener is present, so no fragment is created for it then.
        tlMainCategory!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                val fragment: Fragment
                if (position == 0) {
                    fragment = ShopeListFragment()
                    navigateToFragmentWithHide(fragment)
                    selectedIndex = 0
                } else if (position == 1) {
                    openIntercomChat()
                } else if (position == 2) {
                    selectedIndex = 2
                    fragment = BarcodeFragment()
                    navigateToFragmentWithHide(fragment)
                } else if (position == 3) {
                    selectedIndex = 3
                    fragment = NotificationListFragment()
                    navigateToFragmentWithHide(fragment)
                } else if (position == 4) {
                    selectedIndex = 4
                    fragment = ProfileFragment()
                    navigateToFragmentWithHide(fragment)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        // Selecting tab 2 here fires onTabSelected, which makes the barcode tab the starting
        // screen.
        openbarcodetab()
    }

    fun openbarcodetab() {
        val tab = tlMainCategory!!.getTabAt(2)
        tab?.select()
        val fragment = BarcodeFragment()
        navigateToFragmentWithHide(fragment)
    }

    fun openbarchat() {
        val tab = tlMainCategory!!.getTabAt(1)
        tab?.select()
        val fragment = BarcodeFragment()
        navigateToFragmentWithHide(fragment)
    }

    private fun successfulLogin() {
        val registration = Registration.create().withUserId("123456").withEmail("user@mail.example")

        Intercom.client().registerIdentifiedUser(registration)
    }

    fun openIntercomChat() {
        isIntercomOpen = true
        Intercom.client().displayMessenger()
    }

    private fun navigateToFragmentWithHide(fragmentToNavigate: Fragment) {
        // Popping with a null name and the inclusive flag clears the whole back stack first, so it
        // never holds more than one entry.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_home_flHome, fragmentToNavigate)
        // Only the first navigation after Constants.IS_HOME is set keeps a back-stack entry; the
        // flag is cleared below, so later switches do not.
        if (Constants.IS_HOME) fragmentTransaction.addToBackStack("")
        fragmentTransaction.commit()
        Constants.IS_HOME = false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val bundle = intent.extras
    }

    override fun onClick(view: View?) {
    }

    fun setToolbar(title: String, isBack: Boolean) {
        tlMainCategory!!.visibility = View.VISIBLE
    }

    fun hideTab() {
        tlMainCategory!!.visibility = View.GONE
    }

    /**
     * The status bar colour takes effect only when the window draws system bar backgrounds and is
     * not translucent, hence the two flag changes before setting it.
     */
    fun updateStatusbarColor() {
        // And To Change The Statusbar Color

// clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // finally change the color
        window.statusBarColor = this.resources.getColor(R.color.barcode_bg_color)

// dark status bar icons on the light background
        val decorView = window.decorView
        // Plain assignment replaces any other system UI flags on the decor view with just this
        // one.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    override fun onResume() {
        super.onResume()
        if (isIntercomOpen) {
            isIntercomOpen = false
            // Example: on notifications (index 3) the user taps chat; on return this selects tab
            // 3, which recreates NotificationListFragment through the tab listener.
            val tab = tlMainCategory!!.getTabAt(selectedIndex)
            tab?.select()
        }
    }
}
