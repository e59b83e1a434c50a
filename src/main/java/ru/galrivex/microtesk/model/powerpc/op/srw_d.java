/*
 * Describes srw_d, the record form of shift-right-word, written srw. in assembly text. It differs
 * from srw only in storing 1 into the shared temporary Rc before delegating to srw_general. Each
 * of syntax, image and action calls init, then builds a fresh srw_general over ra, rs, rb and an
 * Immediate reading Rc. The Info class creates a bare srw_d from an argument map keyed ra, rs and
 * rb. Its #root shortcut Info_instruction creates the same operation wrapped in instruction.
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

public final class srw_d extends IsaPrimitive 
{
	/**
	 * Argument names and types match those of srw, so the two forms accept the same operands. Only
	 * the registered name srw_d and the class created differ.
	 */
	private static final class Info extends IsaPrimitiveInfoAnd 
	{
	    Info() 
	    {
	        super(IsaPrimitiveKind.OP, "srw_d", srw_d.class, null);
	        
	        addArgument("ra", R.INFO);
	        addArgument("rs", R.INFO);
	        addArgument("rb", R.INFO);

	        addShortcut(new Info_instruction(), new String[]{"#root"});
	    }

	    /**
	     * Each argument is fetched by the name it was registered under and cast to R before the
	     * constructor runs.
	     */
	    public IsaPrimitive create(Map<String, IsaPrimitive> args) 
	    {
	        final R ra = (R)getArgument("ra", args);
	        final R rs = (R)getArgument("rs", args);
	        final R rb = (R)getArgument("rb", args);

	        return new srw_d(ra, rs, rb);
	    }
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd 
	{
	    Info_instruction() 
	    {
            super(IsaPrimitiveKind.OP, "srw_d", instruction.class, null);

            addArgument("ra", R.INFO);
            addArgument("rs", R.INFO);
            addArgument("rb", R.INFO);
	    }

	    public IsaPrimitive create(Map<String, IsaPrimitive> args) 
	    {
            final R ra = (R)getArgument("ra", args);
            final R rs = (R)getArgument("rs", args);
            final R rb = (R)getArgument("rb", args);

        return new instruction(new srw_d(ra,rs,rb));
	    }
	}
	
	public static final IsaPrimitiveInfoAnd INFO = new Info();
	
	public final R ra;
    public final R rs;
    public final R rb;
	public srw_d(final R ra, final R rs, final R rb)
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
		// Rc = 1 makes srw_general, after writing ra, clear CR0_LT, CR0_GT and CR0_EQ and then set
		// exactly one of them from the result. It also copies XER_SO into CR0_SO.
		$tmp.Rc.access().store(Data.valueOf(TypeDefs.BIT, 1));
    }

    public String syntax(TemporaryVariables TV)
    {
        final PE $pe = null;
        final TempVars $tmp = (TempVars)TV;
        init($tmp);
        // The trailing dot in srw. is the only textual difference from srw. The operand list still
        // comes from srw_general.
        return String.format("srw. %s", (new srw_general(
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
        // The whole encoding is delegated. Its only difference from srw is the Rc bit of 1 in the
        // final one-character field.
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
        // Calling init here is what turns on the CR0 update, because srw_general reads Rc from the
        // shared temporaries rather than from this object.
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
