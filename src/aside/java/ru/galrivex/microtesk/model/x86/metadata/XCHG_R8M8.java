/*
 * Describes a byte register and memory exchange as lazily created singleton metadata. get() builds
 * the object once. The constructor registers three arguments: the segment override and the offset
 * as inputs, and the register as input-output. It then links a nested x86 variant under the
 * "#root" shortcut. The nested variant repeats the same arguments in the same order and differs
 * only in its first boolean flag.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class XCHG_R8M8 extends MetaOperation
{
  private static XCHG_R8M8 instance = null;

  public static XCHG_R8M8 get()
  {
    if (null == instance)
      instance = new XCHG_R8M8();

    return instance;
  }

  private XCHG_R8M8()
  {
    super
    (
      "XCHG_R8M8", "XCHG_R8M8",
      false, false, false, false, false, true, 8
    );

    /* Arguments. */
    addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("dst", R8.get(), ArgumentMode.INOUT));
    addArgument(new MetaArgument("src", MOFFS.get(), ArgumentMode.IN));

    /* Shortcuts. */
    addShortcut("#root", x86_XCHG_R8M8.get());
  }

  /**
   * Reached only through the outer constructor's "#root" shortcut; its first flag is true where
   * the outer class passes false.
   */
  private static final class x86_XCHG_R8M8 extends MetaOperation
  {
    private static x86_XCHG_R8M8 instance = null;

    public static x86_XCHG_R8M8 get()
    {
      if (null == instance)
        instance = new x86_XCHG_R8M8();

      return instance;
    }

    private x86_XCHG_R8M8()
    {
      super
      (
        "XCHG_R8M8", "x86",
        true, false, false, false, false, true, 8
      );

      /* Arguments. */
      addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("dst", R8.get(), ArgumentMode.INOUT));
      addArgument(new MetaArgument("src", MOFFS.get(), ArgumentMode.IN));
    }
  }
}
