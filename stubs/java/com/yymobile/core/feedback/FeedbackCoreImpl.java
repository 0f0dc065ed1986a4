// Stand-in for the host's feedback core: the feedback goes to the stand-in server, and its reply
// (null when unanswered) is returned.
package com.yymobile.core.feedback;

import com.yymobile.core.ent.EntServer;

public class FeedbackCoreImpl implements IFeedbackCore {
    @Override
    public Object submitFeedback(long uid, String feedback) {
        return EntServer.query("IFeedbackCore.submitFeedback", uid, feedback);
    }
}
