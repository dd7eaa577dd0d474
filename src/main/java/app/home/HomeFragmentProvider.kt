package app.home

import id.go.valdazo.epresence.ui.fragment.epresence.HomeFragment
import X3.a_2

/** Supplies the HomeFragment itself. */
class HomeFragmentProvider(val fragment: HomeFragment, val kind: Int) : a_2<HomeFragment> {
    /**
     * Returns the same fragment instance on every call.
     */
    override fun invoke(): HomeFragment = fragment
}
