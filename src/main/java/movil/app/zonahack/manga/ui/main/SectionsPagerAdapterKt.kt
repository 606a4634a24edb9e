@file:JvmName("SectionsPagerAdapterKt")

package movil.app.zonahack.manga.ui.main

import movil.app.zonahack.R

/**
 * Order is tab order: index 0 titles position 0. The size must be at least getCount().
 */
internal val TAB_TITLES = arrayOf(
    R.string.tab_text_1,
    R.string.tab_text_2
)
