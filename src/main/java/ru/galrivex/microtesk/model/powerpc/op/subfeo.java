/*
 * Fixes the extended subtract to OE = 1 and Rc = 0. init stores both flags in the shared temporary
 * variables. syntax, image and action then pass the flags, together with this op's three
 * registers, to a new subfe_general and return or run its result. Each method calls init before it
 * builds that subfe_general, so the flags it reads are this op's own and not values another op
 * stored earlier.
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
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class subfeo
        extends IsaPrimitive {

    /**
     * Besides its own factory, this registers under "#root" a second factory that builds the same
     * op wrapped in an instruction.
     */
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "subfeo", subfeo.class, null);
            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
            addArgument("rb", R.INFO);
            addShortcut(new Info_instruction(), new String[] { "#root" });
        }
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            R rd = (R) getArgument("rd", args);
            R ra = (R) getArgument("ra", args);
            R rb = (R) getArgument("rb", args);
            return new subfeo(rd, ra, rb);
        }
    }
    /**
     * Its argument names match Info's, because create reads exactly the names added in the
     * constructor.
     */
    private static final class Info_instruction
            extends IsaPrimitiveInfoAnd {
        Info_instruction() {
            super(IsaPrimitiveKind.OP, "subfeo", instruction.class, null);
            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
            addArgument("rb", R.INFO);
        }
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            R rd = (R) getArgument("rd", args);
            R ra = (R) getArgument("ra", args);
            R rb = (R) getArgument("rb", args);
            return new instruction(new subfeo(rd, ra, rb));
        }
    }
    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final R rd; 
    public final R ra; 
    public final R rb; 

    public subfeo(R rd, R ra, R rb) {
        this.rd = rd;
        this.ra = ra;
        this.rb = rb;
        addArgument("rd", rd);
        addArgument("ra", ra);
        addArgument("rb", rb);
    }

    public void init(TemporaryVariables tempVars) {
        final ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
        final ru.galrivex.microtesk.model.powerpc.TempVars vars__ =
                (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
        // With Rc = 0, subfe_general leaves CR0 alone. With OE = 1, it updates XER.OV and XER.SO.
        vars__.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0));
        vars__.OE.access().store(Data.valueOf(TypeDefs.BIT, 1));
    }

    public String syntax(TemporaryVariables tempVars) {
        final ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
        final ru.galrivex.microtesk.model.powerpc.TempVars vars__ =
                (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
        init(vars__);
        // The output is the mnemonic followed by the text of the subfe_general built from the
        // current flag values.
        return String.format("subfeo %s", new subfe_general(new Immediate(vars__.Rc.access()), new Immediate(vars__.OE.access()), rd, ra, rb).text(vars__));
    }
    @Override
    public String image(TemporaryVariables tempVars) {
        final ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
        final ru.galrivex.microtesk.model.powerpc.TempVars vars__ =
                (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
        init(vars__);
        // The whole encoding comes from subfe_general, whose image places the OE and Rc bits that
        // init has just stored.
        return String.format("%s", new subfe_general(new Immediate(vars__.Rc.access()), new Immediate(vars__.OE.access()), rd, ra, rb).image(vars__));
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        final ru.galrivex.microtesk.model.powerpc.PE pe__ = (ru.galrivex.microtesk.model.powerpc.PE) procElem;
        final ru.galrivex.microtesk.model.powerpc.TempVars vars__ =
                (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
        init(vars__);
        // The delegated instance gets its flags from Rc and OE, so the init call above is what
        // sets them for this run. execute receives this op's PE and temporary variables.
        new subfe_general(new Immediate(vars__.Rc.access()), new Immediate(vars__.OE.access()), rd, ra, rb).execute(pe__, vars__);
    }

    public void decode(TemporaryVariables tempVars) {
        final ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
        final ru.galrivex.microtesk.model.powerpc.TempVars vars__ =
                (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
    }
}
