/*
 * Declares metadata for TEST_R16R16, whose two GPR16-typed arguments are both marked IN. This
 * differs from OR, SUB and SBB, where op1 is INOUT, so neither argument is declared as written. A
 * nested singleton named "x86" is attached as "#root" and repeats both arguments. The two objects
 * differ only in the first boolean flag.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class TEST_R16R16 extends MetaOperation
{
  private static TEST_R16R16 instance = null;

  public static TEST_R16R16 get()
  {
    // The object is built on the first call and returned unchanged afterwards.
    if (null == instance)
      instance = new TEST_R16R16();

    return instance;
  }

  private TEST_R16R16()
  {
    super
    (
      "TEST_R16R16", "TEST_R16R16",
      false, false, false, false, false, false, 0
    );

    /* Arguments. */
    addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.IN));
    // Both operands are IN, so neither is listed as written.
    addArgument(new MetaArgument("op2", GPR16.get(), ArgumentMode.IN));

    /* Shortcuts. */
    addShortcut("#root", x86_TEST_R16R16.get());
  }

  private static final class x86_TEST_R16R16 extends MetaOperation
  {
    private static x86_TEST_R16R16 instance = null;

    public static x86_TEST_R16R16 get()
    {
      if (null == instance)
        instance = new x86_TEST_R16R16();

      return instance;
    }

    private x86_TEST_R16R16()
    {
      super
      (
        "TEST_R16R16", "x86",
        true, false, false, false, false, false, 0
      );

      /* Arguments. */
      addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.IN));
      // This must mirror the outer declaration; both levels mark op2 IN with type GPR16.
      addArgument(new MetaArgument("op2", GPR16.get(), ArgumentMode.IN));
    }
  }
}
