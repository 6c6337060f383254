package ru.landalix.android.presentation.ui.fragment.pincode

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ralmefen.diagnosticsdk.utils.ReleaseType
import kotlinx.coroutines.launch
import ru.landalix.android.R
import ru.landalix.android.databinding.FragmentPinCodeBinding
import ru.landalix.android.presentation.ui.enums.UIState
import ru.landalix.android.presentation.ui.viewmodel.MainActivityViewModel

/**
 * страница ввода пин кода
 */
class PinCodeFragment : Fragment() {
    private lateinit var binding: FragmentPinCodeBinding
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val viewModel: PinCodeViewModel by viewModels()

    /**
     * Отображение страницы
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPinCodeBinding.inflate(inflater)

        // значение поля для ввода пин-кода изменилось
        binding.codeEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit hides the previous wrong-code error, so it shows only until the user
                // types again.
                binding.error = false
                // A null text yields a null length, which is not in the range, so the button stays
                // disabled. Lengths 4 to 10 inclusive enable it; 3 or 11 characters do not.
                binding.isClickable = s?.length in 4..10 // минимальная и максимальная длина пин кода
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // нажатие кнопки "Принять"
        binding.acceptButton.setOnClickListener {
            // checkPinCode suspends, so the check runs in a coroutine and the error flag is set
            // after it returns.
            lifecycleScope.launch {
                binding.error = false // убираем отображение ошибки, если она была
                val inputCode = binding.codeEditText.text
                // проверка пин-кода
                when (viewModel.checkPinCode(inputCode.toString())) { // передаем в качестве значения String
                    true -> {
                        // Clearing the field also runs the watcher, which sets isClickable to
                        // false because length 0 is below 4.
                        binding.codeEditText.setText("") // сбрасываем текст на пустой
                    }
                    false -> {
                        // пин-код неверный
                        binding.error = true // отображаем ошибку
                    }
                }
            }
        }
        // в сборке b2b кнопка "назад" скрыта
        if ("b2b" == ReleaseType.B2B.type) {
            // The back icon is hidden and gets no click listener, so this screen offers no in-app
            // way back.
            binding.icBack.visibility = View.GONE
        } else {
            binding.description.setText(R.string.pin_code_description)
            binding.icBack.visibility = View.VISIBLE
            binding.icBack.setOnClickListener {
                findNavController().popBackStack()
            }
        }

        return binding.root
    }

    /**
     * Работа с статусом состояния UI
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // отслеживаем последние изменения состояния UI
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector runs in the view's lifecycle scope, so collection stops when the
            // view is destroyed.
            viewModel.uiState.collect { state ->
                when (state) {
                    is UIState.Loading -> {
                        binding.isLoading = true
                    }
                    is UIState.Error -> {
                        binding.isLoading = false
                    }
                    is UIState.MoveTechDiagnostic -> {
                        binding.isLoading = false
                        // Only this state is forwarded to the activity-scoped view model, which
                        // outlives this fragment.
                        mainViewModel.showData(state)
                    }
                    else -> {
                    }
                }
                // Resetting to Empty after every state means a Loading, Error or
                // MoveTechDiagnostic value is handled once, so recreating the view does not repeat
                // the handoff to the activity.
                viewModel.showData(UIState.Empty) // сбрасываем состояние
            }
        }
    }

    /**
     * Срабатывает, когда фрагмент становится видимым
     */
    override fun onStart() {
        super.onStart()
    }

    /**
     * срабатывает, когда фрагмент перестает быть видимым
     */
    override fun onStop() {
        super.onStop()
    }
}
