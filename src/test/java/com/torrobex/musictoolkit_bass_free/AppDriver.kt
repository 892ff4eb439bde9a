/*
 * Each helper moves the app forward through Robolectric and then calls idle() so that work queued
 * on the main looper has run, which means views, dialogs and started intents are settled before a
 * test inspects them. launch builds the first activity, startNext turns an intent that one
 * activity queued into the next activity, and openTuner chains the two through a menu click.
 * database and preference read the app's SQLite file directly, and press and withText act on
 * dialogs and views the way a tap would.
 */
package com.torrobex.musictoolkit_bass_free

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

// Drives the app from its launcher activity, as a user would, and reads what it stores.

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * setup() takes MainActivity through create, start, resume and visible; the idle() that follows
 * lets any work posted during startup finish before the caller looks.
 */
fun launch(): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    val controller = Robolectric.buildActivity(MainActivity::class.java,
        app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    idle()
    return controller
}

/**
 * Robolectric keeps the latest dialog even after it is dismissed, so takeIf turns a closed dialog
 * into null; tests use that null to assert that nothing is showing.
 */
fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

/**
 * nextStartedActivity removes the intent from the shadow's queue, so each started activity can be
 * taken only once; if it is not the expected class, the check fails with the component that was
 * actually started.
 */
fun <T : Activity> startNext(from: Activity, type: Class<T>): ActivityController<T> {
    val intent = shadowOf(from).nextStartedActivity
    check(intent.component!!.className == type.name) { "started ${intent.component}" }
    val controller = Robolectric.buildActivity(type, intent).setup()
    idle()
    return controller
}

// Launches the app, closes the first-launch notice and opens the tuner from the main menu.
fun openTuner(): ActivityController<TunerMainActivity> {
    val main = launch().get()
    latestDialog()?.dismiss()
    // Position 0 of the main menu is the tuner card, and its view holder exists only because
    // setup() has already laid the list out.
    main.findViewById<RecyclerView>(R.id.recyclerViewMain)
        .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    return startNext(main, TunerMainActivity::class.java)
}

fun TunerMainActivity.tab(): Int = findViewById<TabLayout>(R.id.tabs).selectedTabPosition

fun TunerMainActivity.pickInstrument(position: Int) {
    findViewById<RecyclerView>(R.id.recyclerViewInstruments)
        .findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    idle()
}

fun TunerMainActivity.tuningList(): ListView = findViewById(R.id.listViewTunings)

/**
 * Tab 1 is selected first so that the tunings list is the one clicked; positions count the presets
 * first and the custom rows after them.
 */
fun TunerMainActivity.pickTuning(position: Int) {
    findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
    idle()
    shadowOf(tuningList()).performItemClick(position)
    idle()
}

fun database(): SQLiteDatabase =
    RuntimeEnvironment.getApplication().openOrCreateDatabase("Tunings Database", Context.MODE_PRIVATE, null)

/**
 * The result of moveToFirst is not checked, so a name with no row makes getInt throw rather than
 * return a default; use closes the cursor.
 */
fun preference(name: String): Int =
    database().rawQuery("SELECT selection FROM preferences WHERE name = ?", arrayOf(name)).use {
        it.moveToFirst()
        it.getInt(0)
    }

// The host's part: each raw sound the app plays is known to Robolectric's MediaPlayer.
fun registerSounds() {
    val app = RuntimeEnvironment.getApplication()
    for (field in R.raw::class.java.fields) {
        // Each R.raw field holds a resource id, read statically with getInt(null); MediaInfo(1000,
        // 0) gives every sound a duration of 1000 ms and no preparation delay.
        val source = DataSource.toDataSource("android.resource://${app.packageName}/${field.getInt(null)}")
        ShadowMediaPlayer.addMediaInfo(source, ShadowMediaPlayer.MediaInfo(1000, 0))
    }
}

fun viewUri(activity: Activity): Uri? = shadowOf(activity).nextStartedActivity?.data

/**
 * A null receiver, or a dialog that is neither AlertDialog class, fails the test with an
 * AssertionError; both classes are handled because they share no common getButton.
 */
fun Dialog?.press(which: Int) {
    when (this) {
        is android.app.AlertDialog -> getButton(which).performClick()
        is androidx.appcompat.app.AlertDialog -> getButton(which).performClick()
        else -> throw AssertionError("no dialog is showing")
    }
    idle()
}

/**
 * Searches depth-first in child order and returns the first TextView whose whole text equals the
 * argument; a child subtree with no match throws and the loop moves on, so NoSuchElementException
 * reaches the caller only when nothing in the tree matched.
 */
fun View.withText(text: String): View {
    if (this is TextView && this.text.toString() == text) return this
    if (this is ViewGroup) for (i in 0 until childCount) {
        try { return getChildAt(i).withText(text) } catch (e: NoSuchElementException) { }
    }
    throw NoSuchElementException(text)
}
