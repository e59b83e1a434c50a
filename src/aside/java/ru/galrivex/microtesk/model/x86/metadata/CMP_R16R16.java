/*
 * Describes CMP_R16R16, a comparison of two GPR16 registers, both passed with mode IN, and links a
 * nested x86 operation with identical arguments through the '#root' shortcut. get() builds each
 * object on its first call and returns it afterwards.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class CMP_R16R16 extends MetaOperation {

  private static CMP_R16R16 instance = null;

  public static CMP_R16R16 get() {
    if (null == instance)
      instance = new CMP_R16R16();
    return instance;
  }

  private CMP_R16R16() {
    super(

      "CMP_R16R16", "CMP_R16R16",

      false,
      false,
      false,
      false,
      false,
      false,
      0
    );

    addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("op2", GPR16.get(), ArgumentMode.IN));
    addShortcut("#root", x86_CMP_R16R16.get());
  }

  private static final class x86_CMP_R16R16 extends MetaOperation {

    private static x86_CMP_R16R16 instance = null;

    public static x86_CMP_R16R16 get() {
      if (null == instance)
        instance = new x86_CMP_R16R16();
      return instance;
    }

    private x86_CMP_R16R16() {
      // Uses the same operation name as the outer constructor; the second name becomes "x86" and
      // the first flag becomes true, with the others unchanged.
      super(

        "CMP_R16R16", "x86",

        true,
        false,
        false,
        false,
        false,
        false,
        0
      );

      addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("op2", GPR16.get(), ArgumentMode.IN));
    }
  }
}
