// Stand-in for the walkersoft client library: a file to download.
package com.walkersoft.mobile.client.request;

import java.util.Map;

public class RequestDownload {
    public final String url;

    public RequestDownload(Map<String, String> params, String url) {
        this.url = url;
    }
}
