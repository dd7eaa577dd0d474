/*
 * Loads drafts and konsep khusus items for the user stored in Hawk and shows them in its own
 * layout. onViewCreated sets up the two fragment-scoped view models, the token and statusJabatan,
 * then subscribes four SuratKonsepCallback observers to the drafts view model. Response handlers
 * such as KonsepKhususResponseHandler fill its public fields. Drafts are fetched on view creation,
 * on swipe refresh and on every resume.
 */
package app.velletra.callback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.velletra.arsip.ArsipCallbackHandler
import id.go.valdazo.epresence.databinding.FragmentKonsepSuratBinding
import id.go.valdazo.epresence.model.velletra.DataItemKonsepKhusus
import id.go.valdazo.epresence.model.velletra.UserResponseVelletra
import id.go.valdazo.epresence.ui.activity.velletra.VelletraActivity
import app.velletra.ObserverWrapper
import com.orhanobut.hawk.Hawk
import velletra.viewmodel.SuratKonsepViewModel
import velletra.viewmodel.KonsepKhususViewModel

class KonsepSuratFragment : Fragment() {

    lateinit var binding: FragmentKonsepSuratBinding
    lateinit var suratKonsepViewModel: SuratKonsepViewModel
    lateinit var suratKonsepKhususViewModel: KonsepKhususViewModel
    var suratKonsepList: ArrayList<id.go.valdazo.epresence.model.velletra.DataItemSuratKonsep> = arrayListOf()
    /**
     * Set by KonsepKhususResponseHandler on success; reading it before any assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var suratKonsepKhususList: ArrayList<DataItemKonsepKhusus>
    lateinit var token : String
    lateinit var dialog: ArsipCallbackHandler
    /**
     * Both response handlers compare it with the empty string to pick which tab gets a count
     * badge.
     */
    lateinit var statusJabatan : String

    fun showError() {
        binding!!.appBar.visibility = View.VISIBLE
        binding!!.messageText.text = suratKonsepViewModel.errorDesc
        binding!!.loadingView.emptyLayout.visibility = View.GONE
    }
     override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentKonsepSuratBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Runs after onViewCreated, so the view models and token are already set; both lists are
     * fetched again on every return to the foreground.
     */
    override fun onResume() {
        super.onResume()
        suratKonsepViewModel.fetchDrafts(token)
        suratKonsepKhususViewModel.fetchKonsepKhusus(token)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mainActivity = requireActivity() as VelletraActivity
        mainActivity.binding

        suratKonsepViewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[SuratKonsepViewModel::class.java]

        suratKonsepKhususViewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)[KonsepKhususViewModel::class.java]

        dialog = ArsipCallbackHandler(5)

        //get token
        Hawk.init(context).build()
        // Fails if the session holds no UserResponseVelletra under this key.
        val user = Hawk.get("user_keyeletter") as UserResponseVelletra
        // This token goes to every fetch below and in onResume.
        token = user.token.toString()

        val name = user.detail?.nama

        val jabatan = user.detail?.jabatan
        // Calling toString() on a null detail or null statusJabatan yields the text "null", not an
        // empty string.
        statusJabatan = user.detail?.statusJabatan.toString()


        // Setup refresh listener
        binding!!.listView.setOnRefreshListener {

            suratKonsepViewModel.fetchDrafts(token)

        }

        // Each stream gets its own SuratKonsepCallback, told apart by the second argument: 0
        // error, 1 loading, 2 start, 3 result; all are wrapped with the same 14.
        suratKonsepViewModel.errorLiveRef.observe(viewLifecycleOwner, ObserverWrapper(SuratKonsepCallback(this,0), 14))

        suratKonsepViewModel.loadingLiveRef.observe(viewLifecycleOwner, ObserverWrapper(SuratKonsepCallback(this,1), 14))

        //fetch data
        suratKonsepViewModel.fetchDrafts(token)

        suratKonsepViewModel.startLiveRef.observe(viewLifecycleOwner, ObserverWrapper(SuratKonsepCallback(this,2), 14))

        // Tied to viewLifecycleOwner like the others, so it goes with this fragment's view.
        suratKonsepViewModel.resultLiveRef.observe(viewLifecycleOwner, ObserverWrapper(SuratKonsepCallback(this,3), 14))




    }
}
