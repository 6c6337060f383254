// Stand-in for the code-scanner library's DecodeCallback, which isn't served here: called with each code found.
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;
import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(@NonNull Result result);
}
