// Stand-in for the Embrace SDK (io.embrace:embrace-android-sdk), which no registry serves here.
// It keeps what the app hands it, so that a run or a test can read it back.
package io.embrace.android.embracesdk

import java.util.concurrent.CopyOnWriteArrayList

class Embrace private constructor() {
    val errors: MutableList<String> = CopyOnWriteArrayList()
    val moments: MutableList<String> = CopyOnWriteArrayList()

    fun logError(message: String) {
        errors += message
    }

    fun startMoment(name: String) {
        moments += name
    }

    companion object {
        private val instance = Embrace()

        @JvmStatic
        fun getInstance(): Embrace = instance
    }
}
