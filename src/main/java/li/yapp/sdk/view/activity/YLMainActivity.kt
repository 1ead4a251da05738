/*
 * An empty Activity; YLRouter.restartApp relaunches the app into it.
 */
package li.yapp.sdk.view.activity

import android.app.Activity

class YLMainActivity : Activity()
