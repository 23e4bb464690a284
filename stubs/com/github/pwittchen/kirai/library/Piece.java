package com.github.pwittchen.kirai.library;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Kirai's Piece: the value of one {key} placeholder and its styles (big: 1.5 times
 * the size, color: a "#RRGGBB" foreground colour).
 */
public class Piece {

    private final String key;
    private final String value;
    private boolean big;
    private Integer color;

    private Piece(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static Piece put(String key, String value) {
        return new Piece(key, value);
    }

    /**
     * Only big and colour are offered here; the library's Piece also has bold, italic, underline,
     * small and other styles.
     */
    public Piece big() {
        big = true;
        return this;
    }

    public Piece color(String hex) {
        color = Color.parseColor(hex);
        return this;
    }

    String getKey() {
        return key;
    }

    String getValue() {
        return value;
    }

    /** New span objects for each use, since a span can be set only once in a text. */
    List<Object> createSpans() {
        List<Object> spans = new ArrayList<>();
        if (big) spans.add(new RelativeSizeSpan(1.5f));
        if (color != null) spans.add(new ForegroundColorSpan(color));
        return spans;
    }
}
