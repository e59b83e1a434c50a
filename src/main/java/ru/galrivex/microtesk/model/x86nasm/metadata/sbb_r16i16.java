/*
 * Registers metadata for an operation named "sbb_r16i16" with two arguments in a fixed order.
 * "op1" is an R16.get()-typed argument that is read and written (INOUT). "op2" is an
 * IMM16.get()-typed argument that is only read. get() builds the descriptor once, and the "#root"
 * shortcut ties it to a nested instruction descriptor that declares the same two arguments.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sbb_r16i16 extends MetaOperation {

  private static sbb_r16i16 instance = null;

  public static sbb_r16i16 get() {
    if (null == instance) instance = new sbb_r16i16();
    return instance;
  }

  private sbb_r16i16() {
    super("sbb_r16i16", "sbb_r16i16", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("op1", R16.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("op2", IMM16.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_sbb_r16i16.get());
  }

  private static final class instruction_sbb_r16i16 extends MetaOperation {

    private static instruction_sbb_r16i16 instance = null;

    public static instruction_sbb_r16i16 get() {
      if (null == instance) instance = new instruction_sbb_r16i16();
      return instance;
    }

    /**
     * Repeats the outer argument list with the same names, types, modes and order. An edit to one
     * list leaves the two out of step unless the other is edited as well.
     */
    private instruction_sbb_r16i16() {
      super("sbb_r16i16", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("op1", R16.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("op2", IMM16.get(), ArgumentMode.IN));
    }
  }
}
