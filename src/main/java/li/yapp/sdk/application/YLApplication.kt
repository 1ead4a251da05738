/*
 * Application subclass holding the app-wide SnackbarWarningTarget, which stays null until
 * something assigns it.
 */
package li.yapp.sdk.application

import android.app.Application

import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget

class YLApplication : Application() {
    var warningTarget: SnackbarWarningTarget? = null
}
