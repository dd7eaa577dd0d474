/*
 * Builds the account screen. onCreateView inflates the layout, checks each required child view in
 * a fixed order and stores them in a FragmentAccountBinding, throwing if any is absent.
 * onViewCreated then reads the stored user from Hawk into the lateinit fields and shows name, NIP
 * and avatar through bindUserData. It also labels the six menu items and gives each a click
 * listener whose number tells AccountMenuClickListener which entry was tapped, and makes the
 * version label open ChangeLogsActivity. The binding is shared state that exists only from
 * onCreateView until onDestroyView clears it, so every binding!! access must fall inside that
 * window.
 */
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
import id.go.valdazo.epresence.databinding.FragmentAccountBinding
import de.hdodenhof.circleimageview.CircleImageView
import androidx.core.content.res.ResourcesCompat
import app.response.ResponseHandler
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.ui.activity.ChangeLogsActivity
import id.go.valdazo.epresence.model.UserResponse
import com.bumptech.glide.Glide
import app.home.AccountMenuClickListener
import com.orhanobut.hawk.Hawk
import app.velletra.ObserverWrapper
import ui.binding.ItemBinding
import viewmodel.AccountViewModel

class AccountFragment : Fragment() {
    /**
     * These user fields are first set in onViewCreated; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var name: String
    lateinit var avatarUrl: String
    lateinit var nip: String
    lateinit var isSd: String
    lateinit var password: String
    /**
     * Set only when onCreateView finds every required view, and set back to null in onDestroyView,
     * so the fragment does not keep the destroyed view tree alive.
     */
    var binding: FragmentAccountBinding? = null
    val version = "13.0"
    /**
     * The view model is scoped to this fragment and created lazily on first access, which happens
     * in onViewCreated.
     */
    val viewModel: AccountViewModel by viewModels()

