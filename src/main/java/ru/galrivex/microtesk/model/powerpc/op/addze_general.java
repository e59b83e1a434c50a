/*
 * Models a 32-bit add of register ra and the XER carry bit into rd, together with its assembly
 * text and binary image. The four wrapper variants pass in Rc_op and OE_op, and those bits choose
 * whether CR0 and the XER overflow bits are also updated. init loads the fixed OPCD and XO_9
 * fields into temporaries, and image packs them around the operands. action computes the sum in
 * the 33-bit temporary temp33, so the carry out lands in bit 32.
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
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class addze_general extends ru.galrivex.microtesk.model.IsaPrimitive 
{
  private final static class Info extends ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "addze_general", addze_general.class, null);

      // Rc_op and OE_op are one-bit arguments; create casts them to Immediate, while rd and ra are
      // cast to R.
      addArgument("Rc_op", TypeDefs.BIT);
      addArgument("OE_op", TypeDefs.BIT);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);

    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      Immediate Rc_op = (Immediate) getArgument("Rc_op", args);
      Immediate OE_op = (Immediate) getArgument("OE_op", args);
      R rd = (R) getArgument("rd", args);
      R ra = (R) getArgument("ra", args);

      return new addze_general(Rc_op, OE_op, rd, ra);
    }
  }

  public final static IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate Rc_op;
  public final Immediate OE_op;
  public final R rd;
  public final R ra;

  public addze_general(Immediate Rc_op, Immediate OE_op, R rd, R ra) 
  {
    this.Rc_op = Rc_op;
    this.OE_op = OE_op;
    this.rd = rd;
    this.ra = ra;

    this.addArgument("Rc_op", Rc_op);
    this.addArgument("OE_op", OE_op);
    this.addArgument("rd", rd);
    this.addArgument("ra", ra);
  }

  public void init(TemporaryVariables _tempVars)
  {
    PE _pe = null;
    TempVars tempVars = (TempVars) _tempVars;
    // 202 fits the 9-bit field, whose limit is 511, and 31 fits the 6-bit field, whose limit is
    // 63.
    tempVars.XO_9.access().store(Data.valueOf(ru.galrivex.microtesk.model.data.Type.CARD(9), 202));
    tempVars.OPCD.access().store(Data.valueOf(ru.galrivex.microtesk.model.data.Type.CARD(6), 31));
  }

  public String syntax(TemporaryVariables _tempVars)
  {
    PE _pe = null;
    TempVars tempVars = (TempVars) _tempVars;

    this.init(tempVars);
    return String.format("%s, %s", 
this.rd.text(tempVars), 
this.ra.text(tempVars));
  }

  @Override
  public String image(TemporaryVariables _tempVars)
  {
    PE _pe = null;
    TempVars tempVars = (TempVars) _tempVars;

    this.init(tempVars);
    // The widths 6+5+5+5+1+9+1 add up to 32 and are minimum widths, so a shorter string is padded
    // with spaces on the left, not zeros. The five-character slot after ra has no operand and is
    // always "00000".
    return String.format("%6s%5s%5s%5s%1s%9s%1s", 
tempVars.OPCD.access().load().toString(), 
this.rd.image(tempVars), 
this.ra.image(tempVars), 
"00000", 
this.OE_op.access().load().toString(), 
tempVars.XO_9.access().load().toString(), 
this.Rc_op.access().load().toString());
  }

  public void action(ProcessingElement _pe_, TemporaryVariables _tempVars_)
  {
    PE _pe = (PE) _pe_;
    TempVars tempVars = (TempVars) _tempVars_;

    this.init(tempVars);
    // 33-bit sum: bit 32 holds the carry out
    (tempVars.temp33.access()).store((Data.zeroExtend(ru.galrivex.microtesk.model.data.Type.CARD(33), (this.ra.access(_pe, tempVars)).load())).add(Data.zeroExtend(ru.galrivex.microtesk.model.data.Type.CARD(33), _pe.XER_CA.access().load())));
    (_pe.XER_CA.access()).store((tempVars.temp33.access()).bitField(32, 32).load());
    if ((this.OE_op.access().load()).equals(Data.valueOf(TypeDefs.BIT, 1)))
    {
      (_pe.XER_OV.access()).store((this.ra.access(_pe, tempVars)).bitField(31, 31).load().xor((tempVars.temp33.access()).bitField(31, 31).load()).xor((tempVars.temp33.access()).bitField(32, 32).load()));
      (_pe.XER_SO.access()).store(_pe.XER_SO.access().load().or(_pe.XER_OV.access().load()));
    }
    (this.rd.access(_pe, tempVars)).store((tempVars.temp33.access()).bitField(31, 0).load());
    if ((this.Rc_op.access().load()).equals(Data.valueOf(TypeDefs.BIT, 1)))
    {
      (_pe.CR0_LT.access()).store(Data.valueOf(TypeDefs.BIT, 0));
      (_pe.CR0_GT.access()).store(Data.valueOf(TypeDefs.BIT, 0));
      (_pe.CR0_EQ.access()).store(Data.valueOf(TypeDefs.BIT, 0));
      // The tests read rd back after the store, so they check the 32-bit stored result: zero sets
      // EQ, a set bit 31 sets LT, and anything else sets GT. For example, 0x80000000 sets LT.
      if ((this.rd.access(_pe, tempVars).load()).equals(Data.valueOf(TypeDefs.WORD, 0)))
      {
        (_pe.CR0_EQ.access()).store(Data.valueOf(TypeDefs.BIT, 1));
      }
      else if ((this.rd.access(_pe, tempVars)).bitField(31, 31).load().equals(Data.valueOf(TypeDefs.BIT, 1)))
      {
        (_pe.CR0_LT.access()).store(Data.valueOf(TypeDefs.BIT, 1));
      }
      else
      {
        (_pe.CR0_GT.access()).store(Data.valueOf(TypeDefs.BIT, 1));
      }
      // CR0_SO gets XER_SO after any OE update above, so an overflow from this same add is
      // included.
      _pe.CR0_SO.access().store(_pe.XER_SO.access().load());
    }
  }

  public void decode(TemporaryVariables _tempVars)
  {
    PE _pe = null;
    TempVars tempVars = (TempVars) _tempVars;

  }
}
