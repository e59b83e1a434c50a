/*
 * Describes the "bltz" operation as a lazily created shared MetaOperation with two inputs: "rs" of
 * mode X and "offset" of mode BRANCH_OFFSET_M2. A private nested description, named "bltz" with
 * kind "instruction", repeats the same arguments and is linked to the outer one through a "#root"
 * shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class bltz extends MetaOperation
{
  private static bltz instance = null;

  public static bltz get()
  {
    if (null == instance)
      instance = new bltz();
    return instance;
  }

  private bltz()
  {
    super(
      "bltz",
      "bltz",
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
    // This runs after both arguments are added. The call to instruction_bltz.get() builds the
    // nested singleton the first time the outer one is built.
    addShortcut("#root", instruction_bltz.get());

  }
  /**
   * Matches the outer description except that its first constructor flag is true. Its argument
   * list must be kept identical to the outer one.
   */
  private static final class instruction_bltz extends MetaOperation
  {
    private static instruction_bltz instance = null;

    public static instruction_bltz get()
    {
      if (null == instance)
        instance = new instruction_bltz();
      return instance;
    }

    private instruction_bltz()
    {
      super(
        "bltz",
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
