/*
 * Declares metadata for POPA, an operation with no arguments whose only content is a "#root"
 * shortcut to a nested singleton named "x86".
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class POPA extends MetaOperation
{
  private static POPA instance = null;

  public static POPA get()
  {
    if (null == instance)
      instance = new POPA();

    return instance;
  }

  private POPA()
  {
    // The fifth flag is true and the sixth false, the reverse of PUSHA. The final number is 8. The
    // nested constructor repeats these values and differs only in the first flag.
    super("POPA", "POPA", false, false, false, false, true, false, 8);
    
    addShortcut("#root", x86_POPA.get());
  }

  private static final class x86_POPA extends MetaOperation
  {
    private static x86_POPA instance = null;

    public static x86_POPA get()
    {
      if (null == instance)
        instance = new x86_POPA();

      return instance;
    }

    private x86_POPA()
    {
      super("POPA", "x86", true, false, false, false, true, false, 8);
    }
  }
}
