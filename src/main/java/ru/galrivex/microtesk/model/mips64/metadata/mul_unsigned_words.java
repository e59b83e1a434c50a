/*
 * Provides mul_unsigned_words metadata as one lazy singleton with no nested instruction entry.
 * Only the first flag is true. It declares temp_a and temp_b of type TypeDefs.WORD without an
 * ArgumentMode.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class mul_unsigned_words extends MetaOperation
{
  private static mul_unsigned_words instance = null;

  /**
   * Creates the instance on the first call and returns that cached object afterward.
   */
  public static mul_unsigned_words get()
  {
    if (null == instance)
      instance = new mul_unsigned_words();

    return instance;
  }

  private mul_unsigned_words()
  {
    super("mul_unsigned_words", "mul_unsigned_words", true, false, false, false, false, false,
        0);
    addArgument(new MetaArgument("temp_a", TypeDefs.WORD));
    addArgument(new MetaArgument("temp_b", TypeDefs.WORD));
  }
}
