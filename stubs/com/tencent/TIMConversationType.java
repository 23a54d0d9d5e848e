// Stand-in for the Tencent IM SDK (a chat service that can't be had): the kinds of conversation.
package com.tencent;

public enum TIMConversationType {
    C2C, Group, System
}
