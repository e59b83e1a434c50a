/*
 * Declares metadata for CMP_R8R8 with two R8 arguments, both read only, and a '#root' shortcut to
 * a nested x86 operation holding the same pair. Each object is created on its first get() call.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class CMP_R8R8 extends MetaOperation {

  private static CMP_R8R8 instance = null;

  public static CMP_R8R8 get() {
    if (null == instance)
      instance = new CMP_R8R8();
    return instance;
  }

  private CMP_R8R8() {
    super(

      "CMP_R8R8", "CMP_R8R8",

      false,
      false,
      false,
      false,
      false,
      false,
      0
    );

    // op1 is declared before op2, and the nested list below follows the same order.
    addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("op2", R8.get(), ArgumentMode.IN));
    addShortcut("#root", x86_CMP_R8R8.get());
  }

  private static final class x86_CMP_R8R8 extends MetaOperation {

    private static x86_CMP_R8R8 instance = null;

    public static x86_CMP_R8R8 get() {
      if (null == instance)
        instance = new x86_CMP_R8R8();
      return instance;
    }

    private x86_CMP_R8R8() {
      // Passes "x86" as the second name and true as the first flag, with the other values the same
      // as in the outer call.
      super(

        "CMP_R8R8", "x86",

        true,
        false,
        false,
        false,
        false,
        false,
        0
      );

      addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("op2", R8.get(), ArgumentMode.IN));
    }
  }
}
