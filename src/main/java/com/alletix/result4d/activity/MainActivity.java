package com.alletix.result4d.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alletix.result4d.R;

/**
 * Home screen that the splash opens: one entry for each of the app's screens.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private MainActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        setContentView(R.layout.activity_main);

        activity = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        TextView title = toolbar.findViewById(R.id.title);
        title.setText(getString(R.string.app_name));

        findViewById(R.id.btn_favourite).setOnClickListener(this);
        findViewById(R.id.btn_dream).setOnClickListener(this);
        findViewById(R.id.btn_settings).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_favourite) {
            startActivity(new Intent(activity, FavouriteNumberActivity.class));
        } else if (view.getId() == R.id.btn_dream) {
            startActivity(new Intent(activity, DreamNumberActivity.class));
        } else if (view.getId() == R.id.btn_settings) {
            startActivity(new Intent(activity, NotificationSettingActivity.class));
        }
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
