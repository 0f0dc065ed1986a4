// Stand-in for the host's store action that fetches the user's friend-verification policy; its
// processor is the host's IM module, which is not here.
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;

public class FetchMyFriendVerificationPolicyAction implements Action<Object> {
}
