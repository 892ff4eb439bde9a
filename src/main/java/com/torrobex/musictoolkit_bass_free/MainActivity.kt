/*
 * Sets up the shared "Tunings Database" on first run and then shows a horizontal menu of
 * icon-and-label items. On startup it stores an installer code in Globals.prefs. If the
 * customTunings table is absent, it creates and seeds both tables; it then builds the menu adapter
 * and may show a one-time dialog driven by the 'alerted' preference row. Menu taps go through
 * mainAdapter to recyclerClick, which starts TunerMainActivity for item 0 and shows an info dialog
 * for items 1 and 2. The top-level clicked flag blocks repeat launches until it is cleared again,
 * here in onCreate and in TunerMainActivity when the user backs out of its first tab.
 */
package com.torrobex.musictoolkit_bass_free

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.MobileAds

/**
 * Process-wide guard shared with TunerMainActivity: it is true after the tuner has been launched,
 * and further menu taps are ignored until it is reset to false.
 */
var clicked = false
class MainActivity : AppCompatActivity() {

    private lateinit var imageResIds: IntArray

    /**
     * Mirrors the 'selection' column of the 'alerted' preferences row: 0 means the dialog has not
     * been shown yet, 1 means it has.
     */
    private var alerted = 0

    private var loop = Globals.prefs.loopOnOff

    private val prefs = Globals.prefs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        MobileAds.initialize(this) { }

        // Reset on every creation so that a newly created menu screen accepts taps again even if
        // an earlier launch left the flag set.
        clicked = false

