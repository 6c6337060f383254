/*
 * Shows a sale offer in a bottom sheet that switches between a main page and an instructions page
 * inside one container. newInstance stores the offer in the arguments under "offer", and
 * onCreateView reads it back before showing the main page. Each page switch clears the shared
 * container and inflates the new page's binding into it. Accepting opens
 * ConfigBottomDialogFragment with the offer's sell session and dismisses this sheet.
 * onCreateDialog opens the sheet fully expanded and dismisses the fragment once it is dragged to
 * hidden.
 */
package ru.landalix.android.presentation.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import ru.landalix.android.CiviMarketApp
import ru.landalix.android.R
import ru.landalix.android.data.LocalDataStorageManager
import ru.landalix.android.databinding.DialogFragmentSellPhoneDescriptionBinding
import ru.landalix.android.databinding.DialogFragmentSellPhoneMainBinding
import ru.landalix.android.databinding.DialogFragmentSellPhoneRootBinding
import ru.landalix.android.domain.entities.SellPhoneEntity

class SellPhoneRootBottomDialogFragment : BottomSheetDialogFragment() {

    private lateinit var rootView: DialogFragmentSellPhoneRootBinding

    private var offer: SellPhoneEntity? = null

    @Inject
    lateinit var storeManager: LocalDataStorageManager

    init {
        // Injection runs in the constructor, so storeManager is set before any lifecycle callback,
        // and CiviMarketApp.instance must already exist whenever this fragment is created.
        CiviMarketApp.instance.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = DialogFragmentSellPhoneRootBinding.inflate(inflater)

        arguments?.let {
            // The safe cast leaves offer null instead of throwing when the key is absent or holds
            // another type.
            offer = it.getSerializable("offer") as? SellPhoneEntity
        }

        showMainView()

        return rootView.root
    }

    private fun showMainView() {
        // Both pages share this container, so without clearing it the new page would stack on top
        // of the old one.
        rootView.container.removeAllViews()
        // Passing true attaches the inflated page to the container, so no separate addView is
        // needed.
        val binding = DialogFragmentSellPhoneMainBinding.inflate(
            LayoutInflater.from(requireContext()),
            rootView.container, true
        )

        initMainView(binding)
    }

    private fun initMainView(view: DialogFragmentSellPhoneMainBinding) {
        view.price.text = "${offer?.price} ₽"
        view.name.text = offer?.name
        view.endpoint.text = offer?.deliveryAddress
        view.order.text = "Заказ №${offer?.orderNumber}\n" +
            "Курьер выехал за телефоном"

        view.accept.setOnClickListener {
            // The offer's sellSession is forwarded as is, and it is null when offer is null.
            ConfigBottomDialogFragment.newInstance(offer?.sellSession)
                .show(parentFragmentManager, "config")
            // The config sheet is shown through the parent manager before this sheet closes, so it
            // replaces this sheet on screen.
            dismiss()
        }

        view.more.setOnClickListener {
            showDescriptionView()
        }
    }

    private fun showDescriptionView() {
        rootView.container.removeAllViews()
        val binding = DialogFragmentSellPhoneDescriptionBinding.inflate(
            LayoutInflater.from(requireContext()),
            rootView.container, true
        )

        initDescriptionView(binding)
    }

    private fun initDescriptionView(view: DialogFragmentSellPhoneDescriptionBinding) {
        // This image acts as a back button: it rebuilds the main page and rebinds its fields and
        // click listeners.
        view.imageView12.setOnClickListener {
            showMainView()
        }

        initDescriptionList(
            view.list1,
            listOf(
                "Зарядите смартфон;",
                "Вспомните пароль от вашей учетной записи, так как при передаче потребуется сбросить настройки до заводских и удалить ваши персональные данные."
            )
        )

        initDescriptionList(
            view.list2,
            listOf(
                "откройте приложение Маркетон на передаваемом смартфоне;",
                "войдите в свой профиль и выберите раздел: «Заказы - Мои продажи»;",
                "нажмите кнопку «курьер на месте»;",
                "уточните у курьера номер накладной или код для передачи смартфона;",
                "введите этот номер в соответствующее поле в приложении Маркетон;",
                "наберите на смартфоне *#06# для отображения номера IMEI;",
                "покажите экран с номером IMEI курьеру;",
                "выполните полный сброс настроек смартфона до заводских настроек и отвяжитесь от всех аккаунтов;",
                "передайте смартфон курьеру для упаковки."
            )
        )
    }

    // Renders the items as an HTML bullet list
    private fun initDescriptionList(view: TextView, list: List<String>) {
        val html = StringBuilder()
        for (item in list) {
            // For the list ["a", "b"], this builds "&#8226; a<br><br>&#8226; b<br><br>". That is a
            // bullet before each item and a blank line after each one.
            html.append("&#8226; $item<br><br>")
        }
        view.text = Html.fromHtml(html.toString(), Html.FROM_HTML_MODE_COMPACT)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // This looks up the Material bottom sheet container by id, and the result can be null,
        // which is why the setup below runs inside let.
        val sheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

        sheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            // The sheet opens fully expanded rather than at its peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Without this, a sheet swiped away to hidden would leave the dialog fragment
                    // alive.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN)
                        dismiss()
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

        return dialog;
    }

    override fun getTheme(): Int {
        return R.style.MyDialog
    }

    companion object {
        const val tag = "sell_phone"
        fun newInstance(offer: SellPhoneEntity?) = SellPhoneRootBottomDialogFragment().apply {
            // The key must match the one read in onCreateView, and the entity is stored as a
            // Serializable.
            arguments = bundleOf("offer" to offer)
        }
    }
}
