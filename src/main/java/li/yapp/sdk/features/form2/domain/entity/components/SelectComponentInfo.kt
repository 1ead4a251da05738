/*
 * Nests Item, one option of a form select component, keyed by id.
 */
package li.yapp.sdk.features.form2.domain.entity.components

class SelectComponentInfo {
    class Item(val id: String)
}
