/*
 * Supplies the two pages of a ViewPager2 hosted by the given fragment. Position 0 builds a new
 * MainFragment, and every other position builds a ToolsFragment.
 */
package com.example.livesatellitelocationmaps.ui.fragments.home.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.example.livesatellitelocationmaps.ui.fragments.home.tablayout.main.MainFragment
import com.example.livesatellitelocationmaps.ui.fragments.home.tablayout.tools.ToolsFragment

class HomePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Must agree with createFragment, which maps any index other than 0 to ToolsFragment.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> MainFragment()
            else -> ToolsFragment()
        }
    }
}
