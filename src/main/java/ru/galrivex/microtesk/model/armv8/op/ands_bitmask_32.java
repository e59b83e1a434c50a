/*
 * Models the 32-bit "ands" bit-mask form that takes no N operand. Each of syntax, image and action
 * builds an ands_bitmask_32n from the same rd, rn, imms and immr, with N fixed to a 0 bit, and
 * returns or runs that object's result. Its own init sets nothing, so sf_53, opc_53 and the mask
 * in TempVars all come from the delegate's init.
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
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class ands_bitmask_32 extends IsaPrimitive
{
  /**
   * Declares only four arguments; N cannot be supplied, because create reads just these names and
   * the constructor adds only these to the argument table.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "ands_bitmask_32", ands_bitmask_32.class, null);
      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("imms", Type.CARD(6));
      addArgument("immr", Type.CARD(6));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG_32 rd = (REG_32) getArgument("rd", args);
      final REG_32 rn = (REG_32) getArgument("rn", args);
      final Immediate imms = (Immediate) getArgument("imms", args);
      final Immediate immr = (Immediate) getArgument("immr", args);
      return new ands_bitmask_32(rd, rn, imms, immr);
      }
    }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public ands_bitmask_32(REG_32 rd, REG_32 rn, Immediate imms, Immediate immr)
  {
    modifier = Primitive.Modifier.NORMAL;
    this.rd = rd;
    this.rn = rn;
    this.imms = imms;
    this.immr = immr;
    this.addArgument("rd", rd);
    this.addArgument("rn", rn);
    this.addArgument("imms", imms);
    this.addArgument("immr", immr);
  }


  public final REG_32 rd;
  public final REG_32 rn;
  public final Immediate imms;
  public final Immediate immr;


  /**
   * Sets nothing; the ands_bitmask_32n methods called below run their own init, which fills sf_53,
   * opc_53 and the mask.
   */
  @Override
    public void init(TemporaryVariables __tmp)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)__tmp;
  }


    /**
     * A new delegate is built on every call, so this object keeps no state between syntax, image
     * and action.
     */
    public String syntax(TemporaryVariables __tmp)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)__tmp;
    init(vars);
    return String.format("%s", new ands_bitmask_32n(rd, rn, new Immediate(Data.valueOf(TypeDefs.BIT, 0)), imms, immr).text(vars));
  }


  @Override
    public String image(TemporaryVariables __tmp)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)__tmp;
    init(vars);
    return String.format("%s", new ands_bitmask_32n(rd, rn, new Immediate(Data.valueOf(TypeDefs.BIT, 0)), imms, immr).image(vars));
  }


    /**
     * With N fixed at 0, the delegate's ReservedValue test (sf_53 is 0 and N is nonzero) is never
     * met when reached through this class.
     */
    public void action(ProcessingElement procElem, TemporaryVariables __tmp)
  {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)__tmp;
    init(vars);
    new ands_bitmask_32n(rd, rn, new Immediate(Data.valueOf(TypeDefs.BIT, 0)), imms, immr).execute(pe, vars);
  }


    public void decode(TemporaryVariables __tmp)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)__tmp;
  }


}
