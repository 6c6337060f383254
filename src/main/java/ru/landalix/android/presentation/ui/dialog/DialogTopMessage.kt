package ru.landalix.android.presentation.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import ru.landalix.android.R

class DialogTopMessage : DialogFragment(), View.OnClickListener {
    var message: String? = null
    var type: String? = null
    var time: Long? = null
    private lateinit var messageView: TextView;
    private lateinit var layout: LinearLayout;

    companion object {
        /**
         * Compared by value in onCreateView, so callers must pass one of these strings to get the
         * yellow or green background.
         */
        val error = "Error"
        val warning = "Warning"
        val success = "Success"

        val defaultTime = 2L

        fun newInstance(message: String, type: String, time: Long = defaultTime): DialogTopMessage {
            var instance = DialogTopMessage()
            var bundle = Bundle()
            bundle.putString("message", message)
            bundle.putString("type", type)
            bundle.putLong("time", time)
            instance.arguments = bundle
            return instance
        }
    }

    /**
     * Arguments are kept in the Bundle, so a dialog made again gets them back, and copied into
     * fields here; a missing "time" key reads as 0, so the dialog then dismisses at once rather
     * than after defaultTime.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        if (args != null) {
            this.message = args.getString("message")
            this.type = args.getString("type")
            this.time = args.getLong("time")
        }
    }

    /**
     * commit() throws IllegalStateException after the host has saved its state; the exception is
     * logged and the dialog is simply not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commit()
        } catch (e: IllegalStateException) {
            Log.e("error", e.message ?: "IllegalStateException")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_top_message, container)

        // Throws if the fragment is used as a plain embedded view, since no dialog exists then;
        // the title must be removed before the window content is set.
        val dialog = dialog!!
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        messageView = view.findViewById(R.id.message)
        layout = view.findViewById(R.id.layout)

        messageView.text = message
        // Any type other than warning or success, including null or error, gets the red
        // background.
        layout.setBackgroundResource(when (type) {
            warning -> R.drawable.background_yellow_radius_small
            success -> R.drawable.background_green_radius_small
            else -> R.drawable.background_red_radius_small
        })

        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setWindowAnimations(R.style.DialogTopMessageAnimation)
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.TOP)

        // Dismiss automatically after the given number of seconds
        val executorService: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
        // A new single-thread executor is created on every onStart and never shut down. The dismiss
        // is handed to the main thread, allows a state the host has already saved, and is skipped
        // once the dialog is gone.
        executorService.schedule({ activity?.runOnUiThread { if (isAdded) dismissAllowingStateLoss() } }, time
                ?: defaultTime, TimeUnit.SECONDS)
    }

    /**
     * Never registered as a click listener in this class, so it only runs if something else sets
     * it.
     */
    override fun onClick(tag: View?) {
        dismiss()
    }
}
