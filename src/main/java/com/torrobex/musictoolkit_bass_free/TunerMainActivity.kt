/*
 * Runs a three-tab screen (instrument choice, tuning choice, note playback) and keeps the current
 * selection in shared Globals objects aliased at top level. Fragment callbacks drive it. Choosing
 * an instrument loads that instrument's preset names from resources and its custom rows from the
 * shared "Tunings Database", refreshes the tuning list and moves to the tuning tab. Choosing a
 * tuning moves to the playback tab, and the back callback resets everything to instrument 0.
 * onCreate applies the same reset, reads the adClickNo preference and starts the ad loads, while
 * note buttons funnel into notePress, which plays a raw sound through one shared MediaPlayer.
 */
package com.torrobex.musictoolkit_bass_free

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.torrobex.musictoolkit_bass_free.Instrument.InstrumentModel
import com.torrobex.musictoolkit_bass_free.Tunings.TuningListAdapter
import com.torrobex.musictoolkit_bass_free.ui.main.Fragment_Instrument
import com.torrobex.musictoolkit_bass_free.ui.main.Fragment_Tuner_Main
import com.torrobex.musictoolkit_bass_free.ui.main.Fragment_Tuning
import com.torrobex.musictoolkit_bass_free.ui.main.SectionsPagerAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.tabs.TabLayout

/**
 * Filled asynchronously by the load callbacks in onCreate. Each stays null until a load succeeds
 * and is set back to null on failure, so any reader must check for null before use.
 */
var mInterstitialCustom: InterstitialAd? = null
var mInterstitialNormal: InterstitialAd? = null
/**
 * Package-level aliases of the Globals holders, written by the callbacks below. Other screens and
 * fragments reading Globals therefore see the same selection.
 */
val chosenInstrument = Globals.instrumentObject
val chosenTuning = Globals.tuningObject
val chosenTuningName = Globals.tuningNamesObject
var listAdapter = TuningListAdapter.Adapter
var prefs = Globals.prefs
/**
 * One player shared across the process. notePress replaces it for each sounding note and
 * stopSounds resets it, so only the player held here can be sounding a note from these methods.
 */
var mp: MediaPlayer = MediaPlayer()
var TAG: String = "TunerMainActivity"

