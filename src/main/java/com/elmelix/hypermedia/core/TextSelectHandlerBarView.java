/*
 * Manages the floating bar shown over a text selection and the memo dialog opened from it. Both
 * views are inflated by resource name and added as children of the given MTopLayout. init wires
 * the bar's buttons once; after that, showSelectBar and showMemoDialog measure, colour and place
 * the views at the selected-text point reported by CoreLib, and the close methods hide them again.
 * The highlight colour passes between this class and the layout's support info as a code from 1 to
 * 5. Each colour button, saveMemo and both show methods translate between that code, the
 * selectColor field and the four values passed to CoreLib. Call init before any other method,
 * since every view and the input method manager are first assigned there.
 */
package com.elmelix.hypermedia.core;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.ViewLayout;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.applog.tracker.Tracker;
import com.elmelix.hypermedia.dreambookplayer.TransActivity;

import java.util.Date;

public class TextSelectHandlerBarView {
    /**
     * Used for system services, for the package name in every getIdentifier lookup, for toasts and
     * for starting activities.
     */
    private Activity mActivity;

    /**
     * Inflated without a parent in init and kept GONE until fadeInAnimation makes it visible; it
     * is added to the top layout on the first showSelectBar.
     */
    private View textselectbar;
    /**
     * Handled like the bar, but added to the top layout only once, on the first showMemoDialog,
     * and never removed and re-added.
     */
    private View memoDialog;

    /**
     * Cached in memoDialogLayout so showMemoDialog, closeMemoDialog and cleanMemoData can set its
     * text and window token directly.
     */
    private EditText editTextMemoDialog;
    /**
     * Receives the formatted memo time built in showMemoDialog.
     */
    private TextView textViewDateMemoDialog;

    /**
     * Used only by closeMemoDialog to hide the soft keyboard.
     */
    private InputMethodManager imm;

    /**
     * Set to true in showSelectBar when the bar is wider than a display side; no code here sets it
     * back to false, so the compact sizes keep applying for the rest of this object's life.
     */
    private boolean isoverLayout = false;
    /**
     * Checked by showSelectBar so the fade-in runs only on the first show; the close methods clear
     * it and setTextSelectbarOpen lets callers set it.
     */
    private boolean mOpenTextSelect = false;

    /**
     * Local copy of the memo text taken from the support info when the dialog opens; cleanMemoData
     * empties it.
     */
    private String strSelectedMemo;
    /**
     * Held in milliseconds, while the support info stores the memo time in seconds; see
     * showMemoDialog for the conversion.
     */
    private long dateSelectedMemo;

    /**
     * Starts as red in init and is replaced by a colour button, or by the stored colour code in
     * the show methods and in saveMemo.
     */
    private selectHightLight selectColor;

    /**
     * Owns the added views and supplies resources, display sizes, the GL view size and the shared
     * support info.
     */
    private MTopLayout mTopLayout;

    /**
     * Only stores references; nothing is inflated or looked up until init runs.
     */
    public TextSelectHandlerBarView(Activity activity, MTopLayout mTopLayout) {
        this.mActivity = activity;
        this.mTopLayout = mTopLayout;
    }

    /**
     * The five colours offered on the bar. Each one maps to a support-info code (1 red, 2 blue, 3
     * green, 4 purple, 5 yellow), to a *_none and a *_select swatch drawable, and to a set of memo
     * dialog drawables.
     */
    enum selectHightLight {
        red,
        blue,
        green,
        purple,
        yellow
    }

    /**
     * Must run before any show, close or save call, because the views, their click listeners and
     * the input method manager are all created here. Views and resources are found by name with
     * getIdentifier, which returns 0 when a name does not exist.
     */
    public void init() {
        this.imm = (InputMethodManager) mActivity.getSystemService(mActivity.INPUT_METHOD_SERVICE);

        //Text select bar
        LayoutInflater mInflater = (LayoutInflater) mActivity.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent so the view has no parent yet and can be handed to the top
        // layout later, in showSelectBar.
        textselectbar = mInflater.inflate(getResources().getIdentifier(
                "dbp_textselect_handlerbar_views", "layout", mActivity.getPackageName()), null);
        textselectbar.setVisibility(View.GONE);
        // Listeners are attached right after inflation, while the bar is still hidden, so they are
        // in place before the bar can first appear.
        textSelectBarEvent();

        //memo dialog
        memoDialog = mInflater.inflate(getResources().getIdentifier(
                "dbp_memo_dialog", "layout", mActivity.getPackageName()), null);
        memoDialog.setVisibility(View.GONE);
        // Only caches the two memo views; their content is filled in each time showMemoDialog
        // runs.
        memoDialogLayout();

        // Red is the default until a button is pressed or a colour is restored from the support
        // info.
        selectColor = selectHightLight.red;
    }

    /**
     * Resources come from the top layout view, and every drawable, layout, id, anim and string
     * name in this class is resolved against them.
     */
    private Resources getResources() {
        return mTopLayout.getResources();
    }

    /**
     * These helpers read static values from MTopLayout that feed the overflow check and both
     * positioning calls.
     */
    private double getDisplayHeight() {
        return MTopLayout.getDisplayHeight();
    }

    private double getDisplayWidth() {
        return MTopLayout.getDisplayWidth();
    }

    private double getContentWidth() {
        return MTopLayout.getContentWidth();
    }

    private double getContentHeight() {
        return MTopLayout.getContentHeight();
    }

