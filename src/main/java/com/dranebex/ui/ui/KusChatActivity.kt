/*
 * Inflates the support layout and links its bottom bar to the navigation host's controller, so
 * tapping a bar item changes destination and the selected item follows navigation.
 */
package com.dranebex.ui.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.dranebex.ui.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/** Hosts the support screens, with the bottom bar that moves between them. */
class KusChatActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.kus_activity_chat)
        // Must come after setContentView, since the host fragment comes from that layout; a
        // missing or differently typed fragment makes the cast throw.
        val navHost = supportFragmentManager.findFragmentById(R.id.kus_nav_host) as NavHostFragment
        findViewById<BottomNavigationView>(R.id.kus_bottom_navigation_view).setupWithNavController(navHost.navController)
    }
}
