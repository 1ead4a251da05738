/*
 * An empty Activity, the explicit target of login redirects.
 */
package li.yapp.sdk.features_y4c.auth.presentation.view

import android.app.Activity

class YLAuthActivity : Activity()
