/*
 * The adapter builds an item with a callback and fills its content map. The host reads that map
 * and reports show, click and removal of its view, and each report goes straight to the callback.
 * The map is kept as given, and getContent returns null until setContent runs.
 */
package com.jh.a;

import android.view.View;

import java.util.HashMap;

/**
 * 交给宿主的一条原生广告。宿主读取内容，并通过它报告广告 View 的展示、点击和移除。
 */
public class f {
    public interface a {
        void onShowNativeAd(View currentView);

        void onClickNativeAd(View currentView);

        void onRemoveNativeAd(View currentView);
    }

    private a callback;
    private HashMap<String, Object> content;

    public f(a callback) {
        this.callback = callback;
    }

    public void setContent(HashMap<String, Object> content) {
        this.content = content;
    }

    public HashMap<String, Object> getContent() {
        return content;
    }

    public void onShowNativeAd(View view) {
        callback.onShowNativeAd(view);
    }

    public void onClickNativeAd(View view) {
        callback.onClickNativeAd(view);
    }

    public void onRemoveNativeAd(View view) {
        callback.onRemoveNativeAd(view);
    }
}
