/*
 * Shows the selectable instruments as a vertical RecyclerView list and reports a tapped instrument
 * to the host activity. onAttach requires the host to implement OnInstrumentSelected. It also
 * loads the instrument names and their image resource ids from two parallel resource arrays.
 * onCreateView builds the list from those arrays, so attachment must happen first. Each bound row
 * gets a click listener that sends an InstrumentModel with the row's position, image id and name
 * to the host.
 */
package com.torrobex.musictoolkit_bass_free.ui.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torrobex.musictoolkit_bass_free.Instrument.InstrumentHolder
import com.torrobex.musictoolkit_bass_free.Instrument.InstrumentModel
import com.torrobex.musictoolkit_bass_free.R

/**
 * A simple [Fragment] subclass.
 */

class Fragment_Instrument : Fragment() {
    private lateinit var listener: OnInstrumentSelected
    private lateinit var instrumentNames: Array<String>
    private var linearLayoutManager: LinearLayoutManager? = null
    private lateinit var imageResIds: IntArray

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the callback fails with ClassCastException at attach time rather than at
        // its first click.
        if (context is OnInstrumentSelected) {
            listener = context // assign listener to context for callback
        } else {
            throw ClassCastException("$context must implement OnInstrumentSelected.")
        }

        instrumentNames = activity?.resources!!.getStringArray(R.array.Instruments)
        val typedArray = resources.obtainTypedArray(R.array.images)
        // Names index i takes the image at index i, and the id defaults to 0 when that entry is
        // not a resource.
        val numImages = instrumentNames.size

        imageResIds = IntArray(numImages) { i: Int ->
            typedArray.getResourceId(i, 0)
        }
        // recycle returns the TypedArray to the system, so it must not be read after this line.
        typedArray.recycle()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_fragment__instrument, container, false)
        val context = activity as Context

        val myRecyclerView = view.findViewById<RecyclerView>(R.id.recyclerViewInstruments)
        linearLayoutManager = LinearLayoutManager(context)
        myRecyclerView.layoutManager = linearLayoutManager

        val myRecyclerAdapter = InstrumentAdapter(imageResIds ,instrumentNames, context)
        myRecyclerView.adapter = myRecyclerAdapter

        return view
    }

    inner class InstrumentAdapter(private val picInstrument: IntArray, private val nameInstrument: Array<String>, private val mContext: Context) : RecyclerView.Adapter<InstrumentHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InstrumentHolder {
                val inflateView = LayoutInflater.from(parent.context).inflate(R.layout.instruments_recyclerview_item_row, parent, false)
                return InstrumentHolder(inflateView, mContext)
            }

            override fun getItemCount(): Int {
                // The row count follows the image array, which onAttach sized to match the names
                // array.
                return picInstrument.size
            }

            override fun onBindViewHolder(holder: InstrumentHolder, position: Int) {
                // The model is built from the fragment's own arrays, which hold the same data that
                // was passed to this adapter's constructor.
                val imageResId = imageResIds[position]
                val instrumentName = instrumentNames[position]

                val instrumentModel = InstrumentModel(position, imageResId, instrumentName)

                holder.index(picInstrument[position], nameInstrument[position])

                val inflateView = holder.itemView
                // This replaces any listener left from an earlier bind of this recycled view, so a
                // click reports the row's current position.
                inflateView.setOnClickListener {
                    listener.onInstrumentSelected(instrumentModel) // report the clicked instrument to the host
                }
            }
        }

    interface OnInstrumentSelected {
        /**
         * The empty default body means a host that implements the interface need not override this
         * method.
         */
        fun onInstrumentSelected(instrumentModel: InstrumentModel) {}
    }
}
