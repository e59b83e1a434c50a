/*
 * Declares metadata for XCHG_R16R16, whose two GPR16-typed arguments, dst and src, are both marked
 * INOUT. It is the only operation here where both arguments are read and written. A nested
 * singleton named "x86" is attached as "#root" and repeats both arguments. The two objects differ
 * only in the first boolean flag, false outside and true inside.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class XCHG_R16R16 extends MetaOperation
{
  private static XCHG_R16R16 instance = null;

  public static XCHG_R16R16 get()
  {
    // The instance is built on the first call and reused after that.
    if (null == instance)
      instance = new XCHG_R16R16();

    return instance;
  }

  private XCHG_R16R16()
  {
    super
    (
      "XCHG_R16R16", "XCHG_R16R16",
      false, false, false, false, false, false, 0
    );

    /* Arguments. */
    addArgument(new MetaArgument("dst", GPR16.get(), ArgumentMode.INOUT));
    // src is INOUT as well as dst, so both registers are declared as written.
    addArgument(new MetaArgument("src", GPR16.get(), ArgumentMode.INOUT));

    /* Shortcuts. */
    addShortcut("#root", x86_XCHG_R16R16.get());
  }

  private static final class x86_XCHG_R16R16 extends MetaOperation
  {
    private static x86_XCHG_R16R16 instance = null;

    public static x86_XCHG_R16R16 get()
    {
      if (null == instance)
        instance = new x86_XCHG_R16R16();

      return instance;
    }

    private x86_XCHG_R16R16()
    {
      super
      (
        "XCHG_R16R16", "x86",
        true, false, false, false, false, false, 0
      );

      /* Arguments. */
      addArgument(new MetaArgument("dst", GPR16.get(), ArgumentMode.INOUT));
      // The nested copy keeps both arguments INOUT to match the outer declaration.
      addArgument(new MetaArgument("src", GPR16.get(), ArgumentMode.INOUT));
    }
  }
}
