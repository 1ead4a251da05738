/*
 * Builds an ACTION_VIEW intent bound to one activity and starts it: entry or fakeEntry set the
 * data URI, putBundle adds string extras, activityClass makes it explicit, and redirect launches
 * it; each builder returns this, so the calls chain.
 */
package li.yapp.sdk.model

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment

import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLLink

class YLRedirectConfig private constructor(private val activity: Activity) {
    private val intent = Intent(Intent.ACTION_VIEW)

    /**
     * Only the first link is used; an empty list makes first() throw NoSuchElementException.
     */
    fun entry(entry: YLEntry) = apply { intent.data = Uri.parse(entry.link.first()._href) }
    fun fakeEntry(link: YLLink) = entry(YLEntry(listOf(link)))
    fun putBundle(key: String, value: String) = apply { intent.putExtra(key, value) }
    fun activityClass(activityClass: Class<*>) = apply { intent.setClass(activity, activityClass) }
    fun redirect() = activity.startActivity(intent)

    companion object {
        fun from(activity: Activity) = YLRedirectConfig(activity)
        fun from(fragment: Fragment) = from(fragment.requireActivity())
    }
}
