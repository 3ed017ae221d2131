package com.qualeren.keyboard.picker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/** The settings' list picker: a wheel over a list of texts, its selected text in a colour of its own. */
class MochaListPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NumberPicker(context, attrs) {

    fun setSelectedTextColor(color: Int) {
        textColor = color
    }

    fun setOnValueChangeListener(listener: OnValueChangeListener?) {
        setOnValueChangedListener(listener)
    }

    /** The wheel's range follows the list: index 0 to its last index. */
    override fun setDisplayedValues(displayedValues: Array<String>?) {
        super.setDisplayedValues(null)
        minValue = 0
        maxValue = maxOf(0, (displayedValues?.size ?: 1) - 1)
        super.setDisplayedValues(displayedValues)
    }
}
