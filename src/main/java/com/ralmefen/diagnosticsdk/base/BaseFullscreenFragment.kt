/*
 * Base fullscreen fragment that inflates one container layout and swaps its single child between
 * the success layout, the fail layout or any layout a subclass passes in. Each swap empties the
 * container first, so only the latest screen stays visible, and presenters drive the swaps through
 * BaseFullscreenView.
 */
package com.ralmefen.diagnosticsdk.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.databinding.FragmentContainerBinding
import moxy.MvpAppCompatFragment

open class BaseFullscreenFragment : MvpAppCompatFragment(), BaseFullscreenView {
    private var _binding: FragmentContainerBinding? = null
    /**
     * Throws if read before onCreateView has stored the binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Returns the inflated view so a subclass can bind or wire it; inflating without attaching and
     * then calling addView keeps the container's layout params applied to the new child.
     */
    fun inflateLayoutToContainer(layoutRes: Int): View {
        binding.container.removeAllViews()
        return LayoutInflater.from(context).inflate(layoutRes, binding.container, false).also {
            binding.container.addView(it)
        }
    }

    override fun showTestSuccess() {
        binding.container.removeAllViews()
        LayoutInflater.from(context).inflate(R.layout.test_success_layout, binding.container, false).also {
            binding.container.addView(it)
        }
    }

    open fun showTestFail() {
        binding.container.removeAllViews()
        LayoutInflater.from(context).inflate(R.layout.test_fail_layout, binding.container, false).also {
            binding.container.addView(it)
        }
    }

    override fun showDiagnosticInterrupt() {
    }

}
