/*
 * Declares metadata for CMP_R16IMM16 with a GPR16 op1 and an IMM16 op2. Unlike the ADD and AND
 * forms, op1 here is IN rather than INOUT, so both arguments are inputs only. The nested x86
 * operation under '#root' declares the same pair.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class CMP_R16IMM16 extends MetaOperation {

  private static CMP_R16IMM16 instance = null;

  public static CMP_R16IMM16 get() {
    if (null == instance)
      instance = new CMP_R16IMM16();
    return instance;
  }

  private CMP_R16IMM16() {
    super(

      "CMP_R16IMM16", "CMP_R16IMM16",

      false,
      false,
      false,
      false,
      false,
      false,
      0
    );

    // Arguments are added before the shortcut; the nested constructor repeats them and adds no
    // shortcut of its own.
    addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("op2", IMM16.get(), ArgumentMode.IN));
    addShortcut("#root", x86_CMP_R16IMM16.get());
  }

  private static final class x86_CMP_R16IMM16 extends MetaOperation {

    private static x86_CMP_R16IMM16 instance = null;

    public static x86_CMP_R16IMM16 get() {
      if (null == instance)
        instance = new x86_CMP_R16IMM16();
      return instance;
    }

    private x86_CMP_R16IMM16() {
      // The flags match the outer ones except the first, which is true, and the second name is
      // "x86".
      super(

        "CMP_R16IMM16", "x86",

        true,
        false,
        false,
        false,
        false,
        false,
        0
      );

      addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("op2", IMM16.get(), ArgumentMode.IN));
    }
  }
}
