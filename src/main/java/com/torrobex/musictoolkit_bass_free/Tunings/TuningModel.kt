/*
 * Pairs a tuning's list position with the text shown for it.
 */
package com.torrobex.musictoolkit_bass_free.Tunings

class TuningModel(val index:Int, val tuningText:String) {
}
