// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad server is
// reached, so no ad ever loads and every load reports onAdFailedToLoad.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message) {
    companion object {
        // The load went through, but there is no ad to show.
        const val ERROR_CODE_NO_FILL = 3

        internal fun noFill() = LoadAdError(ERROR_CODE_NO_FILL, "No ad is available.")
    }
}
