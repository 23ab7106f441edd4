/*
 * Runs SplashActivity under Robolectric against AppRule's server and checks where it leads. The
 * cases are the first start through the intro and the login intro, a returning user going straight
 * to PermissionScreen, notification intents opening their screens, and a connection that drops and
 * returns while offline. Main-looper time is moved by hand with ShadowLooper. waitFor holds each
 * step until a server-dependent condition is true. Started activities are taken from the shadows
 * and built with their own intents by open. The helpers at the end walk the view tree to find and
 * tap views and to record each screen's texts.
 */
package com.melviren.android.activity

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.melviren.android.AppRule
import com.melviren.android.R
import com.melviren.android.activity.coupon.CouponShopActivity
import com.melviren.android.activity.intro.IntroSliderActivity
import com.melviren.android.activity.intro.LoginIntroScreen
import com.melviren.android.activity.intro.PermissionScreen
import com.melviren.android.activity.notification.NotificationWebView
import com.melviren.android.activity.order.TrackMap
import com.melviren.android.activity.user.UserLogin
import com.melviren.android.utils.AppPreferences
import com.melviren.android.waitFor
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The app's start against the replacement back end (stubs/server), from SplashActivity through
 * the first screens. Each screen's visible texts are printed ("[Screen] text") and written to
 * target/screens/<Screen>.txt.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * JUnit runs this rule around each test; it supplies app.server, whose base URL and store the
     * assertions use.
     */
    @get:Rule
    val app = AppRule()

    /**
     * Seeds flags before the splash starts and reads back what the app saved from the server's
     * answer.
     */
    private val preferences = AppPreferences(RuntimeEnvironment.getApplication())

    @Test
    fun firstStartGoesFromTheSplashThroughTheIntroToTheLogin() {
        // setup() takes the activity through create, start and resume, so the splash's startup
        // work has begun when this returns.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        showScreen(splash)

        // The app control is kept; the splash stays for the server's gif time, in milliseconds
        waitFor("the app control") { preferences.getStr("GoogleMapKey") == "local-map-key" }
        assertEquals(app.server.baseUrl + "images/splash.gif", preferences.getStr("Splash_image"))
        assertEquals("3000", preferences.getStr("Splash_image_time"))
        assertEquals("Your Melviren OTP is", preferences.getStr("OTP_MSG"))
        // Moving 2900 ms and then 100 ms brackets the 3000 ms splash time: nothing has started
        // just before it, and the next screen starts exactly at it.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS)
        assertNull(shadowOf(splash).peekNextStartedActivity())
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        // First start: the intro, with the back end's two active splash banners
        val intro = open<IntroSliderActivity>(splash)
        // The banners arrive from the server, so the test waits until the pager holds both pages.
        waitFor("the splash banners") { intro.findViewById<ViewPager>(R.id.vpIntroSlider)!!.adapter?.count == 2 }
        val introTexts = showScreen(intro)
        // The whole list is the failure message, so a failed check shows what the screen really
        // displayed.
        assertTrue(introTexts.toString(), introTexts.containsAll(listOf("Food you love", "Groceries in minutes", "Get Started")))

        // "Already have an account?" opens the login intro, whose button opens the login
        tap(textView(intro, "Already have an account?"))
        val loginIntro = open<LoginIntroScreen>(intro)
        val loginIntroTexts = showScreen(loginIntro)
        assertTrue(loginIntroTexts.toString(), loginIntroTexts.containsAll(listOf("Login", "Welcome", "Log in with your mobile number")))
        tap(textView(loginIntro, "Login"))
        // peek leaves the intent in place, so open below can still take the same intent through
        // nextStartedActivity.
        val started = shadowOf(loginIntro).peekNextStartedActivity()
        assertEquals("HomeActivity", started.getStringExtra("activity"))
        val login = open<UserLogin>(loginIntro)
        assertTrue(showScreen(login).isNotEmpty())
    }

    @Test
    fun aReturningUserAndNotificationsOpenTheirScreens() {
        // A user whose profile is complete skips the intro
        preferences.setBool("New_AppFirst", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("the app control") { preferences.getStr("Splash_image_time") == "3000" }
        // Three seconds covers the 3000 ms splash time the server sends.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        startedBy<PermissionScreen>(splash)

        // A notification opens SplashActivity with its payload as MyFirebaseMessagingService puts it
        val order = startedBy<TrackMap>(launch(notification("1", "order_id" to "1001", "order_status" to "3")))
        // The payload sends the id as the text "1001" and TrackMap gets the Int 1001, so the
        // splash converts it; coupon_id "2" becomes 2 in the same way.
        assertEquals(1001, order.getIntExtra("order_id", 0))
        assertEquals("SplashScreen", order.getStringExtra("activity"))
        val coupon = startedBy<CouponShopActivity>(launch(notification("5", "coupon_id" to "2")))
        assertEquals(2, coupon.getIntExtra("coupon_id", 0))
        // The payload's linkURL key reaches NotificationWebView under the key linkUrl.
        val link = startedBy<NotificationWebView>(launch(notification("2", "linkURL" to "https://melviren.example/news")))
        assertEquals("https://melviren.example/news", link.getStringExtra("linkUrl"))
    }

    @Test
    fun aNotificationWithoutItsIdGoesOnAsAPlainStart() {
        preferences.setBool("New_AppFirst", true)
        // Type 5 with coupon_id left empty by notification() gives no coupon to open, so the
        // splash goes on to PermissionScreen as on a plain start.
        val splash = launch(notification("5"))
        waitFor("the app control") { preferences.getStr("Splash_image_time") == "3000" }
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        startedBy<PermissionScreen>(splash)
    }

    @Test
    fun aConnectionThatDropsAndReturnsWhileOfflineLeavesOnce() {
        preferences.setBool("New_AppFirst", true)
        val application = RuntimeEnvironment.getApplication()
        val connectivity = application.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetworkInfo
        // The saved network info is cleared before the activity is built, so SplashActivity starts
        // with no active network.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // back, lost again, back again
        for (now in listOf(network, null, network)) {
            shadowOf(connectivity).setActiveNetworkInfo(now)
            // Each change is announced with the CONNECTIVITY_ACTION broadcast. The looper is
            // drained so receivers see it before the next change.
            application.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            ShadowLooper.idleMainLooper()
        }
        waitFor("the app control") { preferences.getStr("Splash_image_time") == "3000" }
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        startedBy<PermissionScreen>(splash)
        // A real pause and three more seconds of looper time give any second start a chance to
        // appear. nextStartedActivity must still be null, meaning the splash left once despite two
        // reconnections.
        Thread.sleep(500)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()

    /**
     * Every key a payload can carry is set to empty first, then type, title and message, and the
     * given pairs last so they win. For example, notification("5", "coupon_id" to "2") leaves
     * coupon_id "2" and every other id empty.
     */
    private fun notification(type: String, vararg values: Pair<String, String>): Intent {
        val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        for (key in listOf("order_id", "title", "message", "currentDateandTime", "order_status", "shop_id",
                "coupon_id", "combo_id", "linkURL", "pre_order_id")) intent.putExtra(key, "")
        intent.putExtra("type", type).putExtra("title", "Melviren").putExtra("message", "News for you")
        for ((key, value) in values) intent.putExtra(key, value)
        return intent
    }

    /** Waits for [from] to start T and finish, and gives T's intent. */
    private inline fun <reified T : Activity> startedBy(from: Activity): Intent {
        var next: Intent? = null
        waitFor("${T::class.java.simpleName} to open") {
            // nextStartedActivity removes the intent from the shadow, so it is kept once seen. The
            // wait also needs the source to be finishing, which the splash does only after
            // starting the next screen.
            next = next ?: shadowOf(from).nextStartedActivity
            next != null && from.isFinishing
        }
        // Compares full class names, so a class with the same simple name in another package
        // fails.
        assertEquals(T::class.java.name, next!!.component!!.className)
        return next!!
    }

    /**
     * Builds T with the exact intent that started it, so its extras reach onCreate.
     */
    private inline fun <reified T : Activity> open(from: Activity): T =
        Robolectric.buildActivity(T::class.java, startedBy<T>(from)).setup().get()

    /**
     * first throws when no TextView has exactly this text, which fails the test at that step.
     */
    private fun textView(activity: Activity, text: String): View =
        allViews(activity.window.decorView).first { it is TextView && it.text.toString() == text }

    /** A finger's tap at the view's centre, as the screen gets it (the view's parents decide who takes it). */
    private fun tap(view: View) {
        // Runs a second's worth of posted main-thread work first, so the view has its final place
        // and size.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Window coordinates match the frame of the root view that gets the events. A view at
        // (100, 400) that is 200 by 50 is tapped at (200, 425).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        // The down and up events share a down time, and the up comes 50 ms later, which makes a
        // short tap.
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
    }
}

/**
 * Depth first with each parent before its children, in child order; this is the view order
 * showScreen records.
 */
private fun allViews(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

/**
 * Prints the texts of the screen's shown TextViews (an empty field's hint in brackets), in view
 * order, as "[Screen] text", writes them to target/screens/<Screen>.txt, and returns them.
 */
private fun showScreen(activity: Activity): List<String> {
    // Runs pending main-thread work first, so texts set by posted code are included.
    ShadowLooper.idleMainLooper()
    val name = activity.javaClass.simpleName
    // isShown needs the view and all its ancestors to be visible, so texts on hidden pages or
    // layouts are skipped.
    val texts = allViews(activity.window.decorView).filter { it is TextView && it.isShown }.mapNotNull {
        val view = it as TextView
        when {
            view.text.isNotBlank() -> view.text.toString()
            // An EditText with blank text gives its hint in brackets, so a hint Mobile becomes
            // [Mobile]; blank views with no hint are dropped.
            view is EditText && !view.hint.isNullOrBlank() -> "[${view.hint}]"
            else -> null
        }
    }
    println("---- $name" + if (texts.isEmpty()) " (no text shown)" else "")
    texts.forEach { println("[$name] $it") }
    // The path is relative to the working directory and the file is rewritten on every run. A
    // screen with no texts still writes a single newline.
    File("target/screens").apply { mkdirs() }.resolve("$name.txt").writeText(texts.joinToString("\n", postfix = "\n"))
    return texts
}
