package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.plasma.Shared;

/**
 * Takes two WORD values and declares no register argument and no shortcut. Only the first flag is
 * true.
 */
public final class mul_signed_words extends MetaOperation
{
  private static mul_signed_words instance = null;

  public static mul_signed_words get()
  {
    if(null == instance) instance = new mul_signed_words();
    return instance;
  }

  private mul_signed_words()
  {
    super(
      "mul_signed_words", "mul_signed_words", true, false, false, false, false, false, 0
    );

    addArgument(new MetaArgument("temp_a", Shared.WORD));
    addArgument(new MetaArgument("temp_b", Shared.WORD));
  }
}
