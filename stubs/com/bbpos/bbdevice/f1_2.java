// Stands in for com.bbpos.bbdevice.f1_2, the BBPOS SDK's compiler-made switch tables that map the reader layer's enums (j3) to case numbers (SDK not served).
package com.bbpos.bbdevice;

/** Case numbers by ordinal of each j3 enum, in the order its constants are declared. */
public final class f1_2 {

    public static final int[] $SwitchMap$j3$p0_2 = {1, 2, 3, 4, 5, 6, 7};

    public static final int[] $SwitchMap$j3$f0_2 = {1, 2, 3, 4};

    public static final int[] $SwitchMap$j3$x0_2 = {1, 2, 3, 4, 5, 6};

    public static final int[] $SwitchMap$j3$y0_2 = {1, 2};

    public static final int[] $SwitchMap$j3$b1_2 = {1, 2, 3, 4, 5};

    public static final int[] $SwitchMap$j3$l1_2 = {1, 2, 3, 4, 5, 6, 7};

    public static final int[] $SwitchMap$j3$m0_2 = {1, 2, 3, 4};
}
