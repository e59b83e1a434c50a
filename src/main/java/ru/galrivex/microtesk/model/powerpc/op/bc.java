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

// Branch conditional, relative address
public final class bc extends IsaPrimitive
{
  /**
   * Describes bc to the model: three operands in the order added here, plus a shortcut for
   * building it at the root.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "bc", bc.class, null);

      addArgument("BO_op", TypeDefs.SHIFT);
      addArgument("BI_op", TypeDefs.SHIFT);
      addArgument("BD", Type.INT(14));

      // With this shortcut, a request at "#root" yields an instruction wrapping a bc rather than
      // a bare bc.
      addShortcut(new Info_instruction(), new String[] {"#root"});
    }

    /**
     * The names looked up here must match those passed to addArgument above. Each cast assumes the
     * argument is an Immediate.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      Immediate BO_op = (Immediate)getArgument("BO_op", args);
      Immediate BI_op = (Immediate)getArgument("BI_op", args);
      Immediate BD = (Immediate)getArgument("BD", args);
      return new bc(BO_op,BI_op,BD);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  private static final class Info_instruction extends IsaPrimitiveInfoAnd
  {
    Info_instruction()
    {
      super(IsaPrimitiveKind.OP, "bc", instruction.class, null);

      addArgument("BO_op", TypeDefs.SHIFT);
      addArgument("BI_op", TypeDefs.SHIFT);
      addArgument("BD", Type.INT(14));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      Immediate BO_op = (Immediate)getArgument("BO_op", args);
      Immediate BI_op = (Immediate)getArgument("BI_op", args);
      Immediate BD = (Immediate)getArgument("BD", args);
      return new instruction(new bc(BO_op,BI_op,BD));
    }
  }

  public final Immediate BO_op;
  public final Immediate BI_op;
  public final Immediate BD;

  public bc(Immediate BO_op, Immediate BI_op, Immediate BD)
  {
    this.BO_op = BO_op;
    this.BI_op = BI_op;
    this.BD = BD;

    addArgument("BO_op", BO_op);
    addArgument("BI_op", BI_op);
    addArgument("BD", BD);
  }

  /**
   * Sets up the bc form of the shared conditional branch: relative target (AA = 0) and no link
   * (LK = 0). bcl stores other values into the same temporaries, so these must be stored again
   * before every use.
   */
  public void init(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = ((TempVars)tempVars);
    vars.LK.access().store(Data.valueOf(TypeDefs.BIT, 0));
    vars.AA.access().store(Data.valueOf(TypeDefs.BIT, 0));
  }

  public String syntax(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = ((TempVars)tempVars);
    // init runs first so that the AA and LK handed to bc_general hold this op's values, not values
    // left by another op.
    init(vars);
    return String.format("bc %s",new bc_general(BO_op,BI_op,BD,new Immediate(vars.AA.access()),new Immediate(vars.LK.access())).text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = ((TempVars)tempVars);
    // Encoding comes entirely from bc_general, which gets the fixed AA and LK bits from here.
    init(vars);
    return String.format("%s",new bc_general(BO_op,BI_op,BD,new Immediate(vars.AA.access()),new Immediate(vars.LK.access())).image(vars));
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = ((PE)procElem);
    TempVars vars = ((TempVars)tempVars);
    init(vars);
    new bc_general(BO_op,BI_op,BD,new Immediate(vars.AA.access()),new Immediate(vars.LK.access())).execute(pe,vars);
  }

  /**
   * Nothing to decode: the operands arrive through the constructor.
   */
  public void decode(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = ((TempVars)tempVars);
  }
}
