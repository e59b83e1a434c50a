/*
 * Implements the carrying add shared by the addc family: rd receives the low 32 bits of ra + rb
 * and XER[CA] the carry out. OE_op and Rc_op choose whether XER[OV]/XER[SO] and CR0 are also
 * written. The wrappers pass the two mode bits as Immediate arguments and the registers as R
 * modes. action forms the sum in the 33-bit temporary temp33 of TempVars. syntax, image and action
 * each call init first, so the OPCD and XO_9 temporaries are set before image reads them.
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

/*
   Generic carrying add:  rd = ra + rb, carry goes to XER[CA].
   OE_op=1 also updates XER[OV] and XER[SO], Rc_op=1 updates CR0.
 */
public final class addc_general extends IsaPrimitive
{
  /**
   * Rc_op and OE_op are declared with BIT type, so create expects Immediate entries for them and R
   * entries for the three registers.
   */
  private static final class Info extends IsaPrimitiveInfoAnd
  {
    Info() 
    {
      super(IsaPrimitiveKind.OP, "addc_general", addc_general.class, null);

      addArgument("Rc_op", TypeDefs.BIT);
      addArgument("OE_op", TypeDefs.BIT);

      addArgument( "rd", R.INFO);
      addArgument( "ra", R.INFO);
      addArgument( "rb", R.INFO);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args)
    {
      final Immediate Rc_op = (Immediate)getArgument("Rc_op", args);
      final Immediate OE_op= (Immediate)getArgument("OE_op", args);

      final R rd = (R)getArgument( "rd", args );
      final R ra = (R)getArgument( "ra", args );
      final R rb = (R)getArgument( "rb", args );

      return new addc_general(Rc_op, OE_op, rd, ra, rb);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate Rc_op;
  public final Immediate OE_op;

  public final R rd;
  public final R ra;
  public final R rb;

  public addc_general(final Immediate Rc_op, final Immediate OE_op, final R rd, final R ra, final R rb)
  {
    this.Rc_op = Rc_op;
    this.OE_op = OE_op;

    this.rd = rd;
    this.ra= ra;
    this.rb= rb;

    addArgument( "Rc_op", Rc_op);
    addArgument("OE_op", OE_op);

    addArgument( "rd", rd );
    addArgument( "ra", ra );
    addArgument( "rb", rb );
  }
  
  /**
   * Stores the fixed opcode fields into temporaries: OPCD as 6-bit unsigned 31 and XO_9 as 9-bit
   * unsigned 10; image reads them back from vars.
   */
  public void init(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    final PE pe = null;

      vars.XO_9.access().store( Data.valueOf(Type.CARD(9),10) );
      vars.OPCD.access().store( Data.valueOf(Type.CARD(6),31) );
  }

  @Override
  public String syntax(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    final PE pe = null;

      init(vars);
    return String.format("%s, %s, %s",  rd.text(vars), ra.text(vars), rb.text(vars));
  }

  @Override
  public String image(final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    final PE pe = null;

     init(vars);
    // Fields appear in encoding order with widths 6, 5, 5, 5, 1, 9 and 1, summing to 32. %Ns pads
    // shorter strings with leading spaces and never truncates, so the result is 32 characters only
    // if every piece fits its width.
    return String.format("%6s%5s%5s%5s%1s%9s%1s", vars.OPCD.access().load().toString(),  rd.image(vars), ra.image(vars), rb.image(vars), OE_op.access().load().toString(), vars.XO_9.access().load().toString(), Rc_op.access().load().toString()) ;
  }

  @Override
  public void action( final ProcessingElement pe, final TemporaryVariables tempVars)
  {
    final TempVars vars = (TempVars)tempVars;
    final PE peLow = (PE)pe;

      init(vars);

    // Both operands are zero-extended to 33 bits before adding, so bit 32 of temp33 is the carry
    // out. Example: 0xFFFFFFFF + 0x00000001 gives 0x1_00000000, so rd becomes 0 and CA becomes 1.
    vars.temp33.access().store(
      Data.zeroExtend(Type.CARD(33), ra.access(peLow, vars).load()).
          add(Data.zeroExtend(Type.CARD(33), rb.access(peLow, vars).load())));

    // Sign bits are read before rd is stored, so the overflow test still sees the original
    // operands if rd names the same register as ra or rb.
    final Data raSign = ra.access(peLow, vars).bitField(31 ,31).load();
    final Data rbSign = rb.access(peLow, vars).bitField(31 ,31).load();

    rd.access(peLow, vars).store(vars.temp33.access().bitField(31 ,0).load()) ;

    peLow.XER_CA.access().store(vars.temp33.access().bitField(32 ,32).load());

    if (OE_op.access().load().equals( Data.valueOf(TypeDefs.BIT, 1)))
      {
        // Carry out XOR result bit 31 XOR both sign bits equals carry out XOR carry into bit 31,
        // which is signed overflow. Example: 0x7FFFFFFF + 1 gives carry 0, bit 31 = 1, signs 0 and
        // 0, so OV=1.
        peLow.XER_OV.access().store(vars.temp33.access().bitField(32 ,32).load().
                                     xor( vars.temp33.access().bitField(31 ,31).load()).
                                     xor(raSign).xor(rbSign));
        // SO is sticky: it is ORed with the new OV and never cleared by this operation.
        peLow.XER_SO.access().store(peLow.XER_SO.access().load().or(peLow.XER_OV.access().load()));
      }

    if (Rc_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
       {
          // Clearing all three first leaves exactly one of LT, GT and EQ set. The tests read rd
          // after the store, so they judge the truncated 32-bit result as signed.
          peLow.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 0));
          peLow.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 0));
          peLow.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 0));
          if (rd.access(peLow, vars).load().equals(Data.valueOf(TypeDefs.WORD, 0)))
              peLow.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 1));
          else
              if (rd.access(peLow, vars).bitField(31, 31).load().equals(Data.valueOf(TypeDefs.BIT, 1)))
                   peLow.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 1));
              else
                  peLow.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 1));
          // CR0[SO] is copied after any OE update above, so with OE_op=1 it already includes this
          // instruction's overflow.
          peLow.CR0_SO.access().store(peLow.XER_SO.access().load());
        }
  }


  @Override
  public void decode(final TemporaryVariables tempVars)
  {
      final TempVars vars = (TempVars)tempVars;
      final PE pe = null;
  }


}
