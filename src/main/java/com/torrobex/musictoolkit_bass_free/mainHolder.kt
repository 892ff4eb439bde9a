/*
 * Holds one menu row's image and label views, found once at construction; index loads the given
 * drawable resource id into the image through Glide and sets the label text.
 */
package com.torrobex.musictoolkit_bass_free

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

class mainHolder(itemView: View, private val mContext: Context) : RecyclerView.ViewHolder(itemView) {

    private val iView: ImageView = itemView.findViewById(R.id.mainIView)
    private val tView: TextView = itemView.findViewById(R.id.mainCardTView)

    fun index(item: Int, s: String) {
        Glide.with(mContext)
            .load(item)
            .into(iView)
        tView.text = s
    }

}
