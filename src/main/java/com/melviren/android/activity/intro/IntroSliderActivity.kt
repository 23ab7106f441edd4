/*
 * Onboarding slider that fetches splash banners from the API and shows each one as a page in a
 * ViewPager with a matching indicator. If the device is offline, onCreate shows a non-cancelable
 * no-internet dialog instead, and that dialog starts the fetch once a connection is reported. A
 * successful, non-empty response fills the shared splashBanner field, builds the adapter and
 * indicator, logs the first onboarding event and registers the page listener. That listener reads
 * the same field to decide which swipe event to log. Any authorization header in the response is
 * saved as the new user token.
 */
package com.melviren.android.activity.intro

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.activity.location.SelectLocation
import com.melviren.android.databinding.ActivityIntroSliderBinding
import com.melviren.android.fragment.IntroFragment
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.splash.Splash
import com.melviren.android.model.splash.SplashBannerDetails
import com.melviren.android.utils.AppPreferences
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IntroSliderActivity : AppCompatActivity() {
    private lateinit var appPreferences: AppPreferences
    /**
     * Page to open once banners load, taken from the "tab_position" intent extra, or 0 when the
     * extra is absent.
     */
    private var tab_position: Int = 0
    private lateinit var activityIntroSliderBinding: ActivityIntroSliderBinding
    private var mLastClickTime: Long = 0

    val isOpenRecently: Boolean
        get() {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return true
            }
            mLastClickTime = SystemClock.elapsedRealtime()
            return false
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        activityIntroSliderBinding = ActivityIntroSliderBinding.inflate(layoutInflater)
        setContentView(activityIntroSliderBinding.root)
        appPreferences = AppPreferences(this)
        tab_position = intent.getIntExtra("tab_position", 0)


        // finish() runs before overridePendingTransition, so the slide animation applies to this
        // closing screen and the SelectLocation screen that replaces it.
        activityIntroSliderBinding.locationButton.setOnClickListener {
            startActivity(Intent(this, SelectLocation::class.java))
            finish()
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
        activityIntroSliderBinding.loginLayout.setOnClickListener {
            // Drops a second tap on login within a second, so LoginIntroScreen is not started
            // twice before this activity finishes.
            if (isOpenRecently) {
                return@setOnClickListener
            }
            startActivity(Intent(this, LoginIntroScreen::class.java))
            finish()
        }

        if (ApiUtils.hasNetwork(this)) {
            loadCities()
        } else {
            NoInternetDialogSignal.Builder(
                this,
                lifecycle
            ).apply {
                dialogProperties.apply {
                    connectionCallback = object : ConnectionCallback {
                        // loadCities runs when a connection is reported, and on the UI thread
                        // because it touches views when the response arrives.
                        override fun hasActiveConnection(hasActiveConnection: Boolean) {
                            if (!hasActiveConnection) return
                            runOnUiThread {
                                loadCities()
                            }
                        }
                    }

                    // The dialog cannot be dismissed, so the user stays on it until a connection
                    // is reported and loadCities runs.
                    cancelable = false
                    noInternetConnectionTitle =
                        "No Internet"
                    noInternetConnectionMessage =
                        "Check your Internet connection and try again"
                    showInternetOnButtons = true
                    pleaseTurnOnText = "Please turn on"
                    wifiOnButtonText = "Wifi"
                    mobileDataOnButtonText = "Mobile data"

                    onAirplaneModeTitle = "No Internet"
                    onAirplaneModeMessage =
                        "You have turned on the airplane mode."
                    pleaseTurnOffText = "Please turn off"
                    airplaneModeOffButtonText =
                        "Airplane mode"
                    showAirplaneModeOffButtons =
                        true
                }
            }.build()
        }
    }

    private fun loadCities() {
        val apiService = ApiUtils.apiService(this)
        val call = apiService.getSplashBanner(
            appPreferences.getStr("USERTOKEN").toString()
        )
        call.enqueue(object : Callback<SplashBannerDetails> {
            override fun onResponse(call: Call<SplashBannerDetails>, response: Response<SplashBannerDetails>) {
                // The token is updated before the success check, so even an error response that
                // carries a non-empty authorization header replaces the stored USERTOKEN.
                val stringAuth = response.headers()["authorization"]
                if (stringAuth != null && stringAuth != "") {
                    appPreferences.setStr("USERTOKEN", stringAuth.toString())
                }
                if (response.isSuccessful) {
                    val splashBanner = response.body()!!
                    // The list is stored in the activity field rather than a local, because the
                    // page listener in registerListeners later compares positions against its
                    // lastIndex.
                    this@IntroSliderActivity.splashBanner = splashBanner.splash as ArrayList<Splash>

                    if (this@IntroSliderActivity.splashBanner.isEmpty().not()) {
                        val mSectionsPagerAdapter = MyPagerAdapter(supportFragmentManager, this@IntroSliderActivity.splashBanner)
                        activityIntroSliderBinding.vpIntroSlider.adapter = mSectionsPagerAdapter
                        // Keeps every page alive off screen: with 3 banners the limit is 2, so all
                        // 3 fragments stay created while swiping.
                        activityIntroSliderBinding.vpIntroSlider.offscreenPageLimit =
                            this@IntroSliderActivity.splashBanner.size - 1
                        // ViewPager clamps the item to the page range, so an extra larger than the
                        // banner count opens the last page.
                        activityIntroSliderBinding.vpIntroSlider.currentItem = tab_position


                        val firebaseAnalytics =
                            FirebaseAnalytics.getInstance(this@IntroSliderActivity)
                        val logger = AppEventsLogger.newLogger(this@IntroSliderActivity)
                        val params = Bundle()
                        params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                        params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                        logger.logEvent("swipe_Onboarding_1", params)
                        firebaseAnalytics.logEvent("swipe_Onboarding_1", null)

                        // The indicator gets one dot per adapter page, so it always matches the
                        // number of banners received.
                        activityIntroSliderBinding.indicatorLayout.setIndicatorCount(mSectionsPagerAdapter.getCount())
                        activityIntroSliderBinding.indicatorLayout.selectCurrentPosition(0)
                        // The listener is registered only after the adapter and splashBanner are
                        // in place, so onPageSelected never reads an unfilled list.
                        registerListeners()
                    }
                }
            }

            override fun onFailure(call: Call<SplashBannerDetails>, t: Throwable) {

            }
        })
    }

    private var splashBanner: ArrayList<Splash> = ArrayList()
    /**
     * Pager adapter that builds each page on demand as an IntroFragment from the title, content
     * and image of the banner at that position. It uses the list passed in, not the activity's
     * field.
     */
    inner class MyPagerAdapter(fm: FragmentManager, private val splashBanner: ArrayList<Splash>) :
        FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return getSplashBanner().size
        }

        override fun getItem(position: Int): Fragment {
            return IntroFragment.newInstance(
                getSplashBanner().get(position).splash_banner_title,
                getSplashBanner().get(position).splash_banner_content,
                getSplashBanner().get(position).splash_banner_image
            )
        }

        fun getSplashBanner(): ArrayList<Splash> {
            return splashBanner
        }
    }

    private fun registerListeners() {
        activityIntroSliderBinding.vpIntroSlider.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                activityIntroSliderBinding.indicatorLayout.selectCurrentPosition(position)

                val firebaseAnalytics = FirebaseAnalytics.getInstance(this@IntroSliderActivity)
                val logger = AppEventsLogger.newLogger(this@IntroSliderActivity)
                val params = Bundle()
                params.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
                params.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
                // With 3 banners (lastIndex 2), selecting page 1 logs swipe_Onboarding_2, page 2
                // logs swipe_Onboarding_3, and page 0 logs nothing. With 2 banners (lastIndex 1),
                // page 1 fails 1 < 1 and so logs swipe_Onboarding_3 instead.
                if (position < splashBanner.lastIndex) {
                    if (position == 1) {
                        logger.logEvent("swipe_Onboarding_2", params)
                        firebaseAnalytics.logEvent("swipe_Onboarding_2", null)
                    }

                } else if (position == splashBanner.lastIndex) {
                    logger.logEvent("swipe_Onboarding_3", params)
                    firebaseAnalytics.logEvent("swipe_Onboarding_3", null)
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }


}
