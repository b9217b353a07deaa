/*
 * Stand-in for Android-PickerView 3.x's IPickerViewData (com.bigkoo.pickerview.model), which no
 * registry serves: an item that a picker shows by its text.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
