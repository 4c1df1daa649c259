package com.jh.b;

/**
 * 视频广告位配置，由宿主传入
 */
public class h {
}
