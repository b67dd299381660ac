// Stand-in for the Qiniu SDK (com.qiniu.android.storage.UploadOptions): upload options; the callers pass
// null and the stand-in UploadManager uses none.
package com.qiniu.android.storage;

/**
 * This class has no fields or constructors, while the Qiniu class carries custom parameters, a
 * mime type and progress and cancellation handlers.
 */
public class UploadOptions {
}
