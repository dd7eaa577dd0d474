package id.go.valdazo.epresence.ui.fragment.epresence

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import androidx.core.content.ContextCompat
import databinding.FragmentAccountBinding
import de.hdodenhof.circleimageview.CircleImageView
import androidx.core.content.res.ResourcesCompat
import app.response.ResponseHandler
import id.go.valdazo.epresence.ui.activity.ChangeLogsActivity
import id.go.valdazo.epresence.model.UserResponse
import com.bumptech.glide.Glide
import app.home.AccountMenuClickListener
import com.orhanobut.hawk.Hawk
import app.velletra.ObserverWrapper
import ui.binding.ItemBinding
import viewmodel.AccountViewModel

class AccountFragment : Fragment() {
    lateinit var name: String
    lateinit var avatarUrl: String
    lateinit var nip: String
    lateinit var isSd: String
    lateinit var password: String
    /**
     * This is non-null only from the end of onCreateView until onDestroyView, so every `!!` on it
     * below throws if it runs outside that window.
     */
    var binding: FragmentAccountBinding? = null
    val version = "13.0"
    val viewModel: AccountViewModel by viewModels()

    /**
     * Precondition: name, nip and avatarUrl must be assigned and the binding must be set. Reading
     * a lateinit property before assignment throws.
     */
    fun bindUserData() {
        val binding = this.binding!!
        binding.tvName.text = name
        binding.tvNip.text = nip
        val ivProfile = binding.ivProfile
        Glide.with(ivProfile).load(avatarUrl).into(ivProfile)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached here (attachToRoot is false); the fragment manager adds it to
        // the container itself.
        val view = inflater.inflate(2131558486, container, false)
        // Id of the required child view checked last; reported when that view is missing
        var missingId = 2131361896
        // The lookups run in a fixed order, and the first one that returns null skips the rest.
        // Some views are only checked for presence and not kept in the binding, but the layout
        // still needs them.
        if (view.findViewById<AppBarLayout>(2131361896) != null) {
            missingId = 2131361996
            val itemFirstView = view.findViewById<View>(2131361996)
            if (itemFirstView != null) {
                val itemFirst = ItemBinding.bind(itemFirstView)
                missingId = 2131362002
                if (view.findViewById<CardView>(2131362002) != null) {
                    missingId = 2131362005
                    val itemSecondView = view.findViewById<View>(2131362005)
                    if (itemSecondView != null) {
                        val itemSecond = ItemBinding.bind(itemSecondView)
                        missingId = 2131362020
                        val itemThirdView = view.findViewById<View>(2131362020)
                        if (itemThirdView != null) {
                            val itemThird = ItemBinding.bind(itemThirdView)
                            missingId = 2131362023
                            if (view.findViewById<CardView>(2131362023) != null) {
                                missingId = 2131362027
                                if (view.findViewById<ConstraintLayout>(2131362027) != null) {
                                    missingId = 2131362028
                                    val itemFourthView = view.findViewById<View>(2131362028)
                                    if (itemFourthView != null) {
                                        val itemFourth = ItemBinding.bind(itemFourthView)
                                        missingId = 2131362031
                                        val itemFifthView = view.findViewById<View>(2131362031)
                                        if (itemFifthView != null) {
                                            val itemFifth = ItemBinding.bind(itemFifthView)
                                            missingId = 2131362033
                                            val itemSixthView = view.findViewById<View>(2131362033)
                                            if (itemSixthView != null) {
                                                val itemSixth = ItemBinding.bind(itemSixthView)
                                                missingId = 2131362080
                                                if (view.findViewById<View>(2131362080) != null) {
                                                    missingId = 2131362081
                                                    if (view.findViewById<View>(2131362081) != null) {
                                                        missingId = 2131362082
                                                        if (view.findViewById<View>(2131362082) != null) {
                                                            missingId = 2131362083
                                                            if (view.findViewById<View>(2131362083) != null) {
                                                                missingId = 2131362215
                                                                val ivProfile = view.findViewById<CircleImageView>(2131362215)
                                                                if (ivProfile != null) {
                                                                    missingId = 2131362260
                                                                    if (view.findViewById<TextView>(2131362260) != null) {
                                                                        missingId = 2131362264
                                                                        if (view.findViewById<TextView>(2131362264) != null) {
                                                                            missingId = 2131362593
                                                                            val tvName = view.findViewById<TextView>(2131362593)
                                                                            if (tvName != null) {
                                                                                missingId = 2131362594
                                                                                val tvNip = view.findViewById<TextView>(2131362594)
                                                                                if (tvNip != null) {
                                                                                    missingId = 2131362611
                                                                                    val tvVersion = view.findViewById<TextView>(2131362611)
                                                                                    if (tvVersion != null) {
                                                                                        // The layout's root must be a ConstraintLayout, or
                                                                                        // this cast throws.
                                                                                        val layout = view as ConstraintLayout
                                                                                        binding = FragmentAccountBinding(layout,
                                                                                                itemFirst, itemSecond, itemThird, itemFourth, itemFifth, itemSixth, ivProfile,
                                                                                                tvName, tvNip, tvVersion)
                                                                                        return layout
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped here to avoid holding a
        // destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view's lifecycle removes the observer when the view is destroyed, so
        // results never reach a cleared binding.
        viewModel.result.observe(viewLifecycleOwner, ObserverWrapper(ResponseHandler(this, 7), 8))
        // The session has to be built before its storage is read below.
        Hawk.init(context).build()
        val stored: Any = Hawk.get("user_key")
        // This cast throws if the value stored under "user_key" is not a UserResponse, so the
        // session must already hold the user before this screen opens.
        val response = stored as UserResponse
        // A null field does not stay null: calling toString on a null yields the text "null", so a
        // missing name, NIP, image URL or isSd value becomes the literal string "null" and is
        // shown or compared as such.
        name = response.data?.nama.toString()
        nip = response.data?.nip.toString()
        avatarUrl = response.data?.profileImg.toString()
        isSd = response.data?.isSd.toString()
        // When no password has been saved, the null default turns into the string "null" in the
        // same way.
        password = Hawk.get<String>("password").toString()
        bindUserData()
        val binding = this.binding!!
        val itemFirst = binding.itemFirst
        itemFirst.title.text = getString(2132017313)
        itemFirst.icon.setImageResource(2131230935)
        val itemThird = binding.itemThird
        itemThird.title.text = getString(2132017524)
        itemThird.icon.setImageResource(2131230894)
        val itemSixth = binding.itemSixth
        itemSixth.title.text = getString(2132017593)
        itemSixth.icon.setImageResource(2131230979)
        val itemFourth = binding.itemFourth
        itemFourth.title.text = getString(2132017317)
        itemFourth.icon.setImageResource(2131230988)
        val itemFifth = binding.itemFifth
        itemFifth.title.text = getString(2132017565)
        itemFifth.icon.setImageResource(2131230989)
        val itemSecond = binding.itemSecond
        val itemSecondTitle = itemSecond.title
        itemSecondTitle.text = getString(2132017352)
        itemSecondTitle.setTextColor(ContextCompat.getColor(requireContext(), 2131100434))
        itemSecondTitle.typeface = ResourcesCompat.getFont(requireContext(), 2131296256)
        itemSecond.icon.setImageResource(2131230952)
        // This removes every compound drawable from the title, leaving only the separate icon
        // view.
        itemSecondTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        bindUserData()
        val clickBinding = this.binding!!
        // Only the exact lowercase string "true" counts as SD; "false", "True" and the "null" text
        // from a missing field all take the non-SD branch.
        val isSdUser = isSd == "true"
        val itemFirstRoot = clickBinding.itemFirst.root
        // The first item opens a different screen for SD users
        if (isSdUser) {
            itemFirstRoot.setOnClickListener(AccountMenuClickListener(this, 0))
        } else {
            itemFirstRoot.setOnClickListener(AccountMenuClickListener(this, 1))
        }
        clickBinding.itemThird.root.setOnClickListener(AccountMenuClickListener(this, 2))
        clickBinding.itemSixth.root.setOnClickListener(AccountMenuClickListener(this, 3))
        clickBinding.itemFourth.root.setOnClickListener(AccountMenuClickListener(this, 4))
        clickBinding.itemFifth.root.setOnClickListener(AccountMenuClickListener(this, 5))
        clickBinding.itemSecond.root.setOnClickListener(AccountMenuClickListener(this, 6))
        val versionBinding = this.binding!!
        // This label is a fixed string and does not read the version property.
        versionBinding.tvVersion.text = "Versi 25.2.8.44"
        versionBinding.tvVersion.setOnClickListener { startActivity(Intent(requireContext(), ChangeLogsActivity::class.java)) }
    }
}
