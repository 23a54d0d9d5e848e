// Stand-in for the walkersoft client library: a finished download.
package com.walkersoft.mobile.client.result;

import java.io.File;

public class ResultDownload {
    public final File file;

    public ResultDownload(File file) {
        this.file = file;
    }
}
