/*
 * Holds the app's custom push-message permission name as a string constant.
 */
package com.pririlix.mall;

public final class Manifest {
    public static final class permission {
        /* 用于推送收到的消息的权限*/
        public static final String JPUSH_MESSAGE = "com.pririlix.mall.permission.JPUSH_MESSAGE";
    }
}
