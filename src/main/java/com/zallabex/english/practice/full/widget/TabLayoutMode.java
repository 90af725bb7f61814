/*
 * Layout modes read by MaterialTabHost.setType and onLayout.
 */
package com.zallabex.english.practice.full.widget;

public enum TabLayoutMode{
    FullScreenWidth,
    Centered,
    LeftOffset
}
