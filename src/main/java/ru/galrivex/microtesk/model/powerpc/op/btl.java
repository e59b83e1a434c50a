/*
 * Defines btl as an operation on a SHIFT-typed BI_op and a 14-bit integer BD that delegates its
 * encoding and its execution to a bcl constructed with a BO value of 12. Registering a shortcut
 * under "#root" allows the builder to return an instruction holding a new btl directly. Since the
 * BO operand reads vars.BO, init must store it first, and image and action both call init before
 * delegating.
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

public final class btl extends IsaPrimitive {
  private final static class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "btl", btl.class, null);
      addArgument("BI_op", TypeDefs.SHIFT);
      addArgument("BD", Type.INT(14));
      // Info_instruction repeats these argument names and types, so the two declarations must stay
      // matched.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }
 
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      Immediate BI_op = (Immediate)getArgument("BI_op", args);
      Immediate BD = (Immediate)getArgument("BD", args);
      // Both arguments are cast to Immediate; supplying another kind throws ClassCastException.
      return new btl(BI_op, BD);
    }
  }

  private final static class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "btl", instruction.class, null);
      addArgument("BI_op", TypeDefs.SHIFT);
      addArgument("BD", Type.INT(14));
    }
 
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      Immediate BI_op = (Immediate)getArgument("BI_op", args);
      Immediate BD = (Immediate)getArgument("BD", args);
      // Produces the instruction wrapper around btl, which is what the root shortcut builds.
      return new instruction(new btl(BI_op, BD));
    }
  }

  final static public IsaPrimitiveInfoAnd INFO = new Info();
  final public Immediate BI_op;
  final public Immediate BD;

  public btl(Immediate BI_op, Immediate BD) {
    this.BI_op = BI_op;
    this.BD = BD;
  
    addArgument("BI_op", BI_op);
    addArgument("BD", BD);
  }

  public void init(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    {
      // Puts 12, typed as a 5-bit unsigned value, into the BO temporary later given to bcl.
      vars.BO.access().store(
        Data.valueOf(
          Type.CARD(5),
          12)
        );
    }
  }

  public String syntax(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    {
      // Operands are printed as decimal integers, as bt prints them.
      return (
        String.format(
          "btl %d %d",BI_op.access().load().bigIntegerValue(),BD.access().load().bigIntegerValue()
          )
        );
    }
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    {
      // The BO operand wraps vars.BO's access, so bcl reads the 12 init stored just before.
      return (
        String.format(
          "%s",new bcl(new Immediate(vars.BO.access()),BI_op,BD).image(vars)
          )
        );
    }
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe = (PE)procElem;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    {
      // A new bcl with the same BI_op and BD is created per call and executed against this
      // processing element.
      new bcl(new Immediate(vars.BO.access()),BI_op,BD).execute(pe, vars);
    }
  }

  public void decode(TemporaryVariables tempVars) {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    {
    }
  }
}
