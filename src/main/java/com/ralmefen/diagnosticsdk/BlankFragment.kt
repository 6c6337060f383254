package com.ralmefen.diagnosticsdk

import androidx.fragment.app.Fragment

/**
 * Shown for a test type the SDK has no screen for (TestType.UNKNOWN): an empty screen.
 */
class BlankFragment : Fragment()
