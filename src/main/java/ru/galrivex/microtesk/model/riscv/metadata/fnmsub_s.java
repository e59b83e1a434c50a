/*
 * Describes the "fnmsub_s" operation as singleton metadata with four arguments typed by F.get():
 * "rd" as output and "rs1", "rs2" and "rs3" as inputs. A private nested operation named
 * "instruction" carries the same argument list. The outer constructor registers it under the
 * "#root" shortcut, so the nested singleton is created whenever the outer one is.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fnmsub_s extends MetaOperation {
  private static fnmsub_s instance = null;

  public static fnmsub_s get() {
    if (null == instance) {
      instance = new fnmsub_s();
    }
    return instance;
  }

  private fnmsub_s() {
    // The constructor passes false as the first flag, where the nested operation passes true. All
    // other flags are false and the size is 0.
    super("fnmsub_s", "fnmsub_s", false, 
          false, false, 
          false, false, 
          false,
           0);

    // Arguments of metaoperation
    addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("rs3", F.get(), ArgumentMode.IN));

    // Shortcuts
    addShortcut("#root", instruction_fnmsub_s.get());
  }

  private static final class instruction_fnmsub_s extends MetaOperation {
    private static instruction_fnmsub_s instance = null;

    public static instruction_fnmsub_s get() {
      if (null == instance) {
        instance = new instruction_fnmsub_s();
      }
      return instance;
    }

    private instruction_fnmsub_s() {
      super("fnmsub_s", "instruction", true, 
            false, false, 
            false, false, 
            false,
             0);

      // Arguments of metaoperation
      addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
      // The arguments match the outer list one for one, in the same order and modes.
      addArgument(new MetaArgument("rs3", F.get(), ArgumentMode.IN));
    }
  }
}
