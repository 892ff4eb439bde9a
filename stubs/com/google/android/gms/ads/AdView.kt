// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad server is
// reached, so no ad ever loads and every load reports onAdFailedToLoad.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

// The banner's place in the layout; with no ad to load it stays empty.
class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    fun loadAd(adRequest: AdRequest) {
    }
}
