package com.pririlix.base.ui.fragment

import com.trello.rxlifecycle.components.support.RxFragment

/**
 * Base of every fragment: a lifecycle provider for the Rx calls. It declares no onCreateView, so
 * subclasses may override it with either nullability.
 */
open class BaseFragment : RxFragment()
