/*
 * Click handler for a choice tile in the quiz: it copies the clicked tile's text into the current
 * answer slot and records which choice filled each slot. The selected and position arrays are held
 * by reference, so updates persist across clicks and are seen by whoever created them. position[0]
 * is the slot count and position[1] is the next slot. When every slot holds a choice the callback
 * fires; otherwise the next empty slot is highlighted.
 */
package com.obsario.program;

import android.view.View;
import android.widget.TextView;

import java.util.List;

class TileClickListener implements View.OnClickListener {
    final QuizController controller;
    final boolean[] selected;
    // [0] number of answer tiles, [1] index of the tile to fill next
    final int[] position;
    final List tileList;
    final ChoiceCallback callback;

    TileClickListener(QuizController controller, boolean[] selected, int[] position, List tileList, ChoiceCallback callback) {
        this.controller = controller;
        this.selected = selected;
        this.position = position;
        this.tileList = tileList;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // selected[0] locks the board; once it is true, clicks are ignored.
        if (!selected[0]) {
            if (position[1] < position[0]) {
                CharSequence text = ((TextView) view).getText();
                // A tile showing a single space counts as blank, and clicking it does nothing.
                if (!" ".equals(text.toString())) {
                    TextView currentTile = (TextView) tileList.get(position[1]++);
                    currentTile.setText(text);
                    // If the slot was already filled, its previous source tile is re-enabled
                    // before the new source is stored as the tag.
                    View tag = (View) currentTile.getTag();
                    if (tag != null) {
                        tag.setEnabled(true);
                    }
                    currentTile.setTag(view);
                    currentTile.setSelected(false);
                    view.setEnabled(false);
                    // Filled slots are counted by non-null tags rather than by position[1],
                    // because slots can be filled out of order; with 3 slots where 0 and 2 are
                    // filled, filling slot 1 gives a count of 3 and fires the callback.
                    int count = 0;
                    for (int i = 0, len = tileList.size(); i < len; i++) {
                        if (((TextView) tileList.get(i)).getTag() != null) {
                            count++;
                        }
                    }
                    if (count == position[0]) {
                        callback.onResult("");
                    } else if (position[1] < position[0] && ((TextView) tileList.get(position[1])).getTag() == null) {
                        ((TextView) tileList.get(position[1])).setSelected(true);
                    } else {
                        // Otherwise the loop scans from the start for the first empty slot and
                        // moves the cursor there; with 4 slots, after the last slot is filled
                        // position[1] is 4, and if slot 1 is still empty the cursor becomes 1.
                        for (int i = 0, len = tileList.size(); i < len; i++) {
                            TextView textView = (TextView) tileList.get(i);
                            if (textView.getTag() == null) {
                                position[1] = i;
                                textView.setSelected(true);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
}
