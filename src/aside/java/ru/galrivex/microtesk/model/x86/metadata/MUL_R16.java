/*
 * Describes MUL_R16 as a single GPR16 input argument "op1", with a "#root" shortcut to a nested
 * x86 description that declares the same argument. Each level is a singleton created on its first
 * get() call.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class MUL_R16 extends MetaOperation
{
  private static MUL_R16 instance = null;

  public static MUL_R16 get()
  {
    // Lazy creation: the first call constructs the object, and later calls share it.
    if(null == instance)
      instance = new MUL_R16();
    return instance;
  }

  private MUL_R16()
  {
    super("MUL_R16", "MUL_R16", false, false, false, false, false, false, 0);

    // op1 is IN only, unlike NEG_R16 and NOT_R16, whose op1 is INOUT.
    addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.IN));

    // The nested singleton is obtained here, so building MUL_R16 also builds x86_MUL_R16.
    addShortcut("#root", x86_MUL_R16.get());
  }

  private static final class x86_MUL_R16 extends MetaOperation
  {
    private static x86_MUL_R16 instance = null;

    public static x86_MUL_R16 get()
    {
      if(null == instance)
        instance = new x86_MUL_R16();
      return instance;
    }

    private x86_MUL_R16()
    {
      // Only the second string and the first flag differ from the outer call.
      super("MUL_R16", "x86", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.IN));
    }
  }
}
