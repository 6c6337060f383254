/*
 * Inflates the main screen's layout through view binding and exposes a MainViewModel scoped to
 * this fragment.
 */
package ru.landalix.android.presentation.ui.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import ru.landalix.android.databinding.FragmentMainBinding
import ru.landalix.android.presentation.ui.viewmodel.main.MainViewModel

class MainFragment : Fragment() {

    val viewModel: MainViewModel by viewModels()

    private lateinit var binding: FragmentMainBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, so the parent's layout params are not applied, and
        // binding is usable only after this runs.
        binding = FragmentMainBinding.inflate(inflater)
        return binding.root
    }
}
