// Stand-in for the code-scanner library's ErrorCallback, which isn't served here: called when a frame can't be read.
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

public interface ErrorCallback {
    void onError(@NonNull Throwable thrown);
}