class TunerMainActivity : AppCompatActivity(), Fragment_Instrument.OnInstrumentSelected, Fragment_Tuning.OnTuningSelected, Fragment_Tuner_Main.OnBackSelected {
    /**
     * Called by the instrument fragment. It moves to tab 1, stores the instrument index, shows its
     * name and resets to the first preset tuning, then reloads that instrument's custom rows and
     * rebuilds the tuning list. Index mapping: 0 bass (201–205), 1 guitar (101–105), 2 ukulele
     * (301–305), 3 banjo (401–405), 4 twelve-string (501–505); index 3, for example, reads rows
     * 401 to 405 into the banjo lists.
     */
    override fun onInstrumentSelected(instrumentModel: InstrumentModel) {
        val tuningsTab: TabLayout = findViewById(R.id.tabs)

        tuningsTab.getTabAt(1)?.select()

        chosenInstrument.instrumentNo = instrumentModel.index

        val instrumentsArray = resources.getStringArray(R.array.Instruments)
        // instrumentNo indexes R.array.Instruments, so the instrument order in that array must
        // match the when branches below.
        val selectedInstrumentName = instrumentsArray.get(Globals.instrumentObject.instrumentNo)
        val instrumentText: TextView = findViewById(R.id.tuningsText)
        instrumentText.text = selectedInstrumentName
        
        // A new instrument always starts on preset tuning 0, not a custom one, so a tuning number
        // from the previous instrument is not carried over.
        chosenTuning.tuningNo = 0
        chosenTuningName.isCustom = false

        val instrumentNo = chosenInstrument.returnInstrumentNo()
        val db: SQLiteDatabase
        var cursor: Cursor
        var tuningIndex: Int
        var customIndex: Int
        var noOfRows: Int

        // Each branch clears that instrument's custom lists before refilling them, so repeated
        // selections do not append duplicates; other instruments' lists keep what they held. Any
        // other index returns before a database is opened, leaving the lists and the tuning list
        // untouched.
        when (instrumentNo){
            //Bass
            0 -> {
                chosenTuningName.presetTuningNames = resources.getStringArray(R.array.bassTunings)
                db = openOrCreateDatabase("Tunings Database", Context.MODE_PRIVATE, null)

                //Query database to populate custom tunings lists
                cursor = db.rawQuery("SELECT * FROM customTunings WHERE id BETWEEN 201 AND 205", null)
                tuningIndex = cursor.getColumnIndex("name")
                customIndex = cursor.getColumnIndex("tuning")
                cursor.moveToFirst()

                chosenTuningName.bassCustomNames.clear()
                chosenTuningName.bassCustomNotes.clear()
                // The loop runs once per row found in the id range, which is five rows after
                // MainActivity's seeding. An empty result leaves both lists empty.
                noOfRows = cursor.count

                //Fill the custom tunings lists from the rows in the database
                for (i in 0 until noOfRows) {
                    chosenTuningName.bassCustomNames.add(cursor.getString(tuningIndex))
                    chosenTuningName.bassCustomNotes.add(cursor.getString(customIndex))
                    cursor.moveToNext()
                }
            }
            //Guitar
            1 -> {
                chosenTuningName.presetTuningNames = resources.getStringArray(R.array.guitarTunings)
                db = openOrCreateDatabase("Tunings Database", Context.MODE_PRIVATE, null)

                //Query database to populate custom tunings lists
                cursor = db.rawQuery("SELECT * FROM customTunings WHERE id BETWEEN 101 AND 105", null)
                tuningIndex = cursor.getColumnIndex("name")
                customIndex = cursor.getColumnIndex("tuning")
                cursor.moveToFirst()

                chosenTuningName.guitarCustomNames.clear()
                chosenTuningName.guitarCustomNotes.clear()
                noOfRows = cursor.count

                //Fill the custom tunings lists from the rows in the database
                for (i in 0 until noOfRows) {
                    chosenTuningName.guitarCustomNames.add(cursor.getString(tuningIndex))
                    chosenTuningName.guitarCustomNotes.add(cursor.getString(customIndex))
                    cursor.moveToNext()
                }
            }
            //Ukulele
            2 -> {
                chosenTuningName.presetTuningNames = resources.getStringArray(R.array.ukuleleTunings)
                db = openOrCreateDatabase("Tunings Database", Context.MODE_PRIVATE, null)

                //Query database to populate custom tunings lists
                cursor = db.rawQuery("SELECT * FROM customTunings WHERE id BETWEEN 301 AND 305", null)
                tuningIndex = cursor.getColumnIndex("name")
                customIndex = cursor.getColumnIndex("tuning")
                cursor.moveToFirst()

                chosenTuningName.ukuleleCustomNames.clear()
                chosenTuningName.ukuleleCustomNotes.clear()
                noOfRows = cursor.count

                //Fill the custom tunings lists from the rows in the database
                for (i in 0 until noOfRows) {
                    chosenTuningName.ukuleleCustomNames.add(cursor.getString(tuningIndex))
                    chosenTuningName.ukuleleCustomNotes.add(cursor.getString(customIndex))
                    cursor.moveToNext()
                }
            }
            //Banjo
            3 -> {
                chosenTuningName.presetTuningNames = resources.getStringArray(R.array.banjoTunings)
                db = openOrCreateDatabase("Tunings Database", Context.MODE_PRIVATE, null)

                //Query database to populate custom tunings lists
                cursor = db.rawQuery("SELECT * FROM customTunings WHERE id BETWEEN 401 AND 405", null)
                tuningIndex = cursor.getColumnIndex("name")
                customIndex = cursor.getColumnIndex("tuning")
                cursor.moveToFirst()

                chosenTuningName.banjoCustomNames.clear()
                chosenTuningName.banjoCustomNotes.clear()
                noOfRows = cursor.count

                //Fill the custom tunings lists from the rows in the database
                for (i in 0 until noOfRows) {
                    chosenTuningName.banjoCustomNames.add(cursor.getString(tuningIndex))
                    chosenTuningName.banjoCustomNotes.add(cursor.getString(customIndex))
                    cursor.moveToNext()
                }
            }
            //12 String
            4 -> {
                chosenTuningName.presetTuningNames = resources.getStringArray(R.array.twelveStringTunings)
                db = openOrCreateDatabase("Tunings Database", Context.MODE_PRIVATE, null)

                //Query database to populate custom tunings lists
                cursor = db.rawQuery("SELECT * FROM customTunings WHERE id BETWEEN 501 AND 505", null)
                tuningIndex = cursor.getColumnIndex("name")
                customIndex = cursor.getColumnIndex("tuning")
                cursor.moveToFirst()

                chosenTuningName.twelveStringCustomNames.clear()
                chosenTuningName.twelveStringCustomNotes.clear()
                noOfRows = cursor.count

                //Fill the custom tunings lists from the rows in the database
                for (i in 0 until noOfRows) {
                    chosenTuningName.twelveStringCustomNames.add(cursor.getString(tuningIndex))
                    chosenTuningName.twelveStringCustomNotes.add(cursor.getString(customIndex))
                    cursor.moveToNext()
                }
            }
            else -> return
        }
        if (cursor != null) {
            cursor.close()
        }
        db.close()

        // Clearing and then setting the adapter rebuilds the tuning ListView from the lists just
        // filled.
        listAdapter.clearAdapter(this, findViewById(R.id.listViewTunings))
        listAdapter.setAdapter(this, findViewById(R.id.listViewTunings))
    }

