/*
 * Provides srwi, which shifts rs right by an immediate count n of type SHIFT and writes ra without
 * any computation of its own. image and action each build an rlwinm and delegate to it. That
 * rlwinm gets ra, rs, a rotate amount of 0 minus n, a mask start of n and a mask end of 31. Only
 * the text form is produced here directly, with n printed as a decimal number. The nested Info
 * classes create it from maps keyed ra, rs and n. The #root shortcut wraps the result in
 * instruction.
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

public final class srwi extends IsaPrimitive 
{
	private static final class Info extends IsaPrimitiveInfoAnd 
	{
	    Info() 
	    {
	        super(IsaPrimitiveKind.OP, "srwi", srwi.class, null);
	        
	        addArgument("ra", R.INFO);
	        addArgument("rs", R.INFO);
	        // n is registered with the SHIFT type rather than as a register, which is why create
	        // casts it to Immediate.
	        addArgument("n", TypeDefs.SHIFT);

	        addShortcut(new Info_instruction(), new String[]{"#root"});
	    }

	    public IsaPrimitive create(Map<String, IsaPrimitive> args) 
	    {
	        final R ra = (R)getArgument("ra", args);
	        final R rs = (R)getArgument("rs", args);
	        final Immediate n = (Immediate)getArgument("n", args);

	        return new srwi(ra, rs, n);
	    }
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd 
	{
	    Info_instruction() 
	    {
            super(IsaPrimitiveKind.OP, "srwi", instruction.class, null);

            addArgument("ra", R.INFO);
            addArgument("rs", R.INFO);
            addArgument("n", TypeDefs.SHIFT);
	    }

	    public IsaPrimitive create(Map<String, IsaPrimitive> args) 
	    {
            final R ra = (R)getArgument("ra", args);
            final R rs = (R)getArgument("rs", args);
            final Immediate n = (Immediate)getArgument("n", args);

        return new instruction(new srwi(ra,rs,n));
	    }
	}
	
	public static final IsaPrimitiveInfoAnd INFO = new Info();
	
	public final R ra;
    public final R rs;
    public final Immediate n;
	public srwi(final R ra, final R rs, final Immediate n)
	{
	    this.ra = ra;this.rs = rs;this.n = n;

        addArgument("ra", ra);
        addArgument("rs", rs);
        addArgument("n", n);
	}
	
    public void init(TemporaryVariables TV) 
    {
        final PE $pe = null;
		final TempVars $tmp = (TempVars)TV;
	}

    public String syntax(TemporaryVariables TV)
    {
        final PE $pe = null;
        final TempVars $tmp = (TempVars)TV;
        init($tmp);
        // n is converted with bigIntegerValue so %d receives a BigInteger. A count of 8 therefore
        // prints as 8 after the two register names.
        return String.format("srwi %s, %s, %d", ra.text($tmp), rs.text($tmp), n.access().load().bigIntegerValue());
    }

    @Override
    public String image(TemporaryVariables TV)
    {
        final PE $pe = null;
		final TempVars $tmp = (TempVars)TV;
        init($tmp);
        // Rotating left by 0 minus n, wrapped within SHIFT, amounts to rotating right by n. For n
        // = 8 and a five-bit SHIFT, the amount is 24. The mask from bit n to bit 31 then drops the
        // n high bits that wrapped around, which leaves a logical right shift.
        return String.format("%s", (new rlwinm(
            ra
		,
            rs
		,
            new Immediate(Data.valueOf(TypeDefs.SHIFT, 0).subtract(n.access().load()))
		,
            n
		,
            new Immediate(Data.valueOf(TypeDefs.SHIFT, 31))
        )).image($tmp));
    }

    /**
     * Execution uses the same rlwinm operands as image, so the encoded and executed forms always
     * describe the same rotate and mask.
     */
    public void action(ProcessingElement PE, TemporaryVariables TV)
    {
        final PE $pe = (PE)PE;
        final TempVars $tmp = (TempVars)TV;
        init($tmp);
        (new rlwinm(
            ra
		,
            rs
		,
            new Immediate(Data.valueOf(TypeDefs.SHIFT, 0).subtract(n.access().load()))
		,
            n
		,
            new Immediate(Data.valueOf(TypeDefs.SHIFT, 31))
        )).execute($pe, $tmp);
    }
	
	public void decode(TemporaryVariables TV)
    {
        final PE $pe = null;
		final TempVars $tmp = (TempVars)TV;
	}
}