    /**
     * Adding and removing go through the top layout, so the bar and the dialog are its children
     * and are placed by the layout params set in the show methods.
     */
    private void addView(View view) {
        mTopLayout.addView(view);
    }

    private void removeView(View view) {
        mTopLayout.removeView(view);
    }


    /**
     * Applies the compact sizes used once the bar is too wide: 48 by 48 for the action icons, 1 by
     * 38 for the separators, 638 by 1 for the bottom line, 60 by 80 for the swatches and 60 by 116
     * for the dummy swatch. Only showSelectBar calls it, right after setting isoverLayout.
     */
    private void textSelectBarLayout() {
        ViewLayout.setLayoutParam(mActivity, textselectbar.findViewById(getResources().getIdentifier("imageView_text_copy", "id", mActivity.getPackageName())),
                48, 48, -1234, -1234);
        ViewLayout.setLayoutParam(mActivity, textselectbar.findViewById(getResources().getIdentifier("view1", "id", mActivity.getPackageName())),
                1, 38, -1234, -1234);
        ViewLayout.setLayoutParam(mActivity, textselectbar.findViewById(getResources().getIdentifier("imageView_add_memo", "id", mActivity.getPackageName())),
                48, 48, -1234, -1234);
        ViewLayout.setLayoutParam(mActivity, textselectbar.findViewById(getResources().getIdentifier("view2", "id", mActivity.getPackageName())),
                1, 38, -1234, -1234);
        ViewLayout.setLayoutParam(mActivity, textselectbar.findViewById(getResources().getIdentifier("imageView_text_search", "id", mActivity.getPackageName())),
                48, 48, -1234, -1234);
        ViewLayout.setLayoutParam(mActivity, textselectbar.findViewById(getResources().getIdentifier("view3", "id", mActivity.getPackageName())),
                1, 38, -1234, -1234);
        ViewLayout.setLayoutParam(mActivity, textselectbar.findViewById(getResources().getIdentifier("imageView_web_search", "id", mActivity.getPackageName())),
                48, 48, -1234, -1234);
        ViewLayout.setLayoutParam(mActivity, textselectbar.findViewById(getResources().getIdentifier("view4", "id", mActivity.getPackageName())),
                1, 38, -1234, -1234);
        ViewLayout.setLayoutParam(mActivity, textselectbar.findViewById(getResources().getIdentifier("imageView_delete_hightlight", "id", mActivity.getPackageName())),
                48, 48, -1234, -1234);
        ViewLayout.setLayoutParam(mActivity, textselectbar.findViewById(getResources().getIdentifier("view_bottom", "id", mActivity.getPackageName())),
                638, 1, -1234, -1234);

        // 60 by 80 is the unselected swatch size; in the compact layout, selectHightlight gives
        // the chosen swatch 60 by 116, the same height as the dummy.
        ViewLayout.setLayoutParam(mActivity, textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_red", "id", mActivity.getPackageName())),
                60, 80, -1234, -1234);
        ViewLayout.setLayoutParam(mActivity, textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_blue", "id", mActivity.getPackageName())),
                60, 80, -1234, -1234);
        ViewLayout.setLayoutParam(mActivity, textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_green", "id", mActivity.getPackageName())),
                60, 80, -1234, -1234);
        ViewLayout.setLayoutParam(mActivity, textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_purple", "id", mActivity.getPackageName())),
                60, 80, -1234, -1234);
        ViewLayout.setLayoutParam(mActivity, textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_yellow", "id", mActivity.getPackageName())),
                60, 80, -1234, -1234);

        ViewLayout.setLayoutParam(mActivity, textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_dummy", "id", mActivity.getPackageName())),
                60, 116, -1234, -1234);
    }

