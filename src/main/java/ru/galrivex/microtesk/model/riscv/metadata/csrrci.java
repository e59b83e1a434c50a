/*
 * Builds the csrrci operation metadata as one lazily created object with three arguments: rd
 * marked OUT, csr marked INOUT and imm as Type.CARD(5). Its constructor also gets a nested
 * operation of the same name, labelled "instruction", and stores it under the "#root" shortcut.
 * The first csrrci.get() therefore creates both objects.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class csrrci extends MetaOperation
{
  private static csrrci instance = null;

  public static csrrci get()
  {
    if (null == instance)
      instance = new csrrci();

    return instance;
  }

  private static final class instruction_csrrci extends MetaOperation
  {
    private static instruction_csrrci instance = null;

    public static instruction_csrrci get()
    {
      if (null == instance)
        instance = new instruction_csrrci();

      return instance;
    }

    private instruction_csrrci()
    {
      super
      (
        "csrrci",
        "instruction",
        true, false, false, false, false, false, 0
      );

      addArgument(new MetaArgument(
        "rd", X.get(), ArgumentMode.OUT));

      addArgument(new MetaArgument(
        "csr", CSR_MODE.get(), ArgumentMode.INOUT));

      // imm takes the same Type.CARD(5) and position-after-csr as in csrci, with rd added before
      // them.
      addArgument(new MetaArgument(
        "imm", Type.CARD(5)));
    }
  }

  private csrrci()
  {
    // The first flag is false here, while the nested constructor passes true; the other flags
    // match.
    super
    (
      "csrrci",
      "csrrci",
      false, false, false, false, false, false, 0
    );

    addArgument(new MetaArgument(
      "rd", X.get(), ArgumentMode.OUT));

    addArgument(new MetaArgument(
      "csr", CSR_MODE.get(), ArgumentMode.INOUT));

    addArgument(new MetaArgument(
      "imm", Type.CARD(5)));

    // The nested operation repeats rd, csr and imm in this order, so both lists must change
    // together.
    addShortcut("#root", instruction_csrrci.get());
  }
}
