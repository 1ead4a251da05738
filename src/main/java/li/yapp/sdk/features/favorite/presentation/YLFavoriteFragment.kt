/*
 * The favorite screen fragment; it adds no members to Fragment.
 */
package li.yapp.sdk.features.favorite.presentation

import androidx.fragment.app.Fragment

class YLFavoriteFragment : Fragment()
