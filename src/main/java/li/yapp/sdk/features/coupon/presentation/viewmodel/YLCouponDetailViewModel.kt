/*
 * Handles a coupon web link click by wrapping its URL in a YLLink and starting an implicit view
 * intent from the given activity.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel

import android.app.Activity

import li.yapp.sdk.features.coupon.domain.YLCouponDetailCell
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.YLLink

class YLCouponDetailViewModel {
    fun onWebLinkClick(activity: Activity, link: YLCouponDetailCell.WebLink) = YLRedirectConfig.from(activity).fakeEntry(YLLink(link.url)).redirect()
}
