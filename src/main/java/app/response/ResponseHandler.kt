/*
 * Routes one callback value to a screen-specific reaction chosen by the integer kind, with target
 * cast to the screen type that kind expects. Most kinds take a Resource and switch on its three
 * states: LoadingState shows a loading view, ApiSuccess hides it and fills the screen from the
 * response data, and ApiError hides it and shows the message. Kinds 2 and 3 take an archive result
 * and only toggle list visibility, and kind 0 turns a collection element into text. Every kind
 * except 0 returns Unit.
 */
package app.response

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Toast
import app.adapter.PerformanceListAdapter
import app.home.RecordsFragment
import app.home.ServiceHistoryFragment
import app.listener.PresenceAdapter
import app.ui.DismissOnClickListener
import app.ui.SearchTextWatcher
import api.ApiError
import api.ApiSuccess
import api.LoadingState
import api.Resource
import id.go.valdazo.epresence.databinding.LayoutAlertDialogBinding
import com.orhanobut.hawk.Hawk
import androidx.appcompat.app.AlertDialog
import app.util.WindowHelper
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.HistoryItem
import id.go.valdazo.epresence.model.HistoryServiceItem
import id.go.valdazo.epresence.model.HistoryServiceResponse
import id.go.valdazo.epresence.model.UserResponse
import id.go.valdazo.epresence.model.velletra.ResultArsip
import id.go.valdazo.epresence.model.velletra.ResultArsipDiajukan
import id.go.valdazo.epresence.model.performance.DurationResponse
import id.go.valdazo.epresence.model.performance.JobResponse
import id.go.valdazo.epresence.model.performance.PekerjaanItem
import id.go.valdazo.epresence.model.performance.SubPekerjaanItem
import id.go.valdazo.epresence.ui.activity.LoginActivity
import id.go.valdazo.epresence.ui.activity.MainActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDiajukanActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipLainActivity
import id.go.valdazo.epresence.ui.activity.performance.DurationListActivity
import id.go.valdazo.epresence.ui.activity.performance.JobListActivity
import id.go.valdazo.epresence.ui.activity.performance.PerformanceActivity
import id.go.valdazo.epresence.ui.activity.performance.PerformanceDetailActivity
import id.go.valdazo.epresence.ui.fragment.epresence.AccountFragment
import app.utils.AppUtils

/**
 * The pairing of kind and target is fixed at construction, but a mismatched target only fails with
 * ClassCastException when invoke runs. Every kind not matched by 0 to 8 falls into the last branch
 * and expects a ServiceHistoryFragment.
 */
class ResponseHandler(val target: Any, val kind: Int) : Function1<Any?, Any> {

