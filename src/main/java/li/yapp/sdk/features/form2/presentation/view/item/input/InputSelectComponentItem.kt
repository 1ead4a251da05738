/*
 * Keeps the chosen option ids of a select input: onItemClick toggles one id, and selectItem leaves
 * exactly one.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo

class InputSelectComponentItem {
    val selectedIds = mutableSetOf<String>()

    fun onItemClick(id: String) {
        // remove returns false only when the id was absent, so only then is it added: clicking a
        // twice gives {a}, then {}.
        if (!selectedIds.remove(id)) selectedIds.add(id)
    }

    fun selectItem(id: String) {
        selectedIds.clear()
        selectedIds.add(id)
    }

    class BottomSheetItem(val itemInfo: SelectComponentInfo.Item, val isMultiSelect: Boolean)
}
