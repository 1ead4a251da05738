/*
 * Stores a shop's favorite flag in the private favorite preferences, keyed by shop id, then
 * optionally logs an analytics event.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.content.Context

import androidx.fragment.app.Fragment

import li.yapp.sdk.analytics.YLAnalytics

class YLShopFragment : Fragment() {
    fun setFavorite(id: String, isFavorite: Boolean, category: String?, label: String?) {
        requireActivity().getSharedPreferences("favorite", Context.MODE_PRIVATE).edit().putBoolean(id, isFavorite).apply()
        // The event is sent only when both category and label are non-null.
        if (category != null && label != null) YLAnalytics.sendEvent(requireActivity(), category, label)
    }
}
