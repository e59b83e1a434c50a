/*
 * Describes CMP_R8M8, with a segment register seg_ovrd, an R8 register op1 and a MOFFS offset op2,
 * all input only. The same three arguments are declared again in the nested x86 operation that
 * serves as the '#root' shortcut.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class CMP_R8M8 extends MetaOperation {

  private static CMP_R8M8 instance = null;

  public static CMP_R8M8 get() {
    if (null == instance)
      instance = new CMP_R8M8();
    return instance;
  }

  private CMP_R8M8() {
    super(

      "CMP_R8M8", "CMP_R8M8",

      false,
      false,
      false,
      false,
      false,
      false,
      0
    );

    addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    // op1 uses R8 where the R16M16 forms use GPR16; the segment and offset types are the same as
    // there.
    addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("op2", MOFFS.get(), ArgumentMode.IN));
    addShortcut("#root", x86_CMP_R8M8.get());
  }

  private static final class x86_CMP_R8M8 extends MetaOperation {

    private static x86_CMP_R8M8 instance = null;

    public static x86_CMP_R8M8 get() {
      if (null == instance)
        instance = new x86_CMP_R8M8();
      return instance;
    }

    private x86_CMP_R8M8() {
      // As in CMP_R16M16, the last two constructor arguments stay false and 0 for this memory
      // form.
      super(

        "CMP_R8M8", "x86",

        true,
        false,
        false,
        false,
        false,
        false,
        0
      );

      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("op2", MOFFS.get(), ArgumentMode.IN));
    }
  }
}
