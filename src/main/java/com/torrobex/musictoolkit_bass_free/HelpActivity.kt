package com.torrobex.musictoolkit_bass_free

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity

class HelpActivity : AppCompatActivity() {

    // Creates private variable for package installer to retrieve from Globals class
    // to see which app store to point the app to
    private val packageInstall = Globals.prefs.packageinstaller

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
    }

    //Tune button was clicked
    fun tuneQClick(v: View){
        // Toggle: a visible answer panel is hidden and a hidden or invisible one is shown, so each
        // tap flips it.
        if (findViewById<LinearLayout>(R.id.tuneA).visibility == View.VISIBLE) {
            findViewById<LinearLayout>(R.id.tuneA).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.tuneA).visibility = View.VISIBLE
        }
    }

    //Custom button was clicked
    fun customQClick(v:View) {
        if (findViewById<LinearLayout>(R.id.customA).visibility == View.VISIBLE) {
            findViewById<LinearLayout>(R.id.customA).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.customA).visibility = View.VISIBLE
        }
    }

    //Octave button was clicked
    fun octaveQClick(v:View) {
        if (findViewById<LinearLayout>(R.id.octaveA).visibility == View.VISIBLE) {
            findViewById<LinearLayout>(R.id.octaveA).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.octaveA).visibility = View.VISIBLE
        }
    }

    // Play G1 note
    fun G1Click(v: View) {
        // Each tap releases the old player, which stops its sound, and makes a new one. create
        // returns null if the resource can't be prepared, which makes start fail.
        mp.release()
        mp = MediaPlayer.create(this, R.raw.bass_g1)
        mp.start()
    }

    // Play G2 note
    fun G2Click(v: View) {
        mp.release()
        mp = MediaPlayer.create(this, R.raw.bass_g2)
        mp.start()
    }

    // Play F2 note
    fun F2Click(v: View) {
        mp.release()
        mp = MediaPlayer.create(this, R.raw.bass_f2)
        mp.start()
    }

    //Twelve string button was clicked
    fun twelveStringQClick(v:View) {
        if (findViewById<LinearLayout>(R.id.twelveStringA).visibility == View.VISIBLE) {
            findViewById<LinearLayout>(R.id.twelveStringA).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.twelveStringA).visibility = View.VISIBLE
        }
    }

    //More help button was clicked
    fun moreHelpQClick(v: View){
        if (findViewById<LinearLayout>(R.id.moreHelpA).visibility == View.VISIBLE) {
            findViewById<LinearLayout>(R.id.moreHelpA).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.moreHelpA).visibility = View.VISIBLE
        }
    }

    //Click on review link. Which link to open depends on package installer
    fun reviewClick(v: View){
        var intent = Intent(Intent.ACTION_VIEW)
        // Chooses a store by installer: 0 opens the Amazon app link, 1 opens Google Play, and
        // anything else opens the Samsung page.
        when (packageInstall) {
            //Amazon
            0 -> {
                intent.data = Uri.parse("amzn://apps/android?p=com.torrobex.musictoolkit_bass_free")
                // Needs an app that can handle the URI scheme; with no such app installed,
                // startActivity throws.
                startActivity(intent)
            }
            //Google Play
            1 -> {
                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.torrobex.musictoolkit_bass_free")
                startActivity(intent)
            }
            //Samsung
            else -> {
                intent.data = Uri.parse("http://apps.samsung.com/appquery/appDetail.as?appId=com.torrobex.musictoolkit_bass_free")
                startActivity(intent)
            }
        }
    }
}
