/*
 * Models stb, whose operands are a source register rs, a SHORT displacement D and a base register
 * ra, printed as rs, D(ra). init puts opcode 38 into OPCD and 0 into upd_flag_mmu in the shared
 * temporaries. image passes that opcode to sl_general_image for encoding, and action passes the
 * flag to store_general, which performs the store. The Info class creates a bare stb from a map
 * keyed rs, D and ra. Its #root shortcut wraps the result in instruction.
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

public final class stb extends IsaPrimitive 
{
	private static final class Info extends IsaPrimitiveInfoAnd 
	{
	    Info() 
	    {
	        super(IsaPrimitiveKind.OP, "stb", stb.class, null);
	        
	        addArgument("rs", R.INFO);
	        // The order rs, D, ra follows the printed form rs, D(ra), and create and the
	        // constructor use the same order.
	        addArgument("D", TypeDefs.SHORT);
	        addArgument("ra", R.INFO);

	        addShortcut(new Info_instruction(), new String[]{"#root"});
	    }

	    public IsaPrimitive create(Map<String, IsaPrimitive> args) 
	    {
	        final R rs = (R)getArgument("rs", args);
	        final Immediate D = (Immediate)getArgument("D", args);
	        final R ra = (R)getArgument("ra", args);

	        return new stb(rs, D, ra);
	    }
	}

	private static final class Info_instruction extends IsaPrimitiveInfoAnd 
	{
	    Info_instruction() 
	    {
            super(IsaPrimitiveKind.OP, "stb", instruction.class, null);

            addArgument("rs", R.INFO);
            addArgument("D", TypeDefs.SHORT);
            addArgument("ra", R.INFO);
	    }

	    public IsaPrimitive create(Map<String, IsaPrimitive> args) 
	    {
            final R rs = (R)getArgument("rs", args);
            final Immediate D = (Immediate)getArgument("D", args);
            final R ra = (R)getArgument("ra", args);

        return new instruction(new stb(rs,D,ra));
	    }
	}
	
	public static final IsaPrimitiveInfoAnd INFO = new Info();
	
	public final R rs;
    public final Immediate D;
    public final R ra;
	public stb(final R rs, final Immediate D, final R ra)
	{
	    this.rs = rs;this.D = D;this.ra = ra;

        addArgument("rs", rs);
        addArgument("D", D);
        addArgument("ra", ra);
	}
	
    public void init(TemporaryVariables TV) 
    {
        final PE $pe = null;
		final TempVars $tmp = (TempVars)TV;
		// Both values go into shared temporaries, so init must run before the helper objects that
		// read them are built. image reads OPCD and action reads upd_flag_mmu.
		$tmp.OPCD.access().store(Data.valueOf(Type.CARD(6), 38));
$tmp.upd_flag_mmu.access().store(Data.valueOf(TypeDefs.BIT, 0));
    }

    public String syntax(TemporaryVariables TV)
    {
        final PE $pe = null;
        final TempVars $tmp = (TempVars)TV;
        init($tmp);
        // D is printed in decimal through bigIntegerValue, between rs and the parenthesised base
        // register. A displacement of 8 appears as 8 followed by ra in brackets.
        return String.format("stb %s, %d(%s)", rs.text($tmp), D.access().load().bigIntegerValue(), ra.text($tmp));
    }

    @Override
    public String image(TemporaryVariables TV)
    {
        final PE $pe = null;
		final TempVars $tmp = (TempVars)TV;
        init($tmp);
        // The field layout is left to sl_general_image, which is passed the same operands plus an
        // Immediate over the OPCD temporary.
        return String.format("%s", (new sl_general_image(
            rs
		,
            D
		,
            ra
		,
            new Immediate($tmp.OPCD.access())
        )).image($tmp));
    }

    /**
     * store_general gets the operands, an Immediate over upd_flag_mmu, and a fixed value of 1 in a
     * three-bit CARD. No address arithmetic happens in this class.
     */
    public void action(ProcessingElement PE, TemporaryVariables TV)
    {
        final PE $pe = (PE)PE;
        final TempVars $tmp = (TempVars)TV;
        init($tmp);
        (new store_general(
            rs
		,
            D
		,
            ra
		,
            new Immediate($tmp.upd_flag_mmu.access())
		,
            new Immediate(Data.valueOf(Type.CARD(3), 1))
        )).execute($pe, $tmp);
    }
	
	public void decode(TemporaryVariables TV)
    {
        final PE $pe = null;
		final TempVars $tmp = (TempVars)TV;
	}
}
