/*
 * Declares jnl with one "rel" argument of TypeDefs.SBYTE, and a nested instruction-level copy
 * under "#root". Each is created once by its own get().
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class jnl extends MetaOperation {

  private static jnl instance = null;

  public static jnl get() {
    if (null == instance) instance = new jnl();
    return instance;
  }

  private jnl() {
    // The second and third flags are true here, while jl, jle and jnle pass false for both.
    super("jnl", "jnl", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rel", TypeDefs.SBYTE));

    // The nested constructor declares "rel" again, so both declarations must stay identical.
    addShortcut("#root", instruction_jnl.get());
  }

  private static final class instruction_jnl extends MetaOperation {

    private static instruction_jnl instance = null;

    public static instruction_jnl get() {
      if (null == instance) instance = new instruction_jnl();
      return instance;
    }

    private instruction_jnl() {
      super("jnl", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", TypeDefs.SBYTE));
    }
  }
}
