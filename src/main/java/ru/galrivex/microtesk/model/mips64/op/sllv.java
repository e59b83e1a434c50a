/*
 * Models a left shift whose amount comes from a register: the low five bits of rs give the shift
 * count, rt supplies the value, and the word-width result is sign-extended into rd. It follows the
 * same steps as the constant shift, using the same temp and temp0 slots of TempVars. Only the
 * source of the amount differs. Info and its "#root" shortcut Info_instruction build the bare and
 * the instruction-wrapped forms from the same three register arguments.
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

public final class sllv extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sllv", sllv.class, null);
      addArgument("rd", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rt = (R) getArgument("rt", args);
      final R rs = (R) getArgument("rs", args);
      return new sllv(rd, rt, rs);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sllv", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("rt", R.INFO);
      addArgument("rs", R.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rt = (R) getArgument("rt", args);
      final R rs = (R) getArgument("rs", args);
      return new instruction(new sllv(rd, rt, rs));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final R rd;
  public final R rt;
  public final R rs;

  /**
   * All three operands are registers; the assertions check each of them against R.INFO, and only
   * when assertions are enabled.
   */
  public sllv(final R rd, final R rt, final R rs) {
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rt);
    assert R.INFO.isSupported(rs);
    this.rd = rd;
    this.rt = rt;
    this.rs = rs;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("sllv %s, %s, %s",
        rd.syntax(vars),
        rt.syntax(vars),
        rs.syntax(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // The encoding order is rs, rt, rd, while syntax prints rd, rt, rs. The 11-character tail
    // completes 32 characters when each register image is 5 characters long.
    return String.format(
        "000000%5s%5s%5s00000000100",
        rs.image(vars),
        rt.image(vars),
        rd.image(vars));
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    init(vars);
    // bitField(4, 0) keeps only bits 4 down to 0 of rs. For example, rs holding 35 (binary 100011)
    // gives a shift of 3, and all higher bits of rs are ignored.
    vars.temp.access().store(Data.zeroExtend(TypeDefs.WORD, rs.access(pe, vars).bitField(4, 0).load()));
    // Uses the same narrowing as the constant shift: the shifted value is coerced to WORD before
    // it is sign-extended into rd.
    vars.temp0.access().store(Data.coerce(TypeDefs.WORD,
        rt.access(pe, vars).load().shiftLeft(vars.temp.access().load())));
    rd.access(pe, vars).store(Data.signExtend(TypeDefs.DWORD, vars.temp0.access().load()));
  }
}
