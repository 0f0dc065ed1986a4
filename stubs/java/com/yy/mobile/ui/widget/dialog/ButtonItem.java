// Stand-in for the host's button of a popup menu dialog: its text and its action.
package com.yy.mobile.ui.widget.dialog;

public class ButtonItem {
    public interface OnClickListener {
        void onClick();
    }

    public final String text;
    public final OnClickListener listener;

    public ButtonItem(String text, OnClickListener listener) {
        this.text = text;
        this.listener = listener;
    }

    /** A button of the given text and style (0 is the plain style; the menu shows its text). */
    public ButtonItem(String text, int style, OnClickListener listener) {
        this(text, listener);
    }
}
