/*
 * Horizontal bar of tab views; selectTab marks only the tab at pos as selected and records whether
 * More is selected.
 */
package li.yapp.sdk.view

import android.content.Context
import android.widget.LinearLayout

class YLTabBar(context: Context) : LinearLayout(context) {
    /**
     * Rebuilt from the current children on every read.
     */
    val tabs get() = (0 until childCount).map(::getChildAt)
    var isMoreSelected = false

    fun selectTab(pos: Int, isMore: Boolean) {
        tabs.forEachIndexed { i, tab -> tab.isSelected = i == pos }
        isMoreSelected = isMore
    }
}
