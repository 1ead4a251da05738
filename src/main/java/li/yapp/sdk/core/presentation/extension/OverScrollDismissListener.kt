/*
 * Reacts to each over-scroll update. When the offset is strictly above dismissThreshold it calls
 * onDismiss. Otherwise every fellow view is moved by the same offset, so an offset equal to the
 * threshold only moves them.
 */
package li.yapp.sdk.core.presentation.extension

import android.view.View

import me.everything.android.ui.overscroll.IOverScrollDecor
import me.everything.android.ui.overscroll.IOverScrollUpdateListener

class OverScrollDismissListener(
    val dismissThreshold: Int,
    val onDismiss:() -> Unit,
    vararg val fellowViews: View
): IOverScrollUpdateListener {
    override fun onOverScrollUpdate(decor: IOverScrollDecor?, state: Int, offset: Float) {
        if (dismissThreshold < offset) onDismiss() else fellowViews.forEach { it.translationY = offset }
    }
}
