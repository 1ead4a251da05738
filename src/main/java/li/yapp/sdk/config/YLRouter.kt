/*
 * Routes navigation, either restarting the app into YLMainActivity or opening a URL through
 * YLRedirectConfig as an implicit view intent.
 */
package li.yapp.sdk.config

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.view.activity.YLMainActivity

object YLRouter {
    fun restartApp(activity: Activity) {
        // NEW_TASK together with CLEAR_TASK drops the existing task, so YLMainActivity becomes its
        // only activity.
        activity.startActivity(Intent(activity, YLMainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }

    fun redirectToUrl(fragment: Fragment, url: String) = YLRedirectConfig.from(fragment).fakeEntry(YLLink(url)).redirect()
}
