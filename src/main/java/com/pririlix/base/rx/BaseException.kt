package com.pririlix.base.rx

/**
 * A server answer whose state is not the success code 0. Its message is the server's message.
 */
class BaseException(msg: String) : Throwable(msg)
