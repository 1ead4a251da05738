/*
 * A form list row holding a Listener that receives an InputComponentInfo through moveToInput.
 */
package li.yapp.sdk.features.form2.presentation.view.item.list

import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo

class ListItem(val listener: Listener) {
    fun interface Listener {
        fun moveToInput(item: InputComponentInfo)
    }
}
