/*
 * Models a subtract with carry: it forms rb minus ra as rb plus the complement of ra plus one,
 * writes the low 32 bits to rd and the carry out to XER_CA, and updates overflow and CR0 only when
 * OE_op or Rc_op is 1. Info lists the five operands and builds an instance from a
 * name-to-primitive map. init stores the fixed opcode fields in shared temporaries, and syntax,
 * image and action call it first so those fields are set before they are read.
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

public final class subfc_general extends IsaPrimitive 
{
  /**
   * Declares the operands in the order and with the types that create expects; create looks each
   * one up by name and casts it, so an entry of the wrong kind fails with a ClassCastException.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() 
    {
      super(IsaPrimitiveKind.OP, "subfc_general", subfc_general.class, null);

      addArgument("Rc_op", TypeDefs.BIT);
      addArgument("OE_op", TypeDefs.BIT);
      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("rb", R.INFO);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) 
    {
      final Immediate Rc_op = (Immediate) getArgument("Rc_op", args);
      final Immediate OE_op = (Immediate) getArgument("OE_op", args);
      final R rd = (R) getArgument("rd", args);
      final R ra = (R) getArgument("ra", args);
      final R rb = (R) getArgument("rb", args);

      return new subfc_general(Rc_op, OE_op, rd, ra, rb);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate Rc_op;
  public final Immediate OE_op;
  public final R rd;
  public final R ra;
  public final R rb;

  public subfc_general(final Immediate Rc_op, final Immediate OE_op, final R rd, final R ra, final R rb) 
  {
    this.Rc_op = Rc_op;
    this.OE_op = OE_op;
    this.rd = rd;
    this.ra = ra;
    this.rb = rb;

    addArgument("Rc_op", Rc_op);
    addArgument("OE_op", OE_op);
    addArgument("rd", rd);
    addArgument("ra", ra);
    addArgument("rb", rb);
  }

  public void init(TemporaryVariables _tvars)
  {
    final PE pe = null; /* Dummy argument to suppress unused argument warning. */
    final TempVars tvars = (TempVars) _tvars;
     
    // XO_9 and OPCD live in the shared TempVars, so any later primitive that uses the same
    // temporaries sees the values written here.
    tvars.XO_9.access().store(Data.valueOf(Type.CARD(9), 8));
    tvars.OPCD.access().store(Data.valueOf(Type.CARD(6), 31));
  }

  public String syntax(TemporaryVariables _tvars)
  {
    final PE pe = null; /* Dummy argument to suppress unused argument warning. */
    final TempVars tvars = (TempVars) _tvars;

    init(tvars);
    // Gives only the operand list "rd, ra, rb"; the wrapping forms add the mnemonic.
    return String.format("%s, %s, %s", 
        rd.text(tvars),
        ra.text(tvars),
        rb.text(tvars)
        );
  }

  @Override
  public String image(TemporaryVariables _tvars)
  {
    final PE pe = null; /* Dummy argument to suppress unused argument warning. */
    final TempVars tvars = (TempVars) _tvars;

    init(tvars);
    // The field widths 6+5+5+5+1+9+1 add up to one 32-bit instruction image.
    return String.format(
        "%6s%5s%5s%5s%1s%9s%1s",
        tvars.OPCD.access().load().toString(),
        rd.image(tvars),
        ra.image(tvars),
        rb.image(tvars),
        OE_op.access().load().toString(),
        tvars.XO_9.access().load().toString(),
        Rc_op.access().load().toString()
        );
  }

  public void action(ProcessingElement _pe, TemporaryVariables _tvars)
  {
    final PE pe = (PE) _pe;
    final TempVars tvars = (TempVars) _tvars;

    init(tvars);

    // Zero-extending both operands to 33 bits keeps the carry out of bit 31 in bit 32. For
    // example, ra = 1 and rb = 0 give 0xFFFFFFFE + 0 + 1 = 0xFFFFFFFF, so CA = 0 and rd = -1,
    // while ra = 0 and rb = 0 give 0x100000000, so CA = 1 and rd = 0.
    tvars.temp33.access().store(
              Data.zeroExtend(Type.CARD(33), ra.access(pe,tvars).load().not())
    .add(      Data.zeroExtend(Type.CARD(33), rb.access(pe,tvars).load())).add(Data.valueOf(Type.CARD(33), 1)));
    // The operand signs are read before rd is written; bit 32 is the carry out, so OV also needs
    // the carry into bit 31, which is bit 31 xor the signs of ~ra and rb.
    final Data raSign = ra.access(pe,tvars).bitField(31, 31).load();
    final Data rbSign = rb.access(pe,tvars).bitField(31, 31).load();
    pe.XER_CA.access().store(tvars.temp33.access().bitField(32, 32).load());
    rd.access(pe,tvars).store(tvars.temp33.access().bitField(31, 0).load());
    if(OE_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
    {
      // The final xor with 1 turns raSign into the sign of ~ra. For example, ra = 1 and rb =
      // 0x80000000 give temp33 = 0x17FFFFFFF, and 1^0^0^1^1 = 1, which flags the overflow of the
      // most negative word minus one.
      pe.XER_OV.access().store(tvars.temp33.access().bitField(32, 32).load().xor(tvars.temp33.access().bitField(31, 31).load()).xor(raSign).xor(rbSign).xor(Data.valueOf(TypeDefs.BIT, 1)));
      // SO is only ORed with OV here, so once it is set it stays set through this operation.
      pe.XER_SO.access().store(pe.XER_SO.access().load().or(pe.XER_OV.access().load()));
    }
    if(Rc_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
    {
      // Record the signed comparison of rd with zero in CR0
      pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 0));
      pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 0));
      // Because all three bits were cleared first, exactly one of EQ, LT and GT ends up set. A
      // zero result sets EQ, a set bit 31 sets LT, and any other value sets GT.
      if(rd.access(pe,tvars).load().equals(Data.valueOf(TypeDefs.WORD, 0))) 
      {
        pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 1));
      }
      else if(rd.access(pe,tvars).bitField(31, 31).load().equals(Data.valueOf(TypeDefs.BIT, 1))) 
      {
        pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 1));
      }
      else 
      {
        pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 1));
      }
      // This copy comes after the OE block, so when OE_op is 1, CR0_SO already includes this
      // operation's overflow.
      pe.CR0_SO.access().store(pe.XER_SO.access().load());
    }
  }

  public void decode(TemporaryVariables _tvars)
  {
    final PE pe = null; /* Dummy argument to suppress unused argument warning. */
    final TempVars tvars = (TempVars) _tvars;

  }
}
