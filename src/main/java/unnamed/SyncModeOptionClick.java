/*
 * One of the catalog-update mode cards: selects it and marks the cards and radio buttons.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.example.hxhapp.R;

/**
 * Click listener for one mode card. The choice is stored in a one-element array, so the listeners
 * of all the cards and the code that created them see the same value. Clicking a card records its
 * index and restyles every card and radio button.
 */
public final class SyncModeOptionClick implements View.OnClickListener {
    public final int[] selected;
    public final int index;
    public final LinearLayout[] cards;
    public final RadioButton[] radios;

    public SyncModeOptionClick(int[] selected, int index, LinearLayout[] cards, RadioButton[] radios) {
        this.selected = selected;
        this.index = index;
        this.cards = cards;
        this.radios = radios;
    }

    @Override
    public final void onClick(View view) {
        // A one-slot box: any holder of the same array reads this index afterwards.
        selected[0] = index;
        // Loops over cards.length, so radios must be at least as long; null entries are skipped.
        // For example, with index 1 of three cards, card 1 gets the selected background and a
        // checked radio, and cards 0 and 2 are unselected.
        for (int i = 0; i < cards.length; i++) {
            if (cards[i] != null) {
                cards[i].setBackgroundResource(i == index ? R.drawable.sync_mode_option_selected : R.drawable.sync_mode_option_unselected);
            }
            if (radios[i] != null) {
                radios[i].setChecked(i == index);
            }
        }
    }
}
