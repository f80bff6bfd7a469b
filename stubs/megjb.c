/* Stand-in for the pay SDK's native library megjb: empty, so that System.loadLibrary("megjb") loads. */
