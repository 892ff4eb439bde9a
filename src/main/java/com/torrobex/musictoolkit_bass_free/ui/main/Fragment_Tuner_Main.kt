/*
 * Shows the tuning screen for one instrument and keeps the loop switch's state in a local SQLite
 * database. When the view is created, setUpTuner fills the layout from the shared Globals objects.
 * It picks one instrument table by the shared instrument number, shows the tuning name, and splits
 * the tuning's note string into the shared notes object and the note buttons. The loop value is
 * read from the preferences table when the view is created and written back in onPause, and the
 * switch listener keeps the field in step in between. onResume refills the screen for instrument
 * 0; for any other instrument it shows a dialog that can only be left through its buttons, one of
 * which calls back into the host activity.
 */
package com.torrobex.musictoolkit_bass_free.ui.main

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Switch
import android.widget.TableLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torrobex.musictoolkit_bass_free.Globals
import com.torrobex.musictoolkit_bass_free.R
import com.torrobex.musictoolkit_bass_free.mp

/**
 * The fields take their objects from Globals once, when the fragment is constructed, and
 * setUpTuner writes its results into one of them, notes.
 */
class Fragment_Tuner_Main : Fragment() {

    /**
     * Callback the host activity must provide; the neutral button of the dialog in onResume calls
     * it.
     */
    interface OnBackSelected {
        fun onBackSelected()
    }

