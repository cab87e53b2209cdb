package vn.ralroren.chuctet.view

import androidx.fragment.app.FragmentActivity
import vn.ralroren.chuctet.R

/**
 * Hosts the navigation graph, whose start is SplashFragment.
 */
class MainActivity : FragmentActivity(R.layout.activity_main)
