// Stand-in for code-scanner DecodeCallback: receives the code decoded from a frame.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {

    void onDecoded(Result result);
}
