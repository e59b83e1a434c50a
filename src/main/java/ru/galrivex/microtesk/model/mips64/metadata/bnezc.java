/*
 * Describes bnezc as metadata. An outer singleton lists rs, taken from R with mode IN, and an
 * offset typed Type.CARD(21). It registers under "#root" a nested "instruction" singleton with the
 * same two operands. A single get call builds both objects, outer first and then nested.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;

public final class bnezc extends ru.galrivex.microtesk.model.metadata.MetaOperation
{
  /**
   * Stays null until get first runs; after that, get returns this stored object.
   */
  private static bnezc instance = null;

  public static bnezc get()
  {
    if (null == instance)
    {
      instance = new bnezc();
    }
    return instance;
  }

  
  
  private bnezc()
  {
    super(
      "bnezc",
      "bnezc",
      false,
      false,
      false,
      false,
      false,
      false,
      0);

    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "rs",
        R.get(),
        ArgumentMode.IN));

    // The offset width comes from Type.CARD(21) here rather than from TypeDefs.SHORT as in
    // bnezalc, and no ArgumentMode is passed.
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "offset",
        Type.CARD(21)));

    addShortcut(
        "#root",
        instruction_bnezc.get());
  }

  /**
   * The class is private, so it is reached only through the "#root" shortcut of the outer object.
   * Its first three constructor flags are true, where the outer ones are false.
   */
  private static final class instruction_bnezc extends ru.galrivex.microtesk.model.metadata.MetaOperation
  {
    private static instruction_bnezc instance = null;

    public static instruction_bnezc get()
    {
      if (null == instance)
      {
        instance = new instruction_bnezc();
      }
      return instance;
    }

    
    
    private instruction_bnezc()
    {
      super(
        "bnezc",
        "instruction",
        true,
        true,
        true,
        false,
        false,
        false,
        0);

      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
          "rs",
          R.get(),
          ArgumentMode.IN));

      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
          "offset",
          Type.CARD(21)));

    }

  }

}
