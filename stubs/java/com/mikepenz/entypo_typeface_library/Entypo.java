package com.mikepenz.entypo_typeface_library;

import com.mikepenz.iconics.typeface.GenericFont;

/**
 * Stand-in for the Entypo typeface, which no registry serves: iconics-core's GenericFont over a copy
 * of DejaVu Sans, with a few icons mapped to glyphs that font holds. The string
 * define_font_entypo registers it.
 */
public class Entypo extends GenericFont {

    public Entypo() {
        super("Entypo", "", "ent", "fonts/dejavu-sans.ttf");
        // Three icons only; real Entypo holds many more.
        registerIcon("music", '\u266B');
        registerIcon("flag", '\u2691');
        registerIcon("cloud", '\u2601');
    }
}
