/*
 * Models a general-register move gated by a floating-point condition code: action runs
 * FPConditionCode for the 3-bit immediate cc, then copies all of rs into rd only when the
 * resulting FPConditionCode_value bit is 1. Info builds the bare operation and hands the "#root"
 * shortcut to Info_instruction, which wraps it in an instruction. syntax and image turn the
 * operands into assembly text and an encoding string.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * Moves rs to rd when floating-point condition code cc is true.
 */
public final class movt extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "movt", movt.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      // cc is a 3-bit unsigned immediate, so it selects one of eight codes, 0 to 7.
      addArgument("cc", Type.CARD(3));
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate cc = (Immediate) getArgument("cc", args);
      return new movt(rd, rs, cc);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "movt", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("cc", Type.CARD(3));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      final Immediate cc = (Immediate) getArgument("cc", args);
      return new instruction(new movt(rd, rs, cc));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R rs;
  public final Immediate cc;

  public movt(final R rd, final R rs, final Immediate cc) {
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rs);
    // This compares cc's type with CARD(3) directly rather than through an INFO; like the register
    // checks it runs only with assertions enabled.
    assert Type.CARD(3).equals(cc.getType());
    this.rd = rd;
    this.rs = rs;
    this.cc = cc;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // cc is printed as a decimal number, so cc = 5 ends the text with ", 5".
    return String.format("movt %s, %s, %d", rd.syntax(vars__), rs.syntax(vars__), cc.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // cc fills a 3-character field between rs and the fixed bits 01; its text comes from the
    // loaded value's toString, not the decimal form used in syntax.
    return String.format("000000%5s%3s01%5s00000000001", rs.image(vars__), cc.access().load().toString(), rd.image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // FPConditionCode leaves the chosen bit in FPConditionCode_value, which is read next.
    new FPConditionCode(cc).execute(pe__, vars__);
    if (pe__.FPConditionCode_value.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      // The whole 64-bit rs is stored; when the bit is 0, rd keeps its value.
      rd.access(pe__, vars__).store(rs.access(pe__, vars__).load());
    }
  }
}
