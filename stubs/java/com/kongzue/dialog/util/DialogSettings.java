// Stand-in for Kongzue's DialogSettings (com.kongzue.dialog), which no reachable registry serves: the global
// style and theme that the app sets. The stand-in dialogs draw with the activity's own theme.
package com.kongzue.dialog.util;

public class DialogSettings {
    public enum STYLE { STYLE_IOS }

    public enum THEME { LIGHT }

    public static STYLE style;
    public static THEME theme;
}
