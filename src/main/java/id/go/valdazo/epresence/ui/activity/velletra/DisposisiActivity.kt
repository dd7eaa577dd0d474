/*
 * Builds the disposition screen by inflating its layout, checking that each required view exists
 * and wrapping them in a binding before showing it. With a network connection it reads the stored
 * user from Hawk and takes the id_surat and id_histori extras from the intent. It then sends the
 * subordinate request with the user's token and observes three LiveData streams of
 * DisposisiViewModel, each through an ObserverWrapper around a callback built from this activity.
 * The fields set in onCreate (binding, adapter, dataHelper, disposisiViewModel, token) are only
 * usable after it has run. onResume clears the chosen items and row highlights each time the
 * screen comes back.
 */
package id.go.valdazo.epresence.ui.activity.velletra

import id.go.valdazo.epresence.databinding.ActivityDisposisiBinding

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import app.adapter.DisposisiCallback
import app.adapter.SubordinateAdapter

import app.velletra.MessageDialogHelper

import com.orhanobut.hawk.Hawk

import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.velletra.UserResponseVelletra

import app.velletra.DisposisiCallbackHandler
import app.velletra.DisposisiResponseCallback
import app.velletra.ObserverWrapper

import network.ApiClient
import retrofit2.Call
import id.go.valdazo.epresence.model.velletra.DataItemBawahan

import app.velletra.arsip.ArsipCallbackHandler

import velletra.viewmodel.DisposisiViewModel

import app.base.ActivityHost

import id.go.valdazo.epresence.app.snackbar.SnackbarHelper

