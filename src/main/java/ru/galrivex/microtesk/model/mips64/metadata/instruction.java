/*
 * Declares the generic instruction operation as a lazily built singleton with one argument,
 * operation, typed by Op with ArgumentMode.NA; its name and flags match those the nested
 * instruction_ classes pass to their superclass.
 */
package ru.galrivex.microtesk.model.mips64.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class instruction extends MetaOperation 
{
  private static instruction instance = null;

  public static instruction get() 
  {
    if (null == instance) instance = new instruction();
    return instance;
  }

  private instruction()
  {
    super("instruction", "instruction", true, true, true, false, false, false, 0);

    addArgument
    (
      new MetaArgument
      (
        "operation",
        Op.get(),
        ArgumentMode.NA
      )
    );
  }
}
