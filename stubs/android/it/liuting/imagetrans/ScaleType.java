// Stand-in for ImageTrans' ScaleType (it.liuting.imagetrans): how a thumbnail is fitted to its cell.
package it.liuting.imagetrans;

public enum ScaleType {
    /** Stretched to the cell's width and height. */
    FIT_XY
}
