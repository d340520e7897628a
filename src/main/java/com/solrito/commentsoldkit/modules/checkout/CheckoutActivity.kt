/*
 * Shows the checkout by placing a navigation host for the checkout graph in the activity's content
 * area and making it the primary navigation fragment.
 */
package com.solrito.commentsoldkit.modules.checkout

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.solrito.commentsoldkit.R

/**
 * The checkout, hosting its navigation graph.
 */
class CheckoutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing host, and adding one again
        // would duplicate it.
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.xml.checkout_navigation)
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
    }
}
