/*
 * Builds the csrrs operation metadata as one lazily created object with three arguments: rd marked
 * OUT, csr marked INOUT and rs1 marked IN. Its constructor also gets a nested operation of the
 * same name, labelled "instruction", and registers it as the "#root" shortcut. The first
 * csrrs.get() therefore creates both objects.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class csrrs extends MetaOperation
{
  private static csrrs instance = null;

  public static csrrs get()
  {
    if (null == instance)
      instance = new csrrs();

    return instance;
  }

  private static final class instruction_csrrs extends MetaOperation
  {
    private static instruction_csrrs instance = null;

    /**
     * The nested object is created on the first call and returned unchanged by every later call.
     */
    public static instruction_csrrs get()
    {
      if (null == instance)
        instance = new instruction_csrrs();

      return instance;
    }

    private instruction_csrrs()
    {
      super
      (
        "csrrs",
        "instruction",
        true, false, false, false, false, false, 0
      );

      addArgument(new MetaArgument(
        "rd", X.get(), ArgumentMode.OUT));

      addArgument(new MetaArgument(
        "csr", CSR_MODE.get(), ArgumentMode.INOUT));

      addArgument(new MetaArgument(
        "rs1", X.get(), ArgumentMode.IN));
    }
  }

  private csrrs()
  {
    // The flags match the nested constructor's except the first, which is false here and true
    // there.
    super
    (
      "csrrs",
      "csrrs",
      false, false, false, false, false, false, 0
    );

    addArgument(new MetaArgument(
      "rd", X.get(), ArgumentMode.OUT));

    addArgument(new MetaArgument(
      "csr", CSR_MODE.get(), ArgumentMode.INOUT));

    addArgument(new MetaArgument(
      "rs1", X.get(), ArgumentMode.IN));

    // The nested operation declares rd, csr and rs1 in this same order and with these same modes.
    addShortcut("#root", instruction_csrrs.get());
  }
}
