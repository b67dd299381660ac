// Stand-in for bigkoo PickerView (com.bigkoo.pickerview.listener.OnOptionsSelectListener): the confirm
// callback of an options picker. The library is not served by the registries here.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Called on confirm with the chosen index of each level (0 for a level the picker does not have).
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
