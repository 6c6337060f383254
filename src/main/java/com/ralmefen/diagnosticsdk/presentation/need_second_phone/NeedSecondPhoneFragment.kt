/*
 * Shows the need-second-phone screen. Its only wired action is the later button, which finishes
 * the whole hosting activity instead of stepping back through navigation.
 */
package com.ralmefen.diagnosticsdk.presentation.need_second_phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralmefen.diagnosticsdk.databinding.FragmentNeedSecondPhoneBinding

import moxy.MvpAppCompatFragment

class NeedSecondPhoneFragment : MvpAppCompatFragment() {

    private var _binding: FragmentNeedSecondPhoneBinding? = null
    /**
     * The backing field is null before onCreateView runs, so reading this accessor earlier throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentNeedSecondPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.later.setOnClickListener {
            requireActivity().finish()
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment carries no bundle state.
         */
        @JvmStatic
        fun newInstance(): NeedSecondPhoneFragment {
            return NeedSecondPhoneFragment()
        }
    }
}
