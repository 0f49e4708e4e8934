/*
 * Names the layout density, with COMPACT as its one constant.
 */
package app.layout;

public enum LayoutDensity {
    COMPACT
}
