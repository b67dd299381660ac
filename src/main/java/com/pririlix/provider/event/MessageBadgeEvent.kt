package com.pririlix.provider.event

/**
 * @description : 通知红点更新事件
 */
class MessageBadgeEvent(var isVisible: Boolean)
