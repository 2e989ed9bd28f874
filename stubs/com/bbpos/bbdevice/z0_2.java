// Stands in for com.bbpos.bbdevice.z0_2, the BBPOS SDK's compiler-made switch tables that map the reader layer's enums (j3) to case numbers (SDK not served).
package com.bbpos.bbdevice;

/** Case numbers by ordinal of each j3 enum, in the order its constants are declared. */
public final class z0_2 {

    public static final int[] $SwitchMap$j3$g0_2 = {1, 2, 3, 4, 5, 6, 7};

    public static final int[] $SwitchMap$j3$i0_2 = {1, 2, 3, 4, 5};

    public static final int[] $SwitchMap$j3$m1_2 = {1, 2, 3, 4, 5};

    public static final int[] $SwitchMap$j3$v0_2 = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    public static final int[] $SwitchMap$j3$i1_2 = {1, 2, 3, 4, 5, 6, 7, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25};

    public static final int[] $SwitchMap$j3$o0_2 = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 16, 17, 18};

    public static final int[] $SwitchMap$j3$h0_2 = {1, 2};

    public static final int[] $SwitchMap$j3$t0_2 = {1, 2};

    public static final int[] $SwitchMap$j3$u0_2 = {1, 2, 3, 4, 5, 6, 7};

    public static final int[] $SwitchMap$j3$c1_2 = {3, 4, 8, 10, 11, 12, 13, 14, 16, 17, 19, 21, 22, 23, 24, 27, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45};
}
