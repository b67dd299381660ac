// Stand-in for bigkoo AlertView (com.bigkoo.alertview.OnItemClickListener): the button-press callback.
// The library is not served by the registries here.
package com.bigkoo.alertview;

/**
 * Called with the AlertView and the pressed button's index: the other button reports 0, the cancel
 * button reports {@link AlertView#CANCELPOSITION}.
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
