/*
 * Robolectric tests for the ActionClickListener overloads and for OverScrollDismissListener. Each
 * test builds a listener from the objects a screen would pass and clicks a view. It then checks
 * the side effect through Robolectric's shadows: the next started intent, the YLAnalytics log,
 * shared preferences, the clipboard or a toast. Fragments are first attached to one resumed
 * YLMainActivity, so their requireActivity calls succeed. started consumes recorded intents in
 * launch order.
 */
package li.yapp.sdk.core.presentation.extension

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Looper
import android.view.View
import android.widget.ImageButton

import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar

import kotlin.jvm.internal.Ref

import li.yapp.sdk.R
import li.yapp.sdk.analytics.YLAnalyticsEvent
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity
import li.yapp.sdk.features.coupon.domain.YLCouponDetailCell
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment
import li.yapp.sdk.features.favorite.data.api.YLFavoriteJSON
import li.yapp.sdk.features.favorite.presentation.YLFavoriteFragment
import li.yapp.sdk.features.form2.domain.entity.components.*
import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.list.ListItem
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.presentation.view.*
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment
import li.yapp.sdk.features_y4c.auth.presentation.view.YLAuthActivity
import li.yapp.sdk.fragment.YLStampcardFragment
import li.yapp.sdk.fragment.webview.YLCustomDetailFragment
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.*
import li.yapp.sdk.view.YLTabBar
import li.yapp.sdk.view.activity.*

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ListenersTest {
    /**
     * JUnit makes a new instance for each test, so every test gets a freshly created, started and
     * resumed YLMainActivity.
     */
    private val activity = Robolectric.buildActivity(YLMainActivity::class.java).setup().get()

    /**
     * commitNow attaches the fragment at once, so requireActivity works when the listener fires;
     * the platform fragment manager is used because Fragment here extends android.app.Fragment.
     */
    private fun <T : Fragment> attach(fragment: T) = fragment.also { activity.fragmentManager.beginTransaction().add(it, null).commitNow() }

    /**
     * A fresh View is used unless one is passed; passing a view lets a test click the same
     * listener again.
     */
    private fun click(listener: View.OnClickListener, view: View = View(activity)) = view.apply { setOnClickListener(listener) }.performClick()

    /**
     * The default argument pops the next recorded intent on each call; a null class means an
     * implicit intent with no component, and when nothing was started both checks compare null
     * with null.
     */
    private fun started(activityClass: Class<*>?, url: String?, intent: Intent? = shadowOf(activity).nextStartedActivity) = intent.also {
        assertEquals(activityClass?.name, it?.component?.className)
        assertEquals(url, it?.dataString)
    }

    /**
     * Matches the exact text that YLAnalytics.sendEvent logs, for example category=shop label=fav.
     */
    private fun assertLogged(message: String) = assertTrue(ShadowLog.getLogsForTag("YLAnalytics").any { it.msg == message })

    private fun assertRestarts(screen: Activity, listener: (Ref.ObjectRef<Snackbar?>) -> View.OnClickListener) {
        // The bar becomes the content view so that it has a parent, which dismissing must remove.
        val bar = View(screen).also { screen.setContentView(it) }
        val snackBar = Ref.ObjectRef<Snackbar?>()
        // The Ref is still empty here, so this click must cope with having no Snackbar.
        click(listener(snackBar))
        snackBar.element = Snackbar(bar)
        click(listener(snackBar))
        // The bar being off its parent shows the dismissal, while the screen finishing and
        // YLMainActivity starting with no data show the restart.
        assertNull(bar.parent)
        assertTrue(screen.isFinishing)
        started(YLMainActivity::class.java, null)
    }

    @Test
    fun warningTargetIsClearedBeforeTheWrappedListenerRuns() {
        val application = activity.application as YLApplication
        var seen: SnackbarWarningTarget? = null
        // The block reads warningTarget when it runs; since it starts null, seeing NONE means the
        // listener set it before calling the block.
        click(ActionClickListener(application) { seen = application.warningTarget })
        assertEquals(SnackbarWarningTarget.NONE, seen)
    }

    @Test
    fun couponWebLinkOpens() {
        click(ActionClickListener(attach(YLCouponDetailFragment()), YLCouponDetailCell.WebLink("https://c")))
        // No component plus the coupon URL as data is the implicit view intent that
        // YLRedirectConfig builds without activityClass.
        started(null, "https://c")
    }

    @Test
    fun favoriteToolbarFollowsTheFirstLoadableLinkOnly() {
        val fragment = attach(YLFavoriteFragment())
        // tel:1 fails canLoadUrl, so no activity starts and started(null, null) finds no intent.
        click(ActionClickListener(YLFavoriteJSON.Toolbar(listOf(YLLink("tel:1"))), fragment))
        started(null, null)
        click(ActionClickListener(YLFavoriteJSON.Toolbar(listOf(YLLink("ftp://f"), YLLink("http://f"), YLLink("https://f"))), fragment))
        started(null, "http://f")
    }

    @Test
    fun selectItemToggles() {
        val parent = InputSelectComponentItem()
        val view = View(activity)
        // The view keeps this listener, so the second click below toggles the same id: {} becomes
        // {a}, then {} again.
        click(ActionClickListener(parent, SelectComponentInfo.Item("a")), view)
        assertEquals(setOf("a"), parent.selectedIds)
        view.performClick()
        assertEquals(setOf<String>(), parent.selectedIds)
    }

    @Test
    fun bottomSheetItemAddsWhenMultiAndReplacesWhenSingle() {
        val parent = InputSelectComponentItem().apply { selectedIds.add("a") }
        // Multi-select adds b beside a, giving {a, b}; single-select below replaces everything
        // with c.
        click(ActionClickListener(InputSelectComponentItem.BottomSheetItem(SelectComponentInfo.Item("b"), true), parent))
        assertEquals(setOf("a", "b"), parent.selectedIds)
        click(ActionClickListener(InputSelectComponentItem.BottomSheetItem(SelectComponentInfo.Item("c"), false), parent))
        assertEquals(setOf("c"), parent.selectedIds)
    }

    @Test
    fun listItemHandsItsInputToTheListener() {
        val moved = mutableListOf<InputComponentInfo>()
        val input = InputComponentInfo("name")
        // The bound add reference becomes the Listener, recording each moveToInput call.
        click(ActionClickListener(ListItem(moved::add), input))
        assertEquals(listOf(input), moved)
    }

    @Test
    fun welcomeSnackbarRestartsTheAppAndIsDismissed() {
        val welcome = Robolectric.buildActivity(YLWelcomeActivity::class.java).setup().get()
        // The factory receives the Ref from assertRestarts, so the listener can see the Snackbar
        // set between the two clicks.
        assertRestarts(welcome) { ActionClickListener(welcome, it) }
    }

    @Test
    fun pointCardCellOpensItsLink() {
        click(ActionClickListener(attach(YLPointCardContentFragment()), PointCardLayout.Component(YLLink("https://p"))))
        started(null, "https://p")
    }

    @Test
    fun loginStartsAuthActivity() {
        // authInfo becomes the data URL and YLAuthActivity the explicit component, as
        // YLPointCardFragment.startLogin builds it.
        click(ActionClickListener(attach(YLPointCardFragment()), YLPointCardViewModel.Screen.NotLoggedIn("https://login")))
        started(YLAuthActivity::class.java, "https://login")
    }

    @Test
    fun shopFavoriteFlipsIsStoredAndSendsItsEvent() {
        // The data says not favorite, so the stored value for s must flip to true; because
        // getBoolean defaults to false, only a write can give true.
        click(ActionClickListener(attach(YLShopFragment()), YLShopDetailData("s", false, YLAnalyticsEvent("shop", "fav"))))
        assertTrue(activity.getSharedPreferences("favorite", Activity.MODE_PRIVATE).getBoolean("s", false))
        assertLogged("category=shop label=fav")
    }

    @Test
    fun authSnackbarRestartsTheAppAndIsDismissed() {
        val auth = Robolectric.buildActivity(YLAuthActivity::class.java).setup().get()
        assertRestarts(auth) { ActionClickListener(auth, it) }
    }

    @Test
    fun stampcardOpensTheFirstLink() {
        click(ActionClickListener(listOf(YLLink("https://1"), YLLink("https://2")), attach(YLStampcardFragment())))
        started(null, "https://1")
    }

    @Test
    fun barcodeReaderStartsForResult2() {
        // A start for result is read from nextStartedActivityForResult, so started is given that
        // intent instead of popping its own.
        click(ActionClickListener(activity, attach(YLStampcardFragment())))
        val result = shadowOf(activity).nextStartedActivityForResult
        started(YLBarcodeReaderActivity::class.java, null, result.intent)
        assertEquals(2, result.requestCode)
    }

    @Test
    fun stampPrizeBlocksTheViewForHalfASecondLogsAndOpens() {
        val view = View(activity)
        val entry = YLStampcardJSON.Entry(listOf(YLLink("https://prize")), YLAnalyticsEvent("stamp", "prize"))
        click(ActionClickListener(entry, YLStampcardFragment.MyAdapter(attach(YLStampcardFragment()))), view)
        assertLogged("category=stamp label=prize")
        started(null, "https://prize")
        // The view stays disabled after 499 ms and is enabled after one more, so it is re-enabled
        // exactly 500 ms after the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499))
        assertFalse(view.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertTrue(view.isEnabled)
    }

    @Test
    fun sslErrorIsCopiedWithAToast() {
        // The null is cast to SslCertificate so that Kotlin picks the (int, SslCertificate,
        // String) constructor over the X509Certificate one.
        val error = SslError(SslError.SSL_UNTRUSTED, null as SslCertificate?, "https://ssl")
        click(ActionClickListener(YLCustomDetailFragment.BaseWebViewClient(attach(YLCustomDetailFragment())), error))
        // The clip must hold error.toString(), and the toast must show R.string.copy_message.
        assertEquals(error.toString(), activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        assertEquals(activity.getString(R.string.copy_message), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tabEntryOpensInFragmentBaseActivityWithoutNavigationBar() {
        click(ActionClickListener(activity, YLTabbarJSON.Entry(listOf(YLLink("https://tab")))))
        // started returns the intent, so its NO_NAVIGATION_BAR extra can be read; it must be the
        // string 1.
        assertEquals("1", started(YLFragmentBaseActivity::class.java, "https://tab")!!.getStringExtra("NO_NAVIGATION_BAR"))
    }

    @Test
    fun tabBarSelectsTheTappedTabAndMoreOnlyForTheLast() {
        val tabBar = YLTabBar(activity)
        val moreVisible = Ref.BooleanRef().apply { element = true }
        // Each of three tabs is tagged with its index as a string and gets a listener built on the
        // same moreVisible, set to true, and the bar.
        repeat(3) { tabBar.addView(ImageButton(activity).apply { tag = "$it"; setOnClickListener(ActionClickListener(moreVisible, tabBar)) }) }
        // With More visible, tapping the last of the three tabs sets isMoreSelected.
        tabBar.tabs[2].performClick()
        assertTrue(tabBar.isMoreSelected)
        tabBar.tabs[1].performClick()
        // Tapping tab 1 selects only that tab and clears More.
        assertEquals(listOf(false, true, false), tabBar.tabs.map { it.isSelected })
        assertFalse(tabBar.isMoreSelected)
    }

    @Test
    fun overScrollMovesFellowViewsUpToTheThresholdAndDismissesPastIt() {
        val fellow = View(activity)
        var dismissed = 0
        val listener = OverScrollDismissListener(200, { dismissed++ }, fellow)
        // An overscroll of exactly 200 moves the fellow view to 200 without dismissing.
        listener.onOverScrollUpdate(null, 0, 200f)
        assertEquals(200f, fellow.translationY)
        // 201 passes the threshold, so dismiss runs once, and the fellow view stays at 200 rather
        // than 201.
        listener.onOverScrollUpdate(null, 0, 201f)
        assertEquals(1, dismissed)
        assertEquals(200f, fellow.translationY)
    }
}
