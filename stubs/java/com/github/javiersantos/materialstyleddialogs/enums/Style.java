/*
 * Stand-in for MaterialStyledDialogs (not served by any registry here): the dialog's header styles.
 */
package com.github.javiersantos.materialstyleddialogs.enums;

public enum Style {
    HEADER_WITH_ICON,
    HEADER_WITH_TITLE
}
