package com.jh.b;

/**
 * 插屏广告位配置，由宿主传入
 */
public class e {
}
