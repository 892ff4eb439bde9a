/*
 * Lets the user edit one custom tuning for the instrument picked in Globals, then save it.
 * onCreate calls setUpTuner, which shows that instrument's table of note buttons and fills them
 * from the stored note string. Tapping a button puts a slice of the Notes string array into
 * noteOptions and opens a picker; the picked item is written back to that button through
 * selectButton. Saving starts from the menu: a dialog offers a rewarded ad, and save() then joins
 * the button texts, updates the matching customTunings row, copies the name and notes into the
 * shared Globals name object, sets the shared change flag and closes the screen.
 */
package com.torrobex.musictoolkit_bass_free

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

import kotlinx.android.synthetic.main.activity_custom_edit.*

class customEdit : AppCompatActivity() {
    // The full Notes array, loaded in onCreate. Every click handler slices it by fixed indices, so
    // its order matters and it needs at least 52 entries, because the highest index sliced is 51.
    private lateinit var options: Array<String>
    // tuningNo indexes totalTuningNames and the combined preset-plus-custom note array in
    // setUpTuner, and save uses it to derive the custom slot.
    private val chosenTuning = Globals.tuningObject
    // Supplies the preset name count and the per-instrument custom name and note arrays; save
    // writes new values into those arrays.
    private val chosenTuningName = Globals.tuningNamesObject
    private val chosenInstrument = Globals.instrumentObject
    // Shared holder whose note1 to note12 fields setUpTuner fills before copying them onto the
    // buttons.
    private val notes = Globals.notesObject
    // The list the picker currently shows. Each click handler replaces it before calling
    // makeNoteMenu, and selectButton indexes it again when an item is tapped.
    private lateinit var noteOptions: Array<String>
    // Shared flag object; save sets its change field to 1, the only write to it in this class.
    private var change = Globals.changeObject
    // Null until a load succeeds, and cleared after a dismissal or show failure. A later save then
    // uses only a newly loaded ad or saves with no ad.
    var mRewardedAd: RewardedAd? = null
    var TAG = "customEdit"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, because setUpTuner and the synthetic view properties read
        // views from it.
        setContentView(R.layout.activity_custom_edit)

        setSupportActionBar(toolbarCustom)
        setTitle(R.string.activity_tuner_custom)

        //Sets up tuner
        setUpTuner()

        //Sets up note options
        options = resources.getStringArray(R.array.Notes)
        // Gives the lateinit noteOptions a value before any picker can read it; each click handler
        // replaces it later.
        noteOptions = options

