/*
 * Tab bar entry, a YLEntry that adds nothing to its links.
 */
package li.yapp.sdk.model.gson.fragmented

import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLLink

class YLTabbarJSON {
    class Entry(link: List<YLLink>) : YLEntry(link)
}
