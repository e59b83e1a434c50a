/*
 * Models the MIPS64 ei instruction: copies the Status register into rt, then sets Status.IE. Info,
 * published as INFO, takes rt as its only register-mode operand and registers Info_instruction
 * under "#root" for the wrapped form. The action stages Status in the TempVars field temp64. The
 * ei2 class reuses this action with register 0 as rt.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * Enables interrupts: rt receives the old Status register and Status.IE is set.
 */
public final class ei extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ei", ei.class, null);
      addArgument("rt", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      return new ei(rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "ei", instruction.class, null);
      addArgument("rt", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rt = (R) getArgument("rt", args);
      return new instruction(new ei(rt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rt;

  public ei(final R rt) {
    assert R.INFO.isSupported(rt);
    this.rt = rt;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("ei %s", rt.syntax(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Eleven fixed bits come first, then the five-bit rt field, then sixteen fixed bits, for 32
    // bits in all. ei2 returns this same word with a zero rt field.
    return String.format("01000001011%5s0110000000100000", rt.image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Status is copied into temp64 before anything changes, so rt receives the value from before
    // IE is set. Doing the IE store first would make rt show the new bit.
    vars__.temp64.access().store(pe__.C0_STATUS.access().load());
    rt.access(pe__, vars__).store(vars__.temp64.access().load());
    // Only the IE bit of Status is written. All other Status bits keep their values.
    pe__.C0_STATUS_IE.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }
}
