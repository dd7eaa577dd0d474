/*
 * Returns the HomeFragment it was built with, the same instance on every call.
 */
package app.home

import id.go.valdazo.epresence.ui.fragment.epresence.HomeFragment

/** Supplies the HomeFragment itself. */
class HomeFragmentProvider(val fragment: HomeFragment, val kind: Int) : Function0<HomeFragment> {
    override fun invoke(): HomeFragment = fragment
}