    /**
     * Attaches one click listener per bar button. Each listener first reports the click to
     * Tracker, then acts on the selection held in the support info or in CoreLib.
     */
    private void textSelectBarEvent() {
        textselectbar.findViewById(getResources().getIdentifier("imageView_text_copy",
                "id", mActivity.getPackageName())).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // Uses the older android.text.ClipboardManager, whose setText puts the selected
                // text on the clipboard as plain text.
                final ClipboardManager mClipBoardManager = (ClipboardManager) mActivity.getSystemService(Activity.CLIPBOARD_SERVICE);
                mClipBoardManager.setText(mTopLayout.getSupportInfo().strSelectedTextPart);
                // Toast.makeText receives the resource id of the message string here, not the text
                // itself.
                Toast.makeText(mActivity, getResources().getIdentifier(
                        "text_capy_message", "string", mActivity.getPackageName()), Toast.LENGTH_LONG).show();
            }
        });

        textselectbar.findViewById(getResources().getIdentifier("imageView_add_memo",
                "id", mActivity.getPackageName())).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // The bar is hidden before the dialog opens, so the two are not shown at once.
                // Calling bringToFront after showMemoDialog moves the dialog above the other
                // children of the top layout.
                textselectbar.setVisibility(View.GONE);

                showMemoDialog();

                memoDialog.bringToFront();
            }
        });

        textselectbar.findViewById(getResources().getIdentifier("imageView_text_search",
                "id", mActivity.getPackageName())).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // After the search is handed to the side menu, the bar is hidden and the CoreLib
                // selection is cleared.
                mTopLayout.searchSideMenuOpen();
                textselectbar.setVisibility(View.GONE);
                CoreLib.clearTextSelect();
            }
        });

        textselectbar.findViewById(getResources().getIdentifier("imageView_web_search",
                "id", mActivity.getPackageName())).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // The web search intent is implicit. If no app handles it, startActivity throws,
                // and the catch prints the trace so the exception does not leave the click
                // handler.
                try {
                    Intent intent = new Intent("android.intent.action.WEB_SEARCH");
                    intent.putExtra("query", mTopLayout.getSupportInfo().strSelectedTextPart);
                    mActivity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        textselectbar.findViewById(getResources().getIdentifier("imageView_web_trans",
                "id", mActivity.getPackageName())).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                try {
                    // Unlike web search, this starts TransActivity directly, with the selected
                    // text as the query extra.
                    Intent intent = new Intent(mActivity, TransActivity.class);
                    intent.putExtra("query", mTopLayout.getSupportInfo().strSelectedTextPart);
                    mActivity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        textselectbar.findViewById(getResources().getIdentifier("imageView_delete_hightlight",
                "id", mActivity.getPackageName())).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // After the highlight is removed, the delete icon is refreshed from
                // checkSelectedMemos(false). closeSelectBar then also closes the memo dialog and
                // clears its data.
                CoreLib.removeHighlight();
                setDeleteHighlightImage(CoreLib.checkSelectedMemos(false));
                closeSelectBar();
            }
        });

        // Every colour button follows these steps with its own code and values. The swatches and
        // selectColor are updated first, because cleanMemoData below writes the code for
        // selectColor into the support info. When checkSelectedMemos(false) holds after the
        // refresh, the selected memo is stored again with its current text in red and code 1 is
        // recorded. Otherwise memo data is cleared, a red highlight is set and the delete icon
        // follows checkSelectedMemos(true).
        textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_red",
                "id", mActivity.getPackageName())).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                selectHightlight(selectHightLight.red);
                selectColor = selectHightLight.red;
                CoreLib.frontMemosCheck(mTopLayout.getSupportInfo());
                if (CoreLib.checkSelectedMemos(false)) {
                    setDeleteHighlightImage(true);
                    // The values 203, 32, 33, 127 are the same ones saveMemo passes for red, so
                    // the two places must change together.
                    CoreLib.setMemo(mTopLayout.getSupportInfo().strSelectedMemo, 203, 32, 33, 127);
                    // Code 1 is what showSelectBar, showMemoDialog and saveMemo map back to red.
                    mTopLayout.getSupportInfo().colorSelectedMemo = 1;
                } else {
                    cleanMemoData();
                    // frontMemosCheck runs again because cleanMemoData has just rewritten the
                    // support info and cleared the temporary memo.
                    CoreLib.frontMemosCheck(mTopLayout.getSupportInfo());
                    CoreLib.setHighlight(203, 32, 33, 127);
                    if (CoreLib.checkSelectedMemos(true)) {
                        setDeleteHighlightImage(true);
                    } else {
                        setDeleteHighlightImage(false);
                    }
                }
            }
        });
        // Same steps as the red button, with code 2 and the values 45, 142, 191, 127.
        textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_blue",
                "id", mActivity.getPackageName())).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                selectHightlight(selectHightLight.blue);
                selectColor = selectHightLight.blue;
                CoreLib.frontMemosCheck(mTopLayout.getSupportInfo());
                if (CoreLib.checkSelectedMemos(false)) {
                    setDeleteHighlightImage(true);
                    CoreLib.setMemo(mTopLayout.getSupportInfo().strSelectedMemo, 45, 142, 191, 127);
                    mTopLayout.getSupportInfo().colorSelectedMemo = 2;
                } else {
                    cleanMemoData();
                    CoreLib.frontMemosCheck(mTopLayout.getSupportInfo());
                    CoreLib.setHighlight(45, 142, 191, 127);
                    if (CoreLib.checkSelectedMemos(true)) {
                        setDeleteHighlightImage(true);
                    } else {
                        setDeleteHighlightImage(false);
                    }
                }
            }
        });
        // Same steps as the red button, with code 3 and the values 94, 175, 98, 127.
        textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_green",
                "id", mActivity.getPackageName())).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                selectHightlight(selectHightLight.green);
                selectColor = selectHightLight.green;
                CoreLib.frontMemosCheck(mTopLayout.getSupportInfo());
                if (CoreLib.checkSelectedMemos(false)) {
                    setDeleteHighlightImage(true);
                    CoreLib.setMemo(mTopLayout.getSupportInfo().strSelectedMemo, 94, 175, 98, 127);
                    mTopLayout.getSupportInfo().colorSelectedMemo = 3;
                } else {
                    cleanMemoData();
                    CoreLib.frontMemosCheck(mTopLayout.getSupportInfo());
                    CoreLib.setHighlight(94, 175, 98, 127);
                    if (CoreLib.checkSelectedMemos(true)) {
                        setDeleteHighlightImage(true);
                    } else {
                        setDeleteHighlightImage(false);
                    }
                }
            }
        });
        // Same steps as the red button, with code 4 and the values 103, 68, 140, 127.
        textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_purple",
                "id", mActivity.getPackageName())).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                selectHightlight(selectHightLight.purple);
                selectColor = selectHightLight.purple;
                CoreLib.frontMemosCheck(mTopLayout.getSupportInfo());
                if (CoreLib.checkSelectedMemos(false)) {
                    setDeleteHighlightImage(true);
                    CoreLib.setMemo(mTopLayout.getSupportInfo().strSelectedMemo, 103, 68, 140, 127);
                    mTopLayout.getSupportInfo().colorSelectedMemo = 4;
                } else {
                    cleanMemoData();
                    CoreLib.frontMemosCheck(mTopLayout.getSupportInfo());
                    CoreLib.setHighlight(103, 68, 140, 127);
                    if (CoreLib.checkSelectedMemos(true)) {
                        setDeleteHighlightImage(true);
                    } else {
                        setDeleteHighlightImage(false);
                    }
                }
            }
        });
        // Same steps as the red button, with code 5 and the values 233, 158, 21, 127.
        textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_yellow",
                "id", mActivity.getPackageName())).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                selectHightlight(selectHightLight.yellow);
                selectColor = selectHightLight.yellow;

                CoreLib.frontMemosCheck(mTopLayout.getSupportInfo());
                if (CoreLib.checkSelectedMemos(false)) {
                    setDeleteHighlightImage(true);
                    CoreLib.setMemo(mTopLayout.getSupportInfo().strSelectedMemo, 233, 158, 21, 127);
                    mTopLayout.getSupportInfo().colorSelectedMemo = 5;
                } else {
                    cleanMemoData();
                    CoreLib.frontMemosCheck(mTopLayout.getSupportInfo());
                    CoreLib.setHighlight(233, 158, 21, 127);
                    if (CoreLib.checkSelectedMemos(true)) {
                        setDeleteHighlightImage(true);
                    } else {
                        setDeleteHighlightImage(false);
                    }
                }
            }
        });
    }

    /**
     * Only looks up the two views by name and stores them in fields.
     */
    private void memoDialogLayout() {
        editTextMemoDialog = (EditText) memoDialog.findViewById(getResources().getIdentifier(
                "editText_memo_dialog", "id", mActivity.getPackageName()));

        textViewDateMemoDialog = (TextView) memoDialog.findViewById(getResources().getIdentifier(
                "textView_memo_dialog_times", "id", mActivity.getPackageName()));
    }

    /**
     * Resets all five swatches to their *_none drawables and, in the compact layout, back to 60 by
     * 80, so a previously chosen swatch loses its taller size.
     */
    private void initHightlight() {
        int resId = getResources().getIdentifier("dbp_hightlight_red_none",
                "drawable", mActivity.getPackageName());
        ((ImageView) textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_red",
                "id", mActivity.getPackageName()))).setImageResource(resId);

        resId = getResources().getIdentifier("dbp_hightlight_blue_none",
                "drawable", mActivity.getPackageName());
        ((ImageView) textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_blue",
                "id", mActivity.getPackageName()))).setImageResource(resId);

        resId = getResources().getIdentifier("dbp_hightlight_green_none",
                "drawable", mActivity.getPackageName());
        ((ImageView) textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_green",
                "id", mActivity.getPackageName()))).setImageResource(resId);

        resId = getResources().getIdentifier("dbp_hightlight_purple_none",
                "drawable", mActivity.getPackageName());
        ((ImageView) textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_purple",
                "id", mActivity.getPackageName()))).setImageResource(resId);

        resId = getResources().getIdentifier("dbp_hightlight_yellow_none",
                "drawable", mActivity.getPackageName());
        ((ImageView) textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_yellow",
                "id", mActivity.getPackageName()))).setImageResource(resId);

        if (isoverLayout) {
            ViewLayout.setLayoutParam(mActivity, textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_red", "id",
                    mActivity.getPackageName())), 60, 80, -1234, -1234);
            ViewLayout.setLayoutParam(mActivity, textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_blue", "id",
                    mActivity.getPackageName())), 60, 80, -1234, -1234);
            ViewLayout.setLayoutParam(mActivity, textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_green", "id",
                    mActivity.getPackageName())), 60, 80, -1234, -1234);
            ViewLayout.setLayoutParam(mActivity, textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_purple", "id",
                    mActivity.getPackageName())), 60, 80, -1234, -1234);
            ViewLayout.setLayoutParam(mActivity, textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_yellow", "id",
                    mActivity.getPackageName())), 60, 80, -1234, -1234);
        }
    }

    /**
     * Resets every swatch through initHightlight, then marks only the given colour with its
     * *_select drawable, sized 60 by 116 in the compact layout. Example: choosing blue after red
     * leaves red at *_none and 60 by 80, and blue at *_select.
     */
    private void selectHightlight(selectHightLight color) {
        int resId;

        initHightlight();

        if (color == selectHightLight.red) {
            resId = getResources().getIdentifier("dbp_hightlight_red_select",
                    "drawable", mActivity.getPackageName());
            ((ImageView) textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_red",
                    "id", mActivity.getPackageName()))).setImageResource(resId);
            if (isoverLayout) {
                ViewLayout.setLayoutParam(mActivity, textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_red", "id",
                        mActivity.getPackageName())), 60, 116, -1234, -1234);
            }
        } else if (color == selectHightLight.blue) {
            resId = getResources().getIdentifier("dbp_hightlight_blue_select",
                    "drawable", mActivity.getPackageName());
            ((ImageView) textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_blue",
                    "id", mActivity.getPackageName()))).setImageResource(resId);
            if (isoverLayout) {
                ViewLayout.setLayoutParam(mActivity, textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_blue", "id",
                        mActivity.getPackageName())), 60, 116, -1234, -1234);
            }
        } else if (color == selectHightLight.green) {
            resId = getResources().getIdentifier("dbp_hightlight_green_select",
                    "drawable", mActivity.getPackageName());
            ((ImageView) textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_green",
                    "id", mActivity.getPackageName()))).setImageResource(resId);
            if (isoverLayout) {
                ViewLayout.setLayoutParam(mActivity, textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_green", "id",
                        mActivity.getPackageName())), 60, 116, -1234, -1234);
            }
        } else if (color == selectHightLight.purple) {
            resId = getResources().getIdentifier("dbp_hightlight_purple_select",
                    "drawable", mActivity.getPackageName());
            ((ImageView) textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_purple",
                    "id", mActivity.getPackageName()))).setImageResource(resId);
            if (isoverLayout) {
                ViewLayout.setLayoutParam(mActivity, textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_purple", "id",
                        mActivity.getPackageName())), 60, 116, -1234, -1234);
            }
        } else if (color == selectHightLight.yellow) {
            resId = getResources().getIdentifier("dbp_hightlight_yellow_select",
                    "drawable", mActivity.getPackageName());
            ((ImageView) textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_yellow",
                    "id", mActivity.getPackageName()))).setImageResource(resId);
            if (isoverLayout) {
                ViewLayout.setLayoutParam(mActivity, textselectbar.findViewById(getResources().getIdentifier("imageView_hightlight_yellow", "id",
                        mActivity.getPackageName())), 60, 116, -1234, -1234);
            }
        }
    }

    /**
     * Swaps only the icon between the active and the disabled drawable; the click listener stays
     * attached in both cases.
     */
    public void setDeleteHighlightImage(boolean enable) {
        int resource;

        if (enable) {
            resource = getResources().getIdentifier("dbp_text_handle_delete",
                    "drawable", mActivity.getPackageName());
            ((ImageView) textselectbar.findViewById(getResources().getIdentifier("imageView_delete_hightlight",
                    "id", mActivity.getPackageName()))).setImageResource(resource);
        } else {
            resource = getResources().getIdentifier("dbp_button_delete_disable",
                    "drawable", mActivity.getPackageName());
            ((ImageView) textselectbar.findViewById(getResources().getIdentifier("imageView_delete_hightlight",
                    "id", mActivity.getPackageName()))).setImageResource(resource);
        }
    }

    /**
     * The isMemoDialog flag decides whether the dialog or the bar becomes visible, whichever view
     * is passed. The fade itself runs on the passed inner view.
     */
    public void fadeInAnimation(final View view, final boolean isMemoDialog) {
        final Animation animationFadeIn = AnimationUtils.loadAnimation(mActivity, getResources().getIdentifier(
                "dbp_fade_in", "anim", mActivity.getPackageName()));
        // Alpha 0 keeps the view unseen between becoming visible and the posted runnable, which
        // restores alpha 1 and starts the fade.
        view.setAlpha(0);
        if (isMemoDialog)
            memoDialog.setVisibility(View.VISIBLE);
        else
            textselectbar.setVisibility(View.VISIBLE);
        // The callbacks are empty, so nothing happens when the fade starts, repeats or ends.
        animationFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });
        // new Handler() binds to the calling thread's Looper, so callers must be on a thread that
        // has one, such as the UI thread.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                view.setAlpha(1);
                view.startAnimation(animationFadeIn);
            }
        });
    }

    /**
     * Both branches return the field, so the result is null only when init has not run.
     */
    public View getTextSelectbar() {
        if (textselectbar != null)
            return textselectbar;

        return null;
    }

    /**
     * Only sets the flag; it shows or hides nothing.
     */
    public void setTextSelectbarOpen(boolean enable) {
        mOpenTextSelect = enable;
    }

    /**
     * Reports the flag as last set by the show, close or setter methods, not the actual visibility
     * of the views.
     */
    public boolean getTextSelectbarOpen() {
        return mOpenTextSelect;
    }

    /**
     * Shows or moves the bar for the current selection. The bar is attached and measured before
     * the compact check and before the final layout params, because both use the measured size.
     */
    public void showSelectBar() {
        // close the menu toolbar if it is shown
        if (MTopLayout.getMenuBarView().getMenuView().getVisibility() == View.VISIBLE)
            MTopLayout.getMenuBarView().setToolbarClose(true);

        // The fade runs only on the first show; later calls while the bar is open only move it and
        // refresh it.
        if (mOpenTextSelect == false) {
            fadeInAnimation(textselectbar.findViewById(getResources().getIdentifier(
                    "linearLayout_textSelect", "id", mActivity.getPackageName())), false);
        }
        mOpenTextSelect = true;

        // The tag marks that the bar has already been added to the top layout. Later calls remove
        // it and add it again rather than adding it a second time.
        if (textselectbar.getTag() == null) {
            textselectbar.setTag("selectedTextView");
            addView(textselectbar);
            Log.i("DBPlayer", "null");
        } else {
            Log.i("DBPlayer", "not null");
            removeView(textselectbar);
            addView(textselectbar);
        }
        int x = CoreLib.getSelectedTextPosX();
        int y = CoreLib.getSelectedTextPosY();

        // Both measure specs are 0, which is UNSPECIFIED with size 0, so the bar reports its
        // natural, unconstrained size.
        textselectbar.measure(0, 0);

        // Testing both display sides switches to the compact layout whenever the bar is wider than
        // the shorter side. Example: an 800 px bar on a 1080 by 720 display is narrower than 1080
        // but wider than 720, so isoverLayout becomes true.
        if (textselectbar.getMeasuredWidth() > getDisplayWidth() || textselectbar.getMeasuredWidth() > getDisplayHeight()) {
            isoverLayout = true;
            textSelectBarLayout();
        }

        // After frontMemosCheck refreshes the support info, the delete icon is active when either
        // checkSelectedMemos(true) or checkSelectedMemos(false) holds.
        CoreLib.frontMemosCheck(mTopLayout.getSupportInfo());
        if (CoreLib.checkSelectedMemos(true)) {
            setDeleteHighlightImage(true);
        } else if (CoreLib.checkSelectedMemos(false)) {
            setDeleteHighlightImage(true);
        } else {
            setDeleteHighlightImage(false);
        }

        // Restores the colour from the stored code; a code outside 1 to 5 leaves selectColor as it
        // was.
        if (mTopLayout.getSupportInfo().colorSelectedMemo == 1) {// red
            selectColor = selectHightLight.red;
        } else if (mTopLayout.getSupportInfo().colorSelectedMemo == 2) {   // blue
            selectColor = selectHightLight.blue;
        } else if (mTopLayout.getSupportInfo().colorSelectedMemo == 3) {   // green
            selectColor = selectHightLight.green;
        } else if (mTopLayout.getSupportInfo().colorSelectedMemo == 4) {   // purple
            selectColor = selectHightLight.purple;
        } else if (mTopLayout.getSupportInfo().colorSelectedMemo == 5) {   // yellow
            selectColor = selectHightLight.yellow;
        }

        // selectHightlight also calls initHightlight, so afterwards only the swatch for
        // selectColor is marked.
        initHightlight();
        selectHightlight(selectColor);

        // The position comes from the measured size, the selected-text point from CoreLib, the GL
        // view size, and the display and content sizes. The last argument is false here and true
        // for the memo dialog.
        textselectbar.setLayoutParams(ViewLayout.getLayoutParam(mActivity, textselectbar,
                textselectbar.getMeasuredWidth(), textselectbar.getMeasuredHeight(), x, y, true, mTopLayout.getGlView().mWidth, mTopLayout.getGlView().mHeight, true,
                getDisplayWidth(), getDisplayHeight(), getContentWidth(), getContentHeight(), false));
    }

    /**
     * Closes the memo dialog first, which clears the memo data and hides the keyboard, then hides
     * the bar and clears the open flag.
     */
    public void closeSelectBar() {
        closeMemoDialog();
        textselectbar.setVisibility(View.GONE);
        mOpenTextSelect = false;
    }

    /**
     * Fills and places the memo dialog for the current selection. The colour, text and date are
     * read from the support info after frontMemosCheck has refreshed it.
     */
    public void showMemoDialog() {
        // close the menu toolbar if it is shown
        if (MTopLayout.getMenuBarView().getMenuView().getVisibility() == View.VISIBLE)
            MTopLayout.getMenuBarView().setToolbarClose(false);

        // Unlike showSelectBar, this closes the toolbar with false, and the fade runs on every
        // call.
        fadeInAnimation(memoDialog.findViewById(getResources().getIdentifier("linearLayout_topMemoDialog", "id", mActivity.getPackageName())), true);
        mOpenTextSelect = true;

        // The dialog is added to the top layout only on the first call; later calls keep its
        // existing place.
        if (memoDialog.getTag() == null) {
            memoDialog.setTag("memodialog");
            addView(memoDialog);
            Log.i("DBPlayer", "null");
        } else {
            Log.i("DBPlayer", "not null");
        }
        int x = CoreLib.getSelectedTextPosX();
        int y = CoreLib.getSelectedTextPosY();

        // The bar is measured as well, because its width is the lower bound for the dialog width
        // computed below.
        textselectbar.measure(0, 0);
        memoDialog.measure(0, 0);

        CoreLib.frontMemosCheck(mTopLayout.getSupportInfo());
        if (mTopLayout.getSupportInfo().colorSelectedMemo == 1) {// red
            selectColor = selectHightLight.red;
        } else if (mTopLayout.getSupportInfo().colorSelectedMemo == 2) {   // blue
            selectColor = selectHightLight.blue;
        } else if (mTopLayout.getSupportInfo().colorSelectedMemo == 3) {   // green
            selectColor = selectHightLight.green;
        } else if (mTopLayout.getSupportInfo().colorSelectedMemo == 4) {   // purple
            selectColor = selectHightLight.purple;
        } else if (mTopLayout.getSupportInfo().colorSelectedMemo == 5) {   // yellow
            selectColor = selectHightLight.yellow;
        }

        // The red drawables are the defaults, so the background and arrows are always set even if
        // no colour branch matches.
        int resId = getResources().getIdentifier("dbp_memo_rounded_edges_red",
                "drawable", mActivity.getPackageName());
        int resIdUp = getResources().getIdentifier("dbp_memo_dialog_red_up",
                "drawable", mActivity.getPackageName());
        int resIdDown = getResources().getIdentifier("dbp_memo_dialog_red_down",
                "drawable", mActivity.getPackageName());

        if (selectColor == selectHightLight.red) {     // red
            resId = getResources().getIdentifier("dbp_memo_rounded_edges_red",
                    "drawable", mActivity.getPackageName());
            resIdUp = getResources().getIdentifier("dbp_memo_dialog_red_up",
                    "drawable", mActivity.getPackageName());
            resIdDown = getResources().getIdentifier("dbp_memo_dialog_red_down",
                    "drawable", mActivity.getPackageName());
        } else if (selectColor == selectHightLight.blue) {     // blue
            resId = getResources().getIdentifier("dbp_memo_rounded_edges_blue",
                    "drawable", mActivity.getPackageName());
            resIdUp = getResources().getIdentifier("dbp_memo_dialog_blue_up",
                    "drawable", mActivity.getPackageName());
            resIdDown = getResources().getIdentifier("dbp_memo_dialog_blue_down",
                    "drawable", mActivity.getPackageName());
        } else if (selectColor == selectHightLight.green) {     // green
            resId = getResources().getIdentifier("dbp_memo_rounded_edges_green",
                    "drawable", mActivity.getPackageName());
            resIdUp = getResources().getIdentifier("dbp_memo_dialog_green_up",
                    "drawable", mActivity.getPackageName());
            resIdDown = getResources().getIdentifier("dbp_memo_dialog_green_down",
                    "drawable", mActivity.getPackageName());
        } else if (selectColor == selectHightLight.purple) {     // purple
            resId = getResources().getIdentifier("dbp_memo_rounded_edges_purple",
                    "drawable", mActivity.getPackageName());
            resIdUp = getResources().getIdentifier("dbp_memo_dialog_purple_up",
                    "drawable", mActivity.getPackageName());
            resIdDown = getResources().getIdentifier("dbp_memo_dialog_purple_down",
                    "drawable", mActivity.getPackageName());
        } else if (selectColor == selectHightLight.yellow) {     // yellow
            resId = getResources().getIdentifier("dbp_memo_rounded_edges_yellow",
                    "drawable", mActivity.getPackageName());
            resIdUp = getResources().getIdentifier("dbp_memo_dialog_yellow_up",
                    "drawable", mActivity.getPackageName());
            resIdDown = getResources().getIdentifier("dbp_memo_dialog_yellow_down",
                    "drawable", mActivity.getPackageName());
        }

        // The background and both arrow images take the drawables chosen for selectColor.
        LinearLayout memoBG = (LinearLayout) memoDialog.findViewById(getResources().getIdentifier(
                "linearLayout_memoDialog", "id", mActivity.getPackageName()));
        memoBG.setBackgroundResource(resId);

        ImageView memoUp = (ImageView) memoDialog.findViewById(getResources().getIdentifier(
                "imageView_memo_arrow_up", "id", mActivity.getPackageName()));
        memoUp.setImageResource(resIdUp);

        ImageView memoDown = (ImageView) memoDialog.findViewById(getResources().getIdentifier(
                "imageView_memo_arrow_down", "id", mActivity.getPackageName()));
        memoDown.setImageResource(resIdDown);

        // The memo text is copied from the support info, so an empty stored memo leaves the field
        // empty.
        strSelectedMemo = mTopLayout.getSupportInfo().strSelectedMemo;
        // A stored date of 0 means there is none, and the current time is shown instead. Otherwise
        // the stored seconds are multiplied by 1000 for Date; a stored 60, for example, becomes
        // 60000.
        if (mTopLayout.getSupportInfo().dateSelectedMemo != 0) {
            dateSelectedMemo = mTopLayout.getSupportInfo().dateSelectedMemo;
            dateSelectedMemo = dateSelectedMemo * 1000;
        } else
            dateSelectedMemo = System.currentTimeMillis();
        editTextMemoDialog.setText(strSelectedMemo);

        String AM_PM ;
        // The stored memo date is in seconds and was converted to milliseconds above. Hours from
        // 12 on are PM, hours are shown on a 12-hour clock and zero-padded. Month and day are not padded. Year is
        // offset by 1900 and month by 1, because Date counts them from 1900 and from 0. For
        // example, hour 15 and minute 7 give "PM 03:07".
        Date sDate = new Date(dateSelectedMemo);
        int hour = sDate.getHours();
        int minute = sDate.getMinutes();
        String strMinute = Integer.toString(minute);
        if (sDate.getHours() >= 12){
            AM_PM = "PM";
            hour = (sDate.getHours())-12;
        } else {
            AM_PM = "AM";
        }
        // Noon and midnight both reach 0 after the step above and are shown as 12, so 12:30 gives
        // PM 12:30 and 00:30 gives AM 12:30.
        if (hour == 0)
            hour = 12;
        String strHour = Integer.toString(hour);
        if (hour < 10 )
            strHour = "0"+Integer.toString(hour);
        if (minute < 10)
            strMinute = "0"+Integer.toString(minute);

        String dateAndTime = Integer.toString(sDate.getYear()+1900)+"/"+Integer.toString(sDate.getMonth()+1)+"/"
                +Integer.toString(sDate.getDate())+" "+AM_PM+" "+strHour +":"+strMinute;
        textViewDateMemoDialog.setText(dateAndTime);

        // The width starts from the shorter display side, and the height is a fifth of the display
        // height. Example: 1080 by 1920 gives a width of 1080 and a height of 384; 1920 by 1080
        // also gives 1080, with a height of 216.
        int memoWidth = (int) getDisplayWidth();
        int memoHeight = (int) (getDisplayHeight() / 5.0);

        if (getDisplayWidth() > getDisplayHeight())
            memoWidth = (int) getDisplayHeight();

        // pick dialog width and line count by screen size
        int displayType = getResources().getConfiguration().screenLayout;
        int parentWidth = memoWidth;
        // Small and normal screens get the width less 10 px and three lines; larger screens get 70
        // percent and eight lines. Example: a width of 1080 becomes 1070 on a normal screen and
        // 756 on a large one.
        if ((displayType & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            parentWidth = memoWidth - 10;
            editTextMemoDialog.setLines(3);
        } else if ((displayType & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            parentWidth = memoWidth - 10;
            editTextMemoDialog.setLines(3);
        } else{
            parentWidth = (int) (memoWidth * 0.7);
            editTextMemoDialog.setLines(8);
        }

        // Keeps the dialog at least as wide as the bar measured above.
        if(parentWidth < textselectbar.getMeasuredWidth())
            parentWidth = textselectbar.getMeasuredWidth() ;

        // The computed width and memoHeight are passed instead of the dialog's measured size; the
        // final argument is true here and false in showSelectBar.
        memoDialog.setLayoutParams(ViewLayout.getLayoutParam(mActivity, memoDialog,
                parentWidth, memoHeight, x, y, true, mTopLayout.getGlView().mWidth, mTopLayout.getGlView().mHeight, true,
                getDisplayWidth(), getDisplayHeight(), getContentWidth(), getContentHeight(), true));
    }

    /**
     * Clears the memo data before hiding, so saveMemo must be called first if the typed text is to
     * be kept. The keyboard is hidden with the text field's window token, and the open flag is
     * cleared.
     */
    public void closeMemoDialog() {
        mOpenTextSelect = false;
        cleanMemoData();
        imm.hideSoftInputFromWindow(editTextMemoDialog.getWindowToken(), 0);
        memoDialog.setVisibility(View.GONE);
    }

    /**
     * Returns the field set in init, so the result is null until init has run.
     */
    public EditText getEditTextMemoDialog() {
        return editTextMemoDialog;
    }

    /**
     * Empties the text field, and the memo text and date both here and in the support info. It
     * then writes the code for selectColor back as colorSelectedMemo, so the next show restores
     * the current colour, and finally has CoreLib clear its temporary memo.
     */
    public void cleanMemoData() {
        editTextMemoDialog.setText("");
        strSelectedMemo = "";
        mTopLayout.getSupportInfo().strSelectedMemo = "";
        dateSelectedMemo = 0;
        mTopLayout.getSupportInfo().dateSelectedMemo = 0;

        if (selectColor == selectHightLight.red)
            mTopLayout.getSupportInfo().colorSelectedMemo = 1;
        else if (selectColor == selectHightLight.blue)
            mTopLayout.getSupportInfo().colorSelectedMemo = 2;
        else if (selectColor == selectHightLight.green)
            mTopLayout.getSupportInfo().colorSelectedMemo = 3;
        else if (selectColor == selectHightLight.purple)
            mTopLayout.getSupportInfo().colorSelectedMemo = 4;
        else if (selectColor == selectHightLight.yellow)
            mTopLayout.getSupportInfo().colorSelectedMemo = 5;

        CoreLib.clearTempMemo();
    }

    /**
     * Stores the field's text as the memo in the current colour. When checkSelectedMemos(false)
     * holds, the colour stored for the selected memo replaces selectColor; a code outside 1 to 5
     * keeps selectColor.
     */
    public void saveMemo() {
        if (CoreLib.checkSelectedMemos(false)) {
            if (mTopLayout.getSupportInfo().colorSelectedMemo == 1) {// red
                selectColor = selectHightLight.red;
            } else if (mTopLayout.getSupportInfo().colorSelectedMemo == 2) {   // blue
                selectColor = selectHightLight.blue;
            } else if (mTopLayout.getSupportInfo().colorSelectedMemo == 3) {   // green
                selectColor = selectHightLight.green;
            } else if (mTopLayout.getSupportInfo().colorSelectedMemo == 4) {   // purple
                selectColor = selectHightLight.purple;
            } else if (mTopLayout.getSupportInfo().colorSelectedMemo == 5) {   // yellow
                selectColor = selectHightLight.yellow;
            }
        }
        // The text is read through a new findViewById lookup of the same view as
        // editTextMemoDialog. Each colour's values match the ones its colour button passes to
        // CoreLib.
        if (selectColor == selectHightLight.red) {
            CoreLib.setMemo(((EditText) memoDialog.findViewById(getResources().getIdentifier(
                    "editText_memo_dialog", "id", mActivity.getPackageName()))).getText().toString(), 203, 32, 33, 127);
        } else if (selectColor == selectHightLight.blue) {
            CoreLib.setMemo(((EditText) memoDialog.findViewById(getResources().getIdentifier(
                    "editText_memo_dialog", "id", mActivity.getPackageName()))).getText().toString(), 45, 142, 191, 127);
        } else if (selectColor == selectHightLight.green) {
            CoreLib.setMemo(((EditText) memoDialog.findViewById(getResources().getIdentifier(
                    "editText_memo_dialog", "id", mActivity.getPackageName()))).getText().toString(), 94, 175, 98, 127);
        } else if (selectColor == selectHightLight.purple) {
            CoreLib.setMemo(((EditText) memoDialog.findViewById(getResources().getIdentifier(
                    "editText_memo_dialog", "id", mActivity.getPackageName()))).getText().toString(), 103, 68, 140, 127);
        } else if (selectColor == selectHightLight.yellow) {
            CoreLib.setMemo(((EditText) memoDialog.findViewById(getResources().getIdentifier(
                    "editText_memo_dialog", "id", mActivity.getPackageName()))).getText().toString(), 233, 158, 21, 127);
        }
    }

    /**
     * Returns the dialog view inflated in init, whether or not it is currently shown.
     */
    public View getMemoDialog() {
        return memoDialog;
    }

    /**
     * Passes the index straight to CoreLib.gotoMemo, with no range check in this class.
     */
    public void goToMemo(int index) {
        CoreLib.gotoMemo(index);
    }
}
