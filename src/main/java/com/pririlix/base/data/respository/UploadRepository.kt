/*
 * Fetches the upload token through a new UploadApi proxy on each call and returns the raw BaseResp
 * stream, which UploadServiceImpl unwraps with convert(). Dagger builds this class through its
 * @Inject constructor.
 */
package com.pririlix.base.data.respository

import com.pririlix.base.data.api.UploadApi
import com.pririlix.base.data.net.RetrofitFactory
import com.pririlix.base.data.protocol.BaseResp
import com.pririlix.base.data.protocol.UploadTokenReq
import com.pririlix.base.data.protocol.UploadTokenResult

import javax.inject.Inject

import rx.Observable

class UploadRepository @Inject constructor() {
    /**
     * Nothing is sent until the returned Observable is subscribed.
     */
    fun getUploadToken(req: UploadTokenReq): Observable<BaseResp<UploadTokenResult>> {
        return RetrofitFactory.instance.create(UploadApi::class.java)
                .getUploadToken(req)
    }
}