    /**
     * For the Resource-driven kinds a null p is ignored without any effect, while kinds 2 and 3
     * cast p to a non-null type, so a null there fails the cast.
     */
    override operator fun invoke(p: Any?): Any {
        when (kind) {
            // The identity check (===) against the target list keeps a list that contains itself
            // from recursing forever when its elements are turned into text; any other element
            // goes through toString, which gives "null" for a null element.
            0 -> return if (p === target as AbstractList<*>) "(this Collection)" else p.toString()
            1 -> {
                // Kind 1 reacts to the login request on LoginActivity.
                val resource = p as Resource<*>?
                if (resource != null) {
                    with(target as LoginActivity) {
                        when (resource) {
                            is LoadingState -> AppUtils.showLoading(this@with)
                            is ApiSuccess -> {
                                AppUtils.hideLoading()
                                val response = resource.data as UserResponse

                                when (response.status) {
                                    true -> {

                                        // Hawk is built before the first put; doing it on every
                                        // successful login means the store is ready before the
                                        // user record is written under "user_key".
                                        Hawk.init(this).build()
                                        Hawk.put("user_key", response)

                                        val rememberMePrefs = getSharedPreferences("rememberMePrefsFile", Context.MODE_PRIVATE)
                                        val rememberMeEditor = rememberMePrefs.edit()

                                        // The NIP is kept only when the box is checked and the
                                        // field is non-empty; in both other cases the stored NIP
                                        // and flag are removed, so unchecking the box clears a
                                        // previously remembered value. The text!! throws if the
                                        // field's text is null.
                                        if (binding.rememberMeCheckBox.isChecked) {
                                            if (binding.nipEditText.text!!.isNotEmpty()) {
                                                rememberMeEditor.putString("nip", binding.nipEditText.text.toString())
                                                rememberMeEditor.putBoolean("remember_me", true)
                                            } else {
                                                rememberMeEditor.remove("nip")
                                                rememberMeEditor.remove("remember_me")
                                            }
                                        } else {
                                            rememberMeEditor.remove("nip")
                                            rememberMeEditor.remove("remember_me")
                                        }

                                        // apply queues the write and returns at once, so the edit
                                        // is not waited on before the next screen starts.
                                        rememberMeEditor.apply()
                                        // finish only requests that the activity close; it does
                                        // not end this block, so the login preferences and Hawk
                                        // writes below still run in the same call.
                                        startActivity(Intent(this, MainActivity::class.java))
                                        finish()

                                        // This file stores the activity's nip property, not the
                                        // edit text read above, and removes any password entry
                                        // kept there.
                                        val loginPrefs = getSharedPreferences("loginPrefsFile", Context.MODE_PRIVATE)
                                        val loginEditor = loginPrefs.edit()
                                        loginEditor.putString("nip", nip)
                                        loginEditor.remove("password")
                                        loginEditor.apply()
                                        // The password is kept in the session store, which encrypts its values.
                                        Hawk.put("password", password)
                                    }
                                    else -> {
                                        // A false status means the server answered but rejected
                                        // the login; this dialog shows the server message with the
                                        // layout's default image and button text, unlike the error
                                        // branch, which sets an error image and a close label.
                                        val alertBinding = LayoutAlertDialogBinding.inflate(layoutInflater)
                                        val builder = AlertDialog.Builder(layoutInflater.context)
                                        builder.setView(alertBinding.root)
                                        val dialog = builder.create()

                                        alertBinding.message.text = response.message
                                        alertBinding.button.setOnClickListener(DismissOnClickListener(dialog, 0))

                                        dialog.setCancelable(true)
                                        dialog.show()
                                        // Clearing the window background leaves only the inflated
                                        // layout visible instead of the default dialog backdrop;
                                        // window is null-checked because it is nullable.
                                        dialog.window?.let { WindowHelper.setBackgroundColor(Color.TRANSPARENT, it) }
                                    }
                                }
                            }
                            is ApiError -> {
                                // ApiError covers a failed request rather than a rejected login;
                                // the dialog is cancelable, so back or a tap outside also closes
                                // it.
                                AppUtils.hideLoading()
                                val alertBinding = LayoutAlertDialogBinding.inflate(layoutInflater)
                                val builder = AlertDialog.Builder(layoutInflater.context)
                                builder.setView(alertBinding.root)
                                val dialog = builder.create()

                                alertBinding.image.setImageResource(R.drawable.image_error)
                                alertBinding.message.text = resource.message
                                alertBinding.button.text = getString(R.string.close)
                                alertBinding.button.setOnClickListener(DismissOnClickListener(dialog, 1))

                                dialog.setCancelable(true)
                                dialog.show()
                                dialog.window?.let { WindowHelper.setBackgroundColor(Color.TRANSPARENT, it) }
                            }
                        }
                    }
                }
            }
            2 -> {
                with(target as ArsipDiajukanActivity) {
                    // data!! throws when the result carries no list; a size of 0 hides the list
                    // and any other size shows it, e.g. 3 items call setListVisible(true).
                    if ((p as ResultArsipDiajukan).data!!.size == 0) {
                        setListVisible(false)
                    } else {
                        setListVisible(true)
                    }
                }
            }
            3 -> {
                with(target as ArsipLainActivity) {
                    if ((p as ResultArsip).data!!.size == 0) {
                        setListVisible(false)
                    } else {
                        setListVisible(true)
                    }
                }
            }
            // Kind 4 fills DurationListActivity from DurationResponse.subPekerjaan using
            // PresenceAdapter with type 2.
            4 -> {
                val resource = p as Resource<*>?
                if (resource != null) {
                    with(target as DurationListActivity) {

                        when (resource) {
                            is LoadingState -> {
                                // While loading, both the list and the empty-state view are hidden
                                // so only the loading indicator is left until a result arrives.
                                setLoading(true)
                                setEmptyVisible(false)
                                with(binding) {
                                    listView.visibility = View.GONE
                                    emptyState.root.visibility = View.GONE
                                }
                            }
                            is ApiSuccess -> {
                                setLoading(false)
                                // Stopping the swipe indicator here and in the error branch ends a
                                // pull-to-refresh; the loading branch leaves it unchanged.
                                binding.refreshLayout.isRefreshing = false
                                setEmptyVisible(false)
                                val response = resource.data as DurationResponse
                                // Unchecked cast: subPekerjaan must be an ArrayList at runtime,
                                // otherwise this throws. A new adapter is built on every success,
                                // replacing the previous one instead of updating it.
                                val items = response.subPekerjaan as ArrayList<Any?>
                                val adapter = PresenceAdapter(items = items, context = this, type = 2)
                                binding.listView.adapter = adapter
                                binding.listView.setHasFixedSize(true)

                                // Visibility follows the adapter's item count: 0 items call
                                // setListVisible(false), anything more calls it with true.
                                if (adapter.items.size == 0) {
                                    setListVisible(visible = false)
                                } else {
                                    setListVisible(visible = true)
                                }
                            }
                            is ApiError -> {
                                setLoading(false)
                                setEmptyVisible(true)
                                with(binding) {
                                    refreshLayout.isRefreshing = false
                                    // The list's visibility is not touched on error; after a
                                    // LoadingState it is already GONE, so only the error layout
                                    // shows.
                                    errorLayout.errorMessage.text = resource.message
                                }
                            }
                        }
                    }
                }
            }
            // Kind 5 fills JobListActivity; unlike kind 4 it stores the list and adapter on the
            // activity, where the search watcher registered below can reach them.
            5 -> {
                val resource = p as Resource<*>?
                if (resource != null) {
                    with(target as JobListActivity) {
                        when (resource) {
                            is LoadingState -> {
                                setProgressBarVisible(true)
                                setEmptyViewVisible(false)
                                with(binding) {
                                    listView.visibility = View.GONE
                                    emptyState.root.visibility = View.GONE
                                }
                            }
                            is ApiSuccess -> {
                                setProgressBarVisible(false)
                                binding.refreshLayout.isRefreshing = false
                                setEmptyViewVisible(false)
                                val response = resource.data as JobResponse
                                // jobList keeps the typed list while the adapter gets its own
                                // ArrayList copy, so later changes to the adapter's items leave
                                // jobList as loaded.
                                jobList = response.pekerjaan as ArrayList<PekerjaanItem>

                                adapter = PresenceAdapter(
                                    items = ArrayList<Any?>(jobList),
                                    context = this,
                                    type = 3
                                )

                                binding.listView.adapter = adapter
                                binding.listView.setHasFixedSize(true)

                                // adapter is a nullable property of the activity, hence !!; it was
                                // assigned just above.
                                if (adapter!!.items.size == 0) {
                                    setContentVisible(visible = false)
                                } else {
                                    setContentVisible(visible = true)
                                }

                                // Removing the watcher before adding it keeps a single
                                // registration; otherwise each successful reload would attach
                                // searchWatcher again and its callbacks would fire once per
                                // registration on each edit.
                                binding.searchInput.removeTextChangedListener(searchWatcher)
                                binding.searchInput.addTextChangedListener(searchWatcher)
                            }
                            is ApiError -> {
                                setProgressBarVisible(false)
                                setEmptyViewVisible(true)
                                with(binding) {
                                    refreshLayout.isRefreshing = false
                                    errorLayout.errorMessage.text = resource.message
                                }
                            }
                        }
                    }
                }
            }
            // Kind 6 handles the delete request from PerformanceDetailActivity: success shows a
            // toast and returns to PerformanceActivity.
            6 -> {
                val resource = p as Resource<*>?
                if (resource != null) {
                    with(target as PerformanceDetailActivity) {
                        when (resource) {
                            is LoadingState -> AppUtils.showLoading(this@with)
                            is ApiSuccess -> {
                                AppUtils.hideLoading()
                                Toast.makeText(
                                    this@with,
                                    "Kinerja harian berhasil dihapus",
                                    Toast.LENGTH_SHORT
                                ).show()

                                val intent = Intent(this@with, PerformanceActivity::class.java)
                                // With FLAG_ACTIVITY_CLEAR_TOP, if PerformanceActivity is already
                                // in the task, the activities above it, this detail screen
                                // included, are cleared; finish closes this screen in the case
                                // where it is not.
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                startActivity(intent)
                                finish()
                            }
                            is ApiError -> {
                                AppUtils.hideLoading()
                                val alertBinding = LayoutAlertDialogBinding.inflate(layoutInflater)
                                val builder = AlertDialog.Builder(layoutInflater.context)
                                builder.setView(alertBinding.root)
                                val dialog = builder.create()

                                alertBinding.image.setImageResource(R.drawable.image_error)
                                alertBinding.message.text = resource.message
                                alertBinding.button.text = getString(R.string.close)
                                // The error dialog matches the login one except for the second
                                // argument passed to DismissOnClickListener.
                                alertBinding.button.setOnClickListener(DismissOnClickListener(dialog, 16))

                                dialog.setCancelable(true)
                                dialog.show()
                                dialog.window?.let { WindowHelper.setBackgroundColor(Color.TRANSPARENT, it) }
                            }
                        }
                    }
                }
            }
            // Kind 7 handles the profile update from AccountFragment; requireContext and
            // requireActivity throw if the fragment is detached when the result arrives.
            7 -> {
                val resource = p as Resource<*>?
                if (resource != null) {
                    with(target as AccountFragment) {
                        when (resource) {
                            is LoadingState -> AppUtils.showLoading(requireContext())
                            is ApiSuccess -> {
                                AppUtils.hideLoading()
                                val userResponse = resource.data as UserResponse
                                when (userResponse.status) {
                                    true -> {
                                        Hawk.init(requireContext()).build()
                                        // The refreshed user and the fragment's password property
                                        // both overwrite the values Hawk held from login.
                                        Hawk.put("user_key", userResponse)
                                        Hawk.put("password", password)

                                        val intent = Intent(requireContext(), MainActivity::class.java)
                                        // MainActivity is brought forward with CLEAR_TOP, then the
                                        // hosting activity is finished; the toast uses the
                                        // fragment's context and is shown between the two.
                                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        startActivity(intent)

                                        Toast.makeText(
                                            requireContext(),
                                            "Data diri berhasil diperbarui",
                                            Toast.LENGTH_LONG
                                        ).show()
                                        requireActivity().finish()
                                    }
                                    else -> AppUtils.showError(requireContext())
                                }
                            }
                            is ApiError -> {
                                AppUtils.hideLoading()
                                val alertBinding = LayoutAlertDialogBinding.inflate(layoutInflater)
                                val builder = AlertDialog.Builder(layoutInflater.context)
                                builder.setView(alertBinding.root)
                                val dialog = builder.create()

                                alertBinding.image.setImageResource(R.drawable.image_error)
                                alertBinding.message.text = resource.message
                                alertBinding.button.text = getString(R.string.close)
                                alertBinding.button.setOnClickListener(DismissOnClickListener(dialog, 17))

                                dialog.setCancelable(true)
                                dialog.show()
                                dialog.window?.let { WindowHelper.setBackgroundColor(Color.TRANSPARENT, it) }
                            }
                        }
                    }
                }
            }
            // Kind 8 fills RecordsFragment; binding is nullable, so a result arriving while the
            // fragment has no view makes every binding!! here throw.
            8 -> {
                val resource = p as Resource<*>?
                if (resource != null) {
                    with(target as RecordsFragment) {
                        when (resource) {
                            is LoadingState -> {
                                setProgressVisible(true)
                                setErrorVisible(false)
                                with(binding!!) {
                                    itemList.visibility = View.GONE
                                    // Loading hides both the list and the filter panel; neither
                                    // branch below sets the panel's visibility.
                                    filterPanel.root.visibility = View.GONE
                                }
                            }
                            is ApiSuccess -> {
                                setProgressVisible(false)
                                binding!!.refreshLayout.isRefreshing = false
                                setErrorVisible(false)
                                // Here the Resource data itself is the list, cast unchecked to
                                // ArrayList, and PresenceAdapter is built with its default type.
                                val records = resource.data as ArrayList<Any?>
                                val adapter = PresenceAdapter(records, requireContext())
                                binding!!.itemList.adapter = adapter
                                binding!!.itemList.setHasFixedSize(true)

                                if (adapter.items.size == 0) {
                                    setListVisible(false)
                                } else {
                                    setListVisible(true)
                                }
                            }
                            is ApiError -> {
                                setProgressVisible(false)
                                setErrorVisible(true)
                                with(binding!!) {
                                    refreshLayout.isRefreshing = false
                                    // On error the message goes into the header section rather
                                    // than a separate error layout.
                                    headerSection.headerMessage.text = resource.message
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Same flow as kind 8, but the list sits inside HistoryServiceResponse.data and is
                // shown with PerformanceListAdapter, first argument 2.
                val resource = p as Resource<*>?
                if (resource != null) {
                    with(target as ServiceHistoryFragment) {
                        when (resource) {
                            is LoadingState -> {
                                setProgressVisible(true)
                                setErrorVisible(false)
                                with(binding!!) {
                                    itemList.visibility = View.GONE
                                    filterPanel.root.visibility = View.GONE
                                }
                            }
                            is ApiSuccess -> {
                                setProgressVisible(false)
                                binding!!.refreshLayout.isRefreshing = false
                                setErrorVisible(false)
                                val serviceHistory = (resource.data as HistoryServiceResponse).data as ArrayList<Any>
                                val adapter = PerformanceListAdapter(2, serviceHistory)
                                binding!!.itemList.adapter = adapter
                                binding!!.itemList.setHasFixedSize(true)

                                // items is nullable on PerformanceListAdapter, so !! throws if it
                                // was not set.
                                if (adapter.items!!.size == 0) {
                                    setListVisible(false)
                                } else {
                                    setListVisible(true)
                                }
                            }
                            is ApiError -> {
                                setProgressVisible(false)
                                setErrorVisible(true)
                                with(binding!!) {
                                    refreshLayout.isRefreshing = false
                                    headerSection.headerMessage.text = resource.message
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only kind 0 returns a meaningful value; callers of the other kinds get Unit.
        return Unit
    }
}
