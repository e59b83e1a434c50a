package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.plasma.Shared;

/**
 * Same argument list and flags as mul_signed_words. Only the operation name differs.
 */
public final class mul_unsigned_words extends MetaOperation
{
  private static mul_unsigned_words instance = null;

  public static mul_unsigned_words get()
  {
    if(null == instance) instance = new mul_unsigned_words();
    return instance;
  }

  private mul_unsigned_words()
  {
    super(
      "mul_unsigned_words", "mul_unsigned_words", true, false, false, false, false, false, 0
    );

    addArgument(new MetaArgument("temp_a", Shared.WORD));
    addArgument(new MetaArgument("temp_b", Shared.WORD));
  }
}
