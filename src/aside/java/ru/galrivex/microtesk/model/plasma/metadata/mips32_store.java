package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.plasma.Shared;

/**
 * Uses the same constructor flags as mips32_load, except the eighth, which is true here.
 */
public final class mips32_store extends MetaOperation
{
  private static mips32_store instance = null;

  public static mips32_store get()
  {
    if(null == instance) instance = new mips32_store();
    return instance;
  }

  private mips32_store()
  {
    super(
      "mips32_store", "mips32_store", true, false, false, true, true, true, 32
    );

    // Three bits wide, so store_op has 8 possible encodings.
    addArgument(new MetaArgument("store_op", Type.CARD(3)));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", Shared.SHORT));
    addArgument(new MetaArgument("base", R.get(), ArgumentMode.IN));
  }
}
