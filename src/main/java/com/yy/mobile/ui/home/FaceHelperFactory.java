package com.yy.mobile.ui.home;

/**
 * The kinds of avatar that FaceHelper loads.
 */
public class FaceHelperFactory {
    public enum FaceType {
        FriendFace
    }
}
