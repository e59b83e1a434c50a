/*
 * Describes the operation "FPConditionCode", which takes one argument, cc of Type.CARD(3). Unlike
 * C_cond, it sets only its first flag to true and registers no shortcut. get() creates the single
 * instance lazily.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class FPConditionCode extends MetaOperation
{
  private static FPConditionCode instance = null;

  public static FPConditionCode get()
  {
    if(null == instance)
      instance = new FPConditionCode();

    return instance;
  }

  private FPConditionCode()
  {
    super("FPConditionCode", "FPConditionCode",
      true, false, false, false, false, false, 0);
    addArgument(new MetaArgument("cc", Type.CARD(3)));
  }

}
