package com.pririlix.message.data.protocol

/**
 * Holds one message entry as returned by the message list call.
 */
data class Message(
        val msgIcon: String,
        val msgTitle: String,
        val msgContent: String,
        val msgTime: String
)
