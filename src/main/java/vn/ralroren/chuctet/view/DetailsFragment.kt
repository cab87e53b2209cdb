/*
 * Shows one greeting passed in the arguments and plays a sound while its view exists. The text
 * comes from the "loiChuc" argument key, which ListFragment sets in its navigation bundle. The
 * player is created in onViewCreated and stopped and released in onDestroyView, so those two steps
 * must stay paired.
 */
package vn.ralroren.chuctet.view

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import vn.ralroren.chuctet.R

class DetailsFragment : Fragment() {

    private lateinit var mPlayer: MediaPlayer
    private lateinit var containView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        containView = inflater.inflate(R.layout.fragment_details, container, false)
        return containView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val loiChuc = requireView().findViewById<TextView>(R.id.tvLoiChuc)
            // getString returns null if the key is missing, and a null text leaves the TextView
            // empty.
            loiChuc.text = it.getString("loiChuc")
        }

        // Playback starts each time the view is created and is stopped and released with it.
        mPlayer = MediaPlayer.create(requireContext(), R.raw.happy_new_year)
        mPlayer.start()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPlayer.stop()
        mPlayer.release()
    }
}
