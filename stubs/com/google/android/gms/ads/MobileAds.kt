// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad server is
// reached, so no ad ever loads and every load reports onAdFailedToLoad.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    // There is nothing to set up, so initialisation is complete at once.
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete()
    }
}

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete()
}
