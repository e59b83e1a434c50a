/*
 * Builds the csrr operation metadata as one lazily created object with arguments rd, marked OUT,
 * and csr, marked INOUT. Its constructor also gets a nested operation of the same name, labelled
 * "instruction", and registers it as the "#root" shortcut. The first csrr.get() therefore creates
 * both objects.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class csrr extends MetaOperation
{
  private static csrr instance = null;

  public static csrr get()
  {
    if (null == instance)
      instance = new csrr();

    return instance;
  }

  private static final class instruction_csrr extends MetaOperation
  {
    /**
     * This holds only the nested object and is separate from the outer class's instance field.
     */
    private static instruction_csrr instance = null;

    public static instruction_csrr get()
    {
      if (null == instance)
        instance = new instruction_csrr();

      return instance;
    }

    private instruction_csrr()
    {
      super
      (
        "csrr",
        "instruction",
        true, false, false, false, false, false, 0
      );

      addArgument(new MetaArgument(
        "rd", X.get(), ArgumentMode.OUT));

      addArgument(new MetaArgument(
        "csr", CSR_MODE.get(), ArgumentMode.INOUT));
    }
  }

  private csrr()
  {
    super
    (
      "csrr",
      "csrr",
      false, false, false, false, false, false, 0
    );

    addArgument(new MetaArgument(
      "rd", X.get(), ArgumentMode.OUT));

    addArgument(new MetaArgument(
      "csr", CSR_MODE.get(), ArgumentMode.INOUT));

    // The nested operation lists rd before csr, the same order used here.
    addShortcut("#root", instruction_csrr.get());
  }
}
