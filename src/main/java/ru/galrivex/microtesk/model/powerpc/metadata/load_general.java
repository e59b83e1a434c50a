/*
 * Declares the metadata for load_general as one shared object with three arguments in order: rd, a
 * register that is written; D, a half-word value; and ra, a register that is read.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;

public final class load_general extends MetaOperation
{
  private static load_general instance = null;

  public static load_general get()
  {
    if (null == instance)
    {
      instance = new load_general();
    }
    return instance;
  }

  private load_general()
  {
    super("load_general", "load_general", true, false, false, false, true, false, 32);

    addArgument(new MetaArgument("rd", R.get(), ArgumentMode.OUT));
    // D is built without an argument mode, so only its HWORD type is recorded.
    addArgument(new MetaArgument("D", TypeDefs.HWORD));
    addArgument(new MetaArgument("ra", R.get(), ArgumentMode.IN));
  }
}
