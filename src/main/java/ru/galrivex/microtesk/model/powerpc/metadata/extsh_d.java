/*
 * Describes the extsh_d operation as metadata in two singletons created on first use: a nested
 * instruction-level operation, and the public operation that exposes it through "#root". Each
 * declares ra as written and rs as read. The first extsh_d.get call constructs the public object,
 * whose constructor then pulls in the nested singleton.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

///
/// Basic metadata model of the extsh_d instruction.
///
public final class extsh_d extends ru.galrivex.microtesk.model.metadata.MetaOperation {
  ///
  /// Instruction-level operation used as the root shortcut.
  ///
  private static final class instruction_extsh_d extends ru.galrivex.microtesk.model.metadata.MetaOperation {
    /**
     * Assigned by the first get call; every later call returns this same nested object.
     */
    private static instruction_extsh_d instance = null;
    public static instruction_extsh_d get() {
      if(null == instance) {
        instance = new instruction_extsh_d();
      }
      return instance;
    }
  
    /**
     * Keeps the name extsh_d but passes "instruction" as its second name and true for the first
     * three flags.
     */
    private instruction_extsh_d() {
      super(
        "extsh_d",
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
    }
  }

  private static extsh_d instance = null;

  public static extsh_d get() {
    if(null == instance) {
      instance = new extsh_d();
    }
    return instance;
  }

  /**
   * Registers ra and rs and then links the nested singleton as the "#root" shortcut.
   */
  private extsh_d() {
    super(
      "extsh_d",
      "extsh_d",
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
    // Main shortcut which leads to the instruction-level operation.
    addShortcut(
      "#root",
      instruction_extsh_d.get()
    );
  }
}
