/*
 * Implements the shared body of the addme family: rd gets ra plus XER_CA plus 0xFFFFFFFF, cut to
 * 32 bits, and the carry out is written back to XER_CA. The Rc_op and OE_op flags, handed in as
 * Immediates by the wrapper ops, decide whether CR0 and the XER overflow bits are also updated.
 * init fills the fixed opcode fields in TempVars, and syntax, image and action call it first.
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

public final class addme_general extends IsaPrimitive
{
  private final static class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "addme_general", addme_general.class, null);
      addArgument("Rc_op", TypeDefs.BIT);
      addArgument("OE_op", TypeDefs.BIT);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate Rc_op = (Immediate)getArgument("Rc_op", args);
      final Immediate OE_op = (Immediate)getArgument("OE_op", args);
      final R rd = (R)getArgument("rd", args);
      final R ra = (R)getArgument("ra", args);
      return new addme_general(Rc_op, OE_op, rd, ra);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  /**
   * Each flag counts as set only when it equals BIT 1. OE_op enables the XER_OV and XER_SO update,
   * and Rc_op enables the CR0 update.
   */
  public final Immediate Rc_op;
  public final Immediate OE_op;
  public final R rd;
  public final R ra;

  public addme_general(Immediate Rc_op, Immediate OE_op, R rd, R ra)
  {
    this.Rc_op = Rc_op;
    this.OE_op = OE_op;
    this.rd = rd;
    this.ra = ra;
    addArgument("Rc_op", Rc_op);
    addArgument("OE_op", OE_op);
    addArgument("rd", rd);
    addArgument("ra", ra);
  }

  public void init(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    vars.XO_9.access().store(Data.valueOf(Type.CARD(9), 234));
    vars.OPCD.access().store(Data.valueOf(Type.CARD(6), 31));
  }

  public String syntax(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    return String.format("%s, %s", rd.text(vars), ra.text(vars));
  }

  @Override
  public String image(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    // The widths 6, 5, 5, 5, 1, 9 and 1 sum to 32. The fields are OPCD, rd, ra, a fixed "00000" in
    // place of a third register, then OE, XO_9 and Rc.
    return String.format("%6s%5s%5s%5s%1s%9s%1s", vars.OPCD.access().load().toString(), rd.image(vars), ra.image(vars), "00000", OE_op.access().load().toString(), vars.XO_9.access().load().toString(), Rc_op.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars)
  {
    PE pe = (PE)procElem;
    TempVars vars = (TempVars)tempVars;
    init(vars);
    // ra + CA + 0xFFFFFFFF in 33 bits, so bit 32 is the carry out
    vars.temp33.access().store(Data.zeroExtend(Type.CARD(33), ra.access(pe, vars).load()).add(Data.zeroExtend(Type.CARD(33), pe.XER_CA.access().load())).add(Data.valueOf(Type.CARD(33), 4294967295l)));
    // Overflow is bit 32 xor bit 31 of the sum, xor the sign of ra, xor 1. Example: ra=0x80000000
    // with CA=0 gives 0x17FFFFFFF, so 1^0^1^1=1 sets XER_OV; ra=0 with CA=0 gives 0x0FFFFFFFF, so
    // 0^1^0^1=0. This runs before rd is written, so ra still holds the input when rd and ra are
    // the same register.
    if(OE_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
    {
      pe.XER_OV.access().store(vars.temp33.access().bitField(32, 32).load().xor(vars.temp33.access().bitField(31, 31).load()).xor(ra.access(pe, vars).bitField(31, 31).load()).xor(Data.valueOf(TypeDefs.BIT, 1)));
      // XER_SO is only ever ORed here, so once set it stays set.
      pe.XER_SO.access().store(pe.XER_SO.access().load().or(pe.XER_OV.access().load()));
    }
    // Example: ra=5 with CA=1 sums to 0x100000005, so rd=5 and XER_CA becomes 1.
    rd.access(pe, vars).store(vars.temp33.access().bitField(31, 0).load());
    pe.XER_CA.access().store(vars.temp33.access().bitField(32, 32).load());
    if(Rc_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
    {
      // CR0 is judged from the value stored in rd; its three condition bits are cleared and then
      // one of them is set to 1. Example: rd=0x80000000 sets CR0_LT.
      pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 0));
      if(rd.access(pe, vars).load().equals(Data.valueOf(TypeDefs.WORD, 0)))
        pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 1));
      else if(rd.access(pe, vars).bitField(31, 31).load().equals(Data.valueOf(TypeDefs.BIT, 1)))
        pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 1));
      else
        pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 1));
      // This is read after the OE branch, so an overflow from this same operation already shows in
      // CR0_SO.
      pe.CR0_SO.access().store(pe.XER_SO.access().load());
    }
  }

  public void decode(TemporaryVariables tempVars)
  {
    PE pe = null;
    TempVars vars = (TempVars)tempVars;
  }
}