    /**
     * Called by the tuning fragment; it only moves to tab 2 and changes none of the selection
     * state.
     */
    override fun onTuningSelected(){
        val tuningsTab: TabLayout = findViewById(R.id.tabs)

        tuningsTab.getTabAt(2)?.select()
    }

    /**
     * Called from the playback page. It returns to the tuning tab and restores the same state
     * onCreate sets up: instrument 0 (bass), preset tuning 0, the bass preset names and custom
     * rows 201–205. It then rebuilds the tuning list.
     */
    override fun onBackSelected() {
        val tuningsTab: TabLayout = findViewById(R.id.tabs)

        tuningsTab.getTabAt(1)?.select()

        chosenInstrument.instrumentNo = 0

        val instrumentsArray = resources.getStringArray(R.array.Instruments)
        // Reads index 0, set just above, so the name shown is the first entry of
        // R.array.Instruments.
        val selectedInstrumentName = instrumentsArray.get(Globals.instrumentObject.instrumentNo)
        val instrumentText: TextView = findViewById(R.id.tuningsText)
        instrumentText.text = selectedInstrumentName

        chosenTuning.tuningNo = 0
        chosenTuningName.isCustom = false
        chosenTuningName.presetTuningNames = resources.getStringArray(R.array.bassTunings)

        //Open database
        val db = openOrCreateDatabase("Tunings Database", Context.MODE_PRIVATE, null)

        //Query database to populate custom tunings lists
        val cursor = db.rawQuery("SELECT * FROM customTunings WHERE id BETWEEN 201 AND 205", null)
        val tuningIndex = cursor.getColumnIndex("name")
        val customIndex = cursor.getColumnIndex("tuning")
        cursor.moveToFirst()

        chosenTuningName.bassCustomNames.clear()
        chosenTuningName.bassCustomNotes.clear()
        //Fill the custom tunings lists from the rows in the database
        for (i in 0 until cursor.count) {
            chosenTuningName.bassCustomNames.add(cursor.getString(tuningIndex))
            chosenTuningName.bassCustomNotes.add(cursor.getString(customIndex))
            cursor.moveToNext()
        }
        if (cursor != null) {
            cursor.close()
        }
        db.close()

        listAdapter.clearAdapter(this, findViewById(R.id.listViewTunings))
        listAdapter.setAdapter(this, findViewById(R.id.listViewTunings))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tuner_main)
        val toolbar: Toolbar = findViewById(R.id.toolbarTuner)
        setSupportActionBar(toolbar)
        setTitle(R.string.activity_tuner_select_instrument)

        // The selection is reset before the pager is built, so the pages start from bass and its
        // first preset tuning whatever an earlier visit left in the shared objects.
        chosenInstrument.instrumentNo = 0
        chosenTuningName.presetTuningNames = resources.getStringArray(R.array.bassTunings)
        chosenTuningName.isCustom = false
        chosenTuning.tuningNo = 0

