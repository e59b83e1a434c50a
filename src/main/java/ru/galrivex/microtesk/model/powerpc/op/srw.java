/*
 * Describes srw, a shift-right-word operation with the record bit off. It stores 0 into the shared
 * temporary Rc and then hands its three registers to srw_general, along with an Immediate over
 * that Rc location, for printing, encoding and execution. The nested Info classes build instances
 * from argument maps keyed ra, rs and rb. The shortcut Info_instruction wraps the result in
 * instruction. syntax, image and action each call init first, so Rc is 0 whenever srw_general
 * reads it.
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

public final class srw extends IsaPrimitive 
{
	/**
	 * Registers the three register arguments in the order ra, rs, rb and adds Info_instruction as
	 * a shortcut under #root. That shortcut path yields an instruction wrapping a new srw instead
	 * of a bare srw.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd 
	{
	    Info() 
	    {
	        super(IsaPrimitiveKind.OP, "srw", srw.class, null);
	        
	        addArgument("ra", R.INFO);
	        addArgument("rs", R.INFO);
	        addArgument("rb", R.INFO);

	        addShortcut(new Info_instruction(), new String[]{"#root"});
	    }

	    /**
	     * Looks each argument up by the names registered above and casts it to R. A non-null
	     * argument of another kind fails the cast with ClassCastException.
	     */
	    public IsaPrimitive create(Map<String, IsaPrimitive> args) 
	    {
	        final R ra = (R)getArgument("ra", args);
	        final R rs = (R)getArgument("rs", args);
	        final R rb = (R)getArgument("rb", args);

	        return new srw(ra, rs, rb);
	    }
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd 
	{
	    Info_instruction() 
	    {
            super(IsaPrimitiveKind.OP, "srw", instruction.class, null);

            addArgument("ra", R.INFO);
            addArgument("rs", R.INFO);
            addArgument("rb", R.INFO);
	    }

	    public IsaPrimitive create(Map<String, IsaPrimitive> args) 
	    {
            final R ra = (R)getArgument("ra", args);
            final R rs = (R)getArgument("rs", args);
            final R rb = (R)getArgument("rb", args);

        return new instruction(new srw(ra,rs,rb));
	    }
	}
	
	public static final IsaPrimitiveInfoAnd INFO = new Info();
	
	public final R ra;
    public final R rs;
    public final R rb;
	public srw(final R ra, final R rs, final R rb)
	{
	    this.ra = ra;this.rs = rs;this.rb = rb;

        addArgument("ra", ra);
        addArgument("rs", rs);
        addArgument("rb", rb);
	}
	
    public void init(TemporaryVariables TV) 
    {
        final PE $pe = null;
		final TempVars $tmp = (TempVars)TV;
		// Rc = 0 makes srw_general skip its CR0 block, leaving CR0_LT, CR0_GT, CR0_EQ and CR0_SO
		// as they were.
		$tmp.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0));
    }

    public String syntax(TemporaryVariables TV)
    {
        final PE $pe = null;
        final TempVars $tmp = (TempVars)TV;
        init($tmp);
        // Only the mnemonic is added here. srw_general.text supplies the comma-separated operands
        // in the order ra, rs, rb.
        return String.format("srw %s", (new srw_general(
            new Immediate($tmp.Rc.access())
		,
            ra,
            rs,
            rb
        )).text($tmp));
    }

    @Override
    public String image(TemporaryVariables TV)
    {
        final PE $pe = null;
		final TempVars $tmp = (TempVars)TV;
        init($tmp);
        return String.format("%s", (new srw_general(
            new Immediate($tmp.Rc.access())
		,
            ra,
            rs,
            rb
        )).image($tmp));
    }

    public void action(ProcessingElement PE, TemporaryVariables TV)
    {
        final PE $pe = (PE)PE;
        final TempVars $tmp = (TempVars)TV;
        // init must run before srw_general is built and executed. Otherwise Rc would hold whatever
        // value the last operation using the same temporaries left there.
        init($tmp);
        (new srw_general(
            new Immediate($tmp.Rc.access())
		,
            ra,
            rs,
            rb
        )).execute($pe, $tmp);
    }
	
	public void decode(TemporaryVariables TV)
    {
        final PE $pe = null;
		final TempVars $tmp = (TempVars)TV;
	}
}
