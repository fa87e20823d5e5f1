/*
 * Callback for a tap on a list item, given the tapped view and its position in the list.
 */
package com.belvoro.tea.utils;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
