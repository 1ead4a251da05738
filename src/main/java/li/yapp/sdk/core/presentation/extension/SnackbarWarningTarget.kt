/*
 * Enumerates snackbar warning targets; NONE is the only value defined.
 */
package li.yapp.sdk.core.presentation.extension

enum class SnackbarWarningTarget { NONE }
