// Stand-in for Kongzue's menu listener (com.kongzue.dialog, not served): the picked item's text and index.
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
