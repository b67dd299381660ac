/*
 * convert() applies this through flatMap, so each BaseResp yields either one item or an error that
 * ends the stream at the subscriber's onError.
 */
package com.pririlix.base.rx

import com.pririlix.base.data.protocol.BaseResp

import rx.Observable
import rx.functions.Func1

/**
 * Unwraps datas when state is 0; any other state becomes a BaseException with the server message.
 */
class BaseFunc<T> : Func1<BaseResp<T>, Observable<T>> {
    override fun call(t: BaseResp<T>): Observable<T> {
        if (t.state != 0) {
            return Observable.error(BaseException(t.message))
        }
        return Observable.just(t.datas)
    }
}
