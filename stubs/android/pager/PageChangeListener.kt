// Stand-in for the shrunk page/item selection listener the arsip ResponseHandler carries (its callbacks are left empty there).
package pager

interface PageChangeListener {
    fun onItemSelected(i: Int)

    fun onPageSelected(i: Int)

    fun onPageScrolled(i: Int, f: Float)
}
