/*
 * Declares metadata for PUSHA, an operation without arguments that holds only a "#root" shortcut
 * to a nested singleton named "x86".
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class PUSHA extends MetaOperation
{
  private static PUSHA instance = null;

  public static PUSHA get()
  {
    if (null == instance)
      instance = new PUSHA();

    return instance;
  }

  private PUSHA()
  {
    // The fifth flag is false and the sixth true, the reverse of POPA, with 8 as the final number.
    // The nested constructor repeats these values and sets only its first flag to true.
    super("PUSHA", "PUSHA", false, false, false, false, false, true, 8);
    
    addShortcut("#root", x86_PUSHA.get());
  }

  private static final class x86_PUSHA extends MetaOperation
  {
    private static x86_PUSHA instance = null;

    public static x86_PUSHA get()
    {
      if (null == instance)
        instance = new x86_PUSHA();

      return instance;
    }

    private x86_PUSHA()
    {
      super("PUSHA", "x86", true, false, false, false, false, true, 8);
    }
  }
}
