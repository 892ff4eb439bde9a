/*
 * Tests the three-tab tuner: tab 0 picks an instrument, tab 1 lists that instrument's presets
 * followed by five custom rows, and tab 2 shows the chosen tuning with one button per string. The
 * title follows the tab, and back steps down one tab at a time. Picks also update the adClickNo
 * and Loop rows in preferences, which a later openTuner reads back. Bass presets and the first
 * bass custom row open the tuner tab; other custom rows and other instruments raise upgrade or pro
 * dialogs instead.
 */
package com.torrobex.musictoolkit_bass_free

import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.Switch
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class TunerMainActivityTest {

    /**
     * The ids bassNote1 to bassNote4 are looked up by name, giving the labels of the four string
     * buttons in order.
     */
    private fun TunerMainActivity.bassLabels() =
        (1..4).map { findViewById<Button>(resources.getIdentifier("bassNote$it", "id", packageName)).text.toString() }

    private fun TunerMainActivity.rows() =
        (0 until tuningList().adapter.count).map { tuningList().adapter.getItem(it).toString() }

    /**
     * Back goes from tab 2 to tab 1 and from tab 1 to tab 0, and only back from tab 0, here after
     * returning from help, finishes the activity.
     */
    @Test
    fun tabsTitlesBackAndHelp() {
        val controller = openTuner()
        val tuner = controller.get()
        assertEquals("Select an instrument", tuner.title)
        tuner.findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.select()
        assertEquals("Tune", tuner.title)
        tuner.onBackPressed()
        assertEquals(1, tuner.tab())
        assertEquals("Select a tuning", tuner.title)
        tuner.onBackPressed()
        assertEquals(0, tuner.tab())
        assertFalse(tuner.isFinishing)

        shadowOf(tuner).clickMenuItem(R.id.helpItem)
        startNext(tuner, HelpActivity::class.java)

        tuner.onBackPressed()
        assertTrue(tuner.isFinishing)
        assertFalse(clicked)
    }

    /**
     * Instrument 1 is guitar and instrument 0 is bass; either pick moves to tab 1 and lists the
     * presets, then Custom 1 to Custom 5.
     */
    @Test
    fun instrumentPickLoadsItsTunings() {
        val tuner = openTuner().get()
        tuner.pickInstrument(1)
        assertEquals(1, tuner.tab())
        assertEquals("Guitar", tuner.findViewById<TextView>(R.id.tuningsText).text)
        assertEquals(tuner.resources.getStringArray(R.array.guitarTunings).toList() + (1..5).map { "Custom $it" },
            tuner.rows())

        tuner.pickInstrument(0)
        assertEquals("Bass", tuner.findViewById<TextView>(R.id.tuningsText).text)
        assertEquals(tuner.resources.getStringArray(R.array.bassTunings).size + 5, tuner.rows().size)
    }

    /**
     * Each preset pick adds one to adClickNo, and a count that reaches three is stored as 0,
     * giving 1, 2, 0, 1; no dialog appears.
     */
    @Test
    fun presetPickOpensTunerAndCountsToThree() {
        val controller = openTuner()
        val tuner = controller.get()
        val counts = (1..4).map {
            tuner.pickTuning(1)
            assertEquals(2, tuner.tab())
            preference("adClickNo")
        }
        assertEquals(listOf(1, 2, 0, 1), counts)
        assertNull(latestDialog())

        // The count is read back when the tuner opens again.
        tuner.finish()
        val again = openTuner().get()
        again.pickTuning(0)
        assertEquals(2, preference("adClickNo"))
    }

    /**
     * Custom 2 (index presets + 1) shows the upgrade dialog and stays on tab 1. Custom 1 opens the
     * tuner tab as a custom tuning with the edit button and shows a dialog whose neutral button
     * opens the paid app's store page.
     */
    @Test
    fun customRowsFirstFreeLaterUpgrade() {
        val tuner = openTuner().get()
        val presets = tuner.resources.getStringArray(R.array.bassTunings).size

        tuner.pickTuning(presets + 1)
        assertEquals(1, tuner.tab())
        val upgrade = latestDialog()
        assertEquals(tuner.getString(R.string.customUpgradeText), shadowOf(upgrade as AlertDialog).message)
        upgrade.dismiss()

        tuner.pickTuning(presets)
        assertEquals(2, tuner.tab())
        assertTrue(Globals.tuningNamesObject.isCustom)
        val paid = latestDialog()
        assertEquals(tuner.getString(R.string.adPopup), shadowOf(paid as AlertDialog).message)
        paid.press(AlertDialog.BUTTON_NEUTRAL)
        assertEquals("http://apps.samsung.com/appquery/appDetail.as?appId=com.torrobex.musictoolkit_bass",
            viewUri(tuner).toString())
        assertEquals(View.VISIBLE, tuner.findViewById<ImageButton>(R.id.editButton).visibility)
        assertEquals("Custom 1", tuner.findViewById<TextView>(R.id.tunerText).text)
    }

    /**
     * A tuning of instrument 2 shows the pro dialog and stays on tab 1. Choosing the tuner tab
     * then brings up a dialog that cannot be cancelled: its positive button opens the same page,
     * and its neutral button returns to tab 1 with bass restored as instrument 0.
     */
    @Test
    fun otherInstrumentShowsProDialogs() {
        val tuner = openTuner().get()
        tuner.pickInstrument(2)
        tuner.pickTuning(0)
        assertEquals(1, tuner.tab())
        val pro = latestDialog()
        assertEquals(tuner.getString(R.string.proInstrumentPopUpText), shadowOf(pro as AlertDialog).message)
        pro.press(AlertDialog.BUTTON_NEUTRAL)
        assertEquals("https://developer-site.example/products/", viewUri(tuner).toString())
        pro.dismiss()

        tuner.findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.select()
        idle()
        val locked = latestDialog() as AlertDialog
        assertFalse(shadowOf(locked).isCancelable)
        locked.press(AlertDialog.BUTTON_POSITIVE)
        assertEquals("https://developer-site.example/products/", viewUri(tuner).toString())
        locked.press(AlertDialog.BUTTON_NEUTRAL)
        assertEquals(1, tuner.tab())
        assertEquals(0, Globals.instrumentObject.instrumentNo)
        assertEquals("Bass", tuner.findViewById<TextView>(R.id.tuningsText).text)
    }

    /**
     * Preset 1 is Drop D (D1, A1, D2, G2); the bass table shows instead of the acoustic one, and
     * presets get no edit button.
     */
    @Test
    fun tunerTabShowsTuning() {
        val tuner = openTuner().get()
        tuner.pickTuning(1)
        assertEquals("Drop D", tuner.findViewById<TextView>(R.id.tunerText).text)
        assertEquals(listOf("D1 ", "A1 ", "D2 ", "G2 "), tuner.bassLabels())
        assertEquals(View.VISIBLE, tuner.findViewById<View>(R.id.tableBass).visibility)
        assertEquals(View.GONE, tuner.findViewById<View>(R.id.tableAcoustic).visibility)
        assertEquals(View.GONE, tuner.findViewById<ImageButton>(R.id.editButton).visibility)
    }

    /**
     * With preset 2 selected, string 2 plays bass_gs1 once; after the loop switch is turned on,
     * string 1 plays bass_ds1 on a loop, and the Stop entry, found by its text, ends playback.
     */
    @Test
    fun notesPlayOnceOrLoopAndLoopIsKept() {
        registerSounds()
        val controller = openTuner()
        val tuner = controller.get()
        tuner.pickTuning(2)
        tuner.findViewById<Button>(R.id.bassNote2).performClick()
        assertEquals(R.raw.bass_gs1, shadowOf(mp).sourceResId)
        assertTrue(mp.isPlaying)
        assertFalse(mp.isLooping)

        tuner.findViewById<Switch>(R.id.switchLoop).performClick()
        tuner.findViewById<Button>(R.id.bassNote1).performClick()
        assertEquals(R.raw.bass_ds1, shadowOf(mp).sourceResId)
        assertTrue(mp.isLooping)
        // Searching from rootView finds Stop anywhere in the window.
        tuner.findViewById<View>(R.id.tableBass).rootView.withText("Stop").performClick()
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(mp).state)

        // After the tuner is destroyed, Loop is 1 in the database, and the next tuner starts with
        // the switch on.
        controller.pause().stop().destroy()
        assertEquals(1, preference("Loop"))
        val again = openTuner().get()
        assertTrue(again.findViewById<Switch>(R.id.switchLoop).isChecked)
    }
}
