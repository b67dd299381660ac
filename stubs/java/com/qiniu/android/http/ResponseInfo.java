// Stand-in for the Qiniu SDK (com.qiniu.android.http.ResponseInfo): the outcome of an upload by the
// stand-in UploadManager.
package com.qiniu.android.http;

public class ResponseInfo {

    /** The HTTP status, or -1 when the upload failed before an answer came. */
    public final int statusCode;
    /** The error text, or null on success. */
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    /** Whether the upload was stored: status 200 with no error. */
    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
