/*
 * Models bfa as a fixed-operand form of bca. Each of init, syntax, image and action first writes
 * the constant 4, as a 5-bit unsigned value, into the shared temporary BO. Image and action then
 * build a bca from BO plus the BI_op and BD operands and delegate to it, while syntax formats its
 * text locally from the two operands. Info builds a bare bfa, and its shortcut Info_instruction
 * builds one wrapped in an instruction.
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

public final class bfa extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "bfa", bfa.class, null);
      addArgument("BI_op", TypeDefs.SHIFT);
      addArgument("BD", Type.INT(14));
      // Under the "#root" context, this shortcut builds the operation already wrapped in an
      // instruction through Info_instruction.
      addShortcut(new Info_instruction(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // The cast assumes the entry under this name is an Immediate; any other primitive throws
      // ClassCastException.
      Immediate BI_op = (Immediate) getArgument("BI_op", args);
      Immediate BD = (Immediate) getArgument("BD", args);
      return new bfa(BI_op, BD);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "bfa", instruction.class, null);
      addArgument("BI_op", TypeDefs.SHIFT);
      addArgument("BD", Type.INT(14));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      Immediate BI_op = (Immediate) getArgument("BI_op", args);
      Immediate BD = (Immediate) getArgument("BD", args);
      // Takes the same two arguments as Info and only adds the instruction wrapper.
      return new instruction(new bfa(BI_op, BD));
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate BI_op;

  public final Immediate BD;

  public bfa(Immediate BI_op, Immediate BD) {
    this.BI_op = BI_op;
    this.BD = BD;
    addArgument("BI_op", BI_op);
    addArgument("BD", BD);
  }

  public void init(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    vars.BO.access().store(Data.valueOf(Type.CARD(5), 4));
  }

  public String syntax(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    // init still runs here and overwrites BO, even though the text uses only BI_op and BD.
    init(vars);
    // Example: BI_op holding 3 and BD holding -8 give "bfa 3 -8".
    return String.format("bfa %d %d", BI_op.access().load().bigIntegerValue(), BD.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    // init must come first so that BO already holds 4 when the bca is built over it; "%s" returns
    // the bca image unchanged.
    return String.format("%s", new bca(new Immediate(vars.BO.access()), BI_op, BD).image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE)procElem;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    new bca(new Immediate(vars.BO.access()), BI_op, BD).execute(pe, vars);
  }

  /**
   * decode leaves every temporary untouched.
   */
  public void decode(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
  }
}
