/*
 * An empty Activity for the welcome introduction screen.
 */
package li.yapp.sdk.features.introduction.presentation.view

import android.app.Activity

class YLWelcomeActivity : Activity()
