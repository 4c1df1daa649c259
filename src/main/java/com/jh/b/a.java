/*
 * Plain holder of one ad platform's settings, which adapters read through a.adPlatConfig.
 */
package com.jh.b;

/**
 * 广告平台配置，由宿主传入
 */
public class a {
    public int platId;
    // "appid,pid"
    public String adIdVals;
    public String clsbtnSize;
    public int clsbtnPosition;
}
