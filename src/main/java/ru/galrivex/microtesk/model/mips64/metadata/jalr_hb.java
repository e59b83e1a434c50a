/*
 * Declares jalr_hb with a single input register argument rs of type R, held as a lazily built
 * singleton. Its constructor builds and registers the nested instruction_jalr_hb, which declares
 * the same rs argument under the "instruction" type name with its first three flags true, as the
 * "#root" shortcut.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jalr_hb extends MetaOperation 
{
  private static jalr_hb instance = null;

  public static jalr_hb get() 
  {
    if (null == instance) instance = new jalr_hb();
    return instance;
  }

  private jalr_hb()
  {
    super("jalr_hb", "jalr_hb", false, false, false, false, false, false, 0);

    addArgument
    (
      new MetaArgument
      (
        "rs",
        R.get(),
        ArgumentMode.IN
      )
    );

    addShortcut("#root", instruction_jalr_hb.get());
  }

  private static final class instruction_jalr_hb extends MetaOperation
  {
    private static instruction_jalr_hb instance = null;

    public static instruction_jalr_hb get()
    {
      if (null == instance) instance = new instruction_jalr_hb();
      return instance;
    }

    private instruction_jalr_hb()
    {
      super("jalr_hb", "instruction", true, true, true, false, false, false, 0);

      // Only rs is declared, in IN mode, matching the outer list.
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
