/*
 * Defines mul_signed_words metadata as one lazily created singleton without a "#root" shortcut.
 * Only its first flag is true. It declares temp_a and temp_b of type TypeDefs.WORD through the
 * MetaArgument constructor that takes no mode.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class mul_signed_words extends MetaOperation
{
  private static mul_signed_words instance = null;

  /**
   * Builds the instance on the first call and returns the same object on later calls.
   */
  public static mul_signed_words get()
  {
    if (null == instance)
      instance = new mul_signed_words();

    return instance;
  }

  private mul_signed_words()
  {
    super("mul_signed_words", "mul_signed_words", true, false, false, false, false, false,
        0);
    addArgument(new MetaArgument("temp_a", TypeDefs.WORD));
    addArgument(new MetaArgument("temp_b", TypeDefs.WORD));
  }
}
