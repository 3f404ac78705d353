/*
 * Starts MainActivity and walks its navigation graph. It checks the graph's id and start
 * destination, that every destination names a loadable Fragment or DialogFragment class, and that
 * each bottom bar item's id is a node of the graph.
 */
package com.nordavan.callin

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** activity_main inflates with the graph, and every destination of the graph names a class that loads. */
class ResourcesTest : AppTest() {
    @Test
    fun activityMainHoldsTheGraphAndEveryDestinationLoads() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val host = Jobs.host(activity)
            val graph = host.navController.graph
            assertEquals(R.id.main_nav_graph, graph.id)
            assertEquals(R.id.loginFragment, graph.startDestinationId)
            // Flattens one level of nested graphs. A graph nested two deep stays in the list as a
            // destination and fails the else branch.
            val destinations = graph.flatMap { if (it is NavGraph) it.toList() else listOf(it) }
            assertTrue(destinations.size > 30)
            // Class.forName throws if a destination's class is absent, so a missing screen fails
            // here as well.
            for (destination in destinations) {
                // The resource entry name is used as the failure message for that destination.
                val name = activity.resources.getResourceEntryName(destination.id)
                when (destination) {
                    is DialogFragmentNavigator.Destination ->
                        assertTrue(name, DialogFragment::class.java.isAssignableFrom(Class.forName(destination.className)))
                    is FragmentNavigator.Destination ->
                        assertTrue(name, Fragment::class.java.isAssignableFrom(Class.forName(destination.className)))
                    else -> throw AssertionError("$name: ${destination.navigatorName}")
                }
            }
            // Each bottom bar item navigates to a destination of the graph.
            val menu = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)!!.menu
            assertEquals(5, menu.size())
            // findNode also searches nested graphs, so an item may point at a destination inside
            // one.
            for (i in 0 until menu.size()) assertNotNull(menu.getItem(i).title.toString(), graph.findNode(menu.getItem(i).itemId))
        }
    }
}
