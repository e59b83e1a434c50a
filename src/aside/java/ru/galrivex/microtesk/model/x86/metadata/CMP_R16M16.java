/*
 * Declares metadata for CMP_R16M16 with three input-only arguments: seg_ovrd (RSEG16), op1 (GPR16)
 * and op2 (MOFFS). A nested x86 operation with the same list is attached as the '#root' shortcut,
 * and both descriptions are lazy singletons.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class CMP_R16M16 extends MetaOperation {

  private static CMP_R16M16 instance = null;

  public static CMP_R16M16 get() {
    if (null == instance)
      instance = new CMP_R16M16();
    return instance;
  }

  private CMP_R16M16() {
    // The trailing flag and number stay false and 0 here, unlike AND_R16M16, which passes true and
    // 16 for its memory form.
    super(

      "CMP_R16M16", "CMP_R16M16",

      false,
      false,
      false,
      false,
      false,
      false,
      0
    );

    addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    // op1 is IN, so this operation declares no argument that it writes.
    addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("op2", MOFFS.get(), ArgumentMode.IN));
    addShortcut("#root", x86_CMP_R16M16.get());
  }

  private static final class x86_CMP_R16M16 extends MetaOperation {

    private static x86_CMP_R16M16 instance = null;

    public static x86_CMP_R16M16 get() {
      if (null == instance)
        instance = new x86_CMP_R16M16();
      return instance;
    }

    private x86_CMP_R16M16() {
      super(

        "CMP_R16M16", "x86",

        true,
        false,
        false,
        false,
        false,
        false,
        0
      );

      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("op2", MOFFS.get(), ArgumentMode.IN));
    }
  }
}
