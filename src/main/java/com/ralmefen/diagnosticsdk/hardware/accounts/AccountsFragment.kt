package com.ralmefen.diagnosticsdk.hardware.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.ralmefen.diagnosticsdk.R
import com.ralmefen.diagnosticsdk.base.BaseTestFragment
import com.ralmefen.diagnosticsdk.base.startedPresenters
import com.ralmefen.diagnosticsdk.databinding.FragmentContainerBinding
import com.ralmefen.diagnosticsdk.databinding.TestFailLayoutBinding
import moxy.presenter.InjectPresenter

class AccountsFragment : BaseTestFragment(), AccountsView {

    @InjectPresenter
    lateinit var presenter: AccountsPresenter

    /**
     * Read from the current view on each use, so a view made again after the old one was destroyed
     * gets its own container.
     */
    private val parentBinding: FragmentContainerBinding get() = getBindingRoot()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Moxy keeps the presenter when the view is made again; its pending timer goes on, so the
        // test is started only once for it.
        if (startedPresenters.add(presenter)) presenter.showTest()
    }

    /**
     * Each screen state clears the container first so only one layout is shown at a time.
     */
    override fun showSearching() {
        parentBinding.container.removeAllViews()
        val searchContainer = LayoutInflater.from(context).inflate(
            R.layout.search_accounts_layout,
            parentBinding.container,
            false
        )
        parentBinding.container.addView(searchContainer)
    }

    /**
     * The count is not displayed; only the success layout is shown.
     */
    override fun showAccounts(count: Int) {
        parentBinding.container.removeAllViews()
        val searchContainer = LayoutInflater.from(context).inflate(
            R.layout.test_success_layout,
            parentBinding.container,
            false
        )
        parentBinding.container.addView(searchContainer)
    }

    override fun showTestFail() {
        parentBinding.container.removeAllViews()
        val failLayoutContainer = LayoutInflater.from(requireContext()).inflate(
            R.layout.test_fail_layout,
            parentBinding.container,
            false
        )

        parentBinding.container.addView(failLayoutContainer)

        with(TestFailLayoutBinding.bind(failLayoutContainer)) {
            titleFailTest.text = resources.getString(R.string.account_test_title)
            // The details block of the fail layout is hidden for this test.
            testFailContainer.visibility = View.GONE
            repeatTestButton.setOnClickListener {
                // Restarts the test, resetting the battery level and start time.
                presenter.showTest()
            }
            missingTest.setOnClickListener {
                // Lets the user mark the test as failed instead of repeating it.
                presenter.setTestFail()
            }
        }
    }
}
