/*
 * Models an addressing mode whose address is SI plus a signed 8-bit displacement. Info declares an
 * SBYTE disp argument and builds instances from an argument map. syntax, image and action call
 * init first, setting mod 1 and rm 4 in the shared temporaries. access sign-extends the
 * displacement to WORD, adds SI, and returns the result as an addR Location.
 */
package ru.galrivex.microtesk.model.x86.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class IAM_SI_D8 extends IsaPrimitive {
    public static final String NAME = "IAM_SI_D8";

    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.MODE, "IAM_SI_D8", IAM_SI_D8.class,
                  TypeDefs.addR);
            addArgument("disp", TypeDefs.SBYTE);
        }

        /**
         * Takes the Immediate stored under "disp", the name also used by the constructor's
         * addArgument call.
         */
        public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
            Immediate disp = (Immediate) getArgument("disp", args);
            return new IAM_SI_D8(disp);
        }
    }

    public static final IsaPrimitiveInfoAnd INFO = new Info();
    public final Immediate disp;

    public IAM_SI_D8(Immediate disp) {
        super();
        this.disp = disp;
        addArgument("disp", disp);
    }

    @Override
    public String syntax(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        init(vars);
        // Decimal displacement followed by "[SI]".
        return String.format("%d[SI]", disp.access().load().bigIntegerValue());
    }

    @Override
    public String image(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        init(vars);
        // Emits disp's toString as the whole image, with no byte reordering.
        return String.format("%s", disp.access().load().toString());
    }

    @Override
    public void init(TemporaryVariables tempVars) {
        TempVars vars = (TempVars) tempVars;
        // mod 1 with rm 4; IAM_SI_D16 keeps rm 4 but writes mod 2.
        vars.mod.access().store(Data.valueOf(Type.CARD(2), 1));
        vars.rm.access().store(Data.valueOf(Type.CARD(3), 4));
    }

    public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
        PE pe = (PE) procElem;
        TempVars vars = (TempVars) tempVars;
        init(vars);
        // The single displacement field gives an image size of 1.
        vars.instruction_image_size.access().store(Data.valueOf(TypeDefs.SIZE, 1 ));
    }

    @Override
    public Location access(ProcessingElement procElem, TemporaryVariables tempVars) {
        PE pe = (PE) procElem;
        TempVars vars = (TempVars) tempVars;

        // disp 0xFF sign-extends to 0xFFFF, so within 16 bits the sum equals SI minus 1. Without
        // the widening step, the SBYTE value would be added to SI without being sign-extended
        // first. The result is cast to SWORD and sign-extended to addR.
        return annotate(new Location(Data.signExtend(TypeDefs.addR, Data.cast(TypeDefs.SWORD, Data.signExtend(TypeDefs.WORD, disp.access().load()).add(pe.SI.access().load())))), vars);
    }
}