        val sectionsPagerAdapter = SectionsPagerAdapter(this, supportFragmentManager)
        val viewPager: ViewPager = findViewById(R.id.view_pager)
        viewPager.adapter = sectionsPagerAdapter
        // With the three tabs used here, a limit of 3 keeps every page created while another one
        // is shown instead of destroying and recreating its views.
        viewPager.offscreenPageLimit = 3

        val tabs: TabLayout = findViewById(R.id.tabs)
        tabs.setupWithViewPager(viewPager)

        // The database stays open through the ad setup because the adClickNo query below uses it.
        // It is closed only after both interstitial loads have been started.
        val db = openOrCreateDatabase("Tunings Database", Context.MODE_PRIVATE, null)

        val cursor = db.rawQuery("SELECT * FROM customTunings WHERE id BETWEEN 201 AND 205", null)
        val tuningIndex = cursor.getColumnIndex("name")
        val customIndex = cursor.getColumnIndex("tuning")
        cursor.moveToFirst()

        chosenTuningName.bassCustomNames.clear()
        chosenTuningName.bassCustomNotes.clear()
        for (i in 0 until cursor.count) {
            chosenTuningName.bassCustomNames.add(cursor.getString(tuningIndex))
            chosenTuningName.bassCustomNotes.add(cursor.getString(customIndex))
            cursor.moveToNext()
        }
        if (cursor != null) {
            cursor.close()
        }

        //Initialise ads
        MobileAds.initialize(this) {}
        //Create ad request
        val adRequest = AdRequest.Builder()
                .build()

        val adBanner: AdView = findViewById(R.id.adViewBanner)
        // The same AdRequest is reused for the banner and for both interstitial loads.
        adBanner.loadAd(adRequest)

        // Copies the stored adClickNo value into the shared prefs so it can be read without a
        // query. This depends on the row MainActivity seeds with selection 0.
        val adCursor = db.rawQuery("SELECT * FROM preferences WHERE name = 'adClickNo'", null)
        val adIndex = adCursor.getColumnIndex("selection")
        adCursor.moveToFirst()
        prefs.adClickNo = adCursor.getInt(adIndex)
        adCursor.close()

