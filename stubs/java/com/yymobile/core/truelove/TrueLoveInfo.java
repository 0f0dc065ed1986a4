// Stand-in for the host's true-love (fan group) entities.
package com.yymobile.core.truelove;

public class TrueLoveInfo {
    public static class TrueLoveUserData {
    }
}
