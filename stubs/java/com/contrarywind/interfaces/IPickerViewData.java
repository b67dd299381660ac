// Stand-in for the PickerView wheel library's com.contrarywind.interfaces.IPickerViewData: the text a
// picker shows for an item. The library is not served by the registries here.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
