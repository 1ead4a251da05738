/*
 * Routes a click to one of seventeen actions in the coupon, favorite, form, welcome, point card,
 * shop, auth, stamp card, web view, main activity and tab bar screens. Each public constructor
 * fixes an actionId and stores its two arguments as Any. onClick picks a branch by that id and
 * casts first and second back to the types that constructor took. The id and the argument types
 * must therefore always match.
 */
package li.yapp.sdk.core.presentation.extension

import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Handler
import android.view.View
import android.widget.ImageButton
import android.widget.Toast

import com.google.android.material.snackbar.Snackbar

import kotlin.jvm.internal.Ref

import li.yapp.sdk.R
import li.yapp.sdk.analytics.YLAnalytics
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity
import li.yapp.sdk.features.coupon.domain.YLCouponDetailCell
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment
import li.yapp.sdk.features.favorite.data.api.YLFavoriteJSON
import li.yapp.sdk.features.favorite.presentation.YLFavoriteFragment
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.list.ListItem
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.presentation.view.YLPointCardContentFragment
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment
import li.yapp.sdk.features_y4c.auth.presentation.view.YLAuthActivity
import li.yapp.sdk.fragment.YLStampcardFragment
import li.yapp.sdk.fragment.webview.YLCustomDetailFragment
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLStampcardJSON
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import li.yapp.sdk.util.YLStringUtil
import li.yapp.sdk.view.YLTabBar
import li.yapp.sdk.view.activity.YLFragmentBaseActivity
import li.yapp.sdk.view.activity.YLMainActivity

import util.EnableViewRunnable

