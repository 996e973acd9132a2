package com.iflytek.preeducation;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start under Robolectric (the README's start command): the Application from the
 * manifest, then the launcher activity. Prints each activity that shows with its texts and saves a
 * picture of each screen under target/screens. -Dconsent=agree or -Dconsent=refuse answers the
 * consent dialog; without it the run stops at the dialog. -Dactivity=NAME starts that declared
 * activity of the program instead of the launcher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h450dp-land-mdpi")
public class Start {
    private int screens;

    @BeforeClass
    public static void servers() throws Exception {
        backend.Backend.start();
        eduai.platform.EduAIPlatform.start(); // the EduAI platform stand-in
        oss.OssServer.start(); // the object storage replacement
    }

    @Test
    public void start() throws Exception {
        // The launcher activity, or the declared activity that -Dactivity names, started as Android starts it.
        Application context = RuntimeEnvironment.getApplication();
        String activity = System.getProperty("activity");
        Intent intent = activity == null ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, activity);
        if (context.getPackageManager().resolveActivity(intent, 0) == null) {
            throw new AssertionError(activity + " is not declared in the manifest");
        }
        AppRunner app = AppRunner.launch(intent);
        show(app.settle(), app);
        String consent = System.getProperty("consent", "");
        if (consent.equals("agree")) {
            show(app.click(R.id.btn_confirm), app);
        } else if (consent.equals("refuse")) {
            show(app.click(R.id.btn_cancel), app);
            show(app.click(R.id.btn_cancel), app);
        }
    }

    private void show(Activity activity, AppRunner app) {
        app.onMain(() -> print(activity, app));
    }

    private void print(Activity activity, AppRunner app) {
        System.out.println("== " + activity.getClass().getName());
        for (String text : app.texts()) {
            System.out.println("   " + text.replace("\n", "\n   "));
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = app.dialog();
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++screens, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        System.out.println("   (screen saved to " + file + ")");
    }
}
