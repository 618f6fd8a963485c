/*
 * Stand-in for MaterialStyledDialogs (not served by any registry here): its Builder hands each
 * setting on to the served material-dialogs MaterialDialog, which shows the dialog and runs the
 * button callbacks. The header style, header drawable and animations are not drawn.
 */
package com.github.javiersantos.materialstyleddialogs;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;

public class MaterialStyledDialog {

    public static class Builder {
        private final MaterialDialog.Builder builder;

        public Builder(Context context) {
            builder = new MaterialDialog.Builder(context);
        }

        public Builder setTitle(String title) {
            builder.title(title);
            return this;
        }

        public Builder setDescription(String description) {
            builder.content(description);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.cancelable(cancelable);
            return this;
        }

        /**
         * The icon goes to MaterialDialog's iconRes, so it shows beside the title, while the
         * library shows it in the dialog's coloured header.
         */
        public Builder setIcon(int iconRes) {
            builder.iconRes(iconRes);
            return this;
        }

        public Builder setStyle(Style style) {
            return this;
        }

        public Builder setHeaderDrawable(int drawableRes) {
            return this;
        }

        public Builder withIconAnimation(boolean withAnimation) {
            return this;
        }

        public Builder withDialogAnimation(boolean withAnimation) {
            return this;
        }

        public Builder setPositiveText(String text) {
            builder.positiveText(text);
            return this;
        }

        public Builder onPositive(MaterialDialog.SingleButtonCallback callback) {
            builder.onPositive(callback);
            return this;
        }

        public Builder setNegativeText(String text) {
            builder.negativeText(text);
            return this;
        }

        public Builder onNegative(MaterialDialog.SingleButtonCallback callback) {
            builder.onNegative(callback);
            return this;
        }

        public MaterialDialog show() {
            return builder.show();
        }
    }
}
