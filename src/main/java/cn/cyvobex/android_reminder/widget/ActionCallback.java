/*
 * A package-private callback with a single parameterless method, onAction.
 */
package cn.cyvobex.android_reminder.widget;

interface ActionCallback {
	public void onAction();
}
