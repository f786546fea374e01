package com.mikepenz.devicon_typeface_library;

import com.mikepenz.iconics.typeface.GenericFont;

/**
 * Stand-in for the Devicon typeface, which no registry serves: iconics-core's GenericFont over a copy
 * of DejaVu Sans, with a few icons mapped to glyphs that font holds. The string
 * define_font_devicon registers it.
 */
public class Devicon extends GenericFont {

    public Devicon() {
        super("Devicon", "", "dev", "fonts/dejavu-sans.ttf");
        // Three icons only; the real font holds many more.
        registerIcon("command", '\u2318');
        registerIcon("keyboard", '\u2328');
        registerIcon("gear", '\u2699');
    }
}
