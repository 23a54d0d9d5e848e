// Stand-in for the walkersoft common library: the path of the external storage.
package com.walkersoft.common.utils;

import android.os.Environment;

public final class SdcardUtils {

    private SdcardUtils() {
    }

    /** The external storage root, ending in "/". */
    public static String getSdcardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    }
}
