package app.home

import androidx.fragment.app.viewModels
import app.presence.RecordsViewModel
import app.response.ResponseHandler
import app.velletra.ObserverWrapper

/** The attendance days of a month (central server records), PresenceListActivity's first page. */
class RecordsFragment : FilterPageFragment(24) {
    val viewModel = viewModels<RecordsViewModel>()

    override fun observeResult() {
        viewModel.value.records.observe(viewLifecycleOwner, ObserverWrapper(ResponseHandler(this, 8), 8))
    }
}
