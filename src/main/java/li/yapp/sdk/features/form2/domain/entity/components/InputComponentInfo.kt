/*
 * A form input component identified only by its id string.
 */
package li.yapp.sdk.features.form2.domain.entity.components

class InputComponentInfo(val id: String)
