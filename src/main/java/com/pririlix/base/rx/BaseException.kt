package com.pririlix.base.rx

/**
 * A server answer whose state is not the success code 0. msg is the server's message.
 */
class BaseException(val status: Int, val msg: String) : Throwable(msg)
