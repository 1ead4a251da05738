/*
 * Starts login by opening the auth info string as the data URL of an explicit intent to
 * YLAuthActivity; requireActivity throws when the fragment is unattached.
 */
package li.yapp.sdk.features.point2.presentation.view

import androidx.fragment.app.Fragment

import li.yapp.sdk.features_y4c.auth.presentation.view.YLAuthActivity
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.YLLink

class YLPointCardFragment : Fragment() {
    fun startLogin(authInfo: String) = YLRedirectConfig.from(this).fakeEntry(YLLink(authInfo)).activityClass(YLAuthActivity::class.java).redirect()
}
