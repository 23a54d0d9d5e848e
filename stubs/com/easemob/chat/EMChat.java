// Stand-in for the Easemob chat SDK (a chat service that can't be had): f() tells whether the SDK is ready (it always is).
package com.easemob.chat;

public class EMChat {
    private static final EMChat INSTANCE = new EMChat();

    public static EMChat getInstance() {
        return INSTANCE;
    }

    public boolean f() {
        return true;
    }
}
