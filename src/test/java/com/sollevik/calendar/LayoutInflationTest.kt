/*
 * Finds every generated view-binding class in the compiled output and calls its static inflate
 * method by reflection, keeping each failure under its binding's name. All failures are reported
 * together in one assertion instead of stopping at the first.
 */
package com.sollevik.calendar

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.facebook.drawee.backends.pipeline.Fresco
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Every layout inflates through its binding class, with the view classes the binding casts to. */
@RunWith(RobolectricTestRunner::class)
class LayoutInflationTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // Drawee views in the layouts need Fresco to be initialised before they inflate.
        Fresco.initialize(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = activity.layoutInflater
        val parent = FrameLayout(activity)
        val dirs = listOf("com/sollevik/calendar/databinding", "com/sollevik/calendar/lib/databinding")
        val bindings = dirs.flatMap { dir ->
            File("target/classes/$dir").listFiles().orEmpty()
                .filter { it.name.endsWith("Binding.class") }
                .map { Class.forName(dir.replace('/', '.') + "." + it.name.removeSuffix(".class")) }
        }
        // Keeps the test from passing with nothing checked, for example when target/classes holds
        // no bindings.
        assertTrue(bindings.isNotEmpty())
        val failures = bindings.mapNotNull { binding ->
            try {
                // Picks the overload with the fewest parameters. That is inflate(inflater) for
                // most layouts, and inflate(inflater, parent) for a <merge> root, which has no
                // one-argument form.
                val inflate = binding.methods.filter { it.name == "inflate" && it.parameterTypes[0] == LayoutInflater::class.java }
                    .minBy { it.parameterCount }
                // The three-argument form is used only when no shorter one exists; it gets the
                // shared parent with attach false, so nothing piles up in that parent.
                when (inflate.parameterCount) {
                    1 -> inflate.invoke(null, inflater)
                    2 -> inflate.invoke(null, inflater, FrameLayout(activity)) // <merge> layouts: a fresh parent each, so ids do not meet
                    else -> inflate.invoke(null, inflater, parent, false)
                }
                // null marks a success. In the catch, cause unwraps the InvocationTargetException
                // that reflection puts around the layout's own error.
                null
            } catch (e: Throwable) {
                "${binding.simpleName}: ${(e.cause ?: e)}"
            }
        }
        // Comparing with "" puts every failure line into the assertion message.
        assertEquals("", failures.joinToString("\n"))
    }
}
