/*
 * Declares metadata for PUSH_RSEG, which is PUSH_R16 with its single IN argument src typed by
 * RSEG16 instead of GPR16. The nested "x86" singleton is attached as "#root" and repeats the
 * argument. Both objects pass the PUSH flag pattern: the sixth flag is true and the final number
 * is 8.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class PUSH_RSEG extends MetaOperation
{
  private static PUSH_RSEG instance = null;

  public static PUSH_RSEG get()
  {
    // The first call stores a new instance, and later calls return that stored reference.
    if (null == instance)
      instance = new PUSH_RSEG();

    return instance;
  }

  private PUSH_RSEG()
  {
    super("PUSH_RSEG", "PUSH_RSEG", false, false, false, false, false, true, 8);

    addArgument(new MetaArgument("src", RSEG16.get(), ArgumentMode.IN));
    
    addShortcut("#root", x86_PUSH_RSEG.get());
  }

  private static final class x86_PUSH_RSEG extends MetaOperation
  {
    private static x86_PUSH_RSEG instance = null;

    public static x86_PUSH_RSEG get()
    {
      if (null == instance)
        instance = new x86_PUSH_RSEG();

      return instance;
    }

    private x86_PUSH_RSEG()
    {
      super("PUSH_RSEG", "x86", true, false, false, false, false, true, 8);

      // This repeats the outer src argument exactly, so both levels agree on type and mode.
      addArgument(new MetaArgument("src", RSEG16.get(), ArgumentMode.IN));
    }
  }
}
