/*
 * Covers the launcher screen. The first start seeds customTunings and preferences, shows a notice
 * once, and builds a menu of three cards. The notice's neutral button opens a store page for the
 * paid app, with the page chosen from the installer package name, and only the first card starts
 * an activity. State carries over between launch() calls within one test, because each call reads
 * the same database file.
 */
package com.torrobex.musictoolkit_bass_free

import android.app.AlertDialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startSeedsDatabaseAndShowsMenu() {
        val main = launch().get()

        // Ids 101-105 guitar, 201-205 bass, 301-305 ukulele, 401-405 banjo, 501-505 twelve-string.
        val notes = listOf(R.array.defaultGuitarCustomTuningNotes, R.array.defaultBassCustomTuningNotes,
            R.array.defaultUkuleleCustomTuningNotes, R.array.defaultBanjoCustomTuningNotes,
            R.array.defaultTwelveStringCustomTuningNotes).flatMap { main.resources.getStringArray(it).toList() }
        val rows = database().rawQuery("SELECT id, name, tuning FROM customTunings ORDER BY id", null)
        val seeded = ArrayList<String>()
        while (rows.moveToNext()) seeded.add(rows.getInt(0).toString() + rows.getString(1) + rows.getString(2))
        rows.close()
        // An id is the instrument block times 100 plus the slot: for it = 7, (7/5 + 1) * 100 + 7 %
        // 5 + 1 = 203, named Custom 3 with notes[7].
        assertEquals((0 until 25).map { "${(it / 5 + 1) * 100 + it % 5 + 1}Custom ${it % 5 + 1}${notes[it]}" }, seeded)
        // notes[5] is the first bass default, stored under id 201.
        assertEquals("E1 -A1 -D2 -G2 .", notes[5])
        assertEquals(0, preference("Loop"))
        assertEquals(0, preference("adClickNo"))
        // With no installer package set, the app records packageinstaller as 2.
        assertEquals(2, Globals.prefs.packageinstaller)

        val menu = main.findViewById<RecyclerView>(R.id.recyclerViewMain)
        assertEquals(3, menu.adapter!!.itemCount)
        val first = menu.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Tuner", first.findViewById<TextView>(R.id.mainCardTView).text)
    }

    @Test
    fun firstLaunchNoticeShowsOnceAndOpensPaidApp() {
        val main = launch().get()
        val notice = latestDialog()
        assertEquals(1, preference("alerted"))
        // The neutral button starts a view intent for the paid app's store page.
        notice.press(AlertDialog.BUTTON_NEUTRAL)
        assertEquals("http://apps.samsung.com/appquery/appDetail.as?appId=com.torrobex.musictoolkit_bass",
            viewUri(main).toString())
        notice!!.dismiss()

        launch()
        // alerted is now 1, so the second launch shows no dialog.
        assertNull(latestDialog())

        // A database from before the notice gets the 'alerted' row, so the notice shows once more.
        database().execSQL("DELETE FROM preferences WHERE name = 'alerted'")
        launch()
        latestDialog()!!.dismiss()
        assertEquals(1, preference("alerted"))
    }

    @Test
    fun installerChoosesStoreLink() {
        val links = mapOf(
            "com.amazon.venezia" to "amzn://apps/android?p=com.torrobex.musictoolkit_bass",
            "com.android.vending" to "https://play.google.com/store/apps/details?id=com.torrobex.musictoolkit_bass")
        val app = RuntimeEnvironment.getApplication()
        for ((installer, link) in links) {
            app.packageManager.setInstallerPackageName(app.packageName, installer)
            val main = launch().get()
            latestDialog().press(AlertDialog.BUTTON_NEUTRAL)
            assertEquals(link, viewUri(main).toString())
            // Resetting alerted lets the next launch in the loop show the notice again; without
            // it, latestDialog() would be null and press would fail.
            database().execSQL("UPDATE preferences SET selection = 0 WHERE name = 'alerted'")
        }
    }

    @Test
    fun menuOpensTunerOrProNotice() {
        val main = launch().get()
        latestDialog()!!.dismiss()
        val menu = main.findViewById<RecyclerView>(R.id.recyclerViewMain)
        // Cards 1 and 2 only show a notice that mentions the pro version and start nothing.
        for (position in 1..2) {
            menu.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            val notice = latestDialog() as AlertDialog
            assertTrue(shadowOf(notice).message.toString().contains("pro version"))
            notice.dismiss()
        }
        assertNull(shadowOf(main).nextStartedActivity)

        // Two taps on the tuner card must queue exactly one activity start: startNext consumes it,
        // and the queue is empty afterwards.
        menu.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        menu.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        startNext(main, TunerMainActivity::class.java)
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
