/*
 * An empty Activity that is started explicitly as the barcode reader.
 */
package li.yapp.sdk.features.barcode.presentation.view

import android.app.Activity

class YLBarcodeReaderActivity : Activity()
