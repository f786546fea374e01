/*
 * Shows a modal dialog for browsing and choosing a folder, starting from a given path or from the
 * external storage root. show lists the start folder into entries and builds the dialog around it.
 * Tapping an item, the "..." row, the back key and the New folder button each change currentPath
 * and then call refresh, which relists subdirectories into the same entries list and updates the
 * title. OK passes currentPath to the listener. show must run before any refresh, because entries,
 * titleView and adapter are first set there.
 */
package id.delta.iconsexporter.component;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import id.delta.iconsexporter.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FolderPickerDialog
{
  private Context context;
  private TextView titleView;
  /**
   * Read on every listing, so a change through setShowHidden takes effect at the next refresh.
   */
  private boolean showHidden = true;
  /**
   * Upper bound for navigating up, and the fallback start folder when show gets a path that is not
   * a directory.
   */
  private String rootPath = "";
  private String currentPath = "";
  /**
   * The adapter is built over this exact list, so refresh changes it in place rather than
   * replacing it.
   */
  private List<String> entries = null;
  private FolderPickerDialog.OnFolderSelectedListener listener = null;
  private ArrayAdapter<String> adapter = null;

  public FolderPickerDialog(Context paramContext, FolderPickerDialog.OnFolderSelectedListener paramOnFolderSelectedListener)
  {
    this.context = paramContext;
    this.rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    this.listener = paramOnFolderSelectedListener;
    // The canonical form lets rootPath be compared as a string with the canonical currentPath that
    // show sets. If canonicalizing fails, the absolute path is kept.
    try
    {
      this.rootPath = new File(this.rootPath).getCanonicalPath();
    }
    catch (IOException localIOException)
    {
    }
  }

  /**
   * Builds the custom title: a title label, a New folder button and a "..." up row, followed by a
   * single-choice list over paramList. With setCancelable(false), the back key and outside taps
   * never dismiss the dialog, so only OK or Cancel close it.
   */
  private AlertDialog.Builder buildDialog(String paramString, List<String> paramList, DialogInterface.OnClickListener paramOnClickListener)
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.context);
    LinearLayout localLinearLayout1 = new LinearLayout(this.context);
    localLinearLayout1.setOrientation(LinearLayout.VERTICAL);
    // Kept in a field so that refresh can show the current path here.
    this.titleView = new TextView(this.context);
    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the sizes of 80 used below are raw pixels, not
    // dp.
    this.titleView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
    this.titleView.setTextAppearance(this.context, android.R.style.TextAppearance_Large);
    this.titleView.setTextColor(this.context.getResources().getColor(android.R.color.holo_red_light));
    this.titleView.setGravity(Gravity.CENTER);
    this.titleView.setText(paramString);
    Button localButton = new Button(this.context);
    localButton.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
    localButton.setText("New folder");
    localButton.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View paramView)
      {
        final EditText localEditText = new EditText(FolderPickerDialog.this.context);
        new AlertDialog.Builder(FolderPickerDialog.this.context).setTitle("New folder name").setView(localEditText).setPositiveButton("OK", new DialogInterface.OnClickListener()
        {
          public void onClick(DialogInterface paramDialogInterface, int paramAnonymousInt)
          {
            String str = localEditText.getText().toString();
            // Fails when the name already exists. An empty name gives currentPath + "/", which
            // exists, so it fails and shows the toast.
            if (FolderPickerDialog.this.createDirectory(FolderPickerDialog.this.currentPath + "/" + str))
            {
              // On success the picker moves into the new folder and lists it.
              FolderPickerDialog.this.currentPath += "/" + str;
              FolderPickerDialog.this.refresh();
              return;
            }
            Toast.makeText(FolderPickerDialog.this.context, "Failed to create '" + str + "' folder", Toast.LENGTH_SHORT).show();
          }
        }).setNegativeButton("Cancel", null).show();
      }
    });
   
    LinearLayout localLinearLayout2 = new LinearLayout(this.context);
    localLinearLayout2.setLayoutParams(new ViewGroup.LayoutParams(-1, 80));
    localLinearLayout2.setOrientation(LinearLayout.HORIZONTAL);
    localLinearLayout2.setPadding(30, 0, 0, 0);
    localLinearLayout2.setGravity(Gravity.CENTER_VERTICAL);
    
    // Tapping the "..." row goes up one folder, but not above the root or the top folder
    localLinearLayout2.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View paramView)
      {
        if (!FolderPickerDialog.this.currentPath.equals(FolderPickerDialog.this.rootPath) && new File(FolderPickerDialog.this.currentPath).getParent() != null)
        {
          FolderPickerDialog.this.currentPath = new File(FolderPickerDialog.this.currentPath).getParent();
          FolderPickerDialog.this.refresh();
        }
      }
    });
    ImageView localImageView = new ImageView(this.context);
    localImageView.setLayoutParams(new ViewGroup.LayoutParams(80, 80));
    localImageView.setImageResource(R.drawable.ic_folder);
    TextView localTextView = new TextView(this.context);
    localTextView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
    localTextView.setText("...");
    localLinearLayout2.addView(localImageView);
    localLinearLayout2.addView(localTextView);
    localLinearLayout1.addView(this.titleView);
    localLinearLayout1.addView(localButton);
    localLinearLayout1.addView(localLinearLayout2);
    localBuilder.setCustomTitle(localLinearLayout1);
    // Stored so that refresh can call notifyDataSetChanged on the adapter the list view shows.
    this.adapter = createAdapter(paramList);
    // -1 leaves no item checked at first.
    localBuilder.setSingleChoiceItems(this.adapter, -1, paramOnClickListener);
    localBuilder.setCancelable(false);
    return localBuilder;
  }

  private ArrayAdapter<String> createAdapter(List<String> paramList)
  {
    return new ArrayAdapter(this.context, android.R.layout.simple_list_item_1, android.R.id.text1, paramList)
    {
      // Applies to the TextView that simple_list_item_1 provides.
      public View getView(int paramAnonymousInt, View paramAnonymousView, ViewGroup paramAnonymousViewGroup)
      {
        View localView = super.getView(paramAnonymousInt, paramAnonymousView, paramAnonymousViewGroup);
        if ((localView instanceof TextView))
        {
          TextView localTextView = (TextView)localView;
          // 12 sp text, wrap-content height and no ellipsis let long folder names wrap onto
          // several lines instead of being cut off.
          localTextView.setTextSize(12.0F);
          localTextView.getLayoutParams().height = -2;
          localTextView.setEllipsize(null);
        }
        return localView;
      }
    };
  }

  /**
   * The title shows the full currentPath, not just the last folder name.
   */
  private void refresh()
  {
    this.entries.clear();
    this.entries.addAll(listSubdirectories(this.currentPath));
    this.titleView.setText(this.currentPath);
    this.adapter.notifyDataSetChanged();
  }

  /**
   * mkdir creates only the last path component, so "a/b" fails unless "a" already exists.
   */
  private boolean createDirectory(String paramString)
  {
    File localFile = new File(paramString);
    if (!localFile.exists()) {
      return localFile.mkdir();
    }
    return false;
  }

  /**
   * Returns directory names only, those starting with a dot only while showHidden is set, sorted by
   * String.compareTo, so uppercase sorts before lowercase.
   * Any exception, such as listFiles returning null for an unreadable folder, yields what was
   * collected so far, often empty.
   */
  private List<String> listSubdirectories(String paramString)
  {
    ArrayList localArrayList = new ArrayList();
    try
    {
      File localFile1 = new File(paramString);
      if ((localFile1.exists()) && (localFile1.isDirectory()))
      {
        File[] arrayOfFile = localFile1.listFiles();
        int i = arrayOfFile.length;
        for (int j = 0; j < i; j++)
        {
          File localFile2 = arrayOfFile[j];
          if (localFile2.isDirectory() && (this.showHidden || !localFile2.getName().startsWith("."))) {
            localArrayList.add(localFile2.getName());
          }
        }
      }
    }
    catch (Exception localException)
    {
    }
    // compare only delegates to compareNames, so this is the natural String order.
    Collections.sort(localArrayList, new Comparator<String>()
    {
      public int compareNames(String paramAnonymousString1, String paramAnonymousString2)
      {
        return paramAnonymousString1.compareTo(paramAnonymousString2);
      }

      public int compare(String paramString1, String paramString2)
      {
        return compareNames(paramString1, paramString2);
      }
    });
    return localArrayList;
  }

  /**
   * A missing path, or a path that is not a directory, falls back to rootPath. If canonicalizing
   * throws IOException, the catch below swallows it and no dialog is shown.
   */
  public void show(String paramString)
  {
    File localFile = new File(paramString);
    if ((!localFile.exists()) || (!localFile.isDirectory())) {
      paramString = this.rootPath;
    }
    try
    {
      // Resolving the path makes the rootPath equality checks work when the start path goes
      // through a symlink or contains "..".
      paramString = new File(paramString).getCanonicalPath();
      this.currentPath = paramString;
      this.entries = listSubdirectories(paramString);
      class ItemClickListener
              implements DialogInterface.OnClickListener
      {
        ItemClickListener()
        {
        }

        public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
        {
          AlertDialog localAlertDialog = (AlertDialog)paramAnonymousDialogInterface;
          // Reads the item from the adapter the list view shows, which is this.adapter, so the
          // name matches the tapped row.
          Object localObject = localAlertDialog.getListView().getAdapter().getItem(paramAnonymousInt);
          // For example, "/storage/x" plus a tap on "Music" gives "/storage/x/Music". Names are
          // appended without canonicalizing.
          FolderPickerDialog.this.currentPath = FolderPickerDialog.this.currentPath + "/" + localObject;
          FolderPickerDialog.this.refresh();
        }
      }
      ;
      AlertDialog.Builder localBuilder = buildDialog(paramString, this.entries, new ItemClickListener());
      AlertDialog localAlertDialog = localBuilder
              .setPositiveButton("OK", new DialogInterface.OnClickListener()
              {
                public void onClick(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt)
                {
                  // With a null listener, OK just closes the dialog.
                  if (FolderPickerDialog.this.listener != null) {
                    FolderPickerDialog.this.listener.onFolderSelected(FolderPickerDialog.this.currentPath);
                  }
                }
              }).setNegativeButton("Cancel", null).create();
      localAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener()
      {
        public boolean onKey(DialogInterface paramAnonymousDialogInterface, int paramAnonymousInt, KeyEvent paramAnonymousKeyEvent)
        {
          // Only ACTION_DOWN is acted on, so each press moves up once; at the root or the top folder
          // the key is not consumed.
          if ((paramAnonymousInt == KeyEvent.KEYCODE_BACK) && (paramAnonymousKeyEvent.getAction() == KeyEvent.ACTION_DOWN) && (!FolderPickerDialog.this.currentPath.equals(FolderPickerDialog.this.rootPath)) && (new File(FolderPickerDialog.this.currentPath).getParent() != null))
          {
            FolderPickerDialog.this.currentPath = new File(FolderPickerDialog.this.currentPath).getParent();
            FolderPickerDialog.this.refresh();
            return true;
          }
          return false;
        }
      });
      localAlertDialog.show();
    }
    catch (IOException localIOException)
    {
    }
  }

  /**
   * Defaults to true. Call this before show for it to affect the first listing.
   */
  public void setShowHidden(boolean paramBoolean)
  {
    this.showHidden = paramBoolean;
  }

  /**
   * Called only from the OK button, with the folder currently shown. Cancel does not call it.
   */
  public interface OnFolderSelectedListener
  {
    void onFolderSelected(String path);
  }
}
