/*
 * Models an internal operation taking six immediates that describe a system register access. Its
 * action always stores the 3-bit unsigned value 0 into the shared temporary
 * ID_checkSystemRegisterTrapsValue and ignores every argument. Info declares the argument names
 * and types and builds instances from a name map. The constructor mirrors each immediate into a
 * public field and into the base class argument table. Results pass to callers only through that
 * temporary, so it must be read after action runs.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class ID_CheckSystemRegisterTraps extends IsaPrimitive {
    /**
     * Builds the operation from a name-to-primitive map. Each argument must be an Immediate, or
     * the cast in create fails.
     */
    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "ID_CheckSystemRegisterTraps",
                    ID_CheckSystemRegisterTraps.class, null);
            addArgument("sop0", Type.CARD(2));
            addArgument("sop1", Type.CARD(3));
            // scrn and scrm use the model's NIBBLE type here, while the access-check operation
            // declares the same two arguments as CARD(4).
            addArgument("scrn", TypeDefs.NIBBLE);
            addArgument("scrm", TypeDefs.NIBBLE);
            addArgument("sop2", Type.CARD(3));
            addArgument("read", TypeDefs.BIT);
        }

        @Override
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            final Immediate sop0 = (Immediate) getArgument("sop0", args);
            final Immediate sop1 = (Immediate) getArgument("sop1", args);
            final Immediate scrn = (Immediate) getArgument("scrn", args);
            final Immediate scrm = (Immediate) getArgument("scrm", args);
            final Immediate sop2 = (Immediate) getArgument("sop2", args);
            final Immediate read = (Immediate) getArgument("read", args);
            // The arguments must follow the constructor's parameter order, because mixing up two
            // Immediate parameters would not be caught at compile time.
            return new ID_CheckSystemRegisterTraps(sop0, sop1, scrn, scrm, sop2, read);
        }
    }

    // generated constant
    public static final IsaPrimitiveInfoAnd INFO = new Info();

    public final Immediate sop0;
    public final Immediate sop1;
    public final Immediate scrn;
    public final Immediate scrm;
    public final Immediate sop2;
    public final Immediate read;

    // generated constructor
    public ID_CheckSystemRegisterTraps(final Immediate sop0, final Immediate sop1,
                                       final Immediate scrn, final Immediate scrm,
                                       final Immediate sop2, final Immediate read) {

        this.modifier = Primitive.Modifier.INTERNAL;

        this.sop0 = sop0;
        this.sop1 = sop1;
        this.scrn = scrn;
        this.scrm = scrm;
        this.sop2 = sop2;
        this.read = read;

        // These registration names must match the names declared in Info for name-based lookups to
        // agree.
        this.addArgument("sop0", sop0);
        this.addArgument("sop1", sop1);
        this.addArgument("scrn", scrn);
        this.addArgument("scrm", scrm);
        this.addArgument("sop2", sop2);
        this.addArgument("read", read);
    }

    @Override
    public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
        @SuppressWarnings("unused")
        final PE pe = (PE) procElem;
        final TempVars vars = (TempVars) tempVars;

         // The stored value is a 3-bit unsigned zero, not a single bit, so readers must treat the
         // temporary as CARD(3).
         vars.ID_checkSystemRegisterTrapsValue.access().store( Data.valueOf(Type.CARD(3),0));
    }
 
    /**
     * init and decode only cast the temporaries and change no state.
     */
    @Override
    public void init(final TemporaryVariables tempVars) {
        @SuppressWarnings("unused")
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;
    }

    public void decode(final TemporaryVariables tempVars) {
        @SuppressWarnings("unused")
        final PE pe = null;
        final TempVars vars = (TempVars) tempVars;
    }
}
