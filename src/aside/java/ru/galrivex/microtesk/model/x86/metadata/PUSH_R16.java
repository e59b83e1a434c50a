/*
 * Declares metadata for PUSH_R16, whose single argument src is typed by GPR16 and marked IN. The
 * outer singleton and its nested "#root" shortcut, named "x86", share the PUSH flag pattern: the
 * fifth flag is false, the sixth true, and the final number is 8. This is the mirror of POP_R16,
 * whose argument is OUT.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class PUSH_R16 extends MetaOperation
{
  private static PUSH_R16 instance = null;

  public static PUSH_R16 get()
  {
    // The instance is created lazily on the first call and reused afterwards.
    if (null == instance)
      instance = new PUSH_R16();

    return instance;
  }

  private PUSH_R16()
  {
    super("PUSH_R16", "PUSH_R16", false, false, false, false, false, true, 8);

    addArgument(new MetaArgument("src", GPR16.get(), ArgumentMode.IN));
    
    addShortcut("#root", x86_PUSH_R16.get());
  }

  private static final class x86_PUSH_R16 extends MetaOperation
  {
    private static x86_PUSH_R16 instance = null;

    public static x86_PUSH_R16 get()
    {
      if (null == instance)
        instance = new x86_PUSH_R16();

      return instance;
    }

    private x86_PUSH_R16()
    {
      super("PUSH_R16", "x86", true, false, false, false, false, true, 8);

      // The nested copy keeps the same name, type and mode for src as the outer object.
      addArgument(new MetaArgument("src", GPR16.get(), ArgumentMode.IN));
    }
  }
}
