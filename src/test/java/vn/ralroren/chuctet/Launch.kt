/*
 * Shared test helpers: they launch MainActivity with the storage permission granted or denied,
 * find the nav host, its controller and the current screen, and step the paused main looper. Tests
 * call launch first, then advance or awaitMain so that delayed posts and background work can run.
 */
package vn.ralroren.chuctet

import android.Manifest
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import vn.ralroren.chuctet.view.MainActivity
import java.time.Duration

/** Starts MainActivity as the launcher does, with WRITE_EXTERNAL_STORAGE granted by the host or not. */
fun launch(granted: Boolean = true): ActivityController<MainActivity> {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    if (granted) app.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    else app.denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    // setup() takes the activity through create, start and resume, so the nav host has already
    // shown its start destination.
    return Robolectric.buildActivity(MainActivity::class.java).setup()
}

fun MainActivity.navHost() =
    supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment

fun MainActivity.nav(): NavController = navHost().navController

/**
 * The last child fragment is the one the nav host currently shows.
 */
fun MainActivity.screen(): Fragment = navHost().childFragmentManager.fragments.last()

/** Moves the main looper's clock on by ms, running what falls due. */
fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Lets background work (Room's LiveData queries) post to the main thread until done holds. */
fun awaitMain(done: () -> Boolean) {
    // The ten-second deadline makes a stuck wait fail the test instead of hanging it.
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        assertTrue("timed out", System.currentTimeMillis() < deadline)
        // The sleep gives background threads real time; advance then runs whatever they posted to
        // the main looper.
        Thread.sleep(10)
        advance(10)
    }
}
