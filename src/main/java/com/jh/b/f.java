package com.jh.b;

/**
 * 原生广告位配置，由宿主传入
 */
public class f {
}
