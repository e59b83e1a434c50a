/*
 * Describes an operation named "StoreFPR" with three arguments. Unlike the groups here, it extends
 * MetaOperation, and it passes true as its first flag with the remaining flags false.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class StoreFPR extends MetaOperation
{
  private static StoreFPR instance = null;

  public static StoreFPR get()
  {
    if (null == instance)
      instance = new StoreFPR();
    return instance;
  }

  private StoreFPR()
  {
    // The name string appears twice, once for each of the two leading String parameters of the
    // superclass constructor.
    super("StoreFPR",
          "StoreFPR",
          true,
          false,
          false,
          false,
          false,
          false,
          0);
    // fpu_reg_number and the following fmt_value are both five-bit CARD arguments, while value is
    // declared with width 64.
    addArgument(new MetaArgument("fpu_reg_number",
      Type.CARD(5)));
    addArgument(new MetaArgument("fmt_value",
      Type.CARD(5)));
    addArgument(new MetaArgument("value",
      Type.CARD(64)));
  }
}
