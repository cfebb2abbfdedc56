package com.dalrotia.client.ui.widgets

/**
 * Marks a widget that the content list lays out as a common block (with the list's usual margins
 * unless the widget's isHorizontalMargin says otherwise).
 */
interface CommonWidget
