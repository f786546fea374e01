/*
 * The font name travels in the fragment's arguments from newInstance to onCreateView, which
 * gathers that font's icon keys into one sorted list. That same list backs both the grid's adapter
 * and its click listener, so a grid position names the same key in each. The grid and its cells
 * are built in code, with no layout file.
 */
package id.delta.iconsexporter.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.mikepenz.iconics.Iconics;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.ITypeface;

import id.delta.iconsexporter.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One tab of the main screen: lists every icon of the registered font whose name it is given, each
 * drawn with that font. A tap opens ExportActivity with the icon's key in the "ikon" extra.
 */
public class IconsFragment extends Fragment {
    private static final String ARG_FONT = "font";

    /**
     * The name is kept in the arguments Bundle rather than in a field, so it is still there when
     * the system re-creates the fragment.
     */
    public static IconsFragment newInstance(String fontName) {
        IconsFragment fragment = new IconsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FONT, fontName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = inflater.getContext();
        final List<String> icons = new ArrayList<>();
        String fontName = getArguments().getString(ARG_FONT);
        // Fonts are matched on their exact name. No match leaves the grid empty, and two fonts
        // with the same name would both add their keys.
        for (ITypeface font : Iconics.getRegisteredFonts(context)) {
            if (font.getFontName().equals(fontName)) {
                icons.addAll(font.getIcons());
            }
        }
        Collections.sort(icons);

        // Each cell is 56dp, which is 112 px at density 2; AUTO_FIT then fits as many such columns
        // as the width allows.
        final int cell = (int) Utils.dpToPx(56, context);
        GridView grid = new GridView(context);
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setColumnWidth(cell);
        // Resource id 0 is never inflated, because getView builds every cell itself.
        grid.setAdapter(new ArrayAdapter<String>(context, 0, icons) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView view = convertView != null ? (ImageView) convertView : new ImageView(context);
                view.setLayoutParams(new AbsListView.LayoutParams(cell, cell));
                view.setScaleType(ImageView.ScaleType.CENTER);
                // The 32dp glyph is centred in the 56dp cell, which leaves 12dp on each side.
                view.setImageDrawable(new IconicsDrawable(context, getItem(position)).sizeDp(32));
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(context, ExportActivity.class).putExtra("ikon", icons.get(position)));
            }
        });
        return grid;
    }
}
