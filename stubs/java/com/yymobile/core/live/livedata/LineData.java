// Stand-in for the host's row of a multi-line live page (one module's part), as the host's
// multi-line view shows it: its name.
package com.yymobile.core.live.livedata;

public class LineData {
    public String name;

    public LineData(String name) {
        this.name = name;
    }
}
