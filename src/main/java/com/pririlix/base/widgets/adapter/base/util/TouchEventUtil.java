/*
 * Turns a MotionEvent action code into a readable name for touch-event logging.
 */
package com.pririlix.base.widgets.adapter.base.util;

import android.view.MotionEvent;

public class TouchEventUtil {

    /**
     * 生成touch事件的日志描述
     * @param actionId MotionEvent 的 action
     */
    public static String getTouchAction(int actionId){
        // Fallback for codes outside the five handled cases, e.g. 5 gives "Unknow:id=5"; the raw
        // code is switched on without masking, so a code that carries a pointer index also lands
        // here.
        String description = "Unknow:id=" + actionId;
        switch (actionId) {
            case MotionEvent.ACTION_DOWN:
                description = "ACTION_DOWN";
                break;
            case MotionEvent.ACTION_MOVE:
                description = "ACTION_MOVE";
                break;
            case MotionEvent.ACTION_UP:
                description = "ACTION_UP";
                break;
            case MotionEvent.ACTION_CANCEL:
                description = "ACTION_CANCEL";
                break;
            case MotionEvent.ACTION_OUTSIDE:
                description = "ACTION_OUTSIDE";
                break;
        }
        return description;
    }
}