class DisposisiActivity : ActivityHost(), DisposisiCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every required view is looked up; a missing one aborts with its resource name
        val layoutId = layoutInflater.inflate(R.layout.activity_disposisi, null, false)
        val viewId = layoutId.findViewById<View>(R.id.layout_disposisi) as LinearLayout?
        if (viewId != null) {
            val txtCloseId = layoutId.findViewById<View>(R.id.error_layout) as LinearLayout?
            if (txtCloseId != null) {
                val iconId = layoutId.findViewById<View>(R.id.error_image) as ImageView?
                if (iconId != null) {
                    val txtMenuId = layoutId.findViewById<View>(R.id.error_text) as TextView?
                    if (txtMenuId != null) {
                        val btnTerakhirId = layoutId.findViewById<View>(R.id.btn_next) as Button?
                        if (btnTerakhirId != null) {
                            val listDataDisposisiId = layoutId.findViewById<View>(R.id.list_data_disposisi) as RecyclerView?
                            if (listDataDisposisiId != null) {
                                val routeId = layoutId.findViewById<View>(R.id.route_text) as TextView?
                                if (routeId != null) {
                                    // The root must be a RelativeLayout or this cast throws
                                    // ClassCastException.
                                    binding = ActivityDisposisiBinding(layoutId as RelativeLayout, txtCloseId, txtMenuId, btnTerakhirId, listDataDisposisiId)
                                    // The same inflated tree goes on screen, so the binding holds
                                    // the views that are actually shown.
                                    setContentView(layoutId)

                                    // Both calls assume the theme supplies an action bar; without
                                    // one the !! throws.
                                    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                                    supportActionBar!!.title = getString(R.string.disposisi_title)

                                    // The helper gets this activity as listener and the
                                    // application context, not the activity, and is then kept in
                                    // adapter.
                                    val helper = MessageDialogHelper(22, false)
                                    helper.listener = this
                                    helper.context = applicationContext
                                    adapter = helper

                                    // Scoped to this activity, the view model outlives a rotation,
                                    // but onCreate runs again and repeats the request below.
                                    disposisiViewModel = ViewModelProvider(this)[DisposisiViewModel::class.java]
                                    // dataHelper must be set here before anything reads dialog,
                                    // whose getter throws while it is null.
                                    dataHelper = ArsipCallbackHandler(5)

                                    // Data is only loaded while a network connection is available
                                    val cm = applicationContext
                                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                                    // activeNetworkInfo is null when there is no default network,
                                    // which the first test catches before the !! reads.
                                    if (cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isAvailable && cm.activeNetworkInfo!!.isConnected) {
                                        // Hawk must be built before get, and if no user is stored
                                        // under this key, assigning the result to the non-null
                                        // type throws.
                                        Hawk.init(this).build()
                                        val user: UserResponseVelletra = Hawk.get("user_keyeletter")
                                        token = user.token.toString()
                                        val detil = user.detail
                                        val jabatans = detil?.jabatan

                                        var idSurat: String? = ""
                                        var idHistori: String? = ""

                                        // Both extras are required, since a missing one makes !!
                                        // throw. An empty value leaves the variable at "", and a
                                        // filled one such as "42" is copied in, so either way the
                                        // variable ends up equal to the extra.
                                        if (intent.getStringExtra("id_surat")!!.length > 0) {
                                            idSurat = intent.getStringExtra("id_surat")
                                        }
                                        if (intent.getStringExtra("id_histori")!!.length > 0) {
                                            idHistori = intent.getStringExtra("id_histori")
                                        }
                                        //Observer Dan Member
                                        disposisiViewModel.loadingLive.observe(
                                            this@DisposisiActivity,
                                            ObserverWrapper(
                                                DisposisiCallbackHandler(
                                                    this@DisposisiActivity, 0
                                                ), 3
                                            )
                                        )
                                        // Request the letter history with the user's token
                                        disposisiViewModel.loadingLive.setValue(true)
                                        (ApiClient.getVelletraService().getSubordinates(token) as Call<Any>)
                                            .enqueue(ArsipCallbackHandler(disposisiViewModel, 11))
                                        // LiveData hands an observer the latest value once the
                                        // activity is started, so these two observers, registered
                                        // after the enqueue, still get any result set by then.
                                        disposisiViewModel.startLive.observe(
                                            this@DisposisiActivity,
                                            ObserverWrapper(
                                                DisposisiResponseCallback(this, idSurat, idHistori), 3
                                            )
                                        )
                                        disposisiViewModel.resultLive.observe(
                                            this@DisposisiActivity,
                                            ObserverWrapper(
                                                DisposisiCallbackHandler(
                                                    this@DisposisiActivity, 1
                                                ), 3
                                            )
                                        )
                                    } else {
                                        // Offline, nothing is requested and token stays unset, so
                                        // any later read of it throws
                                        // UninitializedPropertyAccessException.
                                        SnackbarHelper.make(this, R.style.ToastError, "Mohon maaf, kami tidak bisa mengambil data, silakan periksa internet Anda.").show()
                                    }
                                    // Only this path returns normally; each missing view below
                                    // throws NullPointerException naming the resource.
                                    return
                                } else {
                                    val resName = layoutId.getResources().getResourceName(R.id.route_text)
                                    throw NullPointerException("Missing required view with ID: ".plus(resName))
                                }
                            } else {
                                val resName = layoutId.getResources().getResourceName(R.id.list_data_disposisi)
                                throw NullPointerException("Missing required view with ID: ".plus(resName))
                            }
                        } else {
                            val resName = layoutId.getResources().getResourceName(R.id.btn_next)
                            throw NullPointerException("Missing required view with ID: ".plus(resName))
                        }
                    } else {
                        val resName = layoutId.getResources().getResourceName(R.id.error_text)
                        throw NullPointerException("Missing required view with ID: ".plus(resName))
                    }
                } else {
                    val resName = layoutId.getResources().getResourceName(R.id.error_image)
                    throw NullPointerException("Missing required view with ID: ".plus(resName))
                }
            } else {
                val resName = layoutId.getResources().getResourceName(R.id.error_layout)
                throw NullPointerException("Missing required view with ID: ".plus(resName))
            }
        } else {
            val resName = layoutId.getResources().getResourceName(R.id.layout_disposisi)
            throw NullPointerException("Missing required view with ID: ".plus(resName))
        }
    }

    /**
     * The action bar's up arrow (android.R.id.home) acts as back; the item is still passed to
     * super and its result returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Set only in onCreate once every required view is found; reading it earlier throws.
     */
    lateinit var binding: ActivityDisposisiBinding

    /**
     * Holds the helper built in onCreate; null before that.
     */
    var adapter: MessageDialogHelper? = null
    var dataHelper: ArsipCallbackHandler? = null
    /** The loading dialog, under the name DisposisiCallbackHandler reads it by. */
    val dialog: ArsipCallbackHandler get() = dataHelper!!
    lateinit var disposisiViewModel: DisposisiViewModel
    lateinit var token: String
    /**
     * The ?. calls in onResume make a null adapter a no-op.
     */
    var subordinateAdapter: SubordinateAdapter? = null
    /**
     * Chosen subordinates; emptied each time the activity resumes.
     */
    val items: ArrayList<DataItemBawahan> = ArrayList()

    /**
     * Runs after onCreate and on every return to the screen. With three chosen subordinates, items
     * drops to zero and every row in the adapter is unhighlighted, then the whole list is redrawn
     * because any row may have changed.
     */
    override fun onResume() {
        super.onResume()
        if (items.size > 0) items.clear()
        // The rows drop their highlight with it, so what is shown stays what is chosen.
        subordinateAdapter?.allItems?.forEach { it.isSelected = false }
        subordinateAdapter?.notifyDataSetChanged()
    }

    /**
     * GONE rather than INVISIBLE, so a hidden list gives up its space in the layout.
     */
    fun setListVisible(visible: Boolean) {
        if (visible) binding.listDataDisposisi.visibility =
            View.VISIBLE else binding.listDataDisposisi.visibility = View.GONE
    }
}
