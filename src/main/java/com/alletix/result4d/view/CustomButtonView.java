package com.alletix.result4d.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's button. Its own OnClickListener lets a screen that is also a View.OnClickListener
 * register for its buttons alone.
 */
public class CustomButtonView extends AppCompatButton {

    public interface OnClickListener {
        void onClick(View view);
    }

    public CustomButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickListener(final OnClickListener listener) {
        super.setOnClickListener(listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
            }
        });
    }
}
