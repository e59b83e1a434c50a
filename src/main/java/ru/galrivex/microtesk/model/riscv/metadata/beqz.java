/*
 * Describes the "beqz" operation as a lazily created shared MetaOperation with two inputs: "rs" of
 * mode X and "offset" of mode BRANCH_OFFSET_M2. A private nested description, named "beqz" with
 * kind "instruction", repeats the same arguments and is linked to the outer one through a "#root"
 * shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class beqz extends MetaOperation
{
  private static beqz instance = null;

  public static beqz get()
  {
    if (null == instance)
      instance = new beqz();
    return instance;
  }

  private beqz()
  {
    super(
      "beqz",
      "beqz",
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
    // This runs after both arguments are added. The call to instruction_beqz.get() builds the
    // nested singleton the first time the outer one is built.
    addShortcut("#root", instruction_beqz.get());

  }
  /**
   * Matches the outer description except that its first constructor flag is true. Its argument
   * list must be kept identical to the outer one.
   */
  private static final class instruction_beqz extends MetaOperation
  {
    private static instruction_beqz instance = null;

    public static instruction_beqz get()
    {
      if (null == instance)
        instance = new instruction_beqz();
      return instance;
    }

    private instruction_beqz()
    {
      super(
        "beqz",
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
