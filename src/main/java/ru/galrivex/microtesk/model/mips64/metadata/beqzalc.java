/*
 * Describes the beqzalc operation as metadata, one of the six members that bXzalc lists. It has an
 * R input rt and a SHORT offset. Building the outer singleton also builds the nested "instruction"
 * singleton, which is stored as "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

// OPERATION: beqzalc
public final class beqzalc extends MetaOperation
{
  private static beqzalc instance = null;
  public static beqzalc get()
  {
    if(null == instance)
      instance = new beqzalc();

    return instance;
  }

  private beqzalc()
  {
    super("beqzalc", "beqzalc", false, false, false, false, false, false, 0);

    // The register argument is named rt with mode IN, where bgez and beqzc name theirs rs.
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));

    addShortcut("#root", instruction_beqzalc.get());
  }

  private static final class instruction_beqzalc extends MetaOperation
  {
    private static instruction_beqzalc instance = null;
    public static instruction_beqzalc get()
    {
      if(null == instance)
        instance = new instruction_beqzalc();

      return instance;
    }

    private instruction_beqzalc()
    {
      // The arguments are identical to the outer list, with kind "instruction" and three true
      // leading flags.
      super("beqzalc", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));

    }

  }

}
