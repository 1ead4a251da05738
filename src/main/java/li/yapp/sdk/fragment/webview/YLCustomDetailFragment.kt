/*
 * Fragment whose nested open BaseWebViewClient holds its owning fragment.
 */
package li.yapp.sdk.fragment.webview

import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

class YLCustomDetailFragment : Fragment() {
    open class BaseWebViewClient(val fragment: YLCustomDetailFragment) : WebViewClient()
}
