/*
 * Moxy view-state proxy for BaseTestView: each interface call is wrapped in a command object,
 * recorded in the command queue, then forwarded to every attached view. All four commands use
 * SingleStateStrategy, so recording one discards whatever was stored before, and only the latest
 * outcome is kept. When a view attaches later, the stored command is replayed through its apply
 * method, so a recreated screen still shows that one result.
 */
package com.ralmefen.diagnosticsdk.base

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SingleStateStrategy

class `BaseTestView$$State` : MvpViewState<BaseTestView>(), BaseTestView{
        override fun showTestSuccess() {
                val command = ShowTestSuccessCommand()
                // Recording happens before the view check, so the command is kept even with no
                // view attached; it replaces any earlier command, e.g. showTestFail after
                // showTestSuccess leaves only the fail command stored.
                viewCommands.beforeApply(command);

                // With no attached view the call ends here, skipping afterApply, and the stored
                // command waits to be replayed on attach.
                if (hasNotView()) {
                        return
                }

                for (view: BaseTestView in views) {
                        view.showTestSuccess()
                }

                viewCommands.afterApply(command);
        }

        override fun showDiagnosticInterrupt() {
                val command = ShowDiagnosticInterruptCommand()
                viewCommands.beforeApply(command);

                if (hasNotView()) {
                        return
                }

                for (view: BaseTestView in views) {
                        view.showDiagnosticInterrupt()
                }

                viewCommands.afterApply(command);
        }

        override fun showTestFail() {
                val command = ShowTestFailCommand()
                viewCommands.beforeApply(command);

                if (hasNotView()) {
                        return
                }

                for (view: BaseTestView in views) {
                        view.showTestFail()
                }

                viewCommands.afterApply(command);
        }

        override fun showError() {
                val command = ShowErrorCommand()
                viewCommands.beforeApply(command);

                if (hasNotView()) {
                        return
                }

                for (view: BaseTestView in views) {
                        view.showError()
                }

                viewCommands.afterApply(command);
        }

        /**
         * Replay counterpart of showTestSuccess; the three commands below follow the same pattern
         * for their own view method.
         */
        inner class ShowTestSuccessCommand : ViewCommand<BaseTestView>("showTestSuccess", SingleStateStrategy::class.java) {
                override fun apply(view: BaseTestView) {
                        view.showTestSuccess()
                }
        }

        inner class ShowDiagnosticInterruptCommand : ViewCommand<BaseTestView>("showDiagnosticInterrupt", SingleStateStrategy::class.java) {
                override fun apply(view: BaseTestView) {
                        view.showDiagnosticInterrupt()
                }
        }

        inner class ShowTestFailCommand : ViewCommand<BaseTestView>("showTestFail", SingleStateStrategy::class.java) {
                override fun apply(view: BaseTestView) {
                        view.showTestFail()
                }
        }

        inner class ShowErrorCommand : ViewCommand<BaseTestView>("showError", SingleStateStrategy::class.java) {
                override fun apply(view: BaseTestView) {
                        view.showError()
                }
        }
}
