package com.solrito.commentsoldkit.modules.historydetails

import android.content.Context
import androidx.fragment.app.Fragment
import com.solrito.commentsoldkit.app.CommentSoldKitApplication

/**
 * The base class Hilt generates for [OrderHistoryDetailsFragment], written by hand because no
 * annotation processor runs in this build: fills the fragment's @Inject fields from the
 * Application's object graph when it is first attached.
 */
abstract class Hilt_OrderHistoryDetailsFragment : Fragment() {
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject(context)
    }

    protected fun inject(context: Context) {
        if (!injected) {
            injected = true
            val app = context.applicationContext as CommentSoldKitApplication
            val fragment = this as OrderHistoryDetailsFragment
            fragment.settingsManager = app.settingsManagerProvider.get()
            fragment.dataStorage = app.dataStorageProvider.get()
            fragment.csLogger = app.csLoggerProvider.get()
        }
    }
}