        //Detect which store installed the app
        val manager = this.packageManager
        try {
            val info = manager.getApplicationInfo(this.packageName, 0)
            // Installer code: 0 and 1 for the two recognised installer package names, 2 for
            // anything else. A null installer name also gives 2, since the safe-call result null
            // equals neither string.
            if(manager.getInstallerPackageName(info.packageName)?.toString() == "com.amazon.venezia"){
                Globals.prefs.packageinstaller = 0
            } else if ( manager.getInstallerPackageName(info.packageName)?.toString() == "com.android.vending" ){
                Globals.prefs.packageinstaller = 1
            } else {
                Globals.prefs.packageinstaller = 2
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        //Strings to hold Default Tunings and tuning name for the custom tuning table
        val defaultTunings = resources.getStringArray(R.array.defaultGuitarCustomTunings)
        val guitarTuningNotes: Array<String> = resources
            .getStringArray(R.array.defaultGuitarCustomTuningNotes)

        val bassTuningNotes: Array<String> = resources
            .getStringArray(R.array.defaultBassCustomTuningNotes)

        val ukuleleTuningNotes: Array<String> = resources
            .getStringArray(R.array.defaultUkuleleCustomTuningNotes)

        val banjoTuningNotes: Array<String> = resources
            .getStringArray(R.array.defaultBanjoCustomTuningNotes)

        val twelveStringGuitarTuningNotes: Array<String> = resources
            .getStringArray(R.array.defaultTwelveStringCustomTuningNotes)

        //Int values to hold ids for custom tunings
        val guitarIds = arrayOf(
            101, 102, 103, 104, 105)
        // Ids use one hundreds block per instrument (guitar 101–105, bass 201–205, ukulele
        // 301–305, banjo 401–405, twelve-string 501–505). TunerMainActivity selects each
        // instrument's rows with BETWEEN on these ranges, so the blocks must not overlap.
        val bassIds = arrayOf(
            201, 202, 203, 204, 205)
        val ukuleleIds = arrayOf(
            301, 302, 303, 304, 305)
        val banjoIds = arrayOf(
            401, 402, 403, 404, 405)
        val twelveStringGuitarIds = arrayOf(
            501, 502, 503, 504, 505)

        //Try to create or open global tunings database.
        try {
            // TunerMainActivity opens the same database name, so the table names, column names and
            // preference row names used here form a schema both screens depend on.
            val myDatabase = this.openOrCreateDatabase("Tunings Database", MODE_PRIVATE, null)

            //Query to check whether the database tables have been created yet
            val checkTables =  myDatabase.rawQuery(
                "SELECT name FROM sqlite_master WHERE type='table' AND name='customTunings'",
                null)

            // The presence of the customTunings table marks whether setup has run. A count of 0
            // means a fresh database, so both tables are created and seeded; otherwise only the
            // 'alerted' row is ensured.
            if(checkTables != null) {
                checkTables.moveToFirst()
                val cv: ContentValues = ContentValues()
                val c: Int = checkTables.getCount()

                if (c != 0) {
                    // Adds the 'alerted' row with selection 0 to databases that already have
                    // customTunings but lack that row, so the read after the RecyclerView setup
                    // finds a value.
                    val alertedCursor: Cursor? =
                        myDatabase.rawQuery("SELECT * FROM preferences WHERE name = 'alerted'", null)
                    if (alertedCursor != null) {
                        alertedCursor.moveToFirst()
                        if (alertedCursor.count == 0) {
                            cv.put("name", "alerted")
                            cv.put("selection", 0)
                            myDatabase.insert("preferences", null, cv)
                            cv.clear()
                        }
                        alertedCursor.close()
                    }
                } else {
                    //Create custom tuning table if it doesn't exist
                    myDatabase.execSQL(
                        "CREATE TABLE IF NOT EXISTS " +
                                "customTunings (id INT(3), name VARCHAR, tuning VARCHAR)"
                    )

                    //Populate the custom tuning table with default data
                    for (i in 0 until 5) {
                        // cv.put replaces the earlier value for the same key, so one ContentValues
                        // serves all five rows. The first pass, for example, inserts id 101 with
                        // defaultTunings[0] and guitarTuningNotes[0]. All six resource arrays need
                        // at least five entries.
                        cv.put("id", guitarIds[i])
                        cv.put("name", defaultTunings[i])
                        cv.put("tuning", guitarTuningNotes[i])
                        myDatabase.insert("customTunings", null, cv)
                    }
                    cv.clear()
                    for (i in 0 until 5) {
                        cv.put("id", bassIds[i])
                        // Every instrument reuses the same five names from defaultTunings; only
                        // the note strings differ per instrument.
                        cv.put("name", defaultTunings[i])
                        cv.put("tuning", bassTuningNotes[i])
                        myDatabase.insert("customTunings", null, cv)
                    }
                    cv.clear()
                    for (i in 0 until 5) {
                        cv.put("id", ukuleleIds[i])
                        cv.put("name", defaultTunings[i])
                        cv.put("tuning", ukuleleTuningNotes[i])
                        myDatabase.insert("customTunings", null, cv)
                    }
                    cv.clear()
                    for (i in 0 until 5) {
                        cv.put("id", banjoIds[i])
                        cv.put("name", defaultTunings[i])
                        cv.put("tuning", banjoTuningNotes[i])
                        myDatabase.insert("customTunings", null, cv)
                    }
                    cv.clear()
                    for (i in 0 until 5) {
                        cv.put("id", twelveStringGuitarIds[i])
                        cv.put("name", defaultTunings[i])
                        cv.put("tuning", twelveStringGuitarTuningNotes[i])
                        myDatabase.insert("customTunings", null, cv)
                    }

                    //reset cv so can start adding to preferences table
                    cv.clear()

                    //Create the preferences table if it doesn't exist
                    myDatabase.execSQL(
                        "CREATE TABLE IF NOT EXISTS " +
                                "preferences (name VARCHAR, selection INT(1))"
                    )

                    //Add the default preference rows: loop switch, ad click switch and
                    //alert message box switch
                    cv.put("name", "Loop")
                    // Each preference row starts at selection 0. Rows are looked up by name, so
                    // these names must match the queries in this class and in TunerMainActivity
                    // exactly.
                    cv.put("selection", 0)
                    myDatabase.insert("preferences", null, cv)
                    cv.clear()
                    cv.put("name", "adClickNo")
                    cv.put("selection", 0)
                    myDatabase.insert("preferences", null, cv)
                    cv.clear()
                    cv.put("name", "alerted")
                    cv.put("selection", 0)
                    myDatabase.insert("preferences", null, cv)
                    cv.clear()
                }

            }
            // Not reached if an exception is thrown above, so the cursor and database stay open in
            // that case.
            checkTables.close()
            myDatabase.close()
        } catch(e : Exception){
            e.printStackTrace()
        }

        val RecyclerViewMainActivity= findViewById<RecyclerView>(R.id.recyclerViewMain)


        //Create an array of ints to hold menu icons and load the icons
        val list = resources.obtainTypedArray(R.array.menuImages)

        val names = resources.getStringArray(R.array.MenuOptions)

        // Sized from names so that icons and labels pair by index. A missing icon entry yields
        // resource id 0, the default given to getResourceId.
        imageResIds = IntArray(names.size)

        for (i in imageResIds.indices) {
            imageResIds[i] = list.getResourceId(i, 0)
        }

        // The TypedArray is recycled only after its ids have been copied into imageResIds, since
        // it cannot be read afterwards.
        list.recycle()

        // Stops a single gesture from sending touches to two menu items at once, which together
        // with clicked limits simultaneous launches.
        RecyclerViewMainActivity.isMotionEventSplittingEnabled = false
        RecyclerViewMainActivity.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        RecyclerViewMainActivity.adapter = mainAdapter(imageResIds, names, this)

        //Query preferences database...
        val myDatabase = this.openOrCreateDatabase("Tunings Database", MODE_PRIVATE, null)
        // Relies on the 'alerted' row created or ensured above; its selection decides whether the
        // dialog below is shown.
        val result = myDatabase.rawQuery("SELECT * FROM preferences WHERE name = 'alerted'", null)

        val aSelection : Int =  result.getColumnIndex("selection")
        result.moveToFirst()
        alerted = result.getInt(aSelection)
        result.close()
        if (alerted == 0){
            var builder = AlertDialog.Builder(this,R.style.AlertDialogStyle)
            builder.setTitle(R.string.proPopUpTitle)

            builder.setMessage(R.string.adPopup)

            builder.setPositiveButton(R.string.noThanks) { _, _ ->
            }


            builder.setNeutralButton(R.string.goToPlayStore) { _, _ ->
                val intent = Intent(Intent.ACTION_VIEW)

                prefs.goToPaidApp()

                intent.data = Uri.parse(prefs.uriPaidAppString)
                startActivity(intent)
            }
            val dialog: AlertDialog = builder.create()
            dialog.show()
            // The row is set to 1 right after the dialog is shown rather than on a button press,
            // so the dialog does not reappear on later launches whichever button the user chooses.
            alerted = 1
            val update = myDatabase
                .compileStatement("UPDATE preferences SET selection = ? WHERE name = 'alerted'")
            update.bindString(1, alerted.toString())
            update.execute()
        }
        myDatabase.close()
    }

    /**
     * An inner class so that click listeners can call the activity's recyclerClick. picMenu and
     * nameMenu are indexed by the same position, so nameMenu must be at least as long as picMenu,
     * which sets the item count.
     */
    inner class mainAdapter(private val picMenu: IntArray, private val nameMenu:Array<String>, private val mContext: Context) : RecyclerView.Adapter<mainHolder>() {

        // This method creates a new ViewHolder and initializes some private fields to be used by RecyclerView.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): mainHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.main_recyclerview_item_row, parent, false)
            return mainHolder(v, mContext)
        }

        // This method returns the number of items present in the list
        override fun getItemCount(): Int {
            return picMenu.size
        }

        // This method binds the data to the ViewHolder object.
        override fun onBindViewHolder(holder: mainHolder, position: Int) {
            holder.index(picMenu[position], nameMenu[position])
            // The listener captures the position at bind time, and taps are dropped while clicked
            // is true.
            holder.itemView.setOnClickListener {
                if (!clicked)
                    recyclerClick(position) } }
    }

    /**
     * Position 0 starts the tuner and sets clicked. Positions 1 and 2 show the same information
     * dialog and leave clicked unchanged. Any other position does nothing.
     */
    fun recyclerClick(position: Int) {
        when (position) {
            0-> {
                startActivity(Intent(applicationContext, TunerMainActivity::class.java))
                clicked = true
            }
            1, 2-> {
                val builder = AlertDialog.Builder(this, R.style.AlertDialogStyle)

                builder.setTitle(R.string.proPopUpTitle)
                builder.setMessage(R.string.proPopUpText)
                builder.setPositiveButton(R.string.ok) { _, _ ->
                }

                val dialog: AlertDialog = builder.create()
                dialog.show()

            }

        }

    }
}
