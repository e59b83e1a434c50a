/*
 * Describes the extsb_d operation as metadata in two singletons built on first use: a nested
 * instruction-level operation, and the public operation that links to it through the "#root"
 * shortcut. Both declare ra as written and rs as read. The public get builds its own object, and
 * that object's constructor obtains the nested one through instruction_extsb_d.get.
 */
package ru.galrivex.microtesk.model.powerpc.metadata;

///
/// Basic metadata model of the extsb_d instruction.
///
public final class extsb_d extends ru.galrivex.microtesk.model.metadata.MetaOperation {
  ///
  /// Instruction-level operation used as the root shortcut.
  ///
  private static final class instruction_extsb_d extends ru.galrivex.microtesk.model.metadata.MetaOperation {
    /**
     * Created by the first get call and returned unchanged by all later calls.
     */
    private static instruction_extsb_d instance = null;
    public static instruction_extsb_d get() {
      if(null == instance) {
        instance = new instruction_extsb_d();
      }
      return instance;
    }
  
    /**
     * Second name "instruction" and three leading true flags set this nested operation apart from
     * the public one.
     */
    private instruction_extsb_d() {
      super(
        "extsb_d",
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

  private static extsb_d instance = null;

  public static extsb_d get() {
    if(null == instance) {
      instance = new extsb_d();
    }
    return instance;
  }

  /**
   * Passes the name twice and false for every flag, then adds ra and rs before the "#root"
   * shortcut.
   */
  private extsb_d() {
    super(
      "extsb_d",
      "extsb_d",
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
      instruction_extsb_d.get()
    );
  }
}