class ActionClickListener private constructor(
    val actionId: Int,
    val first: Any,
    val second: Any
) : View.OnClickListener {
    /**
     * Each secondary constructor pins a distinct actionId from 0 to 16. To add a case, add both a
     * constructor with its own id and a branch for that id in onClick, or the casts there will
     * fail.
     */
    constructor(first: YLApplication, second: View.OnClickListener): this(0, first, second)
    constructor(first: YLCouponDetailFragment, second: YLCouponDetailCell.WebLink): this(1, first, second)
    constructor(first: YLFavoriteJSON.Toolbar, second: YLFavoriteFragment): this(2, first, second)
    constructor(first: InputSelectComponentItem, second: SelectComponentInfo.Item): this(3, first, second)
    constructor(first: InputSelectComponentItem.BottomSheetItem, second: InputSelectComponentItem): this(4, first, second)
    constructor(first: ListItem, second: InputComponentInfo): this(5, first, second)
    constructor(first: YLWelcomeActivity, second: Ref.ObjectRef<*>): this(6, first, second)
    constructor(first: YLPointCardContentFragment, second: PointCardLayout.Component): this(7, first, second)
    constructor(first: YLPointCardFragment, second: YLPointCardViewModel.Screen): this(8, first, second)
    constructor(first: YLShopFragment, second: YLShopDetailData): this(9, first, second)
    constructor(first: YLAuthActivity, second: Ref.ObjectRef<*>): this(10, first, second)
    constructor(first: Collection<*>, second: YLStampcardFragment): this(11, first, second)
    constructor(first: Context, second: YLStampcardFragment): this(12, first, second)
    constructor(first: YLStampcardJSON.Entry, second: YLStampcardFragment.MyAdapter): this(13, first, second)
    constructor(first: YLCustomDetailFragment.BaseWebViewClient, second: SslError): this(14, first, second)
    constructor(first: YLMainActivity, second: YLTabbarJSON.Entry): this(15, first, second)
    constructor(first: Ref.BooleanRef, second: YLTabBar): this(16, first, second)

    /**
     * Only branches 13 and the final else use the clicked view. Branch 13 throws if v is null, and
     * the else branch needs v to be an ImageButton.
     */
    override fun onClick(v: View?) {
        when(actionId) {
            0 -> {
                val (application, listener) = first as YLApplication to second as View.OnClickListener
                // The warning target is set to NONE before the wrapped listener runs, so that
                // listener already sees the cleared value.
                application.warningTarget = SnackbarWarningTarget.NONE
                listener.onClick(v)
            }
            1 -> {
                val (fragment, link) = this.first as YLCouponDetailFragment to this.second as YLCouponDetailCell.WebLink
                fragment.viewModel.onWebLinkClick(fragment.requireActivity(), link)
            }
            2 -> {
                val (toolbar, fragment) = this.first as YLFavoriteJSON.Toolbar to second as YLFavoriteFragment
                // Only the first link whose canLoadUrl is true is followed. If no link qualifies,
                // or the list is empty, the click does nothing.
                toolbar.link.firstOrNull { it.canLoadUrl() }?.let { link ->
                    YLRedirectConfig.from(fragment).fakeEntry(link).redirect()
                }
            }
            3 -> {
                val (inputSelectComponentItem, item) = first as InputSelectComponentItem to second as SelectComponentInfo.Item
                inputSelectComponentItem.onItemClick(item.id)
            }
            4 -> {
                val (item, parent) = first as InputSelectComponentItem.BottomSheetItem to second as InputSelectComponentItem
                // With multi-select the tapped item goes through onItemClick. With single select
                // it goes through selectItem.
                when (item.isMultiSelect) {
                    true -> parent.onItemClick(item.itemInfo.id)
                    false -> parent.selectItem(item.itemInfo.id)
                }
            }
            5 -> {
                val (listItem, item) = first as ListItem to second as InputComponentInfo
                listItem.listener.moveToInput(item)
            }
            6 -> {
                // The snackbar is held in an ObjectRef whose element may still be null when the
                // click arrives. The nullable cast then skips the dismiss, and the restart happens
                // either way.
                val (activity, snackBar) = first as YLWelcomeActivity to second as Ref.ObjectRef<*>
                YLRouter.restartApp(activity)
                (snackBar.element as Snackbar?)?.dismiss()
            }
            7 -> {
                val (fragment, component) = first as YLPointCardContentFragment to second as PointCardLayout.Component
                fragment.viewModel.onCellClick(component)
            }
            8 -> {
                // The screen is cast to NotLoggedIn, so this listener only works while that is the
                // screen state. Any other Screen subtype throws ClassCastException.
                fun callLogin(){
                    val (fragment, screen) = first as YLPointCardFragment to second as YLPointCardViewModel.Screen
                    fragment.startLogin((screen as YLPointCardViewModel.Screen.NotLoggedIn).authInfo)
                }
                callLogin()
            }
            9 -> {
                fun toggleFavoriteState() {
                    val (fragment, detailData) = first as YLShopFragment to second as YLShopDetailData
                    // The stored data is not changed here. The current flag is inverted, so
                    // isFavorite true sends false. Category and label are both null when
                    // analyticsEvent is null.
                    fragment.setFavorite(detailData.id, !detailData.isFavorite, detailData.analyticsEvent?.category, detailData.analyticsEvent?.label)
                }
                toggleFavoriteState()
            }
            10 -> {
                val (activity, snackBar) = first as YLAuthActivity to second as Ref.ObjectRef<*>
                // Does the same as branch 6, but restarts from the auth activity.
                YLRouter.restartApp(activity)
                (snackBar.element as Snackbar?)?.dismiss()
            }
            11 -> {
                val (links, fragment) = first as Collection<*> to second as YLStampcardFragment
                // Only the first element is used, and it must be a YLLink. An empty collection
                // makes iterator().next() throw NoSuchElementException.
                YLRouter.redirectToUrl(fragment, (links.iterator().next() as YLLink)._href)
            }
            12 -> {
                val (context, fragment) = first as Context to second as YLStampcardFragment
                val intent = Intent(context, YLBarcodeReaderActivity::class.java)
                // Started through the fragment, so the result comes back to the fragment's
                // onActivityResult with request code 2.
                fragment.startActivityForResult(intent, 2)
            }
            13 -> {
                fun YLStampcardFragment.MyAdapter.handleEvent(entry: YLStampcardJSON.Entry, view: View){
                    // Block repeated taps for a short while
                    view.isEnabled = false
                    // The Handler is bound to the calling thread's Looper. EnableViewRunnable is
                    // posted with the view 500 ms later, and nothing else here turns the view back
                    // on.
                    Handler().postDelayed(EnableViewRunnable(view), 500)
                    // The analytics event is sent only when the entry has analytics and the
                    // fragment is still attached to an activity. The redirect below runs in every
                    // case.
                    entry.analytics?.apply {
                        fragment.activity?.let { YLAnalytics.sendEventStampCardPrizeDisplay(it, this) }
                    }
                    YLRedirectConfig.from(fragment).entry(entry).redirect()
                }
                val (entry, adapter) = first as YLStampcardJSON.Entry to second as YLStampcardFragment.MyAdapter
                adapter.handleEvent(entry, v!!)
            }
            14 -> {
                fun YLCustomDetailFragment.BaseWebViewClient.clipboardError(error: SslError){
                    val context = fragment.context
                    // The SslError's toString text is copied. The context comes from
                    // fragment.context, which is null when the fragment is detached.
                    YLStringUtil.copyToClipboard(context, error.toString())
                    Toast.makeText(context, R.string.copy_message, Toast.LENGTH_SHORT).show()
                }
                val (webViewClient, error) = first as YLCustomDetailFragment.BaseWebViewClient to second as SslError
                webViewClient.clipboardError(error)
            }
            15 -> {
                val (activity, entry) = first as YLMainActivity to second as YLTabbarJSON.Entry
                // Opens the tab entry in YLFragmentBaseActivity rather than the main activity,
                // with the NO_NAVIGATION_BAR bundle value set to "1".
                YLRedirectConfig.from(activity).entry(entry).putBundle("NO_NAVIGATION_BAR", "1")
                    .activityClass(YLFragmentBaseActivity::class.java).redirect()
            }
            else -> {
                val (moreVisible, tabbar) = first as Ref.BooleanRef to second as YLTabBar
                val button = v as ImageButton
                // The button's tag holds the tab index, and it is parsed from its string form. A
                // null tag or non-numeric text throws here.
                val pos = button.tag.toString().toInt()
                // The second argument is true only when the more flag is set and the tapped tab is
                // the last one. For example, with 5 tabs and moreVisible true, pos 4 gives true
                // and pos 3 gives false.
                tabbar.selectTab(pos, moreVisible.element && (tabbar.tabs.size - 1) == pos)
            }
        }
    }
}
