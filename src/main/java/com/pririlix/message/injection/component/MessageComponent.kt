/*
 * Dagger component that injects MessageFragment. It takes shared bindings from ActivityComponent
 * and the MessageService binding from MessageModule, scoped by PerComponentScope.
 */
package com.pririlix.message.injection.component

import com.pririlix.base.injection.PerComponentScope
import com.pririlix.base.injection.component.ActivityComponent
import com.pririlix.message.injection.module.MessageModule
import com.pririlix.message.ui.fragment.MessageFragment
import dagger.Component

@PerComponentScope
@Component(dependencies = arrayOf(ActivityComponent::class), modules = arrayOf(MessageModule::class))
interface MessageComponent {
    fun inject(fragment: MessageFragment)
}
