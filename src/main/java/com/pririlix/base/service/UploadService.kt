/*
 * Service contract for upload credentials, bound to UploadServiceImpl by UploadModule. Failures
 * arrive as BaseException on the stream.
 */
package com.pririlix.base.service

import com.pririlix.base.data.protocol.UploadTokenReq
import com.pririlix.base.data.protocol.UploadTokenResult

import rx.Observable

interface UploadService {
    /**
     * Emits the upload token, the keys to upload under and the domain that serves them.
     */
    fun getUploadToken(req: UploadTokenReq): Observable<UploadTokenResult>
}
