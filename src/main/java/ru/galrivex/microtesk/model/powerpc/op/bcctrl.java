/*
 * Models the conditional branch to the count register with linking, delegating all work to
 * bcctr_general. Info declares BO_op, BI and BH, and its Info_instruction shortcut builds the same
 * operation already wrapped in an instruction. syntax, image and action call init first, which
 * sets the shared LK variable to 1. They then hand the three operands plus an Immediate over LK to
 * a new bcctr_general, whose action therefore also writes CIA + 4 into LR.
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

// Branch Conditional to Count Register and Link instruction
public final class bcctrl extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "bcctrl", bcctrl.class, null);

      addArgument("BO_op", TypeDefs.SHIFT);
      addArgument("BI", TypeDefs.SHIFT);
      addArgument("BH", Type.CARD(2));

      // The #root shortcut gives a one-step way to create the full instruction from the same
      // operands.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      Immediate BO_op = (Immediate)getArgument("BO_op", args);
      Immediate BI = (Immediate)getArgument("BI", args);
      Immediate BH = (Immediate)getArgument("BH", args);
      return new bcctrl(BO_op,BI,BH);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      // create below reads back these same three names, so this list and that code must change
      // together.
      super(IsaPrimitiveKind.OP, "bcctrl", instruction.class, null);

      addArgument("BO_op", TypeDefs.SHIFT);
      addArgument("BI", TypeDefs.SHIFT);
      addArgument("BH", Type.CARD(2));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      Immediate BO_op = (Immediate)getArgument("BO_op", args);
      Immediate BI = (Immediate)getArgument("BI", args);
      Immediate BH = (Immediate)getArgument("BH", args);
      return new instruction(new bcctrl(BO_op,BI,BH));
    }
  }

  public final Immediate BO_op;
  public final Immediate BI;
  public final Immediate BH;

  public bcctrl(Immediate BO_op, Immediate BI, Immediate BH)
  {
    this.BO_op = BO_op;
    this.BI = BI;
    this.BH = BH;

    // These names match Info's, not bcctr_general's BI_op and BH_op; BI and BH are passed to
    // bcctr_general by position.
    addArgument("BO_op", BO_op);
    addArgument("BI", BI);
    addArgument("BH", BH);
  }

  public void init(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = ((TempVars)tempVars);
    // LK = 1 is the only setting that differs from bcctr. The LK field of the image comes from
    // this value, and it makes action store the return address in LR.
    vars.LK.access().store(Data.valueOf(TypeDefs.BIT, 1));
  }

  public String syntax(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = ((TempVars)tempVars);
    init(vars);
    // Only the mnemonic is added here; the operand text comes from a bcctr_general built with LK =
    // 1.
    return String.format("bcctrl %s",new bcctr_general(BO_op,BI,BH,new Immediate(vars.LK.access())).text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = ((TempVars)tempVars);
    init(vars);
    return String.format("%s",new bcctr_general(BO_op,BI,BH,new Immediate(vars.LK.access())).image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = ((PE)procElem);
    TempVars vars = ((TempVars)tempVars);
    init(vars);
    // A fresh bcctr_general is built on every call, so nothing carries over between executions
    // except what init stores in the shared variables.
    new bcctr_general(BO_op,BI,BH,new Immediate(vars.LK.access())).execute(pe,vars);
  }

  public void decode(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = ((TempVars)tempVars);
  }
}
