// Stand-in for the host's nearby play-entries module: its background, title and entries.
package com.yymobile.core.social.data;

import java.util.List;

public class PlayEntry {
    public List<Data> data;
    public String bgImg;
    public String name;

    public static class Data {
        public String biz;
        public String name;
        public String icon;
        public String url;
        public int users;
    }
}
