/*
 * Defines vmadd metadata with four arguments, vd, vs1, vs2 and vs3, all typed by VR.get(). A
 * nested instruction operation with the same four is reached through the "#root" shortcut. A
 * single shared outer object is built on the first get(), and building it builds the nested object
 * as well.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vmadd extends MetaOperation {
  private static vmadd instance = null;

  public static vmadd get() {
    if (null == instance)
      instance = new vmadd();
    return instance;
  }

  private vmadd() {
    super("vmadd", "vmadd", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.NA));
    // vs3 makes this a four-operand list, and the nested constructor lists it too, in the same
    // position.
    addArgument(new MetaArgument("vs3", VR.get(), ArgumentMode.NA));
    addShortcut("#root", instruction_vmadd.get());
  }

  private static final class instruction_vmadd extends MetaOperation {
    private static instruction_vmadd instance = null;

    public static instruction_vmadd get() {
      if (null == instance)
        instance = new instruction_vmadd();
      return instance;
    }

    private instruction_vmadd() {
      super("vmadd", "instruction", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs3", VR.get(), ArgumentMode.NA));
    }
  }
}
