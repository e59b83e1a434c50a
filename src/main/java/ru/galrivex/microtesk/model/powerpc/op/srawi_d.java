/*
 * Models the record form of the immediate arithmetic shift. It matches srawi except that init
 * writes 1 into vars.Rc, so the srawi_general it delegates to also sets CR0 from the result.
 * syntax, image and action each call init, then wrap the current ra, rs and SH together with an
 * Immediate over vars.Rc in a new srawi_general. The Info pair builds the op from an argument map,
 * with the "#root" shortcut producing it already inside an instruction.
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

public final class srawi_d extends IsaPrimitive {
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "srawi_d", srawi_d.class, null);
            addArgument("ra", R.INFO);
            addArgument("rs", R.INFO);
            addArgument("SH", TypeDefs.SHIFT);
            // The shortcut lets the same ra, rs and SH arguments build this op directly as a
            // top-level instruction.
            addShortcut(new Info_instruction(),
            	"#root"
            );
        }
        
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            final R ra = (R) getArgument("ra", args);
            final R rs = (R) getArgument("rs", args);
            final Immediate SH = (Immediate) getArgument("SH", args);
            
            return new srawi_d(ra, rs, SH);
        }
    }
    
    private static final class Info_instruction extends IsaPrimitiveInfoAnd {
        Info_instruction() {
            super(IsaPrimitiveKind.OP, "srawi_d", instruction.class, null);
            addArgument("ra", R.INFO);
            addArgument("rs", R.INFO);
            addArgument("SH", TypeDefs.SHIFT);
        }
        
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            final R ra = (R) getArgument("ra", args);
            final R rs = (R) getArgument("rs", args);
            final Immediate SH = (Immediate) getArgument("SH", args);
            
            // Same lookups as Info.create, but the result is wrapped in an instruction.
            return new instruction(new srawi_d(ra, rs, SH));
        }
    }
    
    public static final IsaPrimitiveInfoAnd INFO = new Info();
    
    public final R ra;
    public final R rs;
    public final Immediate SH;
    
    public srawi_d(final R ra, final R rs, final Immediate SH) {
        this.ra = ra;
        this.rs = rs;
        this.SH = SH;
        
        addArgument("ra", ra);
        addArgument("rs", rs);
        addArgument("SH", SH);
    }
    
    public void init(final TemporaryVariables tempVars) {
        final PE _PE = null;
        final TempVars vars = (TempVars) tempVars;
        
        // vars.Rc is shared with srawi, which writes 0. Each entry point below reruns this store
        // so the dotted form always passes 1.
        vars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 1));
    }
    
    public String syntax(final TemporaryVariables tempVars) {
        final PE _PE = null;
        final TempVars vars = (TempVars) tempVars;
        init(vars);
        // The dot marks the record form; the operands follow as srawi_general formats them.
        return String.format("srawi. %s",
        		new srawi_general(
                		(new Immediate(vars.Rc.access())),
                		ra,
                		rs,
                		SH
                		).text(vars)
        );
    }
    
    @Override
    public String image(final TemporaryVariables tempVars) {
        final PE _PE = null;
        final TempVars vars = (TempVars) tempVars;
        // The only difference from srawi's encoding is the final Rc character, 1 here.
        init(vars);
        return String.format("%s",
	                new srawi_general(
	                		(new Immediate(vars.Rc.access())),
	                		ra,
	                		rs,
	                		SH
	                		).image(vars)
        );
    }
    
    public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
        final PE _PE = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;
        // With Rc_op equal to 1, srawi_general writes CR0_LT, CR0_GT, CR0_EQ and CR0_SO after
        // storing ra.
        init(vars);
        new srawi_general(
        		(new Immediate(vars.Rc.access())),
        		ra,
        		rs,
        		SH
        		).execute(_PE, vars);
    }
    
    /**
     * decode has no effect; the operands are fixed by the constructor.
     */
    public void decode(final TemporaryVariables tempVars) {
        final PE _PE = null;
        final TempVars vars = (TempVars) tempVars;
    }
}
