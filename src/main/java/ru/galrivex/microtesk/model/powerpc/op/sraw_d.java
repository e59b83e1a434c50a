/*
 * Models the record form of the shift whose count comes from a register. It fixes the Rc flag to 1
 * and passes all real work to sraw_general. Each of syntax, image and action first calls init,
 * which stores 1 into the shared vars.Rc temporary. It then builds a fresh sraw_general whose
 * Rc_op is an Immediate over that temporary, with the same ra, rs and rb. The nested Info
 * describes the three register operands for building the op from a map, and its shortcut builds
 * the same op already wrapped in an instruction.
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

public final class sraw_d extends IsaPrimitive {
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "sraw_d", sraw_d.class, null);
            addArgument("ra", R.INFO);
            addArgument("rs", R.INFO);
            addArgument("rb", R.INFO);
            // Registers Info_instruction under "#root", giving a second way to build this op as a
            // top-level instruction from the same three operands.
            addShortcut(new Info_instruction(),
            	"#root"
            );
        }
        
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            final R ra = (R) getArgument("ra", args);
            final R rs = (R) getArgument("rs", args);
            final R rb = (R) getArgument("rb", args);
            
            return new sraw_d(ra, rs, rb);
        }
    }
    
    private static final class Info_instruction extends IsaPrimitiveInfoAnd {
        Info_instruction() {
            super(IsaPrimitiveKind.OP, "sraw_d", instruction.class, null);
            addArgument("ra", R.INFO);
            addArgument("rs", R.INFO);
            addArgument("rb", R.INFO);
        }
        
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            final R ra = (R) getArgument("ra", args);
            final R rs = (R) getArgument("rs", args);
            final R rb = (R) getArgument("rb", args);
            
            // Unlike Info.create, this returns the new sraw_d inside an instruction wrapper.
            return new instruction(new sraw_d(ra, rs, rb));
        }
    }
    
    public static final IsaPrimitiveInfoAnd INFO = new Info();
    
    public final R ra;
    public final R rs;
    public final R rb;
    
    public sraw_d(final R ra, final R rs, final R rb) {
        this.ra = ra;
        this.rs = rs;
        this.rb = rb;
        
        addArgument("ra", ra);
        addArgument("rs", rs);
        addArgument("rb", rb);
    }
    
    public void init(final TemporaryVariables tempVars) {
        final PE _PE = null;
        final TempVars vars = (TempVars) tempVars;
        
        // sraw_general reads Rc through Rc_op, so this store must come before the general op is
        // built or used. Without it, Rc_op would see whatever value the shared temporary last
        // held.
        vars.Rc.access().store(Data.valueOf(TypeDefs.BIT, 1));
    }
    
    public String syntax(final TemporaryVariables tempVars) {
        final PE _PE = null;
        final TempVars vars = (TempVars) tempVars;
        // Only the dotted mnemonic is added here; the operand list comes from sraw_general.
        init(vars);
        return String.format("sraw. %s",
        		new sraw_general(
                		(new Immediate(vars.Rc.access())),
                		ra,
                		rs,
                		rb
                		).text(vars)
        );
    }
    
    @Override
    public String image(final TemporaryVariables tempVars) {
        final PE _PE = null;
        final TempVars vars = (TempVars) tempVars;
        // The encoding is sraw_general's, unchanged; this op contributes only the Rc bit, which
        // lands in its last field.
        init(vars);
        return String.format("%s",
	                new sraw_general(
	                		(new Immediate(vars.Rc.access())),
	                		ra,
	                		rs,
	                		rb
	                		).image(vars)
        );
    }
    
    public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
        final PE _PE = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;
        // All register, carry and CR0 updates happen in sraw_general, and with Rc_op equal to 1
        // the CR0 step runs.
        init(vars);
        new sraw_general(
        		(new Immediate(vars.Rc.access())),
        		ra,
        		rs,
        		rb
        		).execute(_PE, vars);
    }
    
    /**
     * decode writes nothing; the operands are set once by the constructor.
     */
    public void decode(final TemporaryVariables tempVars) {
        final PE _PE = null;
        final TempVars vars = (TempVars) tempVars;
    }
}
