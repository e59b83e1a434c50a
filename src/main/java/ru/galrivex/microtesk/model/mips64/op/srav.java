/*
 * Models the 32-bit arithmetic right shift by a register amount as a primitive built from named
 * arguments. Info describes three register operands and registers Info_instruction as a shortcut
 * that wraps a new srav in an instruction at "#root". syntax and image render assembly text and a
 * 32-character bit string. action checks rt, shifts its low word by the low five bits of rs and
 * writes rd through the temp variable.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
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
 * 32-bit arithmetic right shift of rt by the low five bits of rs, the result sign-extended to 64
 * bits.
 */
public final class srav extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "srav", srav.class, null);
      addArgument("rd", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rt = (R) getArgument("rt", args);
      // All three operands must be R values in the map, under "rd", "rt" and "rs".
      final R rs = (R) getArgument("rs", args);
      return new srav(rd, rt, rs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "srav", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rt = (R) getArgument("rt", args);
      final R rs = (R) getArgument("rs", args);
      return new instruction(new srav(rd, rt, rs));
    }
  }

  /**
   * Built once at class load, together with its Info_instruction shortcut.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R rt;
  public final R rs;

  public srav(final R rd, final R rt, final R rs) {
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rt);
    // Checked only when Java assertions are on; unlike sra, nothing here bounds the shift amount,
    // which action limits by taking a five-bit field of rs.
    assert R.INFO.isSupported(rs);
    this.rd = rd;
    this.rt = rt;
    this.rs = rs;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("srav %s, %s, %s", rd.syntax(vars__), rt.syntax(vars__), rs.syntax(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // 6 fixed bits, then rs, rt and rd, then 11 fixed bits: 6 + 15 + 11 = 32, so each register
    // image must be five characters.
    return String.format("000000%5s%5s%5s00000000111", rs.image(vars__), rt.image(vars__), rd.image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Each operand must be a sign-extended 32-bit value, or the result is unpredictable.
    if (!Data.signExtend(TypeDefs.WORD, rt.access(pe__, vars__).bitField(31, 31).load()).equals(rt.access(pe__, vars__).bitField(63, 32).load())) {
      Execution.unpredicted();
    }

    // The word is shifted as an INT, so copies of bit 31 come in from the left.
    vars__.temp.access().store(Data.cast(TypeDefs.WORD, Data.cast(TypeDefs.INT, rt.access(pe__, vars__).bitField(31, 0).load()).shiftRight(Data.zeroExtend(TypeDefs.INT, rs.access(pe__, vars__).bitField(4, 0).load()))));
    // Only bits 4..0 of rs count, so rs = 35 shifts by 3: low word 0xFFFFFFF0 shifted by 3 gives
    // 0xFFFFFFFE, and rd receives 0xFFFFFFFFFFFFFFFE after sign extension.
    rd.access(pe__, vars__).store(Data.signExtend(TypeDefs.DWORD, vars__.temp.access().load()));
  }
}
