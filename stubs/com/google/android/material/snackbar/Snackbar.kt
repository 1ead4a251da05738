// Stand-in for Material's Snackbar: a bar view that dismiss() takes off its parent.
package com.google.android.material.snackbar

import android.view.View
import android.view.ViewGroup

class Snackbar(private val view: View) {
    /**
     * Removes the view at once, unlike Material's animated dismiss.
     */
    fun dismiss() {
        (view.parent as ViewGroup?)?.removeView(view)
    }
}
