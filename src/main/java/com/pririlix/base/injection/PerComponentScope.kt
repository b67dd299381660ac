package com.pririlix.base.injection

import javax.inject.Scope

/**
 * Scope of the module components that depend on ActivityComponent.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class PerComponentScope
