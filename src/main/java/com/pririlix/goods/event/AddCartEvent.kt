/*
 * Carries no fields; its class alone tells receivers what happened.
 */
package com.pririlix.goods.event

class AddCartEvent
