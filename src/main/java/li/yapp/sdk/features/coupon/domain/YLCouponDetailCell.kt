/*
 * Nests WebLink, a coupon detail cell carrying only a URL.
 */
package li.yapp.sdk.features.coupon.domain

class YLCouponDetailCell {
    class WebLink(val url: String)
}
