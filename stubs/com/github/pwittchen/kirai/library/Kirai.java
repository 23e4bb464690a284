package com.github.pwittchen.kirai.library;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Kirai string formatting library: a template with {key} placeholders that
 * {@link #format()} fills with the given pieces, each keeping its spans.
 */
public class Kirai {

    private final String template;
    private final List<Piece> pieces = new ArrayList<>();

    private Kirai(String template) {
        this.template = template;
    }

    public static Kirai from(String template) {
        return new Kirai(template);
    }

    public Kirai put(Piece piece) {
        pieces.add(piece);
        return this;
    }

    /**
     * Replaces every {key} of the template by its piece's value; placeholders without a piece
     * stay as they are.
     */
    public CharSequence format() {
        SpannableStringBuilder text = new SpannableStringBuilder(template);
        for (Piece piece : pieces) {
            String placeholder = "{" + piece.getKey() + "}";
            int start = text.toString().indexOf(placeholder);
            while (start >= 0) {
                text.replace(start, start + placeholder.length(), piece.getValue());
                int end = start + piece.getValue().length();
                for (Object span : piece.createSpans())
                    text.setSpan(span, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = text.toString().indexOf(placeholder, end);
            }
        }
        return text;
    }
}
