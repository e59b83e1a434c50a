/*
 * Builds the csrrsi operation metadata as one lazily created object with three arguments: rd
 * marked OUT, csr marked INOUT and imm as Type.CARD(5). Its constructor also gets a nested
 * operation of the same name, labelled "instruction", and stores it under the "#root" shortcut.
 * The first csrrsi.get() therefore creates both objects.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class csrrsi extends MetaOperation
{
  private static csrrsi instance = null;

  public static csrrsi get()
  {
    if (null == instance)
      instance = new csrrsi();

    return instance;
  }

  private static final class instruction_csrrsi extends MetaOperation
  {
    private static instruction_csrrsi instance = null;

    public static instruction_csrrsi get()
    {
      if (null == instance)
        instance = new instruction_csrrsi();

      return instance;
    }

    private instruction_csrrsi()
    {
      super
      (
        "csrrsi",
        "instruction",
        true, false, false, false, false, false, 0
      );

      addArgument(new MetaArgument(
        "rd", X.get(), ArgumentMode.OUT));

      addArgument(new MetaArgument(
        "csr", CSR_MODE.get(), ArgumentMode.INOUT));

      // imm carries no ArgumentMode, unlike the register arguments, and sits where csrrs places
      // rs1.
      addArgument(new MetaArgument(
        "imm", Type.CARD(5)));
    }
  }

  private csrrsi()
  {
    // The flags are false, false, false, false, false, false and 0, differing from the nested
    // constructor only in the first.
    super
    (
      "csrrsi",
      "csrrsi",
      false, false, false, false, false, false, 0
    );

    addArgument(new MetaArgument(
      "rd", X.get(), ArgumentMode.OUT));

    addArgument(new MetaArgument(
      "csr", CSR_MODE.get(), ArgumentMode.INOUT));

    addArgument(new MetaArgument(
      "imm", Type.CARD(5)));

    // The nested operation mirrors rd, csr and imm entry for entry, so both lists must change
    // together.
    addShortcut("#root", instruction_csrrsi.get());
  }
}
