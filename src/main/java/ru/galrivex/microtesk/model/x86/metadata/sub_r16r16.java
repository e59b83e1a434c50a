/*
 * Registers sub_r16r16 as operation metadata: a public singleton wrapper plus a private nested
 * singleton named "instruction" that is reached through the "#root" shortcut. Both list op1 (R16,
 * INOUT) and then op2 (R16, IN), with no seg_ovrd argument.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sub_r16r16 extends MetaOperation {

  private static sub_r16r16 instance = null;

  public static sub_r16r16 get() {
    if (null == instance) instance = new sub_r16r16();
    return instance;
  }

  private sub_r16r16() {
    // Every flag is false and the last value is 0. The nested entry differs only by setting its
    // first three flags to true.
    super("sub_r16r16", "sub_r16r16", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("op1", R16.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("op2", R16.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_sub_r16r16.get());
  }

  private static final class instruction_sub_r16r16 extends MetaOperation {

    private static instruction_sub_r16r16 instance = null;

    public static instruction_sub_r16r16 get() {
      if (null == instance) instance = new instruction_sub_r16r16();
      return instance;
    }

    private instruction_sub_r16r16() {
      super("sub_r16r16", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("op1", R16.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("op2", R16.get(), ArgumentMode.IN));
    }
  }
}
