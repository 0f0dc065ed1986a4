// Stand-in for the host's feedback core interface.
package com.yymobile.core.feedback;

public interface IFeedbackCore {
    Object submitFeedback(long uid, String feedback);
}
