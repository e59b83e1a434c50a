/*
 * Describes the beqzc operation as metadata. It has an R input rs and an offset of type
 * Type.CARD(21). The outer singleton fetches the nested "instruction" singleton in its constructor
 * and registers it under "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

// OPERATION: beqzc
public final class beqzc extends MetaOperation
{
  private static beqzc instance = null;
  public static beqzc get()
  {
    if(null == instance)
      instance = new beqzc();

    return instance;
  }

  private beqzc()
  {
    super("beqzc", "beqzc", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
    // The offset uses CARD(21) rather than the SHORT used by beqzalc, and it is given without a
    // mode.
    addArgument(new MetaArgument("offset", Type.CARD(21)));

    addShortcut("#root", instruction_beqzc.get());
  }

  private static final class instruction_beqzc extends MetaOperation
  {
    private static instruction_beqzc instance = null;
    public static instruction_beqzc get()
    {
      if(null == instance)
        instance = new instruction_beqzc();

      return instance;
    }

    private instruction_beqzc()
    {
      // The nested object repeats rs (IN) and the CARD(21) offset in the same order, with kind
      // "instruction".
      super("beqzc", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", Type.CARD(21)));

    }

  }

}
