/*
 * Holds the favorite screen toolbar's links in their given order.
 */
package li.yapp.sdk.features.favorite.data.api

import li.yapp.sdk.model.gson.YLLink

class YLFavoriteJSON {
    class Toolbar(val link: List<YLLink>)
}
