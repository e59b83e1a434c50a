/*
 * Describes "flw_global" as a shared MetaOperation that is built on the first get(). Its first
 * constructor flag is true and the rest are false. It registers three arguments in order: rd from
 * FR as an output, rt from X as an output, and symbol from PSEUDO_OFFSET as an input.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class flw_global extends MetaOperation
{
  private static flw_global instance = null;

  public static flw_global get()
  {
    if (null == instance)
      instance = new flw_global();
    return instance;
  }

  private flw_global()
  {
    super(
      "flw_global",
      "flw_global",
      true,
      false,
      false,
      false,
      false,
      false,
      0
      );

    addArgument(new MetaArgument(
      "rd",
      FR.get(),
      ArgumentMode.OUT
      ));

    // Both rt and rd are marked OUT, so this operation counts as writing both registers.
    addArgument(new MetaArgument(
      "rt",
      X.get(),
      ArgumentMode.OUT
      ));

    addArgument(new MetaArgument(
      "symbol",
      PSEUDO_OFFSET.get(),
      ArgumentMode.IN
      ));
  }
}
