/*
 * Nests Component, a point card layout cell that carries one YLLink.
 */
package li.yapp.sdk.features.point2.domain.entity

import li.yapp.sdk.model.gson.YLLink

class PointCardLayout {
    class Component(val link: YLLink)
}
