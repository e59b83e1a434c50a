/*
 * Describes the inslwi_d operation as metadata in two singletons built on demand: a nested
 * instruction-level operation, and the public operation that exposes it under "#root". Each
 * declares four arguments in one order: ra as INOUT, rs as input, and n and k typed by
 * TypeDefs.SHIFT with no mode given. The public constructor ends by calling the nested get, so one
 * call to inslwi_d.get creates both objects.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

///
/// Basic metadata model of the inslwi_d instruction.
///
public final class inslwi_d extends ru.galrivex.microtesk.model.metadata.MetaOperation {
  ///
  /// Instruction-level operation used as the root shortcut.
  ///
  private static final class instruction_inslwi_d extends ru.galrivex.microtesk.model.metadata.MetaOperation {
    /**
     * Set when get first runs and reused afterwards, so the nested operation is built once.
     */
    private static instruction_inslwi_d instance = null;
    public static instruction_inslwi_d get() {
      if(null == instance) {
        instance = new instruction_inslwi_d();
      }
      return instance;
    }
  
    /**
     * Same arguments as the public operation, but with "instruction" as the second name and true
     * for the first three flags.
     */
    private instruction_inslwi_d() {
      super(
        "inslwi_d",
        "instruction",
        true,
        true,
        true,
        false,
        false,
        false,
        0
      );
      // INOUT, not OUT, marks ra as both read and written.
      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "ra",
        R.get(),
        ru.galrivex.microtesk.model.ArgumentMode.INOUT
      ));
      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "rs",
        R.get(),
        ru.galrivex.microtesk.model.ArgumentMode.IN
      ));
      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "n",
        ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT
      ));
      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "k",
        ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT
      ));
    }
  }

  private static inslwi_d instance = null;

  public static inslwi_d get() {
    if(null == instance) {
      instance = new inslwi_d();
    }
    return instance;
  }

  private inslwi_d() {
    super(
      "inslwi_d",
      "inslwi_d",
      false,
      false,
      false,
      false,
      false,
      false,
      0
    );
    // Repeats ra as INOUT so that the public and nested operations agree on every argument's mode.
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
      "ra",
      R.get(),
      ru.galrivex.microtesk.model.ArgumentMode.INOUT
    ));
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
      "rs",
      R.get(),
      ru.galrivex.microtesk.model.ArgumentMode.IN
    ));
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
      "n",
      ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT
    ));
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
      "k",
      ru.galrivex.microtesk.model.powerpc.TypeDefs.SHIFT
    ));
    // Main shortcut which leads to the instruction-level operation.
    addShortcut(
      "#root",
      instruction_inslwi_d.get()
    );
  }
}
