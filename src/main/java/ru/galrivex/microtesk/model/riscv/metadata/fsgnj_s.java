/*
 * Describes "fsgnj_s" as singleton metadata with an output "rd" and inputs "rs1" and "rs2", each
 * typed by F.get(). The outer constructor obtains the private nested "instruction" singleton and
 * registers it under "#root". That nested operation declares an identical argument list, so both
 * lists need the same edits.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fsgnj_s extends MetaOperation {
  private static fsgnj_s instance = null;

  public static fsgnj_s get() {
    if (null == instance) {
      // The instance is built once, when the field is still null, and the cached object is
      // returned after that.
      instance = new fsgnj_s();
    }
    return instance;
  }

  private fsgnj_s() {
    // The first flag is false and all other flags are false, with a size of 0. The nested
    // operation differs only in passing true first.
    super("fsgnj_s", "fsgnj_s", false, 
          false, false, 
          false, false, 
          false,
           0);

    // Arguments of metaoperation
    addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));

    // Shortcuts
    addShortcut("#root", instruction_fsgnj_s.get());
  }

  private static final class instruction_fsgnj_s extends MetaOperation {
    private static instruction_fsgnj_s instance = null;

    public static instruction_fsgnj_s get() {
      if (null == instance) {
        instance = new instruction_fsgnj_s();
      }
      return instance;
    }

    private instruction_fsgnj_s() {
      super("fsgnj_s", "instruction", true, 
            false, false, 
            false, false, 
            false,
             0);

      // Arguments of metaoperation
      addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
      // This mirrors the outer constructor's three arguments, with the same names, types and
      // modes.
      addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
    }
  }
}
