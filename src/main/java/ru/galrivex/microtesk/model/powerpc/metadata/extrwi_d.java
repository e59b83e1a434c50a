/*
 * Describes the extrwi_d operation as metadata in two singletons created on demand: a nested
 * instruction-level operation, and the public operation that exposes it under "#root". Both list
 * ra as output, rs as input, then n and k typed by TypeDefs.SHIFT with no mode given. Creating the
 * public instance triggers creation of the nested one, through the get call at the end of the
 * constructor.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

///
/// Basic metadata model of the extrwi_d instruction.
///
public final class extrwi_d extends ru.galrivex.microtesk.model.metadata.MetaOperation {
  ///
  /// Instruction-level operation used as the root shortcut.
  ///
  private static final class instruction_extrwi_d extends ru.galrivex.microtesk.model.metadata.MetaOperation {
    /**
     * Set on the first get call and kept afterwards, so the nested operation is built only once
     * per class load.
     */
    private static instruction_extrwi_d instance = null;
    public static instruction_extrwi_d get() {
      if(null == instance) {
        instance = new instruction_extrwi_d();
      }
      return instance;
    }
  
    /**
     * Same argument list as the public operation, but "instruction" is the second name and the
     * first three flags are true.
     */
    private instruction_extrwi_d() {
      super(
        "extrwi_d",
        "instruction",
        true,
        true,
        true,
        false,
        false,
        false,
        0
      );
      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "ra",
        R.get(),
        ru.galrivex.microtesk.model.ArgumentMode.OUT
      ));
      addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
        "rs",
        R.get(),
        ru.galrivex.microtesk.model.ArgumentMode.IN
      ));
      // n and k get only a name and a TypeDefs.SHIFT type; the register arguments also pass an
      // ArgumentMode.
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

  private static extrwi_d instance = null;

  public static extrwi_d get() {
    if(null == instance) {
      instance = new extrwi_d();
    }
    return instance;
  }

  /**
   * Adds ra, rs, n and k, then registers the nested singleton as the "#root" shortcut.
   */
  private extrwi_d() {
    super(
      "extrwi_d",
      "extrwi_d",
      false,
      false,
      false,
      false,
      false,
      false,
      0
    );
    addArgument(new ru.galrivex.microtesk.model.metadata.MetaArgument(
      "ra",
      R.get(),
      ru.galrivex.microtesk.model.ArgumentMode.OUT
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
      instruction_extrwi_d.get()
    );
  }
}
