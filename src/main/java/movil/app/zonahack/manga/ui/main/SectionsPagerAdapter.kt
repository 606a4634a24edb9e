package movil.app.zonahack.manga.ui.main

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import movil.app.zonahack.R

/**
 * Order is tab order: index 0 titles position 0. The size must be at least getCount().
 */
internal val TAB_TITLES = arrayOf(
    R.string.tab_text_1,
    R.string.tab_text_2
)

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class SectionsPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    /**
     * The position + 1 below makes section numbers 1-based: position 0 shows section 1.
     */
    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.
        return PlaceholderFragment.newInstance(position + 1)
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Throws if position reaches TAB_TITLES.size, so getCount must not exceed it.
        return context.resources.getString(TAB_TITLES[position])
    }

    /**
     * Must stay in step with TAB_TITLES, which holds exactly 2 entries.
     */
    override fun getCount(): Int {
        // Show 2 total pages.
        return 2
    }
}
