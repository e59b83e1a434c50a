/*
 * Describes the "bnez" operation as a lazily created shared MetaOperation with two inputs: "rs" of
 * mode X and "offset" of mode BRANCH_OFFSET_M2. A private nested description, named "bnez" with
 * kind "instruction", repeats the same arguments and is linked to the outer one through a "#root"
 * shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class bnez extends MetaOperation
{
  private static bnez instance = null;

  public static bnez get()
  {
    if (null == instance)
      instance = new bnez();
    return instance;
  }

  private bnez()
  {
    super(
      "bnez",
      "bnez",
      false,
      true,
      true,
      false,
      false,
      false,
      0
      );

    addArgument(new MetaArgument(
      "rs",
      X.get(),
      ArgumentMode.IN
      ));

    addArgument(new MetaArgument(
      "offset",
      BRANCH_OFFSET_M2.get(),
      ArgumentMode.IN
      ));
    // This runs after both arguments are added. The call to instruction_bnez.get() builds the
    // nested singleton the first time the outer one is built.
    addShortcut("#root", instruction_bnez.get());

  }
  /**
   * Matches the outer description except that its first constructor flag is true. Its argument
   * list must be kept identical to the outer one.
   */
  private static final class instruction_bnez extends MetaOperation
  {
    private static instruction_bnez instance = null;

    public static instruction_bnez get()
    {
      if (null == instance)
        instance = new instruction_bnez();
      return instance;
    }

    private instruction_bnez()
    {
      super(
        "bnez",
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
        "rs",
        X.get(),
        ArgumentMode.IN
        ));

      addArgument(new MetaArgument(
        "offset",
        BRANCH_OFFSET_M2.get(),
        ArgumentMode.IN
        ));
    }
  }
}
