/*
 * Fixes an operation over rd and ra alone to OE = 0 and Rc = 0, and hands the work to
 * subfme_general. init stores both flags in the shared temporary variables. syntax, image and
 * action each call init before building a fresh subfme_general from those variables and the two
 * registers, so it reads this op's flag values.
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

public final class subfme
        extends IsaPrimitive {

    /**
     * Registers two register arguments and a "#root" shortcut whose factory wraps a new subfme in
     * an instruction.
     */
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "subfme", subfme.class, null);
            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
            addShortcut(new Info_instruction(), new String[] { "#root" });
        }
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            R rd = (R) getArgument("rd", args);
            R ra = (R) getArgument("ra", args);
            return new subfme(rd, ra);
        }
    }
    private static final class Info_instruction
            extends IsaPrimitiveInfoAnd {
        /**
         * create must read the same two names that the constructor adds.
         */
        Info_instruction() {
            super(IsaPrimitiveKind.OP, "subfme", instruction.class, null);
            addArgument("rd", R.INFO);
            addArgument("ra", R.INFO);
        }
        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            R rd = (R) getArgument("rd", args);
            R ra = (R) getArgument("ra", args);
            return new instruction(new subfme(rd, ra));
        }
    }
    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final R rd; 
    public final R ra; 

    public subfme(R rd, R ra) {
        this.rd = rd;
        this.ra = ra;
        addArgument("rd", rd);
        addArgument("ra", ra);
    }

    public void init(TemporaryVariables tempVars) {
        final ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
        final ru.galrivex.microtesk.model.powerpc.TempVars vars__ =
                (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
        // Both flags are 0 here, so subfme_general receives 0 for Rc and OE. What it does with
        // them is defined in subfme_general.
        vars__.Rc.access().store(Data.valueOf(TypeDefs.BIT, 0));
        vars__.OE.access().store(Data.valueOf(TypeDefs.BIT, 0));
    }

    public String syntax(TemporaryVariables tempVars) {
        final ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
        final ru.galrivex.microtesk.model.powerpc.TempVars vars__ =
                (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
        init(vars__);
        // The output is the mnemonic, then the text of the subfme_general built from the current
        // Rc and OE values.
        return String.format("subfme %s", new subfme_general(new Immediate(vars__.Rc.access()), new Immediate(vars__.OE.access()), rd, ra).text(vars__));
    }
    @Override
    public String image(TemporaryVariables tempVars) {
        final ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
        final ru.galrivex.microtesk.model.powerpc.TempVars vars__ =
                (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
        init(vars__);
        // The whole image comes from subfme_general, so this op adds no fields of its own.
        return String.format("%s", new subfme_general(new Immediate(vars__.Rc.access()), new Immediate(vars__.OE.access()), rd, ra).image(vars__));
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        final ru.galrivex.microtesk.model.powerpc.PE pe__ = (ru.galrivex.microtesk.model.powerpc.PE) procElem;
        final ru.galrivex.microtesk.model.powerpc.TempVars vars__ =
                (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
        init(vars__);
        // Because the subfme_general reads its flags from Rc and OE, the init call above is what
        // fixes them at 0 for this execution.
        new subfme_general(new Immediate(vars__.Rc.access()), new Immediate(vars__.OE.access()), rd, ra).execute(pe__, vars__);
    }

    public void decode(TemporaryVariables tempVars) {
        final ru.galrivex.microtesk.model.powerpc.PE pe__ = null;
        final ru.galrivex.microtesk.model.powerpc.TempVars vars__ =
                (ru.galrivex.microtesk.model.powerpc.TempVars) tempVars;
    }
}
