/*
 * Executes and encodes a 32-bit logical right shift of rs by a count taken from rb, writing the
 * result to ra. When the Rc_op bit is 1, it also updates CR0. srw and srw_d construct it with
 * Rc_op over a temporary they set to 0 or 1. init records the opcode fields in the shared
 * temporaries, and image and action both call it before reading them. action works in the scratch
 * words temp, temp2 and temp3, building a mask and a rotation and combining them into ra.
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

public final class srw_general extends IsaPrimitive 
{
	private static final class Info extends IsaPrimitiveInfoAnd 
	{
	    Info() 
	    {
	        super(IsaPrimitiveKind.OP, "srw_general", srw_general.class, null);
	        
	        addArgument("Rc_op", TypeDefs.BIT);
	        addArgument("ra", R.INFO);
	        addArgument("rs", R.INFO);
	        addArgument("rb", R.INFO);
	    }

	    /**
	     * Unlike the wrapper classes, Rc_op is registered with type BIT and comes back as an
	     * Immediate. A map used to build this class must therefore supply it along with the three
	     * registers.
	     */
	    public IsaPrimitive create(Map<String, IsaPrimitive> args) 
	    {
	        final Immediate Rc_op = (Immediate)getArgument("Rc_op", args);
		        final R ra = (R)getArgument("ra", args);
		        final R rs = (R)getArgument("rs", args);
		        final R rb = (R)getArgument("rb", args);

	        return new srw_general(Rc_op,ra,rs,rb);
	    }
	}

	
	public static final IsaPrimitiveInfoAnd INFO = new Info();
	
	public final Immediate Rc_op;
	public final R ra;
    public final R rs;
    public final R rb;
	public srw_general(final Immediate Rc_op, final R ra, final R rs, final R rb)
	{
	    this.Rc_op = Rc_op;this.ra = ra;this.rs = rs;this.rb = rb;

        addArgument("Rc_op", Rc_op);
        addArgument("ra", ra);
        addArgument("rs", rs);
        addArgument("rb", rb);
	}
	
    public void init(TemporaryVariables TV) 
    {
        final PE $pe = null;
		final TempVars $tmp = (TempVars)TV;
		// OPCD 31 with extended opcode 536 are the values image writes. They live in shared
		// temporaries, so they must be stored here just before image reads them.
		$tmp.XO_10.access().store(Data.valueOf(Type.CARD(10), 536));
$tmp.OPCD.access().store(Data.valueOf(Type.CARD(6), 31));
    }

    public String syntax(TemporaryVariables TV)
    {
        final PE $pe = null;
        final TempVars $tmp = (TempVars)TV;
        init($tmp);
        // Register order in the text is ra, rs, rb, while image places rs before ra.
        return String.format("%s, %s, %s", ra.text($tmp), rs.text($tmp), rb.text($tmp));
    }

    @Override
    public String image(TemporaryVariables TV)
    {
        final PE $pe = null;
		final TempVars $tmp = (TempVars)TV;
        init($tmp);
        // Field widths 6, 5, 5, 5, 10 and 1 add up to 32, laid out as opcode, rs, ra, rb, extended
        // opcode and Rc bit.
        return String.format("%6s%5s%5s%5s%10s%1s", $tmp.OPCD.access().load().toString(), rs.image($tmp), ra.image($tmp), rb.image($tmp), $tmp.XO_10.access().load().toString(), Rc_op.access().load().toString());
    }

    public void action(ProcessingElement PE, TemporaryVariables TV)
    {
        final PE $pe = (PE)PE;
        final TempVars $tmp = (TempVars)TV;
        init($tmp);
        {
// The low five bits of rb give the rotate amount 0..31. Bit 5 of rb set makes the result zero.
$tmp.temp3.access().store(Data.zeroExtend(TypeDefs.WORD, rb.access($pe, $tmp).bitField(4,0).load()));
// Builds the mask by shifting all ones left and then right by the count. With a zero-filling right
// shift and a count of 4, 0xFFFFFFFF becomes 0xFFFFFFF0 and then 0x0FFFFFFF.
$tmp.temp.access().store(Data.valueOf(TypeDefs.WORD, 4294967295L).shiftLeft($tmp.temp3.access().load()).shiftRight($tmp.temp3.access().load()));
// Counts 32 to 63 have bit 5 set. The mask is then zeroed, so ra becomes 0 whatever rs holds.
if (rb.access($pe, $tmp).bitField(5,5).load().equals(Data.valueOf(TypeDefs.BIT, 1)))
{
    $tmp.temp.access().store(Data.valueOf(TypeDefs.WORD, 0));
}
// Rotates rs right by the count, so bits shifted out at the bottom reappear at the top. For a
// count of 4 and rs = 0x12345678, temp2 is 0x81234567. ANDed with the mask 0x0FFFFFFF, that gives
// 0x01234567.
$tmp.temp2.access().store(rs.access($pe, $tmp).load().shiftLeft(Data.valueOf(TypeDefs.WORD, 32).subtract($tmp.temp3.access().load())).or(rs.access($pe, $tmp).load().shiftRight($tmp.temp3.access().load())));
ra.access($pe, $tmp).store($tmp.temp2.access().load().and($tmp.temp.access().load()));
if (Rc_op.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)))
{
    // All three compare bits are cleared first, then only the one matching CR0 bit is set to 1.
    $pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 0));
    $pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 0));
    $pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 0));
    // ra is read back after the store, so the flags describe the value just written. Bit 31 is the
    // sign bit when the word is read as signed.
    if (ra.access($pe, $tmp).load().equals(Data.valueOf(TypeDefs.WORD, 0)))
{
    $pe.CR0_EQ.access().store(Data.valueOf(TypeDefs.BIT, 1));
}
else 
{
    if (ra.access($pe, $tmp).bitField(31,31).load().equals(Data.valueOf(TypeDefs.BIT, 1)))
{
    $pe.CR0_LT.access().store(Data.valueOf(TypeDefs.BIT, 1));
}
else 
{
    $pe.CR0_GT.access().store(Data.valueOf(TypeDefs.BIT, 1));
}
}
// CR0_SO is copied from XER_SO in every Rc = 1 case, whatever the result.
$pe.CR0_SO.access().store($pe.XER_SO.access().load());
}
}
    }
	
	public void decode(TemporaryVariables TV)
    {
        final PE $pe = null;
		final TempVars $tmp = (TempVars)TV;
	}
}
