package li.yapp.sdk.features.point2.presentation.view

import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment

import li.yapp.sdk.features_y4c.auth.presentation.view.YLAuthActivity

class YLPointCardFragment : Fragment() {
    fun startLogin(authInfo: String) = startActivity(Intent(activity, YLAuthActivity::class.java).setData(Uri.parse(authInfo)))
}
