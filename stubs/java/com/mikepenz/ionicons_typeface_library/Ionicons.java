package com.mikepenz.ionicons_typeface_library;

import com.mikepenz.iconics.typeface.GenericFont;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

/**
 * Stand-in for the Ionicons typeface, which no registry serves: iconics-core's GenericFont over a
 * copy of DejaVu Sans, with a few icons mapped to glyphs that font holds. The string
 * define_font_ionicons registers it.
 */
public class Ionicons extends GenericFont {

    public Ionicons() {
        super("Ionicons", "", "ion", "fonts/dejavu-sans.ttf");
        for (Icon icon : Icon.values()) {
            registerIcon(icon.name().substring(4), icon.character);
        }
    }

    /** The icons, as MainActivity names them. */
    public enum Icon implements IIcon {
        /**
         * Four icons only, where the real Ionicons enum lists hundreds.
         */
        ion_ios_information_outline('\u2139'),
        ion_heart('\u2665'),
        ion_star('\u2605'),
        ion_checkmark('\u2713');

        private static ITypeface typeface;
        final char character;

        Icon(char character) {
            this.character = character;
        }

        public String getFormattedName() {
            return "{" + name() + "}";
        }

        public String getName() {
            return name();
        }

        public char getCharacter() {
            return character;
        }

        public ITypeface getTypeface() {
            if (typeface == null) {
                typeface = new Ionicons();
            }
            return typeface;
        }
    }
}
