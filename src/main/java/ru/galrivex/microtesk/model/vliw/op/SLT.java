/*
 * Models a set-less-than instruction over three R operands: rd receives a WORD value of 1 when rs
 * compares below rt, and 0 otherwise. The nested Info registers rd, rs and rt so that create can
 * build an instance from a name map. syntax prints the operands in the order rd, rs, rt. image
 * emits rs, rt, rd between fixed bit strings, and action carries out the comparison. init and
 * decode do nothing.
 */
package ru.galrivex.microtesk.model.vliw.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.vliw.PE;
import ru.galrivex.microtesk.model.vliw.TempVars;
import ru.galrivex.microtesk.model.vliw.TypeDefs;
import ru.galrivex.microtesk.model.vliw.mode.R;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class SLT extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() { super(IsaPrimitiveKind.OP, "SLT", SLT.class, null);
      // create looks up arguments by these names, so the strings here and in create must agree.
      addArgument("rd", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("rt", R.INFO);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final R rd = (R) getArgument("rd", args);
      final R rs = (R) getArgument("rs", args);
      final R rt = (R) getArgument("rt", args);
      return new SLT(rd, rs, rt);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();


  public final R rd;
  public final R rs;
  public final R rt;

  public SLT(final R rd, final R rs, final R rt) {
    modifier = Primitive.Modifier.NORMAL;

    this.rd = rd;
    this.rs = rs;
    this.rt = rt;
    addArgument("rd", rd);
    addArgument("rs", rs);
    addArgument("rt", rt);
  }

  public String syntax(final TemporaryVariables temps) {
    final PE pe = null;
    final TempVars vars = (TempVars) temps;
    return String.format("SLT %s, %s, %s",rd.text(vars),rs.text(vars),rt.text(vars));
  }

  @Override
  public String image(final TemporaryVariables temps) {
    final PE pe = null;
    final TempVars vars = (TempVars) temps;
    // %5s left-pads rd's image with spaces when it is shorter than five characters, for example
    // "1010" becomes " 1010", while rs and rt are inserted unpadded.
    return String.format("000000%s%s%5s00000101010",rs.image(vars),rt.image(vars),rd.image(vars));
  }

  public void action(final ProcessingElement procElem, TemporaryVariables temps) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) temps;

    // Both operands are loaded before rd is stored, so rd may name rs or rt. For example, loads of
    // 3 and 7 store 1, and equal values store 0.
    rd.access(pe, vars).store(Data.valueOf(TypeDefs.WORD, (rs.access(pe, vars).load().compareTo(rt.access(pe, vars).load()) < 0 ? 1 : 0)));
  }

  @Override
  public void init(final TemporaryVariables temps) {
    final PE pe = null;
    final TempVars vars = (TempVars) temps;


  }

  public void decode(final TemporaryVariables temps) {
    final PE pe = null;
    final TempVars vars = (TempVars) temps;


  }
}
