package com.belvaza.im.util;

import com.belvaza.enterprise.xnairport.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 默认头像
 */
public final class AvatarResources {

    public static final int[] AVATARS = {R.color.im_avatar_0, R.color.im_avatar_1, R.color.im_avatar_2,
            R.color.im_avatar_3, R.color.im_avatar_4, R.color.im_avatar_5, R.color.im_avatar_6};

    private AvatarResources() {
    }

    /**
     * 从 0..bound-1 中随机取 count 个不同的下标
     */
    public static int[] pickAvatar(int count, int bound) {
        List<Integer> all = new ArrayList<Integer>();
        for (int i = 0; i < bound; i++) {
            all.add(i);
        }
        Collections.shuffle(all);
        int[] picked = new int[count];
        for (int i = 0; i < count; i++) {
            picked[i] = all.get(i);
        }
        return picked;
    }
}
