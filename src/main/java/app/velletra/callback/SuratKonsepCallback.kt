/*
 * Sends one observed value to one of several screen updates, chosen by the caseIndex fixed at
 * construction. Cases 0, 1, 4 and 5 cast the value to Boolean and set the list's refresh spinner,
 * and 1 and 5 also hide the loading overlay. Case 3 and the fallback expect a String and call
 * showError. Case 2 takes a SuratKonsepResponse: on success it shows the list, attaches new
 * observers to suratKonsepKhususViewModel and starts fetchKonsepKhusus. Those observers include
 * new instances of this class with cases 4, 5 and 6.
 */
package app.velletra.callback

import android.view.View
import app.adapter.VelletraAdapter
import app.velletra.ObserverWrapper
import id.go.valdazo.epresence.model.velletra.DataItemSuratKonsep
import id.go.valdazo.epresence.model.velletra.SuratKonsepResponse

// Observer callbacks of the draft letter screen; caseIndex picks which one this instance is.
class SuratKonsepCallback(
    val fragment: KonsepSuratFragment,
    val caseIndex: Int
) : Function1<Any?, Any> {

    /**
     * Unit is returned to fit the Function1<Any?, Any> signature. A null or wrongly typed value
     * for the chosen case makes its cast throw.
     */
    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> {
                fragment.apply {
                    binding.listView.isRefreshing = p1 as Boolean
                }

                return Unit
            }

            1 -> {
                fragment.apply {
                    binding.listView.isRefreshing = p1 as Boolean
                    binding.loadingView.container.visibility = View.GONE
                }

                return Unit
            }

            2 -> {
                fragment.apply {
                    val model = p1 as SuratKonsepResponse

                    if (model.status == "success") {
                        // This replaces the fragment's list field, so later reads of
                        // suratKonsepList see this response's items.
                        suratKonsepList = model.data as ArrayList<DataItemSuratKonsep>

                        val adapter = VelletraAdapter(suratKonsepList, 0)

                        binding.topView.adapter = adapter
                        binding.topView.setHasFixedSize(true)
                        adapter.context = this

                        // Visibility follows adapter.itemCount: zero items gives GONE, and one or
                        // more gives VISIBLE.
                        if (adapter.itemCount == 0) {
                            binding.emptyContainer.visibility = View.GONE
                        } else {
                            binding.emptyContainer.visibility = View.VISIBLE
                        }

                        // The size is taken now and passed to KonsepKhususResponseHandler, so that
                        // handler sees this response's item count.
                        val mySize = suratKonsepList.size

                        // Each response replaces the observers of the one before.
                        suratKonsepKhususViewModel.errorLiveRef.removeObservers(viewLifecycleOwner)
                        suratKonsepKhususViewModel.errorLiveRef.observe(
                            viewLifecycleOwner,
                            ObserverWrapper(SuratKonsepCallback(this, 4), 14)
                        )
                        suratKonsepKhususViewModel.loadingLiveRef.removeObservers(viewLifecycleOwner)
                        suratKonsepKhususViewModel.loadingLiveRef.observe(
                            viewLifecycleOwner,
                            ObserverWrapper(SuratKonsepCallback(this, 5), 14)
                        )
                        // The error and loading observers are already attached when this fetch
                        // starts, so their updates from it reach cases 4 and 5.
                        suratKonsepKhususViewModel.fetchKonsepKhusus(token)
                        suratKonsepKhususViewModel.startLiveRef.removeObservers(viewLifecycleOwner)
                        suratKonsepKhususViewModel.startLiveRef.observe(
                            viewLifecycleOwner,
                            ObserverWrapper(KonsepKhususResponseHandler(this, mySize), 14)
                        )

                        // Bound to viewLifecycleOwner too, so it goes with the fragment's view.
                        suratKonsepKhususViewModel.resultLive.removeObservers(viewLifecycleOwner)
                        // Index 6 has no branch of its own, so results on resultLive reach the
                        // else case.
                        suratKonsepKhususViewModel.resultLive.observe(
                            viewLifecycleOwner,
                            ObserverWrapper(SuratKonsepCallback(this, 6), 14)
                        )
                    } else {
                        // On failure the message comes from suratKonsepViewModel.errorDesc, not
                        // from the response.
                        binding.appBar.visibility = View.VISIBLE
                        binding.messageText.text = suratKonsepViewModel.errorDesc
                    }
                }

                return Unit
            }

            3 -> {
                fragment.apply {
                    // The cast only checks the type; showError takes no argument, so the text
                    // itself goes unused.
                    p1 as String
                    showError()
                }

                return Unit
            }

            4 -> {
                fragment.apply {
                    binding.listView.isRefreshing = p1 as Boolean
                }

                return Unit
            }

            5 -> {
                fragment.apply {
                    binding.listView.isRefreshing = p1 as Boolean
                    binding.loadingView.container.visibility = View.GONE
                }

                return Unit
            }

            else -> {
                // This handles index 6 and any index without a branch of its own.
                fragment.apply {
                    p1 as String
                    showError()
                }

                return Unit
            }
        }
    }

}
