/*
 * Plain data holder for one playable quality level: display name, file format, address and
 * bitrate.
 */
package com.talvolor.goodreadingteacher.utils.play.wkvideoplayer.view;

public class ResolutionInfo {


    /**
     * 清晰度名称
     */
    public String name;
    /**
     * 文件格式
     */
    public String format;
    /**
     * URL
     */
    public String url;
    /**
     * 码率
     */
    public int bitrate;

}