    /**
     * Needs both a live binding and the name, nip and avatarUrl fields, so it can only run after
     * onCreateView and after onViewCreated has filled those fields.
     */
    fun bindUserData() {
        val binding = this.binding!!
        binding.tvName.text = name
        binding.tvNip.text = nip
        val ivProfile = binding.ivProfile
        // Glide.with(view) ties the image request to that view, and the loaded avatar is drawn
        // straight into the circular profile image.
        Glide.with(ivProfile).load(avatarUrl).into(ivProfile)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_account, container, false)
        // Id of the required child view checked last; reported when that view is missing
        var missingId = R.id.app_bar_layout
        // Each nested step sets missingId before its lookup, so the first lookup that returns null
        // drops control to the throw at the end with that id. Views such as the app bar, the two
        // menu cards, the dividers and the section labels are only checked for presence and are
        // not kept in the binding.
        if (view.findViewById<AppBarLayout>(R.id.app_bar_layout) != null) {
            missingId = R.id.item_first
            val itemFirstView = view.findViewById<View>(R.id.item_first)
            if (itemFirstView != null) {
                // The six menu rows share one included item layout, so each row gets its own
                // ItemBinding, and later code reaches its title, icon and root through it.
                val itemFirst = ItemBinding.bind(itemFirstView)
                missingId = R.id.card_menu_primary
                if (view.findViewById<CardView>(R.id.card_menu_primary) != null) {
                    missingId = R.id.item_second
                    val itemSecondView = view.findViewById<View>(R.id.item_second)
                    if (itemSecondView != null) {
                        val itemSecond = ItemBinding.bind(itemSecondView)
                        missingId = R.id.item_third
                        val itemThirdView = view.findViewById<View>(R.id.item_third)
                        if (itemThirdView != null) {
                            val itemThird = ItemBinding.bind(itemThirdView)
                            missingId = R.id.card_menu_secondary
                            if (view.findViewById<CardView>(R.id.card_menu_secondary) != null) {
                                missingId = R.id.layout_menu_secondary
                                if (view.findViewById<ConstraintLayout>(R.id.layout_menu_secondary) != null) {
                                    missingId = R.id.item_fourth
                                    val itemFourthView = view.findViewById<View>(R.id.item_fourth)
                                    if (itemFourthView != null) {
                                        val itemFourth = ItemBinding.bind(itemFourthView)
                                        missingId = R.id.item_fifth
                                        val itemFifthView = view.findViewById<View>(R.id.item_fifth)
                                        if (itemFifthView != null) {
                                            val itemFifth = ItemBinding.bind(itemFifthView)
                                            missingId = R.id.item_sixth
                                            val itemSixthView = view.findViewById<View>(R.id.item_sixth)
                                            if (itemSixthView != null) {
                                                val itemSixth = ItemBinding.bind(itemSixthView)
                                                missingId = R.id.account_divider_1
                                                if (view.findViewById<View>(R.id.account_divider_1) != null) {
                                                    missingId = R.id.account_divider_2
                                                    if (view.findViewById<View>(R.id.account_divider_2) != null) {
                                                        missingId = R.id.account_divider_3
                                                        if (view.findViewById<View>(R.id.account_divider_3) != null) {
                                                            missingId = R.id.account_divider_4
                                                            if (view.findViewById<View>(R.id.account_divider_4) != null) {
                                                                missingId = R.id.iv_profile
                                                                val ivProfile = view.findViewById<CircleImageView>(R.id.iv_profile)
                                                                if (ivProfile != null) {
                                                                    missingId = R.id.label_account_menu
                                                                    if (view.findViewById<TextView>(R.id.label_account_menu) != null) {
                                                                        missingId = R.id.label_account_other
                                                                        if (view.findViewById<TextView>(R.id.label_account_other) != null) {
                                                                            missingId = R.id.tv_name
                                                                            val tvName = view.findViewById<TextView>(R.id.tv_name)
                                                                            if (tvName != null) {
                                                                                missingId = R.id.tv_nip
                                                                                val tvNip = view.findViewById<TextView>(R.id.tv_nip)
                                                                                if (tvNip != null) {
                                                                                    missingId = R.id.tv_version
                                                                                    val tvVersion = view.findViewById<TextView>(R.id.tv_version)
                                                                                    if (tvVersion != null) {
                                                                                        // The root of fragment_account must be a
                                                                                        // ConstraintLayout; any other root type throws
                                                                                        // ClassCastException here.
                                                                                        val layout = view as ConstraintLayout
                                                                                        binding = FragmentAccountBinding(layout,
                                                                                                itemFirst, itemSecond, itemThird, itemFourth, itemFifth, itemSixth, ivProfile,
                                                                                                tvName, tvNip, tvVersion)
                                                                                        // This return is the only way out without an
                                                                                        // exception, and it is reached only after all twenty
                                                                                        // checks have passed.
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
        // getResourceName gives the full "package:id/name" form. For example, if tv_nip is absent,
        // missingId is still R.id.tv_nip and the message ends in ":id/tv_nip".
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so
        // callbacks do not outlive the binding that onDestroyView clears.
        viewModel.result.observe(viewLifecycleOwner, ObserverWrapper(ResponseHandler(this, 7), 8))
        // Hawk has to be initialised before the reads that follow.
        Hawk.init(context).build()
        val stored: Any = Hawk.get("user_key")
        // The stored object must be a UserResponse, or the cast throws ClassCastException.
        val response = stored as UserResponse
        // Safe calls plus toString() mean that a null data object or a null field becomes the text
        // "null" rather than an empty value.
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
        // Titles and icons are set from code because all six rows inflate the same item layout and
        // differ only in what is assigned here.
        itemFirst.itemTitle.text = getString(R.string.account_face_record)
        itemFirst.itemIcon.setImageResource(R.drawable.ic_face_record)
        val itemThird = binding.itemThird
        itemThird.itemTitle.text = getString(R.string.account_personal_info)
        itemThird.itemIcon.setImageResource(R.drawable.ic_personal_info)
        val itemSixth = binding.itemSixth
        itemSixth.itemTitle.text = getString(R.string.account_update_data)
        itemSixth.itemIcon.setImageResource(R.drawable.ic_update_data)
        val itemFourth = binding.itemFourth
        itemFourth.itemTitle.text = getString(R.string.account_rate_app)
        itemFourth.itemIcon.setImageResource(R.drawable.ic_rate_app)
        val itemFifth = binding.itemFifth
        itemFifth.itemTitle.text = getString(R.string.account_support_center)
        itemFifth.itemIcon.setImageResource(R.drawable.ic_support)
        val itemSecond = binding.itemSecond
        val itemSecondTitle = itemSecond.itemTitle
        itemSecondTitle.text = getString(R.string.account_logout)
        // The logout row is set apart with red bold text.
        itemSecondTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_500))
        itemSecondTitle.typeface = ResourcesCompat.getFont(requireContext(), R.font.font_bold)
        itemSecond.itemIcon.setImageResource(R.drawable.ic_logout)
        // Passing zero for all four positions removes any drawable around the logout title text.
        itemSecondTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        bindUserData()
        val clickBinding = this.binding!!
        // Only a stored value that prints as "true" counts as an SD user. A missing value prints
        // as "null" and takes the non-SD branch.
        val isSdUser = isSd == "true"
        val itemFirstRoot = clickBinding.itemFirst.root
        // The first item opens a different screen for SD users
        if (isSdUser) {
            itemFirstRoot.setOnClickListener(AccountMenuClickListener(this, 0))
        } else {
            itemFirstRoot.setOnClickListener(AccountMenuClickListener(this, 1))
        }
        // Each row gets a distinct number from 0 to 6. That number, not the row's position in the
        // layout, tells the listener which action to run: personal info is 2, update data 3, rate
        // app 4, support 5 and logout 6.
        clickBinding.itemThird.root.setOnClickListener(AccountMenuClickListener(this, 2))
        clickBinding.itemSixth.root.setOnClickListener(AccountMenuClickListener(this, 3))
        clickBinding.itemFourth.root.setOnClickListener(AccountMenuClickListener(this, 4))
        clickBinding.itemFifth.root.setOnClickListener(AccountMenuClickListener(this, 5))
        clickBinding.itemSecond.root.setOnClickListener(AccountMenuClickListener(this, 6))
        val versionBinding = this.binding!!
        // The version text shown is this fixed string.
        versionBinding.tvVersion.text = "Versi 25.2.8.44"
        // A tap on the version label opens the change log screen. requireContext() is only
        // evaluated at click time, while the fragment is attached.
        versionBinding.tvVersion.setOnClickListener { startActivity(Intent(requireContext(), ChangeLogsActivity::class.java)) }
    }
}
