/*
 * Sends analytics events by writing the category and label to the Android log under the tag
 * YLAnalytics, as category=X label=Y.
 */
package li.yapp.sdk.analytics

import android.app.Activity
import android.util.Log

class YLAnalyticsEvent(val category: String, val label: String)

object YLAnalytics {
    fun sendEvent(activity: Activity, category: String, label: String) {
        Log.i("YLAnalytics", "category=$category label=$label")
    }

    fun sendEventStampCardPrizeDisplay(activity: Activity, event: YLAnalyticsEvent) = sendEvent(activity, event.category, event.label)
}