    /**
     * Set in onAttach to the host context itself; being lateinit, reading it before attach throws.
     */
    private lateinit var listener : OnBackSelected

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context that does not implement OnBackSelected fails at once with
        // ClassCastException, not later when the dialog button is pressed.
        listener = if (context is OnBackSelected) {
            context
        } else {
            throw ClassCastException("$context must implement OnBackSelected.")
        }
    }

    /**
     * Its tuningNo indexes the merged name and note arrays in setUpTuner, counting built-in
     * tunings first and custom ones after.
     */
    private val chosenTuning = Globals.tuningObject

    /**
     * Supplies the custom tuning names and notes for each instrument, plus the isCustom flag that
     * onResume uses for the edit button.
     */
    private val chosenTuningName = Globals.tuningNamesObject

    /**
     * returnInstrumentNo() picks the branch in setUpTuner and decides in onResume between the
     * dialog and a refresh.
     */
    private val chosenInstrument = Globals.instrumentObject

    /**
     * Receives the split notes from setUpTuner; only the fields for the current instrument's
     * string count are overwritten, so higher-numbered ones keep earlier values.
     */
    private val notes = Globals.notesObject

    /**
     * 1 means the switch is on, 0 off; the start value from prefs is replaced by the database
     * value in onViewCreated and saved back in onPause.
     */
    private var loop = Globals.prefs.loopOnOff

    /**
     * Used only in onResume, for goToAllApps and the URI string opened by the dialog's positive
     * button.
     */
    private val prefs = Globals.prefs


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_tuner_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the loop setup and before onResume, so the tuner is filled even for
        // instruments that onResume then covers with the dialog.
        setUpTuner()

        // The listener is installed before the stored value is applied below, so setting isChecked
        // from the database also runs it when the state changes, which sets loop to the same value
        // and calls mp.reset().
        requireView().findViewById<Switch>(R.id.switchLoop).setOnCheckedChangeListener { buttonView, isChecked ->
            if (requireView().findViewById<Switch>(R.id.switchLoop).isChecked) {
                loop = 1
                mp.reset()
            }

            else if (!requireView().findViewById<Switch>(R.id.switchLoop).isChecked) {
                loop = 0
                mp.reset()
            }
        }

        // Opens the app-private database by name; the activity must be present here, as the next
        // line asserts.
        val myDatabase = activity?.openOrCreateDatabase("Tunings Database", Context.MODE_PRIVATE, null)
        // Precondition: the preferences table holds a row named Loop whose selection column
        // carries the value written by onPause.
        val cursor: Cursor = myDatabase!!.rawQuery("SELECT * FROM preferences WHERE name = 'Loop'", null)
        val selectionColumnIndex = cursor.getColumnIndex("selection")
        // If several rows share the name, only the first is read.
        cursor.moveToFirst()
        // Overwrites the value taken from prefs at construction.
        loop = cursor.getInt(selectionColumnIndex)
        cursor.close()
        // Closed straight after reading; onPause opens its own connection to write.
        myDatabase.close()

        // Only a stored 1 turns the switch on; any other stored value sets it off.
        if (loop == 1) {
            requireView().findViewById<Switch>(R.id.switchLoop).isChecked = true
        }

        else {
            requireView().findViewById<Switch>(R.id.switchLoop).isChecked = false
        }

    }

    override fun onResume() {
        super.onResume()
        // Only instrument 0 is refreshed here; any other number shows the dialog instead.
        if (chosenInstrument.returnInstrumentNo() != 0) {
            // Needs the fragment to be attached, since activity is asserted non-null.
            val builder = AlertDialog.Builder(activity!!, R.style.AlertDialogStyle)
            builder.setTitle(R.string.proPopUpTitle)
            builder.setMessage(R.string.proInstrumentPopUpText)

            // Tells the host to go back, then closes the dialog.
            builder.setNeutralButton(R.string.goBack) { dialog, _ ->
                listener.onBackSelected()
                dialog.dismiss()
            }

            builder.setPositiveButton(R.string.goToPlayStore) { _, _ ->
                val intent = Intent(Intent.ACTION_VIEW)
                // goToAllApps runs before uriAllAppsString is read, so the intent gets whatever
                // value the string holds after that call.
                prefs.goToAllApps()
                // With ACTION_VIEW the system picks an app able to open this URI; startActivity
                // throws if no app can.
                intent.setData(Uri.parse(prefs.uriAllAppsString))
                startActivity(intent)
            }

            val dialog = builder.create()
            // Both flags stop back presses and outside taps from closing the dialog, so its
            // buttons are the only way out.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)

            dialog.show()
        }

        else {
            // Refills names, tables and notes, so any change to the shared tuning objects since
            // the last fill is shown.
            setUpTuner()
        }

        // Runs for every instrument, dialog or not; the edit button shows only for custom tunings
        // and is otherwise GONE, taking no layout space.
        if (chosenTuningName.isCustom) {
            requireView().findViewById<ImageButton>(R.id.editButton).visibility = View.VISIBLE
        }

        else {
            requireView().findViewById<ImageButton>(R.id.editButton).visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        // Called on every pause, before the loop value is stored.
        mp.reset()
        val myDatabase = activity!!.openOrCreateDatabase("Tunings Database", Context.MODE_PRIVATE, null)
        // The row name is fixed in the SQL; only the selection value is bound.
        val updateLoop = myDatabase.compileStatement("UPDATE preferences SET selection = ? WHERE name = 'Loop'")
        // loop is bound as its decimal text, e.g. 1 as "1", and onViewCreated reads it back with
        // getInt.
        updateLoop.bindString(1, loop.toString())
        // UPDATE changes only an existing Loop row; if none exists, nothing is inserted.
        updateLoop.execute()
        updateLoop.close()
        myDatabase.close()
    }

    // Each tuning's notes string holds three-character notes separated by one character.
    fun setUpTuner() {
        // Each branch runs the same steps for one instrument: name text, picture, visible table,
        // then notes. A number outside 0 to 4 changes nothing, and every lookup goes through
        // requireView(), so this must run while the view exists.
        when(chosenInstrument.returnInstrumentNo()) {

            0 -> {

                // Called before the custom name and note lists are read, so they hold whatever
                // this call leaves in them.
                chosenTuningName.returnBassCustomNames()
                val BassNamesArray = resources.getStringArray(R.array.bassTuningsNamesOnly)
                // Built-in names come first and customs after, so tuningNo counts across both:
                // with 5 built-in names, tuningNo 5 picks the first custom name.
                val mergedBassNames = BassNamesArray + chosenTuningName.bassCustomNames
                // tuningNo must be below the merged size, or the lookup throws.
                requireView().findViewById<TextView>(R.id.tunerText).text = mergedBassNames[chosenTuning.tuningNo]
                requireView().findViewById<ImageView>(R.id.tunerImage).setImageResource(R.drawable.bass)
                // Only the bass table is shown; the others are GONE, so they take no space.
                requireView().findViewById<TableLayout>(R.id.tableAcoustic).visibility = View.GONE
                requireView().findViewById<TableLayout>(R.id.tableBass).visibility = View.VISIBLE
                requireView().findViewById<TableLayout>(R.id.tableUkulele).visibility = View.GONE
                requireView().findViewById<TableLayout>(R.id.tableBanjo).visibility = View.GONE
                requireView().findViewById<TableLayout>(R.id.tableTwelveString1).visibility = View.GONE
                requireView().findViewById<TableLayout>(R.id.tableTwelveString2).visibility = View.GONE

                val BassNotesArray = resources.getStringArray(R.array.bassTuningNotes)
                // Merged in the same order as the names, so one tuningNo picks a matching name and
                // note string.
                val mergedBassNotes = BassNotesArray + chosenTuningName.bassCustomNotes
                // Note k takes characters 4(k-1) to 4(k-1)+2: note 1 is 0-2 and note 4 is 12-14,
                // so a bass note string needs at least 15 characters.
                notes.note1 = "" + mergedBassNotes[chosenTuning.tuningNo][0] + mergedBassNotes[chosenTuning.tuningNo][1] + mergedBassNotes[chosenTuning.tuningNo][2]
                notes.note2 = "" + mergedBassNotes[chosenTuning.tuningNo][4] + mergedBassNotes[chosenTuning.tuningNo][5] + mergedBassNotes[chosenTuning.tuningNo][6]
                notes.note3 = "" + mergedBassNotes[chosenTuning.tuningNo][8] + mergedBassNotes[chosenTuning.tuningNo][9] + mergedBassNotes[chosenTuning.tuningNo][10]
                notes.note4 = "" + mergedBassNotes[chosenTuning.tuningNo][12] + mergedBassNotes[chosenTuning.tuningNo][13] + mergedBassNotes[chosenTuning.tuningNo][14]
                // The buttons get the same text as stored in notes; note5 and up keep whatever
                // they held before.
                requireView().findViewById<Button>(R.id.bassNote1).text = notes.note1
                requireView().findViewById<Button>(R.id.bassNote2).text = notes.note2
                requireView().findViewById<Button>(R.id.bassNote3).text = notes.note3
                requireView().findViewById<Button>(R.id.bassNote4).text = notes.note4
            }

            1 -> {

                // Same steps as the bass branch, for six strings and the acoustic table.
                chosenTuningName.returnGuitarCustomNames()
                val GuitarNamesArray = resources.getStringArray(R.array.guitarTuningsNamesOnly)
                val mergedGuitarNames = GuitarNamesArray + chosenTuningName.guitarCustomNames
                requireView().findViewById<TextView>(R.id.tunerText).text = mergedGuitarNames[chosenTuning.tuningNo]
                requireView().findViewById<ImageView>(R.id.tunerImage).setImageResource(R.drawable.acoustic)
                requireView().findViewById<TableLayout>(R.id.tableAcoustic).visibility = View.VISIBLE
                requireView().findViewById<TableLayout>(R.id.tableBass).visibility = View.GONE
                requireView().findViewById<TableLayout>(R.id.tableUkulele).visibility = View.GONE
                requireView().findViewById<TableLayout>(R.id.tableBanjo).visibility = View.GONE
                requireView().findViewById<TableLayout>(R.id.tableTwelveString1).visibility = View.GONE
                requireView().findViewById<TableLayout>(R.id.tableTwelveString2).visibility = View.GONE

                val GuitarNotesArray = resources.getStringArray(R.array.guitarTuningNotes)
                val mergedGuitarNotes = GuitarNotesArray + chosenTuningName.guitarCustomNotes
                // Six notes, the last at 20-22, so guitar note strings need at least 23
                // characters.
                notes.note1 = "" + mergedGuitarNotes[chosenTuning.tuningNo][0] + mergedGuitarNotes[chosenTuning.tuningNo][1] + mergedGuitarNotes[chosenTuning.tuningNo][2]
                notes.note2 = "" + mergedGuitarNotes[chosenTuning.tuningNo][4] + mergedGuitarNotes[chosenTuning.tuningNo][5] + mergedGuitarNotes[chosenTuning.tuningNo][6]
                notes.note3 = "" + mergedGuitarNotes[chosenTuning.tuningNo][8] + mergedGuitarNotes[chosenTuning.tuningNo][9] + mergedGuitarNotes[chosenTuning.tuningNo][10]
                notes.note4 = "" + mergedGuitarNotes[chosenTuning.tuningNo][12] + mergedGuitarNotes[chosenTuning.tuningNo][13] + mergedGuitarNotes[chosenTuning.tuningNo][14]
                notes.note5 = "" + mergedGuitarNotes[chosenTuning.tuningNo][16] + mergedGuitarNotes[chosenTuning.tuningNo][17] + mergedGuitarNotes[chosenTuning.tuningNo][18]
                notes.note6 = "" + mergedGuitarNotes[chosenTuning.tuningNo][20] + mergedGuitarNotes[chosenTuning.tuningNo][21] + mergedGuitarNotes[chosenTuning.tuningNo][22]
                requireView().findViewById<Button>(R.id.acousticNote1).text = notes.note1
                requireView().findViewById<Button>(R.id.acousticNote2).text = notes.note2
                requireView().findViewById<Button>(R.id.acousticNote3).text = notes.note3
                requireView().findViewById<Button>(R.id.acousticNote4).text = notes.note4
                requireView().findViewById<Button>(R.id.acousticNote5).text = notes.note5
                requireView().findViewById<Button>(R.id.acousticNote6).text = notes.note6
            }

            2 -> {

                // Same steps as the bass branch with the ukulele arrays; four notes, so 15
                // characters are enough.
                chosenTuningName.returnUkuleleCustomNames()
                val UkuleleNamesArray = resources.getStringArray(R.array.ukuleleTuningsNamesOnly)
                val mergedUkuleleNames = UkuleleNamesArray + chosenTuningName.ukuleleCustomNames
                requireView().findViewById<TextView>(R.id.tunerText).text = mergedUkuleleNames[chosenTuning.tuningNo]
                requireView().findViewById<ImageView>(R.id.tunerImage).setImageResource(R.drawable.ukulele)
                requireView().findViewById<TableLayout>(R.id.tableAcoustic).visibility = View.GONE
                requireView().findViewById<TableLayout>(R.id.tableBass).visibility = View.GONE
                requireView().findViewById<TableLayout>(R.id.tableUkulele).visibility = View.VISIBLE
                requireView().findViewById<TableLayout>(R.id.tableBanjo).visibility = View.GONE
                requireView().findViewById<TableLayout>(R.id.tableTwelveString1).visibility = View.GONE
                requireView().findViewById<TableLayout>(R.id.tableTwelveString2).visibility = View.GONE

                val UkuleleNotesArray = resources.getStringArray(R.array.ukuleleTuningNotes)
                val mergedUkuleleNotes = UkuleleNotesArray + chosenTuningName.ukuleleCustomNotes
                notes.note1 = "" + mergedUkuleleNotes[chosenTuning.tuningNo][0] + mergedUkuleleNotes[chosenTuning.tuningNo][1] + mergedUkuleleNotes[chosenTuning.tuningNo][2]
                notes.note2 = "" + mergedUkuleleNotes[chosenTuning.tuningNo][4] + mergedUkuleleNotes[chosenTuning.tuningNo][5] + mergedUkuleleNotes[chosenTuning.tuningNo][6]
                notes.note3 = "" + mergedUkuleleNotes[chosenTuning.tuningNo][8] + mergedUkuleleNotes[chosenTuning.tuningNo][9] + mergedUkuleleNotes[chosenTuning.tuningNo][10]
                notes.note4 = "" + mergedUkuleleNotes[chosenTuning.tuningNo][12] + mergedUkuleleNotes[chosenTuning.tuningNo][13] + mergedUkuleleNotes[chosenTuning.tuningNo][14]
                requireView().findViewById<Button>(R.id.ukuleleNote1).text = notes.note1
                requireView().findViewById<Button>(R.id.ukuleleNote2).text = notes.note2
                requireView().findViewById<Button>(R.id.ukuleleNote3).text = notes.note3
                requireView().findViewById<Button>(R.id.ukuleleNote4).text = notes.note4
            }

            3 -> {

                // Banjo branch: five notes, the last at 16-18, so its note strings need at least
                // 19 characters.
                chosenTuningName.returnBanjoCustomNames()
                val BanjoNamesArray = resources.getStringArray(R.array.banjoTuningsNamesOnly)
                val mergedBanjoNames = BanjoNamesArray + chosenTuningName.banjoCustomNames
                requireView().findViewById<TextView>(R.id.tunerText).text = mergedBanjoNames[chosenTuning.tuningNo]
                requireView().findViewById<ImageView>(R.id.tunerImage).setImageResource(R.drawable.banjo)
                requireView().findViewById<TableLayout>(R.id.tableAcoustic).visibility = View.GONE
                requireView().findViewById<TableLayout>(R.id.tableBass).visibility = View.GONE
                requireView().findViewById<TableLayout>(R.id.tableUkulele).visibility = View.GONE
                requireView().findViewById<TableLayout>(R.id.tableBanjo).visibility = View.VISIBLE
                requireView().findViewById<TableLayout>(R.id.tableTwelveString1).visibility = View.GONE
                requireView().findViewById<TableLayout>(R.id.tableTwelveString2).visibility = View.GONE

                val BanjoNotesArray = resources.getStringArray(R.array.banjoTuningNotes)
                val mergedBanjoNotes = BanjoNotesArray + chosenTuningName.banjoCustomNotes
                notes.note1 = "" + mergedBanjoNotes[chosenTuning.tuningNo][0] + mergedBanjoNotes[chosenTuning.tuningNo][1] + mergedBanjoNotes[chosenTuning.tuningNo][2]
                notes.note2 = "" + mergedBanjoNotes[chosenTuning.tuningNo][4] + mergedBanjoNotes[chosenTuning.tuningNo][5] + mergedBanjoNotes[chosenTuning.tuningNo][6]
                notes.note3 = "" + mergedBanjoNotes[chosenTuning.tuningNo][8] + mergedBanjoNotes[chosenTuning.tuningNo][9] + mergedBanjoNotes[chosenTuning.tuningNo][10]
                notes.note4 = "" + mergedBanjoNotes[chosenTuning.tuningNo][12] + mergedBanjoNotes[chosenTuning.tuningNo][13] + mergedBanjoNotes[chosenTuning.tuningNo][14]
                notes.note5 = "" + mergedBanjoNotes[chosenTuning.tuningNo][16] + mergedBanjoNotes[chosenTuning.tuningNo][17] + mergedBanjoNotes[chosenTuning.tuningNo][18]
                requireView().findViewById<Button>(R.id.banjoNote1).text = notes.note1
                requireView().findViewById<Button>(R.id.banjoNote2).text = notes.note2
                requireView().findViewById<Button>(R.id.banjoNote3).text = notes.note3
                requireView().findViewById<Button>(R.id.banjoNote4).text = notes.note4
                requireView().findViewById<Button>(R.id.banjoNote5).text = notes.note5
            }

            // Twelve-string branch; the only one that makes two tables visible.
            4 -> {

                chosenTuningName.returnTwelveStringCustomNames()
                val TwelveStringNamesArray = resources.getStringArray(R.array.twelveStringTuningsNamesOnly)
                val mergedTwelveStringNames = TwelveStringNamesArray + chosenTuningName.twelveStringCustomNames
                requireView().findViewById<TextView>(R.id.tunerText).text = mergedTwelveStringNames[chosenTuning.tuningNo]
                requireView().findViewById<ImageView>(R.id.tunerImage).setImageResource(R.drawable.twelvestring)
                requireView().findViewById<TableLayout>(R.id.tableAcoustic).visibility = View.GONE
                requireView().findViewById<TableLayout>(R.id.tableBass).visibility = View.GONE
                requireView().findViewById<TableLayout>(R.id.tableUkulele).visibility = View.GONE
                requireView().findViewById<TableLayout>(R.id.tableBanjo).visibility = View.GONE
                requireView().findViewById<TableLayout>(R.id.tableTwelveString1).visibility = View.VISIBLE
                requireView().findViewById<TableLayout>(R.id.tableTwelveString2).visibility = View.VISIBLE

                val TwelveStringNotesArray = resources.getStringArray(R.array.twelveStringTuningNotes)
                val mergedTwelveStringNotes = TwelveStringNotesArray + chosenTuningName.twelveStringCustomNotes
                // Twelve notes, with note 12 at 4*11 = 44 to 46, so each note string needs at
                // least 47 characters.
                notes.note1 = "" + mergedTwelveStringNotes[chosenTuning.tuningNo][0] + mergedTwelveStringNotes[chosenTuning.tuningNo][1] + mergedTwelveStringNotes[chosenTuning.tuningNo][2]
                notes.note2 = "" + mergedTwelveStringNotes[chosenTuning.tuningNo][4] + mergedTwelveStringNotes[chosenTuning.tuningNo][5] + mergedTwelveStringNotes[chosenTuning.tuningNo][6]
                notes.note3 = "" + mergedTwelveStringNotes[chosenTuning.tuningNo][8] + mergedTwelveStringNotes[chosenTuning.tuningNo][9] + mergedTwelveStringNotes[chosenTuning.tuningNo][10]
                notes.note4 = "" + mergedTwelveStringNotes[chosenTuning.tuningNo][12] + mergedTwelveStringNotes[chosenTuning.tuningNo][13] + mergedTwelveStringNotes[chosenTuning.tuningNo][14]
                notes.note5 = "" + mergedTwelveStringNotes[chosenTuning.tuningNo][16] + mergedTwelveStringNotes[chosenTuning.tuningNo][17] + mergedTwelveStringNotes[chosenTuning.tuningNo][18]
                notes.note6 = "" + mergedTwelveStringNotes[chosenTuning.tuningNo][20] + mergedTwelveStringNotes[chosenTuning.tuningNo][21] + mergedTwelveStringNotes[chosenTuning.tuningNo][22]
                notes.note7 = "" + mergedTwelveStringNotes[chosenTuning.tuningNo][24] + mergedTwelveStringNotes[chosenTuning.tuningNo][25] + mergedTwelveStringNotes[chosenTuning.tuningNo][26]
                notes.note8 = "" + mergedTwelveStringNotes[chosenTuning.tuningNo][28] + mergedTwelveStringNotes[chosenTuning.tuningNo][29] + mergedTwelveStringNotes[chosenTuning.tuningNo][30]
                notes.note9 = "" + mergedTwelveStringNotes[chosenTuning.tuningNo][32] + mergedTwelveStringNotes[chosenTuning.tuningNo][33] + mergedTwelveStringNotes[chosenTuning.tuningNo][34]
                notes.note10 = "" + mergedTwelveStringNotes[chosenTuning.tuningNo][36] + mergedTwelveStringNotes[chosenTuning.tuningNo][37] + mergedTwelveStringNotes[chosenTuning.tuningNo][38]
                notes.note11 = "" + mergedTwelveStringNotes[chosenTuning.tuningNo][40] + mergedTwelveStringNotes[chosenTuning.tuningNo][41] + mergedTwelveStringNotes[chosenTuning.tuningNo][42]
                notes.note12 = "" + mergedTwelveStringNotes[chosenTuning.tuningNo][44] + mergedTwelveStringNotes[chosenTuning.tuningNo][45] + mergedTwelveStringNotes[chosenTuning.tuningNo][46]
                // All twelve notes fields are written in this branch, so afterwards none keeps a
                // value from an earlier instrument.
                requireView().findViewById<Button>(R.id.twelveStringNote1).text = notes.note1
                requireView().findViewById<Button>(R.id.twelveStringNote2).text = notes.note2
                requireView().findViewById<Button>(R.id.twelveStringNote3).text = notes.note3
                requireView().findViewById<Button>(R.id.twelveStringNote4).text = notes.note4
                requireView().findViewById<Button>(R.id.twelveStringNote5).text = notes.note5
                requireView().findViewById<Button>(R.id.twelveStringNote6).text = notes.note6
                requireView().findViewById<Button>(R.id.twelveStringNote7).text = notes.note7
                requireView().findViewById<Button>(R.id.twelveStringNote8).text = notes.note8
                requireView().findViewById<Button>(R.id.twelveStringNote9).text = notes.note9
                requireView().findViewById<Button>(R.id.twelveStringNote10).text = notes.note10
                requireView().findViewById<Button>(R.id.twelveStringNote11).text = notes.note11
                requireView().findViewById<Button>(R.id.twelveStringNote12).text = notes.note12
            }
        }
    }
}
