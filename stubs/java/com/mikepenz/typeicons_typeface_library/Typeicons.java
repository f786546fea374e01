/*
 * Only three icons exist here, unlike the real typeface's full Typeicons set.
 */
package com.mikepenz.typeicons_typeface_library;

import com.mikepenz.iconics.typeface.GenericFont;

/**
 * Stand-in for the Typeicons typeface, which no registry serves: iconics-core's GenericFont over a copy
 * of DejaVu Sans, with a few icons mapped to glyphs that font holds. The string
 * define_font_typeicons registers it.
 */
public class Typeicons extends GenericFont {

    public Typeicons() {
        super("Typeicons", "", "typ", "fonts/dejavu-sans.ttf");
        registerIcon("arrow_left", '\u2190');
        registerIcon("arrow_right", '\u2192');
        registerIcon("home", '\u2302');
    }
}
