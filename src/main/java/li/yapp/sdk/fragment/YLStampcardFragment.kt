/*
 * Stamp card fragment whose nested MyAdapter keeps a reference to it.
 */
package li.yapp.sdk.fragment

import androidx.fragment.app.Fragment

class YLStampcardFragment : Fragment() {
    class MyAdapter(val fragment: YLStampcardFragment)
}
