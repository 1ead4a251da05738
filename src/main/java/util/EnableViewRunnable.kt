/*
 * Runnable that sets its view enabled again when it runs.
 */
package util

import android.view.View

class EnableViewRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isEnabled = true
    }
}
