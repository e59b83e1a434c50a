/*
 * Models the two-operand dmult operation: action multiplies rs by rt through mul_signed_dwords and
 * splits the 128-bit product in temp128 across the LO and HI registers of the processing element,
 * with no general register as destination. syntax and image give its text and 32-bit encoding, and
 * Info builds it from rs and rt.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;

public final class dmult extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "dmult", dmult.class, null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      return new dmult(rs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "dmult", instruction.class, null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      return new instruction(new dmult(rs, rt));
    }
  }

  /**
   * Shared descriptor; its create returns the bare operation, and its "#root" shortcut returns the
   * operation wrapped in instruction.
   */
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final R rs;
  public final R rt;

  public dmult(final R rs, final R rt) {
    assert R.INFO.isSupported(rs);
    this.rs = rs;
    assert R.INFO.isSupported(rt);
    this.rt = rt;
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    @SuppressWarnings("unused")
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("dmult %s, %s", rs.syntax(vars), rt.syntax(vars));
  }

  /**
   * With no rd field, ten zero bits follow rs and rt before the six-bit tail, giving 6 + 5 + 5 +
   * 16 = 32.
   */
  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("000000%5s%5s0000000000011100", rs.image(vars), rt.image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // init only casts, but calling it first makes a wrong temporaries type fail before any
    // register is read.
    init(vars);
    (new mul_signed_dwords(new Immediate(
        rs.access(pe, vars).bitField(63, 0)), new Immediate(
        rt.access(pe, vars).bitField(63, 0)))).execute(pe, vars);
    // Both stores read the same temp128 product after execute; LO takes bits 63 to 0 and HI bits
    // 127 to 64, so 2^64 + 5 gives LO = 5 and HI = 1.
    pe.LO.access().store(vars.temp128.access().bitField(63, 0).load());
    pe.HI.access().store(
        vars.temp128.access().bitField(127, 64).load());
  }
}
