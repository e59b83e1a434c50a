/*
 * Registers singleton metadata for "fsd" with an IN argument "rs2" typed by F.get(), an IN
 * argument "rs1" typed by X.get(), and an "imm" argument of type Type.CARD(12) that is given no
 * ArgumentMode. Unlike the register-only operations, it sets the last three flags to true and
 * passes a nonzero size. A private nested "instruction" operation repeats all of this and is
 * reached through "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fsd extends MetaOperation {
  private static fsd instance = null;

  public static fsd get() {
    if (null == instance) {
      instance = new fsd();
    }
    return instance;
  }

  private fsd() {
    // The size is 16*Byte.SIZE, which is 16*8 = 128. The flags are false, false, false, true,
    // true, true; the nested operation passes the same values except for a true first flag.
    super("fsd", "fsd", false, 
          false, false, 
          true, true, 
          true,
           16*Byte.SIZE);

    // Arguments of metaoperation
    addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
    // The two-argument MetaArgument constructor is used for "imm", so no mode is given, unlike the
    // register arguments.
    addArgument(new MetaArgument("imm", Type.CARD(12)));

    // Shortcuts
    addShortcut("#root", instruction_fsd.get());
  }

  private static final class instruction_fsd extends MetaOperation {
    private static instruction_fsd instance = null;

    public static instruction_fsd get() {
      if (null == instance) {
        instance = new instruction_fsd();
      }
      return instance;
    }

    private instruction_fsd() {
      // The size and flags must stay equal to the outer call's, apart from the first flag, for the
      // two descriptions to match.
      super("fsd", "instruction", true, 
            false, false, 
            true, true, 
            true,
             16*Byte.SIZE);

      // Arguments of metaoperation
      addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("imm", Type.CARD(12)));
    }
  }
}
