/*
 * Opens a tapped point card component's link as an implicit view intent from the owning fragment's
 * activity, which must be attached.
 */
package li.yapp.sdk.features.point2.presentation.viewmodel

import androidx.fragment.app.Fragment

import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.model.YLRedirectConfig

class YLPointCardContentViewModel(private val fragment: Fragment) {
    fun onCellClick(component: PointCardLayout.Component) = YLRedirectConfig.from(fragment).fakeEntry(component.link).redirect()
}