        // Results arrive later on the callbacks, possibly after onCreate has returned, so
        // mInterstitialNormal can still be null for a while after this call.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000001", adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                mInterstitialNormal = null
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                mInterstitialNormal = interstitialAd
            }
        })

        // The same pattern as above for the second ad unit: it fills mInterstitialCustom and logs
        // each outcome under TAG.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000002", adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(TAG, adError.message)
                mInterstitialCustom = null
            }

            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d(TAG, "ad was loaded")
                mInterstitialCustom = interstitialAd
            }
        })

        db.close()

        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // Keeps the toolbar title in step with the page: 0 shows the instrument-selection
            // title, 1 the tuning-selection title, 2 the tuning title.
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        title = ""
                        setTitle(R.string.activity_tuner_select_instrument)
                    }
                    1 -> {
                        title = ""
                        setTitle(R.string.activity_tuner_select_tuning)
                    }
                    2 -> {
                        title = ""
                        setTitle(R.string.activity_tuner_tune)
                    }
                }
            }

        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_tuner, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The help item opens HelpActivity, and every item, handled or not, is still passed on to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.helpItem -> {
                val helpIntent = Intent(getApplicationContext(), HelpActivity::class.java)
                startActivity(helpIntent)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Back moves one tab left (2 to 1, 1 to 0). Only on tab 0 does it leave the screen, and it
     * then clears clicked so MainActivity's menu accepts taps again.
     */
    override fun onBackPressed() {

        when (findViewById<TabLayout>(R.id.tabs).getSelectedTabPosition()) {
            0 -> {
                super.onBackPressed()
                clicked = false
            }
            1 -> {
                val backTab: TabLayout.Tab = findViewById<TabLayout>(R.id.tabs).getTabAt(0)!!
                backTab.select()
            }
            2 -> {
                val backTab: TabLayout.Tab = findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!
                backTab.select()
            }
        }
    }

    //Function to switch to Custom Tunings activity
    fun customEditClick(view: View) {
        // Takes a View so it fits the click-handler signature, and opens the customEdit screen on
        // its own.
        val openCustomEdit = Intent(getApplicationContext(), customEdit::class.java)
        startActivity(openCustomEdit)
    }

    //Function to stop sounds. Called with stopSounds button. Does what it says on the tin
    fun stopSounds(v: View) {
        // reset returns the shared player to its idle state, stopping any note, including a
        // looping one. notePress releases and recreates the player before the next sound, so the
        // reset player is not started again.
        mp.reset()
    }

    //Acoustic note 1 button press
    fun acousticNote1Click(v: View) {
        // Instrument codes passed to notePress: 1 acoustic, 2 bass, 3 ukulele, 4 banjo, 5
        // twelve-string. These differ from the 0–4 indices used in onInstrumentSelected.
        notePress(1, findViewById(R.id.acousticNote1))
    }

    //Acoustic note 2 button press
    fun acousticNote2Click(v: View) {
        notePress(1, findViewById(R.id.acousticNote2))
    }

    //Acoustic note 3 button press
    fun acousticNote3Click(v: View) {
        notePress(1, findViewById(R.id.acousticNote3))
    }

    //Acoustic note 4 button press
    fun acousticNote4Click(v: View) {
        notePress(1, findViewById(R.id.acousticNote4))
    }

    //Acoustic note 5 button press
    fun acousticNote5Click(v: View) {
        notePress(1, findViewById(R.id.acousticNote5))
    }

    //Acoustic note 6 button press
    fun acousticNote6Click(v: View) {
        notePress(1, findViewById(R.id.acousticNote6))
    }

    //Bass note 1 button press
    fun bassNote1Click(v: View) {
        // Bass buttons pass code 2, the only code for which notePress maps labels to sounds.
        notePress(2, findViewById(R.id.bassNote1))
    }

    //Bass note 2 button press
    fun bassNote2Click(v: View) {
        notePress(2, findViewById(R.id.bassNote2))
    }

    //Bass note 3 button press
    fun bassNote3Click(v: View) {
        notePress(2, findViewById(R.id.bassNote3))
    }

    //Bass note 4 button press
    fun bassNote4Click(v: View) {
        notePress(2, findViewById(R.id.bassNote4))
    }

    //Ukulele note 1 button press
    fun ukuleleNote1Click(v: View) {
        notePress(3, findViewById(R.id.ukuleleNote1))
    }

    //Ukulele note 2 button press
    fun ukuleleNote2Click(v: View) {
        notePress(3, findViewById(R.id.ukuleleNote2))
    }

    //Ukulele note 3 button press
    fun ukuleleNote3Click(v: View) {
        notePress(3, findViewById(R.id.ukuleleNote3))
    }

    //Ukulele note 4 button press
    fun ukuleleNote4Click(v: View) {
        notePress(3, findViewById(R.id.ukuleleNote4))
    }

    //Banjo note 1 button press
    fun banjoNote1Click(v: View) {
        notePress(4, findViewById(R.id.banjoNote1))
    }

    //Banjo note 2 button press
    fun banjoNote2Click(v: View) {
        notePress(4, findViewById(R.id.banjoNote2))
    }

    //Banjo note 3 button press
    fun banjoNote3Click(v: View) {
        notePress(4, findViewById(R.id.banjoNote3))
    }

    //Banjo note 4 button press
    fun banjoNote4Click(v: View) {
        notePress(4, findViewById(R.id.banjoNote4))
    }

    //Banjo note 5 button press
    fun banjoNote5Click(v: View) {
        notePress(4, findViewById(R.id.banjoNote5))
    }

    //12 String note 1 button press
    fun twelveStringNote1Click(v: View) {
        notePress(5, findViewById(R.id.twelveStringNote1))
    }

    //12 String note 2 button press
    fun twelveStringNote2Click(v: View) {
        notePress(5, findViewById(R.id.twelveStringNote2))
    }

    //12 String note 3 button press
    fun twelveStringNote3Click(v: View) {
        notePress(5, findViewById(R.id.twelveStringNote3))
    }

    //12 String note 4 button press
    fun twelveStringNote4Click(v: View) {
        notePress(5, findViewById(R.id.twelveStringNote4))
    }

    //12 String note 5 button press
    fun twelveStringNote5Click(v: View) {
        notePress(5, findViewById(R.id.twelveStringNote5))
    }

    //12 String note 6 button press
    fun twelveStringNote6Click(v: View) {
        notePress(5, findViewById(R.id.twelveStringNote6))
    }

    //12 String note 7 button press
    fun twelveStringNote7Click(v: View) {
        notePress(5, findViewById(R.id.twelveStringNote7))
    }

    //12 String note 8 button press
    fun twelveStringNote8Click(v: View) {
        notePress(5, findViewById(R.id.twelveStringNote8))
    }

    //12 String note 9 button press
    fun twelveStringNote9Click(v: View) {
        notePress(5, findViewById(R.id.twelveStringNote9))
    }

    //12 String note 10 button press
    fun twelveStringNote10Click(v: View) {
        notePress(5, findViewById(R.id.twelveStringNote10))
    }

    //12 String note 11 button press
    fun twelveStringNote11Click(v: View) {
        notePress(5, findViewById(R.id.twelveStringNote11))
    }

    //12 String note 12 button press
    fun twelveStringNote12Click(v: View) {
        notePress(5, findViewById(R.id.twelveStringNote12))
    }

    //Function that plays the note selected on a note button either once, or, if the loop switch is toggled, on loop.
    //The first argument is an Int corresponding to the selected instrument (e.g. 2 for bass). The second accepts the button that was pressed
    //so one function can handle every note button.
    fun notePress(instrNote: Int, btn: Button) {
        //Check if mediaplayer is already playing, and stop it if so
        if (mp.isPlaying) {
            // Stops the current note first. A label with no matching sound therefore still
            // silences whatever was playing, even though no new note starts.
            mp.reset()
        }

        // Only code 2 has a label table. Every other code, and any unlisted label, yields 1, which
        // serves as the no-match value checked below.
        val noteId = when (instrNote) {
            2 -> {
                // Labels must match exactly and are padded to three characters: natural notes
                // carry a trailing space ("E1 "), sharps do not ("F#1"). A button text of "E1"
                // without the space therefore finds no sound. The table covers B0 up to G#2.
                when (btn.text.toString()) {
                    "B0 " -> R.raw.bass_b0
                    "C1 " -> R.raw.bass_c1
                    "C#1" -> R.raw.bass_cs1
                    "D1 " -> R.raw.bass_d1
                    "D#1" -> R.raw.bass_ds1
                    "E1 " -> R.raw.bass_e1
                    "F1 " -> R.raw.bass_f1
                    "F#1" -> R.raw.bass_fs1
                    "G1 " -> R.raw.bass_g1
                    "G#1" -> R.raw.bass_gs1
                    "A1 " -> R.raw.bass_a1
                    "A#1" -> R.raw.bass_as1
                    "B1 " -> R.raw.bass_b1
                    "C2 " -> R.raw.bass_c2
                    "C#2" -> R.raw.bass_cs2
                    "D2 " -> R.raw.bass_d2
                    "D#2" -> R.raw.bass_ds2
                    "E2 " -> R.raw.bass_e2
                    "F2 " -> R.raw.bass_f2
                    "F#2" -> R.raw.bass_fs2
                    "G2 " -> R.raw.bass_g2
                    "G#2" -> R.raw.bass_gs2
                    else -> 1
                }
            }
            else -> 1
        }

        //Check the selected note
        if (noteId != 1) {
            // Both branches release the old player and create a fresh one from the raw resource,
            // and differ only in isLooping, taken from the loop switch. A looping note keeps
            // playing until the next press or stopSounds.
            if (findViewById<Switch>(R.id.switchLoop).isChecked) {
                //Play the note on loop
                mp.release()
                // MediaPlayer.create returns a player that is already prepared, so start can
                // follow without a separate prepare call.
                mp = MediaPlayer.create(this, noteId)
                mp.isLooping = true
                mp.start()
            }
            else if (!findViewById<Switch>(R.id.switchLoop).isChecked) {
                //Disable looping
                mp.release()
                mp = MediaPlayer.create(this, noteId)
                mp.isLooping = false
                mp.start()
            }
        }
    }
}
