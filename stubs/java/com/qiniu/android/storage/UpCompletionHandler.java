// Stand-in for the Qiniu SDK (com.qiniu.android.storage.UpCompletionHandler): the upload callback.
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/**
 * Called on the main thread with the key, the outcome and the server's JSON answer (null when there
 * is none).
 */
public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
