/*
 * Stands between a presenter and any number of attached MainDiagnosticView instances. It records
 * each view call as a Moxy ViewCommand so that a view attaching later can be brought up to date.
 * Each override follows one pattern: build the command, let the command queue apply its strategy,
 * forward the call to every attached view, then let the queue finish with the command. Every
 * command except one uses SingleStateStrategy, so the queue keeps only the latest call of any
 * kind. onTechDiagnosticFinished uses OneExecutionStateStrategy and is delivered once.
 */
package com.ralmefen.diagnosticsdk.presentation.main

import com.ralmefen.diagnosticsdk.domain.model.TestsResult
import com.ralmefen.diagnosticsdk.entity.HardwareTest
import com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.DiagnosticDTO
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SingleStateStrategy

/**
 * Implements the view interface so the presenter can call it as if it were the view; MvpViewState
 * holds the attached views in views.
 */
class `MainDiagnosticView$$State` : MvpViewState<MainDiagnosticView>(), MainDiagnosticView {

    override fun setMainBinding() {
        val command = SetMainBindingCommand()
        // beforeApply runs the command's strategy on the queue first; SingleStateStrategy clears
        // the queue and keeps only this command, so the command is recorded even when no view is
        // attached.
        viewCommands.beforeApply(command)

        // With no view attached the call stops here; the command stays queued and is later applied
        // through SetMainBindingCommand.apply when a view attaches.
        if (hasNotView()) return

        // Each attached view receives the call, so with two views attached both run
        // setMainBinding.
        for (view in views) {
            view.setMainBinding()
        }

        // afterApply lets the strategy act after delivery; SingleStateStrategy leaves the command
        // queued, so a view attaching later still gets it.
        viewCommands.afterApply(command)
    }

    /**
     * apply replays the recorded call on a view that attaches after the original call; the string
     * passed to ViewCommand is the command's tag.
     */
    inner class SetMainBindingCommand :
        ViewCommand<MainDiagnosticView>("setMainBinding", SingleStateStrategy::class.java) {
        override fun apply(view: MainDiagnosticView) {
            view.setMainBinding()
        }
    }

