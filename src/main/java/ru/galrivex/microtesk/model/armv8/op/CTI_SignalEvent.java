/*
 * Defines an internal operation that takes a byte argument id; its action, init and decode methods
 * only cast their arguments and change no processor or temporary state, and a nested Info class
 * registers id and rebuilds the operation from an argument map.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class CTI_SignalEvent extends IsaPrimitive {

    /**
     * Identifier argument, registered with type BYTE in Info; action never loads it.
     */
    public final Immediate id;

    public CTI_SignalEvent(
        ru.galrivex.microtesk.model.Immediate id
        ) {
        this.modifier = Primitive.Modifier.INTERNAL;

        this.id = id;

        addArgument("id", id);
    }

    /**
     * Casts the processing element and the temporaries to the ARMv8 types, so an object of another
     * class fails here; no register or variable is written.
     */
    public void action(
        ru.galrivex.microtesk.model.ProcessingElement procElem,
        ru.galrivex.microtesk.model.TemporaryVariables tempVars
        ) {
        ru.galrivex.microtesk.model.armv8.PE pe =
          (ru.galrivex.microtesk.model.armv8.PE) procElem;

        ru.galrivex.microtesk.model.armv8.TempVars vars =
          (ru.galrivex.microtesk.model.armv8.TempVars) tempVars;
    }

    public void init(ru.galrivex.microtesk.model.TemporaryVariables tempVars) {
        ru.galrivex.microtesk.model.armv8.PE pe = null;
        ru.galrivex.microtesk.model.armv8.TempVars vars =
          (ru.galrivex.microtesk.model.armv8.TempVars) tempVars;

    }

    public void decode(ru.galrivex.microtesk.model.TemporaryVariables tempVars) {
        ru.galrivex.microtesk.model.armv8.PE pe = null;
        ru.galrivex.microtesk.model.armv8.TempVars vars =
          (ru.galrivex.microtesk.model.armv8.TempVars) tempVars;

    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();

    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "CTI_SignalEvent", CTI_SignalEvent.class, null);

            addArgument("id", TypeDefs.BYTE);
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            // Looks id up under the name registered above and casts it to Immediate.
            Immediate id = (Immediate) getArgument("id", args);


            return new CTI_SignalEvent(
                id);
        }
    }
}
