/*
 * Models the 32-bit "ands" with a bit-mask immediate on REG_32 registers, taking N explicitly.
 * init stores 0 in sf_53 and 3 in opc_53 and runs DecodeBitMasks init. syntax, image and action
 * call init first, so they read those values and vars.wmask fresh from the shared TempVars. action
 * widens rn to 64 bits, computes the result through LogicalGeneral and stores only its low 32 bits
 * into rd. ands_bitmask_32 reaches this class with N set to 0.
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

public final class ands_bitmask_32n extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "ands_bitmask_32n", ands_bitmask_32n.class, null);
      addArgument("rd", REG_32.INFO);
      addArgument("rn", REG_32.INFO);
      addArgument("N", TypeDefs.BIT);
      addArgument("imms", Type.CARD(6));
      addArgument("immr", Type.CARD(6));
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final REG_32 rd = (REG_32) getArgument("rd", args);
      final REG_32 rn = (REG_32) getArgument("rn", args);
      final Immediate N = (Immediate) getArgument("N", args);
      final Immediate imms = (Immediate) getArgument("imms", args);
      final Immediate immr = (Immediate) getArgument("immr", args);
      return new ands_bitmask_32n(rd, rn, N, imms, immr);
      }
    }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public ands_bitmask_32n(REG_32 rd, REG_32 rn, Immediate N, Immediate imms, Immediate immr)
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


  public final REG_32 rd;
  public final REG_32 rn;
  public final Immediate N;
  public final Immediate imms;
  public final Immediate immr;


  /**
   * Same steps as ands_bitmask's init except that sf_53 gets 0; the DecodeBitMasks call still
   * passes a 1 bit as its last argument.
   */
  @Override
    public void init(TemporaryVariables __tmp)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)__tmp;
    vars.sf_53.access().store(Data.valueOf(TypeDefs.BIT, 0));
    vars.opc_53.access().store(Data.valueOf(Type.CARD(2), 3));
    new DecodeBitMasks(N, imms, immr, new Immediate(Data.valueOf(TypeDefs.BIT, 1))).init(vars);
  }


    public String syntax(TemporaryVariables __tmp)
  {
    final PE pe = null;
    final TempVars vars = (TempVars)__tmp;
    init(vars);
    return String.format("ands %s, %s, %s", rd.text(vars), rn.text(vars), new lsx(new Immediate(vars.sf_53.access()), new Immediate(vars.wmask.access())).text(vars));
  }


  /**
   * Same 22 + 5 + 5 = 32-character layout as ands_bitmask, with the lix field built from this
   * class's sf_53 of 0.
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
    // Because init sets sf_53 to 0, ReservedValue runs whenever N is 1; nothing here returns
    // afterwards.
    if (vars.sf_53.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) && !N.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))) 
    {
      new ReservedValue().execute(pe, vars);
    }

    // rn is zero-extended to DWORD before LogicalGeneral, so a 32-bit value 0x80000000 arrives as
    // 0x0000000080000000 rather than sign-extended.
    new LogicalGeneral(new Immediate(rd.i.access()), new Immediate(rn.i.access()), new Immediate(Data.zeroExtend(TypeDefs.DWORD, rn.access(pe, vars).load())), new Immediate(vars.wmask.access()), new Immediate(vars.opc_53.access()), new Immediate(vars.sf_53.access())).execute(pe, vars);
    if (!rd.i.access().load().equals(Data.valueOf(TypeDefs.INDEX, 31))) 
    {
      // Only bits 31..0 of vars.logicalGeneralValue reach rd, cast to a 32-bit card; for a result
      // of 0x1000000FF, rd receives 0xFF.
      rd.access(pe, vars).store(Data.cast(Type.CARD(32), vars.logicalGeneralValue.access().load().bitField(31, 0)));
      // sf_53 is 0 after init, so whenever rd's index is not 31 this branch also clears bits
      // 63..32 of X at that index.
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
