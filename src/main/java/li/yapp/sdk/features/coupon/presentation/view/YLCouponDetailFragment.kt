/*
 * A fragment that builds its own YLCouponDetailViewModel at construction, with no arguments.
 */
package li.yapp.sdk.features.coupon.presentation.view

import androidx.fragment.app.Fragment

import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel

class YLCouponDetailFragment : Fragment() {
    val viewModel = YLCouponDetailViewModel()
}
