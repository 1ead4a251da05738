/*
 * Copies text to the clipboard as an unlabeled plain-text clip; a null context or a missing
 * clipboard service leaves it untouched.
 */
package li.yapp.sdk.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object YLStringUtil {
    fun copyToClipboard(context: Context?, text: String) {
        context?.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
