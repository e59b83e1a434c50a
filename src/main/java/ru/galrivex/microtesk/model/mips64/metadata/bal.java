/*
 * Describes the bal operation as metadata. It has an R argument rs with mode NA and a SHORT offset
 * with no mode. The outer singleton's constructor builds the nested "instruction" singleton and
 * registers it as "#root".
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

// OPERATION: bal
public final class bal extends MetaOperation
{
  private static bal instance = null;
  public static bal get()
  {
    if(null == instance)
      instance = new bal();

    return instance;
  }

  private bal()
  {
    super("bal", "bal", false, false, false, false, false, false, 0);

    // rs has mode NA, neither IN nor OUT. The same holds for balc, while bgez gives rs mode IN.
    addArgument(new MetaArgument("rs", R.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));

    addShortcut("#root", instruction_bal.get());
  }

  private static final class instruction_bal extends MetaOperation
  {
    private static instruction_bal instance = null;
    public static instruction_bal get()
    {
      if(null == instance)
        instance = new instruction_bal();

      return instance;
    }

    private instruction_bal()
    {
      // These are the same two arguments in the same order, under kind "instruction" with three
      // true flags.
      super("bal", "instruction", true, true, true, false, false, false, 0);

      addArgument(new MetaArgument("rs", R.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));

    }

  }

}
