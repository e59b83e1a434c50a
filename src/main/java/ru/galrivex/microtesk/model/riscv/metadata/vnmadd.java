/*
 * Defines vnmadd metadata with four arguments, vd, vs1, vs2 and vs3, all typed by VR.get(). A
 * nested instruction-level operation with the same four sits under the "#root" shortcut. One outer
 * object is built on the first get() and shared afterwards, and its constructor also creates the
 * nested singleton.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class vnmadd extends MetaOperation {
  private static vnmadd instance = null;

  public static vnmadd get() {
    if (null == instance)
      instance = new vnmadd();
    return instance;
  }

  private vnmadd() {
    super("vnmadd", "vnmadd", false, false, false, false, false, false, 0);

    addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.NA));
    addArgument(new MetaArgument("vs3", VR.get(), ArgumentMode.NA));
    addShortcut("#root", instruction_vnmadd.get());
  }

  private static final class instruction_vnmadd extends MetaOperation {
    private static instruction_vnmadd instance = null;

    public static instruction_vnmadd get() {
      if (null == instance)
        instance = new instruction_vnmadd();
      return instance;
    }

    private instruction_vnmadd() {
      // Outer and nested constructors differ only in the second super argument, "vnmadd" versus
      // "instruction", and the third flag, false versus true.
      super("vnmadd", "instruction", true, false, false, false, false, false, 0);

      addArgument(new MetaArgument("vd", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs1", VR.get(), ArgumentMode.NA));
      addArgument(new MetaArgument("vs2", VR.get(), ArgumentMode.NA));
      // This fourth VR.get() operand mirrors the outer vs3, keeping the two argument lists the
      // same length and order.
      addArgument(new MetaArgument("vs3", VR.get(), ArgumentMode.NA));
    }
  }
}
