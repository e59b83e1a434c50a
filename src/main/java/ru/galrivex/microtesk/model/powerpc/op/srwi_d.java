/*
 * Provides srwi., the record form of srwi, which takes ra, rs and an immediate count n of type
 * SHIFT. image and action delegate to rlwinm_d instead of rlwinm, passing a rotate amount of 0
 * minus n, a mask start of n and a mask end of 31. The text form is built here with a trailing dot
 * on the mnemonic and n in decimal. init sets nothing, so no shared temporaries need preparing
 * before delegation. The Info class creates a bare srwi_d, and its #root shortcut wraps one in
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

public final class srwi_d extends IsaPrimitive 
{
	private static final class Info extends IsaPrimitiveInfoAnd 
	{
	    Info() 
	    {
	        super(IsaPrimitiveKind.OP, "srwi_d", srwi_d.class, null);
	        
	        addArgument("ra", R.INFO);
	        addArgument("rs", R.INFO);
	        // Argument layout is identical to srwi, so the plain and record forms take the same
	        // ra, rs and n.
	        addArgument("n", TypeDefs.SHIFT);

	        addShortcut(new Info_instruction(), new String[]{"#root"});
	    }

	    public IsaPrimitive create(Map<String, IsaPrimitive> args) 
	    {
	        final R ra = (R)getArgument("ra", args);
	        final R rs = (R)getArgument("rs", args);
	        final Immediate n = (Immediate)getArgument("n", args);

	        return new srwi_d(ra, rs, n);
	    }
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd 
	{
	    Info_instruction() 
	    {
            super(IsaPrimitiveKind.OP, "srwi_d", instruction.class, null);

            addArgument("ra", R.INFO);
            addArgument("rs", R.INFO);
            addArgument("n", TypeDefs.SHIFT);
	    }

	    public IsaPrimitive create(Map<String, IsaPrimitive> args) 
	    {
            final R ra = (R)getArgument("ra", args);
            final R rs = (R)getArgument("rs", args);
            final Immediate n = (Immediate)getArgument("n", args);

        return new instruction(new srwi_d(ra,rs,n));
	    }
	}
	
	public static final IsaPrimitiveInfoAnd INFO = new Info();
	
	public final R ra;
    public final R rs;
    public final Immediate n;
	public srwi_d(final R ra, final R rs, final Immediate n)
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
        // Apart from the dot, this matches srwi. n is passed as a BigInteger so that %d accepts
        // it.
        return String.format("srwi. %s, %s, %d", ra.text($tmp), rs.text($tmp), n.access().load().bigIntegerValue());
    }

    @Override
    public String image(TemporaryVariables TV)
    {
        final PE $pe = null;
		final TempVars $tmp = (TempVars)TV;
        init($tmp);
        // Using rlwinm_d rather than rlwinm is the only change from srwi, and it is the source of
        // the record behaviour. With n = 8 and a five-bit SHIFT, the rotate amount wraps to 24 and
        // the mask covers bits 8 through 31.
        return String.format("%s", (new rlwinm_d(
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
     * The rotate amount is recomputed on every call from the current value of n, so the Immediate
     * n must be readable at execution time.
     */
    public void action(ProcessingElement PE, TemporaryVariables TV)
    {
        final PE $pe = (PE)PE;
        final TempVars $tmp = (TempVars)TV;
        init($tmp);
        (new rlwinm_d(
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
