// Stand-in for the host's nearby column module: one image that opens a page.
package com.yymobile.core.social.data;

public class ColumnInfo {
    public long id;
    public String url;
    public String thumb;
}
