/*
 * Describes the cmp variant with three input-only arguments: seg_ovrd of mode RSEG16, op1 of mode
 * R8 and op2 of mode MOFFS. Its singleton, created on first get(), registers a "#root" shortcut to
 * a private nested operation that declares the same three arguments in the same order, but passes
 * "instruction" as its second name and true for its first three flags.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class cmp_r8m8 extends MetaOperation {
  private static cmp_r8m8 instance = null;

  public static cmp_r8m8 get() {
    if (null == instance) {
      instance = new cmp_r8m8();
    }

    return instance;
  }

  private cmp_r8m8() {
    super("cmp_r8m8", "cmp_r8m8", false, false, false, false, false, false, 0);

    this.addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
    this.addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.IN));
    this.addArgument(new MetaArgument("op2", MOFFS.get(), ArgumentMode.IN));

    // Because the nested get() is called here, the shortcut target is built during the outer
    // constructor, before cmp_r8m8.get() hands out the outer instance.
    this.addShortcut("#root", instruction_cmp_r8m8.get());
  }

  private static final class instruction_cmp_r8m8 extends MetaOperation {
    private static instruction_cmp_r8m8 instance = null;

    public static instruction_cmp_r8m8 get() {
      if (null == instance) {
        instance = new instruction_cmp_r8m8();
      }

      return instance;
    }

    private instruction_cmp_r8m8() {
      super("cmp_r8m8", "instruction", true, true, true, false, false, false, 0);

      // seg_ovrd stays first here, as in the outer operation, so both declare their arguments in
      // the same order.
      this.addArgument(new MetaArgument("seg_ovrd", RSEG16.get(), ArgumentMode.IN));
      this.addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.IN));
      this.addArgument(new MetaArgument("op2", MOFFS.get(), ArgumentMode.IN));
    }
  }
}
