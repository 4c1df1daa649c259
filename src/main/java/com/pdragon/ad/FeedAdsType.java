package com.pdragon.ad;

/**
 * 原生广告内容的类型
 */
public enum FeedAdsType {
    // "parent_view" 是可直接展示的 View
    DATA_VIEW
}
