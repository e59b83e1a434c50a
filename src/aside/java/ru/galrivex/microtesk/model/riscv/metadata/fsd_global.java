/*
 * Describes "fsd_global" as a shared MetaOperation that is built on the first get(). It registers
 * three arguments in order: rd from FR, rt from X and symbol from PSEUDO_OFFSET. Only rt is an
 * output here.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fsd_global extends MetaOperation
{
  private static fsd_global instance = null;

  public static fsd_global get()
  {
    if (null == instance)
      instance = new fsd_global();
    return instance;
  }

  private fsd_global()
  {
    super(
      "fsd_global",
      "fsd_global",
      true,
      false,
      false,
      false,
      false,
      false,
      0
      );

    // Unlike fld_global and flw_global, rd is read here rather than written.
    addArgument(new MetaArgument(
      "rd",
      FR.get(),
      ArgumentMode.IN
      ));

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
