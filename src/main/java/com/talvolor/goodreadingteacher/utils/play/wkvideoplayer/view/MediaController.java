package com.talvolor.goodreadingteacher.utils.play.wkvideoplayer.view;

public class MediaController {

    /**
     * SHRINK is the player inside the page, EXPAND full screen.
     */
    public enum PageType {
        SHRINK, EXPAND
    }
}
