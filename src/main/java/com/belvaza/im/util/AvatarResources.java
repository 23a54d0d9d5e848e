package com.belvaza.im.util;

import java.util.Random;

/** 默认头像（纯色） */
public final class AvatarResources {

    public static final int[] AVATARS = {android.R.color.holo_red_light, android.R.color.holo_orange_light,
            android.R.color.holo_green_light, android.R.color.holo_blue_light, android.R.color.holo_purple,
            android.R.color.holo_red_dark, android.R.color.holo_blue_dark};

    /** 从 0..bound-1 中随机取 count 个不同的下标 */
    public static int[] pickAvatar(int count, int bound) {
        return new Random().ints(0, bound).distinct().limit(count).toArray();
    }
}
