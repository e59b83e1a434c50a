/*
 * Describes cache as metadata with three operands in fixed order: operation typed Type.CARD(5),
 * offset typed TypeDefs.SHORT, and base taken from R with mode NA. A nested "instruction"
 * singleton, registered under "#root", repeats those operands. The first get call constructs the
 * outer object, and that constructor constructs the nested one.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class cache extends ru.galrivex.microtesk.model.metadata.MetaOperation
{
  /**
   * Null until get first runs; from then on it is the object that get hands back.
   */
  private static cache instance = null;

  public static cache get()
  {
    if (null == instance)
    {
      instance = new cache();
    }
    return instance;
  }

  
  
  private cache()
  {
    super(
      "cache",
      "cache",
      false,
      false,
      false,
      false,
      false,
      false,
      0);

    // Type.CARD(5) sets a 5-bit width for this operand, and no ArgumentMode is given.
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "operation",
        Type.CARD(5)));

    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "offset",
        TypeDefs.SHORT));

    // base is the only operand here drawn from R, and it uses mode NA rather than IN or OUT.
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "base",
        R.get(),
        ArgumentMode.NA));

    addShortcut(
        "#root",
        instruction_cache.get());
  }

  private static final class instruction_cache extends ru.galrivex.microtesk.model.metadata.MetaOperation
  {
    private static instruction_cache instance = null;

    public static instruction_cache get()
    {
      if (null == instance)
      {
        instance = new instruction_cache();
      }
      return instance;
    }

    
    
    /**
     * The flags follow the other nested descriptions: the first three are true, the next three
     * false, and the last argument is 0. The operand order operation, offset, base is kept
     * identical to the outer list.
     */
    private instruction_cache()
    {
      super(
        "cache",
        "instruction",
        true,
        true,
        true,
        false,
        false,
        false,
        0);

      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
          "operation",
          Type.CARD(5)));

      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
          "offset",
          TypeDefs.SHORT));

      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
          "base",
          R.get(),
          ArgumentMode.NA));

    }

  }

}
