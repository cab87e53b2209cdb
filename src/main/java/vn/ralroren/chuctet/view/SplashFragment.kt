/*
 * Shows a splash screen, asks through Dexter for permission to write external storage, and then
 * moves on to the list screen. Either a grant or an activity result with request code 200 calls
 * runActivity to schedule that move, while a denial ends the process.
 */
package vn.ralroren.chuctet.view

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import vn.ralroren.chuctet.R

class SplashFragment : Fragment(), PermissionListener {

    lateinit var containerView: View
    /**
     * Bound to the main looper, so the delayed navigation runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        containerView = inflater.inflate(R.layout.fragment_splash, container, false)
        return containerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPermission()
    }

    private fun initPermission() {
        // The result arrives through this fragment's PermissionListener callbacks below.
        Dexter.withContext(activity).withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(this).check()
    }

    fun runActivity() {
        // Keeps the splash on screen for 3000 ms, then navigates from the saved root view,
        // unless that view has been destroyed first (see onDestroyView).
        handler.postDelayed({
            Navigation.findNavController(containerView).navigate(R.id.action_splashFragment_to_listFragment)
        }, 3000)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passing null removes every pending callback and message on this handler, and here that
        // is only the delayed navigation.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The code 200 is compared literally, and any other request code does nothing beyond the
        // superclass call.
        if (requestCode == 200) {
            runActivity()
        }
    }

    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        runActivity()
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
        // Terminates the whole process with status 0, not just this screen.
        System.exit(0)
    }

    override fun onPermissionRationaleShouldBeShown(
        permission: PermissionRequest?,
        token: PermissionToken?
    ) {

    }
}
