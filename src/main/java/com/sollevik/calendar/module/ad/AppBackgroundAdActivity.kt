/*
 * Shows the background-return ad in an activity of its own. It loads the container layout, finds
 * its NavHostFragment and sets the splash graph, whose start destination then runs.
 */
package com.sollevik.calendar.module.ad

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.sollevik.calendar.R

/**
 * Started by BackgroundAdGate when the app returns from the background: hosts the start-screen ad
 * (SplashGroMoreAdFragment, the start destination of nav_graph_splash), which finishes this activity.
 */
class AppBackgroundAdActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.navigation_container)
        // The cast throws if the layout holds no NavHostFragment under nav_host_fragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHostFragment.navController.setGraph(R.navigation.nav_graph_splash)
    }
}
