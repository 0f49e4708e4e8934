/*
 * Three theme choices: dark, light, or following the system.
 */
package app.settings;

public enum ThemeMode { DARK, LIGHT, SYSTEM }
