package app.home

import androidx.fragment.app.viewModels
import app.presence.HistoryViewModel
import app.response.ResponseHandler
import app.velletra.ObserverWrapper

/**
 * The business-travel submissions of a month (the unit server's service history),
 * PresenceListActivity's second page; a row opens HistoryServiceDetailActivity.
 */
class ServiceHistoryFragment : FilterPageFragment(25) {
    val viewModel = viewModels<HistoryViewModel>()

    override fun observeResult() {
        viewModel.value.history.observe(viewLifecycleOwner, ObserverWrapper(ResponseHandler(this, 9), 9))
    }
}
