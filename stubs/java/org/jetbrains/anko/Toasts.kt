// Stand-in for Anko (org.jetbrains.anko, anko-commons 0.10.x): Context.toast(message), a short Toast.
// Anko is not served by the registries here.
package org.jetbrains.anko

import android.content.Context
import android.widget.Toast

/**
 * Shows [message] in a Toast of length [Toast.LENGTH_SHORT].
 */
fun Context.toast(message: CharSequence): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }
