/*
 * Declares NOT_R16 with a single GPR16 argument "op1" that is read and written, and links it via
 * "#root" to a nested x86 description with the same argument. Both levels are lazily created
 * singletons.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Inverts all bits of a 16-bit register operand.
 */

public final class NOT_R16 extends MetaOperation
{
  private static NOT_R16 instance = null;

  public static NOT_R16 get()
  {
    // The object is built on the first call and shared by every later caller.
    if(null == instance)
      instance = new NOT_R16();
    return instance;
  }

  private NOT_R16()
  {
    super("NOT_R16", "NOT_R16", false, false, false, false, false, false, 0);

    // INOUT, as in NEG_R16, because the operand is both the input and the place the result is
    // written.
    addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.INOUT));

    // The nested singleton is obtained during construction, so both descriptions are created
    // together.
    addShortcut("#root", x86_NOT_R16.get());
  }

  private static final class x86_NOT_R16 extends MetaOperation
  {
    private static x86_NOT_R16 instance = null;

    public static x86_NOT_R16 get()
    {
      if(null == instance)
        instance = new x86_NOT_R16();
      return instance;
    }

    private x86_NOT_R16()
    {
      // The second string is "x86" and the first flag is true; otherwise the call matches the
      // outer one.
      super("NOT_R16", "x86", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.INOUT));
    }
  }
}
