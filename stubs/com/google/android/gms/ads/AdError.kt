// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad server is
// reached, so no ad ever loads and every load reports onAdFailedToLoad.
package com.google.android.gms.ads

open class AdError(val message: String)

class LoadAdError(message: String) : AdError(message)
