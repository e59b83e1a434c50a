/*
 * Describes "call" as a shared MetaOperation that is created on the first get(). Its only argument
 * is an input, "symbol", taken from PSEUDO_OFFSET. Unlike the branch descriptions, it registers no
 * "#root" shortcut and has no nested instruction.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class call extends MetaOperation
{
  private static call instance = null;

  public static call get()
  {
    if (null == instance)
      instance = new call();
    return instance;
  }

  private call()
  {
    super(
      "call",
      "call",
      true,
      false,
      false,
      false,
      false,
      false,
      0
      );

    addArgument(new MetaArgument(
      "symbol",
      PSEUDO_OFFSET.get(),
      ArgumentMode.IN
      ));
  }
}
