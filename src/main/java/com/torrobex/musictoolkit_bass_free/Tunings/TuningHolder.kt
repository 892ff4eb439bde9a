/*
 * Holds the text view of one tuning row, found once at construction; index writes the given tuning
 * name into it on each bind.
 */
package com.torrobex.musictoolkit_bass_free.Tunings

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torrobex.musictoolkit_bass_free.R

class TuningHolder(itemView: View, private val mContext: Context) : RecyclerView.ViewHolder(itemView) {
    private val tView:TextView = itemView.findViewById(R.id.tuningsTView)

    fun index(s:String){
        tView.text = s
    }
}
