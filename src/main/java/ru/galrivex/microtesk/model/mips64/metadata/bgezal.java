/*
 * Describes the bgezal operation as metadata. Its arguments, an R input rs and a SHORT offset,
 * match those of bgez, so the two differ only in their names. The nested "instruction" singleton
 * is fetched during outer construction and registered as "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

// OPERATION: bgezal
public final class bgezal extends MetaOperation
{
  private static bgezal instance = null;
  public static bgezal get()
  {
    if(null == instance)
      instance = new bgezal();

    return instance;
  }

  private bgezal()
  {
    super("bgezal", "bgezal", false, false, false, false, false, false, 0);

    // rs is IN and offset has no mode, in that order.
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));

    addShortcut("#root", instruction_bgezal.get());
  }

  private static final class instruction_bgezal extends MetaOperation
  {
    private static instruction_bgezal instance = null;
    public static instruction_bgezal get()
    {
      if(null == instance)
        instance = new instruction_bgezal();

      return instance;
    }

    private instruction_bgezal()
    {
      // The nested argument list is identical to the outer one, under kind "instruction" with
      // three true leading flags.
      super("bgezal", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));

    }

  }

}
