/*
 * Implements the shared body of the four subfze variants, which pass in the record and
 * overflow-enable bits as Immediates together with rd and ra. action builds ~ra + XER_CA in a
 * 33-bit temporary, writes the top bit back to XER_CA and the low 32 bits to rd. Then, depending
 * on the two bits, it updates XER_OV and XER_SO and the CR0 flags. init stores the fixed opcode
 * fields, which image packs with the operands into one string, so every entry point calls init
 * first.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class subfze_general extends IsaPrimitive
{
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info()
    {
      super(IsaPrimitiveKind.OP, "subfze_general", subfze_general.class, null);
      // Unlike the wrapper classes, the two control bits are declared as BIT-typed immediates.
      // create therefore casts them to Immediate, while rd and ra are cast to R.
      addArgument("Rc_op", TypeDefs.BIT);
      addArgument("OE_op", TypeDefs.BIT);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args)
    {
      final Immediate Rc_op = (Immediate)getArgument("Rc_op", args);
      final Immediate OE_op = (Immediate)getArgument("OE_op", args);
      final R rd = (R)getArgument("rd", args);
      final R ra = (R)getArgument("ra", args);
      return new subfze_general(Rc_op, OE_op, rd, ra);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate Rc_op;
  public final Immediate OE_op;
  public final R rd;
  public final R ra;

  /**
   * The constructor only stores references. The values of Rc_op and OE_op are read later in action
   * and image, not here.
   */
  public subfze_general(Immediate Rc_op, Immediate OE_op, R rd, R ra)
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
  
  @Override
  public void init(final ru.galrivex.microtesk.model.TemporaryVariables abstractTempVars)
  {
    final PE pe = null;
    final ru.galrivex.microtesk.model.powerpc.TempVars tempVars = (ru.galrivex.microtesk.model.powerpc.TempVars)abstractTempVars;
    // Only the opcode fields are written here; Rc and OE are left alone, so the bits chosen by a
    // wrapper reach action and image through Rc_op and OE_op.
    tempVars.XO_9.access().store(Data.valueOf(ru.galrivex.microtesk.model.data.Type.CARD(9), 0xc8));
    tempVars.OPCD.access().store(Data.valueOf(ru.galrivex.microtesk.model.data.Type.CARD(6), 0x1f));
}

  @Override
  public String syntax(final ru.galrivex.microtesk.model.TemporaryVariables abstractTempVars)
  {
    final PE pe = null;
    final ru.galrivex.microtesk.model.powerpc.TempVars tempVars = (ru.galrivex.microtesk.model.powerpc.TempVars)abstractTempVars;
    init(tempVars);
    // Gives only the operand list, e.g. the text of rd, a comma and a space, then the text of ra.
    // The wrappers put the mnemonic in front.
    return String.format("%s, %s", rd.text(tempVars), ra.text(tempVars));
  }
  
  public String image(final ru.galrivex.microtesk.model.TemporaryVariables abstractTempVars)
  {
    final PE pe = null;
    final ru.galrivex.microtesk.model.powerpc.TempVars tempVars = (ru.galrivex.microtesk.model.powerpc.TempVars)abstractTempVars;
    init(tempVars);
    // The field widths 6+5+5+5+1+9+1 add up to 32, in the order OPCD, rd, ra, a fixed "00000"
    // field, OE, XO_9 and Rc. String.format pads a shorter string on the left with spaces but
    // never cuts a longer one.
    return String.format("%6s%5s%5s%5s%1s%9s%1s"
    , tempVars.OPCD.access().load().toString()
    , rd.image(tempVars)
    , ra.image(tempVars)
    , "00000"
    , OE_op.access().load().toString()
    , tempVars.XO_9.access().load().toString()
    , Rc_op.access().load().toString()
    );
  }
  
  @Override
  public void action(final ru.galrivex.microtesk.model.ProcessingElement abstractPE, final ru.galrivex.microtesk.model.TemporaryVariables abstractTempVars)
  {
    final PE pe = (PE)abstractPE;
    final ru.galrivex.microtesk.model.powerpc.TempVars tempVars = (ru.galrivex.microtesk.model.powerpc.TempVars)abstractTempVars;
    init(tempVars);
    // Built in 33 bits so that bit 32 can be taken as the carry. XER_CA is read here before the
    // next step overwrites it, and ra is read before rd is written, so rd may name it.
    tempVars.temp33.access().store(Data.zeroExtend(ru.galrivex.microtesk.model.data.Type.CARD(33), ra.access(pe, tempVars).load().not()).add(Data.zeroExtend(ru.galrivex.microtesk.model.data.Type.CARD(33), pe.XER_CA.access().load())));
    // ra's sign is read before rd is written: bit 32 is the carry out, and the carry into bit 31
    // is bit 31 xor the sign of ~ra.
    final Data raSign = ra.access(pe, tempVars).bitField(31,31).load();
    // Example: ra = 0 and CA = 1 gives 0xFFFFFFFF + 1 = 0x1_00000000, so CA becomes 1 and rd 0. ra
    // = 0 and CA = 0 gives rd 0xFFFFFFFF and CA 0. So rd is -ra - 1 + CA modulo 2^32.
    pe.XER_CA.access().store(tempVars.temp33.access().bitField(32,32).load());
    // Only the low 32 bits go to rd, since bit 32 has already gone to XER_CA.
    rd.access(pe, tempVars).store(tempVars.temp33.access().bitField(31,0).load());
    // With OE clear, XER_OV and XER_SO keep their earlier values. Example with OE set: ra =
    // 0x80000000 and CA = 1 gives sum 0x80000000, with bit 32 = 0, bit 31 = 1 and raSign = 1. OV
    // is then 0^1^1^1 = 1, since 0x7FFFFFFF + 1 turned negative.
    if(OE_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1)))
    {
      // OV is bit 32 xor bit 31 of the sum xor the sign of ~ra. SO is then ORed with the new OV, so
      // it stays set once set.
      pe.XER_OV.access().store(tempVars.temp33.access().bitField(32,32).load().xor(tempVars.temp33.access().bitField(31,31).load()).xor(raSign).xor(Data.valueOf(TypeDefs.BIT, 0x1)));
      pe.XER_SO.access().store(pe.XER_SO.access().load().or(pe.XER_OV.access().load()));
    }
    // CR0 is left unchanged when Rc is clear. When set, the flags are taken from rd as just
    // stored, which holds even when rd and ra name the same register.
    if(Rc_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 0x1)))
    {
      // Only the matching flag among EQ, LT and GT is set; the sign test uses bit 31 of rd.
      pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 0x0));
      pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 0x0));
      pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 0x0));
      // The zero test comes before the sign test, so a zero result sets EQ and never GT.
      if(rd.access(pe, tempVars).load().equals(Data.valueOf(TypeDefs.WORD, 0x0)))
      {
        pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 0x1));
      }
      else if(rd.access(pe, tempVars).bitField(31,31).load().equals(Data.valueOf(TypeDefs.BIT, 0x1)))
      {
        pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 0x1));
      }
      else
      {
        pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 0x1));
      }
      // This copy runs after the OE block, so when both bits are set, CR0_SO already includes any
      // overflow this op reported.
      pe.CR0_SO.access().store(pe.XER_SO.access().load());
    }
  }
  
  @Override
  public void decode(final ru.galrivex.microtesk.model.TemporaryVariables abstractTempVars)
  {
    final PE pe = null;
    final ru.galrivex.microtesk.model.powerpc.TempVars tempVars = (ru.galrivex.microtesk.model.powerpc.TempVars)abstractTempVars;
  }
}
