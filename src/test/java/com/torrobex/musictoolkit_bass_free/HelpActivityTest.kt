/*
 * Opens HelpActivity from the tuner's help menu item and checks it through exact visible text: a
 * question toggles its answer's visibility, note labels play their raw sounds, and the link behind
 * the review entry depends on the installer package.
 */
package com.torrobex.musictoolkit_bass_free

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpActivityTest {

    private fun openHelp(): HelpActivity {
        val tuner = openTuner().get()
        shadowOf(tuner).clickMenuItem(R.id.helpItem)
        return startNext(tuner, HelpActivity::class.java).get()
    }

    @Test
    fun answersToggleAndNotesPlay() {
        // Sounds are registered before the screen opens, so they are known before any note is
        // played.
        registerSounds()
        val help = openHelp()
        val root = help.window.decorView
        val answer = help.findViewById<View>(R.id.octaveA)
        assertEquals(View.GONE, answer.visibility)
        root.withText(help.getString(R.string.octaveQ)).performClick()
        assertEquals(View.VISIBLE, answer.visibility)

        // withText takes the first match in tree order, so none of these labels may appear earlier
        // as another view's exact text.
        for ((label, sound) in listOf("G1" to R.raw.bass_g1, "G2" to R.raw.bass_g2, "F2" to R.raw.bass_f2)) {
            root.withText(label).performClick()
            assertEquals(sound, shadowOf(mp).sourceResId)
            assertEquals(true, mp.isPlaying)
        }
        root.withText(help.getString(R.string.octaveQ)).performClick()
        assertEquals(View.GONE, answer.visibility)
    }

    @Test
    fun reviewLinkFollowsInstaller() {
        val links = listOf(null to "http://apps.samsung.com/appquery/appDetail.as?appId=com.torrobex.musictoolkit_bass_free",
            "com.amazon.venezia" to "amzn://apps/android?p=com.torrobex.musictoolkit_bass_free",
            "com.android.vending" to "https://play.google.com/store/apps/details?id=com.torrobex.musictoolkit_bass_free")
        val app = RuntimeEnvironment.getApplication()
        // Each pass sets the installer and then opens a fresh HelpActivity, and viewUri takes only
        // the intent started during that pass; a null installer gives the default link.
        for ((installer, link) in links) {
            app.packageManager.setInstallerPackageName(app.packageName, installer)
            val help = openHelp()
            help.window.decorView.withText(help.getString(R.string.moreHelpQ)).performClick()
            help.window.decorView.withText(help.getString(R.string.review)).performClick()
            assertEquals(link, viewUri(help).toString())
        }
    }
}
