/*
 * Robolectric tests of the envelope list and the greeting screen, driven through MainActivity from
 * launch. openList waits out the splash, then polls until the LixViewModel's greeting query has
 * delivered and the list has laid out rows. The first test checks the rows against the Lixi table
 * of the packaged cmnm.db asset. The second checks that tapping either half of a row opens
 * DetailsFragment with a greeting from the model and a playing MediaPlayer, which back releases.
 */
package vn.ralroren.chuctet

import android.database.sqlite.SQLiteDatabase
import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import vn.ralroren.chuctet.utils.Utils
import vn.ralroren.chuctet.view.DetailsFragment
import vn.ralroren.chuctet.view.MainActivity
import vn.ralroren.chuctet.view.adapter.ViewHolder
import vn.ralroren.chuctet.viewmodel.LixViewModel

@RunWith(RobolectricTestRunner::class)
class EnvelopeTest {

    /** Launches the app, waits out the splash, and returns the list once both queries have come. */
    private fun openList(activity: MainActivity): RecyclerView {
        // The splash moves on three seconds after launch, as SplashTest checks; 3100 leaves a
        // margin for that delay.
        advance(3100)
        val model = ViewModelProviders.of(activity)[LixViewModel::class.java]
        val list = activity.screen().requireView().findViewById<RecyclerView>(R.id.rvArrLixi)
        // Laid-out children are needed too, because findViewHolderForAdapterPosition finds nothing
        // for rows that have not been laid out yet.
        awaitMain { model.arrLiveLoiChuc.value != null && list.adapter!!.itemCount > 0 && list.childCount > 0 }
        return list
    }

    /**
     * The cast fails when the position has no laid-out row, so only rows on screen can be asked
     * for.
     */
    private fun row(list: RecyclerView, position: Int) =
        list.findViewHolderForAdapterPosition(position) as ViewHolder

    @Test
    fun listShowsEveryEnvelopeOfTheAssetTwoARow() {
        val activity = launch().get()
        val list = openList(activity)
        // SQLiteDatabase opens only file paths, so the asset stream is first copied to a temp
        // file.
        val asset = activity.assets.open("cmnm.db").use { input ->
            val copy = java.io.File.createTempFile("cmnm", ".db").apply { outputStream().use { input.copyTo(it) } }
            SQLiteDatabase.openDatabase(copy.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                db.rawQuery("select idLixi, name from Lixi", null).use { c ->
                    generateSequence { if (c.moveToNext()) c.getInt(0) to c.getString(1) else null }.toList()
                }
            }
        }
        // The adapter has one position per envelope, yet each shown row holds two envelopes, so
        // the count must match the table exactly.
        assertEquals(asset.size, list.adapter!!.itemCount)
        // An odd count is needed to reach the lone-envelope case checked at the end.
        assertEquals(1, asset.size % 2)

        val first = row(list, 0)
        assertEquals(asset[0].second, first.tvTypeLeft.text.toString())
        assertEquals(asset[1].second, first.tvTypeRight.text.toString())
        for ((image, envelope) in listOf(first.imvLixiLeft to asset[0], first.imvLixiRight to asset[1])) {
            // Each envelope's picture is the drawable named bg_ followed by its idLixi.
            val id = Utils.getImageID(activity, "bg_" + envelope.first)
            assertNotEquals(0, id)
            assertEquals(id, shadowOf(image.drawable).createdFromResId)
        }
        // Odd positions are collapsed to zero height, since the even position before them already
        // shows that envelope on its right.
        assertEquals(0, row(list, 1).lnParent.layoutParams.height)
        // Because the size is odd, the last position is even. With 5 envelopes, positions 0, 2 and
        // 4 show pairs (1,2), (3,4) and (5 alone).
        val last = row(list, asset.size - 1)
        assertEquals(asset.last().second, last.tvTypeLeft.text.toString())
        assertEquals(View.GONE, last.rlRight.visibility)
    }

    @Test
    fun tappingAnEnvelopeShowsAGreetingWithMusicUntilBack() {
        // Gives every data source a 1000 ms duration, so the shadow player can prepare and start
        // whatever sound the fragment sets.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val activity = launch().get()
        // The list is fetched anew on each pass, because coming back from details gives the list
        // fragment a new view.
        for (tap in listOf<(ViewHolder) -> View>({ it.rlLeft }, { it.rlRight })) {
            tap(row(openList(activity), 0)).performClick()
            advance(100)
            assertEquals(R.id.detailsFragment, activity.nav().currentDestination!!.id)
            val details = activity.screen() as DetailsFragment
            val greeting = details.requireView().findViewById<TextView>(R.id.tvLoiChuc).text.toString()
            val greetings = ViewModelProviders.of(activity)[LixViewModel::class.java].arrLiveLoiChuc.value!!
            assertTrue(greeting, greetings.any { it.loiChuc == greeting })
            // mPlayer is private, so it is read by reflection.
            val player = DetailsFragment::class.java.getDeclaredField("mPlayer")
                .apply { isAccessible = true }.get(details) as MediaPlayer
            assertTrue(player.isPlaying)

            activity.onBackPressed()
            advance(100)
            assertEquals(R.id.listFragment, activity.nav().currentDestination!!.id)
            // END is the state after release(), so leaving the screen must release the player, not
            // just pause it.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
        }
    }
}
