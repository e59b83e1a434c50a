/*
 * Describes the bgezalc operation as metadata, one of the members bXzalc lists. It has an R input
 * rt and a SHORT offset, the same shape as beqzalc. The outer singleton builds the nested
 * "instruction" singleton in its constructor and links it under "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

// OPERATION: bgezalc
public final class bgezalc extends MetaOperation
{
  private static bgezalc instance = null;
  public static bgezalc get()
  {
    if(null == instance)
      instance = new bgezalc();

    return instance;
  }

  private bgezalc()
  {
    super("bgezalc", "bgezalc", false, false, false, false, false, false, 0);

    // The register argument is named rt, unlike rs in bgezal, and it is an input. The offset
    // carries no mode.
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));

    addShortcut("#root", instruction_bgezalc.get());
  }

  private static final class instruction_bgezalc extends MetaOperation
  {
    private static instruction_bgezalc instance = null;
    public static instruction_bgezalc get()
    {
      if(null == instance)
        instance = new instruction_bgezalc();

      return instance;
    }

    private instruction_bgezalc()
    {
      // The arguments repeat the outer list in the same order, with kind "instruction" and the
      // first three flags true.
      super("bgezalc", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));

    }

  }

}
