/*
 * Models the dmultu operation on registers rs and rt: action runs mul_unsigned_dwords on their
 * full 64 bits and splits the resulting 128-bit value in temp128 into LO (low half) and HI (high
 * half) of the processing element. syntax prints "dmultu rs, rt", image builds the 32-bit
 * encoding, and Info creates it from named arguments.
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

public final class dmultu extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "dmultu", dmultu.class, null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      return new dmultu(rs, rt);
    }
  }

  /**
   * Variant descriptor whose create wraps the operation in instruction; it is reachable only
   * through the "#root" shortcut added by Info.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "dmultu", instruction.class, null);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      return new instruction(new dmultu(rs, rt));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final R rs;
  public final R rt;

  /**
   * The R.INFO assertions run only with assertions enabled; without them any R, null included, is
   * kept.
   */
  public dmultu(final R rs, final R rt) {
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
    return String.format("dmultu %s, %s", rs.syntax(vars), rt.syntax(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The tail 0000000000011101 is sixteen bits, so rs and rt are the only variable fields: 6 + 5
    // + 5 + 16 = 32.
    return String.format("000000%5s%5s0000000000011101", rs.image(vars), rt.image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    (new mul_unsigned_dwords(new Immediate(
        rs.access(pe, vars).bitField(63, 0)), new Immediate(
        rt.access(pe, vars).bitField(63, 0)))).execute(pe, vars);
    // LO is written from bits 63 to 0 and HI from bits 127 to 64 of the same temp128 value; both
    // reads depend on execute having run first.
    pe.LO.access().store(vars.temp128.access().bitField(63, 0).load());
    pe.HI.access().store(
        vars.temp128.access().bitField(127, 64).load());
  }
}
