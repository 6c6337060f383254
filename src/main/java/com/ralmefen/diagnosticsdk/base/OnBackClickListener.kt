/*
 * Declares two callbacks, onFragmentStart and onFragmentPause, that any implementing class must
 * provide.
 */
package com.ralmefen.diagnosticsdk.base

interface OnBackClickListener {
        fun onFragmentStart()
        fun onFragmentPause()
}
