/*
 * Tests the splash screen: it is the start destination and moves to the list three seconds after
 * launch when storage permission is held. It still gets there if the activity is recreated during
 * that wait. Without the permission it waits on Dexter's request and moves on only after an
 * activity result with request code 200, followed by the same delay.
 */
package vn.ralroren.chuctet

import android.Manifest
import android.app.Activity
import com.karumi.dexter.DexterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vn.ralroren.chuctet.view.SplashFragment

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @Test
    fun launchShowsSplashInNavHost() {
        val activity = launch().get()
        assertEquals(R.id.splashFragment, activity.nav().currentDestination!!.id)
        assertTrue(activity.screen() is SplashFragment)
    }

    @Test
    fun grantedGoesToListAfterThreeSeconds() {
        val activity = launch().get()
        // 2900 ms plus those frames still falls short of the three-second mark.
        advance(2900) // setup() itself moved the clock on a few frames
        assertEquals(R.id.splashFragment, activity.nav().currentDestination!!.id)
        advance(100)
        // The extra 100 ms crosses three seconds.
        assertEquals(R.id.listFragment, activity.nav().currentDestination!!.id)
    }

    @Test
    fun rotatingDuringTheDelayStillGoesToList() {
        val controller = launch()
        advance(1000)
        controller.recreate() // the old splash's delay must not navigate from its destroyed view
        // 3100 ms counts from the recreation, so the new splash's own delay has run out.
        advance(3100)
        assertEquals(R.id.listFragment, controller.get().nav().currentDestination!!.id)
    }

    @Test
    fun withoutPermissionDexterAsksAndSplashStaysUntilResult200() {
        val activity = launch(granted = false).get()
        // Dexter asks for permissions from its own activity, which the splash starts.
        val asked = shadowOf(activity).nextStartedActivity
        assertEquals(DexterActivity::class.java.name, asked.component!!.className)
        // Building that activity from the same intent lets the test see which permissions it
        // requested.
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, asked).setup()
        try {
            assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                shadowOf(dexter.get()).lastRequestedPermission.requestedPermissions.toList())
            // Five seconds with no result must not move on: the delay is not started before the
            // result.
            advance(5000)
            assertEquals(R.id.splashFragment, activity.nav().currentDestination!!.id)

            // A result with any other request code is ignored.
            activity.screen().onActivityResult(201, Activity.RESULT_OK, null)
            advance(3000)
            assertEquals(R.id.splashFragment, activity.nav().currentDestination!!.id)
            // Request code 200 starts the three-second delay before the list.
            activity.screen().onActivityResult(200, Activity.RESULT_OK, null)
            advance(3000)
            assertEquals(R.id.listFragment, activity.nav().currentDestination!!.id)
        } finally {
            dexter.destroy() // ends Dexter's pending request, as leaving its screen does
        }
    }
}
