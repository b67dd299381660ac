/*
 * Retrofit turns this interface into an HTTP client: req is POSTed as a Gson JSON body relative to
 * server_url, and the reply arrives still wrapped in BaseResp.
 */
package com.pririlix.base.data.api

import com.pririlix.base.data.protocol.BaseResp
import com.pririlix.base.data.protocol.UploadTokenReq
import com.pririlix.base.data.protocol.UploadTokenResult

import retrofit2.http.Body
import retrofit2.http.POST

import rx.Observable

interface UploadApi {
    /**
     * 获取上传凭证: keynum keys, the token that allows uploading them, and the domain serving them.
     */
    @POST("common/getUploadToken")
    fun getUploadToken(@Body req: UploadTokenReq): Observable<BaseResp<UploadTokenResult>>
}
