/*
 * Fills a ListView with the custom tuning names of the currently chosen instrument, which it reads
 * from shared Globals objects. Each list uses an ArrayAdapter with one shared row layout. The
 * abstract activity class only contains the nested Adapter singleton, which callers use directly.
 * setAdapter picks a name list by the instrument number and replaces the ListView's adapter.
 * clearAdapter detaches the adapter so the list shows nothing.
 */
package com.torrobex.musictoolkit_bass_free.Tunings

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.appcompat.app.AppCompatActivity

import com.torrobex.musictoolkit_bass_free.Globals
import com.torrobex.musictoolkit_bass_free.R

abstract class TuningListAdapter: AppCompatActivity() {
    object Adapter {
        /**
         * Both references are captured when Adapter is first accessed, so a later reassignment of
         * these Globals properties would not be seen here.
         */
        private val chosenTuningName = Globals.tuningNamesObject
        private val chosenInstrument = Globals.instrumentObject

        fun setAdapter(context: Context, listView: ListView) {
            // Numbers 0 to 4 select the bass, guitar, ukulele, banjo and twelve-string name lists;
            // any other number leaves the ListView's current adapter in place.
            when (chosenInstrument.returnInstrumentNo()) {
                0 -> {
                    val chosenTune = chosenTuningName.returnBassCustomNames()
                    val adapter = ArrayAdapter(
                        context,
                        R.layout.custom_list_item,
                        chosenTune
                    )
                    listView.adapter = adapter
                    adapter.notifyDataSetChanged()
                }
                1 -> {
                    val chosenTune = chosenTuningName.returnGuitarCustomNames()
                    val adapter = ArrayAdapter(
                        context,
                        R.layout.custom_list_item,
                        chosenTune
                    )
                    listView.adapter = adapter
                    adapter.notifyDataSetChanged()
                }
                2 -> {
                    val chosenTune = chosenTuningName.returnUkuleleCustomNames()
                    val adapter = ArrayAdapter(
                        context,
                        R.layout.custom_list_item,
                        chosenTune
                    )
                    listView.adapter = adapter
                    adapter.notifyDataSetChanged()
                }
                3 -> {
                    val chosenTune = chosenTuningName.returnBanjoCustomNames()
                    val adapter = ArrayAdapter(
                        context,
                        R.layout.custom_list_item,
                        chosenTune
                    )
                    listView.adapter = adapter
                    adapter.notifyDataSetChanged()
                }
                4 -> {
                    val chosenTune = chosenTuningName.returnTwelveStringCustomNames()
                    val adapter = ArrayAdapter(
                        context,
                        R.layout.custom_list_item,
                        chosenTune
                    )
                    listView.adapter = adapter
                    adapter.notifyDataSetChanged()
                }
            }
        }

        fun clearAdapter(context: Context, listView: ListView) {
            // With a null adapter the ListView shows no rows until setAdapter is called again.
            listView.adapter = null
        }
    }
}
