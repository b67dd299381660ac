/*
 * convertBoolean() applies this through flatMap, for calls where only success is reported. Each
 * BaseResp yields either a single true or an error that ends the stream.
 */
package com.pririlix.base.rx

import com.pririlix.base.data.protocol.BaseResp

import rx.Observable
import rx.functions.Func1

/**
 * State 0 gives true whatever datas holds; any other state becomes a BaseException with the
 * server message.
 */
class BaseFuncBoolean<T> : Func1<BaseResp<T>, Observable<Boolean>> {
    override fun call(t: BaseResp<T>): Observable<Boolean> {
        if (t.state != 0) {
            return Observable.error(BaseException(t.message))
        }
        return Observable.just(true)
    }
}
