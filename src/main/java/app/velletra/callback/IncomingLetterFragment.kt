/*
 * Shows the incoming-letter list for the signed-in user. It reads the user and token from Hawk
 * storage and asks SuratMasukViewModel to fetch letters with that token. Four live streams are
 * each observed through an ObserverWrapper around a SuratMasukResponseHandler that receives this
 * fragment. setListVisible switches between the list and the empty state. Fetches run when the
 * view is created, on swipe refresh and on every resume.
 */
package app.velletra.callback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.velletra.ObserverWrapper
import app.velletra.arsip.ArsipCallbackHandler
import velletra.viewmodel.SuratMasukViewModel
import id.go.valdazo.epresence.databinding.FragmentIncomingLetterBinding
import id.go.valdazo.epresence.model.velletra.UserResponseVelletra
import kotlinx.coroutines.launch
import com.orhanobut.hawk.Hawk
import java.util.ArrayList

class IncomingLetterFragment : Fragment() {

    private var _binding: FragmentIncomingLetterBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    val binding get() = _binding!!

    lateinit var suratMasukViewModel: SuratMasukViewModel

    var suratMasukList: ArrayList<id.go.valdazo.epresence.model.velletra.DataItemSuratMasuk> = arrayListOf()
    private lateinit var dialog: ArsipCallbackHandler
    lateinit var position: String
    /**
     * token, position and statusJabatan are set in onViewCreated; onResume reads token and relies
     * on the fragment lifecycle running onViewCreated first.
     */
    lateinit var token: String
    lateinit var statusJabatan: String


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentIncomingLetterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        suratMasukViewModel = ViewModelProvider(this)[SuratMasukViewModel::class.java]

        dialog = ArsipCallbackHandler(5)
        val session = Hawk.init(context)
        // The session is built before Hawk is read on the next line; keep this
        // order.
        session.build()
        // Hawk.get gives null for an absent key, and assigning that to the non-null
        // UserResponseVelletra type throws, so a stored user is required here.
        val user: UserResponseVelletra = Hawk.get("user_keyeletter")


        token = user.token.toString()
        val userName = user.detail?.nama
        // toString on a null jabatan or statusJabatan yields the text "null" rather than failing.
        position = user.detail?.jabatan.toString()
        statusJabatan = user.detail?.statusJabatan.toString()

        binding.swipeRefresh.setOnRefreshListener {
            suratMasukViewModel.fetchLetters(token)
        }

        // One handler instance per stream, 0 to 3, as in the drafts tab.
        suratMasukViewModel.errorLiveRef.observe(viewLifecycleOwner, ObserverWrapper(SuratMasukResponseHandler(this, 0), 14))

        suratMasukViewModel.loadingLiveRef.observe(viewLifecycleOwner, ObserverWrapper(SuratMasukResponseHandler(this, 1), 14))

        // This fetch is requested before the start and result streams are observed; LiveData hands
        // its latest value to observers added later, so a value set in between still arrives.
        suratMasukViewModel.fetchLetters(token)

        suratMasukViewModel.startLiveRef.observe(viewLifecycleOwner, ObserverWrapper(SuratMasukResponseHandler(this, 2), 14))
        // The result stream uses the activity as lifecycle owner rather than viewLifecycleOwner,
        // so this observer stays active for as long as the activity does.
        suratMasukViewModel.resultLiveRef.observe( requireActivity(), ObserverWrapper(SuratMasukResponseHandler(this, 3), 14))

        binding.recyclerView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

            }
        })
    }

    override fun onResume() {
        super.onResume()
        suratMasukViewModel.fetchLetters(token)
    }

    /**
     * Both branches dismiss the ArsipCallbackHandler dialog; true shows the list and hides the
     * empty layout, and false does the reverse.
     */
    fun setListVisible(value: Boolean) {
        if (value) {
            binding.recyclerView.setVisibility(View.VISIBLE)
            binding.emptyStateView.emptyLayout.setVisibility(View.GONE)
            dialog.dismissDialog()
        } else {
            binding.recyclerView.setVisibility(View.GONE)
            binding.emptyStateView.emptyLayout.setVisibility(View.VISIBLE)
            dialog.dismissDialog()

        }
    }
}
