/*
 * Registers "fsflagsi2" as singleton metadata whose only argument is "imm" of type Type.CARD(5).
 * Because that argument uses the constructor without a mode, ArgumentMode is not imported. A
 * private nested "instruction" operation with the same argument is linked as "#root".
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fsflagsi2 extends MetaOperation {
  private static fsflagsi2 instance = null;

  public static fsflagsi2 get() {
    // The instance is created on the first call, which also builds the nested singleton. Later
    // calls reuse it.
    if (null == instance) {
      instance = new fsflagsi2();
    }
    return instance;
  }

  private fsflagsi2() {
    super("fsflagsi2", "fsflagsi2", false, 
          false, false, 
          false, false, 
          false,
           0);

    // Arguments of metaoperation
    addArgument(new MetaArgument("imm", Type.CARD(5)));

    // Shortcuts
    addShortcut("#root", instruction_fsflagsi2.get());
  }

  private static final class instruction_fsflagsi2 extends MetaOperation {
    private static instruction_fsflagsi2 instance = null;

    public static instruction_fsflagsi2 get() {
      if (null == instance) {
        instance = new instruction_fsflagsi2();
      }
      return instance;
    }

    private instruction_fsflagsi2() {
      // The first flag is true only here, in the nested operation.
      super("fsflagsi2", "instruction", true, 
            false, false, 
            false, false, 
            false,
             0);

      // Arguments of metaoperation
      addArgument(new MetaArgument("imm", Type.CARD(5)));
    }
  }
}
