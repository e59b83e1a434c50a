/*
 * Describes an internal operation with nine arguments that executes by delegating to XR_GENERAL.
 * The static INFO descriptor lists each argument's name and type, and its create method reads
 * those same names from a map to build an instance. The constructor stores every argument both in
 * a final field and in the base class's argument table under the same name. At run time, action
 * builds a new XR_GENERAL from the nine fields plus a tenth one-bit immediate fixed at 1. init and
 * decode only cast their parameter and store nothing.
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
import ru.galrivex.microtesk.model.armv8.mode.REG_32;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class XR_GENERAL_64 extends IsaPrimitive 
{
  /**
   * The names given to addArgument here must match the keys create looks up and the names the
   * constructor registers. create casts each looked-up value to the declared kind, so a map entry
   * of another kind fails with ClassCastException.
   */
  public static final IsaPrimitiveInfoAnd INFO = new IsaPrimitiveInfoAnd(IsaPrimitiveKind.OP, 
      "XR_GENERAL_64", 
      XR_GENERAL_64.class,
      null)
  {{
    addArgument("optype", TypeDefs.BYTE);
    addArgument("rs", REG_32.INFO);
    addArgument("rt1", REG.INFO);
    addArgument("rt2", REG.INFO);
    addArgument("rn", REG.INFO);
    addArgument("datasize", TypeDefs.BYTE);
    addArgument("acctype", TypeDefs.AccType);
    addArgument("pair", TypeDefs.BIT);
    addArgument("elsize", TypeDefs.BYTE);
  }

  @Override
  public IsaPrimitive create(Map<String, IsaPrimitive> args)
  {
    final Immediate optype = (Immediate) getArgument("optype", args);
    final REG_32 rs = (REG_32) getArgument("rs", args);
    final REG rt1 = (REG) getArgument("rt1", args);
    final REG rt2 = (REG) getArgument("rt2", args);
    final REG rn = (REG) getArgument("rn", args);
    final Immediate datasize = (Immediate) getArgument("datasize", args);
    final Immediate acctype = (Immediate) getArgument("acctype", args);
    final Immediate pair = (Immediate) getArgument("pair", args);
    final Immediate elsize = (Immediate) getArgument("elsize", args);
    return new XR_GENERAL_64(optype, rs, rt1, rt2, rn, datasize, acctype, pair, elsize);
  }
  };

  public final Immediate optype;
  public final REG_32 rs;
  public final REG rt1;
  public final REG rt2;
  public final REG rn;
  public final Immediate datasize;
  public final Immediate acctype;
  public final Immediate pair;
  public final Immediate elsize;

  public XR_GENERAL_64(Immediate optype, REG_32 rs, REG rt1, REG rt2, REG rn,
        Immediate datasize, Immediate acctype, Immediate pair, Immediate elsize)
  {
    // The add operations set NORMAL, while this primitive is marked INTERNAL.
    modifier = Primitive.Modifier.INTERNAL;
    this.optype = optype;
    this.rs = rs;
    this.rt1 = rt1;
    this.rt2 = rt2;
    this.rn = rn;
    this.datasize = datasize;
    this.acctype = acctype;
    this.pair = pair;
    this.elsize = elsize;
    addArgument("optype", optype);
    addArgument("rs", rs);
    addArgument("rt1", rt1);
    addArgument("rt2", rt2);
    addArgument("rn", rn);
    addArgument("datasize", datasize);
    addArgument("acctype", acctype);
    addArgument("pair", pair);
    addArgument("elsize", elsize);
  }


   /**
    * action creates a fresh XR_GENERAL on every call and passes the fields in declaration order.
    * The only extra input is the trailing BIT immediate of 1. The casts to PE and TempVars fail if
    * the caller supplies other implementations.
    */
   public void action(ProcessingElement procElem, TemporaryVariables tempVars)
   {
     final PE pe = (PE) procElem;
     final TempVars vars = (TempVars) tempVars;
     (new XR_GENERAL(optype, rs, rt1, rt2, rn, datasize, acctype, pair, elsize, new Immediate(Data.valueOf(TypeDefs.BIT, 1)))).execute(pe, vars);
   }


    /**
     * No temporaries are set here, and the pe and vars locals are never read.
     */
    @Override
    public void init(TemporaryVariables tempVars)
    {
      final PE pe = null;
      final TempVars vars = (TempVars) tempVars;
    }


    public void decode(TemporaryVariables tempVars)
    {
      final PE pe = null;
      final TempVars vars = (TempVars) tempVars;
    }


}