    /**
     * Recording this command drops any earlier queued command, such as a progressbar one, so a
     * newly attached view sees only the tech diagnostic call.
     */
    override fun showTechDiagnostic(saleId: String?) {
        val command = ShowTechDiagnosticCommand(saleId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTechDiagnostic(saleId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps saleId so that a replay passes the same value, null included.
     */
    inner class ShowTechDiagnosticCommand(val saleId: String?) :
        ViewCommand<MainDiagnosticView>("showTechDiagnostic", SingleStateStrategy::class.java) {
        override fun apply(view: MainDiagnosticView) {
            view.showTechDiagnostic(saleId)
        }
    }

    /**
     * number and testsSize are forwarded unchanged, so 3 and 10 reach every view, and any later
     * replay, as 3 and 10.
     */
    override fun showTestCurrentNumberOurOfQuantity(number: Int, testsSize: Int) {
        val command = ShowTestCurrentNumberOurOfQuantityCommand(number,testsSize)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTestCurrentNumberOurOfQuantity(number,testsSize)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowTestCurrentNumberOurOfQuantityCommand(val number:Int,val testsSize: Int) :
        ViewCommand<MainDiagnosticView>("showTestCurrentNumberOurOfQuantity", SingleStateStrategy::class.java) {
        override fun apply(view: MainDiagnosticView) {
            view.showTestCurrentNumberOurOfQuantity(number,testsSize)
        }
    }
    /**
     * Replaces a queued show-counter command, so a view that attaches afterwards never sees the
     * counter shown.
     */
    override fun hideTestCurrentNumberOurOfQuantity() {
        val command = HideTestCurrentNumberOurOfQuantityCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideTestCurrentNumberOurOfQuantity()
        }

        viewCommands.afterApply(command)
    }

    inner class HideTestCurrentNumberOurOfQuantityCommand :
        ViewCommand<MainDiagnosticView>("hideTestCurrentNumberOurOfQuantity", SingleStateStrategy::class.java) {
        override fun apply(view: MainDiagnosticView) {
            view.hideTestCurrentNumberOurOfQuantity()
        }
    }
    /**
     * Because the queue holds one command, a view attaching during loading gets only
     * showProgressbar, not any earlier screen command.
     */
    override fun showProgressbar() {
        val command = ShowProgressbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgressbar()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressbarCommand :
        ViewCommand<MainDiagnosticView>("showProgressbar", SingleStateStrategy::class.java) {
        override fun apply(view: MainDiagnosticView) {
            view.showProgressbar()
        }
    }

    /**
     * Replaces the queued showProgressbar, so a view attaching afterwards receives only this hide
     * call.
     */
    override fun hideProgressbar() {
        val command = HideProgressbarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideProgressbar()
        }

        viewCommands.afterApply(command)
    }

    inner class HideProgressbarCommand :
        ViewCommand<MainDiagnosticView>("hideProgressbar", SingleStateStrategy::class.java) {
        override fun apply(view: MainDiagnosticView) {
            view.hideProgressbar()
        }
    }

    override fun showHardwareTest(type: HardwareTest) {
        val command = ShowHardwareTestCommand(type)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showHardwareTest(type)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowHardwareTestCommand(val type: HardwareTest) :
        ViewCommand<MainDiagnosticView>("showHardwareTest", SingleStateStrategy::class.java) {
        override fun apply(view: MainDiagnosticView) {
            view.showHardwareTest(type)
        }
    }

    override fun showFailTest(tests: List<String>) {
        val command = ShowFailTestCommand(tests)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showFailTest(tests)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowFailTestCommand(val tests: List<String>) :
        ViewCommand<MainDiagnosticView>("showFailTest", SingleStateStrategy::class.java) {
        override fun apply(view: MainDiagnosticView) {
            view.showFailTest(tests)
        }
    }

    /**
     * Callers going through the interface who omit isRepeatButtonVisible pass true, the default
     * declared on MainDiagnosticView; this override always receives an explicit value.
     */
    override fun showSomeError(message: String?, isRepeatButtonVisible: Boolean) {
        val command = ShowSomeErrorCommand(message, isRepeatButtonVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSomeError(message, isRepeatButtonVisible)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSomeErrorCommand(
        val message: String?,
        val isRepeatButtonVisible: Boolean
    ) :
        ViewCommand<MainDiagnosticView>("showSomeError", SingleStateStrategy::class.java) {
        override fun apply(view: MainDiagnosticView) {
            view.showSomeError(message, isRepeatButtonVisible)
        }
    }

    /**
     * This second showSomeError overload has its own command class, ShowSomeError1Command, so
     * replay calls the matching overload.
     */
    override fun showSomeError(code: Int?, message: String?, appVersion: String) {
        val command = ShowSomeError1Command(code, message, appVersion)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSomeError(code, message, appVersion)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Shares the tag showSomeError with ShowSomeErrorCommand; SingleStateStrategy clears the queue
     * without looking at tags, so the shared tag makes no difference here.
     */
    inner class ShowSomeError1Command(
        val code: Int?,
        val message: String?,
        val appVersion: String
    ) :
        ViewCommand<MainDiagnosticView>("showSomeError", SingleStateStrategy::class.java) {
        override fun apply(view: MainDiagnosticView) {
            view.showSomeError(code, message, appVersion)
        }
    }

    /**
     * The token stays in the queued command until another call replaces it.
     */
    override fun showRecountScreen(saleId: String?, token: String?) {
        val command = ShowRecountScreenCommand(saleId, token)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showRecountScreen(saleId, token)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowRecountScreenCommand(val saleId: String?, val token: String?) :
        ViewCommand<MainDiagnosticView>("showRecountScreen", SingleStateStrategy::class.java) {
        override fun apply(view: MainDiagnosticView) {
            view.showRecountScreen(saleId, token)
        }
    }

    /**
     * action, saleId and token are all String?, so swapping two of them at a call site would still
     * compile; the order here must match the interface.
     */
    override fun showVisualDiagnostic(action: String?, saleId: String?, token: String?) {
        val command = ShowVisualDiagnosticCommand(action, saleId, token)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showVisualDiagnostic(action, saleId, token)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowVisualDiagnosticCommand(
        val action: String?,
        val saleId: String?,
        val token: String?
    ) :
        ViewCommand<MainDiagnosticView>("showVisualDiagnostic", SingleStateStrategy::class.java) {
        override fun apply(view: MainDiagnosticView) {
            view.showVisualDiagnostic(action, saleId, token)
        }
    }

    override fun goToFragmentBuyOrder(saleId: String?, token: String?) {
        val command = GoToFragmentBuyOrderCommand(saleId, token)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.goToFragmentBuyOrder(saleId, token)
        }

        viewCommands.afterApply(command)
    }

    inner class GoToFragmentBuyOrderCommand(val saleId: String?, val token: String?) :
        ViewCommand<MainDiagnosticView>("goToFragmentBuyOrder", SingleStateStrategy::class.java) {
        override fun apply(view: MainDiagnosticView) {
            view.goToFragmentBuyOrder(saleId, token)
        }
    }

    /**
     * data is required, while testResults may be null and is passed through and replayed as null.
     */
    override fun showRepeatDiagnosticConfirmation(data: DiagnosticDTO, testResults: List<TestsResult>?) {
        val command = ShowRepeatDiagnosticConfirmationCommand(data, testResults)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showRepeatDiagnosticConfirmation(data, testResults)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowRepeatDiagnosticConfirmationCommand(
        val data: DiagnosticDTO,
        val testResults: List<TestsResult>?
    ) :
        ViewCommand<MainDiagnosticView>(
            "showRepeatDiagnosticConfirmation",
            SingleStateStrategy::class.java
        ) {
        override fun apply(view: MainDiagnosticView) {
            view.showRepeatDiagnosticConfirmation(data, testResults)
        }
    }

    /**
     * Unlike the other calls, this one is not kept for later views once it has been delivered.
     */
    override fun onTechDiagnosticFinished() {
        val command = OnTechDiagnosticFinishedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onTechDiagnosticFinished()
        }

        viewCommands.afterApply(command)
    }

    /**
     * With OneExecutionStateStrategy, beforeApply adds the command without clearing the queue and
     * afterApply removes it after delivery. With no view attached, the early return skips
     * afterApply, so the command waits and runs once on the next attach.
     */
    inner class OnTechDiagnosticFinishedCommand :
        ViewCommand<MainDiagnosticView>("onTechDiagnosticFinished", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainDiagnosticView) {
            view.onTechDiagnosticFinished()
        }
    }

}
