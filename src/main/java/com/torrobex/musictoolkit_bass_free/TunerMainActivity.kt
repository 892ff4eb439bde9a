package com.torrobex.musictoolkit_bass_free

import android.media.MediaPlayer
import com.torrobex.musictoolkit_bass_free.Tunings.TuningListAdapter
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Top-level properties live for the whole process and are shared by every activity in the package.
 */
var mInterstitialCustom: InterstitialAd? = null
var mInterstitialNormal: InterstitialAd? = null
/**
 * These alias the Globals objects, so changes through either name are seen by both.
 */
val chosenInstrument = Globals.instrumentObject
val chosenTuning = Globals.tuningObject
val chosenTuningName = Globals.tuningNamesObject
var listAdapter = TuningListAdapter.Adapter
var prefs_2 = Globals.prefs
/**
 * A single MediaPlayer is created at first access and shared process-wide.
 */
var mp: MediaPlayer = MediaPlayer()
var TAG: String = "TunerMainActivity"
