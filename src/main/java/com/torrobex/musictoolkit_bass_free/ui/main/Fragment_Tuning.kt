/*
 * Shows the tunings list for the chosen instrument and handles taps on it. For instrument number
 * 0, a preset row stores its position as the tuning number, the row just after the presets marks
 * the tuning as custom, and any later row opens an upgrade dialog; for every other instrument, any
 * tap opens an upgrade dialog. Accepted selections are reported to the host activity through
 * OnTuningSelected, which onAttach requires the host to implement. Preset taps go through
 * adClickIncrease, which counts taps in prefs.adClickNo, shows the normal interstitial on the
 * third tap and writes the counter to a SQLite preferences table. onResume rebuilds the list
 * adapter only when change.change is 1.
 */
package com.torrobex.musictoolkit_bass_free.ui.main

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.torrobex.musictoolkit_bass_free.Globals
import com.torrobex.musictoolkit_bass_free.R
import com.torrobex.musictoolkit_bass_free.TAG
import com.torrobex.musictoolkit_bass_free.Tunings.TuningListAdapter
import com.torrobex.musictoolkit_bass_free.mInterstitialCustom
import com.torrobex.musictoolkit_bass_free.mInterstitialNormal
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

//shared global state used by this fragment
private val chosenTuning = Globals.tuningObject
/**
 * These names are read once, when this file's top-level properties are first initialized, so later
 * reassignment of the Globals properties themselves is not seen through them.
 */
private val chosenTuningName = Globals.tuningNamesObject
private var listAdapter = TuningListAdapter.Adapter
private var change = Globals.changeObject
private val chosenInstrument = Globals.instrumentObject
private val prefs = Globals.prefs

class Fragment_Tuning : Fragment() {

    //creates an interface which we can use to communicate between this fragment and
    //tuner fragment
    interface OnTuningSelected {
        /**
         * Called on the host after a tap on a preset or on the visible custom row; it is not
         * called when an upgrade dialog is shown instead.
         */
        fun onTuningSelected()
    }
    //generate the listener for the interface
    private lateinit var listener: OnTuningSelected

