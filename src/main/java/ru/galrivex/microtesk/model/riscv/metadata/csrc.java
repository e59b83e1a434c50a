/*
 * Builds the csrc operation metadata as one lazily created object with two arguments: csr, typed
 * by CSR_MODE.get() and marked INOUT, and rs1, marked IN. Its constructor also gets a nested
 * operation of the same name, labelled "instruction" rather than "instruction16", and stores it
 * under "#root". The first csrc.get() therefore creates both objects.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class csrc extends MetaOperation
{
  private static csrc instance = null;

  public static csrc get()
  {
    if (null == instance)
      instance = new csrc();

    return instance;
  }

  private static final class instruction_csrc extends MetaOperation
  {
    private static instruction_csrc instance = null;

    public static instruction_csrc get()
    {
      if (null == instance)
        instance = new instruction_csrc();

      return instance;
    }

    private instruction_csrc()
    {
      super
      (
        "csrc",
        "instruction",
        true, false, false, false, false, false, 0
      );

      addArgument(new MetaArgument(
        "csr", CSR_MODE.get(), ArgumentMode.INOUT));

      addArgument(new MetaArgument(
        "rs1", X.get(), ArgumentMode.IN));
    }
  }

  private csrc()
  {
    // The flags match the nested constructor's except the first, which is false here and true
    // there.
    super
    (
      "csrc",
      "csrc",
      false, false, false, false, false, false, 0
    );

    addArgument(new MetaArgument(
      "csr", CSR_MODE.get(), ArgumentMode.INOUT));

    addArgument(new MetaArgument(
      "rs1", X.get(), ArgumentMode.IN));

    // The nested operation declares csr and rs1 in the same order and with the same modes.
    addShortcut("#root", instruction_csrc.get());
  }
}
