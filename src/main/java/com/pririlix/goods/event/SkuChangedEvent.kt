/*
 * Holds no fields; its type alone tells receivers what changed.
 */
package com.pririlix.goods.event

class SkuChangedEvent
