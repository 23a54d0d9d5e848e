// Stand-in for the Tencent IM SDK: the outcome of a member operation for one user.
package com.tencent;

public class TIMGroupMemberResult {
}
