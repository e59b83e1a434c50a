/*
 * Metadata for jr_hb with one input register argument, rs of type R, kept as a lazily built
 * singleton. Its constructor registers the nested instruction_jr_hb, which declares the same rs
 * argument under the "instruction" type name, as the "#root" shortcut; the argument lists match
 * those of jalr_hb.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jr_hb extends MetaOperation 
{
  private static jr_hb instance = null;

  public static jr_hb get() 
  {
    if (null == instance) instance = new jr_hb();
    return instance;
  }

  private jr_hb()
  {
    super("jr_hb", "jr_hb", false, false, false, false, false, false, 0);

    addArgument
    (
      new MetaArgument
      (
        "rs",
        R.get(),
        ArgumentMode.IN
      )
    );

    addShortcut("#root", instruction_jr_hb.get());
  }

  private static final class instruction_jr_hb extends MetaOperation
  {
    private static instruction_jr_hb instance = null;

    public static instruction_jr_hb get()
    {
      if (null == instance) instance = new instruction_jr_hb();
      return instance;
    }

    private instruction_jr_hb()
    {
      // Passes "instruction" as the second name and true for the first three flags, where the
      // outer call passes "jr_hb" and all false.
      super("jr_hb", "instruction", true, true, true, false, false, false, 0);

      addArgument
      (
        new MetaArgument
        (
          "rs",
          R.get(),
          ArgumentMode.IN
        )
      );
    }
  }
}
