/*
 * Dialog preference holding a long that it persists as a decimal string and edits through the
 * dob_picker_dialog layout. Both the XML default and a restored value are parsed with
 * Long.parseLong and then go through setValue(), which keeps the field and the stored string in
 * step.
 */
package com.minevex.her.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

import com.minevex.her.R;

public class DOBPickerPreference extends DialogPreference {

  private long value;

  public DOBPickerPreference(Context context) {
    this(context, null);
  }

  public DOBPickerPreference(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DOBPickerPreference(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected Object onGetDefaultValue(TypedArray a, int index) {
    // The XML default must be numeric text: "1000" becomes 1000L, and non-numeric text makes
    // Long.parseLong throw NumberFormatException.
    return Long.parseLong(a.getString(index));
  }

  @Override
  protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
    // On restore, a numeric string must already be persisted. Otherwise the default object is
    // turned back into text and parsed, so 1000L becomes "1000" and then 1000.
    long value = restoreValue
        ? Long.parseLong(this.getPersistedString(""))
        : Long.parseLong(String.valueOf(defaultValue));

    setValue(value);
  }

  /**
   * Writes the field and the persisted string together, so getValue() always matches the last
   * value saved through this method; setValue(42) stores 42 and persists "42".
   */
  public void setValue(long val) {
    value = val;
    persistString(String.valueOf(val));
  }

  public long getValue() {
    return this.value;
  }

  @Override
  public int getDialogLayoutResource() {
    return R.layout.dob_picker_dialog;
  }
}
