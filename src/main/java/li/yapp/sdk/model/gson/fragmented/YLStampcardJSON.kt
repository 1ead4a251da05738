/*
 * Stamp card entry: the links of a YLEntry plus an optional analytics event.
 */
package li.yapp.sdk.model.gson.fragmented

import li.yapp.sdk.analytics.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLLink

class YLStampcardJSON {
    class Entry(link: List<YLLink>, val analytics: YLAnalyticsEvent?) : YLEntry(link)
}
