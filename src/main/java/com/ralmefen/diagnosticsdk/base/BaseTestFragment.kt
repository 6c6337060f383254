/*
 * Base test fragment that inflates a container layout and replaces its one child with a success
 * screen, a fail screen, or an error screen built from the fail layout. Presenters call these
 * through BaseTestView, and subclasses reach the container binding through getBindingRoot to put
 * their own test UI into the same container.
 */
package com.ralmefen.diagnosticsdk.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.databinding.FragmentContainerBinding
import com.ralmefen.diagnosticsdk.databinding.TestFailLayoutBinding
import moxy.MvpAppCompatFragment
import java.util.Collections
import java.util.WeakHashMap

/**
 * Presenters whose test a fragment has started. Moxy keeps a presenter when the fragment gets a new
 * view, so a test fragment starts the test only for a presenter not yet in this set.
 */
internal val startedPresenters: MutableSet<BaseTestPresenter<*>> =
    Collections.newSetFromMap(WeakHashMap<BaseTestPresenter<*>, Boolean>())

open class BaseTestFragment : MvpAppCompatFragment(), BaseTestView {
    private var _binding: FragmentContainerBinding? = null
    // Throws if read before onCreateView has stored the binding.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun showTestSuccess() {
        binding.container.removeAllViews()
        LayoutInflater.from(context).inflate(R.layout.test_success_layout, binding.container, false).also {
            binding.container.addView(it)
        }
    }

    override fun showTestFail() {
        binding.container.removeAllViews()
        LayoutInflater.from(context).inflate(R.layout.test_fail_layout, binding.container, false).also {
            binding.container.addView(it)
        }
    }

    override fun showDiagnosticInterrupt() {
    }

    // Reuses the fail layout but overwrites its title and description with fixed texts and hides
    // the settings, repeat and missing-test controls, leaving a message with no actions.
    override fun showError() {
        binding.container.removeAllViews()
        val view = LayoutInflater.from(context)
            .inflate(R.layout.test_fail_layout, binding.container, false)
        binding.container.addView(view)
        TestFailLayoutBinding.bind(view).apply {
            titleFailTest.text = "Ошибка"
            descriptionFailTest.text = "Упс\nЧто то пошло не так"
            moveToSettings.visibility = View.GONE
            repeatTestButton.visibility = View.GONE
            missingTest.visibility = View.GONE
        }
    }

    // Lets subclasses inflate into the same container; only valid after onCreateView.
    protected fun getBindingRoot(): FragmentContainerBinding {
        return binding
    }
}
