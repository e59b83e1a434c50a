/*
 * Registers singleton metadata for "fsflagsi": an OUT argument "rd" typed by X.get() and an "imm"
 * argument of type Type.CARD(5) with no ArgumentMode. A private nested operation named
 * "instruction" is created through its own get() and added as the "#root" shortcut, and it
 * declares the same two arguments in the same order.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fsflagsi extends MetaOperation {
  private static fsflagsi instance = null;

  public static fsflagsi get() {
    if (null == instance) {
      instance = new fsflagsi();
    }
    return instance;
  }

  private fsflagsi() {
    // The flags are all false apart from the nested operation's first flag, and the size is 0.
    super("fsflagsi", "fsflagsi", false, 
          false, false, 
          false, false, 
          false,
           0);

    // Arguments of metaoperation
    addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
    // This constructor form takes no ArgumentMode, so "imm" gets no mode, unlike "rd".
    addArgument(new MetaArgument("imm", Type.CARD(5)));

    // Shortcuts
    addShortcut("#root", instruction_fsflagsi.get());
  }

  private static final class instruction_fsflagsi extends MetaOperation {
    private static instruction_fsflagsi instance = null;

    public static instruction_fsflagsi get() {
      if (null == instance) {
        instance = new instruction_fsflagsi();
      }
      return instance;
    }

    private instruction_fsflagsi() {
      // These arguments must keep the outer names, types and order so that the two descriptions
      // match.
      super("fsflagsi", "instruction", true, 
            false, false, 
            false, false, 
            false,
             0);

      // Arguments of metaoperation
      addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("imm", Type.CARD(5)));
    }
  }
}
