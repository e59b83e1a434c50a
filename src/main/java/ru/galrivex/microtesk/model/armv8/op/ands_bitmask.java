/*
 * Models a 64-bit "ands" with a bit-mask immediate given by N, imms and immr, on REG registers.
 * init stores 1 in sf_53 and 3 in opc_53 and runs DecodeBitMasks init. syntax, image and action
 * all read vars.wmask, sf_53 and opc_53, so each calls init first rather than relying on values
 * another primitive may have left in the shared TempVars. action checks for a reserved N value and
 * computes the result through LogicalGeneral. It then writes vars.logicalGeneralValue to rd unless
 * rd's index is 31.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.armv8.mode.REG;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class ands_bitmask extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "ands_bitmask", ands_bitmask.class, null);
      addArgument("rd", REG.INFO);
      addArgument("rn", REG.INFO);
      addArgument("N", TypeDefs.BIT);
      addArgument("imms", Type.CARD(6));
      addArgument("immr", Type.CARD(6));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG rd = (REG) getArgument("rd", args);
      final REG rn = (REG) getArgument("rn", args);
      final Immediate N = (Immediate) getArgument("N", args);
      final Immediate imms = (Immediate) getArgument("imms", args);
      final Immediate immr = (Immediate) getArgument("immr", args);
      return new ands_bitmask(rd, rn, N, imms, immr);
      }
    }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public ands_bitmask(REG rd, REG rn, Immediate N, Immediate imms, Immediate immr)
  {
    modifier = Primitive.Modifier.NORMAL;
    this.rd = rd;
    this.rn = rn;
    this.N = N;
    this.imms = imms;
    this.immr = immr;
    this.addArgument("rd", rd);
    this.addArgument("rn", rn);
    this.addArgument("N", N);
    this.addArgument("imms", imms);
    this.addArgument("immr", immr);
  }


  public final REG rd;
  public final REG rn;
  public final Immediate N;
  public final Immediate imms;
  public final Immediate immr;


  /**
   * Rewrites sf_53 and opc_53 on every call; ands_bitmask_32n stores 0 in the same sf_53 slot, so
   * which value a reader sees depends on whose init ran last.
   */
  @Override
    public void init(TemporaryVariables __tmp)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)__tmp;
    vars.sf_53.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars.opc_53.access().store(Data.valueOf(Type.CARD(2), 3));
    new DecodeBitMasks(N, imms, immr, new Immediate(Data.valueOf(TypeDefs.BIT, 1))).init(vars);
  }


    /**
     * The third operand text comes from lsx over sf_53 and the decoded wmask, not from the raw
     * imms and immr fields.
     */
    public String syntax(TemporaryVariables __tmp)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)__tmp;
    init(vars);
    return String.format("ands %s, %s, %s", rd.text(vars), rn.text(vars), new lsx(new Immediate(vars.sf_53.access()), new Immediate(vars.wmask.access())).text(vars));
  }


  /**
   * Produces 22 + 5 + 5 = 32 characters: the lix field built from sf_53, N, imms, immr and opc_53,
   * then rn and rd.
   */
  @Override
    public String image(TemporaryVariables __tmp)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)__tmp;
    init(vars);
    return String.format("%22s%5s%5s", new lix(new Immediate(vars.sf_53.access()), N, imms, immr, new Immediate(vars.opc_53.access())).image(vars), rn.image(vars), rd.image(vars));
  }


    public void action(ProcessingElement procElem, TemporaryVariables __tmp)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)__tmp;
    init(vars);
    // ReservedValue runs when sf_53 is 0 and N is nonzero; nothing here returns after the call, so
    // whether the steps below still run depends on ReservedValue itself.
    if (vars.sf_53.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) && !N.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) 
    {
      new ReservedValue().execute(pe, vars);
    }

    // LogicalGeneral receives rd's and rn's indexes, rn's current value, the mask and both control
    // values, and the lines below read vars.logicalGeneralValue as its result.
    new LogicalGeneral(new Immediate(rd.i.access()), new Immediate(rn.i.access()), new Immediate(rn.access(pe, vars)), new Immediate(vars.wmask.access()), new Immediate(vars.opc_53.access()), new Immediate(vars.sf_53.access())).execute(pe, vars);
    // An rd index of 31 skips the register write entirely, including the upper-half clear.
    if (!rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))) 
    {
      rd.access(pe, vars).store(vars.logicalGeneralValue.access().load());
      // Taken only when sf_53 is 0, which this class's init does not store; it then clears bits
      // 63..32 of X at rd's index.
      if (vars.sf_53.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) 
      {
        pe.X.access(rd.i.access().load()).bitField(63, 32).store(Data.valueOf(Type.CARD(32), 0));
      }

    }

  }


    public void decode(TemporaryVariables __tmp)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)__tmp;
  }


}
