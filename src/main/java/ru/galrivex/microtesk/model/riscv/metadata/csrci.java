/*
 * Builds the csrci operation metadata as one lazily created object with arguments csr and imm. Its
 * constructor also gets a nested operation of the same name, labelled "instruction", and stores it
 * under the "#root" shortcut. The first csrci.get() therefore creates both objects.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class csrci extends MetaOperation
{
  private static csrci instance = null;

  public static csrci get()
  {
    if (null == instance)
      instance = new csrci();

    return instance;
  }

  private static final class instruction_csrci extends MetaOperation
  {
    private static instruction_csrci instance = null;

    public static instruction_csrci get()
    {
      if (null == instance)
        instance = new instruction_csrci();

      return instance;
    }

    private instruction_csrci()
    {
      super
      (
        "csrci",
        "instruction",
        true, false, false, false, false, false, 0
      );

      addArgument(new MetaArgument(
        "csr", CSR_MODE.get(), ArgumentMode.INOUT));

      // imm is a Type.CARD(5) value with no ArgumentMode, where csrc has a register, rs1, marked
      // IN in this position.
      addArgument(new MetaArgument(
        "imm", Type.CARD(5)));
    }
  }

  private csrci()
  {
    super
    (
      "csrci",
      "csrci",
      false, false, false, false, false, false, 0
    );

    addArgument(new MetaArgument(
      "csr", CSR_MODE.get(), ArgumentMode.INOUT));

    addArgument(new MetaArgument(
      "imm", Type.CARD(5)));

    // The nested operation repeats csr and imm with the same types and in the same order.
    addShortcut("#root", instruction_csrci.get());
  }
}
