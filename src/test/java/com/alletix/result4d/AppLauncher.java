package com.alletix.result4d;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alletix.result4d.activity.SplashActivity;
import com.alletix.result4d.io.InternetConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, Robolectric, the way a launcher does: first the results server
 * stand-in (stubs/server) on a free port of this machine, which the app's API setting then names;
 * then the splash, its 3 s, then the screen it opens, whose texts are printed and whose picture is
 * written to target/main.png. It is the README's start command, not a test, and the normal test
 * run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Process server = new ProcessBuilder("java", "stubs/server/ResultsServer.java", String.valueOf(port)).inheritIO().start();
        for (int i = 0; i < 100 && !answers(port); i++) {
            Thread.sleep(100);
        }
        System.setProperty(InternetConnection.API_URL_SETTING, "http://localhost:" + port + "/");
        try {
            run();
        } finally {
            server.destroy();
        }
    }

    private static boolean answers(int port) {
        try (Socket socket = new Socket("localhost", port)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void run() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onWindowFocusChanged(true);
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        Class<?> screen = Class.forName(intent.getComponent().getClassName());
        android.app.Activity activity = Robolectric.buildActivity(screen.asSubclass(android.app.Activity.class), intent).setup().get();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getSimpleName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/main.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
