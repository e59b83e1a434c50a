/*
 * Fixes the extended subtract to OE = 1 and Rc = 1, so both the overflow bits and CR0 are updated.
 * init stores the two flags in the shared temporary variables. syntax, image and action then build
 * a fresh subfe_general from those variables and this op's rd, ra and rb, and delegate to it. The
 * init call must come before each construction, or the subfe_general would see flag values left by
 * another op.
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

public final class subfeo_d
        extends IsaPrimitive {

    /**
     * Registers three register arguments and adds a "#root" shortcut whose factory wraps a new
     * subfeo_d in an instruction.
     */
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "subfeo_d", subfeo_d.class, null);
            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
            addArgument("rb", R.INFO);
            addShortcut(new Info_instruction(), new String[] { "#root" });
        }
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            R rd = (R) getArgument("rd", args);
            R ra = (R) getArgument("ra", args);
            R rb = (R) getArgument("rb", args);
            return new subfeo_d(rd, ra, rb);
        }
    }
    /**
     * create must read the same three names that the constructor adds.
     */
    private static final class Info_instruction
            extends IsaPrimitiveInfoAnd {
        Info_instruction() {
            super(IsaPrimitiveKind.OP, "subfeo_d", instruction.class, null);
            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
            addArgument("rb", R.INFO);
        }
        public IsaPrimitive create(
                Map<String, IsaPrimitive> args) {
            R rd = (R) getArgument("rd", args);
            R ra = (R) getArgument("ra", args);
            R rb = (R) getArgument("rb", args);
            return new instruction(new subfeo_d(rd, ra, rb));
        }
    }
    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final R rd; 
    public final R ra; 
    public final R rb; 

    public subfeo_d(R rd, R ra, R rb) {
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
        // Rc = 1 makes subfe_general clear CR0 LT, GT and EQ, then set one of them and copy XER.SO
        // into CR0.SO. OE = 1 makes it update XER.OV and XER.SO first.
        vars__.Rc.access().store(Data.valueOf(TypeDefs.BIT, 1));
        vars__.OE.access().store(Data.valueOf(TypeDefs.BIT, 1));
    }

    public String syntax(TemporaryVariables tempVars) {
        final ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
        final ru.galrivex.microtesk.model.powerpc.TempVars vars__ =
                (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
        init(vars__);
        // The mnemonic printed here is "subfeo.", followed by the register text from
        // subfe_general.
        return String.format("subfeo. %s", new subfe_general(new Immediate(vars__.Rc.access()), new Immediate(vars__.OE.access()), rd, ra, rb).text(vars__));
    }
    @Override
    public String image(TemporaryVariables tempVars) {
        final ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
        final ru.galrivex.microtesk.model.powerpc.TempVars vars__ =
                (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
        init(vars__);
        // Every encoded field comes from subfe_general, including the Rc and OE bits that init set
        // to 1.
        return String.format("%s", new subfe_general(new Immediate(vars__.Rc.access()), new Immediate(vars__.OE.access()), rd, ra, rb).image(vars__));
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        final ru.galrivex.microtesk.model.powerpc.PE pe__ = (ru.galrivex.microtesk.model.powerpc.PE) procElem;
        final ru.galrivex.microtesk.model.powerpc.TempVars vars__ =
                (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
        init(vars__);
        // The delegated instance reads its flags from Rc and OE, so the init call above sets both
        // to 1 for this run before execute is given this op's PE and temporary variables.
        new subfe_general(new Immediate(vars__.Rc.access()), new Immediate(vars__.OE.access()), rd, ra, rb).execute(pe__, vars__);
    }

    public void decode(TemporaryVariables tempVars) {
        final ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
        final ru.galrivex.microtesk.model.powerpc.TempVars vars__ =
                (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
    }
}
