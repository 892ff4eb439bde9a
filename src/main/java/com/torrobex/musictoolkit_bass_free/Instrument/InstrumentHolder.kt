/*
 * Holds one instrument row's image and label views, found once when the holder is built, and fills
 * them each time a row is bound.
 */
package com.torrobex.musictoolkit_bass_free.Instrument

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.torrobex.musictoolkit_bass_free.R

class InstrumentHolder(itemView: View,private val mContext: Context) : RecyclerView.ViewHolder(itemView) {
    private val iView: ImageView = itemView.findViewById(R.id.instrumentsIView)
    private val tView: TextView = itemView.findViewById(R.id.instrumentsCardTView)

    fun index(item:Int, s:String){
        // item is a drawable resource id, which Glide loads into iView asynchronously.
        Glide.with(mContext).load(item).into(iView)
        tView.text = s
    }
}
