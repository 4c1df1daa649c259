package com.jh.b;

/**
 * 开屏广告位配置，由宿主传入
 */
public class g {
    // 开屏拉取超时，单位秒
    public double skipOutTime;
}
