package com.torrobex.musictoolkit_bass_free.ui.main

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.torrobex.musictoolkit_bass_free.R

/**
 * The order must match the positions in getItem: instrument, tuning, tuner.
 */
private val TAB_TITLES = arrayOf(
        R.string.tab_text_instrument,
        R.string.tab_text_tuning,
        R.string.tab_text_tuner
)

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class SectionsPagerAdapter(private val context: Context, fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.
        return when (position) {
            0 -> Fragment_Instrument()
            1 -> Fragment_Tuning()
            else -> Fragment_Tuner_Main()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        // A position outside 0..2 throws here, because TAB_TITLES has three entries.
        return context.resources.getString(TAB_TITLES[position])
    }

    override fun getCount(): Int {
        // Show 3 total pages.
        return 3
    }
}
