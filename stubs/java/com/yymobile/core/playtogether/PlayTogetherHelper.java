// Stand-in for the host's play-together helper: the play-together plug-in's id and how it is loaded.
package com.yymobile.core.playtogether;

public class PlayTogetherHelper {
    public static final PlayTogetherHelper INSTANCE = new PlayTogetherHelper();

    public String getPluginId() {
        return "playtogether";
    }

    /** The host's load mode of the plug-in; its type is not known here. */
    public int getLoadMode() {
        return 0;
    }
}