    /**
     * Checking the host here, before any list tap can run, guarantees listener is initialized by
     * the time the click handler uses it; a host that does not implement the interface fails at
     * attach with ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnTuningSelected){
            listener = context
        } else {
            throw ClassCastException("$context must implement OnTuningSelected.")
        }
    }
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_fragment__tuning, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment is attached by now, so activity is non-null; the click handler captures
        // this value for its dialogs, for ad loading and for the cast to Activity when showing an
        // ad.
        val activity = activity as Context
        TuningListAdapter.Adapter.setAdapter(activity, requireView().findViewById(R.id.listViewTunings))

        val stringArray = resources.getStringArray(R.array.Instruments)
        // instrumentNo indexes the Instruments string array, so it must be within that array's
        // bounds or this line throws.
        val instrumentToUse = stringArray[Globals.instrumentObject.instrumentNo]
        requireView().findViewById<TextView>(R.id.tuningsText).text=instrumentToUse

        // Position is compared with the preset count n. With n = 5, positions 0 to 4 are presets
        // and position 5 is the custom row (tuningNo is also set to 5). Position 6 or more leaves
        // tuningNo unchanged and shows the upgrade dialog.
        requireView().findViewById<ListView>(R.id.listViewTunings).onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->

            if (chosenInstrument.returnInstrumentNo()==0) {
                //set tuning object to the tuning position selected from the list adapter, unless
                //that tuning is locked
                if (position <= chosenTuningName.presetTuningNames.size) chosenTuning.tuningNo = position
                //if user selects a custom tuning, which isn't visible yet
                //this is because length will be the presetTuningNames.size +1,
                //making is greater
                if (position > chosenTuningName.presetTuningNames.size){
                    // Reached only for positions above n. The neutral button calls
                    // prefs.goToPaidApp, then opens prefs.uriPaidAppString with ACTION_VIEW.
                    val builder =
                            AlertDialog.Builder(activity, R.style.AlertDialogStyle)
                    builder.setTitle(R.string.proPopUpTitle)
                    builder.setMessage(R.string.customUpgradeText)
                    builder.setPositiveButton(R.string.ok
                    ) { _, _ -> }
                    builder.setNeutralButton(R.string.goToPlayStore) { _, _ ->
                        val i = Intent(Intent.ACTION_VIEW)
                        prefs.goToPaidApp()
                        i.data =
                                Uri.parse(prefs.uriPaidAppString)
                        startActivity(i)
                    }
                    val alert = builder.create()
                    alert.show()
                } else if (position==chosenTuningName.presetTuningNames.size){
                    //if user selects a custom tuning which is visible
                    chosenTuningName.isCustom = true
                    //if an ad is already to show then show it
                    if (mInterstitialCustom != null) {
                        // The callback is attached before show. After a dismissal, a fresh custom
                        // interstitial is requested into mInterstitialCustom. A failed load leaves
                        // it null, so the next custom tap falls back to buildAdPopup.
                        mInterstitialCustom!!.fullScreenContentCallback = object: FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d(TAG, "Ad was dismissed.")
                                val adRequest = AdRequest.Builder().build()
                                InterstitialAd.load(activity,
                                        "YOUR_CUSTOM_INTERSTITIAL_AD_UNIT_ID",
                                        adRequest,
                                        object : InterstitialAdLoadCallback() {
                                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                                Log.d(TAG, adError.message)
                                                mInterstitialCustom = null
                                            }

                                            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                                Log.d(TAG, "ad was loaded")
                                                mInterstitialCustom = interstitialAd

                                            }
                                        })

                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                // Called when fullscreen content failed to show.
                                Log.d(TAG, "Ad failed to show.")
                            }

                            override fun onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                Log.d(TAG, "Ad showed fullscreen content.")
                                mInterstitialCustom = null

                            }
                        }
                    }
                    // Either the ad or the paid-app popup appears. In both cases the listener is
                    // notified straight afterwards, without waiting for the ad or dialog to close.
                    if (mInterstitialCustom != null){
                        mInterstitialCustom?.show(activity as Activity)
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.")
                        buildAdPopup()
                    }

                    //notify activity that tuning has been selected and reference tuner fragment
                    listener.onTuningSelected()
                    // Choosing the custom row restarts the tap counter only in prefs; unlike
                    // adClickIncrease, nothing is written to the database here.
                    prefs.adClickNo = 0
                } else {
                    chosenTuningName.isCustom = false
                    adClickIncrease()
                    //notify activity that tuning has been selected and reference tuner fragment
                    listener.onTuningSelected()
                }
            } else {
                // For any non-zero instrument, every tap shows this dialog and never changes the
                // tuning or calls the listener. The neutral button opens prefs.uriAllAppsString
                // after prefs.goToAllApps.
                val builder =
                        AlertDialog.Builder(activity, R.style.AlertDialogStyle)
                builder.setTitle(R.string.proPopUpTitle)
                builder.setMessage(R.string.proInstrumentPopUpText)
                builder.setPositiveButton(R.string.ok
                ) { _, _ -> }
                builder.setNeutralButton(R.string.goToPlayStore) { _, _ ->
                    val i = Intent(Intent.ACTION_VIEW)
                    prefs.goToAllApps()
                    i.data =
                            Uri.parse(prefs.uriAllAppsString)
                    startActivity(i)
                }
                val alert = builder.create()
                alert.show()
            }
        }
    }

    /**
     * With adClickNo at 0 or 1 the counter is only incremented. At 2, the normal interstitial is
     * shown if one is loaded and the counter resets to 0, so starting from 0 an ad is due on every
     * third preset tap. A stored value above 2 keeps increasing without ever showing an ad.
     */
    fun adClickIncrease(){
        if (prefs.adClickNo==2) {
            if (mInterstitialNormal != null) {
                // Follows the same cycle as the custom ad: the reference is cleared once shown and
                // reloaded into mInterstitialNormal after dismissal.
                mInterstitialNormal!!.fullScreenContentCallback = object: FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d(TAG, "Ad was dismissed.")

                        val adRequest = AdRequest.Builder().build()
                        // activity is cast when the dismissal arrives, so this needs the fragment
                        // to still be attached at that moment.
                        InterstitialAd.load(activity as Context,
                                "YOUR_NORMAL_INTERSTITIAL_AD_UNIT_ID",
                                adRequest,
                                object : InterstitialAdLoadCallback() {
                                    override fun onAdFailedToLoad(adError: LoadAdError) {
                                        Log.d(TAG, adError.message)
                                        mInterstitialNormal = null
                                    }

                                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                        Log.d(TAG, "ad was loaded")
                                        mInterstitialNormal = interstitialAd

                                    }
                                })
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when fullscreen content failed to show.
                        Log.d(TAG, "Ad failed to show.")
                    }

                    override fun onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        Log.d(TAG, "Ad showed fullscreen content.")
                        mInterstitialNormal = null

                    }
                }
            }
            if (mInterstitialNormal != null) {
                mInterstitialNormal?.show(activity as Activity)
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.")
            }
            prefs.adClickNo = 0
        } else {
            prefs.adClickNo = prefs.adClickNo+1
        }

        // The database is opened and closed on every call. The counter is stored as text in the
        // selection column of the row named adClickNo; if no such row exists, the UPDATE changes
        // nothing.
        val db: SQLiteDatabase = requireActivity().openOrCreateDatabase("Tunings Database", Context.MODE_PRIVATE, null)
        val statement = db.compileStatement("UPDATE preferences SET selection = ? WHERE name = ?")
        statement.bindString(1, prefs.adClickNo.toString())
        statement.bindString(2, "adClickNo")
        statement.execute()

        db.close()
    }

    /**
     * Shown when the custom row is picked but no custom interstitial is loaded. It offers the paid
     * app using the same goToPaidApp and URI steps as the locked-row dialog.
     */
    fun buildAdPopup(){
        val builder =
                AlertDialog.Builder(activity as Context, R.style.AlertDialogStyle)
        builder.setTitle(R.string.proPopUpTitle)
        builder.setMessage(R.string.adPopup)
        builder.setPositiveButton(R.string.noThanks
        ) { _, _ -> }
        builder.setNeutralButton(R.string.goToPlayStore) { _, _ ->
            val i = Intent(Intent.ACTION_VIEW)
            prefs.goToPaidApp()
            i.data =
                    Uri.parse(prefs.uriPaidAppString)
            startActivity(i)
        }
        val alert = builder.create()
        alert.show()
    }

    override fun onResume() {
        // A value of 1 makes the list view be cleared and given its adapter again. Resetting to 0
        // keeps later resumes from rebuilding until something sets the flag again.
        if (change.change == 1) {
            listAdapter.clearAdapter(activity as Context, requireView().findViewById(R.id.listViewTunings))
            listAdapter.setAdapter(activity as Context, requireView().findViewById(R.id.listViewTunings))
            change.change = 0
        }
        super.onResume()
    }
}
