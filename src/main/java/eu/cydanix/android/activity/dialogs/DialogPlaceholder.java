/*
 * Declares an empty package-private class with no members or behavior.
 */
package eu.cydanix.android.activity.dialogs;

class DialogPlaceholder
{}
