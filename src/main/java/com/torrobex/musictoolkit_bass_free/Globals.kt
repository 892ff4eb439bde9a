package com.torrobex.musictoolkit_bass_free

//Class to hold some static global objects
class Globals {

    //Can be used to store values during runtime, to be read by different classes across the app
    companion object instrumentObject {
        //Variable used by functions to know which instrument was selected from spinner
        var instrumentNo: Int = 0
        /**
         * Returns the live value, so a caller sees whatever the last spinner selection wrote, not
         * a value fixed at startup.
         */
        fun returnInstrumentNo(): Int {
            return instrumentNo
        }
    }

    //Can be used to store values during runtime, to be read by different classes across the app
    object tuningObject {
        //Variable used by functions to know which tuning was selected from spinner
        var tuningNo: Int = 0
        /**
         * Same as the instrument number: reads the shared field each call, so any class that sets
         * tuningNo changes what every other class gets back.
         */
        fun returnTuningNo(): Int {
            return tuningNo
        }
    }

    //Stores list of Tuning names for spinner
    object tuningNamesObject {
        /**
         * Shared flag, so whichever screen sets it must also reset it or the next screen sees a
         * stale mode.
         */
        var isCustom = false // Used to tell whether custom tuning is being created or edited
        lateinit var totalTuningNames: Array<String> // Full array of tuning names to be put in tuning spinner
        lateinit var presetTuningNames: Array<String> // Preset array of tuning names
        var guitarCustomNames = ArrayList<String>() // Tuning names custom by user for guitar
        var bassCustomNames = ArrayList<String>() // Tuning names custom by user for bass
        var ukuleleCustomNames = ArrayList<String>() // Tuning names custom by user for ukulele
        var banjoCustomNames = ArrayList<String>() // Tuning names custom by user for banjo
        var twelveStringCustomNames = ArrayList<String>() // Tuning names custom by user for twelve string
        /**
         * Notes lists are kept apart from the names lists, so adding or removing a custom tuning
         * must update both at the same index.
         */
        var guitarCustomNotes = ArrayList<String>() // Tuning notes custom by user for guitar
        var bassCustomNotes = ArrayList<String>() // Tuning notes custom by user for bass
        var ukuleleCustomNotes = ArrayList<String>() // Tuning notes custom by user for ukulele
        var banjoCustomNotes = ArrayList<String>() // Tuning notes custom by user for banjo
        var twelveStringCustomNotes = ArrayList<String>() // Tuning notes custom by user for twelve string


        // Return array of tuning names for tuning spinner, appending custom names as necessary
        fun returnGuitarCustomNames(): Array<String> {
            // presetTuningNames must be assigned before any of these calls or lateinit throws.
            // Example: 3 presets plus 2 custom names gives a 5-element array with presets first,
            // so custom entries start at spinner index 3.
            totalTuningNames = presetTuningNames + guitarCustomNames // Copies elements of both into single array
            return totalTuningNames
        }

        fun returnBassCustomNames(): Array<String> {
            totalTuningNames = presetTuningNames + bassCustomNames
            return totalTuningNames
        }

        fun returnUkuleleCustomNames(): Array<String> {
            totalTuningNames = presetTuningNames + ukuleleCustomNames
            return totalTuningNames
        }

        fun returnBanjoCustomNames(): Array<String> {
            totalTuningNames = presetTuningNames + banjoCustomNames
            return totalTuningNames
        }

         /**
          * Each call overwrites totalTuningNames, so it only holds the list for the instrument
          * asked about most recently.
          */
         fun returnTwelveStringCustomNames(): Array<String> {
            totalTuningNames = presetTuningNames + twelveStringCustomNames
            return totalTuningNames
        }
    }



    object notesObject {
        /**
         * Reading any note before it is assigned throws, so every note a screen reads must be set
         * first.
         */
        lateinit var note1: String
        lateinit var note2 :String
        lateinit var note3: String
        lateinit var note4: String
        lateinit var note5: String
        lateinit var note6: String
        lateinit var note7: String
        lateinit var note8: String
        lateinit var note9: String
        lateinit var note10: String
        lateinit var note11: String
        lateinit var note12: String
    }

    object changeObject {
        var change: Int = 0
    }
    object prefs {
        //Variable used by functions to tell which app package installer is in place ie. Google Play, Amazon, Samsung
        var packageinstaller: Int = 1
        fun returnPackageInstaller(): Int {
            return packageinstaller
        }
        //Variable used by functions to tell which store page to open for other apps
        var uriAllAppsString = "https://developer-site.example/products/"
        /**
         * Only 0 and 1 are matched; any other installer value falls back to the web products page.
         */
        fun goToAllApps() {
            when (returnPackageInstaller()) {
                //Amazon
                0 -> uriAllAppsString =
                        "amzn://apps/android?asin=ASIN_PLACEHOLDER&showAll=1"
                //Google Play
                1 -> uriAllAppsString =
                        "http://play.google.com/store/apps/dev?id=DEVELOPER_ID_PLACEHOLDER"
                else -> uriAllAppsString = "https://developer-site.example/products/"
            }
        }
                //Variable used by functions to tell which store page to open for this app
                var uriPaidAppString = "https://play.google.com/store/apps/details?id=com.torrobex.musictoolkit_bass"
                /**
                 * Unlike goToAllApps, every value other than 0 and 1 goes to the Samsung store
                 * page. Both methods only update the URI string, so it must be called before the
                 * string is read.
                 */
                fun goToPaidApp() {
                    when (returnPackageInstaller()) {
                        //Amazon
                        0 -> uriPaidAppString =
                                "amzn://apps/android?p=com.torrobex.musictoolkit_bass"
                        //Google Play
                        1 -> uriPaidAppString =
                                "https://play.google.com/store/apps/details?id=com.torrobex.musictoolkit_bass"
                        //Samsung
                        else -> uriPaidAppString = "http://apps.samsung.com/appquery/appDetail.as?appId=com.torrobex.musictoolkit_bass"

                    }
                }
                /**
                 * Plain shared counters with no bounds; anything that reads them must tolerate any
                 * value another class wrote.
                 */
                var adClickNo = 0
                var loopOnOff = 0
    }
                    }
