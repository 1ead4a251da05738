/*
 * Shop detail holding its id, current favorite flag and an optional analytics event.
 */
package li.yapp.sdk.features.shop.domain.entity

import li.yapp.sdk.analytics.YLAnalyticsEvent

class YLShopDetailData(val id: String, val isFavorite: Boolean, val analyticsEvent: YLAnalyticsEvent?)
