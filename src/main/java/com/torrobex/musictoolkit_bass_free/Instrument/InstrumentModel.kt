/*
 * Carries one instrument's list position, drawable resource id and display name.
 */
package com.torrobex.musictoolkit_bass_free.Instrument

class InstrumentModel(val index:Int, val picInstrument:Int, val nameInstrument:String) {
}
