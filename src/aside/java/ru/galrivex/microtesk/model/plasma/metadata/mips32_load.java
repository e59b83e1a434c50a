package ru.galrivex.microtesk.model.plasma.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.plasma.Shared;

/**
 * Load operation with no shortcut. Its last constructor argument is 32, where most operations here
 * pass 0.
 */
public final class mips32_load extends MetaOperation
{
  private static mips32_load instance = null;

  public static mips32_load get()
  {
    if(null == instance) instance = new mips32_load();
    return instance;
  }

  private mips32_load()
  {
    super(
      "mips32_load", "mips32_load", true, false, false, true, true, false, 32
    );

    // Three bits wide, so load_op has 2^3 = 8 possible encodings.
    addArgument(new MetaArgument("load_op", Type.CARD(3)));
    addArgument(new MetaArgument("signed_op", Shared.BYTE));
    addArgument(new MetaArgument("rt", R.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("load_offset", Shared.SHORT));
    addArgument(new MetaArgument("load_base", R.get(), ArgumentMode.IN));
  }
}
