/*
 * Builds the csrrc operation metadata as one lazily created object with three arguments: rd marked
 * OUT, csr marked INOUT and rs1 marked IN. Its constructor also gets a nested operation of the
 * same name, labelled "instruction", and stores it under "#root". The first csrrc.get() therefore
 * creates both objects.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class csrrc extends MetaOperation
{
  private static csrrc instance = null;

  public static csrrc get()
  {
    if (null == instance)
      instance = new csrrc();

    return instance;
  }

  private static final class instruction_csrrc extends MetaOperation
  {
    private static instruction_csrrc instance = null;

    public static instruction_csrrc get()
    {
      if (null == instance)
        instance = new instruction_csrrc();

      return instance;
    }

    private instruction_csrrc()
    {
      // The flags equal the outer constructor's except the first, which is true here and false
      // there.
      super
      (
        "csrrc",
        "instruction",
        true, false, false, false, false, false, 0
      );

      addArgument(new MetaArgument(
        "rd", X.get(), ArgumentMode.OUT));

      addArgument(new MetaArgument(
        "csr", CSR_MODE.get(), ArgumentMode.INOUT));

      // The arguments are csr's argument list with rd added in front, so rs1 comes third here but
      // second in csrc.
      addArgument(new MetaArgument(
        "rs1", X.get(), ArgumentMode.IN));
    }
  }

  private csrrc()
  {
    super
    (
      "csrrc",
      "csrrc",
      false, false, false, false, false, false, 0
    );

    addArgument(new MetaArgument(
      "rd", X.get(), ArgumentMode.OUT));

    addArgument(new MetaArgument(
      "csr", CSR_MODE.get(), ArgumentMode.INOUT));

    addArgument(new MetaArgument(
      "rs1", X.get(), ArgumentMode.IN));

    // The nested operation declares rd, csr and rs1 in the same order and with the same modes, so
    // the two lists match position by position.
    addShortcut("#root", instruction_csrrc.get());
  }
}
