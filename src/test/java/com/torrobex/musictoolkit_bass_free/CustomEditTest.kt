/*
 * Tests the custom tuning editor. The tuner selects the first custom bass row, which lands on the
 * tuner tab with an edit button, and that button starts customEdit, which is built here from the
 * queued intent. Saving goes through a confirm dialog: its positive button writes the name and
 * notes to customTunings row 201 and finishes the editor, while its neutral button leaves the row
 * unchanged. The second test swaps in a rewarded ad that fails to show at once and checks that the
 * save still completes.
 */
package com.torrobex.musictoolkit_bass_free

import android.app.Activity
import android.app.AlertDialog
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CustomEditTest {

    /**
     * Name and tuning are joined with '|' so that one assertion checks both; a tuning is stored as
     * note labels joined by '-' and ending in '.'.
     */
    private fun customNotes(id: Int): String =
        database().rawQuery("SELECT name, tuning FROM customTunings WHERE id = $id", null).use {
            it.moveToFirst()
            it.getString(0) + "|" + it.getString(1)
        }

    @Test
    fun editorSavesCustomTuning() {
        val tunerController = openTuner()
        val tuner = tunerController.get()
        // Custom rows follow the presets, so the index equal to the preset count is Custom 1, the
        // first bass custom row, which has id 201.
        val presets = tuner.resources.getStringArray(R.array.bassTunings).size
        tuner.pickTuning(presets)
        latestDialog()!!.dismiss()
        tuner.findViewById<android.view.View>(R.id.editButton).performClick()
        // Stopping the tuner lets restart().resume() below act as the return from the editor,
        // which is when the tuner shows the saved tuning.
        tunerController.pause().stop()
        val editor = startNext(tuner, customEdit::class.java).get()

        val name = editor.findViewById<EditText>(R.id.tunerCustomText)
        assertEquals("Custom 1", name.text.toString())
        val note1 = editor.findViewById<Button>(R.id.bassCustomNote1)
        assertEquals("E1 ", note1.text)

        // The first string's menu runs from B0 to G1.
        note1.performClick()
        val menu = latestDialog() as androidx.appcompat.app.AlertDialog
        // The menu has nine entries, one per semitone: B0, C1, C#1, D1, D#1, E1, F1, F#1, G1, so
        // item 3 is D1.
        assertEquals(9, menu.listView.adapter.count)
        assertEquals("B0 ", menu.listView.adapter.getItem(0))
        shadowOf(menu.listView).performItemClick(3)
        idle()
        assertEquals("D1 ", note1.text)

        shadowOf(editor).clickMenuItem(R.id.customSaveItem)
        // The neutral choice discards the edit: the toast says the tuning was not saved, the row
        // keeps Custom 1 with E1, and the editor stays open.
        latestDialog().press(AlertDialog.BUTTON_NEUTRAL)
        assertEquals(editor.getString(R.string.notSaved), ShadowToast.getTextOfLatestToast())
        assertEquals("Custom 1|E1 -A1 -D2 -G2 .", customNotes(201))
        assertFalse(editor.isFinishing)

        name.setText("Low D")
        shadowOf(editor).clickMenuItem(R.id.customSaveItem)
        // The positive choice stores both the new name and the note changed to D1, then finishes
        // the editor.
        latestDialog().press(AlertDialog.BUTTON_POSITIVE)
        assertEquals("Tuning saved: Low D", ShadowToast.getTextOfLatestToast())
        assertEquals("Low D|D1 -A1 -D2 -G2 .", customNotes(201))
        assertTrue(editor.isFinishing)

        tunerController.restart().resume()
        idle()
        assertEquals("Low D", tuner.findViewById<TextView>(R.id.tunerText).text)
        assertEquals("D1 ", tuner.findViewById<Button>(R.id.bassNote1).text)
        tuner.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        idle()
        assertEquals("Low D", tuner.tuningList().adapter.getItem(presets))
    }

    @Test
    fun adThatFailsToShowStillSaves() {
        val tunerController = openTuner()
        val tuner = tunerController.get()
        tuner.pickTuning(tuner.resources.getStringArray(R.array.bassTunings).size)
        latestDialog()!!.dismiss()
        tuner.findViewById<android.view.View>(R.id.editButton).performClick()
        val editor = startNext(tuner, customEdit::class.java).get()
        // show() relies on the editor having set fullScreenContentCallback before calling it;
        // reporting failure from inside show must still lead to the save checked below.
        editor.mRewardedAd = object : RewardedAd() {
            override var fullScreenContentCallback: FullScreenContentCallback? = null
            override fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
                fullScreenContentCallback!!.onAdFailedToShowFullScreenContent(AdError("not shown"))
            }
        }

        editor.findViewById<EditText>(R.id.tunerCustomText).setText("Drop D")
        shadowOf(editor).clickMenuItem(R.id.customSaveItem)
        latestDialog().press(AlertDialog.BUTTON_POSITIVE)
        assertEquals("Tuning saved: Drop D", ShadowToast.getTextOfLatestToast())
        assertEquals("Drop D|E1 -A1 -D2 -G2 .", customNotes(201))
        assertTrue(editor.isFinishing)
    }
}
