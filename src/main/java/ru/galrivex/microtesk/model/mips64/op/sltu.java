/*
 * Sets rd to 1 when rs compares below rt and to 0 otherwise, with both register values compared
 * exactly as loaded. Info and its "#root" shortcut Info_instruction take the same rd, rs, rt
 * arguments; the shortcut wraps the new op in instruction. syntax, image and action follow one
 * pattern: cast the TemporaryVariables to TempVars, call init, then read the register modes
 * through it.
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
 * Set on less than unsigned: rd = 1 if rs < rt as unsigned 64-bit values, else 0.
 */
public final class sltu extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sltu", sltu.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
      // The shortcut yields sltu already wrapped in instruction, so both forms come from one
      // argument list.
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      return new sltu(rd, rs, rt);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sltu", instruction.class, null);
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      return new instruction(new sltu(rd, rs, rt));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R rs;
  public final R rt;

  public sltu(final R rd, final R rs, final R rt) {
    assert R.INFO.isSupported(rd);
    assert R.INFO.isSupported(rs);
    assert R.INFO.isSupported(rt);
    this.rd = rd;
    this.rs = rs;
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
    return String.format("sltu %s, %s, %s", rd.syntax(vars__), rs.syntax(vars__), rt.syntax(vars__));
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Apart from the last function bit, this layout matches slt: six zero bits, then rs, rt and rd
    // in that order. That makes 32 characters when each register image is five characters.
    return String.format("000000%5s%5s%5s00000101011", rs.image(vars__), rt.image(vars__), rd.image(vars__));
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // Unlike slt, neither side is cast to LONG, so the ordering is whatever Data.compareTo gives
    // for the loaded register values. For rs = 3 and rt = 5, rd becomes 1; for rs equal to rt the
    // test fails and rd becomes 0.
    if (rs.access(pe__, vars__).load().compareTo(rt.access(pe__, vars__).load()) < 0) {
      // Storing a whole DWORD clears every bit of rd except the result bit.
      rd.access(pe__, vars__).store(Data.valueOf(TypeDefs.DWORD, 1));
    } else {
      rd.access(pe__, vars__).store(Data.valueOf(TypeDefs.DWORD, 0));
    }
  }
}
