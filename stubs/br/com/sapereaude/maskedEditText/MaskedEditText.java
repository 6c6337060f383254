// Stand-in for the MaskedEditText library, which isn't served here: an edit text that lays what is typed into
// its mask ('#' marks a place for a typed character, any other character is shown as it is).
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;
import ru.landalix.android.R;

public class MaskedEditText extends AppCompatEditText {
    /**
     * Fixed to '#' here, while the library lets a char_representation attribute choose the place
     * character.
     */
    private static final char PLACE = '#';

    private String mask = "";
    private final StringBuilder raw = new StringBuilder();
    private boolean formatting;

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText);
        String value = a.getString(R.styleable.MaskedEditText_mask);
        a.recycle();
        if (value != null) mask = value;
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (formatting) return;
                int from = rawIndex(start);
                int to = rawIndex(start + count);
                // deleting only mask characters takes the typed character before them with them
                if (from == to && count > 0 && after == 0 && from > 0) from--;
                raw.delete(from, Math.min(to, raw.length()));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (formatting) return;
                int at = Math.min(rawIndex(start), raw.length());
                raw.insert(at, s.subSequence(start, start + count));
                int places = rawIndex(mask.length());
                if (raw.length() > places) raw.setLength(places);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) return;
                formatting = true;
                s.replace(0, s.length(), format());
                formatting = false;
                setSelection(s.length());
            }
        });
    }

    /** The characters typed into the mask's places, without the mask. */
    public String getRawText() {
        return raw.toString();
    }

    /** How many of the mask's places lie before this position of the shown text. */
    private int rawIndex(int position) {
        int places = 0;
        for (int i = 0; i < Math.min(position, mask.length()); i++) {
            if (mask.charAt(i) == PLACE) places++;
        }
        return places;
    }

    private String format() {
        StringBuilder shown = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mask.length() && next < raw.length(); i++) {
            char c = mask.charAt(i);
            shown.append(c == PLACE ? raw.charAt(next++) : c);
        }
        return shown.toString();
    }
}
