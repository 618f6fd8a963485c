/*
 * Builds one ObjectBox store when the process starts and keeps it for the process's life, so other
 * code shares it through getBoxStore. Right after building it, seedDreamNumbers parses the asset
 * into DreamNumber rows and writes them in one put. That seeding runs only while the DreamNumber
 * box is empty.
 */
package com.alletix.result4d.activity;

import android.app.Application;

import com.alletix.result4d.entity.DreamNumber;
import com.alletix.result4d.entity.MyObjectBox;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The application: opens the app's ObjectBox store once and hands it out. On first start it fills
 * the dream-number book from assets/dream_numbers.txt (number|English|Chinese, one a line).
 */
public class App extends Application {
    private BoxStore boxStore;

    @Override
    public void onCreate() {
        super.onCreate();
        // The store has to exist before seeding, because seedDreamNumbers opens its box from this
        // field.
        boxStore = MyObjectBox.builder().androidContext(this).build();
        seedDreamNumbers();
    }

    private void seedDreamNumbers() {
        Box<DreamNumber> dreamNumberBox = boxStore.boxFor(DreamNumber.class);
        // Any stored row counts as already seeded, even if an earlier seed stored only part of the
        // file.
        if (dreamNumberBox.count() > 0) {
            return;
        }
        List<DreamNumber> dreamNumbers = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("dream_numbers.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // split takes a regex, so the pipe is escaped. A line "a|b|c" gives three parts.
                // Blank lines, lines with extra pipes, and lines like "a|b|" lose out, because
                // split drops trailing empty strings and they give fewer or more than three parts.
                String[] parts = line.split("\\|");
                if (parts.length == 3) {
                    // Id 0 tells ObjectBox to assign a new id on put. Each of the three fields is
                    // trimmed of surrounding spaces.
                    dreamNumbers.add(new DreamNumber(0, parts[0].trim(), parts[1].trim(), parts[2].trim()));
                }
            }
        } catch (Exception e) {
            // A failed read is only printed, and the rows parsed before it are still stored below.
            e.printStackTrace();
        }
        // Stores the whole list in one call. If the asset could not be opened, the list is empty.
        dreamNumberBox.put(dreamNumbers);
    }

    public BoxStore getBoxStore() {
        return boxStore;
    }
}
