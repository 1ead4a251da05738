// Stand-in for AndroidX's Fragment: the platform fragment with requireActivity().
package androidx.fragment.app

import android.app.Activity

/**
 * Unlike AndroidX, extends the platform android.app.Fragment.
 */
open class Fragment : android.app.Fragment() {
    fun requireActivity(): Activity = checkNotNull(activity)
}
