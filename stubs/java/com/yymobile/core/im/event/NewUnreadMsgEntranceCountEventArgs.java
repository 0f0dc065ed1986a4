// Stand-in for the host's event with the unread message counts of the message entrance.
package com.yymobile.core.im.event;

public class NewUnreadMsgEntranceCountEventArgs {
    private final int strongCount;
    private final int weakCount;

    public NewUnreadMsgEntranceCountEventArgs(int strongCount, int weakCount) {
        this.strongCount = strongCount;
        this.weakCount = weakCount;
    }

    public int getIntStrongCount() {
        return strongCount;
    }

    public int getIntWeakCount() {
        return weakCount;
    }
}
