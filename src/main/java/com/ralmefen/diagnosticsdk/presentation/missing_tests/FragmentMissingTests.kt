/*
 * Shows the list of missing test names inside the container of a parent layout. On view creation
 * it reads the names from arguments and broadcasts a request to hide the header. It then asks the
 * presenter to start, and the presenter calls showStartTest back through Moxy's view state. That
 * method rebuilds the container content and wires two buttons to presenter actions. The adapter
 * and tests must be set before presenter.showStartTest runs, because showStartTest reads both.
 */
package com.ralmefen.diagnosticsdk.presentation.missing_tests

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.base.BaseTestFragment
import com.ralmefen.diagnosticsdk.databinding.FragmentContainerBinding
import com.ralmefen.diagnosticsdk.databinding.FragmentMissingTestListBinding
import com.ralmefen.diagnosticsdk.presentation.missing_tests.recycler_view.MissingTestsListAdapter
import moxy.presenter.InjectPresenter

class FragmentMissingTests : BaseTestFragment(), MissingTestsView {

    private val parentBinding: FragmentContainerBinding get() = getBindingRoot()

    private var _binding: FragmentMissingTestListBinding? = null
    /**
     * Throws if read before showStartTest has inflated the layout, or after onDestroy has cleared
     * it.
     */
    private val binding: FragmentMissingTestListBinding
        get() = _binding!!

    @InjectPresenter
    lateinit var presenter: MissingTestsPresenter

    private lateinit var adapter: MissingTestsListAdapter
    private var tests: List<String>? = null

    private val hideHeaderInclude = "HIDE_HEADER_NUMBER_ON_ACTIVITY"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = MissingTestsListAdapter()

        // Null when the argument is absent; showStartTest would then throw at tests!!.
        tests = arguments?.getStringArrayList(MISSING_TEST_KEY)

        // setPackage limits delivery of this broadcast to receivers in the app's own package.
        Intent().apply {
            action = hideHeaderInclude
            putExtra("hide_header", true)
            setPackage(context?.packageName)
            requireActivity().sendBroadcast(this)
        }

        // Moxy replays this command on reattach, so showStartTest can run again on a recreated
        // view.
        presenter.showStartTest()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun showStartTest() {
        // Clearing first keeps repeated calls from stacking several list layouts in the container.
        parentBinding.container.removeAllViews()
        _binding =
            FragmentMissingTestListBinding.bind(
                LayoutInflater.from(requireContext()).inflate(
                    R.layout.fragment_missing_test_list,
                    parentBinding.container,
                    false
                )
            )
        parentBinding.container.addView(binding.root)

        adapter.initAdapter(tests!!)
        binding.listMissingTests.adapter = adapter

        binding.goToTests.setOnClickListener {
            presenter.goToTests()
        }

        binding.missingTest.setOnClickListener {
            presenter.pressedMissingTest()
        }
    }

    companion object {
        /**
         * Callers must put an ArrayList of test names under this key in the fragment arguments.
         */
        val MISSING_TEST_KEY = "missing_tests"
    }
}
