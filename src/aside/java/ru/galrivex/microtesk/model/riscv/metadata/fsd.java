/*
 * Supplies the fsd operation metadata through a lazily built singleton. It has three arguments:
 * rs2 typed by F.get(), rs1 typed by X.get(), and imm of Type.CARD(12). A nested operation named
 * "instruction", not instruction16, is attached under "#root" with identical arguments, and the
 * first outer get creates it.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fsd extends MetaOperation
{
  private static fsd instance = null;

  /**
   * Builds the instance once on first use and returns the stored one after that.
   */
  public static fsd get()
  {
    if (null == instance)
      instance = new fsd();

    return instance;
  }

  private fsd()
  {
    super("fsd", "fsd", false, false, false, true, false, true, 64);
    addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("imm", Type.CARD(12)));
    // Added after the arguments. It uses the nested class's cached instance.
    addShortcut("#root", instruction_fsd.get());
  }

  private static final class instruction_fsd extends MetaOperation
  {
    private static instruction_fsd instance = null;

    public static instruction_fsd get()
    {
      if (null == instance)
        instance = new instruction_fsd();

      return instance;
    }

    private instruction_fsd()
    {
      // Keeps the fourth flag true and the trailing true and 64 from the outer call. The third
      // flag becomes true, and the second name is "instruction".
      super("fsd", "instruction", true, false, false, true, false, true, 64);
      addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }
  }
}
