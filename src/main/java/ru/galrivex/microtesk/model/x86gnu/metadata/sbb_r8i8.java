/*
 * sbb_r8i8 is described by one lazily built MetaOperation in which op1 is an R8 in INOUT mode and
 * op2 an IMM8 in IN mode, with a nested instruction description under "#root".
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class sbb_r8i8 extends MetaOperation {

  private static sbb_r8i8 instance = null;

  /**
   * Creates the object, and through it the nested description, on the first call; reuses it
   * afterwards.
   */
  public static sbb_r8i8 get() {
    if (null == instance) instance = new sbb_r8i8();
    return instance;
  }

  private sbb_r8i8() {
    super("sbb_r8i8", "sbb_r8i8", false, false, false, false, false, false, 0);
    addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("op2", IMM8.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_sbb_r8i8.get());
  }

  private static final class instruction_sbb_r8i8 extends MetaOperation {

    private static instruction_sbb_r8i8 instance = null;

    public static instruction_sbb_r8i8 get() {
      if (null == instance) instance = new instruction_sbb_r8i8();
      return instance;
    }

    private instruction_sbb_r8i8() {
      super("sbb_r8i8", "instruction", true, true, true, false, false, false, 0);
      // Mirrors the outer argument list.
      addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("op2", IMM8.get(), ArgumentMode.IN));
    }
  }
}
