/*
 * Describes the "bne" operation as a lazily created shared MetaOperation. It takes three inputs:
 * rs1 and rs2 of mode X, and imm of mode BRANCH_OFFSET_M2. The private nested instruction_bne,
 * named "bne" with kind "instruction", declares the same three arguments. It is attached to the
 * outer description under the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class bne extends MetaOperation
{
  private static bne instance = null;

  public static bne get()
  {
    if (null == instance)
      instance = new bne();
    return instance;
  }

  private bne()
  {
    super(
      "bne",
      "bne",
      false,
      true,
      true,
      false,
      false,
      false,
      0
      );

    // The arguments are registered in the order rs1, rs2, imm, and the nested class repeats that
    // order.
    addArgument(new MetaArgument(
      "rs1",
      X.get(),
      ArgumentMode.IN
      ));

    addArgument(new MetaArgument(
      "rs2",
      X.get(),
      ArgumentMode.IN
      ));

    addArgument(new MetaArgument(
      "imm",
      BRANCH_OFFSET_M2.get(),
      ArgumentMode.IN
      ));
    // This is added only after all three arguments. Calling instruction_bne.get() here builds the
    // nested singleton together with the first outer instance.
    addShortcut("#root", instruction_bne.get());

  }
  /**
   * The only difference in constructor values from the outer description is the first flag, which
   * is true here. Any change to the outer argument list must be made here too.
   */
  private static final class instruction_bne extends MetaOperation
  {
    private static instruction_bne instance = null;

    public static instruction_bne get()
    {
      if (null == instance)
        instance = new instruction_bne();
      return instance;
    }

    private instruction_bne()
    {
      super(
        "bne",
        "instruction",
        true,
        true,
        true,
        false,
        false,
        false,
        0
        );

      addArgument(new MetaArgument(
        "rs1",
        X.get(),
        ArgumentMode.IN
        ));

      addArgument(new MetaArgument(
        "rs2",
        X.get(),
        ArgumentMode.IN
        ));

      addArgument(new MetaArgument(
        "imm",
        BRANCH_OFFSET_M2.get(),
        ArgumentMode.IN
        ));
    }
  }
}
