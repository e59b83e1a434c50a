/*
 * Declares MUL_R8 with one input argument "op1" typed by R8, and links it through "#root" to a
 * nested x86 description carrying the same argument. Both levels are singletons built when first
 * requested.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

/**
 * Multiplication by an 8-bit register operand.
 */

public final class MUL_R8 extends MetaOperation
{
  private static MUL_R8 instance = null;

  public static MUL_R8 get()
  {
    // The object is built on the first call and returned to every later caller.
    if(null == instance)
      instance = new MUL_R8();
    return instance;
  }

  private MUL_R8()
  {
    super("MUL_R8", "MUL_R8", false, false, false, false, false, false, 0);

    // op1 is marked IN only, the same as in MUL_R16.
    addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.IN));

    // The shortcut is attached after op1, so the outer argument list is complete first.
    addShortcut("#root", x86_MUL_R8.get());
  }

  private static final class x86_MUL_R8 extends MetaOperation
  {
    private static x86_MUL_R8 instance = null;

    public static x86_MUL_R8 get()
    {
      if(null == instance)
        instance = new x86_MUL_R8();
      return instance;
    }

    private x86_MUL_R8()
    {
      // The second string is "x86" and the first flag is true; the rest is unchanged.
      super("MUL_R8", "x86", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.IN));
    }
  }
}