        //Loads ads
        loadRewardedAd()
    }

    // Inflates menu_custom, which supplies the helpItem and customSaveItem ids handled in
    // onOptionsItemSelected.
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_custom, menu)
        return super.onCreateOptionsMenu(menu)
    }

    // Both branches, and any other item, fall through to the superclass call, whose result is
    // returned.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.helpItem //Opens help activity
            -> {
                val helpIntent = Intent(applicationContext, HelpActivity::class.java)
                startActivity(helpIntent)
            }
            item.itemId == R.id.customSaveItem //Saves tuning with reward ad
            -> {
                // Uses the framework AlertDialog, not the androidx one used for the note picker.
                // The neutral button only shows a toast and leaves the tuning unsaved.
                val alertDialog = AlertDialog.Builder(this, R.style.AlertDialogStyle)
                alertDialog.setTitle(R.string.save)
                alertDialog.setMessage(R.string.saveAd)
                alertDialog.setNeutralButton(R.string.noThanks)
                { _, _ ->
                    Toast.makeText(this, R.string.notSaved, Toast.LENGTH_LONG).show()
                }
                alertDialog.setPositiveButton(R.string.ok)
                { _, _ ->
                    if (mRewardedAd != null)
                    {
                        // The callback is installed before show is called, so the dismissal and
                        // show-failure events from this ad reach it.
                        mRewardedAd?.fullScreenContentCallback =
                            object : FullScreenContentCallback()
                            {
                                override fun onAdShowedFullScreenContent()
                                {
                                    // Called when fullscreen content is shown.
                                    Log.d(TAG, "Ad was shown.")
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError)
                                {
                                    // Called when ad fails to show. The failed ad is dropped
                                    // and the tuning is saved as when no ad has loaded.
                                    Log.d(TAG, "Ad failed to show.")
                                    mRewardedAd = null
                                    save()
                                }

                                // RewardedAd.load delivers its result later through its callback.
                                // Clearing the field right after starting the reload therefore
                                // drops only the ad that was just shown.
                                override fun onAdDismissedFullScreenContent()
                                {
                                    // Called when ad is dismissed.

                                    loadRewardedAd()                                        //Reloads ad
                                    Log.d(TAG, "Ad was dismissed.")
                                    mRewardedAd = null
                                }
                            }
                    }

                    // With an ad, save() runs from the reward callback, or from the failure
                    // callback when the ad can't be shown, so closing the ad before the reward is
                    // earned saves nothing. When no ad has loaded, the tuning is saved straight
                    // away with no ad.
                    if (mRewardedAd != null)
                    {
                        // The trailing lambda is the reward listener. Its RewardItem argument is
                        // ignored, and save runs from it.
                        mRewardedAd?.show(this)
                        { _ ->
                            Log.d(TAG, "The rewarded ad was shown.")
                            save()
                        }
                    } else {
                        Log.d(TAG, "The rewarded ad wasn't ready yet.")
                        save()
                    }
                }
                // The builder is only configured above; nothing appears until create and show run
                // here.
                val dialog = alertDialog.create()
                dialog.show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // Builds a default AdRequest and starts an asynchronous load; the field is set only inside the
    // callbacks below. It is called once from onCreate and again after each dismissed ad.
    fun loadRewardedAd() {
        var adRequest = AdRequest.Builder().build()

        RewardedAd.load(this, "ca-app-pub-0000000000000000/0000000000",
                adRequest, object : RewardedAdLoadCallback() {
            // A failed load leaves the field null, so the save dialog's positive button saves
            // straight away without an ad.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.d(TAG, adError.message)
                mRewardedAd = null
            }

            override fun onAdLoaded(rewardedAd: RewardedAd) {
                Log.d(TAG, "Ad was loaded.")
                mRewardedAd = rewardedAd
            }
        })
    }

    fun save(){
        // Converts the combined index into a slot in the custom arrays, because setUpTuner puts
        // presets first and customs after them. Example: with 10 preset names and tuningNo 12,
        // tuningID is 2, so a bass save targets id "203" and slot 2. This relies on the preset
        // name count matching the length of the instrument's preset note resource array.
        val tuningID = chosenTuning.tuningNo - chosenTuningName.presetTuningNames.size          //Gets tuning id, used to find ID in database
        // The field text is stored as it is, including an empty string.
        val name = tunerCustomText.text.toString()                                  //Gets name of tuning

        // 0 is bass, 1 acoustic, 2 ukulele, 3 banjo and 4 twelve-string, matching setUpTuner. Any
        // other number writes nothing, but the toast, the flag and finish still run.
        when(chosenInstrument.returnInstrumentNo())
        {
        0 -> {
            // The notes are joined with "-" and end with ".". Four three-character notes give a
            // 16-character string. setUpTuner reads fixed positions 0–2, 4–6, 8–10 and 12–14, so a
            // stored string reads back correctly only if every button text has exactly three
            // characters.
            val notes = bassCustomNote1.text.toString() + "-" + bassCustomNote2.text.toString() +
                    "-" + bassCustomNote3.text.toString() + "-" +
                    bassCustomNote4.text.toString() + "."               //Gets notes

            // Opens the app-private database. Each branch opens its own handle and closes it at
            // the end of that branch.
            val myDatabase = this.openOrCreateDatabase("Tunings Database", MODE_PRIVATE, null)

            var bassId = "201"

            // Only slots 0 to 4 have row ids (201 to 205); any other tuningID keeps the default
            // "201".
            when (tuningID)                                                 //Finds id in database
            {
                0 -> bassId = "201"
                1 -> bassId = "202"
                2 -> bassId = "203"
                3 -> bassId = "204"
                4 -> bassId = "205"
            }

            // Name, notes and id are bound as parameters rather than written into the SQL text,
            // and the same statement shape is used in every branch.
            val sqlUpdateString =
                    "UPDATE customTunings SET name = ?, tuning = ? WHERE id = ?"
            val sqlUpdate = myDatabase.compileStatement(sqlUpdateString)
            sqlUpdate.bindString(1, name)                                           //Updates database with new values
            sqlUpdate.bindString(2, notes)
            sqlUpdate.bindString(3, bassId)
            sqlUpdate.execute()

            // Keeps the in-memory custom arrays in step with the row just written; setUpTuner
            // builds its note list from these same arrays.
            chosenTuningName.bassCustomNames[tuningID] = name                               //Updates names
            chosenTuningName.bassCustomNotes[tuningID] = notes

            myDatabase?.close()
        }
        // Acoustic guitar: six notes, giving a 24-character string, stored in rows 101 to 105.
        1 -> {
            val notes = acousticCustomNote1.text.toString() + "-" + acousticCustomNote2.text.toString() +
                    "-" + acousticCustomNote3.text.toString() + "-" +
                    acousticCustomNote4.text.toString() + "-" +
                    acousticCustomNote5.text.toString() + "-" +
                    acousticCustomNote6.text.toString() + "."           //Gets notes

            val myDatabase = this.openOrCreateDatabase("Tunings Database", MODE_PRIVATE, null)

            var guitarId = "101"

            when (tuningID)                                                 //Finds id in database
            {
                0 -> guitarId = "101"
                1 -> guitarId = "102"
                2 -> guitarId = "103"
                3 -> guitarId = "104"
                4 -> guitarId = "105"
            }

            val sqlUpdateString =
                "UPDATE customTunings SET name = ?, tuning = ? WHERE id = ?"
            val sqlUpdate = myDatabase.compileStatement(sqlUpdateString)
            sqlUpdate.bindString(1, name)                   //Updates database with new values
            sqlUpdate.bindString(2, notes)
            sqlUpdate.bindString(3, guitarId)
            sqlUpdate.execute()

            chosenTuningName.guitarCustomNames[tuningID] = name                 //Updates names
            chosenTuningName.guitarCustomNotes[tuningID] = notes

            myDatabase?.close()
        }
        // Ukulele: four notes, giving a 16-character string, stored in rows 301 to 305.
        2 -> {
            val notes = ukuleleCustomNote1.text.toString() + "-" + ukuleleCustomNote2.text.toString() +
                    "-" + ukuleleCustomNote3.text.toString() + "-" +
                    ukuleleCustomNote4.text.toString() + "."                //Gets notes

            val myDatabase = this.openOrCreateDatabase("Tunings Database", MODE_PRIVATE, null)

            var ukuleleId = "301"

            when (tuningID)                                                 //Finds id in database
            {
                0 -> ukuleleId = "301"
                1 -> ukuleleId = "302"
                2 -> ukuleleId = "303"
                3 -> ukuleleId = "304"
                4 -> ukuleleId = "305"
            }

            val sqlUpdateString =
                    "UPDATE customTunings SET name = ?, tuning = ? WHERE id = ?"
            val sqlUpdate = myDatabase.compileStatement(sqlUpdateString)
            sqlUpdate.bindString(1, name)                               //Updates database with new values
            sqlUpdate.bindString(2, notes)
            sqlUpdate.bindString(3, ukuleleId)
            sqlUpdate.execute()

            chosenTuningName.ukuleleCustomNames[tuningID] = name                //Updates names
            chosenTuningName.ukuleleCustomNotes[tuningID] = notes

            myDatabase?.close()
        }
        // Banjo: five notes, giving a 20-character string, stored in rows 401 to 405.
        3 -> {
            val notes = banjoCustomNote1.text.toString() + "-" + banjoCustomNote2.text.toString() +
                    "-" + banjoCustomNote3.text.toString() + "-" +
                    banjoCustomNote4.text.toString() + "-" +
                    banjoCustomNote5.text.toString() + "."              //Gets notes

            val myDatabase = this.openOrCreateDatabase("Tunings Database", MODE_PRIVATE, null)

            var banjoId = "401"

            when (tuningID)                                                 //Finds id in database
            {
                0 -> banjoId = "401"
                1 -> banjoId = "402"
                2 -> banjoId = "403"
                3 -> banjoId = "404"
                4 -> banjoId = "405"
            }

            val sqlUpdateString =
                    "UPDATE customTunings SET name = ?, tuning = ? WHERE id = ?"
            val sqlUpdate = myDatabase.compileStatement(sqlUpdateString)
            sqlUpdate.bindString(1, name)                                   //Updates database with new values
            sqlUpdate.bindString(2, notes)
            sqlUpdate.bindString(3, banjoId)
            sqlUpdate.execute()

            chosenTuningName.banjoCustomNames[tuningID] = name                  //Updates names
            chosenTuningName.banjoCustomNotes[tuningID] = notes

            myDatabase?.close()
        }
        // Twelve-string: twelve notes, giving a 48-character string, stored in rows 501 to 505.
        // setUpTuner reads this string up to position 46.
        4 -> {
            val notes = twelveStringCustomNote1.text.toString() + "-" + twelveStringCustomNote2.text.toString() +
                    "-" + twelveStringCustomNote3.text.toString() + "-" +
                    twelveStringCustomNote4.text.toString() + "-" +
                    twelveStringCustomNote5.text.toString() + "-" +
                    twelveStringCustomNote6.text.toString() + "-" +
                    twelveStringCustomNote7.text.toString() + "-" +
                    twelveStringCustomNote8.text.toString() + "-" +
                    twelveStringCustomNote9.text.toString() + "-" +
                    twelveStringCustomNote10.text.toString() + "-" +
                    twelveStringCustomNote11.text.toString() + "-" +
                    twelveStringCustomNote12.text.toString() + "."           //Gets notes

            val myDatabase = this.openOrCreateDatabase("Tunings Database", MODE_PRIVATE, null)

            var twelveId = "501"

            when (tuningID)                                                 //Finds id in database
            {
                0 -> twelveId = "501"
                1 -> twelveId = "502"
                2 -> twelveId = "503"
                3 -> twelveId = "504"
                4 -> twelveId = "505"
            }

            val sqlUpdateString =
                    "UPDATE customTunings SET name = ?, tuning = ? WHERE id = ?"
            val sqlUpdate = myDatabase.compileStatement(sqlUpdateString)
            sqlUpdate.bindString(1, name)                                   //Updates database with new values
            sqlUpdate.bindString(2, notes)
            sqlUpdate.bindString(3, twelveId)
            sqlUpdate.execute()

            chosenTuningName.twelveStringCustomNames[tuningID] = name                 //Updates names
            chosenTuningName.twelveStringCustomNotes[tuningID] = notes

            myDatabase?.close()
        }}

        // The saved name is appended directly after the message resource text.
        Toast.makeText(this, getString(R.string.tuningSavedMessage) + name, Toast.LENGTH_LONG).show()
        change.change = 1

        // Closes the editor after the write and the toast.
        finish()
    }

    // Each handler gives the picker a range of the Notes array and a button code. The tens part
    // names the instrument (1 acoustic, 2 bass, 3 ukulele, 4 banjo, 5 twelve-string) and the rest
    // is the string number, so 510 is twelve-string note 10. sliceArray ranges are inclusive:
    // 12..24 gives 13 entries, options[12] through options[24].
    fun acousticCustomNote1Click(view: View)                                //Selects correct slice of options
    {
        noteOptions = options.sliceArray(12..24)
        makeNoteMenu(11)
    }
    fun acousticCustomNote2Click(view: View)
    {
        noteOptions = options.sliceArray(19..31)
        makeNoteMenu(12)
    }
    fun acousticCustomNote3Click(view: View)
    {
        noteOptions = options.sliceArray(23..35)
        makeNoteMenu(13)
    }
    fun acousticCustomNote4Click(view: View)
    {
        noteOptions = options.sliceArray(27..39)
        makeNoteMenu(14)
    }
    fun acousticCustomNote5Click(view: View)
    {
        noteOptions = options.sliceArray(32..44)
        makeNoteMenu(15)
    }
    fun acousticCustomNote6Click(view: View)
    {
        // 36..46 gives 11 entries, two fewer than the other acoustic ranges.
        noteOptions = options.sliceArray(36..46)
        makeNoteMenu(16)

    }


    // The bass ranges sit lower in the Notes array. 2..10 gives 9 entries, and 17..23 for note 4
    // gives only 7.
    fun bassCustomNote1Click(view: View)                                //Selects correct slice of options
    {
        noteOptions = options.sliceArray(2..10)
        makeNoteMenu(21)
    }
    fun bassCustomNote2Click(view: View)
    {
        noteOptions = options.sliceArray(7..15)
        makeNoteMenu(22)
    }
    fun bassCustomNote3Click(view: View)
    {
        noteOptions = options.sliceArray(12..20)
        makeNoteMenu(23)
    }
    fun bassCustomNote4Click(view: View)
    {
        noteOptions = options.sliceArray(17..23)
        makeNoteMenu(24)
    }


    fun ukuleleCustomNote1Click(view: View)                            //Selects correct slice of options
    {
        // sliceArray returns a new array, so replacing its first entry leaves options unchanged.
        // The picker then shows options[29] followed by options[34] through options[50], 18 items
        // in all; options[33] is not offered.
        noteOptions = options.sliceArray(33..50)
        noteOptions[0] = options[29]
        makeNoteMenu(31)
    }
    fun ukuleleCustomNote2Click(view: View)
    {
        noteOptions = options.sliceArray(34..43)
        makeNoteMenu(32)
    }
    fun ukuleleCustomNote3Click(view: View)
    {
        noteOptions = options.sliceArray(38..46)
        makeNoteMenu(33)
    }
    fun ukuleleCustomNote4Click(view: View)
    {
        noteOptions = options.sliceArray(41..50)
        makeNoteMenu(34)
    }

    // Banjo note 1 offers six entries, 43..48, which sit higher than the ranges for notes 2 to 5.
    fun banjoCustomNote1Click(view: View)                               //Selects correct slice of options
    {
        noteOptions = options.sliceArray(43..48)
        makeNoteMenu(41)
    }
    fun banjoCustomNote2Click(view: View)
    {
        noteOptions = options.sliceArray(27..32)
        makeNoteMenu(42)
    }
    fun banjoCustomNote3Click(view: View)
    {
        noteOptions = options.sliceArray(31..38)
        makeNoteMenu(43)
    }
    fun banjoCustomNote4Click(view: View)
    {
        noteOptions = options.sliceArray(34..43)
        makeNoteMenu(44)
    }
    fun banjoCustomNote5Click(view: View)
    {
        noteOptions = options.sliceArray(36..44)
        makeNoteMenu(45)
    }

    // Notes 1 to 4 start 12 entries above acoustic notes 1 to 4 (24, 31, 35 and 39 against 12, 19,
    // 23 and 27). Notes 5 and 6 use the same ranges as acoustic 5 and 6.
    fun twelveStringCustomNote1Click(view: View)                                //Selects correct slice of options
    {
        noteOptions = options.sliceArray(24..36)
        makeNoteMenu(51)
    }
    fun twelveStringCustomNote2Click(view: View)
    {
        noteOptions = options.sliceArray(31..43)
        makeNoteMenu(52)
    }
    fun twelveStringCustomNote3Click(view: View)
    {
        noteOptions = options.sliceArray(35..47)
        makeNoteMenu(53)
    }
    fun twelveStringCustomNote4Click(view: View)
    {
        noteOptions = options.sliceArray(39..51)
        makeNoteMenu(54)
    }
    fun twelveStringCustomNote5Click(view: View)
    {
        noteOptions = options.sliceArray(32..44)
        makeNoteMenu(55)
    }
    fun twelveStringCustomNote6Click(view: View)
    {
        noteOptions = options.sliceArray(36..46)
        makeNoteMenu(56)
    }
    // Notes 7 to 12 reuse the six acoustic ranges in order, so note 7 offers the same list as
    // acoustic note 1.
    fun twelveStringCustomNote7Click(view: View)                                //Selects correct slice of options
    {
        noteOptions = options.sliceArray(12..24)
        makeNoteMenu(57)
    }
    fun twelveStringCustomNote8Click(view: View)
    {
        noteOptions = options.sliceArray(19..31)
        makeNoteMenu(58)
    }
    fun twelveStringCustomNote9Click(view: View)
    {
        noteOptions = options.sliceArray(23..35)
        makeNoteMenu(59)
    }
    fun twelveStringCustomNote10Click(view: View)
    {
        noteOptions = options.sliceArray(27..39)
        makeNoteMenu(510)
    }
    fun twelveStringCustomNote11Click(view: View)
    {
        noteOptions = options.sliceArray(32..44)
        makeNoteMenu(511)
    }
    fun twelveStringCustomNote12Click(view: View)
    {
        noteOptions = options.sliceArray(36..46)
        makeNoteMenu(512)
    }

    // selection is the index of the tapped picker item within the current noteOptions. Example:
    // after bassCustomNote1Click, noteOptions is options[2..10], so picking item 3 sets
    // bassCustomNote1 to options[5]. A code with no branch changes nothing.
    fun selectButton(noteNumber: Int, selection: Int){                  //Selects note
        when (noteNumber){
            11 -> acousticCustomNote1.text = noteOptions[selection]
            12 -> acousticCustomNote2.text = noteOptions[selection]
            13 -> acousticCustomNote3.text = noteOptions[selection]
            14 -> acousticCustomNote4.text = noteOptions[selection]
            15 -> acousticCustomNote5.text = noteOptions[selection]
            16 -> acousticCustomNote6.text = noteOptions[selection]
            21 -> bassCustomNote1.text = noteOptions[selection]
            22 -> bassCustomNote2.text = noteOptions[selection]
            23 -> bassCustomNote3.text = noteOptions[selection]
            24 -> bassCustomNote4.text = noteOptions[selection]
            31 -> ukuleleCustomNote1.text = noteOptions[selection]
            32 -> ukuleleCustomNote2.text = noteOptions[selection]
            33 -> ukuleleCustomNote3.text = noteOptions[selection]
            34 -> ukuleleCustomNote4.text = noteOptions[selection]
            41 -> banjoCustomNote1.text = noteOptions[selection]
            42 -> banjoCustomNote2.text = noteOptions[selection]
            43 -> banjoCustomNote3.text = noteOptions[selection]
            44 -> banjoCustomNote4.text = noteOptions[selection]
            45 -> banjoCustomNote5.text = noteOptions[selection]
            51 -> twelveStringCustomNote1.text = noteOptions[selection]
            52 -> twelveStringCustomNote2.text = noteOptions[selection]
            53 -> twelveStringCustomNote3.text = noteOptions[selection]
            54 -> twelveStringCustomNote4.text = noteOptions[selection]
            55 -> twelveStringCustomNote5.text = noteOptions[selection]
            56 -> twelveStringCustomNote6.text = noteOptions[selection]
            57 -> twelveStringCustomNote7.text = noteOptions[selection]
            58 -> twelveStringCustomNote8.text = noteOptions[selection]
            59 -> twelveStringCustomNote9.text = noteOptions[selection]
            510 -> twelveStringCustomNote10.text = noteOptions[selection]
            511 -> twelveStringCustomNote11.text = noteOptions[selection]
            512 -> twelveStringCustomNote12.text = noteOptions[selection]
        }
    }

    // setItems receives the array held at this moment, while selectButton reads the field when an
    // item is tapped. Both refer to the same list as long as noteOptions is not reassigned while
    // the menu is open. Cancelling the menu leaves the button unchanged.
    fun makeNoteMenu(buttonNo: Int)                                         //Creates note menu
    {
        val aD = androidx.appcompat.app.AlertDialog.Builder(this, R.style.AlertDialogStyle)
        aD.setTitle(R.string.customNoteSelect)
        aD.setItems(noteOptions) { _, i -> selectButton(buttonNo, i) }
        aD.show()
    }

    // Runs once from onCreate. It shows only the chosen instrument's table, and twelve-string uses
    // two tables. Its note list is the preset resource array followed by the custom array, which
    // is the order save relies on when it subtracts the preset count. An instrument number outside
    // 0 to 4 changes no table or button; only the name field is filled.
    fun setUpTuner()                                                    //Updates tuner
    {
        var tuningName: String                      //Sets tuner name

        // The name field starts with the current name, so saving without editing it keeps that
        // name.
        tuningName = chosenTuningName.totalTuningNames[chosenTuning.tuningNo]
        tunerCustomText.setText(tuningName)

        when (chosenInstrument.returnInstrumentNo())
        {
            0 ->
            {
                tunerCustomImage.setImageResource(R.drawable.bass)                  //Makes correct image visible
                tableCustomAcoustic.visibility = View.GONE
                tableCustomBass.visibility = View.VISIBLE
                tableCustomUkulele.visibility = View.GONE
                tableCustomBanjo.visibility = View.GONE
                tableCustomTwelveString1.visibility = View.GONE
                tableCustomTwelveString2.visibility = View.GONE

                val allNotes = resources.getStringArray(R.array.bassTuningNotes) + chosenTuningName.bassCustomNotes //Gets notes
                val currentTuning = allNotes[chosenTuning.tuningNo]

                // Each note is three characters followed by one separator, so positions 3, 7 and
                // 11 are skipped. Example: "aaa-bbb-ccc-ddd." yields aaa, bbb, ccc and ddd.
                // Starting from a String makes each + append a Char as text.
                notes.note1 = "" + currentTuning[0] + currentTuning[1] + currentTuning[2]      //Finds notes
                notes.note2 = "" + currentTuning[4] + currentTuning[5] + currentTuning[6]
                notes.note3 = "" + currentTuning[8] + currentTuning[9] + currentTuning[10]
                notes.note4 = "" + currentTuning[12] + currentTuning[13] + currentTuning[14]

                bassCustomNote1.text = notes.note1                      //Sets note on tuner
                bassCustomNote2.text = notes.note2
                bassCustomNote3.text = notes.note3
                bassCustomNote4.text = notes.note4
            }

            1 ->
            {
                tunerCustomImage.setImageResource(R.drawable.acoustic)                  //Makes correct image visible
                tableCustomAcoustic.visibility = View.VISIBLE
                tableCustomBass.visibility = View.GONE
                tableCustomUkulele.visibility = View.GONE
                tableCustomBanjo.visibility = View.GONE
                tableCustomTwelveString1.visibility = View.GONE
                tableCustomTwelveString2.visibility = View.GONE

                // Acoustic strings use six notes, so positions up to 22 must exist in the stored
                // string.
                val allNotes = resources.getStringArray(R.array.guitarTuningNotes) + chosenTuningName.guitarCustomNotes //Gets notes
                val currentTuning = allNotes[chosenTuning.tuningNo]


                notes.note1 = "" + currentTuning[0] + currentTuning[1] + currentTuning[2]      //Finds notes
                notes.note2 = "" + currentTuning[4] + currentTuning[5] + currentTuning[6]
                notes.note3 = "" + currentTuning[8] + currentTuning[9] + currentTuning[10]
                notes.note4 = "" + currentTuning[12] + currentTuning[13] + currentTuning[14]
                notes.note5 = "" + currentTuning[16] + currentTuning[17] + currentTuning[18]
                notes.note6 = "" + currentTuning[20] + currentTuning[21] + currentTuning[22]

                acousticCustomNote1.text = notes.note1                  //Sets note on tuner
                acousticCustomNote2.text = notes.note2
                acousticCustomNote3.text = notes.note3
                acousticCustomNote4.text = notes.note4
                acousticCustomNote5.text = notes.note5
                acousticCustomNote6.text = notes.note6
            }

            2 ->
            {
                tunerCustomImage.setImageResource(R.drawable.ukulele)                  //Makes correct image visible
                tableCustomAcoustic.visibility = View.GONE
                tableCustomBass.visibility = View.GONE
                tableCustomUkulele.visibility = View.VISIBLE
                tableCustomBanjo.visibility = View.GONE
                tableCustomTwelveString1.visibility = View.GONE
                tableCustomTwelveString2.visibility = View.GONE


                // Ukulele strings hold four notes, read from the same positions as bass.
                val allNotes = resources.getStringArray(R.array.ukuleleTuningNotes) + chosenTuningName.ukuleleCustomNotes    //Gets notes
                val currentTuning = allNotes[chosenTuning.tuningNo]

                notes.note1 = "" + currentTuning[0] + currentTuning[1] + currentTuning[2]      //Finds notes
                notes.note2 = "" + currentTuning[4] + currentTuning[5] + currentTuning[6]
                notes.note3 = "" + currentTuning[8] + currentTuning[9] + currentTuning[10]
                notes.note4 = "" + currentTuning[12] + currentTuning[13] + currentTuning[14]

                ukuleleCustomNote1.text = notes.note1                   //Sets note on tuner
                ukuleleCustomNote2.text = notes.note2
                ukuleleCustomNote3.text = notes.note3
                ukuleleCustomNote4.text = notes.note4

            }

            3 ->
            {
                tunerCustomImage.setImageResource(R.drawable.banjo)                  //Makes correct image visible
                tableCustomAcoustic.visibility = View.GONE
                tableCustomBass.visibility = View.GONE
                tableCustomUkulele.visibility = View.GONE
                tableCustomBanjo.visibility = View.VISIBLE
                tableCustomTwelveString1.visibility = View.GONE
                tableCustomTwelveString2.visibility = View.GONE


                // Banjo strings hold five notes, so positions up to 18 are read.
                val allNotes = resources.getStringArray(R.array.banjoTuningNotes) + chosenTuningName.banjoCustomNotes   //Gets notes
                val currentTuning = allNotes[chosenTuning.tuningNo]

                notes.note1 = "" + currentTuning[0] + currentTuning[1] + currentTuning[2]      //Finds notes
                notes.note2 = "" + currentTuning[4] + currentTuning[5] + currentTuning[6]
                notes.note3 = "" + currentTuning[8] + currentTuning[9] + currentTuning[10]
                notes.note4 = "" + currentTuning[12] + currentTuning[13] + currentTuning[14]
                notes.note5 = "" + currentTuning[16] + currentTuning[17] + currentTuning[18]

                banjoCustomNote1.text = notes.note1                     //Sets note on tuner
                banjoCustomNote2.text = notes.note2
                banjoCustomNote3.text = notes.note3
                banjoCustomNote4.text = notes.note4
                banjoCustomNote5.text = notes.note5

            }

            4 ->
            {
                tunerCustomImage.setImageResource(R.drawable.twelvestring)                  //Makes correct image visible
                tableCustomAcoustic.visibility = View.GONE
                tableCustomBass.visibility = View.GONE
                tableCustomUkulele.visibility = View.GONE
                tableCustomBanjo.visibility = View.GONE
                tableCustomTwelveString1.visibility = View.VISIBLE
                tableCustomTwelveString2.visibility = View.VISIBLE

                // Twelve-string uses both tables, and its stored strings must reach position 46
                // for all twelve reads below.
                val allNotes = resources.getStringArray(R.array.twelveStringTuningNotes) + chosenTuningName.twelveStringCustomNotes     //Gets notes
                val currentTuning = allNotes[chosenTuning.tuningNo]

                notes.note1 = "" + currentTuning[0] + currentTuning[1] + currentTuning[2]      //Finds notes
                notes.note2 = "" + currentTuning[4] + currentTuning[5] + currentTuning[6]
                notes.note3 = "" + currentTuning[8] + currentTuning[9] + currentTuning[10]
                notes.note4 = "" + currentTuning[12] + currentTuning[13] + currentTuning[14]
                notes.note5 = "" + currentTuning[16] + currentTuning[17] + currentTuning[18]
                notes.note6 = "" + currentTuning[20] + currentTuning[21] + currentTuning[22]
                // Notes 7 to 12 continue the same four-character stride, starting at position 24.
                notes.note7 = "" + currentTuning[24] +currentTuning[25] + currentTuning[26]
                notes.note8 = "" + currentTuning[28] +currentTuning[29] + currentTuning[30]
                notes.note9 = "" + currentTuning[32] + currentTuning[33] + currentTuning[34]
                notes.note10 = "" + currentTuning[36] + currentTuning[37] + currentTuning[38]
                notes.note11 = "" + currentTuning[40] + currentTuning[41] + currentTuning[42]
                notes.note12 = "" + currentTuning[44] + currentTuning[45] + currentTuning[46]

                twelveStringCustomNote1.text = notes.note1                  //Sets note on tuner
                twelveStringCustomNote2.text = notes.note2
                twelveStringCustomNote3.text = notes.note3
                twelveStringCustomNote4.text = notes.note4
                twelveStringCustomNote5.text = notes.note5
                twelveStringCustomNote6.text = notes.note6
                twelveStringCustomNote7.text = notes.note7
                twelveStringCustomNote8.text = notes.note8
                twelveStringCustomNote9.text = notes.note9
                twelveStringCustomNote10.text = notes.note10
                twelveStringCustomNote11.text = notes.note11
                twelveStringCustomNote12.text = notes.note12
            }
        }
    }
}
