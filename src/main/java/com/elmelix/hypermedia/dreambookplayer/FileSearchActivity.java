/*
 * Lets the user browse external storage for playable content and start the player, or open a
 * stream by URL. onCreate requests any camera, storage and audio permissions not yet granted,
 * checks the storage state, restores the last URL and lists the storage root. getDir rebuilds the
 * shared fileitemlist, redraws the breadcrumb buttons through addPathButton, and installs a new
 * FileListAdapter that reads that list. The item listener indexes the same list by position, so
 * the list and the adapter must be replaced together. Choosing a supported file or submitting the
 * URL starts DBPlayerTest with a path in the content_root_path extra.
 */
package com.elmelix.hypermedia.dreambookplayer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bytedance.applog.tracker.Tracker;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileSearchActivity extends Activity {

    /**
     * Same object as activity; both let inner listeners and the adapter reach the activity without
     * a qualified this.
     */
    private Context context = this;
    private final Activity activity = this;
    /**
     * Scratch entry reused while getDir builds a listing; it carries no meaning between calls.
     */
    private FileItem fileitem;
    /**
     * Entries currently shown, in display order; null until the first getDir call, and each later
     * call replaces it with a new list.
     */
    private ArrayList<FileItem> fileitemlist = null;
    private ListView filelistview;
    private LinearLayout pathLayout;
    /**
     * Target path for each breadcrumb button, indexed by the button's id, which addPathButton sets
     * to the button's array index.
     */
    private String[] click_path;
    private Button[] pathButton;
    private EditText editText_URL;

    /**
     * Evaluated once when the class loads; it is the first folder listed, the target of every HOME
     * button, and its parent is where getDir stops offering "../".
     */
    public static final String root = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static String DOWNLOAD_PATH = "http://192.168.200.75/增量更新-0";

    private SharedPreferences.Editor editor;

    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;
    private static final int MY_PERMISSIONS_REQUEST_CALL_CAMERA = 2;
    /**
     * Checked one by one in onCreate; only those not yet granted are requested, together, under
     * MY_PERMISSIONS_REQUEST_CALL_CAMERA.
     */
    String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO};
    List<String> mPermissionList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.filemain);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR); // 依感應器決定螢幕方向

        for (int i = 0; i < permissions.length; i++){
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
        // Skipped when everything is already granted, so no dialog appears; otherwise the answer
        // arrives later in onRequestPermissionsResult while onCreate carries on.
        if (!mPermissionList.isEmpty()){
            ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), MY_PERMISSIONS_REQUEST_CALL_CAMERA);
        }

        // Computed before the list setup below, which runs only when storage is mounted, read-only
        // or not.
        boolean bCanRun = SDcardChacked();
        SharedPreferences share = getSharedPreferences("share",MODE_PRIVATE);
        editor = share.edit();
        editText_URL = (EditText)findViewById(R.id.editText_URL);
        // Restores the URL saved by the last submit, with a built-in default on first run.
        editText_URL.setText(share.getString("url", "https://192.168.5.56/1"));
        Button button_url_ok = (Button)findViewById(R.id.button_url_ok);
        button_url_ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Tracker.onClick(v);
                // App-specific folder under external storage, created on demand and passed to the
                // player as the content root for streamed data.
                File file = new File(Environment.getExternalStorageDirectory() + "/Android/data/"+getPackageName()+"/files/"+"streamdownload");
                if (!file.exists()) {
                    file.mkdirs();
                }
                String url = editText_URL.getText().toString();
                editor.putString("url", url);
                // commit writes synchronously, so the URL is stored before the player starts.
                editor.commit();

                // The keyboard is hidden only when a URL was entered; the player is started either
                // way, even with an empty URL.
                if (!TextUtils.isEmpty(url)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                Intent intent = new Intent(FileSearchActivity.this, DBPlayerTest.class);
                intent.putExtra("content_root_path", file.getAbsolutePath());
                intent.putExtra("stream_url", url);
                startActivity(intent);
            }
        });
        if (bCanRun) {
            pathLayout = (LinearLayout) findViewById(R.id.layout_bnt_path);
            filelistview = (ListView) findViewById(R.id.filelist);
            // The clicked position maps straight into fileitemlist because the adapter shows that
            // list in order.
            filelistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Tracker.onItemClick(parent, view, position, id);
                    String filepath = fileitemlist.get(position).getFilepath();
                    final File file = new File(filepath);
                    Uri uri = Uri.fromFile(file);
                    Intent Itt = new Intent(Intent.ACTION_VIEW, uri);
                    Itt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Itt.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    // Folders, including the "../" and root entries, are browsed in place; the
                    // read check keeps a folder whose contents can't be listed from being opened.
                    if (file.isDirectory()) {
                        if (file.canRead()) {
                            getDir(fileitemlist.get(position).getFilepath());
                        } else {
                            Toast.makeText(FileSearchActivity.this, "No Read File.", Toast.LENGTH_LONG).show();
                        }
                    } else if (file.getName().endsWith(".zip") || file.getName().endsWith(".dbz")) {
                        Intent intent = new Intent(FileSearchActivity.this, DBPlayerTest.class);
                        intent.putExtra("content_root_path", file.getAbsolutePath());
                        startActivity(intent);
                    } else if (file.getName().endsWith(".dbx")) {
                        Intent intent = new Intent(FileSearchActivity.this, DBPlayerTest.class);
                        intent.putExtra("content_root_path", file.getAbsolutePath());
                        startActivity(intent);
                    } else if (file.getName().endsWith(".st")) {
                        Intent intent = new Intent(FileSearchActivity.this, DBPlayerTest.class);
                        intent.putExtra("content_root_path", file.getAbsolutePath());
                        startActivity(intent);
                    } else if (file.getName().endsWith(".dbplayer")) {
                        Intent intent = new Intent(FileSearchActivity.this, DBPlayerTest.class);
                        intent.putExtra("content_root_path", file.getAbsolutePath());
                        startActivity(intent);
                    } else{
                        Toast.makeText(FileSearchActivity.this, "No Open File.", Toast.LENGTH_LONG).show();
                    }
                }
            });

            // The first listing shows the storage root; if it throws, an error toast is shown and
            // the activity closes.
            try {
                getDir(root);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, R.string.error, Toast.LENGTH_LONG).show();
                finish();
            }
        } else {
            Toast.makeText(this, "No Open File.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            int grantResult = grantResults[0];
        } else if (requestCode == MY_PERMISSIONS_REQUEST_CALL_CAMERA){
            for (int i = 0; i < grantResults.length; i++){
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i]) && filelistview != null) {
                    getDir(root);
                }
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        System.out.println("onConfigurationChanged");
    }

    /**
     * Rebuilds the whole view for path: breadcrumb buttons, then navigation entries, then
     * supported children, then a new adapter. Exceptions are printed and not rethrown to the
     * caller.
     */
    private void getDir(String path) {
        try {
            addPathButton(path); // 路徑向導按鈕設定

            fileitemlist = new ArrayList<FileItem>();

            File dir = new File(path);
            // listFiles returns null when path is not a readable directory; the listing then holds
            // only the navigation entries.
            File[] files = dir.listFiles();
            File rootFile = new File(root);

            // "../" entry unless at "/" or at the parent of root
            if (!path.equals("/") && !path.equals(rootFile.getParentFile().getPath())) {
                // "../" carries a real path, dir.getParent(), so clicking it goes through the
                // directory branch like any folder.
                fileitem = new FileItem("../", "dir", dir.getParent());
                fileitemlist.add(fileitem);
            }
            // At root's parent no "../" is offered; instead one entry, named with root's full
            // path, leads back in. Example: with root /storage/emulated/0, viewing
            // /storage/emulated shows that entry first, followed by the folder's own children.
            if (path.equals(rootFile.getParentFile().getPath())) {
                fileitem = new FileItem(root, "dir", root);
                fileitemlist.add(fileitem);
            }
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    File child = files[i];
                    fileitem = new FileItem();
                    // Folders are always listed; files only with a supported extension, tagged
                    // "file" so the adapter picks the file icon; anything else is left out.
                    if (child.isDirectory()) {
                        fileitem.setFilename(child.getName());
                        fileitem.setFilepath(child.getPath());
                        fileitem.setFiletype("dir");
                        fileitemlist.add(fileitem);
                    } else if (child.getName().endsWith(".zip") || child.getName().endsWith(".dbz")) {
                        fileitem.setFilename(child.getName());
                        fileitem.setFilepath(child.getPath());
                        fileitem.setFiletype("file");
                        fileitemlist.add(fileitem);
                    } else if (child.getName().endsWith(".dbx")) {
                        fileitem.setFilename(child.getName());
                        fileitem.setFilepath(child.getPath());
                        fileitem.setFiletype("file");
                        fileitemlist.add(fileitem);
                    } else if (child.getName().endsWith(".st")) {
                        fileitem.setFilename(child.getName());
                        fileitem.setFilepath(child.getPath());
                        fileitem.setFiletype("file");
                        fileitemlist.add(fileitem);
                    } else if (child.getName().endsWith(".dbplayer")) {
                        fileitem.setFilename(child.getName());
                        fileitem.setFilepath(child.getPath());
                        fileitem.setFiletype("file");
                        fileitemlist.add(fileitem);
                    }
                    // Order comes from FileItem's own comparison.
                    Collections.sort(fileitemlist);
                }
            }

            // A new adapter each time makes the list view read the fileitemlist that was just
            // replaced.
            setAdapter();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splitting on "/" keeps the leading empty piece, which becomes a HOME button, and drops
     * trailing ones. Example: "/storage/emulated/0" gives "", "storage", "emulated", "0", so the
     * buttons lead to root, /storage, /storage/emulated and /storage/emulated/0, each path built
     * by appending the next piece.
     */
    private void addPathButton(String path) {
        String[] tmp_path = path.split("/");

        // Removes the previous breadcrumbs; the null check covers a call made before the layout
        // was looked up.
        if (pathLayout != null) {
            pathLayout.removeAllViews();
        }
        pathLayout = (LinearLayout) findViewById(R.id.layout_bnt_path);
        pathButton = new Button[tmp_path.length];
        click_path = new String[tmp_path.length];

        // A path made only of slashes, such as "/", splits to an empty array and gets a lone HOME
        // button instead.
        if (tmp_path.length != 0) { // 如果有路徑

            String strPath = "";
            for (int i = 0; i < tmp_path.length; i++) {
                pathButton[i] = new Button(this);
                // The id doubles as the index into click_path for pathListener.
                pathButton[i].setId(i);
                pathButton[i].setText("/" + tmp_path[i]);

                // Every empty piece maps to root, not to "/", so HOME returns to the storage root.
                if (tmp_path[i].equals("")) {
                    click_path[i] = root;
                    pathButton[i].setText("HOME");
                } else {
                    strPath += "/" + tmp_path[i]; // 組出路徑
                    click_path[i] = strPath;
                }
                pathLayout.addView(pathButton[i]);
                pathButton[i].setOnClickListener(pathListener);
            }
        } else {
            pathButton = new Button[1];
            click_path = new String[1];

            pathButton[0] = new Button(this);
            click_path[0] = root;

            pathButton[0].setId(0);
            pathButton[0].setText("HOME");
            pathLayout.addView(pathButton[0]);
            pathButton[0].setOnClickListener(pathListener);
        }
    }

    /**
     * Shared by all breadcrumb buttons; it relies on click_path matching the buttons made by the
     * latest addPathButton call.
     */
    private Button.OnClickListener pathListener = new Button.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tracker.onClick(v);
            File file = new File(click_path[v.getId()]);
            getDir(file.getPath());
        }
    };

    private void setAdapter() {
        FileListAdapter adapter = new FileListAdapter();
        filelistview.setAdapter(adapter);
    }

    /**
     * Reads the activity's fileitemlist rather than a copy, so each instance only matches the list
     * until the next getDir, which replaces the list and installs a new adapter.
     */
    public class FileListAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public FileListAdapter() {
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return fileitemlist.size();
        }

        public FileItem getItem(int position) {
            return fileitemlist.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // Recycled rows are rebound in full below, so a reused row never keeps an old icon or
            // name.
            if (convertView == null) {
                view = inflater.inflate(R.layout.filerow, parent, false);
            }

            ImageView imageview = (ImageView) view.findViewById(R.id.fileimage);
            TextView filetext = (TextView) view.findViewById(R.id.filetext);

            FileItem item = getItem(position);

            // Folders and navigation entries are tagged "dir" and get the folder icon; everything
            // else gets the file icon.
            if (item.getFiletype().equalsIgnoreCase("dir")) {
                imageview.setImageBitmap(BitmapFactory.decodeResource(FileSearchActivity.this.getResources(), R.drawable.folder));
            } else {
                imageview.setImageBitmap(BitmapFactory.decodeResource(FileSearchActivity.this.getResources(), R.drawable.file));
            }

            filetext.setText(fileitemlist.get(position).getFilename());
            return view;
        }
    }

    /**
     * Returns true for mounted and read-only mounted storage, enough to browse; every state,
     * usable or not, is reported in a toast.
     */
    boolean SDcardChacked() {
        boolean bChecked = false;
        String status = Environment.getExternalStorageState();
        if (status.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            bChecked = true;
            Toast.makeText(context, R.string.SDcard_status_MEDIA_MOUNTED, Toast.LENGTH_LONG).show();
        } else if (status.equalsIgnoreCase(Environment.MEDIA_MOUNTED_READ_ONLY)) {
            bChecked = true;
            Toast.makeText(context, R.string.SDcard_status_MEDIA_MOUNTED_READ_ONLY, Toast.LENGTH_LONG).show();
        } else if (status.equalsIgnoreCase(Environment.MEDIA_REMOVED)) {
            Toast.makeText(context, R.string.SDcard_status_MEDIA_REMOVED, Toast.LENGTH_LONG).show();
        } else if (status.equalsIgnoreCase(Environment.MEDIA_SHARED)) {
            Toast.makeText(context, R.string.SDcard_status_MEDIA_SHARED, Toast.LENGTH_LONG).show();
        } else if (status.equalsIgnoreCase(Environment.MEDIA_BAD_REMOVAL)) {
            Toast.makeText(context, R.string.SDcard_status_MEDIA_BAD_REMOVAL, Toast.LENGTH_LONG).show();
        } else if (status.equalsIgnoreCase(Environment.MEDIA_CHECKING)) {
            Toast.makeText(context, R.string.SDcard_status_MEDIA_CHECKING, Toast.LENGTH_LONG).show();
        } else if (status.equalsIgnoreCase(Environment.MEDIA_NOFS)) {
            Toast.makeText(context, R.string.SDcard_status_MEDIA_NOFS, Toast.LENGTH_LONG).show();
        } else if (status.equalsIgnoreCase(Environment.MEDIA_UNMOUNTABLE)) {
            Toast.makeText(context, R.string.SDcard_status_MEDIA_UNMOUNTABLE, Toast.LENGTH_LONG).show();
        } else if (status.equalsIgnoreCase(Environment.MEDIA_UNMOUNTED)) {
            Toast.makeText(context, R.string.SDcard_status_MEDIA_UNMOUNTED, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, R.string.SDcard_status_ETC, Toast.LENGTH_LONG).show();
        }
        return bChecked;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Each touch goes to Tracker first; the result of normal dispatch is returned unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
