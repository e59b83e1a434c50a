/*
 * Models the PowerPC andis. operation on registers ra and rs and a 16-bit immediate uimm. Info
 * builds it from a map of named arguments, and its "#root" shortcut builds the same operation
 * wrapped in an instruction. init stores opcode 29 in the shared OPCD temporary, and syntax, image
 * and action each call init first so OPCD holds this operation's value before it is read. action
 * writes the masked value to ra and then sets the CR0 bits from what ra holds.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class andis_d extends IsaPrimitive {
  
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "andis_d", andis_d.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("uimm", TypeDefs.HWORD);
      // Arguments are registered in the same order as in Info, so a request at "#root" accepts the
      // same argument map and returns an instruction in place of a bare andis_d.
      addShortcut(new Info_instruction(), "#root");
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R ra = (R) getArgument("ra", args);
      R rs = (R) getArgument("rs", args);
      Immediate uimm = (Immediate) getArgument("uimm", args);
      return new andis_d(ra, rs, uimm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "andis_d", instruction.class, null);
      addArgument("ra", R.INFO);
      addArgument("rs", R.INFO);
      addArgument("uimm", TypeDefs.HWORD);
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      R ra = (R) getArgument("ra", args);
      R rs = (R) getArgument("rs", args);
      Immediate uimm = (Immediate) getArgument("uimm", args);
      return new instruction(new andis_d(ra, rs, uimm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R ra;
  public final R rs;
  public final Immediate uimm;

  public andis_d(R ra, R rs, Immediate uimm)  {
    this.ra = ra;
    this.rs = rs;
    this.uimm = uimm;
    addArgument("ra", ra);
    addArgument("rs", rs);
    addArgument("uimm", uimm);
  }

  @Override
  public void init(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    // OPCD is a shared temporary, so it is stored again on every use rather than once in the
    // constructor.
    vars.OPCD.access().store(Data.valueOf(Type.CARD(6), 29));
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    return String.format("andis. %s, %s, %d",
      ra.text(vars),
      rs.text(vars),
      uimm.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
    init(vars);
    // The four fields are 6, 5, 5 and 16 characters wide, 32 in all, and rs comes before ra here
    // although the text form lists ra first.
    return String.format("%6s%5s%5s%16s",
      vars.OPCD.access().load().toString(),
      rs.image(vars),
      ra.image(vars),
      uimm.access().load().toString());
  }

  /**
   * uimm is shifted into the high halfword before the And, so only the high bits of rs can
   * survive. For example, rs = 0x1234FFFF and uimm = 0x00FF give 0x00340000.
   */
  @Override
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE) procElem;
    TempVars vars = (TempVars) tempVars;
    init(vars);

    // ra <- rs And (uimm || 0x0000)
    ra.access(pe, vars).store(rs.access(pe, vars).load().and(
        Data.zeroExtend(TypeDefs.WORD, uimm.access().load()).shiftLeft(Data.valueOf(TypeDefs.WORD, 16))));
    // update CR0 from the result
    pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 0));
    // All three flags are cleared first so that exactly one of them ends at 1 after the branch
    // below.
    pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 0));
    pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 0));
    // The zero test comes before the bit-31 test, so a zero result sets only EQ; with the example
    // in the javadoc, 0x00340000 is nonzero and has bit 31 clear, so GT is set.
    if (ra.access(pe, vars).load().equals(Data.valueOf(TypeDefs.WORD, 0)))
      pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 1));
    else if (ra.access(pe, vars).bitField(31, 31).load().equals(Data.valueOf(TypeDefs.BIT, 1)))
      pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 1));
    else
      pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 1));
    // SO is not computed from the result and is copied from XER_SO.
    pe.CR0_SO.access().store(pe.XER_SO.access().load());
  }

  @Override
  public void decode(TemporaryVariables tempVars) {
    TempVars vars = (TempVars) tempVars;
  }
}
