// Stand-in for Kongzue's TipDialog (com.kongzue.dialog, not served): only its tip types are used here.
package com.kongzue.dialog.v3;

public class TipDialog {
    public enum TYPE { SUCCESS }
}
