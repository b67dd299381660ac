/*
 * Implements UploadService by unwrapping the repository's enveloped response with convert().
 * Subscribers receive an UploadTokenResult, or a BaseException when the state is non-zero.
 */
package com.pririlix.base.service.impl

import com.pririlix.base.data.protocol.UploadTokenReq
import com.pririlix.base.data.protocol.UploadTokenResult
import com.pririlix.base.data.respository.UploadRepository
import com.pririlix.base.ext.convert
import com.pririlix.base.service.UploadService

import javax.inject.Inject

import rx.Observable

class UploadServiceImpl @Inject constructor() : UploadService {
    /**
     * Must be injected before any method runs, or the lateinit access throws.
     */
    @Inject
    lateinit var repository: UploadRepository

    override fun getUploadToken(req: UploadTokenReq): Observable<UploadTokenResult> =
            repository.getUploadToken(req).convert()
}
