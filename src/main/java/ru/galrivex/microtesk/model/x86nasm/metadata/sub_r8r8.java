/*
 * Registers metadata for an operation named "sub_r8r8". Its two arguments are both of the R8.get()
 * type: "op1" is INOUT and "op2" is IN, in that order. get() builds the descriptor once. The
 * "#root" shortcut ties it to a nested instruction descriptor holding an identical argument list.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sub_r8r8 extends MetaOperation {

  private static sub_r8r8 instance = null;

  public static sub_r8r8 get() {
    if (null == instance) instance = new sub_r8r8();
    return instance;
  }

  private sub_r8r8() {
    super("sub_r8r8", "sub_r8r8", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("op2", R8.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_sub_r8r8.get());
  }

  private static final class instruction_sub_r8r8 extends MetaOperation {

    private static instruction_sub_r8r8 instance = null;

    public static instruction_sub_r8r8 get() {
      if (null == instance) instance = new instruction_sub_r8r8();
      return instance;
    }

    /**
     * Has "instruction" as the second string and true for the first three flags. Its arguments
     * repeat the outer ones.
     */
    private instruction_sub_r8r8() {
      super("sub_r8r8", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("op2", R8.get(), ArgumentMode.IN));
    }
  }
}
