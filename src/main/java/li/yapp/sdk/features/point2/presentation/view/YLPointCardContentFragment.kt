/*
 * Fragment that builds its YLPointCardContentViewModel at construction and passes itself, so the
 * view model's clicks need the fragment attached.
 */
package li.yapp.sdk.features.point2.presentation.view

import androidx.fragment.app.Fragment

import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardContentViewModel

class YLPointCardContentFragment : Fragment() {
    val viewModel = YLPointCardContentViewModel(this)
}
