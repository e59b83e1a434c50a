/*
 * Declares metadata for POP_RSEG, which matches POP_R16 except that its single OUT argument dst is
 * typed by RSEG16 instead of GPR16. The outer singleton links its nested "x86" singleton under
 * "#root". Both pass the POP flag pattern: fifth flag true, sixth false, final number 8.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class POP_RSEG extends MetaOperation
{
  private static POP_RSEG instance = null;

  public static POP_RSEG get()
  {
    // The first call builds and stores the object, and later calls return it unchanged.
    if (null == instance)
      instance = new POP_RSEG();

    return instance;
  }

  private POP_RSEG()
  {
    super("POP_RSEG", "POP_RSEG", false, false, false, false, true, false, 8);

    addArgument(new MetaArgument("dst", RSEG16.get(), ArgumentMode.OUT));
    
    addShortcut("#root", x86_POP_RSEG.get());
  }

  private static final class x86_POP_RSEG extends MetaOperation
  {
    private static x86_POP_RSEG instance = null;

    public static x86_POP_RSEG get()
    {
      if (null == instance)
        instance = new x86_POP_RSEG();

      return instance;
    }

    private x86_POP_RSEG()
    {
      super("POP_RSEG", "x86", true, false, false, false, true, false, 8);

      // The argument is declared again here with the same name, RSEG16 type and OUT mode as in the
      // outer constructor.
      addArgument(new MetaArgument("dst", RSEG16.get(), ArgumentMode.OUT));
    }
  }
}
